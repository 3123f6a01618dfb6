/*
 * An empty model, because the merchant presenter loads data through the HTTP layer itself.
 */
package com.tortedex.jzdc.model.merchant;

public class MerchantModel implements MerchantContract.Model {
}
