/*
 * Adapter over a fixed string array: each row is the platform spinner dropdown TextView showing
 * one string, and each item's id is its position.
 */
package com.tortedex.jzdc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The search scope picker: one plain row per name.
 */
public class SerachSpinnerAdapter extends BaseAdapter {
    private String[] items;

    public SerachSpinnerAdapter(String[] items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // The array is read directly, so a null array throws here.
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only its text is reset, so every row has to come
        // from this same single-TextView layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        ((TextView) convertView).setText(items[position]);
        return convertView;
    }
}
