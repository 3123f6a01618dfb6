/*
 * Empty model: the change-email contract's Model declares no methods to implement.
 */
package com.tortedex.jzdc.model.changeemail;

public class ChangeEmailModel implements ChangeEmailContract.Model {
}
