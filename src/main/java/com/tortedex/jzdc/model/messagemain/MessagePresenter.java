/*
 * Presenter for the message screen, with an empty onStart and no logic of its own.
 */
package com.tortedex.jzdc.model.messagemain;

public class MessagePresenter extends MessageMainContract.Presenter {
    @Override
    protected void onStart() {

    }
}
