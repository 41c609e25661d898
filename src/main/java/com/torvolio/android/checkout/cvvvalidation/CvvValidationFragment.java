/*
 * Fragment subclass that fills the base fragment's requestCode, address and from fields from its
 * arguments Bundle and lets view-injection listeners find views inside the inflated root view. The
 * nested Builder writes the same three keys into the arguments before the fragment exists, so the
 * way to hand these values to readArguments is builder(), then the setters, then build(). onCreate
 * makes the fragment's own notifier current while the base onCreate runs, reads the arguments
 * first, and then restores the previous notifier. Listeners are notified from onViewCreated, after
 * onCreateView has stored the root view.
 */
package com.torvolio.android.checkout.cvvvalidation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class CvvValidationFragment
    extends CvvValidationBaseFragment
    implements HasViews
{

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);

        injectArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    @SuppressWarnings({
        "uncheked",
        "unchecked"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView stores the root, and after onDestroyView clears it, lookups return
        // null instead of searching a view hierarchy that is not there.
        if (rootView == null) {
            return null;
        }
        return ((T)(rootView.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference once the view is destroyed keeps internalFindViewById from
        // reaching views the fragment no longer shows.
        rootView = null;
    }

    private void injectArguments(Bundle savedInstanceState) {
        readArguments();
        // initViews runs during onCreate, after the arguments are in the fields and before any
        // view has been created.
        initViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewInjector.notifyViewChanged(this);
    }

    public static CvvValidationFragment.Builder builder() {
        return new CvvValidationFragment.Builder();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("requestCode")) {
                requestCode = args.getString("requestCode");
            }
            if (args.containsKey("address")) {
                address = ((com.torvolio.android.api.entities.user.TorvolioAddress) args.getParcelable("address"));
            }
            if (args.containsKey("from")) {
                from = ((com.torvolio.android.checkout.sheet.CheckoutSheetFragment.ScreenState) args.getSerializable("from"));
            }
        }
    }

    public static class Builder
        extends FragmentBuilder<CvvValidationFragment.Builder, CvvValidationBaseFragment>
    {


        /**
         * The declared return type is the base fragment, but the instance is this subclass, so its
         * argument reading and view hooks still run.
         */
        public CvvValidationBaseFragment build() {
            CvvValidationFragment fragment_ = new CvvValidationFragment();
            fragment_.setArguments(args);
            return fragment_;
        }

        public CvvValidationFragment.Builder requestCode(String requestCode) {
            args.putString("requestCode", requestCode);
            return this;
        }

        public CvvValidationFragment.Builder address(com.torvolio.android.api.entities.user.TorvolioAddress address) {
            args.putParcelable("address", address);
            return this;
        }

        public CvvValidationFragment.Builder from(com.torvolio.android.checkout.sheet.CheckoutSheetFragment.ScreenState from) {
            args.putSerializable("from", from);
            return this;
        }

    }

}
