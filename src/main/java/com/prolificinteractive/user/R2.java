package com.prolificinteractive.user;

/**
 * Layout ids of this module that other modules' bindings include.
 */
public final class R2 {
    public static final class Layouts {
        public static final int includePrice = R.layout.include_price;
    }

    public static final class LayoutIds {
        public static final int include_price = R.layout.include_price;
    }
}
