/*
 * Shows the added-to-bag flash on one lightbox page. On tick it marks the page model as added,
 * raises the model's stored in-bag count for its product and redraws that row. On finish it clears
 * the added flag and redraws the row again. OutfitAdapter.flashProduct creates and starts it.
 */
package com.torvolio.android.stylitics.event;

import android.os.CountDownTimer;

import com.torvolio.android.api.entities.commerce.OutFitProduct;
import com.torvolio.android.stylitics.lightbox.LightBoxPageModel;

import kotlin.Pair;

public final class FlashTimer extends CountDownTimer {

	final LightBoxPageModel pageModel;
	final Integer position;
	final OutfitAdapter adapter;

	FlashTimer(LightBoxPageModel pageModel, Integer position, OutfitAdapter adapter) {
		// The duration and interval are both 2000 ms, so onTick normally runs once right after
		// start and onFinish follows about two seconds later.
		super(2000L, 2000L);
		this.pageModel = pageModel;
		this.position = position;
		this.adapter = adapter;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (pageModel != null) {
			pageModel.setAddedToBag(true);
		}
		// The pair holds a product id and the count already in the bag for it.
		Pair<String, Integer> currentCountForProduct = pageModel == null ? null : pageModel.getInBagStatusOfTheProduct();
		String productId = null;
		if (pageModel != null) {
			OutFitProduct outFitProduct = pageModel.getOutFitProduct();
			if (outFitProduct != null) {
				productId = outFitProduct.getProductId();
			}
		}

		// Increments the count already in the bag for this product, or starts it at 1
		Integer newCount = currentCountForProduct == null ? null : currentCountForProduct.getSecond();
		// For example, no stored pair or a null count gives 1, and a stored count of 2 gives 3.
		if (newCount == null) {
			newCount = 1;
		} else {
			Integer currentCount = currentCountForProduct.getSecond();
			newCount = currentCount == null ? null : currentCount + 1;
		}
		// The new pair is keyed by this page's product id, which is null when the page has no
		// product.
		Pair<String, Integer> newCountForProduct = new Pair<>(productId, newCount);
		if (pageModel != null) {
			pageModel.setInBagStatusOfTheProduct(newCountForProduct);
		}

		// position is null when flashProduct found no matching page. pageModel is then also null,
		// so nothing changes and no row is redrawn.
		if(position != null) {
			adapter.notifyItemChanged(position);
		}
	}

	@Override
	public void onFinish() {
		if (pageModel != null) {
			pageModel.setAddedToBag(false);
		}
		if(position != null) {
			adapter.notifyItemChanged(position);
		}
	}
}
