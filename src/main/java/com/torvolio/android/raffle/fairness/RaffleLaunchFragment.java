package com.torvolio.android.raffle.fairness;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.a.a.a.d_2;
import org.a.a.b.a_2;
import org.a.a.b.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * A fragment that reads its launch arguments into the FairnessDialog fields and exposes its root
 * view to view lookups.
 */
public final class RaffleLaunchFragment extends FairnessDialog implements a_2 {

    private View rootView;
    private final c_2 injector = new c_2();
    private final Map<Class<?>, Object> components = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this fragment's view notifier while it initialises
        c_2 previous = c_2.a(injector);
        // Arguments are read before super.onCreate, so requestType and launchProduct are set when
        // the superclass initialises.
        initArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores whatever c_2.a returned, so the swap only spans argument reading and
        // super.onCreate.
        c_2.a(previous);
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView.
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
        // Drops the view reference so it is not held past destruction.
        rootView = null;
    }

    private void initArguments(Bundle savedInstanceState) {
        updateViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By this point onCreateView has stored rootView.
        injector.a(this);
    }
    public static Builder bindListeners() {
            return new Builder();
    }
    /**
     * A missing bundle or key leaves the field at its current value.
     */
    private void updateViews() {
        Bundle args_ = getArguments();
        if (args_ != null) {
                if (args_.containsKey("requestType")) {
                        requestType = (java.lang.String) args_.getString("requestType");
                }
                if (args_.containsKey("launchProduct")) {
                        launchProduct = (com.torvolio.android.api.entities.releases.LaunchProduct) args_.getParcelable("launchProduct");
                }
        }
    }

    /**
     * Keys written here must match those read in updateViews.
     */
    public static class Builder extends d_2<RaffleLaunchFragment.Builder, FairnessDialog> {
        public FairnessDialog a() {
            RaffleLaunchFragment fragment_ = new RaffleLaunchFragment();
            // Each call gives a new fragment carrying the collected bundle. Arguments must be set
            // before the fragment is added.
            fragment_.setArguments(a);
            return fragment_;
        }
        public Builder requestType(java.lang.String requestType) {
            a.putString("requestType", requestType);
            return this;
        }
        public Builder launchProduct(com.torvolio.android.api.entities.releases.LaunchProduct launchProduct) {
            a.putParcelable("launchProduct", launchProduct);
            return this;
        }
    }
}
