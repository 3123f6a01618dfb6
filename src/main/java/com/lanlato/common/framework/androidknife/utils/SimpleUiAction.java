/*
 * Callback with no argument that goes with a SimpleBackgroundAction.
 */
package com.lanlato.common.framework.androidknife.utils;

/**
 * 同{@link com.lanlato.common.framework.androidknife.utils.UiAction}相似,不需要子县城向UI线程传递任何信息或数据
 */
public interface SimpleUiAction {
    void doInUI();
}
