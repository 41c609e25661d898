/*
 * Holds one product entry for a home or shop listing (prices, images, colours, wishlist state,
 * outfit, social proof and list position) and makes it passable through an Android Parcel. The
 * constructor properties feed three hand-written paths: equals and hashCode compare and hash every
 * one of them, writeToParcel writes them in a fixed sequence, and CREATOR reads that same sequence
 * back into a new instance. Nullable values other than strings are preceded by an int flag, 0 for
 * null and 1 for present. Any property added or moved must be changed in equals, hashCode,
 * writeToParcel and createFromParcel together, at the same position on both parcel sides.
 */
package com.torvolio.android.api.entities.shop

import android.os.Parcel
import android.os.Parcelable
import com.torvolio.android.api.entities.commerce.OutFit
import com.torvolio.android.api.entities.sitevibes.TrendingType
import com.torvolio.android.pcf.base.models.ShortProduct
import com.torvolio.android.pcf.core.models.PCFColor
import com.torvolio.android.pcf.core.models.PCFImageResource
import java.io.Serializable
import java.util.Objects
import org.threeten.bp.ZonedDateTime

/**
 * The var properties (wishlist state, pageIndex, index, outfit, socialProof and others) take part
 * in equals and hashCode, so changing one after the object is put in a HashSet or used as a
 * HashMap key leaves that entry unreachable by lookup.
 */
