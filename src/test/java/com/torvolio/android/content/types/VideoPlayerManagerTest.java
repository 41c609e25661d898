/*
 * Covers the single shared video player held in VideoPlayerManager.INSTANCE. play builds the
 * player for a view, with the URL, an optional caption, a start position and a volume flag. The
 * controls inside the full-screen layout switch captions and sound. pause and resume keep whether
 * it was playing, and release drops the player. The instance outlives each test, so teardown
 * releases it to make every test start without a player.
 */
package com.torvolio.android.content.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ToggleButton;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.torvolio.android.content.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The shared video player of the content and full-screen video pages: it plays the given URL with
 * its captions from the given window and position, and its controls mute and show captions.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerManagerTest {

    @After
    public void tearDown() {
        // Without this release, a player from one test would still be there in the next.
        VideoPlayerManager.INSTANCE.release();
    }

    @Test
    public void playsFromTheGivenPositionWithCaptionsAndControls() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerView playerView = inflatePlayer(activity);

        // The arguments are the window index 0, a start at 4000 ms, the video, its caption and the
        // volume flag set to on.
        VideoPlayerManager.INSTANCE.play(activity, playerView, 0, 4_000L, Uri.parse("https://cdn.example/v.mp4"),
                "https://cdn.example/v.srt", true);

        ExoPlayer player = VideoPlayerManager.INSTANCE.getPlayer();
        assertNotNull(player);
        assertTrue(playerView.getPlayer() == player);
        MediaItem item = player.getCurrentMediaItem();
        assertEquals("https://cdn.example/v.mp4", item.playbackProperties.uri.toString());
        // The .srt caption is attached as a subtitle with the SubRip MIME type.
        assertEquals("application/x-subrip", item.playbackProperties.subtitles.get(0).mimeType);
        // Playback starts at the given position (and runs on from there).
        long position = player.getCurrentPosition();
        // The position may have moved on from 4000 ms during playback, so up to one second past it
        // is accepted.
        assertTrue(position >= 4_000L && position < 5_000L);
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertTrue(player.isPlaying());
        assertEquals(Player.REPEAT_MODE_ALL, player.getRepeatMode());
        // Started with the volume on: the player takes the device's music volume.
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The player volume must equal the music stream's volume value exactly, with zero
        // tolerance.
        assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), player.getVolume(), 0f);

        // With a caption the subtitle toggle is offered and shows or hides the captions.
        ToggleButton subtitles = playerView.findViewById(R.id.subtitleToggle);
        assertEquals(View.VISIBLE, subtitles.getVisibility());
        // Checking the toggle shows the subtitle view, and unchecking it sets that view to GONE.
        subtitles.setChecked(true);
        assertEquals(View.VISIBLE, playerView.getSubtitleView().getVisibility());
        subtitles.setChecked(false);
        assertEquals(View.GONE, playerView.getSubtitleView().getVisibility());

        // Pausing keeps whether it was playing; resuming restores it.
        VideoPlayerManager.INSTANCE.pause();
        // Pausing clears playWhenReady, and resuming sets it again because the player was playing
        // when paused.
        assertFalse(player.getPlayWhenReady());
        VideoPlayerManager.INSTANCE.resume();
        assertTrue(player.getPlayWhenReady());

        VideoPlayerManager.INSTANCE.release();
        assertNull(VideoPlayerManager.INSTANCE.getPlayer());
    }

    @Test
    public void withoutCaptionTheSubtitleToggleIsHiddenAndNothingPlaysWithoutAView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With no player view, play returns without creating a player.
        VideoPlayerManager.INSTANCE.play(activity, null, 0, 0L, Uri.parse("https://cdn.example/v.mp4"), null, true);
        assertNull(VideoPlayerManager.INSTANCE.getPlayer());

        PlayerView playerView = inflatePlayer(activity);
        VideoPlayerManager.INSTANCE.play(activity, playerView, 0, 0L, Uri.parse("https://cdn.example/v.mp4"), null, true);
        ExoPlayer player = VideoPlayerManager.INSTANCE.getPlayer();
        assertTrue(player.getCurrentMediaItem().playbackProperties.subtitles.isEmpty());
        // With a null caption the media item has no subtitles, and the subtitle toggle is GONE.
        assertEquals(View.GONE, playerView.findViewById(R.id.subtitleToggle).getVisibility());
        // Turning the volume toggle off mutes the player.
        ToggleButton volume = playerView.findViewById(R.id.volumeToggle);
        // Unchecking the volume toggle sets the player volume to 0.
        volume.setChecked(false);
        assertEquals(0f, player.getVolume(), 0f);
    }

    @Test
    public void startedWithTheVolumeOffItPlaysMuted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayerManager.INSTANCE.play(activity, inflatePlayer(activity), 0, 0L, Uri.parse("https://cdn.example/v.mp4"), null, false);
        // With the volume flag false, the player starts at volume 0.
        assertEquals(0f, VideoPlayerManager.INSTANCE.getPlayer().getVolume(), 0f);
    }

    /**
     * The full-screen layout is inflated without a parent, and its PlayerView holds the subtitle
     * and volume toggles the tests use.
     */
    private static PlayerView inflatePlayer(Activity activity) {
        View root = LayoutInflater.from(activity).inflate(R.layout.activity_video_fullscreen, null);
        return root.findViewById(R.id.playerView);
    }
}
