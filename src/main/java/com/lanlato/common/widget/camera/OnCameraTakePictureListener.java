/*
 * Reports whether taking a picture succeeded, with the saved file path.
 */
package com.lanlato.common.widget.camera;

public interface OnCameraTakePictureListener {
    void onTakePicture(boolean success, String filePath);
}
