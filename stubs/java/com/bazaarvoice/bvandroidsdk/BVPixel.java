// Stand-in for the Bazaarvoice pixel, which no registry here serves: it records the analytics
// events the app tracks instead of sending them.
package com.bazaarvoice.bvandroidsdk;

import java.util.ArrayList;
import java.util.List;

public class BVPixel {
    private static final BVPixel instance = new BVPixel();

    private final List<BVAnalyticsEvent> trackedEvents = new ArrayList<>();

    public static BVPixel getInstance() {
        return instance;
    }

    public void track(BVAnalyticsEvent event) {
        trackedEvents.add(event);
    }
}
