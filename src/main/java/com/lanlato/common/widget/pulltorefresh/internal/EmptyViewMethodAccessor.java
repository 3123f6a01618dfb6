/*
 * Interface with two setters, each taking a View to use as the empty view.
 */
package com.lanlato.common.widget.pulltorefresh.internal;

import android.view.View;

public interface EmptyViewMethodAccessor {

    void setEmptyView(View emptyView);

    void setEmptyViewInternal(View emptyView);

}
