/*
 * Opens the launch detail activity with a hand-built injector in place of the app's. The nested
 * App implements HasAndroidInjector, and its injector fills each field of the activity with a
 * plain instance, including a ViewModelProvider.Factory that builds the raffle view model on the
 * test backend. setUp creates that backend, logs the demo user in, registers Picasso's provider
 * and starts mParticle. Each test builds the activity for product r500, drains the main looper,
 * then inspects the timeline views or the app bar. The backend is kept in a static field because
 * the injector runs inside the activity, where the test instance cannot be reached.
 */
package com.torvolio.android.raffle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.prolificinteractive.auth.LoginGate;
import com.squareup.picasso.PicassoProvider;
import com.prolificinteractive.prefs.TrendingChartPreference;
import com.prolificinteractive.user.imagepager.ImagePagerAdapter;
import com.torvolio.android.api.ApiConfig;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.Screens;
import com.torvolio.android.base.repository.CheckoutStateFactory;
import com.torvolio.android.base.repository.FollowRepositoryFactory;
import com.torvolio.android.base.repository.FollowStoreFactory;
import com.torvolio.android.base.repository.LaunchProductStoreFactory;
import com.torvolio.android.base.repository.StoreConfigFactory;
import com.torvolio.android.databinding.model.CloseNavigationViewModelFactory;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.raffle.binding.LaunchProductActivityBinding;
import com.torvolio.android.raffle.state.ProductViewModelFactory;
import com.torvolio.android.raffle.state.RaffleButtonState;
import com.torvolio.android.raffle.timeline.RaffleBannerViewModel;
import com.torvolio.android.raffle.timeline.RaffleDetailsViewModel;
import com.torvolio.android.raffle.timeline.RaffleStageViewModel;
import com.torvolio.android.raffle.timeline.RaffleTimelineBuilderFactory;
import com.torvolio.android.raffle.timeline.RaffleTimelineViewModel;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The launch detail screen opens for a raffle of the backend and shows its timeline; its app bar has a share icon and a back arrow. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RaffleDetailActivityTest.App.class)
public class RaffleDetailActivityTest {

    /** Hands the screen what the app's injector gives it. */
    public static class App extends Application implements HasAndroidInjector {
        /**
         * setUp must assign this before any activity is built, since the injector dereferences it
         * for the login gate and the view model's stores.
         */
        static AuthBackend backend;

        @Override
        public AndroidInjector<Object> androidInjector() {
            // The injector casts whatever it is handed to RaffleDetailActivity, so injecting any
            // other type throws ClassCastException.
            return instance -> {
                RaffleDetailActivity activity = (RaffleDetailActivity) instance;
                activity.closeNavigation = CloseNavigationViewModelFactory.newInstance();
                activity.snackbarHelper = new MessageViewModel(() -> ApiConfig.apiConfig);
                activity.productTracker = ProductViewModelFactory.newInstance();
                // Copies whatever productId holds at injection time into the tracker, so the id
                // must already be set on the activity by then.
                activity.productTracker.setId(activity.productId);
                activity.raffleBanner = new RaffleButtonState();
                activity.timelineHeader = new RaffleStageViewModel();
                // These three take the activity's resources, so injection has to run once the
                // activity has its base context.
                activity.outcomeView = new RaffleTimelineViewModel(activity.getResources());
                activity.entryStatus = new RaffleDetailsViewModel(activity.getResources());
                activity.resultView = new RaffleBannerViewModel(activity.getResources());
                activity.statusBar = new IconButtonViewModel();
                activity.priceView = ConfirmationWindowHolder_Factory.newInstance();
                activity.shippingView = CheckoutStateFactory.newInstance();
                activity.loginGate = new LoginGate(backend.userStore);
                activity.imageAdapter = new ImagePagerAdapter();
                // create ignores modelClass and always returns a RaffleViewModel through an
                // unchecked cast to T, so only that model can be requested through this factory.
                activity.viewModelFactory = new ViewModelProvider.Factory() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        // A token store over a private preferences file named for this test, under
                        // the key "basket", keeps its state apart from other tests' preference
                        // files.
                        SessionTokenStore tokenStore = new SessionTokenStore(new TrendingChartPreference(activity
                                .getSharedPreferences("raffle-detail-test", Context.MODE_PRIVATE), "basket"));
                        // Built the same way as in RaffleViewModelTest's setUp: null as the fifth
                        // argument, the backend's cart, and a separate provideStoreConfig call for
                        // each of the two stores.
                        return (T) RaffleViewModel_Factory.newInstance(backend.userStore,
                                LaunchProductStoreFactory.provideLaunchProductStore(backend.api,
                                        StoreConfigFactory.provideStoreConfig(), backend.userStore),
                                FollowRepositoryFactory.newInstance(backend.api, backend.userStore,
                                        FollowStoreFactory.provideFollowStore(backend.api, StoreConfigFactory.provideStoreConfig())),
                                RaffleTimelineBuilderFactory.newRaffleTimelineBuilder(), null, backend.cart, tokenStore);
                    }
                };
            };
        }
    }

    @Before
    public void setUp() throws Exception {
        App.backend = new AuthBackend();
        // blockingGet makes the login complete before any activity or view model is built.
        App.backend.api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Started on the Robolectric application with fixed credential strings, so mParticle is
        // initialised before any activity is created.
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
    }

    @After
    public void tearDown() {
        App.backend.close();
    }

    @Test
    public void anOpenRaffleShowsItsTimeline() {
        // The "productId" extra selects launch r500 from the backend; the name asserted below
        // belongs to that launch.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaunchProductActivity_.class)
                .putExtra("productId", "r500");
        // setup() takes the activity through create, start, resume and visible, so injection and
        // the first layout are done when get returns. idleMainLooper then runs whatever was posted
        // to the main looper during that setup.
        LaunchProductActivity_ activity = Robolectric.buildActivity(LaunchProductActivity_.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        // The content view's first child is the inflated layout root, from which DataBindingUtil
        // recovers the binding.
        LaunchProductActivityBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertNotNull(activity.outcomeView.getStatusText());
        // The time view inside the result section must show exactly the view model's secondary
        // text, which ties the view model to the layout.
        assertEquals(activity.outcomeView.getSecondaryText(), binding.refreshButton.resultSection.time.getText().toString());
        assertEquals("Retro High OG 'Crimson'", activity.productTracker.getName());
    }

    @Test
    public void theAppBarShowsItsShareIconAndItsBackArrowLeaves() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaunchProductActivity_.class)
                .putExtra("productId", "r500");
        LaunchProductActivity_ activity = Robolectric.buildActivity(LaunchProductActivity_.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        // Both items are found by content description: back by the literal "back", share by the
        // share chooser title string. get(0) throws if nothing matches.
        Toolbar appBar = Screens.find(activity.findViewById(android.R.id.content), Toolbar.class);
        ArrayList<View> back = new ArrayList<>();
        appBar.findViewsWithText(back, "back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ArrayList<View> share = new ArrayList<>();
        appBar.findViewsWithText(share, activity.getString(R.string.shareChooserTitle), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(View.VISIBLE, share.get(0).getVisibility());
        Screens.tap(back.get(0));
        // isFinishing turns true as soon as finish is called, before the activity is destroyed.
        assertTrue(activity.isFinishing());
    }
}
