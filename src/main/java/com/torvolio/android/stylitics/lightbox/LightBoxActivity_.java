/*
 * Subclass of LightBoxActivity that fills its fields from intent extras and then calls
 * setupDependencies, all before the superclass onCreate runs. It also offers a fluent
 * IntentBuilder that writes the same extras when starting it. During onCreate its own notifier is
 * installed as the current one and restored afterwards, and every setContentView overload fires
 * that notifier once the layout is in place. setIntent reads the extras again, so a new intent
 * updates the fields.
 */
package com.torvolio.android.stylitics.lightbox;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.torvolio.android.api.entities.commerce.OutFit;
import com.torvolio.android.api.entities.commerce.OutFitForTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.PostActivityStarter;

/**
 * @see LightBoxActivity
 */
public final class LightBoxActivity_ extends LightBoxActivity
        implements org.androidannotations.api.view.HasViews {

    /**
     * Notifier installed as the current one only for the length of onCreate; each setContentView
     * overload tells it the views have changed.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();
    private final Map<Class<?>, Object> instanceCache = new HashMap<>();

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // replaceNotifier returns whichever notifier was current, so it can be put back after
        // super.onCreate and other activities are not affected.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        // Extras and dependencies must be ready first, so that LightBoxActivity.onCreate already
        // sees outFits, selectedIndex and the injected fields.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets listeners of the notifier look up views through the HasViews interface.
        return findViewById(id);
    }

    private void initialize(Bundle savedInstanceState) {
        // The intent extras are read first, then setupDependencies is called.
        loadIntentExtras();
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notified only after super.setContentView, so the view hierarchy already exists when
        // listeners look up ids.
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    private void loadIntentExtras() {
        // With no extras nothing is assigned, and any missing key leaves its field unchanged,
        // including values kept from an earlier intent on setIntent.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("outFitsForTag")) {
                this.outFitsForTag = ((OutFitForTag) extras_.getParcelable("outFitsForTag"));
            }
            if (extras_.containsKey("outFits")) {
                this.outFits = extras_.getParcelableArrayList("outFits");
            }
            if (extras_.containsKey("selectedOutFitIndex")) {
                // The key is "selectedOutFitIndex", not the field name;
                // IntentBuilder.selectedIndex writes this same key.
                this.selectedIndex = extras_.getInt("selectedOutFitIndex");
            }
            if (extras_.containsKey("selectedTrendingLook")) {
                // tagName is read from "selectedTrendingLook", a key that none of the builder
                // methods below sets.
                this.tagName = extras_.getString("selectedTrendingLook");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Updates the fields so later reads reflect the new intent rather than the one that first
        // created the activity.
        loadIntentExtras();
    }

    /**
     * Fluent builder whose setters put extras under the keys that loadIntentExtras reads.
     */
    public static class IntentBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, LightBoxActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch target, checked in order: support fragment, then platform fragment, then an
            // Activity context through ActivityCompat. Only then does it fall back to a plain
            // start.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so
                        // requestCode is dropped here and no result comes back.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned to allow chaining after launch, such as transition setup on the same
            // context.
            return new PostActivityStarter(context);
        }

        public LightBoxActivity_.IntentBuilder outFitsForTag(OutFitForTag outFitsForTag) {
            return super.extra("outFitsForTag", outFitsForTag);
        }

        public LightBoxActivity_.IntentBuilder outFits(ArrayList<OutFit> outFits) {
            return super.extra("outFits", outFits);
        }

        public LightBoxActivity_.IntentBuilder selectedIndex(int index) {
            return super.extra("selectedOutFitIndex", index);
        }
    }

}
