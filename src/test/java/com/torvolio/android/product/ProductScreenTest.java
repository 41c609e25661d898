package com.torvolio.android.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.bluelinelabs.conductor.Conductor;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.product.b.AddedToBagFragment;
import com.torvolio.android.product.binding.ControllerProductBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The product page: a product tap opens it, it shows the product from the backend stand-in, and add to bag fills the bag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class ProductScreenTest {

    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void aProductTapOpensThePageAndAddsToBag() {
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        // What a product tap in the results grid runs (navigator.loadUrl).
        ProductDetailActivity.start(grid, "p100", FulfillmentType.ECOMMERCE);
        Intent intent = shadowOf(grid).getNextStartedActivity();
        ProductDetailActivity activity = Robolectric.buildActivity(ProductActivity_.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ControllerProductBinding page = DataBindingUtil.getBinding(frame.getChildAt(0));
        assertEquals("Air Strider Running Shoe", page.titleView.getText().toString());

        ProductDetailFragment screen = (ProductDetailFragment) Conductor.attachRouter(activity, frame, null)
                .getBackstack().get(0).controller();
        TorvolioProduct product = screen.viewModel.getProduct().getValue();
        screen.viewModel.toggleSize(product, "10");
        screen.viewModel.setQuantity(1);
        page.infoBinding.secondText.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, AppGraph.<CartViewModel>get("cartViewModelProvider").getCart().getValue().getItemTotalCount());
        assertNotNull(((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(AddedToBagFragment.class.getSimpleName()));
    }
}
