package com.torvolio.android.product.details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.product.ProductActivity_;
import com.torvolio.android.product.ProductDetailActivity;
import com.torvolio.android.product.binding.ProductDetailBinding3;
import com.torvolio.android.product.binding.ProductDetailBindingBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The product description: the product page's details row opens it with the product's description. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class ProductDetailsScreenTest {

    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theDetailsRowOpensTheDescription() {
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        ProductDetailActivity.start(grid, "p100", FulfillmentType.ECOMMERCE);
        Activity product = Robolectric.buildActivity(ProductActivity_.class, shadowOf(grid).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup frame = (ViewGroup) ((ViewGroup) product.findViewById(android.R.id.content)).getChildAt(0);
        ProductDetailBinding3 page = DataBindingUtil.getBinding(frame.getChildAt(0));
        page.infoLayout.performClick();

        ProductDetailsBaseActivity details = Robolectric.buildActivity(ProductDetailsActivity_.class,
                shadowOf(product).getNextStartedActivity()).setup().get();
        ProductDetailBindingBase binding = DataBindingUtil.getBinding(
                ((ViewGroup) details.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("Air Strider Running Shoe by Torvo.", shadowOf(binding.webView).getLastLoadData().data);
    }
}
