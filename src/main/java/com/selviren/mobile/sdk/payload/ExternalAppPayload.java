/*
 * Wraps a single URL in a payload named "externalApp", exposed as a one-entry string map under
 * "url". The factory's create passes the URL through unchanged, and equality and hashing rest on
 * that URL alone, so two payloads with the same URL text are equal.
 */
package com.selviren.mobile.sdk.payload;

import java.util.Map;

import kotlin.a.ag;
import kotlin.f.b.l;
import kotlin.p;

/**
 * Data class that represents a {@link ExternalAppPayload}
 */
@SuppressWarnings("unused")
public final class ExternalAppPayload implements Payload {

    private final String url;
    private final String payloadName;

    public ExternalAppPayload(String url) {
        this.url = url;
        this.payloadName = "externalApp";
    }

    @Override
    public String getName() {
        return payloadName;
    }

    @Override
    public Map<String, String> getFields() {
        return ag.b(
                p.a("url", url)
        );
    }

    @Override
    public boolean equals(Object other) {
        // Defaults to false, so a different type or a different URL needs no extra branch.
        boolean retVal = false;
        if (this != other) {
            if (other instanceof ExternalAppPayload) {
                ExternalAppPayload dataClass = (ExternalAppPayload) other;
                if (l.a(url, dataClass.url)) {
                    retVal = true;
                }
            }
        } else {
            retVal = true;
        }
        return retVal;
    }

    @Override
    public int hashCode() {
        // Returns the URL string's own hash, or 0 for a null URL, matching equals, which looks
        // only at url.
        return url != null ? url.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ExternalAppPayload(url=" + url + ")";
    }

    public static final ExternalAppPayloadFactory factory = new ExternalAppPayloadFactory();

    public static final class ExternalAppPayloadFactory {

        private ExternalAppPayloadFactory() {
        }

        public final ExternalAppPayload create(String url) {
            return new ExternalAppPayload(url);
        }


    }

}
