/*
 * Declares the promo video binding around a StyledPlayerView and holds url and title for a
 * subclass to bind. Only setUrl is declared abstract here, and callers reach this type through the
 * static inflate methods.
 */
package com.torvolio.android.navigation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.torvolio.android.navigation.R;

/**
 * Base for R.layout.item_promos_video; exposes the StyledPlayerView and holds two String variables, url
 * and title.
 */
public abstract class VideoPlayerBinding extends ViewDataBinding {
    protected String mUrl;
    /**
     * There is no setter for title in this class; it stays null unless a subclass assigns it.
     */
    protected String mTitle;
    public final StyledPlayerView playerView;
    protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StyledPlayerView playerView
        ) {
        super(_bindingComponent, _root, _localFieldCount
                );
        this.playerView = playerView;
    }


    public abstract void setUrl(String url);

    /**
     * The cast fails unless item_promos_video resolves to a subclass of this type.
     */
    @Deprecated
    public static VideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (VideoPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_promos_video, root, attachToRoot, bindingComponent);
    }
    public static VideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
