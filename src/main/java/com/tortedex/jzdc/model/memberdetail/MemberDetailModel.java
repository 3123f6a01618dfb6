/*
 * Has no members; the presenter calls the API service directly.
 */
package com.tortedex.jzdc.model.memberdetail;

public class MemberDetailModel implements MemberDetailContract.Model {
}
