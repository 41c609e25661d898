// Stand-in for the mParticle SDK's MPEvent, which no registry here serves: a named custom event with
// its type, category, info attributes and custom flags, as the app builds it.
package com.mparticle;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds an event's name, type, category, attributes and flags as its builder set them.
 */
public class MPEvent extends BaseEvent {
    private final String eventName;
    private final MParticle.EventType eventType;
    private final String category;
    private final Map<String, String> customFlags;

    private MPEvent(Builder builder) {
        eventName = builder.eventName;
        eventType = builder.eventType;
        category = builder.category;
        customFlags = builder.customFlags;
        putCustomAttributes(builder.attributes);
    }

    public String getEventName() {
        return eventName;
    }

    public String getCategory() {
        return category;
    }

    public Map<String, String> getCustomFlags() {
        return customFlags;
    }

    public static class Builder {
        private final String eventName;
        private MParticle.EventType eventType = MParticle.EventType.Other;
        private String category;
        private final Map<String, String> attributes = new HashMap<>();
        private final Map<String, String> customFlags = new HashMap<>();

        public Builder(String eventName) {
            this.eventName = eventName;
        }

        public Builder(String eventName, MParticle.EventType eventType) {
            this.eventName = eventName;
            this.eventType = eventType;
        }

        public Builder eventType(MParticle.EventType eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder category(String category) {
            this.category = category;
            return this;
        }

        public Builder info(Map<String, String> info) {
            return customAttributes(info);
        }

        public Builder customAttributes(Map<String, String> attributes) {
            this.attributes.clear();
            if (attributes != null) {
                this.attributes.putAll(attributes);
            }
            return this;
        }

        /**
         * A repeated key overwrites here, as each flag keeps one value, while mParticle keeps a
         * list of values per key.
         */
        public Builder addCustomFlag(String key, String value) {
            customFlags.put(key, value);
            return this;
        }

        public MPEvent build() {
            return new MPEvent(this);
        }
    }
}
