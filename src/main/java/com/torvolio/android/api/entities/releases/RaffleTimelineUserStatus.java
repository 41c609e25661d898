/*
 * User raffle states that Gson maps from annotated wire strings. Several constant names differ
 * from their strings: "not entered" becomes PREFERENCES_NOT_SETUP, "pending" becomes
 * PREFERENCES_SET_UP and "won_reraffle" becomes WONRERAFFLE. Renaming a constant is safe, but
 * changing an annotation string changes what parses.
 */
package com.torvolio.android.api.entities.releases;

import com.google.gson.annotations.SerializedName;

public enum RaffleTimelineUserStatus {

    @SerializedName(value = "not entered")
    PREFERENCES_NOT_SETUP,
    @SerializedName(value = "pending")
    PREFERENCES_SET_UP,
    @SerializedName(value = "entered")
    ENTERED,
    @SerializedName(value = "unconfirmed")
    UNCONFIRMED,
    @SerializedName(value = "won")
    WON,
    @SerializedName(value = "won_reraffle")
    WONRERAFFLE,
    @SerializedName(value = "available")
    AVAILABLE,
    @SerializedName(value = "unavailable")
    UNAVAILABLE,
    @SerializedName(value = "lost")
    LOST,
    @SerializedName(value = "forfeited")
    FORFEITED,
    @SerializedName(value = "unverified")
    UNVERIFIED,
    @SerializedName(value = "paid")
    PAID,
    @SerializedName(value = "accepted")
    ACCEPTED,
    @SerializedName(value = "cancelled")
    CANCELLED

}
