/*
 * Records a results-shown event with image URL, category and position, and hands the browsing id
 * and fixed event strings to the base class. getRequestBodyString returns the Gson JSON of this
 * object.
 */
package com.torvolio.android.analytics.events;

import com.google.gson.Gson;
import com.lantalio.ai.android_sdk.events.BaseSyteEvent;

public final class EventBBShowResults extends BaseSyteEvent {

    private final String imageUrl;
    private final String category;
    private final int position;

    public EventBBShowResults(String imageUrl, String category, int position, String browsingId) {
        super(
                "fe_bb_show_results",
                browsingId,
                "discovery_button"
        );
        this.imageUrl = imageUrl;
        this.category = category;
        this.position = position;
    }

    @Override
    public String getRequestBodyString() {
        // Gson uses field names as keys, so renaming a field changes the JSON sent.
        return new Gson().toJson(this, EventBBShowResults.class);
    }
}
