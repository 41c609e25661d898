package com.torvolio.android.stylitics.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LightBoxEvent {

	private LightBoxEvent() {
	}

	/**
	 * Subclasses pass null here. The marker only selects this overload, which delegates to the
	 * private constructor.
	 */
	public LightBoxEvent(DefaultConstructorMarker defaultConstructorMarker) {
		this();
	}
}
