/*
 * Empty model; the approve presenter calls the API service directly.
 */
package com.tortedex.jzdc.model.approve;

public class ApproveModel implements ApproveContract.Model {
}
