// Stand-in for the mParticle SDK, which no registry here serves: start() makes the instance that
// getInstance() returns (null before), and the instance records the events the app logs instead
// of sending them, with an identity API that keeps the current user locally.
package com.mparticle;

import com.mparticle.identity.IdentityApi;

import java.util.ArrayList;
import java.util.List;

public class MParticle {
    private static MParticle instance;

    private final MParticleOptions options;
    private final IdentityApi identityApi = new IdentityApi();
    private final List<BaseEvent> loggedEvents = new ArrayList<>();

    private MParticle(MParticleOptions options) {
        this.options = options;
    }

    public static void start(MParticleOptions options) {
        instance = new MParticle(options);
    }

    public static MParticle getInstance() {
        return instance;
    }

    public IdentityApi Identity() {
        return identityApi;
    }

    public void logScreen(String screenName) {
    }

    public void logScreen(MPEvent screenEvent) {
        loggedEvents.add(screenEvent);
    }

    public void logEvent(BaseEvent event) {
        loggedEvents.add(event);
    }

    /** The events logged since start, oldest first. */
    public List<BaseEvent> getLoggedEvents() {
        return loggedEvents;
    }

    public enum EventType {
        Navigation, Location, Search, Transaction, UserContent, UserPreference, Social, Other, Media
    }

    public enum LogLevel {
        NONE, ERROR, WARNING, DEBUG, VERBOSE, INFO
    }

    public static final class UserAttributes {
        public static final String FIRSTNAME = "$FirstName";
        public static final String LASTNAME = "$LastName";

        private UserAttributes() {
        }
    }
}
