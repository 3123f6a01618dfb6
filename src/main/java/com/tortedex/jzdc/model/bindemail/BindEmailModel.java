/*
 * Empty model for the bind-email screen, because its presenter sends requests through HttpManager
 * directly.
 */
package com.tortedex.jzdc.model.bindemail;

public class BindEmailModel implements BindEmailContract.Model {
}
