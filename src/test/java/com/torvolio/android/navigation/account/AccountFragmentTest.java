package com.torvolio.android.navigation.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.prolificinteractive.user.wishlist.DefaultWishListDelegate;
import com.prolificinteractive.user.wishlist.LargeGridWishListDelegate;
import com.prolificinteractive.user.wishlist.SmallGridWishListDelegate;
import com.prolificinteractive.user.wishlist.list.WishListAdapterFactory;
import com.prolificinteractive.user.wishlist.list.WishListItemDelegateFactory;
import com.prolificinteractive.user.wishlist2.WishListBinding;
import com.prolificinteractive.user.wishlist2.WishListBindingFactory;
import com.prolificinteractive.user.wishlist2.WishListBindingInjector;
import com.squareup.picasso.Picasso;
import com.torvolio.android.api.ApiConfig;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.repository.MyLaunchProductsStoreFactory;
import com.torvolio.android.base.repository.StoreConfigFactory;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.db.AppDatabase;
import com.torvolio.android.db.notification.NotificationRepository;
import com.torvolio.android.di.controller.HasControllerInjector;
import com.torvolio.android.navigation.binding.AccountSectionBinding;

import dagger.android.AndroidInjector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The Account tab for the signed-in demo user, hosted and injected as the navigation shell does. */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {
    static AuthBackend backend;

    /** Hosts the tab's router and hands the fragment its parts. */
    public static class Host extends AppCompatActivity implements HasControllerInjector {
        Router router;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            setContentView(container);
            router = Conductor.attachRouter(this, container, savedInstanceState);
            router.setRoot(RouterTransaction.with(new AccountFragment()));
        }

        @Override
        public AndroidInjector<Controller> controllerInjector() {
            return controller -> inject((AccountFragment) controller);
        }

        private void inject(AccountFragment fragment) {
            AccountModule module = new AccountModule();
            Picasso picasso = new Picasso.Builder(this).build();
            AccountFragmentFieldInjector.setTracker(fragment, new com.prolificinteractive.user.wishlist.WishListAdapter(
                    new DefaultWishListDelegate(fragment), new SmallGridWishListDelegate(fragment),
                    new LargeGridWishListDelegate(fragment)));
            AccountFragmentFieldInjector.setItemAdapter(fragment, WishListAdapterFactory.create(
                    WishListItemDelegateFactory.create(module.provideAuthState(fragment),
                            AccountModule.provideLifecycleComponent(fragment), picasso, getResources())));
            WishListBinding wishList = WishListBindingFactory.create();
            WishListBindingInjector.setViewModel(wishList, backend.cart);
            AccountFragmentFieldInjector.setWishListAdapter(fragment, wishList);
            AccountFragmentFieldInjector.setViewModel(fragment, AccountViewModelFactory.provideViewModel(backend.userStore,
                    MyLaunchProductsStoreFactory.provideMyLaunchProductsStore(backend.api, StoreConfigFactory.provideStoreConfig()),
                    backend.cart, new NotificationRepository(AppDatabase.Companion.getInstance(this).notificationDao())));
            AccountFragmentFieldInjector.setUserManager(fragment, backend.userStore);
            AccountFragmentFieldInjector.setPicasso(fragment, picasso);
            AccountFragmentFieldInjector.setAdapterProvider(fragment, () -> AccountModule.provideRecyclerViewAdapter(fragment));
            AccountFragmentFieldInjector.setDialogHelper(fragment, new MessageViewModel(() -> ApiConfig.apiConfig));
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = AccountLogin.signedIn();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theAccountTabShowsTheSignedInUser() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ShadowLooper.idleMainLooper();

        Controller tab = host.router.getBackstack().get(0).controller();
        AccountSectionBinding binding = DataBindingUtil.getBinding(tab.getView());
        assertTrue(binding.getRoot().isAttachedToWindow());
        assertFalse(backend.userStore.isGuest());
        assertSame(backend.userStore.getPreferredStore(), binding.getStore());
    }
}
