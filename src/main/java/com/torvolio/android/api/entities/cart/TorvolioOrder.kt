package com.torvolio.android.api.entities.cart

import android.os.Parcelable

import com.torvolio.android.api.entities.commerce.TorvolioAdjustment
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod
import com.torvolio.android.api.entities.commerce.OtherPaymentMethods
import com.torvolio.android.api.entities.user.TorvolioAddress
import com.torvolio.android.pcf.base.models.Order
import com.torvolio.android.pcf.core.models.PCFOrderStatus

import kotlinx.android.parcel.Parcelize

import org.threeten.bp.o

/**
 * [Order] type.
 */
@Parcelize
data class TorvolioOrder(
	override val billingAddress: TorvolioAddress,
	override val id: String,
	override val itemCount: Int,
	override val itemTotalCount: Int,
	override val lastUpdated: o,
	override val orderDate: o,
	override val orderItems: List<TorvolioCartItem>,
	override val paymentMethods: List<TorvolioPaymentMethod>?,
	override val shipments: List<TorvolioShipment>,
	override val status: PCFOrderStatus?,
	override val subTotal: Double,
	override val tax: Double,
	override val total: Double,
	override val totalAdjustment: Double,
	override val trackingNumber: String?,
	override val adjustments: List<TorvolioAdjustment>?,
	val otherPaymentMethods: List<OtherPaymentMethods>?,
	val stateTax: Double?,
	val stateTaxLabel: String?
) : Parcelable, Order<PCFOrderStatus, TorvolioAddress, TorvolioShipment, TorvolioPaymentMethod, TorvolioCartItem, TorvolioAdjustment> {
	
	/**
	 * Total of all [shipments] shipping option prices.
	 */
	val totalShippingAmount: Double
		get() = shipments
				?.map { it?.shippingOption }
				?.map { it?.price ?: 0.0 }
				?.sum()!!
	
	/**
	 * Code of the first [adjustments] entry of type "coupon", if any.
	 */
	val appliedCoupon: String?
		get() = adjustments
				?.filter { it.type == "coupon" }
				?.firstOrNull()
				?.code
}
