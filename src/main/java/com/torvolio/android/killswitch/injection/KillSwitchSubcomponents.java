/*
 * Dagger Android subcomponent types that inject KillSwitchActivity_, together with the factory
 * that builds them.
 */
package com.torvolio.android.killswitch.injection;

import com.torvolio.android.killswitch.KillSwitchActivity_;

import dagger.android.AndroidInjector;

public abstract class KillSwitchSubcomponents {

    public interface KillSwitchSubcomponent extends AndroidInjector<KillSwitchActivity_> {

        interface Builder extends AndroidInjector.Factory<KillSwitchActivity_> {
        }
    }
}
