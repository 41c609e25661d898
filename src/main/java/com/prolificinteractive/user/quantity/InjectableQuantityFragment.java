/*
 * Concrete QuantityFragment that reads its arguments, restores saved quantities, runs injection
 * and keeps the root view for view lookups. onCreate swaps in its own view-change notifier and
 * runs setup (arguments, then saved quantities, then injection) before the parent's onCreate. It
 * puts the previous notifier back afterwards. onViewCreated then tells that notifier the view
 * exists. The nested Builder writes the "current" and "max" argument keys that readArguments reads
 * back, so the two must use the same keys.
 */
package com.prolificinteractive.user.quantity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class InjectableQuantityFragment extends QuantityFragment
        implements HasViews {
    private View rootView;
    private final OnViewChangedNotifier injectorHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedObjects = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle unusedSavedInstanceState) {
        // The notifier is swapped in only for setup and super.onCreate, and the previous one is
        // restored afterwards, so the global replacement stays limited to this call.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injectorHelper);
        // setup runs before super.onCreate, so arguments, restored quantities and injected fields
        // are in place before the base class does its own creation work.
        setup(unusedSavedInstanceState);
        super.onCreate(unusedSavedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null between onDestroyView and the next onCreateView, when no root view is held.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater,
                             ViewGroup paramViewGroup,
                             Bundle paramBundle) {
        rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view hierarchy be garbage-collected while the
        // fragment instance lives on.
        rootView = null;
    }

    private void setup(Bundle savedInstanceState) {
        readArguments();
        // Quantities are restored before onViewCreated, where a non-empty list keeps
        // QuantityFragment from rebuilding 1 to max.
        restoreQuantities(savedInstanceState);
        setupDependencies();
    }

    @Override
    public void onViewCreated(View paramView, Bundle paramBundle) {
        super.onViewCreated(paramView, paramBundle);
        injectorHelper.notifyViewChanged(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("current")) {
                // A missing key leaves the field as it was, which is 0 on a fresh instance.
                currentQuantity = args.getInt("current");
            }
            if (args.containsKey("max")) {
                maxQuantity = args.getInt("max");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same "quantities" key that restoreQuantities reads back.
        outState.putIntegerArrayList("quantities", quantities);
    }

    private void restoreQuantities(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        // Replaces the default list with the one saved by onSaveInstanceState.
        quantities = savedInstanceState.getIntegerArrayList("quantities");
    }

    public static class Builder
            extends FragmentBuilder<Builder, QuantityFragment> {

        public QuantityFragment build() {
            // The arguments are attached before the fragment is returned, so readArguments finds
            // them in onCreate.
            InjectableQuantityFragment _fragment = new InjectableQuantityFragment();
            _fragment.setArguments(args);
            return _fragment;
        }

        public Builder currentQuantity(int currentQuantity) {
            args.putInt("current", currentQuantity);
            return this;
        }

        public Builder maxQuantity(int maxQuantity) {
            args.putInt("max", maxQuantity);
            return this;
        }
    }
}
