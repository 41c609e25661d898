/*
 * Declares the Dagger AndroidInjector and its factory for InjectedExperianDialogFragment, the type
 * that setupDependencies injects at runtime.
 */
package com.torvolio.android.experian.injection;

import com.torvolio.android.experian.dialog.InjectedExperianDialogFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentModule {

  public interface Builder extends AndroidInjector<InjectedExperianDialogFragment> {

    interface Factory extends AndroidInjector.Factory<InjectedExperianDialogFragment> {

    }

  }

}
