/*
 * Copies the launch extras into the inherited carousel fields and runs dependency setup before the
 * base onCreate reads them. Each setContentView variant also reports the new content to
 * viewHelper, and setIntent reads the extras again. The nested IntentBuilder stores the urls,
 * secondary urls and position under the same keys that readIntentExtras reads. It starts the
 * screen from a fragment or from a context.
 */
package com.torvolio.android.carousel;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CarouselActivity_
    extends CarouselBaseActivity
    implements org.androidannotations.api.view.HasViews
{

    /**
     * Holds view-change listeners for this screen; it is installed as the current notifier only
     * while onCreate runs.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> instanceCache = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs viewHelper as the current notifier for the duration of onCreate; the call after
        // super.onCreate puts the previous one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        // Must come before super.onCreate, because the base onCreate reads urls, position,
        // viewModel and pagerAdapter.
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public <T extends android.view.View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    private void inject(android.os.Bundle b) {
        readIntentExtras();
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after the content is set, so listeners see the new view tree.
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View rootView) {
        super.setContentView(rootView);
        viewHelper.notifyViewChanged(this);
    }

    public static CarouselActivity_.IntentBuilder builder(android.content.Context context) {
        return new CarouselActivity_.IntentBuilder(context);
    }

    private void readIntentExtras() {
        android.os.Bundle bundle_ = getIntent().getExtras();
        // With no extras at all, every field keeps its current value; for a fresh activity that
        // means null lists and position 0.
        if (bundle_ == null) {
            return ;
        }
        // Each key is read only when present, so a missing key keeps the earlier value. For
        // example, with no position extra, position stays 0.
        if (bundle_.containsKey("urls")) {
            urls = bundle_.getStringArrayList("urls");
        }
        if (bundle_.containsKey("secondaryUrls")) {
            secondaryUrls = bundle_.getStringArrayList("secondaryUrls");
        }
        if (bundle_.containsKey("position")) {
            position = bundle_.getInt("position");
        }
    }

    @Override
    public void setIntent(android.content.Intent newIntent) {
        super.setIntent(newIntent);
        // Only the fields are refreshed; the pager is not filled again here.
        readIntentExtras();
    }

    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<CarouselActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(android.content.Context context) {
            super(context, CarouselActivity_.class);
        }

        /**
         * Starts the activity from the support fragment, the framework fragment or the context,
         * whichever is available first. The inherited fields are the context (b), the intent (c)
         * and the options bundle (a).
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        // ActivityCompat passes the request code and options through, so the
                        // result returns to this activity.
                        androidx.core.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the
                        // request code is dropped and a plain start is used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public CarouselActivity_.IntentBuilder withUrls(ArrayList<String> urls) {
            // These keys must match the ones readIntentExtras reads.
            return super.extra("urls", urls);
        }

        public CarouselActivity_.IntentBuilder withSecondaryUrls(ArrayList<String> secondaryUrls) {
            return super.extra("secondaryUrls", secondaryUrls);
        }

        public CarouselActivity_.IntentBuilder withPosition(int position) {
            return super.extra("position", position);
        }

    }

}
