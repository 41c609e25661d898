/*
 * Records a page view with a single page name under the browsing id, serialized to JSON through
 * Gson. Under Gson's defaults, a null page name leaves the key out.
 */
package com.torvolio.android.analytics.events;

import com.google.gson.Gson;
import com.lantalio.ai.android_sdk.events.BaseSyteEvent;

public final class EventPageView extends BaseSyteEvent {

    private final String pageName;

    public EventPageView(String pageName, String browsingId) {
        super(
                "fe_page_view",
                browsingId,
                "ecommerce"
        );
        this.pageName = pageName;
    }

    @Override
    public String getRequestBodyString() {
        return new Gson().toJson(this, EventPageView.class);
    }
}
