package com.prolificinteractive.user.sizepicker.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prolificinteractive.user.sizepicker.BoundSizePickerFragment;

import dagger.a.h;

/**
 * Gives a new LinearLayoutManager on each call. A layout manager can serve only one RecyclerView
 * at a time.
 */
public final class LayoutManagerFactory implements dagger.a.e_2 {
  private javax.a.a_2<BoundSizePickerFragment> provider;

  @Override
  public Object get() {
    return createLayoutManager();
  }

  public LinearLayoutManager createLayoutManager() {
    return createLayoutManager(this.provider.get());
  }

  public static LinearLayoutManager createLayoutManager(BoundSizePickerFragment sizePickerFragment) {
    return h.b(SizePickerModule.provideLayoutManager(sizePickerFragment));
  }

}
