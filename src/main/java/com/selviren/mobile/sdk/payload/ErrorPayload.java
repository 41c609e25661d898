/*
 * Carries an error's name and message under the payload name "error", exposed as a two-entry
 * string map. The factory's create passes its type argument straight through as the name, so the
 * caller's "type" and the payload's "name" are the same value. Equality and hashing cover name and
 * message only.
 */
package com.selviren.mobile.sdk.payload;

import java.util.Map;

import kotlin.a.ag;
import kotlin.f.b.l;
import kotlin.p;

/**
 * Data class that represents a {@link ErrorPayload}
 */
@SuppressWarnings("unused")
public final class ErrorPayload implements Payload {

    private final String name;
    private final String message;
    private final String payloadName;

    public ErrorPayload(String name, String message) {
        this.name = name;
        this.message = message;
        this.payloadName = "error";
    }

    @Override
    public String getName() {
        return payloadName;
    }

    @Override
    public Map<String, String> getFields() {
        return ag.b(
                p.a("name", name),
                p.a("message", message)
        );
    }

    @Override
    public boolean equals(Object other) {
        // Starts as false so that both a different type and unequal fields fall through to it;
        // only identity or matching fields set it to true.
        boolean retVal = false;
        if (this != other) {
            if (other instanceof ErrorPayload) {
                ErrorPayload dataClass = (ErrorPayload) other;
                if (l.a(name, dataClass.name)
                        && l.a(message, dataClass.message)) {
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
        // Two null fields hash to 0. A name hashing to 1 with a null message gives 31.
        int result = (name != null ? name.hashCode() : 0) * 31;
        return result + (message != null ? message.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ErrorPayload(name=" + name + ", message=" + message + ")";
    }

    public static final ErrorPayloadFactory factory = new ErrorPayloadFactory();

    public static final class ErrorPayloadFactory {

        private ErrorPayloadFactory() {

        }

        public final ErrorPayload create(String type, String message) {
            return new ErrorPayload(type, message);
        }

    }
}
