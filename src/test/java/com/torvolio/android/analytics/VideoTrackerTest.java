/*
 * Starts the mParticle SDK under Robolectric, has a VideoTracker log a play at playhead 1500 for
 * asset "asset-3", and checks that the newest logged event is an MPEvent named "Play" carrying
 * both values as string attributes.
 */
package com.torvolio.android.analytics;

import static org.junit.Assert.assertEquals;

import com.mparticle.BaseEvent;
import com.mparticle.MPEvent;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoTrackerTest {

    @Test
    public void videoPlayIsLoggedAsAMediaEvent() {
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).build());

        new VideoTracker("Launch film", "v-7", 60_000L).logPlay(1_500L, "asset-3");

        List<BaseEvent> events = MParticle.getInstance().getLoggedEvents();
        // The newest event is the last one in the list; the cast fails if that event is not an
        // MPEvent.
        MPEvent event = (MPEvent) events.get(events.size() - 1);
        assertEquals("Play", event.getEventName());
        assertEquals("1500", event.getCustomAttributeStrings().get("playhead_position"));
        assertEquals("asset-3", event.getCustomAttributeStrings().get("content_asset_id"));
    }
}
