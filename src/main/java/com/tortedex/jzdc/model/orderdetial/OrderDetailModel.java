/*
 * Empty model for the order-detail screen that adds nothing to the contract's Model.
 */
package com.tortedex.jzdc.model.orderdetial;

public class OrderDetailModel implements OrderDetailContract.Model {

}
