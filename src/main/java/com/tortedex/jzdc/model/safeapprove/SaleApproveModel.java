/*
 * Empty model for the security screen; its presenter reads account data directly and never calls
 * the model.
 */
package com.tortedex.jzdc.model.safeapprove;

public class SaleApproveModel implements SafeApproveContract.Model {
}
