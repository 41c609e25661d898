/*
 * Serves as the concrete launch target for the video player: it builds the start intent, copies
 * the intent's extras into the fields inherited from VideoPlayerActivity, and passes view-change
 * events to registered listeners. IntentBuilder writes each value under a string key and
 * injectExtras_ reads the same keys back, so the two must stay in step. During onCreate, extras
 * are injected and dependencies set up before the superclass runs, because
 * VideoPlayerActivity.onCreate reads those fields to start playback.
 */
package com.torvolio.android.content.video;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoFullscreenActivity_
    extends VideoPlayerActivity
    implements HasViews
{

    /**
     * Receives view-change listeners registered while onCreate runs and notifies them each time a
     * content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beansByType = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier for the length of creation so listeners registered
        // meanwhile attach here; the previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run before super.onCreate, because the superclass reads videoUrl, captionUrl,
        // currentWindow, playbackPosition and playerVolume there to start playback.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies with this activity as the HasViews source, so
        // listeners can look up views through internalFindViewById once the layout exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static VideoFullscreenActivity_ .IntentBuilder intent(Context context) {
        return new VideoFullscreenActivity_ .IntentBuilder(context);
    }

    /**
     * Only keys present in the extras overwrite a field, and missing keys keep the declared
     * defaults, so without "playerState" playback still starts with playerState true. A null
     * extras bundle changes nothing.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("videoUrl")) {
                videoUrl = extras_.getString("videoUrl");
            }
            if (extras_.containsKey("captionUrl")) {
                captionUrl = extras_.getString("captionUrl");
            }
            if (extras_.containsKey("currentWindow")) {
                currentWindow = extras_.getInt("currentWindow");
            }
            if (extras_.containsKey("playbackPosition")) {
                playbackPosition = extras_.getLong("playbackPosition");
            }
            if (extras_.containsKey("playerState")) {
                playerState = extras_.getBoolean("playerState");
            }
            if (extras_.containsKey("playerVolume")) {
                playerVolume = extras_.getBoolean("playerVolume");
            }
            if (extras_.containsKey("isAutoOrientation")) {
                isAutoOrientation = extras_.getBoolean("isAutoOrientation");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so the fields match the replacement intent; onCreate is not re-run
        // here.
        injectExtras_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Fluent builder whose setters store extras under the keys injectExtras_ reads; get() returns
     * the finished intent, as Companion.start uses it.
     */
    public static class IntentBuilder
        extends ActivityIntentBuilder<VideoFullscreenActivity_ .IntentBuilder>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, VideoFullscreenActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is a support fragment if set, then a platform fragment, then an
            // Activity context; the support-fragment path passes no launch options.
            androidx.fragment.app.Fragment supportFragment = fragment;
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                android.app.Fragment standardFragment = fragment_;
                if (standardFragment!= null) {
                    standardFragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so the request code is
                        // dropped and a plain start is used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
        * Video Url
        * 
        * @param videoUrl to be played
        */
        public VideoFullscreenActivity_ .IntentBuilder setVideoUrl(String videoUrl) {
            return super.extra("videoUrl", videoUrl);
        }

        /**
        * Caption Url
        * 
        * @param captionUrl of the video
        */
        public VideoFullscreenActivity_ .IntentBuilder setCaptionUrl(String captionUrl) {
            return super.extra("captionUrl", captionUrl);
        }

        /**
        * Current Window
        * 
        * @param currentWindow index
        */
        public VideoFullscreenActivity_ .IntentBuilder setCurrentWindow(int currentWindow) {
            return super.extra("currentWindow", currentWindow);
        }

        /**
        * Playback Position
        * 
        * @param playbackPosition position
        */
        public VideoFullscreenActivity_ .IntentBuilder setPlaybackPosition(long playbackPosition) {
            return super.extra("playbackPosition", playbackPosition);
        }

        /**
        * Playback state
        * 
        * @param playbackState of the player
        */
        public VideoFullscreenActivity_ .IntentBuilder setPlayerState(boolean playbackState) {
            return super.extra("playerState", playbackState);
        }

        /**
        * Player Volume
        * 
        * @param playerVolume of the player
        */
        public VideoFullscreenActivity_ .IntentBuilder setPlayerVolume(boolean playerVolume) {
            return super.extra("playerVolume", playerVolume);
        }

        /**
        * Auto Orientation
        * 
        * @param autoOrientation whether turning back to portrait closes the player
        */
        public VideoFullscreenActivity_ .IntentBuilder setAutoOrientation(boolean autoOrientation) {
            return super.extra("isAutoOrientation", autoOrientation);
        }

    }

}
