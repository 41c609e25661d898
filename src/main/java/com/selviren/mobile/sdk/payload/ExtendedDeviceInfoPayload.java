/*
 * Collects a broad snapshot of hardware identity and screen metrics into a payload named
 * "deviceData" with sixteen values. The factory's create reads the build strings through
 * DeviceInfo.reader, replaces any that pass the check against the "unknown" marker with null, and
 * takes density, dpi and pixel sizes from the system Resources display metrics. getFields turns
 * each numeric and boolean value into its string form so the whole payload travels as a string
 * map, while equals and hashCode compare the typed fields. The rooted flag is a constructor
 * parameter, but create passes null for it.
 */
package com.selviren.mobile.sdk.payload;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Map;

import com.selviren.mobile.sdk.app.webview.DeviceInfo;
import kotlin.a.ag;
import kotlin.f.b.l;
import kotlin.p;

/**
 * Data class that represents a {@link ExtendedDeviceInfoPayload}
 * This holds all data that relates to [DeviceInfo]
 */
@SuppressWarnings("unused")
public final class ExtendedDeviceInfoPayload implements Payload {

    /**
     * These are identity strings from the build; create stores null in place of any reading that
     * passed its check against the unknown marker.
     */
    private final String board;
    private final String brand;
    private final String device;
    private final String model;
    private final String hardware;
    private final String manufacturer;
    private final String version;
    /**
     * Boxed types let each metric be absent; create sets them to null only when no DisplayMetrics
     * is returned.
     */
    private final Float density;
    private final Integer densityDpi;
    private final Float scaledDensity;
    private final Float xdpi;
    private final Float ydpi;
    private final Integer heightPixels;
    private final Integer widthPixels;
    /**
     * Stored as a Boolean so that "not known" (null) stays distinct from false.
     */
    private final Boolean runningOnEmulator;
    private final Boolean runningOnRooted;
    private final String payloadName;

    public ExtendedDeviceInfoPayload(String board, String brand, String device, String model, String hardware, String manufacturer, String version, Float density, Integer densityDpi, Float scaledDensity, Float xdpi, Float ydpi, Integer heightPixels, Integer widthPixels, Boolean runningOnEmulator, Boolean runningOnRooted) {
        this.board = board;
        this.brand = brand;
        this.device = device;
        this.model = model;
        this.hardware = hardware;
        this.manufacturer = manufacturer;
        this.version = version;
        this.density = density;
        this.densityDpi = densityDpi;
        this.scaledDensity = scaledDensity;
        this.xdpi = xdpi;
        this.ydpi = ydpi;
        this.heightPixels = heightPixels;
        this.widthPixels = widthPixels;
        this.runningOnEmulator = runningOnEmulator;
        this.runningOnRooted = runningOnRooted;
        this.payloadName = "deviceData";
    }

    @Override
    public String getName() {
        return payloadName;
    }

