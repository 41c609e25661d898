/*
 * Screen that shows a payment explanation layout under a toolbar whose navigation button goes
 * back. Injection in setupDependencies supplies the toolbar view model, which onCreate configures
 * and binds; Companion.launch opens the screen through LightningPaymentInfoActivity_.
 */
package com.torvolio.android.info.paymentexplanation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.info.ResourceIds;
import com.torvolio.android.info.binding.ActivityBinding;

import dagger.android.AndroidInjection;

import kotlin.jvm.internal.Intrinsics;

public class PaymentExplanationActivity extends BaseActivity<ActivityBinding> {

    public static final Companion companion = new Companion();
    public NavigationViewModel toolbar;

    @Override
    protected void setupDependencies() {
        AndroidInjection.inject((Activity) this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigation click handler calls onBackPressed, so tapping the toolbar's navigation
        // icon closes the screen.
        getBinding().builder().navigationClickListener(view -> setOnClickListener(this, view)).build();
        binding.setViewModel(getBinding());
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Starts the screen without extras; nothing shown here reads any.
         */
        public final void launch(Context context) {
            LightningPaymentInfoActivity_.intentBuilder(context).start();
        }
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.Layout.activityLightningPaymentInfo;
    }

    /**
     * Returns the injected toolbar view model; reading it before injection raises Kotlin's
     * uninitialized-property exception, so the trailing return null is never reached.
     */
    public final NavigationViewModel getBinding() {
        NavigationViewModel toolbar = this.toolbar;
        if (toolbar != null) {
            return toolbar;
        }
        // Throws because the toolbar has not been injected yet.
        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        return null;
    }

    private static final void setOnClickListener(PaymentExplanationActivity activity, View view) {
        activity.onBackPressed();
    }
}
