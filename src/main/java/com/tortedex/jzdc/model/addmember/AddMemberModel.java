/*
 * Empty model that meets the add-member contract, because the presenter makes its network call
 * directly.
 */
package com.tortedex.jzdc.model.addmember;

public class AddMemberModel implements AddMemberContract.Model {
}
