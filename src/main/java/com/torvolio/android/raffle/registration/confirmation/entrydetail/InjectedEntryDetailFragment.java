/*
 * Concrete subclass that EntryDetailFragment.Companion builds, adding AndroidAnnotations view
 * plumbing around the base fragment. onCreate swaps in its own OnViewChangedNotifier, runs
 * setupDependencies through injectOnCreate, calls the base onCreate and then restores the previous
 * notifier. The root view is cached from onCreateView until onDestroyView so that
 * internalFindViewById can search it. onViewCreated notifies view-change listeners after the base
 * binding has run.
 */
package com.torvolio.android.raffle.registration.confirmation.entrydetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InjectedEntryDetailFragment
        extends EntryDetailFragment
        implements HasViews {

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    private View rootView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injecting before the base onCreate gives the base class its dependencies from the start;
        // restoring the previous notifier afterwards leaves other components unaffected.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        injectOnCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    /**
     * You should use this method only in {@link #onViewCreated(View, Bundle)}
     * or after to be sure that the view is not null.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups return null then.
        if ((rootView == null)) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed hierarchy is not held and lookups return null until the next
        // onCreateView.
        rootView = null;
    }

    private void injectOnCreate(Bundle savedInstances) {
        this.setupDependencies();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectionHelper.notifyViewChanged(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder
            extends FragmentBuilder<Builder, EntryDetailFragment> {

        @Override
        public EntryDetailFragment build() {
            // Always instantiates this subclass rather than the base class and attaches the
            // builder's argument bundle.
            EntryDetailFragment fragment_ = new InjectedEntryDetailFragment();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
