/*
 * Wraps the shipping address fragment with view lookup and argument reading around the base
 * lifecycle. onCreate makes this fragment's notifier the current one, reads the "requestCode"
 * argument, runs the base initViews, and then puts the previous notifier back. onCreateView keeps
 * the root view so that internalFindViewById can search it until onDestroyView clears it.
 * onViewCreated tells the registered listeners after the base setup has run. Instances come from
 * the nested builder, which writes the request code into the arguments bundle.
 */
package com.torvolio.android.checkout.user.shipping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public final class InjectingShippingAddressFragment extends ShippingAddressFragment implements org.androidannotations.api.view.HasViews {

    /**
     * This is the current notifier only while onCreate runs, so listeners registered in that
     * window attach here and are fired from onViewCreated.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    private final Map<Class<?>, Object> injectedViews = new HashMap<Class<?>, Object>();

    /**
     * Root view returned by the base onCreateView. It is null before creation and after
     * onDestroyView.
     */
    private View injectedView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        // readArguments runs before initViews and super.onCreate, so requestCode is set
        // before anything in the base class reads it.
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps registrations made after onCreate off this
        // fragment's notifier.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of failing when no view hierarchy exists yet or any longer.
        return injectedView == null ? null : (T) injectedView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        injectedView = super.onCreateView(inflater, container, savedInstanceState);
        return injectedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference after the base teardown makes later lookups return null instead
        // of searching destroyed views.
        this.injectedView = null;
    }

    private void initInjection(final Bundle bundle) {
        readArguments();
        initViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners fire only after the base class has finished its own view setup.
        this.injector.notifyViewChanged(this);
    }

    public static ShippingAddressFragmentBuilder builder() {
        return new ShippingAddressFragmentBuilder();
    }

    public static class ShippingAddressFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<ShippingAddressFragmentBuilder, ShippingAddressFragment> {

        public ShippingAddressFragment build() {
            InjectingShippingAddressFragment fragment_ = new InjectingShippingAddressFragment();
            // If setRequestCode was never called, the key is absent and requestCode keeps its
            // default 0, which the base class handles as regular checkout.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ShippingAddressFragmentBuilder setRequestCode(int requestCode) {
            args.putInt("requestCode", requestCode);
            return this;
        }
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("requestCode")) {
                // When the key is missing, requestCode is left unchanged.
                requestCode = args.getInt("requestCode");
            }
        }
    }
}
