package com.torvolio.android.experian.injection;

import com.torvolio.android.experian.dialog.InjectedExperianDialogFragment;

import dagger.android.b_2;

/**
 * Holds the injection builder and factory types for InjectedExperianDialogFragment.
 */
public abstract class FragmentModule {

  public interface Builder extends b_2<InjectedExperianDialogFragment> {

    interface Factory extends b_2.b_3<InjectedExperianDialogFragment> {

    }

  }

}
