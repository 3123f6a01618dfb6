/*
 * Adds no members. The presenter calls HttpManager directly instead.
 */
package com.tortedex.jzdc.model.changephone;

public class ChangePhoneModel implements ChangePhoneContract.Model {
}
