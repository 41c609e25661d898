package com.torvolio.android.reviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.bazaarvoice.bvandroidsdk.Review;
import com.bazaarvoice.bvandroidsdk.ReviewStore;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.torvolio.android.api.ApiConfig;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModelFactory;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.reviews.adapters.LoadingDelegateFactory;
import com.torvolio.android.reviews.adapters.ReviewAdapterFactory;
import com.torvolio.android.reviews.adapters.ReviewDelegateFactory;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The reviews page: the first page of 24 reviews, then the rest when the list asks for more. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReviewsActivityTest.App.class)
public class ReviewsActivityTest {

    /** Hands the screen its parts, as the app's injector does. */
    public static class App extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                ReviewsActivityBase activity = (ReviewsActivityBase) instance;
                BVConversationsClient client = new BVConversationsClient.Builder(null).build();
                ReviewsFieldInjector.setViewModelFactory(activity, new ViewModelProvider.Factory() {
                    @NonNull
                    @Override
                    @SuppressWarnings("unchecked")
                    public <T extends ViewModel> T create(@NonNull Class<T> type) {
                        return (T) ReviewsViewModelFactory.newInstance(client);
                    }
                });
                ReviewsFieldInjector.setReviewsAdapter(activity, ReviewAdapterFactory.newInstance(
                        ReviewDelegateFactory.newInstance(new LifecycleComponent(activity.getLifecycle())),
                        LoadingDelegateFactory.newInstance()));
                ReviewsFieldInjector.setLayoutManager(activity, new LinearLayoutManager(activity));
                ReviewsFieldInjector.setPaginationListener(activity, new DividerDecoration(activity));
                ReviewsFieldInjector.setReviewsBinding(activity, NavigationViewModelFactory.newInstance());
                ReviewsFieldInjector.setErrorBinding(activity, new MessageViewModel(() -> ApiConfig.apiConfig));
                ReviewsFieldInjector.setListBinding(activity, new RecyclerViewModel());
            };
        }
    }

    @Before
    public void setUp() throws Exception {
        Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        mapper.setAccessible(true);
        MergedDataBinderMapper merged = new MergedDataBinderMapper();
        merged.addMapper(new DataBinderMapperImpl());
        mapper.set(null, merged);
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
        for (int i = 0; i < 30; i++) {
            ReviewStore.add(new Review("P1", "Title " + i, "Text " + i, 4, "user" + i, null, new Date(), null));
        }
    }

    @After
    public void tearDown() {
        ReviewStore.clear();
    }

    @Test
    public void pagesThroughTheProductsReviews() throws Exception {
        Intent intent = ReviewsActivity_.intentBuilder(RuntimeEnvironment.getApplication()).setProductId("P1").get();
        ReviewsActivityBase activity = Robolectric.buildActivity(ReviewsActivity_.class, intent).setup().get();

        waitFor(() -> activity.reviewsAdapter.getItems().size() == 24);
        assertFalse(activity.isLastPage());

        activity.onLoadMore();
        waitFor(() -> activity.reviewsAdapter.getItems().size() == 30);
        assertTrue(activity.isLastPage());
        assertEquals("Title 29", ((Review) activity.reviewsAdapter.getItems().get(29)).getTitle());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
