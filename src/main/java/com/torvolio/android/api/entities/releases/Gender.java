/*
 * Gender values that Gson reads and writes through the lowercase names in their annotations.
 */
package com.torvolio.android.api.entities.releases;

import com.google.gson.annotations.SerializedName;

public enum Gender {

    @SerializedName(value = "men")
    MEN,
    @SerializedName(value = "women")
    WOMEN,
    @SerializedName(value = "boy")
    BOY,
    @SerializedName(value = "girl")
    GIRL,
    /**
     * Has no SerializedName, so Gson uses the constant name "UNKNOWN".
     */
    UNKNOWN

}
