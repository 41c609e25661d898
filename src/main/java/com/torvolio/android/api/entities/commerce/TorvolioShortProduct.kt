/*
 * A product summary that Android can pass between components by writing it into a Parcel and
 * rebuilding it through CREATOR. writeToParcel and createFromParcel must handle the same fields in
 * the same order with the same types, because a Parcel holds no field names. Each nullable value
 * goes in behind a 0/1 presence int, and each collection is written as its size followed by its
 * elements. ratings is declared in the class body and is never written, so a rebuilt instance
 * always has ratings 0.
 */
package com.torvolio.android.api.entities.commerce

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.api.entities.sitevibes.TrendingType
import com.torvolio.android.pcf.base.models.ShortProduct
import com.torvolio.android.pcf.core.models.PCFColor
import com.torvolio.android.pcf.core.models.PCFImageResource
import com.torvolio.android.pcf.core.models.PCFSku
import java.io.Serializable
import org.threeten.bp.ZonedDateTime

/**
 * Only the constructor properties take part in the generated equals, hashCode, copy and toString.
 * Because several of them are var, changing one after the object is placed in a hash-based set or
 * map changes its hashCode.
 */
data class TorvolioShortProduct(
    override val categoryIds: List<String>?,
    override val description: String,
    override val discountedPrice: Double,
    override val id: String,
    override val imageIds: List<String>,
    override val imageResources: Map<String, List<PCFImageResource>>?,
    override val name: String,
    override val price: Double,
    override val wishlistIds: List<String>?,
    val masterId: String? = null,
    val minPrice: Double?,
    val maxPrice: Double?,
    val isSeePriceInBag: Boolean,
    val colors: List<PCFColor>,
    val promotionDescription: String?,
    val productLabel: String?,
    val isLaunchProduct: Boolean,
    val launchDate: ZonedDateTime?,
    val isAvailableInStoreOnly: Boolean?,
    var isWishListItem: Boolean? = false,
    var wishListName: String? = null,
    var wishListAction: String? = null,
    val recommenderType: String?,
    val skus: List<PCFSku>?,
    var typeOutFit: Boolean = false,
    var pageIndex: Int = 0,
    var index: Int = 0,

    var outfit: OutFit?,

    var socialProof: String? = null,
    var socialProofTrendingType: TrendingType?,
    var isTopFilterAvailable: Boolean = false,
    var memberGated: Boolean
) : ShortProduct<PCFImageResource>, Parcelable {

    /**
     * Because it is declared outside the constructor, this value is left out of data-class
     * equality and copy, and it is not written to the parcel.
     */
    var ratings: Float = 0.toFloat()

    /**
     * If a field is added, it must be written here and read in createFromParcel at the same
     * position, or every later read lines up with the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        // writeStringList records a null list as length -1, which createStringArrayList turns back
        // into null, so no separate presence flag is needed.
        out.writeStringList(categoryIds)
        out.writeString(description)
        out.writeDouble(discountedPrice)
        out.writeString(id)
        out.writeStringList(imageIds)
        // The map is written as a presence flag, the entry count, then for each entry its key, its
        // list size and each resource. For example, {"a":[r1,r2]} becomes 1, 1, "a", 2, r1, r2.
        if (imageResources == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(imageResources.size)
            val entryIterator = imageResources.entries.iterator()

            while (entryIterator.hasNext()) {
                val entry = entryIterator.next()
                out.writeString(entry.key)
                out.writeInt(entry.value.size)
                val resourceIterator = entry.value.iterator()

                while (resourceIterator.hasNext()) {
                    val pcfImageResource = resourceIterator.next()
                    // writeParcelable stores the class name before the contents, which is why the
                    // reader passes a class loader.
                    out.writeParcelable(pcfImageResource, flags)
                }
            }
        }
        out.writeString(name)
        out.writeDouble(price)
        out.writeStringList(wishlistIds)
        out.writeString(masterId)

        // A Double has no null form in a Parcel, so a flag comes first. A null price writes only
        // 0, and 12.5 writes 1 and then 12.5.
        if (minPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(minPrice)
        }
        if (maxPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(maxPrice)
        }

        // Booleans are stored as ints, and the reader treats any nonzero value as true.
        out.writeInt(if (isSeePriceInBag) 1 else 0)
        out.writeInt(colors.size)
        colors.forEach { out.writeParcelable(it, flags) }
        out.writeString(promotionDescription)
        out.writeString(productLabel)
        out.writeInt(if (isLaunchProduct) 1 else 0)
        // launchDate is stored with Java serialization, and null is written as a null marker that
        // readSerializable turns back into null.
        out.writeSerializable(launchDate as Serializable?)
        // This tri-state Boolean writes null as 0, true as 1,1 and false as 1,0.
        if (isAvailableInStoreOnly == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isAvailableInStoreOnly) 1 else 0)
        }


        if (isWishListItem == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // isWishListItem is a var, so the compiler cannot smart-cast it after the null check,
            // and the explicit !! is needed.
            out.writeInt(if (isWishListItem!!) 1 else 0)
        }

        out.writeString(wishListName)
        out.writeString(wishListAction)
        out.writeString(recommenderType)
        // Unlike colors, skus is nullable, so its size is preceded by a presence flag.
        if (skus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(skus.size)
            skus.forEach { out.writeParcelable(it, flags) }
        }


        out.writeInt(if (typeOutFit) 1 else 0)
        out.writeInt(pageIndex)
        out.writeInt(index)

        if (outfit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // OutFit writes its own fields inline, with no class name, so the reader must call
            // OutFit.CREATOR directly instead of readParcelable.
            outfit?.writeToParcel(out,flags)
        }
        out.writeString(socialProof)

        if(socialProofTrendingType == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            // The enum is stored by constant name. The reader's valueOf throws
            // IllegalArgumentException if that name no longer matches a constant.
            out.writeString(socialProofTrendingType?.name)
        }
        out.writeInt(if (isTopFilterAvailable) 1 else 0)
        out.writeInt(if (memberGated) 1 else 0)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorvolioShortProduct> = object :
            Parcelable.Creator<TorvolioShortProduct> {
            // Reads mirror writeToParcel step for step, and each presence flag decides whether the
            // value after it is read at all.
            override fun createFromParcel(`in`: Parcel): TorvolioShortProduct {

                val categoryIds = `in`.createStringArrayList()
                val description = `in`.readString()
                val discountedPrice = `in`.readDouble()
                val id = `in`.readString()
                val imageIds = `in`.createStringArrayList()
                val imageResources: Map<String, List<PCFImageResource>>?
                if (`in`.readInt() == 0) {
                    imageResources = null
                } else {
                    val imageResourcesSize = `in`.readInt()
                    // LinkedHashMap keeps the entries in the order they were written.
                    val  imageResourcesTemp = LinkedHashMap<String, List<PCFImageResource>>(imageResourcesSize)
                    for (i in 0 until  imageResourcesSize) {
                        val key = `in`.readString()
                        val pcfImageResourceSize = `in`.readInt()
                        val pcfImageResourceTemp = ArrayList<PCFImageResource>(pcfImageResourceSize)
                        for (j in 0 until pcfImageResourceSize) {
                            // The !! throws if the parcel held a null element.
                            pcfImageResourceTemp.add(`in`.readParcelable(TorvolioShortProduct::class.java.classLoader)!!)
                        }
                        // A null key would throw here.
                        imageResourcesTemp[key!!] = pcfImageResourceTemp
                    }
                    imageResources = imageResourcesTemp
                }
                val name = `in`.readString()
                val price = `in`.readDouble()
                val wishlistIds = `in`.createStringArrayList()
                val masterId = `in`.readString()

                val minPrice: Double?
                if (`in`.readInt() == 0) {
                    minPrice = null
                } else {
                    val minPriceTemp = `in`.readDouble()
                    minPrice = minPriceTemp

                }

                val maxPrice: Double?
                if (`in`.readInt() == 0) {
                    maxPrice = null
                } else {
                    val maxPriceTemp = `in`.readDouble()
                    maxPrice = maxPriceTemp

                }

                val isSeePriceInBag = `in`.readInt() != 0
                val colorsSize = `in`.readInt()

                val colorsTemp = ArrayList<PCFColor>(colorsSize)
                for (i in 0 until colorsSize) {
                    colorsTemp.add(`in`.readParcelable(TorvolioShortProduct::class.java.classLoader)!!)
                }

                val promotionDescription = `in`.readString()
                val productLabel = `in`.readString()
                val isLaunchProduct = `in`.readInt() != 0
                // The Serializable read back is cast to ZonedDateTime.
                val launchDate = `in`.readSerializable() as ZonedDateTime?

                val isAvailableInStoreOnly: Boolean?

                if (`in`.readInt() == 0) {
                    isAvailableInStoreOnly = null
                } else {
                    // Reached only when the presence flag was nonzero, so the next int holds the
                    // Boolean itself.
                    val isAvailableInStoreOnlyTemp = `in`.readInt() != 0
                    isAvailableInStoreOnly = isAvailableInStoreOnlyTemp

                }
                val isWishListItem: Boolean?
                if (`in`.readInt() == 0) {
                    isWishListItem = null
                } else {
                    val isWishListItemTemp = `in`.readInt() != 0
                    isWishListItem = isWishListItemTemp
                }


                val wishListName = `in`.readString()
                val wishListAction = `in`.readString()
                val recommenderType = `in`.readString()

                val skus: List<PCFSku>?
                if (`in`.readInt() == 0) {
                    skus = null
                } else {
                    val skutSize = `in`.readInt()
                    val skusTemp = ArrayList<PCFSku>(skutSize)
                    for (i in 0 until skutSize) {
                        skusTemp.add(`in`.readParcelable(TorvolioShortProduct::class.java.classLoader)!!)
                    }
                    skus = skusTemp

                }
                val typeOutFit = `in`.readInt() != 0
                val pageIndex = `in`.readInt()
                val index = `in`.readInt()

                val outfit = if(`in`.readInt() == 0){
                    null
                } else {
                    // This consumes exactly the bytes that OutFit.writeToParcel produced, leaving
                    // the stream positioned at socialProof.
                    OutFit.CREATOR.createFromParcel(`in`)
                }
                val socialProof = `in`.readString()

                val socialProofTrendingType = if(`in`.readInt() == 0){
                    null
                 } else {
                    // The !! throws if a presence flag of 1 is followed by a null name.
                    TrendingType.valueOf(`in`.readString()!!)
                }

                val isTopFilterAvailable = `in`.readInt() != 0
                val memberGated = `in`.readInt() != 0

                // Arguments follow constructor order. description, id, imageIds and name are
                // forced non-null, so a parcel holding null for any of them throws here.
                return TorvolioShortProduct(
                    categoryIds,
                    description!!,
                    discountedPrice,
                    id!!,
                    imageIds!!,
                    imageResources,
                    name!!,
                    price,
                    wishlistIds,
                    masterId,
                    minPrice,
                    maxPrice,
                    isSeePriceInBag,
                    colorsTemp,
                    promotionDescription,
                    productLabel,
                    isLaunchProduct,
                    launchDate,
                    isAvailableInStoreOnly,
                    isWishListItem,
                    wishListName,
                    wishListAction,
                    recommenderType,
                    skus,
                    typeOutFit,
                    pageIndex,
                    index,
                    outfit,
                    socialProof,
                    socialProofTrendingType,
                    isTopFilterAvailable,
                    memberGated
                )
            }

            // The framework calls newArray when it unparcels arrays of this type. Each slot starts
            // as null.
            override fun newArray(size: Int): Array<TorvolioShortProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}
