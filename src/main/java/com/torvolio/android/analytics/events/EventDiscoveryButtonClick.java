/*
 * Records a click with the image source, placement and label, plus the browsing id given to the
 * base class, and serializes itself to JSON with Gson.
 */
package com.torvolio.android.analytics.events;

import com.google.gson.Gson;
import com.lantalio.ai.android_sdk.events.BaseSyteEvent;

public final class EventDiscoveryButtonClick extends BaseSyteEvent {

    private final String imageSrc;
    private final String placement;
    private final String label;

    public EventDiscoveryButtonClick(String imageSrc, String placement, String label, String browsingId) {
        super(
                "fe_discovery_button_click",
                browsingId,
                "discovery_button"
        );
        this.imageSrc = imageSrc;
        this.placement = placement;
        // Null arguments are accepted and drop out of the JSON under Gson's default settings.
        this.label = label;
    }

    @Override
    public String getRequestBodyString() {
        return new Gson().toJson(this, EventDiscoveryButtonClick.class);
    }
}
