/*
 * Builds a click analytics event that holds an image URL, category, gender, catalog and list
 * position, tied to a browsing id passed to the base class. getRequestBodyString serializes the
 * whole object to JSON.
 */
package com.torvolio.android.analytics.events;

import com.google.gson.Gson;
import com.lantalio.ai.android_sdk.events.BaseSyteEvent;

public final class EventBBClick extends BaseSyteEvent {

    private final String imageUrl;
    private final String category;
    private final String gender;
    private final String catalog;
    private final int position;

    public EventBBClick(String imageUrl, String category, String gender, String catalog, int position,
                        String browsingId) {
        super(
                "fe_bb_bb_click",
                browsingId,
                "discovery_button"
        );
        this.imageUrl = imageUrl;
        this.category = category;
        this.gender = gender;
        this.catalog = catalog;
        this.position = position;
    }

    @Override
    public String getRequestBodyString() {
        // Gson reflects over the fields, so field names become JSON keys, and null fields are left
        // out under its default settings.
        return new Gson().toJson(this, EventBBClick.class);
    }
}
