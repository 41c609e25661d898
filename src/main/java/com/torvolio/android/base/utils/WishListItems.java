/*
 * Holds WishListItemData, an immutable value that pairs a product id with a wish-listed flag. Its
 * equality, hashing and text form all use both fields.
 */
package com.torvolio.android.base.utils;

public final class WishListItems {

    public static final class WishListItemData {
        private final String productId;
        private final boolean isWishListed;

        public WishListItemData(String productId, boolean isWishListed) {
            // A null productId throws here, so the methods below can rely on it being non-null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productId, "productId");
            this.productId = productId;
            this.isWishListed = isWishListed;
        }

        public final String getProductId() {
            return this.productId;
        }

        public final boolean isWishListed() {
            return this.isWishListed;
        }

        /**
         * Items are equal only when both the product id and the flag match, so the same product
         * with different flags compares unequal.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof WishListItemData) {
                    WishListItemData data = (WishListItemData) other;
                    if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.productId, (Object) data.productId)) {
                        return this.isWishListed == data.isWishListed;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            // Example: id "p1" with the flag set hashes to "p1".hashCode() * 31 + 1, one more than
            // the unset variant, which stays consistent with equals.
            return this.productId.hashCode() * 31 + (this.isWishListed ? 1 : 0);
        }

        public String toString() {
            return "WishListItemData(productId=" + this.productId + ", isWishListed=" + this.isWishListed + ')';
        }
    }
}
