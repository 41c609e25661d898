package com.torvolio.android.content.bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding of the full-screen video layout: the root frame and its player view.
 */
public abstract class PlayerBinding extends ViewDataBinding {

    public final FrameLayout frame;
    public final PlayerView playerView;

    protected PlayerBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frame,
            PlayerView playerView) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
        this.playerView = playerView;
    }
}
