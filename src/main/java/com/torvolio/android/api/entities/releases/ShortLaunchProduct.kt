/*
 * Writes a short launch product to an Android Parcel and rebuilds it. writeToParcel writes the
 * fields in constructor order, with a different encoding for each kind: strings and string lists
 * directly, the image map as a flag, a size and key/list pairs, nullable Parcelable objects
 * through writeNullable, nullable numbers and booleans through writeValue, and the thumbnail type
 * as its enum name. CREATOR.createFromParcel reads each field with the matching call, so the two
 * methods must change together.
 */
package com.torvolio.android.api.entities.releases

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.ShortProduct
import com.torvolio.android.pcf.core.models.PCFImageResource
import org.threeten.bp.ZonedDateTime

/**
 * A launch as listed in the release feeds and searches. The full product is [LaunchProduct].
 * [thumbnailType] is not sent by the server: the feed sets it on copies to place a content
 * thumbnail above or below the product. Parcelled in constructor order; nullable objects and
 * numbers are preceded by a presence flag.
 */
data class ShortLaunchProduct(
    override val id: String,
    override val name: String,
    override val price: Double,
    override val discountedPrice: Double,
    override val imageIds: List<String>,
    override val imageResources: Map<String, List<PCFImageResource>>?,
    override val categoryIds: List<String>?,
    override val wishlistIds: List<String>?,
    override val description: String,
    val launchDate: ZonedDateTime?,
    val content: Content?,
    val minPrice: Double?,
    val maxPrice: Double?,
    val masterId: String?,
    val raffleId: String?,
    val promotionDescription: String?,
    val isSeePriceInBag: Boolean,
    val isLaunchProduct: Boolean,
    val registration: RaffleRegistration?,
    val outcome: RaffleOutcome?,
    val badge: BadgeShortLaunchProduct?,
    val otcEligible: Boolean?,
    val memberGated: Boolean?,
    val productLabel: String?,
    @get:JvmName("getType")
    val thumbnailType: ThumbnailType? = null
) : ShortProduct<PCFImageResource>, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeDouble(price)
        parcel.writeDouble(discountedPrice)
        parcel.writeStringList(imageIds)
        // The map is written as 1, its entry count, and then each entry's key followed by its
        // typed list. For example, {a: [x], b: []} becomes 1, 2, a, [x], b, []. A null map writes
        // a single 0.
        imageResources?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { (key, list) ->
                parcel.writeString(key)
                parcel.writeTypedList(list)
            }
        } ?: parcel.writeInt(0)
        // writeStringList handles null itself, so categoryIds and wishlistIds need no extra flag,
        // and createStringArrayList returns null for them.
        parcel.writeStringList(categoryIds)
        parcel.writeStringList(wishlistIds)
        parcel.writeString(description)
        // ZonedDateTime goes through Java serialization, which also carries a null.
        parcel.writeSerializable(launchDate)
        writeNullable(parcel, content, flags)
        // writeValue stores a type tag before the value, so a null Double needs no extra flag, and
        // readValue returns it as null.
        parcel.writeValue(minPrice)
        parcel.writeValue(maxPrice)
        parcel.writeString(masterId)
        parcel.writeString(raffleId)
        parcel.writeString(promotionDescription)
        // Booleans are written as the ints 1 or 0 and read back by comparing with 0.
        parcel.writeInt(if (isSeePriceInBag) 1 else 0)
        parcel.writeInt(if (isLaunchProduct) 1 else 0)
        writeNullable(parcel, registration, flags)
        writeNullable(parcel, outcome, flags)
        writeNullable(parcel, badge, flags)
        parcel.writeValue(otcEligible)
        parcel.writeValue(memberGated)
        parcel.writeString(productLabel)
        // Only the enum name is stored. Reading calls ThumbnailType.valueOf, which throws
        // IllegalArgumentException for a name the enum does not have.
        parcel.writeString(thumbnailType?.name)
    }

    private fun writeNullable(parcel: Parcel, value: Parcelable?, flags: Int) {
        value?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<ShortLaunchProduct> {

        override fun createFromParcel(parcel: Parcel): ShortLaunchProduct {
            // readValue is given this class's own loader for the boxed Double and Boolean values.
            val loader = ShortLaunchProduct::class.java.classLoader
            return ShortLaunchProduct(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else LinkedHashMap<String, List<PCFImageResource>>().also { map ->
                    repeat(parcel.readInt()) {
                        // Entries go into a LinkedHashMap, so they keep the order in which
                        // writeToParcel walked the original map.
                        map[parcel.readString()!!] = parcel.createTypedArrayList(PCFImageResource.CREATOR)!!
                    }
                },
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString()!!,
                parcel.readSerializable() as ZonedDateTime?,
                if (parcel.readInt() == 0) null else Content.CREATOR.createFromParcel(parcel),
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else RaffleRegistration.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RaffleOutcome.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BadgeShortLaunchProduct.CREATOR.createFromParcel(parcel),
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?,
                parcel.readString(),
                parcel.readString()?.let { ThumbnailType.valueOf(it) }
            )
        }

        override fun newArray(size: Int): Array<ShortLaunchProduct?> = arrayOfNulls(size)
    }
}
