/*
 * Opens and hosts the product detail screen. The static start helpers pass a product id and
 * fulfillment type to an intent builder, and optionally a title and options. onCreate attaches a
 * Conductor router to the layout's frame container and installs a ProductDetailFragment root only
 * when no root came back from saved state. The router is then the first to handle back presses,
 * and controllers get their Dagger injector through controllerInjector.
 */
package com.torvolio.android.product;

import android.content.Context;
import android.os.Bundle;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.torvolio.android.api.ContentProvider;
import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.di.controller.HasControllerInjector;
import com.torvolio.android.product.binding.FrameBindingBase;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public class ProductDetailActivity extends BaseActivity<FrameBindingBase> implements HasControllerInjector {

    FulfillmentType productSummary;

    String productId;

    ContentProvider options;

    String productTitle;

    DispatchingAndroidInjector<Controller> androidInjector;

    /**
     * Set in onCreate from Conductor.attachRouter and used by onBackPressed, so it is null before
     * onCreate runs.
     */
    private Router retainedPresenter;

    /**
     * Sends no title or options, so those activity fields are left unset when the root controller
     * is built from them.
     */
    public static void start(Context packageContext, String productId, FulfillmentType fulfillmentType) {
        ProductActivity_.createIntentBuilder(packageContext)
                .productId(productId)
                .productSummary(fulfillmentType)
                .start();
    }

    public static void startWithOptions(Context packageContext, String productId, FulfillmentType fulfillmentType, String title, ContentProvider options) {
        ProductActivity_.createIntentBuilder(packageContext)
                .productId(productId)
                .productSummary(fulfillmentType)
                .productTitle(title)
                .options(options)
                .start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product;
    }

    @Override
    protected void setupDependencies() {
        // Fills the activity's injected fields, such as androidInjector, from its Dagger
        // component.
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing savedInstanceState lets Conductor rebuild the previous controller stack after
        // the activity is recreated.
        retainedPresenter = Conductor.attachRouter(this, binding.frameContainer, savedInstanceState);

        // Only set the root controller when none was restored.
        if (!retainedPresenter.hasRootController()) {
            ProductDetailFragment fragment = ProductDetailFragment.newInstanceFromAccess(productId, productSummary, productTitle, options);
            // RETAIN_DETACH keeps the controller's view when it is detached, so the view is not
            // inflated again when the controller returns.
            fragment.setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
            retainedPresenter.setRoot(RouterTransaction.with(fragment));
        }
    }

    @Override
    public AndroidInjector controllerInjector() {
        return getAndroidInjector();
    }

    public DispatchingAndroidInjector<Controller> getAndroidInjector() {
        return androidInjector;
    }

    @Override
    public void onBackPressed() {
        // The router pops its own stack first, and the activity only closes when handleBack
        // returns false.
        if (!retainedPresenter.handleBack()) {
            super.onBackPressed();
        }
    }
}
