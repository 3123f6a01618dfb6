/*
 * Empty model: the presenter makes its network calls directly through HttpManager.
 */
package com.tortedex.jzdc.model.seleorderdetail;

public class SeleOrderDetailModel implements SeleOrderDetailContract.Model{
}
