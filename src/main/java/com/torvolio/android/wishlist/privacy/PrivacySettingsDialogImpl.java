/*
 * Concrete PrivacySettingsDialog created through an AndroidAnnotations FragmentBuilder. It takes
 * no arguments, so all of its state comes from PrivacySettingsInjector. Around super.onCreate it
 * installs its own OnViewChangedNotifier and puts the earlier one back afterwards; it keeps the
 * inflated root for internalFindViewById, clears it in onDestroyView, and notifies once the parent
 * has bound its views.
 */
package com.torvolio.android.wishlist.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrivacySettingsDialogImpl extends PrivacySettingsDialog implements HasViews {
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectorCache = new HashMap<>();
    private View view;

    public static Builder builder() {
        return new Builder();
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        // OnViewChangedNotifier.a receives this injector, and its result is handed back after super.onCreate, so the
        // earlier value is restored.
        OnViewChangedNotifier lastInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
        // Does no work here, because this dialog defines no arguments.
        injectFromArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(lastInjector);
    }

    // Looks up a view inside the current content view, if there is one.
    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        View contentView = this.view;
        if (contentView == null) {
            return null;
        }
        return (T) contentView.findViewById(viewId);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for internalFindViewById. It is cleared in onDestroyView, so later lookups return null.
        this.view = super.onCreateView(inflater, container, savedInstanceState);
        return this.view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        this.view = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent has filled the bindings and attached its observers.
        this.injector.notifyViewChanged(this);
    }

    private void injectFromArguments(Bundle savedInstanceState) {
    }

    public static class Builder extends FragmentBuilder<Builder, PrivacySettingsDialog> {
        public PrivacySettingsDialog build() {
            PrivacySettingsDialogImpl fragment_ = new PrivacySettingsDialogImpl();
            // The bundle is empty, since Builder has no setters of its own.
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
