/*
 * Helpers over product and cart request data. They find a product's SKU by colour id or by size,
 * and join lists of AddToCartItem or AddToBopisCartItem into a comma-separated SKU id string.
 * Other helpers read request-wide values from the first item of such a list or stamp list
 * positions onto short products. Each method is a standalone static function that takes its
 * receiver as the first parameter, and the "<this>" null checks throw before any work when that
 * receiver is null. No state is shared between calls, but withProductIndices changes the product
 * objects it is given.
 */
package com.torvolio.android.api.utils;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.requests.AddToBopisCartItem;
import com.torvolio.android.api.entities.requests.AddToCartItem;
import com.torvolio.android.pcf.base.models.Color;
import com.torvolio.android.pcf.base.models.Product;
import com.torvolio.android.pcf.base.models.Sku;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProductCartUtilsKt {
    /**
     * Returns the image ids of the first SKU whose colour id equals the given colour's id. It
     * falls back to the product's own image ids when the product has no SKU list, no SKU matches,
     * or the matching SKU's ids are null. Intrinsics.areEqual is null-safe, so a SKU without a
     * colour matches a colour whose id is null.
     */
    public static final List<String> findImageIdsByColor(Product<?, ?, ?, ?> product, Color<?> color) {
        List<String> imageIds;
        Intrinsics.checkNotNullParameter(product, "<this>");
        Intrinsics.checkNotNullParameter(color, "color");
        List<?> skus = product.getSkus();
        if (skus == null) {
            imageIds = null;
        } else {
            Iterator<?> iterator = skus.iterator();
            Object matchingSku;
            while (true) {
                if (!iterator.hasNext()) {
                    matchingSku = null;
                    break;
                }
                matchingSku = iterator.next();
                Color skuColor = ((Sku) matchingSku).getColor();
                if (Intrinsics.areEqual((Object) (skuColor == null ? null : skuColor.getId()), color.getId())) {
                    break;
                }
            }
            Sku sku = (Sku) matchingSku;
            imageIds = sku == null ? null : sku.getImageIds();
        }
        return imageIds == null ? product.getImageIds() : imageIds;
    }

    /**
     * Returns the first SKU whose size equals the argument exactly, since ignoreCase is false and
     * "m" does not match "M". Returns null when the product has no SKU list or nothing matches.
     */
    public static final Sku<?> findSkuBySize(Product<?, ?, ?, ?> product, String size) {
        Intrinsics.checkNotNullParameter(product, "<this>");
        Intrinsics.checkNotNullParameter(size, "size");
        List<?> skus = product.getSkus();
        Object next = null;
        if (skus == null) {
            return null;
        }
        Iterator<?> it = skus.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object candidate = it.next();
            if (StringsKt.equals(((Sku) candidate).getSize(), size, false)) {
                next = candidate;
                break;
            }
        }
        return (Sku<?>) next;
    }

    /**
     * Maps each item to its SKU id and joins the ids with commas, with no prefix, no suffix and no
     * limit (-1). SKUs with ids 12 and 34 give "12,34", and an empty list gives an empty string.
     */
    public static final String joinCartSkuIds(List<AddToCartItem> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Iterable<AddToCartItem> iterable = list;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((AddToCartItem) it.next()).getSku().getId());
        }
        return CollectionsKt.joinToString((List) arrayList, ",", "", "", -1, "...", null);
    }

    /**
     * Same mapping and join as joinCartSkuIds, applied to AddToBopisCartItem lists.
     */
    public static final String joinBopisSkuIds(List<AddToBopisCartItem> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Iterable<AddToBopisCartItem> iterable = list;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((AddToBopisCartItem) it.next()).getSku().getId());
        }
        return CollectionsKt.joinToString((List) arrayList, ",", "", "", -1, "...", null);
    }

    /**
     * Only the first item's origin is read and later items are ignored. An empty list yields null.
     */
    public static final String getCartAddOrigin(List<AddToCartItem> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        AddToCartItem addToCartItem = CollectionsKt.firstOrNull(list);
        if (addToCartItem == null) {
            return null;
        }
        return addToCartItem.getAddOrigin();
    }

    /**
     * Same first-item rule as getCartAddOrigin. The boxed Boolean lets an empty list return null
     * rather than false.
     */
    public static final Boolean getCartTrackOlapic(List<AddToCartItem> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        AddToCartItem addToCartItem = CollectionsKt.firstOrNull(list);
        if (addToCartItem == null) {
            return null;
        }
        return addToCartItem.getTrackOlapic();
    }

    /**
     * First-item rule for AddToBopisCartItem lists; an empty list yields null.
     */
    public static final String getBopisAddOrigin(List<AddToBopisCartItem> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        AddToBopisCartItem addToBopisCartItem = CollectionsKt.firstOrNull(list);
        if (addToBopisCartItem == null) {
            return null;
        }
        return addToBopisCartItem.getAddOrigin();
    }

    /**
     * First-item rule for AddToBopisCartItem lists; an empty list yields null rather than false.
     */
    public static final Boolean getBopisTrackOlapic(List<AddToBopisCartItem> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        AddToBopisCartItem addToBopisCartItem = CollectionsKt.firstOrNull(list);
        if (addToBopisCartItem == null) {
            return null;
        }
        return addToBopisCartItem.getTrackOlapic();
    }

    /**
     * Sets each product's index to its 1-based position plus offset and returns a new list holding
     * the same, now changed, objects. With offset 20 the first three products get 21, 22 and 23,
     * so numbering continues after 20 earlier items.
     */
    public static final List<TorvolioShortProduct> withProductIndices(List<TorvolioShortProduct> list, int offset) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Iterable<TorvolioShortProduct> iterable = list;
        Collection<TorvolioShortProduct> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (TorvolioShortProduct torvolioShortProduct : iterable) {
            torvolioShortProduct.setIndex(index + offset + 1);
            arrayList.add(torvolioShortProduct);
            index++;
        }
        return (List) arrayList;
    }
}
