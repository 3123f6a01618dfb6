/*
 * Empty model; the presenter calls the API service directly.
 */
package com.tortedex.jzdc.model.otherset;

public class OtherSetModel implements OtherSetContract.Model {
}
