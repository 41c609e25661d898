/*
 * Data-less singleton event that OutfitAdapter emits when a page's close button is clicked.
 */
package com.torvolio.android.stylitics.event;

public final class CloseClickEvent extends LightBoxEvent {
	public static final CloseClickEvent INSTANCE = new CloseClickEvent();

	private CloseClickEvent() {
		super(null);
	}
}
