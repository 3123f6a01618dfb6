/*
 * Empty model for the material edit screen; the presenter makes no model calls.
 */
package com.tortedex.jzdc.model.materials;

public class MaterialsModel implements MaterialsContract.Model {
}
