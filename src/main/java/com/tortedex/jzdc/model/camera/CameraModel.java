/*
 * Model for the camera screen; it holds no state or methods.
 */
package com.tortedex.jzdc.model.camera;

public class CameraModel implements CameraContract.Model{
}
