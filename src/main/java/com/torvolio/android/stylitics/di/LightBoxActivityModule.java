/*
 * Declares the Dagger Android subcomponent and its factory, which inject LightBoxActivity_
 * instances.
 */
package com.torvolio.android.stylitics.di;

import com.torvolio.android.stylitics.lightbox.LightBoxActivity_;

import dagger.android.AndroidInjector;

public abstract class LightBoxActivityModule {

    public interface LightBoxActivitySubcomponent extends AndroidInjector<LightBoxActivity_> {
        interface Factory extends AndroidInjector.Factory<LightBoxActivity_> {}
    }
}