data class HomeShortProduct(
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
    val color: List<PCFColor>,
    val promotionDescription: String?,
    val productLabel: String?,
    val isLaunchProduct: Boolean,
    val launchDate: ZonedDateTime?,
    val isAvailableInStoreOnly: Boolean?,
    var isWishListItem: Boolean? = false,
    var wishListName : String? = null,
    var wishListAction : String? = null,
    val recommenderType:String?,
    var typeOutFit: Boolean = false,
    var pageIndex: Int = 0,
    var index: Int = 0,
    var outfit: OutFit?,
    var socialProof:String? = null,
    var socialProofTrendingType: TrendingType?,
    var isTopFilterAvailable:Boolean = false
) : ShortProduct<PCFImageResource>, Parcelable {
    /**
     * Declared in the body, so it is outside the generated copy and toString, outside equals and
     * hashCode, and not parcelled: a copy or a parcel round trip always comes back with 0.0f.
     */
    private var ratings: Float = 0.0f


    fun getRatings() = ratings
    fun setRatings(ratings: Float) {
        this.ratings = ratings
    }

    /**
     * 0 means no special contents such as file descriptors are flagged.
     */
    override fun describeContents() = 0

    /**
     * Checks every constructor property in the same order hashCode combines them; ratings is the
     * only state left out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is HomeShortProduct) return false

        if (categoryIds != other.categoryIds) return false
        if (description != other.description) return false
        // Doubles are compared like boxed values: NaN equals NaN, 0.0 differs from -0.0
        if (java.lang.Double.compare(discountedPrice, other.discountedPrice) != 0) return false
        if (id != other.id) return false
        if (imageIds != other.imageIds) return false
        if (imageResources != other.imageResources) return false
        if (name != other.name) return false
        if (java.lang.Double.compare(price, other.price) != 0) return false
        if (wishlistIds != other.wishlistIds) return false
        if (masterId != other.masterId) return false
        // Objects.equals on the boxed Doubles gives the same NaN and signed-zero rule as the
        // compare above, and two nulls count as equal.
        if (!Objects.equals(minPrice, other.minPrice)) return false
        if (!Objects.equals(maxPrice, other.maxPrice)) return false
        if (isSeePriceInBag != other.isSeePriceInBag) return false
        if (color != other.color) return false
        if (promotionDescription != other.promotionDescription) return false
        if (productLabel != other.productLabel) return false
        if (isLaunchProduct != other.isLaunchProduct) return false
        if (launchDate != other.launchDate) return false
        if (isAvailableInStoreOnly != other.isAvailableInStoreOnly) return false
        if (isWishListItem != other.isWishListItem) return false
        if (wishListName!= other.wishListName) return false
        if (wishListAction!= other.wishListAction) return false
        if (recommenderType != other.recommenderType) return false
        if (typeOutFit != other.typeOutFit) return false
        if (pageIndex != other.pageIndex) return false
        if (index != other.index) return false
        if (outfit != other.outfit) return false
        if (socialProof != other.socialProof) return false
        if (socialProofTrendingType != other.socialProofTrendingType) return false
        if (isTopFilterAvailable != other.isTopFilterAvailable) return false

        return true
    }

    /**
     * Folds each property into a base-31 running total, with 0 for null and 1 or 0 for booleans;
     * for example a null categoryIds followed by description "a" gives 31 * 0 + 97 = 97 after the
     * second step. Double.hashCode works from the same bits as Double.compare, so objects equal
     * under equals always hash alike.
     */
    override fun hashCode(): Int {
        var result = (categoryIds?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + discountedPrice.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + imageIds.hashCode()
        result = 31 * result + (imageResources?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + (wishlistIds?.hashCode() ?: 0)
        result = 31 * result + (masterId?.hashCode() ?: 0)
        result = 31 * result + (minPrice?.hashCode() ?: 0)
        result = 31 * result + (maxPrice?.hashCode() ?: 0)
        result = 31 * result + (if (isSeePriceInBag) 1 else 0)
        result = 31 * result + color.hashCode()
        result = 31 * result + (promotionDescription?.hashCode() ?: 0)
        result = 31 * result + (productLabel?.hashCode() ?: 0)
        result = 31 * result + (if (isLaunchProduct) 1 else 0)
        result = 31 * result + (launchDate?.hashCode() ?: 0)
        result = 31 * result + (isAvailableInStoreOnly?.hashCode() ?: 0)
        result = 31 * result + (isWishListItem?.hashCode() ?: 0)
        result = 31 * result + (wishListName?.hashCode() ?: 0)
        result = 31 * result + (wishListAction?.hashCode() ?: 0)
        result = 31 * result + (recommenderType?.hashCode() ?: 0)
        result = 31 * result + (if (typeOutFit) 1 else 0)
        result = 31 * result + (pageIndex.hashCode())
        result = 31 * result + (index.hashCode())
        result = 31 * result + (outfit?.hashCode() ?: 0)
        result = 31 * result + (socialProof?.hashCode() ?: 0)
        result = 31 * result + (socialProofTrendingType?.hashCode() ?: 0)
        result = 31 * result + (if (isTopFilterAvailable) 1 else 0)
        return result
    }

    /**
     * Writes the properties in exactly the order createFromParcel reads them. Strings and string
     * lists carry their own null marker in Parcel, so they need no extra flag.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) = dest.run {
        writeStringList(categoryIds)
        writeString(description)
        writeDouble(discountedPrice)
        writeString(id)
        writeStringList(imageIds)

        // Layout is flag, entry count, then per entry the key, list size and each resource;
        // {"main": [a, b]} becomes 1, 1, "main", 2, a, b.
        if (imageResources == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(imageResources.size)
            imageResources.forEach { (k, v) ->
                writeString(k)
                writeInt(v.size)
                v.forEach { writeParcelable(it, flags) }
            }
        }
        writeString(name)
        writeDouble(price)
        writeStringList(wishlistIds)
        writeString(masterId)

        // Price flags let a null minPrice or maxPrice survive the trip instead of turning into
        // 0.0.
        if (minPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(minPrice)
        }
        if (maxPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(maxPrice)
        }

        writeInt(if (isSeePriceInBag) 1 else 0)
        // color is non-null, so only its size is written before the items, with no presence flag.
        writeInt(color.size)
        color.forEach { writeParcelable(it, flags) }
        writeString(promotionDescription)
        writeString(productLabel)
        writeInt(if (isLaunchProduct) 1 else 0)
        // Written through Java serialization, which relies on the ZonedDateTime value being
        // Serializable; null is written as a null serializable and read back as null.
        writeSerializable(launchDate as Serializable?)

        // A nullable Boolean takes two ints: null is 0, false is 1 then 0, true is 1 then 1.
        if (isAvailableInStoreOnly == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isAvailableInStoreOnly) 1 else 0)
        }
        if (isWishListItem == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // isWishListItem is a var, so Kotlin cannot smart-cast it after the null check;
            // comparing with true gives the plain Boolean needed.
            writeInt(if (isWishListItem  == true) 1 else 0)
        }
        writeString(wishListName)
        writeString(wishListAction)
        writeString(recommenderType)
        writeInt(if (typeOutFit) 1 else 0)
        writeInt(pageIndex)
        writeInt(index)
        if (outfit == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The outfit is written inline through its own writeToParcel, with no class name, so
            // the reader must call OutFit.CREATOR directly rather than readParcelable.
            outfit!!.writeToParcel(this, flags)
        }
        writeString(socialProof)
        if (socialProofTrendingType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The enum goes in by constant name; a name missing when read makes valueOf throw
            // IllegalArgumentException.
            writeString(socialProofTrendingType!!.name)
        }

        // Last value written, and it must stay last on the read side as well.
        writeInt(if (isTopFilterAvailable) 1 else 0)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: android.os.Parcelable.Creator<com.torvolio.android.api.entities.shop.HomeShortProduct> =
                object : android.os.Parcelable.Creator<com.torvolio.android.api.entities.shop.HomeShortProduct> {
                    // Map keys and list entries are read as they come, nulls included
                    @Suppress("UNCHECKED_CAST")
                    override fun createFromParcel(parcel: android.os.Parcel) = parcel.run {
                        // Kotlin evaluates named arguments in the order they are written here, and
                        // each read call consumes the next parcel value, so this argument order is
                        // the read order and must mirror writeToParcel.
                        com.torvolio.android.api.entities.shop.HomeShortProduct(
                                categoryIds = createStringArrayList(),
                                description = readString()!!,
                                discountedPrice = readDouble(),
                                id = readString()!!,
                                imageIds = createStringArrayList()!!,
                                imageResources = if (readInt() == 0) null else {
                                    val entryCount = readInt()
                                    // LinkedHashMap keeps the keys in the order they were written,
                                    // and entryCount only sizes it up front.
                                    LinkedHashMap<String?, List<PCFImageResource?>>(entryCount).apply {
                                        repeat(entryCount) {
                                            val k = readString()
                                            val size = readInt()
                                            val v = ArrayList<PCFImageResource?>(size).apply {
                                                // Each resource is rebuilt by readParcelable using
                                                // this class's class loader to resolve the stored
                                                // class name.
                                                repeat(size) { add(readParcelable(HomeShortProduct::class.java.classLoader)) }
                                            }
                                            put(k, v)
                                        }
                                    } as Map<String, List<PCFImageResource>>
                                },
                                name = readString()!!,
                                price = readDouble(),
                                wishlistIds = createStringArrayList(),
                                masterId = readString(),
                                minPrice = if (readInt() == 0) null else readDouble(),
                                maxPrice = if (readInt() == 0) null else readDouble(),
                                isSeePriceInBag = readInt() != 0,
                                color = run {
                                    // Reads the count written by writeToParcel, then exactly that
                                    // many colours.
                                    val colorCount = readInt()
                                    ArrayList<PCFColor?>(colorCount).apply {
                                        repeat(colorCount) { add(readParcelable(HomeShortProduct::class.java.classLoader)) }
                                    } as List<PCFColor>
                                },
                                promotionDescription = readString(),
                                productLabel = readString(),
                                isLaunchProduct = readInt() != 0,
                                launchDate = readSerializable() as ZonedDateTime?,
                                isAvailableInStoreOnly = when (readInt()) {
                                    // Flag 0 means null and no value follows; any other flag is
                                    // followed by the value int.
                                    0 -> null
                                    else -> readInt() != 0
                                },
                                isWishListItem = when (readInt()) {
                                    0 -> null
                                    else -> readInt() != 0
                                },
                                wishListName = readString(),
                                wishListAction = readString(),
                                recommenderType = readString(),
                                typeOutFit = readInt() != 0,
                                pageIndex = readInt(),
                                index = readInt(),
                                outfit = when (readInt()) {
                                    0 -> null
                                    else -> OutFit.CREATOR.createFromParcel(this)
                                },
                                socialProof = readString(),
                                socialProofTrendingType = when (readInt()) {
                                    0 -> null
                                    else -> TrendingType.valueOf(readString()!!)
                                },
                                isTopFilterAvailable = readInt() != 0

                        )
                    }

                    // Returns an array of the requested size filled with nulls, as the
                    // Parcelable.Creator contract expects.
                    override fun newArray(size: Int) = arrayOfNulls<com.torvolio.android.api.entities.shop.HomeShortProduct>(size)
                }
    }
}
