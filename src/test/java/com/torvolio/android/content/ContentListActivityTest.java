package com.torvolio.android.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bluelinelabs.conductor.Controller;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.api.ApiConfig;
import com.torvolio.android.api.entities.contentlist.ContentItem;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.content.adapters.BodyTextDelegate;
import com.torvolio.android.content.adapters.CarouselDelegate;
import com.torvolio.android.content.adapters.ContentListAdapter;
import com.torvolio.android.content.adapters.ImageAdapterDelegate;
import com.torvolio.android.content.adapters.SingleProductDelegate;
import com.torvolio.android.content.adapters.VideoAdapterDelegate;
import com.torvolio.android.databinding.model.CloseNavigationViewModelFactory;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The content page: the items of one content entry, loaded from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContentListActivityTest.App.class)
public class ContentListActivityTest {
    static AuthBackend backend;
    static ContentFragment page;

    /** Hands the host its controller injector and the page its parts, as the app's graph does. */
    public static class App extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                AndroidInjector.Factory<ContentFragment> factory = fragment -> page -> inject(page);
                Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors =
                        Collections.singletonMap(ContentFragment.class, () -> factory);
                ContentListActivityMembersInjector.injectDispatchingControllerInjector((ContentListActivity) instance,
                        DispatchingAndroidInjector_Factory.<Controller>newInstance(injectors, Collections.emptyMap()));
            };
        }

        private static void inject(ContentFragment injected) {
            page = injected;
            ContentViewModel viewModel = ContentViewModelFactory.newInstance();
            ContentViewModelMembersInjector.injectApi(viewModel, backend.api);
            ContentFragmentMembersInjector.injectBindingFactory(page, viewModel);
            ContentFragmentMembersInjector.injectBindingHandler(page, new RecyclerViewModel());
            ContentFragmentMembersInjector.injectToolbarConfig(page, CloseNavigationViewModelFactory.newInstance());
            ContentFragmentMembersInjector.injectItemAdapter(page, new ContentListAdapter(new BodyTextDelegate(),
                    new ImageAdapterDelegate(), new VideoAdapterDelegate(page, page), new CarouselDelegate(page, page),
                    new SingleProductDelegate(page)));
            ContentFragmentMembersInjector.injectLayoutManager(page, new LinearLayoutManager(page.getActivity()));
            ContentFragmentMembersInjector.injectItemDecoratorProvider(page, () -> new SpacingDecoration(8));
            ContentFragmentMembersInjector.injectBindingListener(page, new MessageViewModel(() -> ApiConfig.apiConfig));
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void showsTheItemsOfTheContentEntry() {
        Intent intent = ContentListActivity_.intent(RuntimeEnvironment.getApplication()).setContentId("c-spring").get();
        Robolectric.buildActivity(ContentListActivity_.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<ContentItem> items = page.contentListAdapter.getItems();
        assertEquals(2, items.size());
        assertEquals("video", items.get(0).getType());
        assertEquals("Our picks", items.get(1).getCaption());
        assertEquals(3, items.get(1).getProducts().size());
        assertTrue(page.viewModel.getContentDetail().getValue() != null);
    }
}
