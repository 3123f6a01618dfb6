/*
 * Empty model for the material list; MatterContract.Model declares no methods.
 */
package com.tortedex.jzdc.model.matter;

public class MatterModel implements MatterContract.Model {
}
