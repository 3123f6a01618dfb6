/*
 * Presenter for the company screen whose start hook does nothing, so the screen relies only on its
 * view.
 */
package com.tortedex.jzdc.model.company;

public class CompanyPresenter extends CompanyContract.Presenter {

    @Override
    protected void onStart() {

    }
}
