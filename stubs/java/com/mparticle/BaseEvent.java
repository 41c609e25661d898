// Stand-in for the mParticle SDK's BaseEvent, which no registry here serves: the common base of the
// events the app hands to MParticle.logEvent, holding their custom attributes.
package com.mparticle;

import java.util.HashMap;
import java.util.Map;

public class BaseEvent {
    private final Map<String, String> customAttributes = new HashMap<>();

    public Map<String, String> getCustomAttributeStrings() {
        return customAttributes;
    }

    protected void putCustomAttributes(Map<String, ?> attributes) {
        if (attributes != null) {
            for (Map.Entry<String, ?> entry : attributes.entrySet()) {
                customAttributes.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }
}
