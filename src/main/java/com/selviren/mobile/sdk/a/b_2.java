/*
 * Describes a product kind as an immutable triple: a machine label (c_2), a display name (d_2) and
 * an enabled flag. The concrete kinds are nested subclasses. e_2, g and h each expose one shared
 * instance with the flag off, f_2 is PAYMENTS with the flag chosen by the caller, and a_2 and b_3
 * carry nulls. Equality and hashing use all three fields.
 */
package com.selviren.mobile.sdk.a;

public abstract class b_2 {
    private final c_2 a;
    private final boolean c;
    private final d_2 b;

    public static final class a_2 extends b_2 {
        protected a_2() {
            super(null, null, false, null);
        }
    }

    public static final class e_2 extends b_2 {
        public static final b_2.e_2 a = new b_2.e_2();

        private e_2() {
            super(b_2.c_2.OSM, b_2.d_2.OSM, false, null);
        }
    }

    public static final class f_2 extends b_2 {
        public f_2(boolean enabled) {
            super(b_2.c_2.PAYMENTS, b_2.d_2.PAYMENTS, enabled, null);
        }
    }

    public static final class g extends b_2 {
        public static final b_2.g a = new b_2.g();

        private g() {
            super(b_2.c_2.POST_PURCHASE, b_2.d_2.POST_PURCHASE, false, null);
        }
    }

    public static final class h extends b_2 {
        public static final b_2.h a = new b_2.h();

        private h() {
            super(b_2.c_2.STANDALONE_WEBVIEW, b_2.d_2.STANDALONE_WEBVIEW, false, null);
        }
    }

    public static final class b_3 extends b_2 {
        protected b_3() {
            super(null, null, false, null);
        }
    }

    /**
     * toString gives the display name; for example, OSM prints as "OSM SDK".
     */
    public enum d_2 {
        PAYMENTS("Payment SDK"),
        HYBRID("Hybrid SDK"),
        CHECKOUT("Checkout SDK"),
        OSM("OSM SDK"),
        POST_PURCHASE("Post Purchase SDK"),
        STANDALONE_WEBVIEW("Standalone WebView");

        private final String a;

        d_2(String displayName) {
            this.a = displayName;
        }

        public final String a() {
            return this.a;
        }

        @Override
        public String toString() {
            return this.a;
        }
    }

    /**
     * toString gives the label; for example, POST_PURCHASE prints as "postPurchase".
     */
    public enum c_2 {
        PAYMENTS("payments"),
        HYBRID("hybrid"),
        CHECKOUT("checkout"),
        OSM("osm"),
        POST_PURCHASE("postPurchase"),
        STANDALONE_WEBVIEW("webView");

        private final String a;

        c_2(String label) {
            this.a = label;
        }

        public final String a() {
            return this.a;
        }

        @Override
        public String toString() {
            return this.a;
        }
    }

    private b_2(c_2 type, d_2 name, boolean enabled) {
        this.a = type;
        this.b = name;
        this.c = enabled;
    }

    public final c_2 a() {
        return this.a;
    }

    public final d_2 b() {
        return this.b;
    }

    public final boolean c() {
        return this.c;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof b_2) {
            // Passes when o's class is this class or one of its superclasses; the three fields
            // then decide. For example, new f_2(true) equals another new f_2(true) but not new
            // f_2(false). Any other object falls back to identity.
            if (o.getClass().isAssignableFrom(getClass())) {
                b_2 other = (b_2) o;
                // == is enough here because both fields are enums or null.
                return this.a == other.a && this.b == other.b && this.c == other.c;
            }
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 and counts a null field as 0.
        return ((((this.a == null ? 0 : this.a.hashCode()) * 31) + (this.b == null ? 0 : this.b.hashCode())) * 31) + Boolean.hashCode(this.c);
    }

    /**
     * The last argument is ignored and only selects this public constructor.
     */
    public b_2(c_2 type, d_2 name, boolean enabled, kotlin.f.b.g marker) {
        this(type, name, enabled);
    }
}
