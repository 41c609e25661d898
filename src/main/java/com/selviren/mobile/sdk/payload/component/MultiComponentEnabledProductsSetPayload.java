/*
 * Reports a collection of products as a payload named "component" with a single "products" field.
 * getFields joins the collection into one comma-separated string. Each product passes through the
 * ProductValueSelector singleton, which takes its getValue() text.
 */
package com.selviren.mobile.sdk.payload.component;

import com.selviren.mobile.sdk.api.KlarnaProduct;
import com.selviren.mobile.sdk.payload.Payload;

import java.util.Collection;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MultiComponentEnabledProductsSetPayload implements Payload {

    /**
     * Type, unique identifier of events of this kind
     */
    private final String type = "component";

    /**
     * List of [KlarnaProduct] for which MultiComponent should be enabled
     */
    private final Collection<KlarnaProduct> products;

    public String getName() {
        return this.type;
    }

    public Map<String, String> getFields() {
        // Comma separated product values, no prefix, postfix or limit
        return MapsKt.mutableMapOf(TuplesKt.to("products", CollectionsKt.joinToString(this.products, ",", "", "", -1, "...", ProductValueSelector.INSTANCE)));
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MultiComponentEnabledProductsSetPayload) {
                MultiComponentEnabledProductsSetPayload other = (MultiComponentEnabledProductsSetPayload)o;
                // Delegates to the collection's own equals, so whether order or duplicates count
                // depends on the collection type passed in.
                if (Intrinsics.areEqual(this.products, other.products)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        Collection value = this.products;
        return value != null ? value.hashCode() : 0;
    }

    public String toString() {
        return "MultiComponentEnabledProductsSetPayload(products=" + this.products + ")";
    }

    public MultiComponentEnabledProductsSetPayload(Collection<? extends KlarnaProduct> products) {
        Intrinsics.checkNotNullParameter(products, "products");
        // The cast only narrows the generic type; the caller's collection itself is stored, so
        // later changes to it show up in getFields.
        this.products = (Collection<KlarnaProduct>)products;
    }

    /**
     * Stateless one-argument transform for joinToString, shared through the single INSTANCE.
     */
    static final class ProductValueSelector extends Lambda implements Function1 {
        public static final ProductValueSelector INSTANCE = new ProductValueSelector();

        public final CharSequence selectValue(KlarnaProduct it) {
            // A null element in the collection throws here rather than printing "null".
            Intrinsics.checkNotNullParameter(it, "it");
            return it.getValue();
        }

        @Override
        public Object invoke(Object product) {
            return this.selectValue((KlarnaProduct)product);
        }

        ProductValueSelector() {
            // The 1 passed to Lambda is the function's arity, matching Function1.
            super(1);
        }
    }
}
