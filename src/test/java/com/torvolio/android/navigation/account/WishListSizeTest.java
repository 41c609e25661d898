/*
 * Signs in from the Account tab and adds product p100 to the wish list through the API. It then
 * reruns the application's onCreate and starts a second launcher, whose Account tab must show the
 * saved item. Tapping the item's add-to-bag text must open the size picker dialog fragment, which
 * is looked up by its class's simple name as tag. The dialog's window is measured, laid out and
 * drawn at 1080x1920 into a PNG under target, and the RecyclerView inside it must list at least
 * one size.
 */
package com.torvolio.android.navigation.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.user.sizepicker.SizePickerFragment;
import com.torvolio.android.R;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.wishlist.AddToWishListRequest;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A signed-in member's wish list on the Account tab: an item's add to bag opens the size picker with the product's sizes. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(application = TorvolioApp.class)
public class WishListSizeTest {
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Test
    public void aWishListItemsAddToBagShowsItsSizes() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        AccountRoute.logIn(shell, AccountRoute.accountTab(shell));
        // The member saved a product to the wish list earlier (on another device).
        TorvolioApi api = AppGraph.get("torvolioApiProvider");
        UserDataStore user = AppGraph.get("userDataStoreProvider");
        // The API answers on another thread, so a flag set in the subscriber tells waitFor when
        // the item is saved.
        AtomicBoolean saved = new AtomicBoolean();
        api.addToWishList(user.getCustomerId(), new AddToWishListRequest("p100", 1)).subscribe(list -> saved.set(true));
        AccountRoute.waitFor(saved::get);
        shell.finish();

        ((TorvolioApp) RuntimeEnvironment.getApplication()).onCreate();
        // A second launcher starts after onCreate reruns; the saved item must appear on its
        // Account tab.
        NavigationActivity_ again = AccountRoute.start();
        View tab = AccountRoute.accountTab(again);
        AccountRoute.waitFor(() -> AccountRoute.shown(tab, again.getString(R.string.add_to_bag)) != null);
        AccountRoute.tap(AccountRoute.shown(tab, again.getString(R.string.add_to_bag)));
        // The picker appears through a fragment transaction, so the wait polls the fragment
        // manager by tag.
        AccountRoute.waitFor(() -> again.getSupportFragmentManager().findFragmentByTag(SizePickerFragment.class.getSimpleName()) != null);

        DialogFragment picker = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag(SizePickerFragment.class.getSimpleName());
        assertNotNull("the size picker opens", picker);
        View window = picker.getDialog().getWindow().getDecorView();
        // Measured and laid out at exactly 1080x1920 so that drawing fills a bitmap of the same
        // size.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(bitmap));
        // A relative path, so the PNG lands under whatever working directory the tests run in.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/wishlist-size-picker.png")) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Screens.find returns a RecyclerView under the window; its adapter count is the number of
        // size rows the picker was given.
        RecyclerView sizes = Screens.find(window, RecyclerView.class);
        assertTrue("the picker lists the product's sizes", sizes.getAdapter().getItemCount() > 0);
    }
}
