/*
 * Integer resource ids grouped by kind. The Layout values are the keys of the DataBinderMapperImpl
 * lookup, and the Id values key the bindings' viewsWithIds tables. As static final int literals
 * they are compile-time constants inlined into the classes that use them, so changing one means
 * recompiling those users.
 */
package com.torvolio.android.info;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class ResourceIds {


    public static final class Drawable {
        public static final int icon = 2131231190;
    }

    public static final class Id {
        public static final int imageView = 2131362524;
        public static final int webView = 2131363473;
    }

    public static final class Layout {
        public static final int activityLightningPaymentInfo = 2131558458;
        public static final int controllerMoreInfo = 2131558560;
        public static final int controllerRopisInfo = 2131558571;
    }

    public static final class StringRes {
        public static final int title = 2131890252;
    }
}
