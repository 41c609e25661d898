/*
 * Gives the carousel code short names for the layout, view and drawable ids it uses. The layout
 * and view ids alias R, while the drawable ids are fixed integers.
 */
package com.torvolio.android.carousel;

public final class ResourceIds {

    public static final class Layout {
        public static final int activityCarousel = R.layout.activity_carousel;
        public static final int itemImage = R.layout.item_image;
    }

    public static final class Id {
        public static final int pagerIndicator = R.id.pagerIndicator;
        public static final int viewPager = R.id.viewPager;
    }

    public static final class Drawable {
        public static final int navigationIcon = 2131231190;
        public static final int placeholderImage = 2131231339;
    }
}
