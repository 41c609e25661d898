/*
 * Base binding for the item_video layout: it exposes the ExoPlayer PlayerView and holds title and
 * subtitle strings with plain getters. The concrete binding implements the setters so each also
 * schedules a rebind; the static inflate methods use the default binding component unless one is
 * passed.
 */
package com.torvolio.android.content.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.torvolio.android.content.R;

public abstract class VideoBinding extends ViewDataBinding {

    public final PlayerView exoplayer;

    protected VideoBinding(Object bindingComponent, View root, int localFieldCount, PlayerView player) {
        super(bindingComponent, root, localFieldCount);
        this.exoplayer = player;
    }

    /**
     * Written only by the concrete setters; the getters return whatever was last set, or null
     * before any call.
     */
    protected String title;
    protected String subtitle;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setTitle(String Title);

    public abstract void setSubtitle(String Subtitle);

    public static VideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (VideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_video, root, attachToRoot, bindingComponent);
    }
}
