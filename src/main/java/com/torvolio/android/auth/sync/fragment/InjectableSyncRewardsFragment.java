package com.torvolio.android.auth.sync.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.a.a.b.a_2;
import org.a.a.b.c_2;

/**
 * Keeps the root view for id lookups and passes itself to injector once the view exists.
 */
public final  class InjectableSyncRewardsFragment
    extends SyncRewardsFragment
    implements a_2
{

    private final c_2 injector = new c_2();
    private final Map<Class<?>, Object> injectors = new HashMap<Class<?>, Object>();
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned value is passed back after super.onCreate, so the swap covers only that
        // call.
        c_2 previousInjector = c_2.a(injector);
        prepareInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(previousInjector);
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return (rootView == null)?null:rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's view setup, so lookups through a(int) find a root view.
        injector.a(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view so the fragment does not hold it past view destruction.
        rootView = null;
    }

    public static InjectableSyncRewardsFragment.Builder builder() {
        return new InjectableSyncRewardsFragment.Builder();
    }

    private void prepareInjection(Bundle bundle) {
    }

    public static class Builder
        extends org.a.a.a.d_2<InjectableSyncRewardsFragment.Builder, SyncRewardsFragment>
    {
    
        public SyncRewardsFragment a() {
            SyncRewardsFragment fragment_ = new InjectableSyncRewardsFragment();
            fragment_.setArguments(a);
            return fragment_;
        }
    }
}
