/*
 * Declares the Dagger Android injector subcomponent, and its factory, that inject dependencies
 * into ReconnectDialogFragment.
 */
package com.torvolio.android.navigation.home.reconnect;

public abstract class ReconnectDialogContract {

    public interface ReconnectDialogSubcomponent extends dagger.android.AndroidInjector<ReconnectDialogFragment> {

        interface ReconnectDialogSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<ReconnectDialogFragment> {}
    }
}
