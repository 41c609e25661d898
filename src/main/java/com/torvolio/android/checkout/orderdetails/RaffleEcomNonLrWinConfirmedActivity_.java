/*
 * Subclass of RaffleEcomNonLrWinConfirmedActivity that reads intent extras into its fields, runs
 * injection, binds two views once the content view is set, and offers an intent builder for
 * starting it. In onCreate it installs its own view-change notifier, then copies extras and
 * injects before the parent's onCreate runs, so the parent sees a populated launchProduct and
 * injected helpers; the previous notifier is restored afterwards. Each setContentView overload
 * notifies the helper, which calls onViewChanged to look up the views and load the product image.
 */
package com.torvolio.android.checkout.orderdetails;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.api.entities.cart.RaffleOrder;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.checkout.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RaffleEcomNonLrWinConfirmedActivity_ extends RaffleEcomNonLrWinConfirmedActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Collects the listener registered during init and fires it whenever a content view is set.
     */
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> components = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped in before init so the registration inside it lands on helper, and restored
        // afterwards so the global notifier is left as it was.
        OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(helper);
        // Extras and injection must come before super.onCreate, which reads launchProduct and the
        // injected fields right away.
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousValue);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectExtras();
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Without this notification onViewChanged never runs, which leaves rootView and imageView
        // null and the image unloaded.
        helper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.notifyViewChanged((HasViews) this);
    }

    public static IntentBuilder builder(Context context) {
        return new IntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts assume the layout declares these ids with these view types; an id missing from
        // the layout yields null.
        rootView = ((ViewGroup)hasViews.internalFindViewById(R.id.raffleOverlay));
        imageView = ((ImageView)hasViews.internalFindViewById(R.id.releaseImage));
        // loadImage needs both imageView and launchProduct, and launchProduct was already read
        // from the extras during init.
        loadImage();
    }

    private void injectExtras() {
        // Keys absent from the bundle leave their fields at the Java defaults, false or null, and
        // a missing bundle changes nothing. isOnlineRaffle and isLaunchedFromWinsPage have no
        // builder method here.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("isOnlineRaffle")) {
                isOnlineRaffle = extras_.getBoolean("isOnlineRaffle");
            }
            if (extras_.containsKey("launchProduct")) {
                launchProduct = ((LaunchProduct) extras_.getParcelable("launchProduct"));
            }
            if (extras_.containsKey("isConfirmed")) {
                isConfirmed = extras_.getBoolean("isConfirmed");
            }
            if (extras_.containsKey("isLaunchedFromWinsPage")) {
                isLaunchedFromWinsPage = extras_.getBoolean("isLaunchedFromWinsPage");
            }
            if (extras_.containsKey("isShowConfetti")) {
                isShowConfetti = extras_.getBoolean("isShowConfetti");
            }
            if (extras_.containsKey("order")) {
                order = ((RaffleOrder) extras_.getParcelable("order"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so the fields follow a replacement intent; fields whose keys are
        // missing from the new intent keep their old values.
        super.setIntent(newIntent);
        injectExtras();
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder<RaffleEcomNonLrWinConfirmedActivity_.IntentBuilder>
{

        private androidx.fragment.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, RaffleEcomNonLrWinConfirmedActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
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
         * LaunchProduct and RaffleOrder go in as parcelables, matching the getParcelable reads in
         * injectExtras.
         */
        public RaffleEcomNonLrWinConfirmedActivity_.IntentBuilder withLaunchProduct(LaunchProduct launchProduct) {
            return super.extra("launchProduct", launchProduct);
        }

        public RaffleEcomNonLrWinConfirmedActivity_.IntentBuilder withConfirmed(boolean isConfirmed) {
            return super.extra("isConfirmed", isConfirmed);
        }

        public RaffleEcomNonLrWinConfirmedActivity_.IntentBuilder withShowConfetti(boolean isShowConfetti) {
            return super.extra("isShowConfetti", isShowConfetti);
        }

        public RaffleEcomNonLrWinConfirmedActivity_.IntentBuilder withOrder(RaffleOrder order) {
            return super.extra("order", order);
        }

    }

}
