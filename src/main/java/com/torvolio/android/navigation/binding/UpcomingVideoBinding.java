/*
 * Defines the typed handle for the upcoming video item layout. Subclasses store the three bound
 * values through the abstract setters, and the static inflate methods build an instance by
 * inflating item_upcoming_video.
 */
package com.torvolio.android.navigation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.torvolio.android.navigation.R;

/**
 * Base for the item_upcoming_video layout: holds the player view and the video URL, autoplay flag
 * and thumbnail URL bound to it.
 */
public abstract class UpcomingVideoBinding extends ViewDataBinding {

    @NonNull
    public final StyledPlayerView playerView;
    protected String videoUrl;
    protected Boolean autoPlay;
    protected UpcomingVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StyledPlayerView playerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
    }
    public abstract void setVideoUrl(@Nullable String videoUrl);
    public abstract void setAutoPlay(@Nullable Boolean autoPlay);
    /**
     * A protected slot like videoUrl and autoPlay, filled through setThumbnailUrl.
     */
    protected String thumbnailUrl;
    public abstract void setThumbnailUrl(@Nullable String thumbnailUrl);

    /**
     * Uses DataBindingUtil's default component. The four-argument overload lets a caller supply a
     * component of its own.
     */
    public static UpcomingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UpcomingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while item_upcoming_video is bound to this type.
        return (UpcomingVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_upcoming_video, root, attachToRoot, bindingComponent);
    }
}
