/*
 * Empty model; the order list screen keeps no model state here.
 */
package com.tortedex.jzdc.model.orderlist;

public class OrderListModel implements OrderListContract.Model {
}
