/*
 * Builds the saved items screen's objects from the activity: a lifecycle wrapper, the activity
 * itself as the item click listener, a grid layout manager and the spacing decoration. The
 * factories in this package call these methods and reject null results.
 */
package com.torvolio.android.product.saveditems;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;
import com.prolificinteractive.user.wishlist.list.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class SavedItemsModule {
    public final LifecycleComponent provideLifecycleComponent(SavedItemsActivity_ activity) {
        // The Kotlin null check throws right away if a caller passes null, naming the parameter.
        Intrinsics.checkNotNullParameter(activity, "activity");
        return new LifecycleComponent(activity.getLifecycle());
    }

    public final OnItemClickListener provideSavedItemsView(SavedItemsActivity_ savedItemsActivity) {
        Intrinsics.checkNotNullParameter(savedItemsActivity, "savedItemsActivity");
        // SavedItemsActivity_ implements OnItemClickListener through SavedItemsBaseActivity, so
        // this cast always succeeds.
        return (OnItemClickListener) savedItemsActivity;
    }

    public final GridLayoutManager provideGridLayoutManager(SavedItemsActivity_ activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The span count is read from an integer resource, so it can differ by device
        // configuration.
        return new GridLayoutManager((Context) activity, activity.getResources().getInteger(com.torvolio.android.product.R.integer.SPAN_COUNT));
    }

    public final GridSpacingDecoration provideGridItemDecoration() {
        // The dimension resource id is passed, not a pixel value.
        return new GridSpacingDecoration(com.torvolio.android.product.R.dimen.GRID_SPACING);
    }
}
