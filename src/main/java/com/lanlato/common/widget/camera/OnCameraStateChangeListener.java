/*
 * Callbacks for camera position, flash mode and shake direction changes.
 */
package com.lanlato.common.widget.camera;

public interface OnCameraStateChangeListener {
    void onChangeCameraPosition(int position);

    void onChangeFlashMode(int mode);

    void onShake(int direction);
}
