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

import org.a.a.a.f_2;
import org.a.a.b.c_2;

/**
 * Runtime subclass. It reads the intent extras and runs dependency setup before the base onCreate,
 * so the fields are filled when the base class uses them.
 */
public final class CarouselActivity_
    extends CarouselBaseActivity
    implements org.a.a.b.a_2
{

    private final c_2 viewHelper = new c_2();
    private final Map<Class<?> , Object> instanceCache = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned value is put back after super.onCreate, so viewHelper is swapped in only
        // for injection and the base onCreate.
        c_2 previousNotifier = c_2.a(viewHelper);
        // This must come before super.onCreate, which reads urls, secondaryUrls, position,
        // viewModel and pagerAdapter.
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public <T extends android.view.View> T a(int id) {
        return ((T)findViewById(id));
    }

    private void inject(android.os.Bundle b) {
        readIntentExtras();
        setupDependencies();
    }

    /**
     * All three setContentView overloads pass this activity to viewHelper after the content is
     * set.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.a(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.a(this);
    }

    @Override
    public void setContentView(android.view.View rootView) {
        super.setContentView(rootView);
        viewHelper.a(this);
    }

    public static CarouselActivity_.IntentBuilder builder(android.content.Context context) {
        return new CarouselActivity_.IntentBuilder(context);
    }

    private void readIntentExtras() {
        android.os.Bundle bundle_ = getIntent().getExtras();
        // With no extras, the fields keep their defaults: null lists and position 0.
        if (bundle_ == null) {
            return ;
        }
        // Each key is read only when present, so an absent key leaves the earlier value in place.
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
        // Replacing the intent rereads the extras, but the pager set up in onCreate is not
        // refreshed here.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    public static class IntentBuilder
        extends org.a.a.a.a_2<CarouselActivity_.IntentBuilder>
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
        public f_2 a(int requestCode) {
            // Only the first available target starts the activity. The support fragment call does
            // not pass the options bundle.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(c, requestCode, a);
                } else {
                    if (b instanceof Activity) {
                        androidx.core.app.ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
                    } else {
                        // A context that is not an Activity gets a plain startActivity, so
                        // requestCode is not used and no result comes back.
                        b.startActivity(c, a);
                    }
                }
            }
            return new f_2(b);
        }

        /**
         * These keys must match the ones read in readIntentExtras.
         */
        public CarouselActivity_.IntentBuilder withUrls(ArrayList<String> urls) {
            return super.a("urls", urls);
        }

        public CarouselActivity_.IntentBuilder withSecondaryUrls(ArrayList<String> secondaryUrls) {
            return super.a("secondaryUrls", secondaryUrls);
        }

        public CarouselActivity_.IntentBuilder withPosition(int position) {
            return super.a("position", position);
        }

    }

}
