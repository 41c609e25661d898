package com.torvolio.android.api.entities.cart

import android.os.Parcel
import android.os.Parcelable

import com.torvolio.android.api.entities.commerce.TorvolioAdjustment
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod
import com.torvolio.android.api.entities.commerce.OtherPaymentMethods
import com.torvolio.android.api.entities.user.TorvolioAddress
import com.torvolio.android.pcf.base.models.Order
import com.torvolio.android.pcf.core.models.PCFOrderStatus

import org.threeten.bp.ZonedDateTime

/**
 * [Order] type.
 */
data class TorvolioOrder(
	override val billingAddress: TorvolioAddress,
	override val id: String,
	override val itemCount: Int,
	override val itemTotalCount: Int,
	override val lastUpdated: ZonedDateTime,
	override val orderDate: ZonedDateTime,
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

	override fun describeContents(): Int = 0

	/**
	 * Written in constructor order; lists and nullable objects are preceded by a presence flag.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		billingAddress.writeToParcel(parcel, flags)
		parcel.writeString(id)
		parcel.writeInt(itemCount)
		parcel.writeInt(itemTotalCount)
		parcel.writeSerializable(lastUpdated)
		parcel.writeSerializable(orderDate)
		writeList(parcel, orderItems, flags)
		writeList(parcel, paymentMethods, flags)
		writeList(parcel, shipments, flags)
		parcel.writeParcelable(status, flags)
		parcel.writeDouble(subTotal)
		parcel.writeDouble(tax)
		parcel.writeDouble(total)
		parcel.writeDouble(totalAdjustment)
		parcel.writeString(trackingNumber)
		writeList(parcel, adjustments, flags)
		writeList(parcel, otherPaymentMethods, flags)
		parcel.writeValue(stateTax)
		parcel.writeString(stateTaxLabel)
	}

	private fun writeList(parcel: Parcel, list: List<Parcelable>?, flags: Int) {
		list?.let {
			parcel.writeInt(1)
			parcel.writeInt(it.size)
			it.forEach { item -> item.writeToParcel(parcel, flags) }
		} ?: parcel.writeInt(0)
	}

	companion object CREATOR : Parcelable.Creator<TorvolioOrder> {

		private fun <T> readList(parcel: Parcel, creator: Parcelable.Creator<T>): List<T>? =
			if (parcel.readInt() == 0) null else List(parcel.readInt()) { creator.createFromParcel(parcel) }

		override fun createFromParcel(parcel: Parcel): TorvolioOrder = TorvolioOrder(
			TorvolioAddress.CREATOR.createFromParcel(parcel),
			parcel.readString()!!,
			parcel.readInt(),
			parcel.readInt(),
			parcel.readSerializable() as ZonedDateTime,
			parcel.readSerializable() as ZonedDateTime,
			readList(parcel, TorvolioCartItem.CREATOR)!!,
			readList(parcel, TorvolioPaymentMethod.CREATOR),
			readList(parcel, TorvolioShipment.CREATOR)!!,
			parcel.readParcelable(PCFOrderStatus::class.java.classLoader),
			parcel.readDouble(),
			parcel.readDouble(),
			parcel.readDouble(),
			parcel.readDouble(),
			parcel.readString(),
			readList(parcel, TorvolioAdjustment.CREATOR),
			readList(parcel, OtherPaymentMethods.CREATOR),
			parcel.readValue(TorvolioOrder::class.java.classLoader) as Double?,
			parcel.readString()
		)

		override fun newArray(size: Int): Array<TorvolioOrder?> = arrayOfNulls(size)
	}
}
