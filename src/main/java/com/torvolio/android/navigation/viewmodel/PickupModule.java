/*
 * Builds PickupFragment's collaborators from the fragment itself: a LifecycleComponent over its
 * lifecycle, a LinearLayoutManager and a DividerDecoration from its activity, and the fragment as
 * its own RopisItemClickListener. The activity-based providers read getActivity(), which is null
 * before the fragment is attached.
 */
package com.torvolio.android.navigation.viewmodel;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.prolificinteractive.user.ropis.adapter.RopisItemClickListener;

public class PickupModule {
    static LifecycleComponent provideLifecycle(final PickupFragment fragment) {

        return new LifecycleComponent(fragment.getLifecycle());
    }

    static LinearLayoutManager provideLayoutManager(final PickupFragment fragment) {

        return new LinearLayoutManager(fragment.getActivity());
    }

    static RecyclerView.ItemDecoration provideAdapter(final PickupFragment fragment) {

        return new DividerDecoration(fragment.getActivity());
    }

    RopisItemClickListener bindUserListener(PickupFragment fragment) {

        return fragment;
    }
}
