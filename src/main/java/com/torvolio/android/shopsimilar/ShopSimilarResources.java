package com.torvolio.android.shopsimilar;

/**
 * Resource ids of the shop-similar filter rows and product tiles, grouped by type.
 */
public final class ShopSimilarResources {
    public static final class Ids {
        public static final int brandContainer = R.id.brand_container;
        public static final int divider = R.id.divider;
        public static final int filterImage = R.id.filter_image;
        public static final int productImage = R.id.product_image;
        public static final int recyclerView = R.id.recycler_view;
        public static final int sizeContainer = R.id.size_container;
    }

    public static final class Layouts {
        public static final int productImage = R.layout.item_similar_product;
        public static final int shopSimilarFilter = R.layout.item_filters_container;
    }
}
