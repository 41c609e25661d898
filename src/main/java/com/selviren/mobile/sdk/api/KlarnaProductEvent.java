package com.selviren.mobile.sdk.api;

import org.jetbrains.annotations.NotNull;

import java.util.Map;
import java.util.Set;

import kotlin.f.b.l;

/**
 * Product event with its action, the products involved and its parameters.
 *
 * @property action String with the name of the event that was generated.
 * @property product Set of [KlarnaProduct] involved in the action.
 * @property params Map containing the data associated with the generated event.
 */
public final class KlarnaProductEvent {
    private final String action;
    private final Set<KlarnaProduct> product;
    private final Map<String, Object> params;

    @NotNull
    public final String getAction() {
        return this.action;
    }

    @NotNull
    public final Set<KlarnaProduct> getProduct() {
        return this.product;
    }

    @NotNull
    public final Map<String, Object> getParams() {
        return this.params;
    }

    public KlarnaProductEvent(@NotNull String action, @NotNull Set<? extends KlarnaProduct> product, @NotNull Map<String, ? extends Object> params) {
        l.d(action, "action");
        l.d(product, "product");
        l.d(params, "params");
        this.action = action;
        // The caller's set and map are stored as given, so later changes to them show through the
        // getters and alter equals and hashCode.
        this.product = (Set) product;
        this.params = (Map) params;
    }

    /**
     * Equal only when action, product set and params all match.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof KlarnaProductEvent) {
                KlarnaProductEvent event = (KlarnaProductEvent) other;
                if (l.a(this.action, event.action) && l.a(this.product, event.product) && l.a(this.params, event.params)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String action = this.action;
        // Hash is (h(action)*31 + h(product))*31 + h(params), with null fields counting as 0.
        int result = (action != null ? action.hashCode() : 0) * 31;
        Set product = this.product;
        int result2 = (result + (product != null ? product.hashCode() : 0)) * 31;
        Map<String, Object> params = this.params;
        return result2 + (params != null ? params.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "KlarnaProductEvent(action=" + this.action + ", product=" + this.product + ", params=" + this.params + ")";
    }
}
