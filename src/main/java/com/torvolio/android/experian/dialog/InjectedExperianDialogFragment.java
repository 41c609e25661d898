/*
 * Is the subclass that newInstance actually creates: its Builder packs the dialog type and the
 * number or email into the fragment arguments, and onCreate copies them back into the inherited
 * fields. It also keeps the created content view so that internalFindViewById can search it, and
 * it tells its view-change notifier once the parent's onViewCreated has finished.
 */
package com.torvolio.android.experian.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public final class InjectedExperianDialogFragment extends ExperianDialogFragment
                                                  implements org.androidannotations.api.view.HasViews {

    private View contentView;

    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    private final Map<Class<?>, Object> instancesByClass = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs its own notifier only around init and super.onCreate, then puts the previous
        // notifier back so the shared notifier is left as it was.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        // Arguments are injected before super.onCreate, so the fields are set before any later
        // lifecycle step reads them.
        this.init(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has run and after onDestroyView.
        return (this.contentView == null)?null:(T)contentView.findViewById(id);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        this.contentView = contentView;
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView = null;
    }

    private void init(Bundle savedInstanceState) {
        this.injectFragmentArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs the dialog setup first, so anything notified here sees the bound views.
        super.onViewCreated(view, savedInstanceState);
        this.viewNotifier.notifyViewChanged(this);
    }

    public static InjectedExperianDialogFragment.Builder builder() {
        return new InjectedExperianDialogFragment.Builder();
    }

    private void injectFragmentArguments() {
        Bundle arguments = this.getArguments();
        // With no arguments, or with a key missing, the fields stay null and the parent's getters
        // throw later.
        if (arguments == null) return;
        if (arguments.containsKey("dialogType")) {
            this.dialogType = ((DialogType) arguments.getSerializable("dialogType"));
        }
        if (arguments.containsKey("numberOrEmail")) {
            this.numberOrEmail = arguments.getString("numberOrEmail");
        }
    }

    public static class Builder
                   extends org.androidannotations.api.builder.FragmentBuilder<Builder, ExperianDialogFragment> {

        public ExperianDialogFragment build() {
            InjectedExperianDialogFragment fragment = new InjectedExperianDialogFragment();
            // args is the bundle that the setters filled, and its keys must match the ones
            // injectFragmentArguments reads.
            fragment.setArguments(this.args);
            return fragment;
        }

        public Builder setDialogType(DialogType dialogType) {
            this.args.putSerializable("dialogType", dialogType);
            return this;
        }

        public Builder setNumberOrEmail(String numberOrEmail) {
            this.args.putString("numberOrEmail", numberOrEmail);
            return this;
        }
    }

}
