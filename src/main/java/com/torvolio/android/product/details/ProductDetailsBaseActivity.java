/*
 * Base screen for a product's extra details. It binds the product, its SKU and a navigation model
 * into the layout, and picks a toolbar title by whether the product has a promotion. It also
 * renders the product description as HTML in a WebView. The subclass fills in its fields before
 * onCreate runs, and the back control closes the screen.
 */
package com.torvolio.android.product.details;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.pcf.core.models.PCFSku;
import com.torvolio.android.product.R;
import com.torvolio.android.product.binding.ProductDetailBindingBase;

import dagger.android.AndroidInjection;

public class ProductDetailsBaseActivity
    extends BaseActivity<ProductDetailBindingBase>
{

    TorvolioProduct product;
    PCFSku pcfSku;
    NavigationViewModel navigationViewModel;

    /**
     * Launches the concrete subclass, because that is where the extras are read back into the
     * fields.
     */
    public static void start(Context context, TorvolioProduct product, PCFSku sku) {
        ProductDetailsActivity_.intentBuilder(context).product(product).pcfSku(sku).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_details;
    }

    @Override
    protected void setupDependencies() {
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkInitializer.trackScreen("Additional_Product_Details");
        ContentsquareTracker.sendScreenView("Additional_Product_Details");
        // navigationViewModel must already be set here, since builder() is called on it a few
        // lines down.
        binding.setViewModel(navigationViewModel);
        binding.setProduct(product);
        binding.setSku(pcfSku);
        final NavigationViewModel.NavigationBuilder builder = navigationViewModel.builder();
        String title;
        // A null promotion description selects the no-promotion title. Any non-null value, even an
        // empty one, selects the promotion title.
        if (product.getPromotionDescription()== null) {
            title = getString(R.string.noPromotion);
        } else {
            title = getString(R.string.promotion);
        }
        builder.withTitle(title).withClickListener((View v) -> onBackClicked(v)).build();
        // Loads the description string itself as HTML text in UTF-8. The null base URL gives it no
        // page origin for relative references.
        binding.webView.loadDataWithBaseURL(null, product.getDescription(), "text/html", "UTF-8", null);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

}
