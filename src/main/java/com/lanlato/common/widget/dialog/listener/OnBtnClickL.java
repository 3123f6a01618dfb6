package com.lanlato.common.widget.dialog.listener;

/**
 * OnBtnClickL dialog btn click
 */
public interface OnBtnClickL {
    /**
     * Takes no arguments, so each button needs its own listener to tell them apart.
     */
    public void onBtnClick();
}
