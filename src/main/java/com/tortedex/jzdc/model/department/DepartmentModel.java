/*
 * Empty model for the department list screen; the presenter fetches the data directly.
 */
package com.tortedex.jzdc.model.department;

public class DepartmentModel implements DepartmentContract.Model {
}
