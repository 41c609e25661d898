package com.torvolio.android.stylitics;

public final class R {
    public static final class dimen {
        public static final int spacing_small = 2131165488;
        public static final int spacing_medium = 2131165489;
        public static final int outfit_image_size = 2131165856;
        public static final int outfit_card_width = 2131165860;
    }

    public static final class drawable {
        public static final int ic_close = 2131231173;
    }

    public static final class id {
        public static final int pager = 2131362197;
        public static final int closeButton = 2131362593;
        public static final int recycler = 2131362596;
        public static final int loading = 2131362597;
        public static final int card = 2131362663;
        public static final int image = 2131362837;
        public static final int guideline = 2131363039;
    }

    public static final class layout {
        public static final int activity_light_box = 2131558456;
        public static final int item_outfit_collage = 2131558842;
        public static final int page_lightbox = 2131558976;
    }

    public static final class string {
        public static final int add_to_outfit = 2131886164;
        public static final int view_product = 2131886169;
        public static final int outfit_title = 2131887012;
        public static final int shop_now = 2131889593;
        public static final int no_products = 2131889677;
        public static final int flash_message = 2131890106;
    }
}
