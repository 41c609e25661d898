/*
 * Opens LightBoxActivity through the generated LightBoxActivity_ intent builder and checks its
 * pager and thumbnail adapters and its starting page. The App class replaces the app's injector:
 * each injection casts the target to LightBoxActivity and sets its adapters, view model and
 * binding through LightBoxInjector. The view model is built on the cart of the static backend.
 * setUp must therefore create that backend, register Picasso's provider and start mParticle before
 * any activity is built, and tearDown closes the backend.
 */
package com.torvolio.android.stylitics.lightbox;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.api.ApiConfig;
import com.torvolio.android.api.entities.commerce.OutFit;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.stylitics.R;
import com.torvolio.android.stylitics.event.OutfitAdapter;
import com.torvolio.android.stylitics.event.OutfitCollageAdapter;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The outfit light box: its outfits as pages and thumbnails, opened at the chosen outfit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LightBoxActivityTest.App.class)
public class LightBoxActivityTest {
    /**
     * Static because Robolectric creates App itself; the injector reads it when an activity is
     * injected, so setUp must assign it first.
     */
    static AuthBackend backend;

    /** Hands the screen its parts, as the app's injector does. */
    public static class App extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            // Casts whatever is injected, so any other class injected through this application
            // would throw a ClassCastException.
            return instance -> {
                LightBoxActivity activity = (LightBoxActivity) instance;
                LightBoxInjector.setConfig(activity, new OutfitAdapter());
                LightBoxInjector.setCallback(activity, new OutfitCollageAdapter());
                // Reads the backend when the activity is injected, not when App is created.
                LightBoxInjector.setViewModel(activity, new LightBoxViewModel(backend.cart));
                LightBoxInjector.setBinding(activity, new MessageViewModel(() -> ApiConfig.apiConfig));
            };
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        // Registers Picasso's content provider, which Picasso uses to get a context before it can
        // load images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Starts mParticle on the test application before the activity is built.
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void opensAtTheChosenOutfit() {
        // Two outfits with indexes 0 and 1, so each adapter should hold exactly two items.
        ArrayList<OutFit> outFits = new ArrayList<>(Arrays.asList(
                new OutFit("o1", "/images/o1.png", null, new ArrayList<>(Arrays.asList("spring")), 0),
                new OutFit("o2", "/images/o2.png", null, new ArrayList<>(Arrays.asList("spring")), 1)));
        // selectedIndex(1) asks the screen to open on the second outfit.
        Intent intent = LightBoxActivity_.intent(RuntimeEnvironment.getApplication())
                .outFits(outFits).selectedIndex(1).get();
        LightBoxActivity activity = Robolectric.buildActivity(LightBoxActivity_.class, intent).setup().get();

        assertEquals(2, activity.outFitsAdapter.getItemCount());
        assertEquals(2, activity.lightPagerAdapter.getItemCount());
        // The pager's current page must equal the selected index, here 1.
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void eachOutfitPageOfAPlainListShowsItsOwnLastTag() {
        // The second outfit has two tags, so its page must show the last one, "summer", and not
        // the first, "spring".
        ArrayList<OutFit> outFits = new ArrayList<>(Arrays.asList(
                new OutFit("o1", "/images/o1.png", null, new ArrayList<>(Arrays.asList("spring")), 0),
                new OutFit("o2", "/images/o2.png", null, new ArrayList<>(Arrays.asList("spring", "summer")), 1)));
        // No selected index is given, giving a plain list.
        Intent intent = LightBoxActivity_.intent(RuntimeEnvironment.getApplication()).outFits(outFits).get();
        LightBoxActivity activity = Robolectric.buildActivity(LightBoxActivity_.class, intent).setup().get();

        assertEquals("spring", activity.getPageItems().get(0).getOutFitTag());
        assertEquals("summer", activity.getPageItems().get(1).getOutFitTag());
    }
}
