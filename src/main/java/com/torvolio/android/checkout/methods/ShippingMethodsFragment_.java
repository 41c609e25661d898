package com.torvolio.android.checkout.methods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds AndroidAnnotations wiring to the shipping fragment. onCreate copies the requestCode
 * argument into flowType and runs initViews before the base onCreate. The inflated root view is
 * kept for view lookups, and the view-change notifier is signalled once the base onViewCreated
 * finishes. FragmentBuilder packs the request code into the arguments of a new instance.
 */
public final class ShippingMethodsFragment_ extends ShippingMethodsFragment implements org.androidannotations.api.view.HasViews {

    private View rootView;
    private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedObjects = new HashMap();

    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        // Arguments are read before injection and before the base onCreate, so flowType is set by
        // the time onViewCreated branches on it.
        this.init(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, when no root view is held.
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        return this.rootView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // lives on.
        this.rootView = null;
    }

    private void init(Bundle savedInstanceState) {
        this.injectFragmentArguments();
        this.initViews();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewInjector.notifyViewChanged(this);
    }

    public static FragmentBuilder builder() {
        return new FragmentBuilder();
    }

    private void injectFragmentArguments() {
        Bundle args = this.getArguments();
        // Without the argument flowType stays 0, which matches neither special flow and is handled
        // as the regular flow.
        if (args != null && args.containsKey("requestCode")) {
            this.flowType = args.getInt("requestCode");
        }

    }

    public static class FragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<FragmentBuilder, ShippingMethodsFragment> {

        public ShippingMethodsFragment build() {
            ShippingMethodsFragment_ fragment = new ShippingMethodsFragment_();
            fragment.setArguments(this.args);
            return fragment;
        }

        public FragmentBuilder withRequestCode(int requestCode) {
            this.args.putInt("requestCode", requestCode);
            return this;
        }
    }
}
