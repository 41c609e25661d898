/*
 * Carries the shop screen's category map, product and navigation lists, toggles and carousels,
 * with @SerializedName mapping the JSON keys categories, promotions and shopMyStore onto its
 * fields, and serves them through the CategoryTree and ShopView interfaces. It also travels
 * through Android Parcels: writeToParcel emits each field in declaration order as a presence int
 * (1 or 0), then for collections a count and the elements, and the private Parcel constructor
 * reads the same sequence back. The two must change together, since a field added, dropped or
 * reordered on one side shifts every later read.
 */
package com.torvolio.android.api.entities.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torvolio.android.pcf.base.models.CategoryTree
import com.torvolio.android.pcf.base.models.ShopView
import com.torvolio.android.pcf.core.models.PCFNavigationItem
import com.torvolio.android.pcf.core.models.PCFProduct

data class TorvolioShopView(
    override val categoryMap: MutableMap<String, TorvolioCategory>?,
    override val featuredProducts: List<PCFProduct>?,
    @SerializedName("categories")
    override val rootCategories: List<TorvolioCategory>?,
    @SerializedName("promotions")
    override val mainNavigation: List<PCFNavigationItem>?,
    @SerializedName("shopMyStore")
    val shopMyStore: List<PCFNavigationItem>?,
    val toggles: TorvolioToggles?,
    val categoryCarousels: List<TorvolioCarouselCategory>?,
    override val secondaryNavigation: List<PCFNavigationItem>?
) : Parcelable, CategoryTree<TorvolioCategory>,
    ShopView<PCFNavigationItem, PCFProduct> {

    /**
     * Builds an empty instance with no toggles; Gson's reflective adapter uses a no-argument
     * constructor when one exists, so JSON keys that are absent keep these empty values instead of
     * null.
     */
    constructor() : this(
        HashMap(),
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList(),
        null,
        emptyList(),
        emptyList()
    )

    // Keys and parcelable elements are read as written, nulls included; the unchecked casts keep them.
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else {
            val n = parcel.readInt()
            // A LinkedHashMap keeps entries in the order they were written, so iteration order
            // survives the round trip; e.g. two entries arrive as 1, 2, then key, category, key,
            // category.
            val m = LinkedHashMap<String?, TorvolioCategory>(n)
            repeat(n) { m[parcel.readString()] = TorvolioCategory.CREATOR.createFromParcel(parcel) }
            m as MutableMap<String, TorvolioCategory>
        },
        if (parcel.readInt() == 0) null
        else {
            val n = parcel.readInt()
            ArrayList<PCFProduct?>(n).apply {
                // Products were written with writeParcelable, which stores the class name, so each
                // is rebuilt by its own creator, found through this class's class loader.
                repeat(n) { add(parcel.readParcelable(TorvolioShopView::class.java.classLoader)) }
            } as List<PCFProduct>
        },
        if (parcel.readInt() == 0) null
        else {
            val n = parcel.readInt()
            // Categories are written without a class name, so they must be read back through
            // TorvolioCategory.CREATOR. A subtype would come back as a plain TorvolioCategory.
            ArrayList<TorvolioCategory>(n).apply { repeat(n) { add(TorvolioCategory.CREATOR.createFromParcel(parcel)) } }
        },
        if (parcel.readInt() == 0) null
        else {
            val n = parcel.readInt()
            ArrayList<PCFNavigationItem?>(n).apply {
                repeat(n) { add(parcel.readParcelable(TorvolioShopView::class.java.classLoader)) }
            } as List<PCFNavigationItem>
        },
        if (parcel.readInt() == 0) null
        else {
            val n = parcel.readInt()
            ArrayList<PCFNavigationItem?>(n).apply {
                repeat(n) { add(parcel.readParcelable(TorvolioShopView::class.java.classLoader)) }
            } as List<PCFNavigationItem>
        },
        if (parcel.readInt() == 0) null else TorvolioToggles.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null
        else {
            val n = parcel.readInt()
            ArrayList<TorvolioCarouselCategory>(n).apply {
                repeat(
                    n
                ) { add(TorvolioCarouselCategory.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null
        else {
            val n = parcel.readInt()
            ArrayList<PCFNavigationItem?>(n).apply {
                repeat(n) { add(parcel.readParcelable(TorvolioShopView::class.java.classLoader)) }
            } as List<PCFNavigationItem>
        }
    )

    override fun describeContents(): Int = 0

    /**
     * Order here is categoryMap, featuredProducts, rootCategories, mainNavigation, shopMyStore,
     * toggles, categoryCarousels, secondaryNavigation, matching the constructor's arguments. A
     * null list writes a single 0, while an empty list writes 1 then 0 and comes back empty, not
     * null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        categoryMap?.let { m ->
            out.writeInt(1)
            out.writeInt(m.size)
            m.forEach { (k, v) ->
                out.writeString(k)
                // Writing the value directly stores no type tag. This must stay paired with the
                // TorvolioCategory.CREATOR read.
                v.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
        featuredProducts?.let { products ->
            out.writeInt(1)
            out.writeInt(products.size)
            products.forEach { out.writeParcelable(it, flags) }
        } ?: out.writeInt(0)
        rootCategories?.let { cats ->
            out.writeInt(1)
            out.writeInt(cats.size)
            cats.forEach { it.writeToParcel(out, flags) }
        } ?: out.writeInt(0)
        mainNavigation?.let { items ->
            out.writeInt(1)
            out.writeInt(items.size)
            items.forEach { out.writeParcelable(it, flags) }
        } ?: out.writeInt(0)
        shopMyStore?.let { items ->
            out.writeInt(1)
            out.writeInt(items.size)
            items.forEach { out.writeParcelable(it, flags) }
        } ?: out.writeInt(0)
        // Toggles is a single object, so only the presence flag precedes its own fields; no count
        // is written.
        toggles?.let { toggles ->
            out.writeInt(1)
            toggles.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        // Carousels, like categories, are written without a type tag and read back only through
        // TorvolioCarouselCategory.CREATOR.
        categoryCarousels?.let { carousels ->
            out.writeInt(1)
            out.writeInt(carousels.size)
            carousels.forEach { it.writeToParcel(out, flags) }
        } ?: out.writeInt(0)
        secondaryNavigation?.let { items ->
            out.writeInt(1)
            out.writeInt(items.size)
            items.forEach { out.writeParcelable(it, flags) }
        } ?: out.writeInt(0)
    }

    /**
     * Android finds this creator through the CREATOR field when unparcelling; newArray only
     * allocates a null-filled array of the given size.
     */
    companion object CREATOR : Parcelable.Creator<TorvolioShopView> {
        override fun createFromParcel(parcel: Parcel): TorvolioShopView {
            return TorvolioShopView(parcel)
        }

        override fun newArray(size: Int): Array<TorvolioShopView?> {
            return arrayOfNulls(size)
        }
    }
}
