/*
 * Callback that receives the id of the SKU the user settles on in the attributes dialog.
 */
package com.prolificinteractive.user.product.attributes;

public interface WishListAttributeListener {

  void onWishListAttributeSelected(String skuId);
}
