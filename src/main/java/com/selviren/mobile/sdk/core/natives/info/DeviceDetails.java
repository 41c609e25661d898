/*
 * Holds the device environment, OS name, OS version and model as an immutable value with
 * field-by-field equality and hashing. BrowserInfo's factory fills it with the
 * emulator-or-physical label, "android" and readings from DeviceInfo.reader.
 */
package com.selviren.mobile.sdk.core.natives.info;

import kotlin.f.b.l;

public final class DeviceDetails {

    private final String environment;
    private final String os;
    private final String osVersion;
    private final String model;

    public final String getEnvironment() {
        return environment;
    }

    public final String getOs() {
        return os;
    }

    public final String getOsVersion() {
        return osVersion;
    }

    public final String getModel() {
        return model;
    }

    /**
     * No field is checked, so each may be null; the other methods treat a null field as 0 when
     * hashing and as "null" in text.
     */
    public DeviceDetails(String environment, String os, String osVersion, String model) {
        this.environment = environment;
        this.os = os;
        this.osVersion = osVersion;
        this.model = model;
    }

    /**
     * Bit 1 is environment, 2 os, 4 osVersion and 8 model; for example i = 3 keeps environment and
     * os and uses the given osVersion and model.
     */
    public static /* synthetic */ DeviceDetails copy$default(DeviceDetails deviceDetails, String environment, String os, String osVersion, String model, int i, Object obj) {
        if ((i & 1) != 0) {
            environment = deviceDetails.environment;
        }
        if ((i & 2) != 0) {
            os = deviceDetails.os;
        }
        if ((i & 4) != 0) {
            osVersion = deviceDetails.osVersion;
        }
        if ((i & 8) != 0) {
            model = deviceDetails.model;
        }
        return deviceDetails.copy(environment, os, osVersion, model);
    }

    public final DeviceDetails copy(String environment, String os, String osVersion, String model) {
        return new DeviceDetails(environment, os, osVersion, model);
    }

    /**
     * getEnvironmentName, getOsName, getOsVersionName and getModelName return the same fields as
     * getEnvironment, getOs, getOsVersion and getModel.
     */
    public final String getEnvironmentName() {
        return this.environment;
    }

    /**
     * Only another DeviceDetails whose four fields each pass l.a counts as equal; null or another
     * type gives false.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DeviceDetails) {
                DeviceDetails deviceDetails = (DeviceDetails) obj;
                if (l.a((Object) this.environment, (Object) deviceDetails.environment) && l.a((Object) this.os, (Object) deviceDetails.os) && l.a((Object) this.osVersion, (Object) deviceDetails.osVersion) && l.a((Object) this.model, (Object) deviceDetails.model)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getOsName() {
        return this.os;
    }

    public final String getOsVersionName() {
        return this.osVersion;
    }

    public final String getModelName() {
        return this.model;
    }

    /**
     * Computed as ((hash(environment) * 31 + hash(os)) * 31 + hash(osVersion)) * 31 + hash(model),
     * with null as 0; with only environment set, its hash is multiplied by 29791, that is 31
     * cubed.
     */
    public int hashCode() {
        String environment = this.environment;
        int i = 0;
        int hashCode = (environment != null ? environment.hashCode() : 0) * 31;
        String os = this.os;
        int osHash = (hashCode + (os != null ? os.hashCode() : 0)) * 31;
        String osVersion = this.osVersion;
        int osVersionHash = (osHash + (osVersion != null ? osVersion.hashCode() : 0)) * 31;
        String model = this.model;
        if (model != null) {
            i = model.hashCode();
        }
        return osVersionHash + i;
    }

    public String toString() {
        return "DeviceDetails(environment=" + this.environment + ", os=" + this.os + ", osVersion=" + this.osVersion + ", model=" + this.model + ")";
    }
}
