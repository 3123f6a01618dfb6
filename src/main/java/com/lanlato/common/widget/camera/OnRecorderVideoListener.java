/*
 * Reports recording start with its file, progress against maximum duration, and end.
 */
package com.lanlato.common.widget.camera;

public interface OnRecorderVideoListener {
    void onRecorderStart(boolean success, String filePath);

    void onRecordering(int current, int maxDuration);

    void onRecorderEnd(int how);

}
