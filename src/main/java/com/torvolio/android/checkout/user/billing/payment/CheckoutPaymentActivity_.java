/*
 * Concrete payment activity that the builder starts. It fills the base class fields from intent
 * extras and runs dependency injection before the base onCreate, then notifies registered view
 * listeners whenever content is set. CheckoutPaymentActivityBuilder writes extras under the same
 * four keys that readExtras reads. startForResult launches from whichever host is available: a
 * support fragment, a platform fragment, an Activity or a plain Context. While onCreate runs, this
 * instance's notifier replaces the current one, and the previous notifier is restored afterwards.
 */
package com.torvolio.android.checkout.user.billing.payment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.api.entities.user.TorvolioAddress;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class CheckoutPaymentActivity_ extends BaseCheckoutPaymentActivity
    implements HasViews {

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedObjects = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        // Extras must be read before super.onCreate, because the base onCreate builds the fragment
        // from payments, address, hideSaveCard and requestCode.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int resId) {
        return findViewById(resId);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        readExtras();
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies only after the view exists, so listeners can look
        // views up through internalFindViewById.
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public static CheckoutPaymentActivityBuilder builder(Context context) {
        return new CheckoutPaymentActivityBuilder(context);
    }


    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        // A missing bundle or key leaves the field at its current value, which for a fresh
        // activity means null, false or 0.
        if (extras_ != null) {
            if (extras_.containsKey("payments")) {
                payments = extras_.getParcelableArrayList("payments");
            }
            if (extras_.containsKey("address")) {
                address = ((TorvolioAddress) extras_.getParcelable("address"));
            }
            if (extras_.containsKey("hideSaveCard")) {
                hideSaveCard = extras_.getBoolean("hideSaveCard");
            }
            if (extras_.containsKey("requestCode")) {
                requestCode = extras_.getInt("requestCode");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Extras from the new intent overwrite the fields, while keys absent from it keep their
        // earlier values.
        super.setIntent(newIntent);
        readExtras();
    }

    public static class CheckoutPaymentActivityBuilder
        extends ActivityIntentBuilder<CheckoutPaymentActivityBuilder> {
        private Fragment fragment_;
        private androidx.fragment.app.Fragment supportFragment_;

        public CheckoutPaymentActivityBuilder(Context context) {
            super(context, CheckoutPaymentActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Starting from a fragment routes the result to that fragment's onActivityResult. A
            // non-Activity context has no result channel, so it falls back to startActivity and
            // requestCode is dropped.
            if (supportFragment_ != null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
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

        public CheckoutPaymentActivityBuilder withPayments(ArrayList<TorvolioPaymentMethod> payments) {
            // Key names here must match those in readExtras, or the activity silently sees null or
            // default values.
            return super.parcelableArrayListExtra("payments", payments);
        }

        public CheckoutPaymentActivityBuilder withAddress(TorvolioAddress address) {
            return super.extra("address", address);
        }

        public CheckoutPaymentActivityBuilder withHideSaveCard(boolean hideSaveCard) {
            return super.extra("hideSaveCard", hideSaveCard);
        }

        public CheckoutPaymentActivityBuilder withRequestCode(int requestCode) {
            return super.extra("requestCode", requestCode);
        }
    }
}
