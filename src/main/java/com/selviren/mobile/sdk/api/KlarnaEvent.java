/*
 * Wraps one event body string as a value type whose equality, hash and text form all derive from
 * that string alone.
 */
package com.selviren.mobile.sdk.api;

import kotlin.f.b.l;

/**
 * Event carrying its content as a body string.
 *
 * @property bodyString string with the content of the event.
 */
public final class KlarnaEvent {

    private final String bodyString;

    public KlarnaEvent(String bodyString) {
        this.bodyString = bodyString;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof KlarnaEvent) {
                KlarnaEvent event = (KlarnaEvent)other;
                if (l.a(this.bodyString, event.bodyString)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String body = this.bodyString;
        // A null body hashes to 0. Any field added to the class must enter both this and equals so
        // that equal objects keep hashing alike.
        return body != null ? body.hashCode() : 0;
    }

    public String toString() {
        return "KlarnaEvent(bodyString=" + this.bodyString + ")";
    }
}
