/*
 * Holds the views of the player layout, the root frame and the player view, both fixed at
 * construction. It also holds the isLoaded flag that PlayerBinding reads to set the frame's
 * visibility.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerBindingBase extends ViewDataBinding {

    protected PlayerBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, PlayerView playerView) {
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameLayout;
        this.playerView = playerView;
    }

    public final FrameLayout frameContainer;
    public final PlayerView playerView;
    protected boolean isLoaded;
}
