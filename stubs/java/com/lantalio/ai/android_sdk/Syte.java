// Stand-in for the Syte SDK's client (the SDK's sources here lack it, and no registry serves the
// SDK): it records each fired event with its request body instead of sending it to Syte.
package com.lantalio.ai.android_sdk;

import com.lantalio.ai.android_sdk.events.BaseSyteEvent;

import java.util.ArrayList;
import java.util.List;

public class Syte {
    private final SyteConfiguration configuration;
    private final List<BaseSyteEvent> firedEvents = new ArrayList<>();
    private final List<String> sentBodies = new ArrayList<>();

    private Syte(SyteConfiguration configuration) {
        this.configuration = configuration;
    }

    public static Syte newInstance(SyteConfiguration configuration) {
        return new Syte(configuration);
    }

    public void fireEvent(BaseSyteEvent event) {
        firedEvents.add(event);
        sentBodies.add(event.getRequestBodyString());
    }

    public SyteConfiguration getConfiguration() {
        return configuration;
    }

    /** The request body of each fired event, oldest first. */
    public List<String> getSentBodies() {
        return sentBodies;
    }
}
