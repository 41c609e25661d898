/*
 * Lightbox event carrying the product id from a badge or subtitle click; the id is null when the
 * page has no product.
 */
package com.torvolio.android.stylitics.event;

public final class ProductClickEvent extends LightBoxEvent {
	private final String productId;

	public ProductClickEvent(String productId) {
		super(null);
		this.productId = productId;
	}

	public final String getProductId() {
		return this.productId;
	}
}
