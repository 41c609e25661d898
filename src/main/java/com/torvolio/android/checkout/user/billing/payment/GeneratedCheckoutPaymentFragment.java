/*
 * Concrete CheckoutPaymentFragment that newInstance returns. Its builder stores payments, address,
 * hideSaveCard and requestCode in the argument bundle, and onCreate reads them back and runs
 * initViews before the parent onCreate. It also keeps the root view from onCreateView so
 * internalFindViewById can search it. After onViewCreated it notifies the listeners registered on
 * its notifier.
 */
package com.torvolio.android.checkout.user.billing.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.api.entities.user.TorvolioAddress;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GeneratedCheckoutPaymentFragment extends CheckoutPaymentFragment
        implements HasViews {

    private View rootView;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedObjects = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        // Arguments are read and injection is done before super.onCreate, so every field is set by
        // the time the parent's onViewCreated uses it.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int resId) {
        // Returns null outside the span from onCreateView to onDestroyView, when no root view is
        // held.
        return rootView == null ? null : rootView.findViewById(resId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root view keeps the destroyed view hierarchy from being held while the
        // fragment instance lives on.
        rootView = null;
    }

    private void injectDependencies(Bundle savedInstanceState) {
        readArguments();
        initViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Notifies after the parent finishes onViewCreated, so listeners see a fully bound view.
        super.onViewCreated(view, savedInstanceState);
        injector.notifyViewChanged(this);
    }

    public static CheckoutPaymentFragmentBuilder builder() {
        return new CheckoutPaymentFragmentBuilder();
    }


    private void readArguments() {
        Bundle args_ = getArguments();
        // A missing bundle or key leaves the field at its default: null for the list and address,
        // false for hideSaveCard and 0 for requestCode.
        if (args_ != null) {
            if (args_.containsKey("payments")) {
                payments = args_.getParcelableArrayList("payments");
            }
            if (args_.containsKey("address")) {
                address = ((TorvolioAddress) args_.getParcelable("address"));
            }
            if (args_.containsKey("hideSaveCard")) {
                hideSaveCard = args_.getBoolean("hideSaveCard");
            }
            if (args_.containsKey("requestCode")) {
                requestCode = args_.getInt("requestCode");
            }
        }
    }

    public static class CheckoutPaymentFragmentBuilder
            extends FragmentBuilder<CheckoutPaymentFragmentBuilder, CheckoutPaymentFragment> {

        @Override
        public CheckoutPaymentFragment build() {
            // The builder's keys must match those in readArguments; a mismatch leaves the field at
            // its default without any error.
            GeneratedCheckoutPaymentFragment fragment_ = new GeneratedCheckoutPaymentFragment();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * The list must be an ArrayList to fit putParcelableArrayList.
         */
        public CheckoutPaymentFragmentBuilder withPayments(ArrayList<TorvolioPaymentMethod> payments) {
            args.putParcelableArrayList("payments", payments);
            return this;
        }

        public CheckoutPaymentFragmentBuilder withAddress(TorvolioAddress address) {
            args.putParcelable("address", address);
            return this;
        }

        public CheckoutPaymentFragmentBuilder withHideSaveCard(boolean hideSaveCard) {
            args.putBoolean("hideSaveCard", hideSaveCard);
            return this;
        }

        public CheckoutPaymentFragmentBuilder withRequestCode(int requestCode) {
            args.putInt("requestCode", requestCode);
            return this;
        }
    }
}
