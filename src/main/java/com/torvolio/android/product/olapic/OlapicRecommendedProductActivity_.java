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

import org.a.a.a.f_2;
import org.a.a.b.c_2;

/**
 * Launch through intentBuilder or OlapicRecommendedProductBaseActivity.start so the media list,
 * position and header flag arrive as extras.
 */
public final class OlapicRecommendedProductActivity_
    extends OlapicRecommendedProductBaseActivity
    implements org.a.a.b.a_2
{

    private final c_2 lifecycleHelper = new c_2();
    private final Map<Class<?>, Object> nonConfigInstances = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is passed back after super.onCreate, so the previous helper is
        // restored once creation ends.
        c_2 previousLifecycleHelper = c_2.a(lifecycleHelper);
        // This must run before super.onCreate, which reads mediaList, position,
        // showRecommendedProduct and the injected adapter.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(previousLifecycleHelper);
    }

    @Override
    public<T extends View> T a(int id) {
        return findViewById(id);
    }

    private void initialize(Bundle savedInstanceState) {
        readExtras();
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        lifecycleHelper.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHelper.a(this);
    }

    public static OlapicRecommendedProductActivity_ .IntentBuilder intentBuilder(Context context) {
        return new OlapicRecommendedProductActivity_ .IntentBuilder(context);
    }

    /**
     * Keys absent from the bundle leave fields untouched. On the first read, position stays 0,
     * showRecommendedProduct stays false and mediaList stays null.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("olapicMediaList")) {
                mediaList = extras_.getParcelableArrayList("olapicMediaList");
            }
            if (extras_.containsKey("position")) {
                position = extras_.getInt("position");
            }
            if (extras_.containsKey("showRecommendedProduct")) {
                showRecommendedProduct = extras_.getBoolean("showRecommendedProduct");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Extras are read again so the fields follow the replacement intent.
        super.setIntent(newIntent);
        readExtras();
    }

    public static class IntentBuilder
        extends org.a.a.a.a_2<OlapicRecommendedProductActivity_ .IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, OlapicRecommendedProductActivity_ .class);
        }

        /**
         * Launch order is support fragment, then framework fragment, then the context if it is an
         * Activity. Any other context starts without a request code, so no result comes back.
         */
        @Override
        public f_2 a(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(c, requestCode, a);
                } else {
                    if (b instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
                    } else {
                        b.startActivity(c, a);
                    }
                }
            }
            return new f_2(b);
        }

        /**
         * The extra key "olapicMediaList" differs from the method name; readExtras reads this same
         * key.
         */
        public OlapicRecommendedProductActivity_ .IntentBuilder mediaList(ArrayList<OlapicMedia> mediaList) {
            return super.a("olapicMediaList", mediaList);
        }

        public OlapicRecommendedProductActivity_ .IntentBuilder position(int position) {
            return super.a("position", position);
        }

        public OlapicRecommendedProductActivity_ .IntentBuilder showRecommendedProduct(boolean showRecommendedProduct) {
            return super.a("showRecommendedProduct", showRecommendedProduct);
        }

    }

}
