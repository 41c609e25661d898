/*
 * Screen showing one launch product: a static start helper passes the product through
 * LaunchProductDetailsActivity_, injection fills navigationViewModel, and onCreate logs the screen
 * view and binds the product and a navigation bar titled with its name.
 */
package com.torvolio.android.raffle.details;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.raffle.R;
import com.torvolio.android.raffle.binding.LaunchProductDetailsBinding;

import dagger.android.AndroidInjection;

public class ProductDetailsActivity extends BaseActivity<LaunchProductDetailsBinding> {

    /**
     * Filled from the "product" intent extra by the subclass before onCreate; onCreate calls
     * getName on it, so launching without the extra throws there.
     */
    LaunchProduct product;
    NavigationViewModel navigationViewModel;

    public static void start(Context context, LaunchProduct product) {
        LaunchProductDetailsActivity_
                .intentBuilder(context).product(product).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch_product_details;
    }

    @Override
    protected void setupDependencies() {
        // Called from the subclass's inject_ before super.onCreate, so navigationViewModel is
        // ready when onCreate binds it.
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SdkInitializer.trackScreen("Additional_Launch_Product_Details");
        ContentsquareTracker.sendScreenView("Additional_Launch_Product_Details");
        binding.setViewModel(navigationViewModel);
        binding.setProduct(product);
        navigationViewModel.builder().title(product.getName())
                .navigationClickListener(this::onBackClicked)
                .build();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }
}
