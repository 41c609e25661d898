package com.torvolio.android.stylitics.event;

/**
 * Posted when the add-to-bag button of an outfit product page is tapped: the product, the outfit
 * it belongs to and its colour.
 */
public final class AddToBagEvent extends LightBoxEvent {
	private final String addedId;
	private final String outFitId;
	private final String colorId;

	public AddToBagEvent(String addedId, String outFitId, String colorId) {
		super(null);
		this.addedId = addedId;
		this.outFitId = outFitId;
		this.colorId = colorId;
	}

	public final String getAddedId() {
		return this.addedId;
	}

	public final String getOutFitId() {
		return this.outFitId;
	}

	public final String getColorId() {
		return this.colorId;
	}
}
