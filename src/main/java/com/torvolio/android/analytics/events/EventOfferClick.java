/*
 * Records an offer click with offer id, placement and position under the browsing id, and returns
 * its fields as JSON through Gson.
 */
package com.torvolio.android.analytics.events;

import com.google.gson.Gson;
import com.lantalio.ai.android_sdk.events.BaseSyteEvent;

public final class EventOfferClick extends BaseSyteEvent {

    private final String offerId;
    private final String placement;
    private final int position;

    public EventOfferClick(String offerId, String placement, int position, String browsingId) {
        super(
                "fe_offer_click",
                browsingId,
                "discovery_button"
        );
        this.offerId = offerId;
        this.placement = placement;
        // Unlike the string fields, a position of 0 is still written to the JSON, because a
        // primitive int is never null.
        this.position = position;
    }

    @Override
    public String getRequestBodyString() {
        return new Gson().toJson(this, EventOfferClick.class);
    }
}
