package com.torvolio.android.wishlist.detail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.requests.wishlist.AddToWishListRequest;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.wishlist.WishListActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A tap on a wish list with an item opens its detail screen, header and items shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class WishListDetailOpensTest {
    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
        TorvolioApi api = AppGraph.get("torvolioApiProvider");
        api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        UserDataStore user = AppGraph.get("userDataStoreProvider");
        api.addToWishList(user.getCustomerId(), new AddToWishListRequest("p100", 1)).blockingGet();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void tappingAListOpensItsDetail() throws Exception {
        WishListActivity_ activity = Robolectric.buildActivity(WishListActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), WishListActivity_.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Router router = Conductor.attachRouter(activity, frame, null);
        RecyclerView lists = Screens.find(router.getBackstack().get(0).controller().getView(), RecyclerView.class);
        View row = lists.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
        Screens.tap(row);

        View detail = router.getBackstack().get(router.getBackstackSize() - 1).controller().getView();
        assertTrue(router.getBackstackSize() == 2 && detail.isShown());
        RecyclerView items = Screens.find(detail, RecyclerView.class);
        assertTrue(items.getAdapter().getItemCount() > 0);
    }
}
