/*
 * Empty model; the presenter fetches its data through HttpManager directly.
 */
package com.tortedex.jzdc.model.addressBook;

public class AddressBookModel implements AddressBookContract.Model {
}
