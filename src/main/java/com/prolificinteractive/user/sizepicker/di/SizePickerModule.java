/*
 * Provider methods for the size picker. They supply a horizontal LinearLayoutManager on the
 * fragment's context and a SpacingDecoration whose spacing is read from the size_option_spacing
 * dimension and rounded to whole pixels. The fragment itself is provided as the selection
 * listener, so adapter taps go back to the fragment, which passes them on to its own listener.
 */
package com.prolificinteractive.user.sizepicker.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.sizepicker.BoundSizePickerFragment;
import com.prolificinteractive.user.sizepicker.SizeSelectionListener;

public class SizePickerModule {

  static LinearLayoutManager provideLayoutManager(BoundSizePickerFragment sizePickerFragment) {
    return new LinearLayoutManager(sizePickerFragment.getContext(), LinearLayoutManager.HORIZONTAL, false);
  }

  static SpacingDecoration provideItemDecoration(BoundSizePickerFragment sizePickerFragment) {
    int spacing = sizePickerFragment.getResources().getDimensionPixelSize(R.dimen.size_option_spacing);
    return new SpacingDecoration(spacing, 0);
  }

  static SizeSelectionListener provideListener(BoundSizePickerFragment sizePickerFragment) {
    return sizePickerFragment;
  }

}
