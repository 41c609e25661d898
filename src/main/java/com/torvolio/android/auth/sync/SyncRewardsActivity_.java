/*
 * Concrete activity on top of SyncRewardsBaseActivity that wires its views and intent extras
 * through AndroidAnnotations. onCreate installs its own OnViewChangedNotifier, registers itself,
 * reads the extras and runs setupDependencies before the base onCreate, then restores the previous
 * notifier. Each setContentView afterwards fires the notifier, which calls onViewChanged to find
 * the phone field and container and attach the phone listeners. The nested builder is how callers
 * launch the screen: it puts hasBackArrow and tapFrom into the intent that loadExtras later reads.
 */
package com.torvolio.android.auth.sync;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.auth.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class SyncRewardsActivity_ extends SyncRewardsBaseActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during onCreate; setContentView fires it, so onViewChanged
     * runs only once the layout exists.
     */
    private final OnViewChangedNotifier injectorHolder = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> objectsByClass = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current, so registerOnViewChangedListener in
        // performInjection attaches to it; the previous notifier comes back after super.onCreate.
        OnViewChangedNotifier previously = OnViewChangedNotifier.replaceNotifier(injectorHolder);
        // Runs before super.onCreate so the extras and injected fields are already set when the
        // base onCreate reads hasBackArrow, toolbar and the validators.
        performInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previously);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null if the current content view has no view with that id.
        return ((T) findViewById(id));
    }

    private void performInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
        setupDependencies();
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires onViewChanged so phoneField and focusView are looked up only after the views
        // exist.
        injectorHolder.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectorHolder.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        injectorHolder.notifyViewChanged(this);
    }

    public static SyncRewardsActivity_.SyncRewardsActivityBuilder builder(Context context) {
        return new SyncRewardsActivity_.SyncRewardsActivityBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        phoneField = hasViews.internalFindViewById(R.id.field_phone);
        focusView = hasViews.internalFindViewById(R.id.container);
        // setupPhoneField dereferences phoneField, so it must run after the lookup above.
        setupPhoneField();
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        // An intent without extras leaves the defaults in place: hasBackArrow false and tapFrom
        // null.
        if (extras_!= null) {
            if (extras_.containsKey("hasBackArrow")) {
                hasBackArrow = extras_.getBoolean("hasBackArrow");
            }
            if (extras_.containsKey("tapFrom")) {
                tapFrom = extras_.getString("tapFrom");
            }
        }
    }

    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras from the new intent; a key absent from it leaves the earlier value
        // untouched.
        loadExtras();
    }

    public static class SyncRewardsActivityBuilder
        extends ActivityIntentBuilder<SyncRewardsActivity_.SyncRewardsActivityBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public SyncRewardsActivityBuilder(Context context) {
            super(context, SyncRewardsActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Chooses the launcher in this order: support fragment, platform fragment, Activity
            // context, then a plain start. For example, a builder made from an Activity with no
            // fragment set goes through ActivityCompat.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so requestCode is
                        // dropped on this path.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public SyncRewardsActivity_.SyncRewardsActivityBuilder withBackArrow(boolean hasBackArrow) {
            // The key must match the one loadExtras reads.
            return super.extra("hasBackArrow", hasBackArrow);
        }

        public SyncRewardsActivity_.SyncRewardsActivityBuilder withTapFrom(String tapFrom) {
            return super.extra("tapFrom", tapFrom);
        }

    }

}
