/*
 * An ArrayWheelAdapter over Area items; each row shows the area's name through Area.toString.
 */
package com.lanlato.common.widget.wheel;

import android.content.Context;

import com.lanlato.common.widget.wheel.area.Area;

import java.util.List;

/**
 * 省份滚轮的数据
 */
public class CountryAdapter extends ArrayWheelAdapter<Area> {

    public CountryAdapter(Context context, List<Area> areas) {
        super(context, areas);
    }
}
