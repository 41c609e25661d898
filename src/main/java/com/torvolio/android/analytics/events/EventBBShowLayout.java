/*
 * Records a layout-shown event with an image URL and position under the browsing id, and
 * serializes itself to JSON through Gson.
 */
package com.torvolio.android.analytics.events;

import com.google.gson.Gson;
import com.lantalio.ai.android_sdk.events.BaseSyteEvent;

public final class EventBBShowLayout extends BaseSyteEvent {

    private final String imageUrl;
    private final int position;

    public EventBBShowLayout(String imageUrl, int position, String browsingId) {
        super(
                "fe_bb_show_layout",
                browsingId,
                "discovery_button"
        );
        this.imageUrl = imageUrl;
        // position is a primitive int, so it always appears in the JSON, even when it is 0.
        this.position = position;
    }

    @Override
    public String getRequestBodyString() {
        return new Gson().toJson(this, EventBBShowLayout.class);
    }
}
