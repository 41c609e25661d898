/*
 * Runs argument reading, dependency setup and view-change notification around the
 * connection-status dialog's lifecycle. onCreate installs this fragment's own notifier, reads the
 * "isConnected" argument and calls setupDependencies, then runs the superclass onCreate and
 * restores the notifier that was there before. onCreateView keeps the root view so
 * internalFindViewById can search it, and onDestroyView drops it again. The nested Builder writes
 * the flag into the arguments bundle that readArguments later reads back.
 */
package com.prolificinteractive.user.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InjectedUserDialogFragment extends UserDialogFragment implements HasViews {
    private View rootView;
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentCache = new HashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The local named componentCache holds the notifier that was installed before; putting it
        // back afterwards leaves the process-wide notifier as it was found.
        OnViewChangedNotifier componentCache = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
        // The flag and the injected fields are set before super.onCreate runs, so superclass
        // creation code already sees them.
        injectIfNeeded(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(componentCache);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View rootView = this.rootView;
        // Gives null before onCreateView has run and after onDestroyView, instead of searching a
        // view that is gone.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
    }

    private void injectIfNeeded(Bundle savedInstanceState) {
        readArguments();
        setupDependencies();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are told only after the superclass has finished its view setup, so they see
        // fully bound views.
        this.injectionHelper.notifyViewChanged(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // With no arguments, or no "isConnected" key, the inherited field keeps its default of
        // false.
        if (bundle != null && bundle.containsKey("isConnected")) {
            super.isConnected = bundle.getBoolean("isConnected");
        }
    }

    /**
     * Collects arguments in the inherited args bundle; each isConnected call overwrites the same
     * key, so the last value wins.
     */
    public static class Builder extends FragmentBuilder<Builder, UserDialogFragment> {
        public UserDialogFragment build() {
            InjectedUserDialogFragment userDialogFragment = new InjectedUserDialogFragment();
            // The flag reaches the fragment only through this bundle, and readArguments reads it
            // back in onCreate.
            userDialogFragment.setArguments(this.args);

            return userDialogFragment;
        }

        public Builder isConnected(boolean isConnected) {
            this.args.putBoolean("isConnected", isConnected);
            return this;
        }
    }
}
