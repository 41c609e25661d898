/*
 * Builds the request value for a raffle registration, holding a size, store ids, contact and
 * customer fields, and optional shipping, payment and proxy fields. Two factory methods fill it.
 * The short one leaves every optional field at its null or false default. The long one copies the
 * caller's phone, shipping, payment and proxy values through. Both turn a store list into one
 * comma-separated id string.
 */
package com.torvolio.android.api.entities.requests

import com.torvolio.android.api.entities.stores.TorvolioStore
import com.torvolio.android.api.entities.user.UserInfo

/**
 * The first six parameters have no default, and of those only size, online and textOptIn are
 * non-null. The rest default to null, or to false for lightningRound.
 */
class RaffleRegisterRequest constructor(
    val size: String,
    val storeIds: String?,
    val phone: String?,
    val customerNumber: String?,
    val online: Boolean,
    val textOptIn: Boolean,
    val deviceId: String? = null,
    val shippingAddressId: String? = null,
    val shippingMethodId: String? = null,
    val shippingMethodName: String? = null,
    val paymentInstrumentId: String? = null,
    val billingAddressId: String? = null,
    val firstNameProxy : String? = null,
    val lastNameProxy :String? = null,
    val phoneProxy: String? =null,
    val cardSecurityCode: String? = null,
    val lightningRound : Boolean = false,
) {

    companion object {
        /**
         * Takes phone and customerNumber from info and maps isReplaced to online. Stores with ids
         * 3 and 7 join to "3, 7", and an empty list gives an empty string.
         */
        @JvmStatic
        fun create(
            size: String,
            stores: List<TorvolioStore>,
            info: UserInfo,
            isReplaced: Boolean,
            textOptIn: Boolean
        ): RaffleRegisterRequest = RaffleRegisterRequest(
            size = size,
            storeIds = stores.joinToString(", ", transform = { it.id }),
            phone = info.phone,
            customerNumber = info.customerNumber,
            online = isReplaced,
            textOptIn = textOptIn
        )

        /**
         * Here stores may be null, which leaves storeIds null. Phone comes from the argument, and
         * only customerNumber is read from info. paymentProxySecurityCode becomes
         * cardSecurityCode.
         */
        @JvmStatic
        fun create(
            size: String,
            stores: List<TorvolioStore>?,
            phone: String,
            info: UserInfo,
            isReplaced: Boolean,
            textOptIn: Boolean,
            deviceId: String?,
            shippingAddressID: String?,
            shippingAddressMethodID: String?,
            shippingAddressMethodName: String? = null,
            paymentId: String?,
            billingAddressId: String?,
            firstNameProxy: String? = null,
            lastNameProxy: String? = null,
            phoneProxy: String? = null,
            paymentProxySecurityCode: String? = null,
            lightningRound:Boolean,

            ): RaffleRegisterRequest = RaffleRegisterRequest(
            size = size,
            storeIds = stores?.joinToString(", ", transform = { it.id }),
            phone = phone,
            customerNumber = info.customerNumber,
            online = isReplaced,
            textOptIn = textOptIn,
            shippingMethodId = shippingAddressMethodID,
            paymentInstrumentId = paymentId,
            billingAddressId = billingAddressId,
            shippingAddressId = shippingAddressID,
            firstNameProxy = firstNameProxy,
            lastNameProxy = lastNameProxy,
            phoneProxy = phoneProxy,
            shippingMethodName = shippingAddressMethodName,
            deviceId = deviceId,
            cardSecurityCode = paymentProxySecurityCode,
            lightningRound = lightningRound
        )
    }

}
