// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseViewHolder: a row holder with chainable setters.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewParent;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.SimpleClickListener;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        ((TextView) getView(viewId)).setText(value);
        return this;
    }

    /** Hidden views keep their space (INVISIBLE). */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setChecked(int viewId, boolean checked) {
        ((Checkable) getView(viewId)).setChecked(checked);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    /** Taps on this child reach the RecyclerView's OnItemChildClickListeners (see SimpleClickListener). */
    public BaseViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(v -> report(SimpleClickListener.CHILD_CLICK, v));
        return this;
    }

    /** Long presses on this child reach the RecyclerView's OnItemChildLongClickListeners. */
    public BaseViewHolder addOnLongClickListener(int viewId) {
        getView(viewId).setOnLongClickListener(v -> report(SimpleClickListener.CHILD_LONG_CLICK, v));
        return this;
    }

    /**
     * In the library, the listener set here calls the one given to the adapter with
     * setOnItemChildClickListener. Here, taps go to the RecyclerView's touch listeners instead,
     * and a row that is detached or has no adapter position reports nothing.
     */
    boolean report(int kind, View view) {
        ViewParent parent = itemView.getParent();
        int position = getAdapterPosition();
        return parent instanceof RecyclerView && position != RecyclerView.NO_POSITION
                && SimpleClickListener.deliver((RecyclerView) parent, kind, adapter, view, position);
    }
}
