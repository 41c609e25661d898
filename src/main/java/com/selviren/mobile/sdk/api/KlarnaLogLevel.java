package com.selviren.mobile.sdk.api;

import com.google.gson.annotations.SerializedName;

/**
 * Enum to define the log level the Mobile SDK should be worked in.
 *
 * Use Off to disable the logs
 * Use Error to enable only the errors logs
 * Use Verbose to enable all the logs in the Mobile SDK
 */
public enum KlarnaLogLevel {

    /**
     * These lowercase names are what Gson reads and writes. Renaming a constant keeps its JSON
     * name; changing the annotation changes it.
     */
    @SerializedName("off")
    Off,

    @SerializedName("error")
    Error,

    @SerializedName("verbose")
    Verbose;

    public static final KlarnaLogLevelCompanion Companion = new KlarnaLogLevelCompanion();


    public static final class KlarnaLogLevelCompanion {

        private KlarnaLogLevelCompanion() {
        }

    }
}
