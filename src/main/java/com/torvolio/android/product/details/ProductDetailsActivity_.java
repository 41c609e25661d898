/*
 * Concrete product-details activity. Before the base onCreate runs, it copies the launch intent's
 * product and SKU into the base class fields and injects dependencies. It tells view-change
 * listeners each time the content view is set. IntentBuilder is how callers store the two
 * parcelable extras under the keys "product" and "pcfSku", and readExtras reads them back, so the
 * key strings in both places must match. setIntent re-reads the extras when a new intent arrives.
 */
package com.torvolio.android.product.details;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.pcf.core.models.PCFSku;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductDetailsActivity_
    extends ProductDetailsBaseActivity
    implements org.androidannotations.api.view.HasViews
{

    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> nonConfigInstances = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one for the length of setup and
        // super.onCreate. The previous notifier that this call returns is put back afterwards, so
        // the swap ends with creation.
        OnViewChangedNotifier previousLifecycleHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        // Must run before super.onCreate, because the base onCreate binds product, pcfSku and
        // navigationViewModel, and readExtras and setupDependencies fill those in here.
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
        // Runs only after the super call has put the new views in place, so listeners can find
        // them through internalFindViewById.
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

    public static ProductDetailsActivity_ .IntentBuilder intentBuilder(Context context) {
        return new ProductDetailsActivity_ .IntentBuilder(context);
    }

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, or with a key missing, the field keeps its current value: null on first
        // creation, or the value from an earlier intent when this is reached from setIntent.
        if (extras_!= null) {
            if (extras_.containsKey("product")) {
                product = ((TorvolioProduct) extras_.getParcelable("product"));
            }
            if (extras_.containsKey("pcfSku")) {
                pcfSku = ((PCFSku) extras_.getParcelable("pcfSku"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so the fields follow the new intent; nothing here binds the views
        // again.
        readExtras();
    }

    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<ProductDetailsActivity_ .IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, ProductDetailsActivity_ .class);
        }

        /**
         * Launches from the most specific starter available: the support fragment, then the
         * platform fragment, then the context if it is an Activity. Otherwise it falls back to a
         * plain start in which requestCode is not used.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                // Unlike the other branches, this one passes no options bundle.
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

        /**
         * The key must match the one readExtras checks, and the value travels as a Parcelable
         * because readExtras reads it with getParcelable.
         */
        public ProductDetailsActivity_ .IntentBuilder product(TorvolioProduct product) {
            return super.extra("product", product);
        }

        public ProductDetailsActivity_ .IntentBuilder pcfSku(PCFSku pcfSku) {
            return super.extra("pcfSku", pcfSku);
        }

    }

}
