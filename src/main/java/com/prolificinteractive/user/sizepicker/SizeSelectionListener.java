/*
 * Callback for a tapped size option; it receives the tapped view, the option's adapter position
 * and its SizeItem.
 */
package com.prolificinteractive.user.sizepicker;

import android.view.View;

import com.prolificinteractive.user.sizepicker.adapter.SizeItem;

public interface SizeSelectionListener {
  void onSizeSelected(View view, int position, SizeItem item);
}
