/*
 * Subclass of FairnessDialog that fills requestType and launchProduct from its argument bundle in
 * onCreate and keeps the root view for id lookups. Its Builder writes those two values into the
 * bundle under the same keys that updateViews reads, then attaches the bundle to a new instance.
 * Listeners registered while this fragment's notifier is swapped in are told of the views by
 * notifyViewChanged once onViewCreated runs.
 */
package com.torvolio.android.raffle.fairness;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class RaffleLaunchFragment extends FairnessDialog implements HasViews {

    private View rootView;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> components = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this fragment's view notifier while it initialises
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
        initArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores whatever replaceNotifier returned, so the swap only spans argument reading and
        // super.onCreate.
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, since rootView holds the view
        // only in between.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference means lookups after the view is destroyed return null.
        rootView = null;
    }

    private void initArguments(Bundle savedInstanceState) {
        updateViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so listeners receive the fully created view.
        injector.notifyViewChanged(this);
    }
    public static Builder builder() {
            return new Builder();
    }
    private void updateViews() {
        Bundle args_ = getArguments();
        // A missing bundle or key leaves the current value as it is.
        if (args_ != null) {
                if (args_.containsKey("requestType")) {
                        requestType = args_.getString("requestType");
                }
                if (args_.containsKey("launchProduct")) {
                        launchProduct = (com.torvolio.android.api.entities.releases.LaunchProduct) args_.getParcelable("launchProduct");
                }
        }
    }

    public static class Builder extends FragmentBuilder<RaffleLaunchFragment.Builder, FairnessDialog> {
        public FairnessDialog build() {
            RaffleLaunchFragment fragment_ = new RaffleLaunchFragment();
            // Values set on the builder reach the fragment only through this bundle, which is read
            // back in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }
        public Builder requestType(java.lang.String requestType) {
            args.putString("requestType", requestType);
            return this;
        }
        public Builder launchProduct(com.torvolio.android.api.entities.releases.LaunchProduct launchProduct) {
            args.putParcelable("launchProduct", launchProduct);
            return this;
        }
    }
}
