/*
 * Dagger Android injector types for BoundSizePickerFragment: Component injects a fragment's
 * members, and Factory creates a Component for a given fragment.
 */
package com.prolificinteractive.user.sizepicker.di;

import com.prolificinteractive.user.sizepicker.BoundSizePickerFragment;

public abstract class SizePickerSubcomponent {

  public interface Component extends dagger.android.AndroidInjector<BoundSizePickerFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<BoundSizePickerFragment> {
    }
  }

}
