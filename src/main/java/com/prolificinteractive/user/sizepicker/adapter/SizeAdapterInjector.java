/*
 * Sets SizeAdapter's package-private listener from outside the class, replacing any earlier
 * listener.
 */
package com.prolificinteractive.user.sizepicker.adapter;

import com.prolificinteractive.user.sizepicker.SizeSelectionListener;

public final class SizeAdapterInjector {

  public static void setListener(SizeAdapter sizeAdapter, SizeSelectionListener listener) {
    sizeAdapter.listener = listener;
  }

}
