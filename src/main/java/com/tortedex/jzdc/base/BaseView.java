/*
 * Gives a presenter the hosting activity: the activity base returns itself and the fragment base
 * returns its host.
 */
package com.tortedex.jzdc.base;

public interface BaseView {
    BaseActivity getMyActivity();
}
