/*
 * Activity subclass that runs afterInject ahead of super.onCreate while its own c injector is
 * swapped in through c.a, restoring the earlier value afterwards. It passes itself to injector.a
 * after each setContentView overload. Its IntentBuilder launches SavedItemsActivity_ for a result
 * and returns a PostActivityStarter built from b.
 */
package com.torvolio.android.product.wishlist;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final
class SavedItemsActivity_
    extends BaseSavedItemsActivity
    implements org.androidannotations.api.view.HasViews
{

    private final c injector = new c();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        c previousContext = c.a(injector);
        initComponents(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousContext);
    }

    @Override
    public <T extends View> T internalFindViewById(int resId) {
        // Unchecked cast: the caller's T decides the type, and a wrong one throws
        // ClassCastException at the use site.
        return ((T) findViewById(resId));
    }

    private void initComponents(Bundle savedInstanceState) {
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after super, so the new content is already in place when injector.a receives the
        // activity.
        injector.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.a(this);
    }

    public static SavedItemsActivity_.IntentBuilder intent(Context context) {
        return new SavedItemsActivity_.IntentBuilder(context);
    }

    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<SavedItemsActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, SavedItemsActivity_.class);
        }

        /**
         * Tries supportFragment, then fragment, then b when it is an Activity. If none applies,
         * b.startActivity is used, and because it takes no request code, requestCode goes unused
         * on that branch.
         */
        @Override
        public org.androidannotations.api.builder.PostActivityStarter a(int requestCode) {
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
            return new org.androidannotations.api.builder.PostActivityStarter(b);
        }

    }

}
