/*
 * Adds argument handling to the added-to-bag dialog. Its Builder packs the image URL, name, size
 * and bag type into the fragment's arguments bundle, and onCreate copies them back into the
 * parent's public fields before the parent's own onCreate runs. It also keeps the root view for id
 * lookups and notifies registered view listeners once the view has been created.
 */
package com.torvolio.android.product.b;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.android.base.utils.BagType;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class AddedToBagFragmentInjected extends AddedToBagFragment implements HasViews {

    /**
     * Installed as the current notifier only for the length of onCreate; the previous notifier is
     * restored afterwards.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedByType = new HashMap<>();

    private View rootView;

    @Override
    public void onCreate(Bundle bundle) {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injectionHelper);

        // The arguments must be copied before super.onCreate so that the parent sees its fields
        // already set.
        inject(bundle);

        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    @Nullable
    public <T extends View> T internalFindViewById(int i) {
        // Returns null before onCreateView has run and after onDestroyView.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(i);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that lookups stop once the view hierarchy is destroyed.
        rootView = null;
    }

    private void inject(Bundle bundle) {
        injectFragmentArguments();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are notified only after the parent has bound its product details and click
        // handlers.
        injectionHelper.notifyViewChanged(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings({"ConstantConditions", "hiding"})
    private void injectFragmentArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Each key must match the Builder's spelling. A missing key leaves its field
            // unchanged, and with no arguments at all, all four fields stay null.
            if (args.containsKey("productImageUrl")) {
                productImageUrl = args.getString("productImageUrl");
            }
            if (args.containsKey("productName")) {
                productName = args.getString("productName");
            }
            if (args.containsKey("productSize")) {
                productSize = args.getString("productSize");
            }
            if (args.containsKey("bagType")) {
                // Stored with putSerializable by setBagType, so the cast matches what the Builder
                // wrote.
                bagType = (BagType) args.getSerializable("bagType");
            }
        }
    }

    public static class Builder extends FragmentBuilder<Builder, AddedToBagFragment> {

        public Builder setProductImageUrl(@NonNull String productImageUrl) {
            args.putString("productImageUrl", productImageUrl);
            return this;
        }

        public Builder setProductName(@NonNull String productName) {
            args.putString("productName", productName);
            return this;
        }

        public Builder setProductSize(@NonNull String productSize) {
            args.putString("productSize", productSize);
            return this;
        }

        public Builder setBagType(@NonNull BagType bagType) {
            args.putSerializable("bagType", bagType);
            return this;
        }

        public AddedToBagFragment build() {
            // Builds this subclass rather than the parent, so that the argument copying in
            // onCreate runs.
            AddedToBagFragmentInjected fragment = new AddedToBagFragmentInjected();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
