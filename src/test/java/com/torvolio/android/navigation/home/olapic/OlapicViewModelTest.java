/*
 * Builds the gallery view model on a fresh AuthBackend and asks it for the home page tag. It then
 * drains the main looper so the posted results land, and checks that the first tag holds five
 * media items and that loading has ended.
 */
package com.torvolio.android.navigation.home.olapic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.torvolio.android.auth.AuthBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The community gallery ("view all") loads the home page's Olapic tag from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OlapicViewModelTest {

    private AuthBackend backend;

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void galleryLoadsTheHomePageTagMedia() throws Exception {
        backend = new AuthBackend();
        OlapicViewModel viewModel = new OlapicViewModel(backend.api, backend.userStore);
        viewModel.loadTags("og-homepage");
        // Runs what the load posted to the main looper before the LiveData values are read.
        ShadowLooper.idleMainLooper();
        assertEquals(5, viewModel.getTags().getValue().get(0).getMedia().size());
        assertFalse(viewModel.getLoading().getValue());
    }
}
