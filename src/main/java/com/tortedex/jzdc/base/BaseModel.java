/*
 * Marker type with no methods; it bounds the model type parameter of the activity and fragment
 * bases.
 */
package com.tortedex.jzdc.base;

public interface BaseModel {
}
