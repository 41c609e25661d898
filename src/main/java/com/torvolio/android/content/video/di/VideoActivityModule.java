/*
 * Declares the Dagger Android injector and factory types used to inject VideoFullscreenActivity_.
 */
package com.torvolio.android.content.video.di;

import com.torvolio.android.content.video.VideoFullscreenActivity_;

import dagger.android.AndroidInjector;

public abstract class VideoActivityModule {

    public interface VideoFullscreenSubcomponent extends AndroidInjector<VideoFullscreenActivity_> {
        interface Builder extends AndroidInjector.Factory<VideoFullscreenActivity_> {}
    }
}
