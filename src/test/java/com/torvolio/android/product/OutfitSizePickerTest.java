/*
 * Drives the p100 product page through its outfit section: tapping the outfit opens the light box,
 * and the light box's product button opens ProductAttributesFragment. Picking size 10 and width
 * Regular there puts p100-black-10 in the app's cart and removes the picker. A second test works
 * on ProductAttributesViewModel directly and checks that setting the same product twice still
 * lists five sizes. Content arrives after the screens open, so each wait is a loop of up to 200
 * rounds of 10 ms that pumps the main looper. Tapping, list lookup and layout come from
 * ProductScreenTest.
 */
package com.torvolio.android.product;

import static com.torvolio.android.product.ProductScreenTest.layOut;
import static com.torvolio.android.product.ProductScreenTest.listOf;
import static com.torvolio.android.product.ProductScreenTest.rowWithText;
import static com.torvolio.android.product.ProductScreenTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bluelinelabs.conductor.Router;
import com.prolificinteractive.user.attributes.ButtonAttributeAdapter;
import com.prolificinteractive.user.attributes.OptionAttributeAdapter;
import com.prolificinteractive.user.product.attributes.ProductAttributesFragment;
import com.prolificinteractive.user.product.attributes.ProductAttributesViewModel;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.product.binding.ButtonImageBinding;
import com.torvolio.android.product.outfit.OutFitAdapter;
import com.torvolio.android.stylitics.databinding.OutfitProductBinding;
import com.torvolio.android.stylitics.lightbox.LightBoxActivity_;

import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The product page's outfit opens the light box, whose "add to bag" asks size and width in the attributes picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutfitSizePickerTest {

    /**
     * Created before each test and closed after it.
     */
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
    public void anOutfitsProductGoesInTheBagInThePickedSize() throws Exception {
        NavigationActivity_ shell = ProductScreenTest.open("https://www.retailer.example/products/p100");
        Router home = ProductScreenTest.homeOf(shell);
        View page = home.getBackstack().get(home.getBackstackSize() - 1).controller().getView();
        layOut(shell);
        RecyclerView outfits = listOf(page, OutFitAdapter.class);
        // Outfits load after the page opens, so each round lays the page out again; this lets the
        // list create its first row once the adapter has items, within about two seconds.
        for (int i = 0; i < 200 && outfits.getChildCount() == 0; i++) {
            Thread.sleep(10);
            layOut(shell);
        }
        // The first outfit row's button is the one that starts the light box.
        ButtonImageBinding outfit = DataBindingUtil.getBinding(outfits.getChildAt(0));
        tap(outfit.button);

        LightBoxActivity_ box = Screens.open(shell, LightBoxActivity_.class);
        ViewPager2 pager = box.findViewById(com.torvolio.android.stylitics.R.id.pager);
        pager.setCurrentItem(1, false); // a swipe to the outfit's first product
        OutfitProductBinding product = null;
        // A ViewPager2's first child is its inner RecyclerView. The loop waits until position 1
        // has a holder whose button is on screen.
        for (int i = 0; i < 200 && (product == null || !product.button.isShown()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1);
            product = holder == null ? null : DataBindingUtil.getBinding(holder.itemView);
        }
        java.util.ArrayList<View> name = new java.util.ArrayList<>();
        product.getRoot().findViewsWithText(name, "Air Strider Running Shoe", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one text view under the product page shows the product's name.
        assertEquals(1, name.size());
        ProductScreenTest.screenshot(box, "target/light-box.png");
        // tapOnScreen also requires the button's centre to lie inside the window, not only inside
        // each parent.
        tapOnScreen(product.button);

        ProductAttributesFragment picker = null;
        // The picker appears asynchronously, found by the tag of its simple class name.
        for (int i = 0; i < 200 && picker == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            picker = (ProductAttributesFragment) box.getSupportFragmentManager()
                    .findFragmentByTag(ProductAttributesFragment.class.getSimpleName());
        }
        assertNotNull(picker);
        // The picker shows in a dialog with its own window, so its lists are searched under the
        // dialog's decor view rather than the activity's.
        View dialog = picker.getDialog().getWindow().getDecorView();
        screenshot(dialog, "target/product-attributes-picker.png");
        tapOnScreen(rowWithText(listOf(dialog, OptionAttributeAdapter.class), "10"));
        tapOnScreen(rowWithText(listOf(dialog, ButtonAttributeAdapter.class), "Regular"));

        CartViewModel carts = AppGraph.get("cartViewModelProvider");
        // The add to cart completes after the taps, so the loop waits until the shared cart has at
        // least one item.
        for (int i = 0; i < 200 && (carts.getCart().getValue() == null
                || carts.getCart().getValue().getCartItems().isEmpty()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        TorvolioCart cart = carts.getCart().getValue();
        // The first colour, black, is chosen by default, so size 10 resolves to the black size-10
        // SKU.
        assertEquals("p100-black-10", cart.getCartItems().get(0).getSku().getId());
        // The picker removes itself once the item is added.
        assertTrue(!picker.isAdded());
    }

    @Test
    public void thePickerListsEachSizeOnceWhenItsViewIsMadeAgain() throws Exception {
        // A one-element array lets the lambda store the result, since a lambda can only capture
        // effectively final locals.
        TorvolioProduct[] product = new TorvolioProduct[1];
        backend.api.getProductByStyle("p100", null).subscribe(p -> product[0] = p);
        for (int i = 0; i < 200 && product[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ProductAttributesViewModel viewModel = new ProductAttributesViewModel();
        // The retained picker sets its product again each time its view is made, as on a rotation.
        viewModel.setProduct(product[0], "");
        viewModel.setProduct(product[0], "");
        // The product page test also finds five sizes, so any duplication from the second call
        // would show as a higher count.
        assertEquals(5, viewModel.getSizeAttributeNodes().getValue().size());
    }

    /** A tap on a view whose centre lies inside its window. */
    private static void tapOnScreen(View view) throws InterruptedException {
        // getLocationInWindow fills the view's top-left position relative to its window.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        // For example, a 200 by 100 view at (40, 900) has its centre at (140, 950), which must lie
        // strictly within the window's bounds.
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        assertTrue(x > 0 && x < window.getWidth() && y > 0 && y < window.getHeight());
        tap(view);
    }

    private static void screenshot(View root, String file) throws Exception {
        // The size is raised to at least 1 because Bitmap.createBitmap throws for a zero width or
        // height, as an unmeasured dialog would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
