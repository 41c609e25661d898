/*
 * Subclasses OneTapCheckoutFragment to hook it into the AndroidAnnotations view API. It keeps the
 * view returned by the superclass's onCreateView so internalFindViewById can look up children.
 * During onCreate it runs initViews and the superclass onCreate while its own
 * OnViewChangedNotifier is the current one, and it fires that notifier from onViewCreated once the
 * view exists. The Builder creates instances and hands over its collected arguments bundle.
 */
package com.torvolio.android.checkout.onetap;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderFragment extends OneTapCheckoutFragment implements HasViews {
    /**
     * Notifier that is the current one while onCreate runs; onViewCreated fires it once the view
     * exists.
     */
    private final OnViewChangedNotifier lifecycleDelegate = new OnViewChangedNotifier();
    /**
     * View returned by the superclass's onCreateView, null before that and again after
     * onDestroyView.
     */
    private View rootView;
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // Our notifier is active while the superclass initialises, then the previous one is restored
        OnViewChangedNotifier previousDelegate = OnViewChangedNotifier.replaceNotifier(lifecycleDelegate);
        // initViews runs before super.onCreate, so whatever it sets up is in place when the
        // superclass initialises.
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
        initViews();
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

    public static class Builder extends FragmentBuilder<Builder, OneTapCheckoutFragment> {
        @Override
        public OneTapCheckoutFragment build() {
            // The builder's arguments become the fragment's arguments, and the fragment is
            // returned typed as OneTapCheckoutFragment.
            OrderFragment fragment = new OrderFragment();
            fragment.setArguments(this.args);
            return fragment;
        }
    }
}
