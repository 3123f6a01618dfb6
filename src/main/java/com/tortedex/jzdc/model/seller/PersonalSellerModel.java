/*
 * Empty Model that satisfies the contract's type parameters.
 */
package com.tortedex.jzdc.model.seller;

public class PersonalSellerModel implements PersonalSellerContract.Model {
}
