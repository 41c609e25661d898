package com.lorrovia.sdk.ubform.behavior;

import com.lorrovia.sdk.ubform.bus.BusEvent;
import com.lorrovia.sdk.ubform.bus.EventBusImpl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Behavior event builder - Used to build behavior objects to be sent.
 */
public final class BehaviorEventBuilder {

    private final BehaviorSection section;

    /**
     * send() wraps this same object rather than a copy, so every event posted by this builder
     * shares one payload.
     */
    private final JSONObject payload = new JSONObject();

    /**
     * Behavior event builder - Used to build behavior objects to be sent.
     *
     * @param section behavior section
     */
    public BehaviorEventBuilder(BehaviorSection section) {
        this.section = section;
    }

    /**
     * Add a field
     *
     * @param key   name of the prop
     * @param value value of the prop
     * @return self
     */
    public BehaviorEventBuilder addField(String key, Object value) {
        try {
            // org.json drops the key when put() gets a plain null; JSONObject.NULL keeps the key
            // with a JSON null value.
            payload.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        return this;
    }

    /**
     * Build behavior event and post it on the event bus
     */
    public void send() {
        try {
            // Builds {"<section name>": payload}, e.g. {"screenshot_annotations": {...}}.
            JSONObject event = new JSONObject().put(section.getName(), payload);
            EventBusImpl.INSTANCE.post(BusEvent.CLIENT_BEHAVIOR, event);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The return type lets callers write "throw sneakyThrow(e)" so the compiler sees the
        // branch end; it never actually returns.
        throw (T) thrown;
    }
}
