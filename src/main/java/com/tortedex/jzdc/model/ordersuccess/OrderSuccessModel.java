/*
 * Adds no members to the contract's Model interface.
 */
package com.tortedex.jzdc.model.ordersuccess;

public class OrderSuccessModel implements OrderSuccessContract.Model{
}
