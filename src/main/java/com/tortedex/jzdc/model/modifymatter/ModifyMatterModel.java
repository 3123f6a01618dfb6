/*
 * Empty model for the material-edit screen, there only to fill the contract's Model type.
 */
package com.tortedex.jzdc.model.modifymatter;

public class ModifyMatterModel implements ModifyMatterContract.Model {
}
