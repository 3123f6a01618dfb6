/*
 * Callback run when an item in a dialog's list is clicked, receiving the standard AdapterView
 * click arguments.
 */
package com.lanlato.common.widget.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * OnOperItemClickL dialog item click
 */
public interface OnOperItemClickL {
    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
