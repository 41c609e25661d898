/*
 * Adds intent handling and view-change notification to the reviews screen. onCreate installs its
 * own OnViewChangedNotifier, then reads productId from the intent extras and runs
 * setupDependencies before the base onCreate, so the base class sees both. Afterwards it restores
 * the previous notifier. Each setContentView variant notifies listeners after the content is set.
 * ReviewsActivityBuilder puts productId into the launching intent under the same "productId" key
 * that readIntentExtras reads.
 */
package com.torvolio.android.reviews;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class ReviewsActivity_ extends ReviewsActivityBase
        implements HasViews {

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> componentCache = new HashMap<Class<?>, Object>();

    private void initialize(Bundle bundle) {
        readIntentExtras();
        setupDependencies();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so it can be put back once this activity's setup
        // finishes.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Must come before super.onCreate, which reads productId and the injected fields.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    public static ReviewsActivityBuilder intentBuilder(Context context) {
        return new ReviewsActivityBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void readIntentExtras() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        // Without extras or without the key, productId keeps its current value, which is null on
        // first creation.
        if ((extras_ != null)) {
            if (extras_.containsKey("productId")) {
                productId = extras_.getString("productId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so that a new intent replaces productId; onCreate does not run again
        // on this path.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    public static class ReviewsActivityBuilder
            extends ActivityIntentBuilder<ReviewsActivityBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public ReviewsActivityBuilder(Context context) {
            super(context, ReviewsActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment takes precedence over a platform fragment, which takes precedence
            // over the context; the result goes to whichever one started the request.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity cannot receive a result, so the activity
                    // is started plainly and requestCode is not used.
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }

        public ReviewsActivityBuilder setProductId(String productId) {
            // The key must match the one readIntentExtras looks up.
            return super.extra("productId", productId);
        }

    }
}
