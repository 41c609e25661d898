/*
 * Holds observable text and integer value fields for binding. The setters write straight into
 * them, and setValue boxes the int.
 */
package com.torvolio.android.databinding.model;

import androidx.databinding.ObservableField;

import javax.inject.Inject;

public final class ValueViewModel {
  public final ObservableField<String> text;
  public final ObservableField<Integer> value;

  @Inject
  ValueViewModel() {
    text = new ObservableField<>();
    value = new ObservableField<>();
  }

  public void setValue(int val) {
    value.set(val);
  }

  public void setText(final String text) {
    this.text.set(text);
  }
}
