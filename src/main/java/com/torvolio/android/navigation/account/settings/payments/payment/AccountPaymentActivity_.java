/*
 * Concrete payment-entry activity that wires view binding and intent extras onto
 * AccountPaymentBaseActivity. During onCreate it installs its own view-change notifier and
 * registers itself. It also reads the payments list from the launch intent and runs dependency
 * injection, all before the base onCreate uses those fields. Each setContentView overload then
 * notifies the notifier, which calls onViewChanged to bind cardForm. The nested IntentBuilder
 * carries the payments extra and chooses how to launch for a result.
 */
package com.torvolio.android.navigation.account.settings.payments.payment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.braintreepayments.cardform.view.CardForm;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.navigation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountPaymentActivity_ extends AccountPaymentBaseActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentCache = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance notifier is swapped in so the registration inside initialize lands on it.
        // The previous notifier is restored once creation ends, leaving the static notifier as it
        // was.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
        // Runs before super.onCreate because the base onCreate immediately reads payments, the
        // injected bindings and viewModelFactory.
        this.initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        this.loadPaymentsFromIntent();
        this.setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Triggers onViewChanged, which looks up cardForm in the layout just set; each overload
        // follows the same step.
        this.injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged((HasViews) this);
    }

    public static AccountPaymentActivity_.IntentBuilder builder(Context context) {
        return new AccountPaymentActivity_.IntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews view) {
        this.cardForm = (CardForm) view.internalFindViewById(R.id.card_form);
    }

    private void loadPaymentsFromIntent() {
        Bundle extras_ = this.getIntent().getExtras();
        // When there are no extras or the key is absent, payments keeps its previous value.
        if (extras_ != null && extras_.containsKey("payments")) {
            payments = extras_.getParcelableArrayList("payments");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading the extra keeps payments in step with the newest intent delivered to the
        // activity.
        super.setIntent(newIntent);
        this.loadPaymentsFromIntent();
    }

    public static class IntentBuilder extends ActivityIntentBuilder<AccountPaymentActivity_.IntentBuilder> {
        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, AccountPaymentActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch target is chosen in order: androidx fragment, platform fragment, hosting
            // activity. A non-activity context falls back to startActivity, which returns no
            // result.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public AccountPaymentActivity_.IntentBuilder withPayments(ArrayList<TorvolioPaymentMethod> payments) {
            // The key must match the "payments" key read by loadPaymentsFromIntent.
            return super.extra("payments", payments);
        }
    }
}
