/*
 * Subclass of the attributes dialog that stores its product and color id in the fragment's
 * arguments Bundle and copies them into the parent's fields before the parent's onCreate runs. The
 * Builder writes the "product" and "colorId" keys, build() attaches them to a new instance, and
 * readArguments reads the same keys back. It also keeps the root view returned by onCreateView, so
 * lookups by id work until onDestroyView clears it. Once the view is created, it fires the
 * view-changed notifier.
 */
package com.prolificinteractive.user.product.attributes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvolio.android.api.entities.product.TorvolioProduct;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class ProductAttributesArgsFragment extends ProductAttributesFragment implements HasViews {
    private View rootView;

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> instanceCache = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier while the arguments are read and the parent's onCreate
        // runs, then puts the previous notifier back, so the global notifier is unchanged once
        // onCreate returns.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because rootView is only set
        // between those two calls.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment no longer holds or searches a view hierarchy that has been
        // destroyed.
        rootView = null;
    }

    private void injectDependencies(Bundle savedInstanceState) {
        readArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, so listeners see the parent's finished view
        // setup.
        injector.notifyViewChanged(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void readArguments() {
        Bundle args = getArguments();
        // A missing Bundle or key leaves that field at whatever value it already had.
        if (args != null) {
            if (args.containsKey("product")) {
                product = args.getParcelable("product");
            }
            if (args.containsKey("colorId")) {
                colorId = args.getString("colorId");
            }
        }
    }

    public static class Builder extends FragmentBuilder<Builder, ProductAttributesFragment> {
        @Override
        public ProductAttributesFragment build() {
            ProductAttributesArgsFragment fragment = new ProductAttributesArgsFragment();
            // args is the Bundle filled by the inherited builder, so the keys written by the
            // with-methods must match the ones readArguments looks for.
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * @param torvolioProduct Type: com.torvolio.android.api.entities.product.TorvolioProduct
         */
        public Builder withProduct(TorvolioProduct torvolioProduct) {
            args.putParcelable("product", torvolioProduct);
            return this;
        }

        /**
         * @param colorId Type: java.lang.String
         */
        public Builder withColorId(String colorId) {
            args.putString("colorId", colorId);
            return this;
        }
    }
}
