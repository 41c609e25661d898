/*
 * Packages the device's platform, model and OS version as a payload named "device", exposed as a
 * string map keyed by field name. Instances are built directly or through the shared factory,
 * whose create sets the platform to the constant "android" and reads model and OS version from
 * DeviceInfo.reader at call time. Equality and hash code use the three values, so two payloads
 * holding the same three strings compare equal.
 */
package com.selviren.mobile.sdk.payload;

import java.util.Map;

import com.selviren.mobile.sdk.app.webview.DeviceInfo;
import kotlin.a.ag;
import kotlin.f.b.l;
import kotlin.p;

/**
 * Data class that represents a {@link DeviceInfoPayload}
 * This holds all data that relates to [DeviceInfo]
 */
@SuppressWarnings("unused")
public final class DeviceInfoPayload implements Payload {

    private final String system;
    private final String model;
    private final String osVersion;
    private final String payloadName;

    public DeviceInfoPayload(String system, String model, String osVersion) {
        this.system = system;
        this.model = model;
        this.osVersion = osVersion;
        // Every instance carries the same name, and the name takes no part in equals or hashCode.
        this.payloadName = "device";
    }

    @Override
    public String getName() {
        return payloadName;
    }

    @Override
    public Map<String, String> getFields() {
        return ag.b(
                p.a("system", system),
                p.a("model", model),
                p.a("osVersion", osVersion)
        );
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        // The same reference returns true at once; any object that is not a DeviceInfoPayload
        // falls through to false.
        if (this != other) {
            if (other instanceof DeviceInfoPayload) {
                DeviceInfoPayload dataClass = (DeviceInfoPayload) other;
                if (l.a(system, dataClass.system)
                        && l.a(model, dataClass.model)
                        && l.a(osVersion, dataClass.osVersion)) {
                    return true;
                }
            }
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Each null field adds 0. With hashes a, b and c for system, model and osVersion, the
        // result is (a*31 + b)*31 + c, which equals 961a + 31b + c.
        int result = (system != null ? system.hashCode() : 0) * 31;
        result = (result + (model != null ? model.hashCode() : 0)) * 31;
        return result + (osVersion != null ? osVersion.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DeviceInfoPayload(system=" + system + ", model=" + model + ", osVersion=" + osVersion + ")";
    }

    public static final DeviceInfoPayloadFactory factory = new DeviceInfoPayloadFactory();

    public static final class DeviceInfoPayloadFactory {

        private DeviceInfoPayloadFactory() {
        }

        public final DeviceInfoPayload create() {
            // The reader is queried on each call to create, and the factory stores nothing between
            // calls.
            return new DeviceInfoPayload("android", DeviceInfo.reader.getModel(), DeviceInfo.reader.getOsVersion());
        }

    }
}