    @Override
    public Map<String, String> getFields() {
        return ag.b(
                p.a("board", board),
                p.a("brand", brand),
                p.a("device", device),
                p.a("model", model),
                p.a("hardware", hardware),
                p.a("manufacturer", manufacturer),
                p.a("version", version),
                p.a("density", density != null ? String.valueOf(density) : null),
                p.a("densityDpi", densityDpi != null ? String.valueOf(densityDpi) : null),
                p.a("scaledDensity", scaledDensity != null ? String.valueOf(scaledDensity) : null),
                p.a("xdpi", xdpi != null ? String.valueOf(xdpi) : null),
                p.a("ydpi", ydpi != null ? String.valueOf(ydpi) : null),
                p.a("heightPixels", heightPixels != null ? String.valueOf(heightPixels) : null),
                p.a("widthPixels", widthPixels != null ? String.valueOf(widthPixels) : null),
                p.a("runningOnEmulator", runningOnEmulator != null ? String.valueOf(runningOnEmulator) : null),
                p.a("runningOnRooted", runningOnRooted != null ? String.valueOf(runningOnRooted) : null)
        );
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this != other) {
            if (other instanceof ExtendedDeviceInfoPayload) {
                ExtendedDeviceInfoPayload dataClass = (ExtendedDeviceInfoPayload) other;
                // All sixteen fields take part, and the && chain stops at the first check that
                // fails.
                if (l.a(board, dataClass.board)
                        && l.a(brand, dataClass.brand)
                        && l.a(device, dataClass.device)
                        && l.a(model, dataClass.model)
                        && l.a(hardware, dataClass.hardware)
                        && l.a(manufacturer, dataClass.manufacturer)
                        && l.a(version, dataClass.version)
                        && l.a(density, dataClass.density)
                        && l.a(densityDpi, dataClass.densityDpi)
                        && l.a(scaledDensity, dataClass.scaledDensity)
                        && l.a(xdpi, dataClass.xdpi)
                        && l.a(ydpi, dataClass.ydpi)
                        && l.a(heightPixels, dataClass.heightPixels)
                        && l.a(widthPixels, dataClass.widthPixels)
                        && l.a(runningOnEmulator, dataClass.runningOnEmulator)
                        && l.a(runningOnRooted, dataClass.runningOnRooted)) {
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
        // Uses the same 31-based fold as the smaller payloads, applied over the sixteen fields in
        // declaration order. Int overflow wraps as Java defines, so the result stays consistent.
        // Swapping the values of two fields changes the hash.
        int result = (board != null ? board.hashCode() : 0) * 31;
        result = (result + (brand != null ? brand.hashCode() : 0)) * 31;
        result = (result + (device != null ? device.hashCode() : 0)) * 31;
        result = (result + (model != null ? model.hashCode() : 0)) * 31;
        result = (result + (hardware != null ? hardware.hashCode() : 0)) * 31;
        result = (result + (manufacturer != null ? manufacturer.hashCode() : 0)) * 31;
        result = (result + (version != null ? version.hashCode() : 0)) * 31;
        result = (result + (density != null ? density.hashCode() : 0)) * 31;
        result = (result + (densityDpi != null ? densityDpi.hashCode() : 0)) * 31;
        result = (result + (scaledDensity != null ? scaledDensity.hashCode() : 0)) * 31;
        result = (result + (xdpi != null ? xdpi.hashCode() : 0)) * 31;
        result = (result + (ydpi != null ? ydpi.hashCode() : 0)) * 31;
        result = (result + (heightPixels != null ? heightPixels.hashCode() : 0)) * 31;
        result = (result + (widthPixels != null ? widthPixels.hashCode() : 0)) * 31;
        result = (result + (runningOnEmulator != null ? runningOnEmulator.hashCode() : 0)) * 31;
        return result + (runningOnRooted != null ? runningOnRooted.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ExtendedDeviceInfoPayload(board=" + board + ", brand=" + brand + ", device=" + device + ", model=" + model
                + ", hardware=" + hardware + ", manufacturer=" + manufacturer + ", version=" + version + ", density=" + density
                + ", densityDpi=" + densityDpi + ", scaledDensity=" + scaledDensity + ", xdpi=" + xdpi + ", ydpi=" + ydpi
                + ", heightPixels=" + heightPixels + ", widthPixels=" + widthPixels + ", runningOnEmulator=" + runningOnEmulator
                + ", runningOnRooted=" + runningOnRooted + ")";
    }

    public static final ExtendedDeviceInfoPayloadFactory factory = new ExtendedDeviceInfoPayloadFactory();

    public static final class ExtendedDeviceInfoPayloadFactory {

        private ExtendedDeviceInfoPayloadFactory() {
        }

        public final ExtendedDeviceInfoPayload create() {
            // The system Resources supply display metrics without a Context. The null checks below
            // make every metric null if no metrics object is returned.
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            // Each build string is checked against this marker; when the check holds, null is
            // passed instead of the reader's value.
            final String UNKNOWN = "unknown";
            // The reader is queried twice for each string field, once for the check and once for
            // the value passed on. The final argument leaves runningOnRooted null, so payloads
            // made here report that key with a null value in getFields.
            return new ExtendedDeviceInfoPayload(l.a((Object) DeviceInfo.reader.getBoard(), (Object) UNKNOWN) ? null : DeviceInfo.reader.getBoard(),
                    l.a((Object) DeviceInfo.reader.getBrand(), (Object) UNKNOWN) ? null : DeviceInfo.reader.getBrand(),
                    l.a((Object) DeviceInfo.reader.getDevice(), (Object) UNKNOWN) ? null : DeviceInfo.reader.getDevice(),
                    l.a((Object) DeviceInfo.reader.getModel(), (Object) UNKNOWN) ? null : DeviceInfo.reader.getModel(),
                    l.a((Object) DeviceInfo.reader.getHardware(), (Object) UNKNOWN) ? null : DeviceInfo.reader.getHardware(),
                    l.a((Object) DeviceInfo.reader.getManufacturer(), (Object) UNKNOWN) ? null : DeviceInfo.reader.getManufacturer(),
                    l.a((Object) DeviceInfo.reader.getOsVersion(), (Object) UNKNOWN) ? null : DeviceInfo.reader.getOsVersion(),
                    displayMetrics != null ? displayMetrics.density : null, displayMetrics != null ? displayMetrics.densityDpi : null,
                    displayMetrics != null ? displayMetrics.scaledDensity : null, displayMetrics != null ? displayMetrics.xdpi : null,
                    displayMetrics != null ? displayMetrics.ydpi : null, displayMetrics != null ? displayMetrics.heightPixels : null,
                    displayMetrics != null ? displayMetrics.widthPixels : null, DeviceInfo.reader.getRunningOnEmulator(), null);
        }
    }
}
