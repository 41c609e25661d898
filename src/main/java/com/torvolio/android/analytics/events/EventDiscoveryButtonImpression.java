/*
 * Records an impression with the same image source, placement and label fields as the click event.
 * Only the event name passed to the base class differs, and the JSON body comes from Gson.
 */
package com.torvolio.android.analytics.events;

import com.google.gson.Gson;
import com.lantalio.ai.android_sdk.events.BaseSyteEvent;

public final class EventDiscoveryButtonImpression extends BaseSyteEvent {

    private final String imageSrc;
    private final String placement;
    private final String label;

    public EventDiscoveryButtonImpression(String imageSrc, String placement, String label, String browsingId) {
        super(
                "fe_discovery_button_impression",
                browsingId,
                "discovery_button"
        );
        this.imageSrc = imageSrc;
        this.placement = placement;
        this.label = label;
    }

    @Override
    public String getRequestBodyString() {
        // The explicit class argument tells Gson which type's fields to write for this object.
        return new Gson().toJson(this, EventDiscoveryButtonImpression.class);
    }
}
