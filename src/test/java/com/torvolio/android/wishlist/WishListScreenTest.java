package com.torvolio.android.wishlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bluelinelabs.conductor.Conductor;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.wishlist.databinding.WishListDialogBinding;
import com.torvolio.android.wishlist.dialog.WishListDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The wish-lists screen: the toolbar's "+" creates a list, and a list's menu renames and duplicates it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class WishListScreenTest {
    private AuthBackend backend;
    private WishListActivity_ activity;
    private WishListFragment screen;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
        AppGraph.<TorvolioApi>get("torvolioApiProvider")
                .loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void createRenameAndDuplicateThroughTheScreen() {
        activity = Robolectric.buildActivity(WishListActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), WishListActivity_.class)).setup().get();
        idle();
        ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        screen = (WishListFragment) Conductor.attachRouter(activity, frame, null).getBackstack().get(0).controller();

        // The toolbar's "+" opens the name dialog.
        ViewGroup toolbar = (ViewGroup) ((ViewGroup) ((ViewGroup) ((ViewGroup) screen.getView()).getChildAt(0)).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageView && !(toolbar.getChildAt(i) instanceof ImageButton)) {
                toolbar.getChildAt(i).performClick();
            }
        }
        submit("Trips", "");
        WishList trips = find("Trips");

        screen.onWishListSelected(trips);
        screen.onWishListRenamed(trips);
        submit("Summer", "Trips");
        WishList summer = find("Summer");
        assertEquals(trips.getId(), summer.getId());
        assertEquals(null, find("Trips"));

        screen.onWishListSelected(summer);
        screen.onWishListPrivacyChanged(summer);
        submit(null, "Summer Copy");
        assertTrue(find("Summer Copy") != null && find("Summer") != null);
    }

    /** Checks the name the dialog starts with, types a new one (unless null) and confirms. */
    private void submit(String name, String shown) {
        idle();
        WishListDialog dialog = (WishListDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(WishListDialog.class.getSimpleName());
        WishListDialogBinding form = DataBindingUtil.getBinding(dialog.getView());
        assertEquals(shown, String.valueOf(form.nameInput.getText()));
        if (name != null) {
            form.nameInput.setText(name);
        }
        ((ViewGroup) form.submitButton.getRoot()).getChildAt(1).performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    private WishList find(String name) {
        for (WishList list : (List<WishList>) new ArrayList<>((List<WishList>) screen.wishListAdapter.getItems())) {
            if (list.getName().equals(name)) {
                return list;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
