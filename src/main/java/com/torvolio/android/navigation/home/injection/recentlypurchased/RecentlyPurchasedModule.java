/*
 * Declares a Dagger Android subcomponent that injects InjectableHomeDialogFragment, plus the
 * factory Dagger uses to build it.
 */
package com.torvolio.android.navigation.home.injection.recentlypurchased;

import com.torvolio.android.navigation.home.dialog.InjectableHomeDialogFragment;

import dagger.android.AndroidInjector;

public abstract class RecentlyPurchasedModule {
public interface RecentlyPurchasedSubcomponent extends AndroidInjector<InjectableHomeDialogFragment> {
    public interface Builder extends AndroidInjector.Factory<InjectableHomeDialogFragment> {
    }
}
}
