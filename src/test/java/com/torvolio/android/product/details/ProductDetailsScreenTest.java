/*
 * Drives the product page end to end in Robolectric. A shell activity is opened from a product
 * link, and the top controller of its router supplies the page binding. Tapping that binding's
 * info layout is expected to start the details activity, whose web view must have been handed the
 * product's description text. A fresh AuthBackend is created before each test and closed after it,
 * and Picasso's provider is registered so image loading has a context.
 */
package com.torvolio.android.product.details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.databinding.DataBindingUtil;

import com.bluelinelabs.conductor.Router;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.product.ProductScreenTest;
import com.torvolio.android.product.binding.ControllerProductBindingBase;
import com.torvolio.android.product.binding.ProductDetailBindingBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The product description: on the page a link opens, the details row opens it with the product's description. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class ProductDetailsScreenTest {

    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        // PicassoProvider is what gives Picasso its context, and Robolectric only creates a
        // content provider when it is set up like this.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theDetailsRowOpensTheDescription() throws Exception {
        NavigationActivity_ shell = ProductScreenTest.open("https://www.retailer.example/products/p100");
        Router home = ProductScreenTest.homeOf(shell);
        // The last backstack entry is the top controller, and DataBindingUtil recovers the page
        // binding from its root view.
        ControllerProductBindingBase page = DataBindingUtil.getBinding(home.getBackstack().get(home.getBackstackSize() - 1).controller().getView());
        ProductScreenTest.layOut(shell);
        ProductScreenTest.tap(page.infoLayout);

        ProductDetailsBaseActivity details = Screens.open(shell, ProductDetailsActivity_.class);
        ProductDetailBindingBase binding = Screens.binding(details);
        // getLastLoadDataWithBaseURL reads what the shadow web view recorded from
        // loadDataWithBaseURL, so the check is on the data string passed in, not on anything
        // rendered.
        assertEquals("Air Strider Running Shoe by Torvo.", shadowOf(binding.webView).getLastLoadDataWithBaseURL().data);
    }
}
