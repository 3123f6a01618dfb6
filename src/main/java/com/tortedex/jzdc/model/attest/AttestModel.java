/*
 * An empty model for the certification screen that only fills the AttestContract.Model slot.
 */
package com.tortedex.jzdc.model.attest;

public class AttestModel implements AttestContract.Model {}
