/*
 * Starts the gallery activity under a test application that wires its dependencies by hand. The
 * application injector gives the activity a dispatching controller injector. That injector fills
 * the gallery fragment's adapters, view model, layout manager and pager factory. The view model
 * reads from AuthBackend's API and user store, which sit in a static field that setUp fills and
 * tearDown closes around each test. After the looper idles, the test walks the view tree to the
 * RecyclerView that holds the gallery list adapter and checks its item count.
 */
package com.torvolio.android.navigation.home.olapic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.squareup.picasso.Picasso;
import com.torvolio.android.api.ApiConfig;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModelFactory;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.navigation.home.olapic.di.ItemTapListenerFactory;
import com.torvolio.android.navigation.home.olapic.list.OlapicListAdapter;
import com.torvolio.android.navigation.home.olapic.list.OlapicListAdapterFactory;
import com.torvolio.android.navigation.home.olapic.list.OlapicListDelegateFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;

import java.util.Collections;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The community gallery ("view all" from the home screen) opens on the home page's Olapic media
 * from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = OlapicScreenTest.App.class)
public class OlapicScreenTest {

    /** Hands the activity its controller injector and the gallery its parts, as the app's graph does. */
    public static class App extends Application implements HasAndroidInjector {
        /**
         * The field is static because Robolectric creates the application. setUp assigns it before
         * the activity is built and injected.
         */
        static AuthBackend backend;

        @Override
        public AndroidInjector<Object> androidInjector() {
            // Every instance is cast to the gallery base activity. Injecting any other type here
            // throws a ClassCastException.
            return instance -> {
                // The provider's factory ignores the fragment it is given and returns
                // injectGallery as the injector. Because the map keys it by the fragment class,
                // the dispatcher uses it only for that class.
                Provider<AndroidInjector.Factory<?>> gallery = () -> (AndroidInjector.Factory<OlapicFragment>)
                        fragment -> App::injectGallery;
                // The second map is empty, so the dispatcher has no injectors keyed by class name.
                OlapicActivityInjector.injectAndroidInjector((OlapicBaseActivity) instance,
                        DispatchingAndroidInjector_Factory.<Controller>newInstance(
                                Collections.singletonMap(OlapicFragment.class, gallery), Collections.emptyMap()));
            };
        }

        private static void injectGallery(OlapicFragment fragment) {
            // The fragment must already be attached when this runs. Otherwise the context is null
            // and Picasso.Builder rejects it.
            Context context = fragment.getActivity();
            OlapicFragmentBinder.setHeaderAdapter(fragment, NavigationViewModelFactory.newInstance());
            OlapicFragmentBinder.setErrorAdapter(fragment, new MessageViewModel(() -> ApiConfig.apiConfig));
            OlapicFragmentBinder.setLoadMoreAdapter(fragment, new RecyclerViewModel());
            OlapicFragmentBinder.setGalleryAdapter(fragment, OlapicListAdapterFactory.newOlapicListAdapter(
                    OlapicListDelegateFactory.newOlapicListDelegate(ItemTapListenerFactory.provideItemTapListener(fragment),
                            new Picasso.Builder(context).build())));
            // The backend is read at injection time, so it must be set up before the activity
            // creates the fragment.
            OlapicFragmentBinder.setViewModel(fragment, new OlapicViewModel(backend.api, backend.userStore));
            // Each supplier builds a new instance every time it is called, so no layout manager or
            // decoration is shared between views.
            OlapicFragmentBinder.setLayoutManager(fragment, () -> new LinearLayoutManager(context));
            OlapicFragmentBinder.setPagerFactory(fragment, () -> new SpacingDecoration(0, 0));
        }
    }

    @Before
    public void setUp() throws Exception {
        App.backend = new AuthBackend();
    }

    @After
    public void tearDown() throws Exception {
        App.backend.close();
    }

    @Test
    public void galleryShowsTheHomePageMedia() {
        OlapicBaseActivity activity = Robolectric.buildActivity(OlapicActivity_.class).setup().get();
        // Idling runs the fragment's posted load and binding work so the adapter holds its items.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView gallery = findRecycler(activity.getWindow().getDecorView());
        // If no matching list is found, findRecycler returns null and this line throws a
        // NullPointerException.
        assertEquals(5, gallery.getAdapter().getItemCount());
    }

    /**
     * Searches depth-first in child order and returns the first match, or null when the tree has
     * none.
     */
    private static RecyclerView findRecycler(View view) {
        // Matching on the adapter type skips any other RecyclerView in the activity, such as one
        // used for the header or the load-more row.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof OlapicListAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
