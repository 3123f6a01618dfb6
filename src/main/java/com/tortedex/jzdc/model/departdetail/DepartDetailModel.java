/*
 * Empty model for the department detail screen; all data comes through the presenter's HTTP calls.
 */
package com.tortedex.jzdc.model.departdetail;

public class DepartDetailModel implements DepartDetailContract.Model {
}
