package com.torvolio.android.api.entities.releases

import android.os.Parcelable
import com.torvolio.android.api.entities.cart.RaffleOrder
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.o

/**
 * Parcelize generates the parcel code from the constructor properties, so every property type has
 * to be one it can write.
 */
@Parcelize
data class RaffleOutcome(
    val confirmByTime: o?,
    val status: RaffleTimelineUserStatus,
    val storeId: String?,
    val firstNameProxy: String?,
    val lastNameProxy: String?,
    val phoneProxy: String?,
    val isOnlineWin: Boolean,
    val disclaimerTitle: String?,
    val disclaimerMessage: String?,
    val isReraffleWin: Boolean,
    val order: RaffleOrder?
) : Parcelable {

    companion object {
        /**
         * Lets Java call RaffleOutcome.create directly. Unlike the constructor, this takes status
         * first and never accepts a null confirmByTime or storeId.
         */
        @JvmStatic
        fun create(status: RaffleTimelineUserStatus, confirmByTime: o, storeId: String,
                   firstNameProxy: String?, lastNameProxy: String?, phoneProxy: String?,
                   isOnlineWin: Boolean, disclaimerTitle: String?, disclaimerMessage: String?,
                   isReraffleWin: Boolean, order: RaffleOrder?) =
            RaffleOutcome(confirmByTime, status, storeId, firstNameProxy, lastNameProxy, phoneProxy,
                isOnlineWin, disclaimerTitle, disclaimerMessage, isReraffleWin, order)
    }
}
