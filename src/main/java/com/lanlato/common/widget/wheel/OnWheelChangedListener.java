/*
 * Implementers must handle both overloads; each wheel class calls the one matching its own type.
 */
package com.lanlato.common.widget.wheel;

/**
 * 滚轮选中项改变的回调（滚动中及 setCurrentItem 时）
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);

    void onChanged(com.lanlato.common.widget.wheel.area.WheelView wheel, int oldValue, int newValue);
}
