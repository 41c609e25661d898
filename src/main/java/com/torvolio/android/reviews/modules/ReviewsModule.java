/*
 * Provider methods called by the module factories. Each one builds a new object from the given
 * reviews activity on every call, so none of them returns null.
 */
package com.torvolio.android.reviews.modules;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.reviews.ReviewsActivity_;

public class ReviewsModule {

    static LifecycleComponent provideLifecycleComponent(ReviewsActivity_ activity) {
        // Wraps the activity's Lifecycle rather than the activity itself.
        return new LifecycleComponent(activity.getLifecycle());
    }

    static LinearLayoutManager provideLinearLayoutManager(ReviewsActivity_ activity) {
        // The activity serves as the Context.
        return new LinearLayoutManager(activity);
    }

    static DividerDecoration provideLoader(ReviewsActivity_ activity) {
        return new DividerDecoration(activity);
    }

}
