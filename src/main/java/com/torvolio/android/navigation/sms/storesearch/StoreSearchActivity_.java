/*
 * Concrete store search activity: it fills the base activity's launch options from intent extras
 * or saved state, runs dependency injection, and then hands over to the base onCreate.
 * IntentBuilder writes the extras and readIntentExtras reads them back under the same keys. The
 * selected-store list is also saved and restored under the key used for its extra. Content-view
 * changes are passed on to listeners registered on this activity's own OnViewChangedNotifier.
 */
package com.torvolio.android.navigation.sms.storesearch;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.api.entities.stores.TorvolioStore;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class StoreSearchActivity_ extends StoreSearchBaseActivity
    implements HasViews
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentsByType = new HashMap();

    public StoreSearchActivity_()
    {
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Makes this activity's notifier the current one while creation runs, so listeners
        // registered during super.onCreate attach to it; the previous notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        restoreUpdatingState(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        return findViewById(i);
    }

    /**
     * Runs before super.onCreate so the option fields and injected dependencies are already set
     * when the base onCreate reads them. Extras are read first, so a selection saved in the bundle
     * replaces the one passed in the intent.
     */
    private void restoreUpdatingState(Bundle bundle)
    {
        readIntentExtras();
        restoreSelection(bundle);
        setupDependencies();
    }

    /**
     * Each setContentView overload notifies listeners only after the content is set, so they can
     * look up views that now exist.
     */
    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public static IntentBuilder builder(Context context)
    {
        return new IntentBuilder(context);
    }

    /**
     * Only keys present in the extras overwrite a field, and absent keys keep the field's current
     * value. With no extras at all, every field stays at its default, such as the empty
     * selected-store list from the base constructor.
     */
    private void readIntentExtras()
    {
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            if (extras.containsKey("productID"))
            {
                productId = extras.getString("productID");
            }
            if (extras.containsKey("selectMode"))
            {
                selectMode = extras.getBoolean("selectMode");
            }
            if (extras.containsKey("fromCart"))
            {
                fromCart = extras.getBoolean("fromCart");
            }
            if (extras.containsKey("productName"))
            {
                productName = extras.getString("productName");
            }
            if (extras.containsKey("selectedList"))
            {
                selectedStores = extras.getParcelableArrayList("selectedList");
            }
        }
    }

    /**
     * A replacement intent reapplies its extras onto the same option fields.
     */
    @Override
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        readIntentExtras();
    }

    /**
     * Stores the current selection under the same key as the intent extra, which restoreSelection
     * reads back when the activity is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        bundle.putParcelableArrayList("selectedList", selectedStores);
    }

    /**
     * The bundle is null on a first launch, and the selection from the intent extras then stays.
     */
    private void restoreSelection(Bundle bundle)
    {
        if (bundle == null)
        {
            return;
        }
        selectedStores = bundle.getParcelableArrayList("selectedList");
    }

    /**
     * Builds the launch intent for this activity; each option method puts one extra under the key
     * readIntentExtras expects.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        /**
         * Tries the support fragment first, then the platform fragment, then an Activity context
         * with the request code. Any other context gets a plain startActivity, so no result comes
         * back and the request code goes unused. The support-fragment branch passes no options
         * bundle.
         */
        @Override
        public PostActivityStarter startForResult(int i)
        {
            if (supportFragment != null)
            {
                supportFragment.startActivityForResult(intent, i);
            } else
            {
                if (fragment != null)
                {
                    fragment.startActivityForResult(intent, i, lastOptions);
                } else
                if (context instanceof Activity)
                {
                    ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
                } else
                {
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder(Context context)
        {
            super(context, StoreSearchActivity_.class);
        }

        /**
         * Each option method returns the builder, so calls chain as in startSelect.
         */
        public IntentBuilder productId(String productId)
        {
            return super.extra("productID", productId);
        }

        public IntentBuilder selectMode(boolean selectMode)
        {
            return super.extra("selectMode", selectMode);
        }

        public IntentBuilder fromCart(boolean fromCart)
        {
            return super.extra("fromCart", fromCart);
        }

        public IntentBuilder productName(String productName)
        {
            return super.extra("productName", productName);
        }

        public IntentBuilder selectedStores(ArrayList<TorvolioStore> selectedStores)
        {
            return super.extra("selectedList", selectedStores);
        }
    }

}
