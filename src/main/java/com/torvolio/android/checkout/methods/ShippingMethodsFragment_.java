package com.torvolio.android.checkout.methods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills flowType from arguments and runs injection before the base onCreate. Keeps the root view
 * for id lookups.
 */
public final class ShippingMethodsFragment_ extends ShippingMethodsFragment implements org.a.a.b.a_2 {

    private View rootView;
    private final org.a.a.b.c_2 viewInjector = new org.a.a.b.c_2();
    private final Map<Class<?>, Object> injectedObjects = new HashMap();

    /**
     * Arguments and injection come first so that super.onCreate, and later onViewCreated, see
     * flowType and the injected fields.
     */
    public void onCreate(Bundle savedInstanceState) {
        org.a.a.b.c_2 previousInjector = org.a.a.b.c_2.a(this.viewInjector);
        this.init(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.b.c_2.a(previousInjector);
    }

    /**
     * Returns null before onCreateView and after onDestroyView.
     */
    public <T extends View> T a(int id) {
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        return this.rootView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
    }

    private void init(Bundle savedInstanceState) {
        this.injectFragmentArguments();
        this.initViews();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base sets up bindings first; viewInjector receives this afterwards.
        super.onViewCreated(view, savedInstanceState);
        this.viewInjector.a(this);
    }

    public static FragmentBuilder builder() {
        return new FragmentBuilder();
    }

    private void injectFragmentArguments() {
        Bundle args = this.getArguments();
        // Without the argument, flowType stays 0, which selects the regular cart flow.
        if (args != null && args.containsKey("requestCode")) {
            this.flowType = args.getInt("requestCode");
        }

    }

    public static class FragmentBuilder extends org.a.a.a.d_2<FragmentBuilder, ShippingMethodsFragment> {

        public ShippingMethodsFragment build() {
            ShippingMethodsFragment_ fragment = new ShippingMethodsFragment_();
            fragment.setArguments(this.a);
            return fragment;
        }

        /**
         * The key must match the one injectFragmentArguments reads.
         */
        public FragmentBuilder withRequestCode(int requestCode) {
            this.a.putInt("requestCode", requestCode);
            return this;
        }
    }
}
