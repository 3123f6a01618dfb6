/*
 * Empty model for the settings screen; it holds no state.
 */
package com.tortedex.jzdc.model.setting;

public class SettingModel implements SettingContract.Model {

    public SettingModel(){

    }

}
