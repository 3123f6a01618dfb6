// Stand-in for NiceSpinner (org.angmarch.views): a TextView showing the chosen item; a tap opens a drop-down of every item.
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {

    private final List<String> items = new ArrayList<>();
    private final List<AdapterView.OnItemClickListener> listeners = new ArrayList<>();
    private final ListPopupWindow dropDown;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        dropDown = new ListPopupWindow(context);
        dropDown.setAnchorView(this);
        dropDown.setModal(true);
        dropDown.setOnItemClickListener((parent, view, position, id) -> {
            setSelectedIndex(position);
            dropDown.dismiss();
            for (AdapterView.OnItemClickListener listener : listeners) {
                listener.onItemClick(parent, view, position, id);
            }
        });
        setOnClickListener(v -> {
            if (!items.isEmpty()) {
                dropDown.show();
            }
        });
    }

    /** Lists these items and shows the first. */
    public void attachDataSource(List<String> data) {
        items.clear();
        items.addAll(data);
        // The drop-down lists every item, including the one shown, unlike NiceSpinner, which
        // leaves the selected item out.
        dropDown.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int position) {
        // An index out of range is ignored here, while NiceSpinner throws
        // IllegalArgumentException.
        if (position >= 0 && position < items.size()) {
            setText(items.get(position));
        }
    }

    /** The listener's position is the index in the attached list. */
    public void addOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listeners.add(listener);
    }
}
