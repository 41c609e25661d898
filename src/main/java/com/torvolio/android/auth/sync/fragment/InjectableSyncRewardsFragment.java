/*
 * Subclass of SyncRewardsFragment that hooks AndroidAnnotations view injection into the fragment
 * lifecycle. During onCreate it briefly installs its own OnViewChangedNotifier as the current one,
 * so listeners registered while the superclass is created attach to this instance, and then
 * restores the previous notifier. onCreateView stores the root view, and onViewCreated fires the
 * notifier so listeners can find views through internalFindViewById. onDestroyView clears the root
 * view. Instances come from the nested Builder, which sets the builder's argument bundle on the
 * new fragment.
 */
package com.torvolio.android.auth.sync.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final  class InjectableSyncRewardsFragment
    extends SyncRewardsFragment
    implements HasViews
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectors = new HashMap<Class<?>, Object>();
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        prepareInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has run and after onDestroyView, because rootView is
        // unset then.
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
        injector.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    public static InjectableSyncRewardsFragment.Builder builder() {
        return new InjectableSyncRewardsFragment.Builder();
    }

    private void prepareInjection(Bundle bundle) {
    }

    public static class Builder
        extends org.androidannotations.api.builder.FragmentBuilder<InjectableSyncRewardsFragment.Builder, SyncRewardsFragment>
    {
    
        public SyncRewardsFragment build() {
            SyncRewardsFragment fragment_ = new InjectableSyncRewardsFragment();
            // args is the bundle that FragmentBuilder collects, and it becomes the fragment's
            // arguments before the fragment is returned.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
