// Stand-in for the mParticle SDK's MParticleUser, which no registry here serves: a user with the
// identities and attributes the app sets on it, kept in memory.
package com.mparticle.identity;

import java.util.HashMap;
import java.util.Map;

public class MParticleUser {
    private final String customerId;
    private final String email;
    private final Map<String, Object> userAttributes = new HashMap<>();

    MParticleUser(String customerId, String email) {
        this.customerId = customerId;
        this.email = email;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEmail() {
        return email;
    }

    public Map<String, Object> getUserAttributes() {
        return userAttributes;
    }

    public boolean setUserAttributes(Map<String, Object> attributes) {
        userAttributes.putAll(attributes);
        return true;
    }

    public boolean setUserAttribute(String key, Object value) {
        userAttributes.put(key, value);
        return true;
    }

    public boolean removeUserAttribute(String key) {
        return userAttributes.remove(key) != null;
    }
}
