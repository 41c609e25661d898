/*
 * Generated subclass that carries AddressFormFragment's arguments and view hooks. The builder
 * stores the address, request code and billing flag in the argument Bundle. onCreate reads them
 * back and runs initViews before the base onCreate, so the base fragment sees its fields and
 * injected dependencies from the start. It keeps the inflated root view for view lookups and
 * notifies view-change listeners after onViewCreated.
 */
package com.torvolio.android.checkout.user.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvolio.android.api.entities.user.TorvolioAddress;

import java.util.HashMap;
import java.util.Map;

public final class AddressFormFragmentWithArgs
        extends AddressFormFragment
        implements org.androidannotations.api.view.HasViews {

    private View rootView;

    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    private final Map<Class<?>, Object> instanceCache = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around initialization and then restored, so listeners
        // registered during this call attach to this fragment's notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.injector);
        this.initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no root view is held.
        if (rootView == null) {
            return null;
        } else {
            return (T) rootView.findViewById(id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the fragment does not keep holding the destroyed view hierarchy.
        this.rootView = null;
    }

    private void initialize(Bundle savedInstanceState) {
        this.readArguments();
        this.initViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.injector.notifyViewChanged(this);
    }

    public static FragmentBuilder builder() {
        return new FragmentBuilder();
    }

    private void readArguments() {
        Bundle args = getArguments();
        // A missing key leaves the field at its default: a null address, request code 0 and
        // isBilling false. The base fragment treats that as adding an address in the regular flow.
        if (args!= null) {
            if (args.containsKey("address")) {
                this.address = ((TorvolioAddress) args.getParcelable("address"));
            }
            if (args.containsKey("requestCode")) {
                this.requestCode = (args.getInt("requestCode"));
            }
            if (args.containsKey("isBilling")) {
                this.isBilling = (args.getBoolean("isBilling"));
            }
        }
    }

    public static class FragmentBuilder
            extends org.androidannotations.api.builder.FragmentBuilder<FragmentBuilder, AddressFormFragment> {

        public AddressFormFragment build() {
            // Always builds this subclass, so that readArguments and initViews run on creation.
            AddressFormFragmentWithArgs fragment = new AddressFormFragmentWithArgs();
            fragment.setArguments(args);
            return fragment;
        }

        public FragmentBuilder withAddress(TorvolioAddress address) {
            args.putParcelable("address", address);
            return this;
        }

        public FragmentBuilder withRequestCode(int requestCode) {
            args.putInt("requestCode", requestCode);
            return this;
        }

        public FragmentBuilder withBilling(boolean isBilling) {
            args.putBoolean("isBilling", isBilling);
            return this;
        }

    }

}
