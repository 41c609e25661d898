/*
 * Concrete activity for the launch product details screen: it reads the "product" extra and runs
 * dependency injection before the parent ProductDetailsActivity builds its screen, and it tells
 * registered view listeners whenever the content view is set. Its nested IntentBuilder is how
 * callers put a LaunchProduct into the launch intent, and readExtras_ reads that same "product"
 * key back with getParcelable. The static OnViewChangedNotifier points at this instance's notifier
 * only while onCreate runs.
 */
package com.torvolio.android.raffle.details;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.api.entities.releases.LaunchProduct;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LaunchProductDetailsActivity_
    extends ProductDetailsActivity
    implements HasViews
{

    /**
     * Collects the view-change listeners registered while it is the current static notifier, and
     * calls them from each setContentView override.
     */
    private final OnViewChangedNotifier injectorHelper_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedObjects_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection and extras run before super.onCreate because ProductDetailsActivity.onCreate
        // reads product and navigationViewModel right after its own super call; swapping the order
        // would leave both null there. The earlier notifier is restored afterwards.
        OnViewChangedNotifier previousInjector_ = OnViewChangedNotifier.replaceNotifier(injectorHelper_);
        inject_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private
    void inject_(Bundle savedInstanceState) {
        readExtras_();
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners get this activity as HasViews and look views up through internalFindViewById,
        // so they must run only after the layout exists.
        injectorHelper_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectorHelper_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectorHelper_.notifyViewChanged(this);
    }

    public static LaunchProductDetailsActivity_.IntentBuilder intentBuilder(Context context) {
        return new LaunchProductDetailsActivity_.IntentBuilder(context);
    }

    private void readExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, or no "product" key, the field keeps its current value instead of being
        // set to null.
        if (extras_!= null) {
            if (extras_.containsKey("product")) {
                this.product = extras_.getParcelable("product");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading here lets a replacement intent overwrite product with its own extra.
        readExtras_();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<LaunchProductDetailsActivity_.IntentBuilder>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, LaunchProductDetailsActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launcher is chosen in this order: support fragment, then platform fragment, then
            // an Activity context, then a plain startActivity, which cannot deliver a result and
            // drops requestCode.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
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

        public LaunchProductDetailsActivity_.IntentBuilder product(LaunchProduct product) {
            return super.extra("product", product);
        }

    }

}
