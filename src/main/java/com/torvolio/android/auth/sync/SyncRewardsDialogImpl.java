/*
 * AndroidAnnotations subclass of SyncRewardsDialog that keeps the inflated root view so views can
 * be found by id. onCreate makes its own OnViewChangedNotifier current around the parent onCreate
 * and then restores the previous one. onViewCreated fires that notifier after the parent has bound
 * its buttons. The builder creates the fragment and attaches the argument bundle collected by
 * FragmentBuilder.
 */
package com.torvolio.android.auth.sync;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class SyncRewardsDialogImpl
        extends SyncRewardsDialog
        implements HasViews {

    private final OnViewChangedNotifier injectorHolder = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> objectsByClass = new HashMap<Class<?>, Object>();
    /**
     * Set between onCreateView and onDestroyView and null otherwise, so view lookups outside that
     * window return null.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view hierarchy be garbage-collected.
        rootView = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previously = OnViewChangedNotifier.replaceNotifier(injectorHolder);
        performInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previously);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after super.onViewCreated, so listeners see the parent's bindings already in
        // place.
        injectorHolder.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when there is no view yet, or when the id is not in the root view.
        return ((rootView == null)?null:((T) rootView.findViewById(id)));
    }

    public static SyncRewardsDialogImpl.SyncRewardsDialogBuilder builder() {
        return new SyncRewardsDialogImpl.SyncRewardsDialogBuilder();
    }

    private void performInjection(Bundle savedInstanceState) {
    }

    public static class SyncRewardsDialogBuilder
            extends FragmentBuilder<SyncRewardsDialogImpl.SyncRewardsDialogBuilder, SyncRewardsDialog>  {

        public SyncRewardsDialog build() {
            SyncRewardsDialogImpl fragment_ = new SyncRewardsDialogImpl();
            // Setting the bundle as arguments lets it survive when the system recreates the
            // fragment.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
