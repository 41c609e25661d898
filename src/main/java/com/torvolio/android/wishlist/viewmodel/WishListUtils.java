/*
 * Reads wish list data: it finds a wish list item id by product id and picks an image URL for an
 * item. The image lookup prefers SKU image ids that the item also lists. It falls back to the
 * item's own first image id when there is no SKU or the item lists no image ids.
 */
package com.torvolio.android.wishlist.viewmodel;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.pcf.core.models.PCFImageResource;
import com.torvolio.android.pcf.core.models.PCFSku;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WishListUtils {
    public static final WishListUtils INSTANCE = new WishListUtils();

    private WishListUtils() {
    }

    public static final String findWishListItemId(WishList wishList, String productId) {
        Object found;
        Intrinsics.checkNotNullParameter(wishList, "wishList");
        Intrinsics.checkNotNullParameter(productId, "productId");
        // Linear scan in list order: the first product whose id equals productId wins and later
        // duplicates are ignored, and no match gives null.
        Iterator it = wishList.getProducts().iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual((Object) ((WishListItem) next).getProductId(), (Object) productId)) {
                found = next;
                break;
            }
        }
        WishListItem wishListItem = (WishListItem) found;
        if (wishListItem != null) {
            return wishListItem.getId();
        }
        return null;
    }

    public static final String getImageUrl(WishListItem wishListItem) {
        Object match;
        Intrinsics.checkNotNullParameter(wishListItem, "item");
        PCFSku sku = wishListItem.getSku();
        String url = null;
        // Fallback branch, used when there is no SKU or the item has no image ids; it returns an
        // empty string, never null, when no URL is found.
        if (sku == null || wishListItem.getImageIds().isEmpty()) {
            Map<String, List<PCFImageResource>> imageResources = wishListItem.getImageResources();
            if (imageResources != null) {
                // Uses the item's first image id as the key; when the id list is empty the key is
                // null.
                List<PCFImageResource> resources = imageResources.get(CollectionsKt.firstOrNull(wishListItem.getImageIds()));
                if (resources != null) {
                    PCFImageResource resource = CollectionsKt.firstOrNull(resources);
                    if (resource != null) {
                        url = resource.getUrl();
                    }
                }
            }
            CharSequence charSequence = url;
            return charSequence == null || charSequence.length() == 0 ? "" : url;
        }
        // For each SKU image id, the matching id from the item's own image ids, if any
        Iterable imageIds = sku.getImageIds();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(imageIds, 10));
        Iterator it = imageIds.iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            String imageId = (String) it.next();
            // Inner scan of the item's ids. match stays null when the SKU id is absent, so only
            // shared ids are collected, in SKU order. For example, SKU ids [a, b, c] and item ids
            // [c, b] give [b, c], and b is the id used.
            Iterator itemImageIds = wishListItem.getImageIds().iterator();
            while (true) {
                if (!itemImageIds.hasNext()) {
                    match = null;
                    break;
                }
                match = itemImageIds.next();
                if (Intrinsics.areEqual((Object) imageId, (Object) (String) match)) {
                    break;
                }
            }
            if (match != null) {
                arrayList.add(match);
            }
        }
        // Only the first shared id is looked up.
        String firstImageId = (String) CollectionsKt.firstOrNull((List) arrayList);
        if (firstImageId != null) {
            Map<String, List<PCFImageResource>> resourcesById = wishListItem.getImageResources();
            if (resourcesById != null) {
                List<PCFImageResource> resources = resourcesById.get(firstImageId);
                if (resources != null) {
                    // Takes the resource at index 1, the second entry, so a list with one resource
                    // gives null.
                    PCFImageResource resource = CollectionsKt.getOrNull(resources, 1);
                    if (resource != null) {
                        return resource.getUrl();
                    }
                }
            }
        }
        // A missing step on the SKU path gives null, unlike the empty string returned by the
        // fallback branch.
        return null;
    }
}
