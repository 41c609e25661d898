package com.torvolio.android.shopsimilar;

/**
 * Resource ids of the shop-similar screens, grouped by type.
 */
public final class ColorResources {
    public static final class ColorIds {
        public static final int overlay = R.color.overlay;
        public static final int unselected = R.color.unselected;
    }

    public static final class LayoutIds {
        public static final int activityShopSimilar = R.layout.activity_shop_similar;
        public static final int controllerFilters = R.layout.controller_filters;
        public static final int controllerShopSimilar = R.layout.shop_similar_detail;
        public static final int shopSimilarLayout = R.layout.controller_filters;
        public static final int includeShopSimilarProgress = R.layout.include_shop_similar_progress;
        public static final int include_shop_similar_progress = includeShopSimilarProgress;
        public static final int itemFilterSelection = R.layout.item_filter_selection;
        public static final int itemFilterValue = R.layout.item_filter_value;
        public static final int item_filter_value = R.layout.item_filter_selection;
        public static final int itemFiltersContainer = R.layout.item_filters_container;
        public static final int itemSimilarProduct = R.layout.item_similar_product;
        public static final int item_filter_toggle = R.layout.item_filter_value;
    }

    public static final class ShopSimilarIds {
        public static final int button = R.id.button;
        public static final int content = R.id.content;
        public static final int divider = R.id.divider;
        public static final int end_guideline = R.id.end_guideline;
        public static final int image_view = R.id.image_view;
        public static final int left_icon = R.id.left_icon;
        public static final int right_icon = R.id.right_icon;
        public static final int start_guideline = R.id.start_guideline;
        public static final int subtitle = R.id.subtitle;
        public static final int subtitle_text = R.id.subtitle_text;
        public static final int thumbnail = R.id.thumbnail;
        public static final int title = R.id.title;
    }

    public static final class ShopSimilarItemType {
        public static final int ITEM_OFFSET = R.dimen.shopSimilarItemOffset;
    }

    public static final class ProductImageTransforms {
        public static final int transform = R.drawable.placeholder_image;
    }

    public static final class Transitions {
        public static final int enterAnim = android.R.anim.fade_in;
        public static final int exitAnim = android.R.anim.fade_out;
        public static final int popEnterAnim = android.R.anim.fade_in;
        public static final int popExitAnim = android.R.anim.fade_out;
    }
}
