/*
 * Implements ChangePassContract.Model with an empty body, adding no members.
 */
package com.tortedex.jzdc.model.changepass;

public class ChangePassModel implements ChangePassContract.Model {
}
