/*
 * Factoring presenter; its start hook is empty and it adds nothing.
 */
package com.tortedex.jzdc.model.factoring;

public class FactoringPresenter extends FactoringContract.Presetner {
    public FactoringPresenter() {

    }

    @Override
    protected void onStart() {

    }
}
