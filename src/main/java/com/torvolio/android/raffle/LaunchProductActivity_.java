/*
 * Starts and sets up the raffle detail screen. onCreate installs this activity's own view-change
 * notifier, then copies intent extras into inherited fields, registers itself as listener and sets
 * up dependencies, all before the base onCreate runs, and finally restores the previous notifier.
 * Each later setContentView notifies that listener, which calls onEntryRequested. setIntent reads
 * the extras again, and IntentBuilder writes the same extra keys that readIntentExtras reads.
 */
package com.torvolio.android.raffle;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry subclass of RaffleDetailActivity that reads its intent extras, hooks view-change
 * notification and offers an intent builder. Start this class, not the base one, or the extras are
 * never read.
 */
public final class LaunchProductActivity_
    extends RaffleDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during initialize; each setContentView calls
     * notifyViewChanged on it.
     */
    private final OnViewChangedNotifier injectorHelper = new OnViewChangedNotifier();
    private final Map<Class<?> ,Object> objectsByClass = new HashMap<Class<?>, Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes injectorHelper the current static notifier and returns the one it
        // displaced, so the static registration in initialize attaches to this activity's
        // notifier.
        OnViewChangedNotifier previousInstalledActivityInjector = OnViewChangedNotifier.replaceNotifier(injectorHelper);
        // Runs before super.onCreate, so extras and dependencies are already set when
        // the base onCreate uses them.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the displaced notifier back, so listeners that other components register later do
        // not end up on this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousInstalledActivityInjector);
    }

    /**
     * Satisfies HasViews by delegating to findViewById; the view type is inferred from the caller,
     * so a wrong expected type fails with ClassCastException at the call site.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Extras are read first, and listener registration comes before setupDependencies; all three
     * finish before any content view is set.
     */
    private void initialize(Bundle savedInstanceState) {
        readIntentExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        setupDependencies();
    }

    /**
     * Notifies only after super returns, so listeners see the inflated views; every call,
     * including a repeated one, triggers onViewChanged again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectorHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectorHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectorHelper.notifyViewChanged(this);
    }

    public static LaunchProductActivity_.IntentBuilder intentBuilder(Context context) {
        return new LaunchProductActivity_.IntentBuilder(context);
    }

    /**
     * Only keys present in the bundle overwrite a field, so on the first read absent keys leave
     * the field defaults, and after setIntent they keep the earlier values. A key present with a
     * null value sets an object field to null, and a value of another type under a Parcelable key
     * throws ClassCastException on the cast.
     */
    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if(extras_!= null) {
            if(extras_.containsKey("shortLaunchProduct")) {
                shortLaunchProduct = ((ShortLaunchProduct) extras_.getParcelable("shortLaunchProduct"));
            }
            if(extras_.containsKey("shortMyLaunchProduct")) {
                shortMyLaunchProduct = ((ShortMyLaunchProduct) extras_.getParcelable("shortMyLaunchProduct"));
            }
            if(extras_.containsKey("shortTorvolioProduct")) {
                shortTorvolioProduct = ((TorvolioShortProduct) extras_.getParcelable("shortTorvolioProduct"));
            }
            if(extras_.containsKey("productId")) {
                productId = extras_.getString("productId");
            }
            if(extras_.containsKey("isFromNotification")) {
                isFromNotification = extras_.getBoolean("isFromNotification");
            }
            if(extras_.containsKey("isFromDeepLink")) {
                isFromDeepLink = extras_.getBoolean("isFromDeepLink");
            }
            if(extras_.containsKey("selectedTab")) {
                selectedTab = extras_.getInt("selectedTab");
            }
            if(extras_.containsKey("fulfillmentType")) {
                fulfillmentType = ((FulfillmentType) extras_.getParcelable("fulfillmentType"));
            }
        }
    }

    /**
     * Re-reads extras from the new intent; fields whose keys it lacks stay as they were.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readIntentExtras();
    }

    /**
     * Called from injectorHelper after each setContentView, because initialize registered this
     * activity as listener.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        onEntryRequested();
    }

    /**
     * Builds an intent for this activity class; the extra keys below must stay equal to those in
     * readIntentExtras, or the values are silently not read.
     */
    public static class IntentBuilder
        extends ActivityIntentBuilder<LaunchProductActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, LaunchProductActivity_.class);
        }

        /**
         * Picks the launcher in order: support fragment, platform fragment, activity context, then
         * any other context, which starts the activity without a result, leaving requestCode
         * unused.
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
            // Returned so the caller can chain a follow-up step on the same context after the
            // start.
            return new PostActivityStarter(context);
        }

        public LaunchProductActivity_.IntentBuilder shortLaunchProduct(ShortLaunchProduct shortLaunchProduct) {
            return super.extra("shortLaunchProduct", shortLaunchProduct);
        }

        public LaunchProductActivity_.IntentBuilder shortMyLaunchProduct(ShortMyLaunchProduct shortMyLaunchProduct) {
            return super.extra("shortMyLaunchProduct", shortMyLaunchProduct);
        }

        public LaunchProductActivity_.IntentBuilder shortTorvolioProduct(TorvolioShortProduct shortTorvolioProduct) {
            return super.extra("shortTorvolioProduct", shortTorvolioProduct);
        }

        /**
         * A null id is stored too; readIntentExtras then finds the key and sets productId to null.
         */
        public LaunchProductActivity_.IntentBuilder productId(String productId) {
            return super.extra("productId", productId);
        }

        public LaunchProductActivity_.IntentBuilder isFromNotification(boolean isFromNotification) {
            return super.extra("isFromNotification", isFromNotification);
        }

        public LaunchProductActivity_.IntentBuilder isFromDeepLink(boolean isFromDeepLink) {
            return super.extra("isFromDeepLink", isFromDeepLink);
        }

        public LaunchProductActivity_.IntentBuilder selectedTab(int selectedTab) {
            return super.extra("selectedTab", selectedTab);
        }

        /**
         * The Parcelable cast picks the Parcelable extra overload, which matches the getParcelable
         * read for this key.
         */
        public LaunchProductActivity_.IntentBuilder fulfillmentType(FulfillmentType fulfillmentType) {
            return super.extra("fulfillmentType", (Parcelable) fulfillmentType);
        }

    }

}
