/*
 * Empty model for the change-phone screen, because its presenter calls HttpManager itself.
 */
package com.tortedex.jzdc.model.bindphone;

public class BindPhoneModel implements BindPhoneContract.Model {
}
