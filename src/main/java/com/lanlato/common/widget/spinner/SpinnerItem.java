/*
 * Holds one spinner entry: a display name plus a drawable resource id. The id starts at 0, which
 * SpinnerView reads as no icon, hiding the image view and using wider start padding.
 */
package com.lanlato.common.widget.spinner;

import androidx.annotation.DrawableRes;

public class SpinnerItem {

    private Integer resId = 0;
    private String name;

    public SpinnerItem(String name) {
        this.name = name;
    }

    public SpinnerItem(String name, @DrawableRes Integer resId) {
        this.resId = resId;
        this.name = name;
    }

    public Integer getResId() {
        return resId;
    }

    public void setResId(@DrawableRes int resId) {
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
