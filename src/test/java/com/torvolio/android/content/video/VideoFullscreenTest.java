/*
 * Follows the content page's video into full screen and back. The page's video row is sized from
 * its width, and its full-screen control starts the full-screen activity for a result with request
 * code 1001. That activity is built from the recorded intent and uses the same shared player
 * singleton. Closing it returns the playback position and whether it was playing. Teardown
 * releases the singleton before closing the backend.
 */
package com.torvolio.android.content.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.content.ContentListActivity_;
import com.torvolio.android.content.R;
import com.torvolio.android.content.types.VideoPlayerManager;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.product.ProductScreenTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The content page's video goes full screen and comes back with the position it was left at. */
// A 1080x1920 screen, the size the page is laid out at: the video row takes its height from the width it first has.
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class VideoFullscreenTest {
    private AuthBackend backend;

    /**
     * This returns the first view whose content description matches, and throws if none is found.
     */
    private static View withDescription(View root, String description) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
    }

    @After
    public void tearDown() {
        // The shared player is released first, so no player outlives the test.
        VideoPlayerManager.INSTANCE.release();
        backend.close();
    }

    @Test
    public void theFullScreenVideoReturnsItsPosition() throws Exception {
        NavigationActivity_ shell = ProductScreenTest.open("https://www.retailer.example/contentdetail/c-spring");
        ContentListActivity_ page = Screens.open(shell, ContentListActivity_.class);
        ProductScreenTest.layOut(page);
        // The video row has the seed video's 1920x1080 shape.
        PlayerView row = Screens.find(page.getWindow().getDecorView(), PlayerView.class);
        // Integer arithmetic gives the 1920x1080 shape: a width of 1080 gives 1080*1080/1920 =
        // 607.
        assertEquals(row.getWidth() * 1080 / 1920, row.getHeight());
        ProductScreenTest.tap(AccountRoute.shown(row, page.getString(R.string.video_full_screen)));

        // Robolectric only records the started activity, so the test reads the request back and
        // builds the activity itself.
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(1001, request.requestCode);
        assertEquals(VideoFullscreenActivity_.class.getName(), request.intent.getComponent().getClassName());
        VideoFullscreenActivity_ video = Robolectric.buildActivity(VideoFullscreenActivity_.class, request.intent)
                .setup().get();
        assertNotNull(video.findViewById(R.id.playerView));
        // The full-screen activity plays the content page's video through the same singleton
        // player.
        ExoPlayer player = VideoPlayerManager.INSTANCE.getPlayer();
        assertTrue(player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/images/c-spring-video.mp4"));
        View screen = video.getWindow().getDecorView();
        ProductScreenTest.layOut(video);
        // The screenshot goes to target/video-fullscreen.png.
        ProductScreenTest.screenshot(video, "target/video-fullscreen.png");
        // The player's pause control, the sound toggle and the close control show.
        ProductScreenTest.tap(withDescription(screen, "Pause"));
        assertFalse(player.getPlayWhenReady());
        assertTrue(AccountRoute.isOnScreen(screen.findViewById(R.id.volumeToggle)));
        // Seeking to a known 7000 ms gives the result a value that can be checked exactly.
        player.seekTo(0, 7_000L);

        ProductScreenTest.tap(AccountRoute.shown(screen, video.getString(R.string.video_close)));
        assertTrue(video.isFinishing());
        // The result code equals the 1001 request code.
        assertEquals(1001, shadowOf(video).getResultCode());
        assertEquals(7_000L, shadowOf(video).getResultIntent().getLongExtra("playback_position", -1));
        // The default is true, so this passes only if the activity returned false, the paused
        // state set above.
        assertFalse(shadowOf(video).getResultIntent().getBooleanExtra("player_state", true));
    }
}
