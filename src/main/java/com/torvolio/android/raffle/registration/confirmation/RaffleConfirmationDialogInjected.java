/*
 * Extends the confirmation dialog with AndroidAnnotations view notification and a builder. During
 * onCreate it installs its own OnViewChangedNotifier as the current one and restores the previous
 * one afterwards. It keeps the root view returned by onCreateView for id lookups and clears it in
 * onDestroyView. After the parent's onViewCreated has run, it notifies listeners that the views
 * are available.
 */
package com.torvolio.android.raffle.registration.confirmation;

import android.view.View;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class RaffleConfirmationDialogInjected extends RaffleConfirmationDialog implements HasViews {
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentCache = new HashMap<Class<?>, Object>();
    private View rootView;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view exists, that is, before onCreateView or after onDestroyView.
        return (T) (rootView == null ? null : rootView.findViewById(id));
    }

    private void initInjection(android.os.Bundle savedInstanceState) {
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        return rootView = super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent has wired the buttons and dates, so notified listeners see a fully
        // bound view.
        injectionHelper.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RaffleConfirmationDialog> {
        @Override
        public RaffleConfirmationDialog build() {
            RaffleConfirmationDialogInjected fragment_ = new RaffleConfirmationDialogInjected();
            // args is the bundle collected by the inherited FragmentBuilder; create() in the
            // parent adds nothing to it.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
