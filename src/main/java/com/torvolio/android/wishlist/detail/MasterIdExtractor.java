/*
 * A one-argument Kotlin function object that maps a WishListItem to its master id as a
 * CharSequence. The shared INSTANCE is the transform used when wish-list items are joined into a
 * comma-separated id list.
 */
package com.torvolio.android.wishlist.detail;

import com.torvolio.android.api.entities.wishlist.WishListItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MasterIdExtractor extends Lambda implements Function1 {
    public static final MasterIdExtractor INSTANCE = new MasterIdExtractor();

    public final CharSequence toMasterId(WishListItem it) {
        return (CharSequence)it.getMasterId();
    }

    @Override
    public Object invoke(Object item) {
        return toMasterId((WishListItem) item);
    }

    MasterIdExtractor() {
        super(1);
    }
}
