package com.torvolio.android.api.entities.cart

import android.os.Parcelable

import com.torvolio.android.pcf.base.models.FlashMessage

import kotlinx.android.parcel.Parcelize

/**
 * Type representing a Flash Message.
 */
@Parcelize
data class TorvolioFlashMessage(
    override val type: String?,
    override val message: String?,
    val details: FlashDetails?
) : Parcelable, FlashMessage
