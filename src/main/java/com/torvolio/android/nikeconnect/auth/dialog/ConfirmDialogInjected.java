/*
 * Adds dependency setup and view-change notification around the confirm dialog's fragment
 * lifecycle. onCreate routes creation through this instance's notifier, onCreateView keeps the
 * root view that internalFindViewById searches, and onDestroyView drops it. The Builder is how
 * ConfirmDialogFragment.create gets its instances.
 */
package com.torvolio.android.nikeconnect.auth.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConfirmDialogInjected extends ConfirmDialogFragment implements HasViews {
    private final OnViewChangedNotifier injectionDelegate = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentMap = new HashMap<>();
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this delegate and returns the previous notifier, which is put
        // back after super.onCreate. View holders registered during creation therefore attach to
        // this dialog and not to another screen.
        OnViewChangedNotifier callback = OnViewChangedNotifier.replaceNotifier(this.injectionDelegate);
        this.injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(callback);
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return this.rootView == null ? null : this.rootView.findViewById(viewId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
    }

    private void injectDependencies(Bundle savedInstanceState) {
        // Runs before super.onCreate, so injected members are in place when the base class sets up
        // the dialog.
        this.setupDependencies();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies only after super.onViewCreated has bound the click listeners and after
        // onCreateView has stored rootView, so view lookups succeed.
        this.injectionDelegate.notifyViewChanged((HasViews) this);
    }

    public static ConfirmDialogInjected.Builder builder() {
        return new ConfirmDialogInjected.Builder();
    }

    public static class Builder extends FragmentBuilder<ConfirmDialogInjected.Builder, ConfirmDialogFragment> {

        @Override
        public ConfirmDialogFragment build() {
            // Returns the concrete subclass typed as the base, so callers depend only on
            // ConfirmDialogFragment.
            ConfirmDialogFragment fragment = new ConfirmDialogInjected();
            fragment.setArguments(this.args);
            return fragment;
        }
    }
}
