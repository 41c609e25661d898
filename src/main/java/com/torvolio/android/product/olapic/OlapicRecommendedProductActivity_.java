/*
 * Concrete media-details activity. Before the base onCreate builds the pager, it reads the media
 * list, the start position and a recommended-product flag from the launch intent into the base
 * class fields, and injects dependencies. Each setContentView overload notifies view-change
 * listeners once the views are in place. IntentBuilder writes the three extras under the same keys
 * that readExtras reads, so both sides must keep those strings in step. setIntent re-reads them
 * for a new intent.
 */
package com.torvolio.android.product.olapic;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.api.entities.olapic.OlapicMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OlapicRecommendedProductActivity_
    extends OlapicRecommendedProductBaseActivity
    implements org.androidannotations.api.view.HasViews
{

    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> nonConfigInstances = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current during setup and creation; the notifier returned
        // here is restored afterwards.
        OnViewChangedNotifier previousLifecycleHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        // Runs before super.onCreate because the base onCreate reads mediaList, position,
        // showRecommendedProduct and the injected adapter.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousLifecycleHelper);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void initialize(Bundle savedInstanceState) {
        readExtras();
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the views exist, so listeners can look them up by id.
        lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHelper.notifyViewChanged(this);
    }

    public static OlapicRecommendedProductActivity_ .IntentBuilder intentBuilder(Context context) {
        return new OlapicRecommendedProductActivity_ .IntentBuilder(context);
    }

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        // If there are no extras, all three fields keep their current values.
        if (extras_!= null) {
            if (extras_.containsKey("olapicMediaList")) {
                // The list is assigned without checking its element type, so an element of another
                // parcelable type would only fail once it is used as OlapicMedia.
                mediaList = extras_.getParcelableArrayList("olapicMediaList");
            }
            if (extras_.containsKey("position")) {
                // If the key is absent, position stays at its field value, which is 0 on first
                // creation, so the pager opens on the first page.
                position = extras_.getInt("position");
            }
            if (extras_.containsKey("showRecommendedProduct")) {
                // If the key is absent, the flag stays false on first creation.
                showRecommendedProduct = extras_.getBoolean("showRecommendedProduct");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps the fields in step with the newest intent; the pager is not rebuilt here.
        readExtras();
    }

    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<OlapicRecommendedProductActivity_ .IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, OlapicRecommendedProductActivity_ .class);
        }

        /**
         * Launches through the support fragment, the platform fragment or an Activity context, in
         * that order. Any other context gets a plain start that ignores requestCode.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public OlapicRecommendedProductActivity_ .IntentBuilder mediaList(ArrayList<OlapicMedia> mediaList) {
            return super.extra("olapicMediaList", mediaList);
        }

        /**
         * Stored as an int extra and read back with getInt.
         */
        public OlapicRecommendedProductActivity_ .IntentBuilder position(int position) {
            return super.extra("position", position);
        }

        /**
         * Stored as a boolean; the base start method passes its header argument here.
         */
        public OlapicRecommendedProductActivity_ .IntentBuilder showRecommendedProduct(boolean showRecommendedProduct) {
            return super.extra("showRecommendedProduct", showRecommendedProduct);
        }

    }

}
