package com.torvolio.android.checkout.sheet;

import android.os.Bundle;
import android.view.View;

import com.torvolio.android.api.entities.product.TorvolioProduct;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Builds and wires the fragment; product comes from the arguments bundle under the key that
 * Builder.withProduct writes.
 */
public final class ProductCheckoutFragment extends CheckoutSheetFragment implements HasViews {
    private final OnViewChangedNotifier lifecycleDelegate = new OnViewChangedNotifier();
    private View rootView;
    private final Map<Class<?>, Object> viewCache = new HashMap<>();

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // Our notifier is active while the superclass initialises, then the previous one is restored
        OnViewChangedNotifier previousDelegate = OnViewChangedNotifier.replaceNotifier(lifecycleDelegate);
        // The product argument is read and afterInject runs before super.onCreate, so the
        // superclass sees product already set.
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousDelegate);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups before onCreateView or after onDestroyView return null instead of throwing.
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(id);
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container,
            android.os.Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed hierarchy is not held and later lookups return null.
        rootView = null;
    }

    private void inject(android.os.Bundle bundle) {
        registerCheckoutListener();
        afterInject();
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super.onViewCreated, so the superclass has finished its own setup before
        // notified listeners run.
        lifecycleDelegate.notifyViewChanged(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void registerCheckoutListener() {
        Bundle bundle = getArguments();
        // With no arguments or no "product" key, the product field is left unchanged.
        if (bundle != null && bundle.containsKey("product")) {
            this.product = bundle.getParcelable("product");
        }
    }

    public static class Builder extends FragmentBuilder<Builder, CheckoutSheetFragment> {
        @Override
        public CheckoutSheetFragment build() {
            // The builder's arguments, including any product, become the fragment's arguments.
            ProductCheckoutFragment fragment = new ProductCheckoutFragment();
            fragment.setArguments(this.args);
            return fragment;
        }

        public Builder withProduct(TorvolioProduct product) {
            // The key must match the one registerCheckoutListener reads, or the product is never
            // loaded.
            this.args.putParcelable("product", product);
            return this;
        }
    }
}
