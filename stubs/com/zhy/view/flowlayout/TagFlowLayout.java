// Stand-in for FlowLayout's TagFlowLayout (com.zhy.view.flowlayout): a TagAdapter's views as tags that a tap selects or unselects.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private final int maxSelect;
    private final Set<Integer> selected = new HashSet<>();
    private TagAdapter adapter;
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    /** The XML attribute max_select (declared by the app, if used) caps the selection; -1 or none: no cap. */
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("max_select", "attr", context.getPackageName());
        if (attr == 0) {
            maxSelect = -1;
        } else {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            maxSelect = a.getInt(0, -1);
            a.recycle();
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        showTags();
    }

    @SuppressWarnings("unchecked")
    void showTags() {
        removeAllViews();
        // Rebuilding clears the selection, and it is not kept across a configuration change,
        // whereas TagFlowLayout saves the chosen positions in its instance state.
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            TagView tag = new TagView(getContext());
            // The tag's own selector sees the checked state of its holder.
            view.setDuplicateParentStateEnabled(true);
            tag.setLayoutParams(view.getLayoutParams() != null ? view.getLayoutParams() : generateDefaultLayoutParams());
            tag.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int position = i;
            tag.setOnClickListener(v -> onTap(tag, position));
            addView(tag);
            select(position, adapter.preselected.contains(i));
        }
    }

    private void onTap(TagView tag, int position) {
        boolean check = !tag.isChecked();
        if (check && maxSelect == 1 && !selected.isEmpty()) {
            select(selected.iterator().next(), false);
        }
        if (!check || maxSelect <= 0 || selected.size() < maxSelect) {
            select(position, check);
            if (onSelectListener != null) {
                onSelectListener.onSelected(new HashSet<>(selected));
            }
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tag, position, this);
        }
    }

    /**
     * Checking or unchecking here does not call the adapter back, unlike TagFlowLayout, which
     * calls the TagAdapter's onSelected and unSelected hooks.
     */
    private void select(int position, boolean check) {
        ((TagView) getChildAt(position)).setChecked(check);
        if (check) {
            selected.add(position);
        } else {
            selected.remove(position);
        }
    }

    private static class TagView extends FrameLayout implements Checkable {

        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            return checked ? mergeDrawableStates(state, CHECKED) : state;
        }
    }
}
