/*
 * Holds a catalogue product's fields as an immutable value and lets it pass between Android
 * components as a Parcelable. writeToParcel flattens the properties into a Parcel in a fixed
 * sequence. The private Parcel constructor, reached through CREATOR.createFromParcel, reads them
 * back in exactly that sequence. The two must change together, because a Parcel carries no field
 * names and any added, removed or reordered write shifts every later read. Nullable parcelable
 * collections, the image map, the nullable prices and otcEligible each get a 0/1 presence marker
 * before their content, while strings, string lists, the review and the launch date rely on the
 * Parcel methods' own null handling.
 */
package com.torvolio.android.api.entities.product

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.pcf.base.models.Product
import com.torvolio.android.pcf.core.models.PCFAllAttributes
import com.torvolio.android.pcf.core.models.PCFImageResource
import com.torvolio.android.pcf.core.models.PCFPersonalizationOption
import com.torvolio.android.pcf.core.models.PCFSku
import com.torvolio.android.pcf.core.models.PCFUserReview
import org.threeten.bp.ZonedDateTime

/**
 * E-commerce product entity
 */
data class TorvolioProduct(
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
      val masterId: String? = null,
      val sizeChartLink: String?,
      val minPrice: Double?,
      val maxPrice: Double?,
      val isSeePriceInBag: Boolean,
      val promotionDescription: String?,
      val promotionDetails: String?,
      val isOrderFinalized: Boolean,
      val availableForInStorePickup: Boolean,
      val isReserveItem: Boolean,
      val productLabel: String?,
      val brand: String?,
      val gender: String?,
      val isLaunchProduct: Boolean,
      val launchDate: ZonedDateTime?,
      val isAvailableInStoreOnly: Boolean,
      val dropshipVendorNumber: String?,
      val isWishListItem: Boolean,
      val isKlarnaAllowed: Boolean,
      val otcEligible: Boolean? = false,
      val deptNumber: String?,
      val subDeptNumber: String?,
      val attributes: List<PCFAllAttributes>?) : Product<PCFSku, PCFPersonalizationOption, PCFUserReview, PCFImageResource>, Parcelable {

    // Nullable collections and boxed values are preceded by a 0/1 presence flag, in the order writeToParcel writes them
    private constructor(parcel: Parcel) : this(
          parcel.createStringArrayList(),
          parcel.readString(),
          parcel.readDouble(),
          parcel.readString()!!,
          parcel.createStringArrayList()!!,
          if (parcel.readInt() == 0) {
              // A 0 marker means writeToParcel saw a null map, and nothing more follows for this
              // field.
              null
          } else {
              // Rebuilds the map entry by entry. mutableMapOf keeps insertion order, so entries
              // come back in the order writeToParcel iterated them.
              mutableMapOf<String, List<PCFImageResource>>().apply {
                  // This entry count is the second int, right after the presence marker, and it
                  // bounds the outer loop.
                  val length = parcel.readInt()
                  repeat(length) {
                      val key = parcel.readString()!!
                      // Each key is followed by its own list length, so lists of different sizes
                      // and empty lists (size 0) round-trip.
                      val size = parcel.readInt()
                      val list = mutableListOf<PCFImageResource>()
                      repeat(size) {
                          // The !! holds for streams written by writeToParcel, which writes only
                          // elements of non-null lists. A mismatched stream fails here instead of
                          // yielding a null element.
                          val value = parcel.readParcelable<PCFImageResource>(TorvolioProduct::class.java.classLoader)!!
                          list.add(value)
                      }

                      put(key, list)
                  }
              }
          },
          parcel.readString()!!,
          if (parcel.readInt() == 0) {
              null
          } else {
              // Uses the same marker, count and items layout as the image lists, with this class's
              // loader so the parcelable element classes resolve.
              mutableListOf<PCFPersonalizationOption>().apply {
                  val size = parcel.readInt()
                  repeat(size) {
                      val option = parcel.readParcelable<PCFPersonalizationOption>(TorvolioProduct::class.java.classLoader)!!
                      add(option)
                  }
              }
          },
          parcel.readDouble(),
          if (parcel.readInt() == 0) {
              null
          } else {
              mutableListOf<PCFSku>().apply {
                  val size = parcel.readInt()
                  repeat(size) {
                      val sku = parcel.readParcelable<PCFSku>(TorvolioProduct::class.java.classLoader)!!
                      add(sku)
                  }
              }
          },
          parcel.createStringArrayList(),
          parcel.createStringArrayList(),
          parcel.readParcelable<PCFUserReview>(TorvolioProduct::class.java.classLoader),
          parcel.createStringArrayList(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          parcel.readInt() != 0,
          parcel.readString(),
          parcel.readString(),
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readInt() != 0,
          parcel.readSerializable() as ZonedDateTime?,
          parcel.readInt() != 0,
          parcel.readString(),
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) {
              null
          } else {
              // Attributes are the last value read, matching the last block in writeToParcel. New
              // fields must be appended at the same end of both.
              mutableListOf<PCFAllAttributes>().apply {
                  val size = parcel.readInt()
                  repeat(size) {
                      val attribute = parcel.readParcelable<PCFAllAttributes>(TorvolioProduct::class.java.classLoader)!!
                      add(attribute)
                  }
              }
          })

    // Each write here pairs with the read at the same position in the private constructor.
    // Primitive writes have no null form, which is why nullable Double and Boolean values get an
    // extra int flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(categoryIds)
        parcel.writeString(description)
        parcel.writeDouble(discountedPrice)
        parcel.writeString(id)
        parcel.writeStringList(imageIds)
        // For example, a map {"a": [r1, r2]} is written as 1, 1, "a", 2, r1, r2, meaning presence,
        // entry count, key, list size, then items.
        if (imageResources == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The entry count goes out before any entry so the reader knows how many key/list
            // pairs to consume.
            parcel.writeInt(imageResources.size)
            imageResources.entries.forEach {
                parcel.writeString(it.key)
                parcel.writeInt(it.value.size)
                it.value.forEach {
                    parcel.writeParcelable(it, flags)
                }
            }
        }

        parcel.writeString(name)

        if (personalizationOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(personalizationOptions.size)
            personalizationOptions.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        parcel.writeDouble(price)
        if (skus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(skus.size)
            skus.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        parcel.writeStringList(tags)
        parcel.writeStringList(userImageIds)
        // writeParcelable accepts null, so userReviews needs no flag, and the constructor's
        // readParcelable returns null in that case.
        parcel.writeParcelable(userReviews, flags)
        parcel.writeStringList(wishlistIds)
        parcel.writeString(masterId)
        parcel.writeString(sizeChartLink)
        // minPrice and maxPrice need a flag because writeDouble cannot express null. Without it, a
        // missing price would come back as a number instead of null.
        if (minPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(minPrice)
        }

        if (maxPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxPrice)
        }

        // Booleans go out as ints, 1 for true and 0 for false, and are read back as readInt() !=
        // 0.
        parcel.writeInt(if (isSeePriceInBag) {
            1
        } else {
            0
        })

        parcel.writeString(promotionDescription)
        parcel.writeString(promotionDetails)
        parcel.writeInt(if (isOrderFinalized) {
            1
        } else {
            0
        })

        parcel.writeInt(if (availableForInStorePickup) {
            1
        } else {
            0
        })

        parcel.writeInt(if (isReserveItem) {
            1
        } else {
            0
        })

        parcel.writeString(productLabel)
        parcel.writeString(brand)
        parcel.writeString(gender)
        parcel.writeInt(if (isLaunchProduct) {
            1
        } else {
            0
        })

        // The launch date travels through Java serialization, and writeSerializable accepts null.
        // The constructor reads it back with a cast to ZonedDateTime?.
        parcel.writeSerializable(launchDate)
        parcel.writeInt(if (isAvailableInStoreOnly) {
            1
        } else {
            0
        })

        parcel.writeString(dropshipVendorNumber)
        parcel.writeInt(if (isWishListItem) {
            1
        } else {
            0
        })

        parcel.writeInt(if (isKlarnaAllowed) {
            1
        } else {
            0
        })

        // otcEligible keeps three states: null writes 0, true writes 1 then 1, and false writes 1
        // then 0. Reading back therefore preserves null even though the constructor parameter
        // defaults to false.
        if (otcEligible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (otcEligible) 1 else 0)
        }

        parcel.writeString(deptNumber)
        parcel.writeString(subDeptNumber)
        if (attributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attributes.size)
            attributes.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
    }

    // 0 declares that no written value carries file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorvolioProduct> = object : Parcelable.Creator<TorvolioProduct> {
            override fun createFromParcel(parcel: Parcel): TorvolioProduct {
                // Delegates to the private constructor, the path that builds a product from a
                // Parcel.
                return TorvolioProduct(parcel)
            }

            override fun newArray(size: Int): Array<TorvolioProduct?> {
                // The array's slots start as null for the caller to fill.
                return arrayOfNulls(size)
            }
        }
    }
}
