/*
 * Presenter base that holds a view and a model. setVM stores both and then calls onStart;
 * onDestroy, called by the activity and fragment bases, clears both references.
 */
package com.tortedex.jzdc.base;

public abstract  class BasePresenter<T, E> {
    protected  T mView;
    protected E mModel;

    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
        this.onStart();
    }

    protected abstract void onStart();

    protected void onDestroy() {
        if (mModel != null) {
            this.mModel = null;
        }
        if (mView != null) {
            this.mView = null;
        }
    }
}
