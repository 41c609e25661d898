/*
 * Hosts the product listing for a category or a keyword: a Conductor router attached to the
 * layout's frame container holds one CategoryDetailsFragment controller, built from the fields
 * that CategoryActivity_ fills from intent extras. The static start methods launch
 * CategoryActivity_ rather than this class, so that those fields get populated. The activity also
 * supplies the Controller injector and passes activity results and back presses on to the router,
 * which is why router must be set in onCreate before either can arrive.
 */
package com.torvolio.android.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.category.binding.CategoryFrameBinding;
import com.torvolio.android.di.controller.HasControllerInjector;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Base Activity for Category
 */

public class CategoryBaseActivity extends BaseActivity<CategoryFrameBinding>
        implements HasControllerInjector {

    /**
     * Null until setupDependencies runs AndroidInjection.inject; CategoryActivityInjector can also
     * set it.
     */
    @Inject
    DispatchingAndroidInjector<Controller> androidInjector;

    /**
     * These fields are package-private so CategoryActivity_ in the same package can write them
     * from the extras.
     */
    HashMap<String, String> filters;

    String sortOption;

    String categoryId;

    String title;

    String keyword;

    private Router router;

    /**
     * Category launch: sets id and title, and leaves keyword unset so it stays null.
     */
    public static void startWithCategory(Context context, String id, String title, HashMap<String, String> filters, String sortOption) {
        CategoryActivity_
            .builder(context)
            .setCategoryId(id)
            .setTitle(title)
            .setFilter(filters)
            .setSortOption(sortOption)
                .start();
    }

    public static void startWithKeyword(Context context, String keyword, HashMap<String, String> filters, String sortOption) {
        // Keyword launch: leaves id and title unset, so the controller gets null for both.
        CategoryActivity_.builder(context).setKeyword(keyword).setFilter(filters).setSortOption(sortOption).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    protected void setupDependencies() {
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing savedInstanceState lets the router restore its controllers after the activity is
        // recreated.
        router = Conductor.attachRouter(this, binding.frameContainer, savedInstanceState);

        // The root is only built when nothing was restored; without this check a recreated
        // activity would push a second controller.
        if (!router.hasRootController()) {
            CategoryDetailsFragment fragment = new CategoryDetailsFragment.CategoryDetailsBuilder()
                .withIdAndName(categoryId, title)
                .withDeepLinkFilter(filters)
                .withDeepLinkSort(sortOption)
                .withKeyword(keyword)
                .build();
            // RETAIN_DETACH keeps the controller's view when it is detached instead of recreating
            // it.
            fragment.setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
            router.setRoot(RouterTransaction.with(fragment));
        }
    }

    @Override
    public AndroidInjector<Controller> controllerInjector() {
        return getAndroidInjector();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super, so the framework's own handling comes first.
        dispatchActivityResult(requestCode, resultCode, data);
    }

    /**
     * Results for the location request codes are sent out as a location callback broadcast;
     * all other results go to the router.
     */
    private void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        // For these three codes the result goes out as a broadcast and the data intent is dropped;
        // "dialogAction" is true only for RESULT_OK, so RESULT_CANCELED sends false.
        if (requestCode == 1003 || requestCode == 1002
                || requestCode == 7001) {
            Intent locationIntent = new Intent("SearchController.LocationCallBack");
            locationIntent.putExtra("requestCode", requestCode);
            locationIntent.putExtra("dialogAction", resultCode == RESULT_OK);
            sendBroadcast(locationIntent);
        } else {
            router.onActivityResult(requestCode, resultCode, data);
        }
    }

    public DispatchingAndroidInjector<Controller> getAndroidInjector() {
        return androidInjector;
    }

    @Override
    public void onBackPressed() {
        // handleBack returns false when the router has nothing to pop; only then does the default
        // back handling run.
        if(!router.handleBack())
            super.onBackPressed();
    }
}
