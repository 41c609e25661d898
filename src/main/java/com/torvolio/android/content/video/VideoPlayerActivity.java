/*
 * Shows the fullscreen video screen: onCreate starts playback through the shared
 * VideoPlayerManager using fields filled from the launch intent, onResume and onPause resume and
 * pause that manager and switch the orientation listener on and off, and onBackPressed hands the
 * player's window, position, play state and volume back to the caller before releasing the player.
 * Companion.start launches it from a Conductor controller with request code 1001. A Handler
 * schedules hiding the system bars after creation.
 */
package com.torvolio.android.content.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.OrientationEventListener;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.bluelinelabs.conductor.Controller;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.content.R;
import com.torvolio.android.content.bindings.PlayerBinding;
import com.torvolio.android.content.types.VideoPlayerManager;

import dagger.android.AndroidInjection;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

public class VideoPlayerActivity extends BaseActivity<PlayerBinding> {
    public String videoUrl;
    public String captionUrl;
    public int currentWindow;
    public long playbackPosition;
    /**
     * Defaults to true so playback starts when the launch intent carries no play state.
     */
    public boolean playerState = true;
    public boolean playerVolume;
    public boolean isAutoOrientation;
    /**
     * Set on the first onResume so playerState is applied to the player only once.
     */
    private boolean playerStarted;
    /**
     * Filled in onPause from the manager's current window and position.
     */
    private Integer savedWindowIndex;
    private Long savedPlaybackPosition;
    private OrientationEventListener orientationListener;

    private final Handler handler = new Handler();
    /**
     * Both tasks run on the Handler created with the activity; restoreUiTask only schedules
     * hideSystemUiTask.
     */
    private final Runnable hideSystemUiTask = () -> hideSystemUi(this);
    private final Runnable restoreUiTask = () -> restoreUi(this);

    /**
     * Sticky immersive mode with status and navigation bars hidden; bars shown by an edge swipe
     * hide again on their own.
     */
    private static final int UI_FLAGS =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Maps each argument to its builder setter and starts for result with request code 1001;
         * onBackPressed answers with result code 1001 under the keys current_window,
         * playback_position, player_state and player_volume, which differ from the launch keys.
         */
        public final void start(Controller controller, String videoUrl, int currentWindow, long playbackPosition, boolean isAutoOrientation, boolean playbackState, String captionUrl, boolean playerVolume) {
            Intent intent = VideoFullscreenActivity_.intent((Context) controller.getActivity())
                    .setVideoUrl(videoUrl)
                    .setCaptionUrl(captionUrl)
                    .setCurrentWindow(currentWindow)
                    .setPlaybackPosition(playbackPosition)
                    .setAutoOrientation(isAutoOrientation)
                    .setPlayerState(playbackState)
                    .setPlayerVolume(playerVolume)
                    .get();

            controller.startActivityForResult(intent, 1001);
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    public static final VideoPlayerActivity.Companion Companion = new VideoPlayerActivity.Companion((DefaultConstructorMarker) null);

    public final String getVideoUrl() {
        return videoUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.hide();

        ContentsquareTracker.sendScreenView("Content_Detail_Video");

        PlayerView playerView = binding.playerView;
        // Captions are passed only for a non-empty string other than the literal "null", so a
        // captionUrl of "null" gives the manager null and no captions.
        VideoPlayerManager.INSTANCE.play(this, playerView, currentWindow, playbackPosition, Uri.parse(getVideoUrl()), (captionUrl != null && captionUrl.length() != 0 && !"null".equals(captionUrl)) ? captionUrl : null, playerVolume);
        initOrientationListener();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // After creation the bars are hidden about 400 ms later: 100 ms until restoreUiTask, then
        // 300 ms until hideSystemUiTask.
        restartUiHideTimer();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_fullscreen;
    }

    @Override
    protected void setupDependencies() {
        AndroidInjection.inject((Activity) this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoPlayerManager.INSTANCE.resume();

        // Later resumes leave playWhenReady as the player has it rather than re-applying the
        // launch value.
        if (!playerStarted) {
            playerStarted = true;

            ExoPlayer player = VideoPlayerManager.INSTANCE.getPlayer();
            if (player != null) {
                player.setPlayWhenReady(playerState);
            }
        }

        // Enabled here and disabled in onPause, so orientation callbacks, and the back action they
        // can trigger, happen only while the activity is resumed.
        if (orientationListener != null) {
            orientationListener.enable();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoPlayerManager.INSTANCE.pause();
        savedWindowIndex = VideoPlayerManager.INSTANCE.getCurrentWindow();
        savedPlaybackPosition = VideoPlayerManager.INSTANCE.getCurrentPosition();

        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    @Override
    protected void onDestroy() {
        VideoPlayerManager.INSTANCE.release();
        super.onDestroy();
    }

    private final void postHideSystemUi() {
        handler.postDelayed(hideSystemUiTask, 300L);
    }

    private final void restartUiHideTimer() {
        // Removing first keeps a single pending restore, so repeated calls push the hide back
        // instead of stacking it.
        handler.removeCallbacks(restoreUiTask);
        handler.postDelayed(restoreUiTask, 100);
    }

    private final void initOrientationListener() {
        // Fresh false flags for each listener; holding them by reference lets successive callbacks
        // see earlier state.
        Ref.BooleanRef backHandled = new Ref.BooleanRef();
        Ref.BooleanRef landscapeSeen = new Ref.BooleanRef();

        orientationListener = new OrientationChangeListener(this, landscapeSeen, backHandled);
    }

    private static final void hideSystemUi(VideoPlayerActivity activity) {
        activity.binding.frame.setSystemUiVisibility(UI_FLAGS);
    }

    private static final void restoreUi(VideoPlayerActivity activity) {
        activity.postHideSystemUi();
    }

    @Override
    public void onBackPressed() {
        ExoPlayer player = VideoPlayerManager.INSTANCE.getPlayer();

        Intent returnIntent = new Intent();
        // With no player the first three extras are null and player_volume is false, since 0.0f >
        // 0 is false; any positive volume is reported as true.
        returnIntent.putExtra("current_window", (Serializable) (player == null ? null : Integer.valueOf(player.getCurrentWindowIndex())));
        returnIntent.putExtra("playback_position", (Serializable) (player == null ? null : Long.valueOf(player.getCurrentPosition())));
        returnIntent.putExtra("player_state", (Serializable) (player == null ? null : Boolean.valueOf(player.getPlayWhenReady())));
        returnIntent.putExtra("player_volume", player == null ? 0.0f > 0 : player.getVolume() > 0);
        setResult(1001, returnIntent);

        ExoPlayer currentPlayer = VideoPlayerManager.INSTANCE.getPlayer();
        // Released before super.onBackPressed finishes the activity; onDestroy then also asks the
        // manager to release.
        if (currentPlayer != null) currentPlayer.release();
        super.onBackPressed();
    }

    final boolean isWithinOrientationRange(int value, int targetDegree, int plusMinusDegrees) {
        // Bounds are exclusive, so target 270 with tolerance 10 accepts 261 to 279.
        // ORIENTATION_UNKNOWN (-1) is rejected explicitly, since for target 0 it would otherwise
        // pass as -1 > -10.
        return value != OrientationEventListener.ORIENTATION_UNKNOWN && value > (targetDegree - plusMinusDegrees) && value < (targetDegree + plusMinusDegrees);
    }
}
