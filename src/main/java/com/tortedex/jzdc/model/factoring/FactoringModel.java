/*
 * Factoring model with no requests and no state of its own.
 */
package com.tortedex.jzdc.model.factoring;

public class FactoringModel implements FactoringContract.Model {
    public FactoringModel() {

    }
}
