package com.torvolio.android.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bluelinelabs.conductor.Conductor;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.checkout.binding.OrderSummaryBinding;
import com.torvolio.android.checkout.onetap.OneTapCheckoutFragment;
import com.torvolio.android.checkout.sheet.ProductCheckoutFragment;
import com.torvolio.android.product.binding.ControllerProductBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Buy now on the product page opens the one-tap checkout sheet with the buy-now cart's item. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class OneTapCheckoutFromProductTest {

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
    public void buyNowOpensTheSheetWithTheCart() throws Exception {
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        ProductDetailActivity.start(grid, "p100", FulfillmentType.ECOMMERCE);
        Intent intent = shadowOf(grid).getNextStartedActivity();
        FragmentActivity activity = Robolectric.buildActivity(ProductActivity_.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ControllerProductBinding page = DataBindingUtil.getBinding(frame.getChildAt(0));
        ProductDetailFragment screen = (ProductDetailFragment) Conductor.attachRouter(activity, frame, null)
                .getBackstack().get(0).controller();
        TorvolioProduct product = screen.viewModel.getProduct().getValue();
        screen.viewModel.toggleSize(product, "10");
        screen.viewModel.setQuantity(1);
        shadowOf(Looper.getMainLooper()).idle();

        View buy = page.infoBinding.includedBinding.getRoot();
        assertTrue(buy.hasOnClickListeners());
        Screens.tap(buy);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(ProductCheckoutFragment.class.getSimpleName());
        assertNotNull(sheet);
        OneTapCheckoutFragment order = (OneTapCheckoutFragment) sheet.getChildFragmentManager().getFragments().get(0);
        OrderSummaryBinding summary = DataBindingUtil.getBinding(order.requireView());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Air Strider Running Shoe", summary.getCartItem().getProduct().getName());
        assertTrue(summary.sizeSelectorBinding.slideToAct.isShown());
    }
}
