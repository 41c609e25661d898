/*
 * LaunchProduct carries a product's catalog fields plus its launch and raffle fields, and lets the
 * whole object travel through an Android Parcel. writeToParcel writes every field in constructor
 * order, and the private Parcel constructor reads them back in that same order; CREATOR hands that
 * constructor to the platform. Nullable lists, maps and nested objects are prefixed by a 0/1
 * presence int, and collections also by a size count. A field added on one side must be written
 * and read at the same position on the other, or every later read shifts.
 */
package com.torvolio.android.api.entities.releases

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.Product
import com.torvolio.android.pcf.core.models.PCFImageResource
import com.torvolio.android.pcf.core.models.PCFPersonalizationOption
import com.torvolio.android.pcf.core.models.PCFSku
import com.torvolio.android.pcf.core.models.PCFUserReview
import org.threeten.bp.ZonedDateTime

/**
 * Properties marked override satisfy the Product interface; the rest hold launch, raffle and
 * display data specific to this type.
 */
data class LaunchProduct(
    override val categoryIds: List<String>?,
    override val description: String?,
    override val discountedPrice: Double,
    override val id: String,
    override val imageIds: List<String>,
    override val imageResources: Map<String, List<PCFImageResource>>?,
    override val name: String,
    override val personalizationOptions: List<PCFPersonalizationOption>?,
    override val price: Double,
    override val skus: List<PCFSku>?,
    override val tags: List<String>?,
    override val userImageIds: List<String>?,
    override val userReviews: PCFUserReview?,
    override val wishlistIds: List<String>?,
    val promotionDescription: String?,
    val isFcFs: Boolean,
    val isRaffle: Boolean,
    val isOnlineRaffle: Boolean,
    val launchDate: ZonedDateTime,
    val colors: List<ProductColors>?,
    val gender: String?,
    val outcome: RaffleOutcome?,
    val reraffleOutcome: RaffleOutcome?,
    val registration: RaffleRegistration?,
    val sizes: List<String>?,
    val timeline: Timeline?,
    val showLR: Boolean,
    val type: String?
) : Product<PCFSku, PCFPersonalizationOption, PCFUserReview, PCFImageResource>, Parcelable {

    // Elements are read unchecked, as written by writeToParcel
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        if (parcel.readInt() == 0) null else LinkedHashMap<String, List<PCFImageResource>>().also {
            // Mirrors the map block in writeToParcel: entry count, then per entry a key, a list
            // size and that many parcelables; the list is built with nullable elements and cast
            // unchecked to List<PCFImageResource>.
            repeat(parcel.readInt()) { _ ->
                it[parcel.readString()!!] = arrayListOf<PCFImageResource?>().also { list ->
                    repeat(parcel.readInt()) { _ ->
                        list.add(parcel.readParcelable<PCFImageResource>(LaunchProduct::class.java.classLoader))
                    }
                } as List<PCFImageResource>
            }
        },
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else arrayListOf<PCFPersonalizationOption?>().also {
            // Reads the presence flag, then the count, then each option; the unchecked cast does
            // not filter out null elements.
            repeat(parcel.readInt()) { _ ->
                it.add(parcel.readParcelable<PCFPersonalizationOption>(LaunchProduct::class.java.classLoader))
            }
        } as List<PCFPersonalizationOption>,
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else arrayListOf<PCFSku?>().also {
            // Same flag-count-items layout as personalizationOptions, read in the position skus
            // were written.
            repeat(parcel.readInt()) { _ ->
                it.add(parcel.readParcelable<PCFSku>(LaunchProduct::class.java.classLoader))
            }
        } as List<PCFSku>,
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readParcelable(LaunchProduct::class.java.classLoader),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readSerializable() as ZonedDateTime,
        if (parcel.readInt() == 0) null else arrayListOf<ProductColors>().also {
            // Colors are rebuilt through ProductColors.CREATOR directly, with no class header,
            // because writeToParcel calls each color's writeToParcel directly.
            repeat(parcel.readInt()) { _ ->
                it.add(ProductColors.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else RaffleOutcome.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else RaffleOutcome.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else RaffleRegistration.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else Timeline.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString()
    )

    /**
     * True only when the registration shows a lightning-round or online-raffle entry and the
     * outcome is a non-win with status CANCELLED; for example enteredOnlineRaffle true,
     * isOnlineWin false and CANCELLED gives true. A null outcome yields false, since null == false
     * is false.
     */
    fun isPaymentCancelled() : Boolean {
        return (registration?.enteredLightningRound == true || registration?.enteredOnlineRaffle == true)
              && outcome?.isOnlineWin == false && outcome?.status == RaffleTimelineUserStatus.CANCELLED
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The same flags value is passed on to every nested parcelable write.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(categoryIds)
        parcel.writeString(description)
        parcel.writeDouble(discountedPrice)
        parcel.writeString(id)
        parcel.writeStringList(imageIds)

        // A map {"a": [x, y]} is written as 1, 1, "a", 2, x, y; null writes just 0, and an empty
        // map writes 1, 0.
        if (imageResources == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(imageResources.size)
            imageResources.entries.forEach {
                parcel.writeString(it.key)
                parcel.writeInt(it.value.size)
                it.value.forEach { imgRes ->
                    parcel.writeParcelable(imgRes, flags)
                }
            }
        }

        parcel.writeString(name)

        // The presence int separates null (0) from an empty list (1 then 0).
        if (personalizationOptions == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(personalizationOptions.size)
            personalizationOptions.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        parcel.writeDouble(price)

        if (skus == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(skus.size)
            skus.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        parcel.writeStringList(tags)
        parcel.writeStringList(userImageIds)
        // writeParcelable records the class and handles null itself, so no separate presence flag
        // is written; the reader uses readParcelable with this class's loader.
        parcel.writeParcelable(userReviews, flags)
        parcel.writeStringList(wishlistIds)
        parcel.writeString(promotionDescription)
        // Booleans go out as 1 or 0 and are read back with != 0.
        parcel.writeInt(if (isFcFs) 1 else 0)
        parcel.writeInt(if (isRaffle) 1 else 0)
        parcel.writeInt(if (isOnlineRaffle) 1 else 0)
        // launchDate goes through Java serialization; the reader casts the result straight to the
        // non-null ZonedDateTime.
        parcel.writeSerializable(launchDate)

        if (colors == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(colors.size)
            colors.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(gender)

        // outcome and reraffleOutcome share the same layout, so the reader tells them apart only
        // by their order.
        if (outcome == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            outcome.writeToParcel(parcel, flags)
        }

        if (reraffleOutcome == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            reraffleOutcome.writeToParcel(parcel, flags)
        }

        if (registration == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            registration.writeToParcel(parcel, flags)
        }

        parcel.writeStringList(sizes)

        if (timeline == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            timeline.writeToParcel(parcel, flags)
        }
        // showLR and type are the last values written and must stay last in the reader too.
        parcel.writeInt(if (showLR) 1 else 0)
        parcel.writeString(type)
    }

    /**
     * The companion is named CREATOR because the Parcelable framework looks up a static field by
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<LaunchProduct> {
        override fun createFromParcel(parcel: Parcel): LaunchProduct {
            return LaunchProduct(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, as the framework then fills
         * it.
         */
        override fun newArray(size: Int): Array<LaunchProduct?> {
            return arrayOfNulls(size)
        }
    }
}
