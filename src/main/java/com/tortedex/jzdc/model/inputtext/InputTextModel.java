/*
 * Empty model, because InputTextPresenter sends its request through HttpManager.
 */
package com.tortedex.jzdc.model.inputtext;

public class InputTextModel implements InputTextContract.Model {
}
