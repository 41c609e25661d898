/*
 * Observable toggle state and click listener. Each setter notifies only its own generated BR
 * property, so bindings on the other property are not re-read.
 */
package com.torvolio.android.databinding.model;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.torvolio.android.databinding.BR;

public final class ToggleViewModel extends BaseObservable {
  private boolean selected;
  private View.OnClickListener clickListener;

  @Bindable
  public boolean isSelected() { return selected;  }

  @Bindable
  public View.OnClickListener getClickListener() { return clickListener;  }

  public void setClickListener(final View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    notifyPropertyChanged(BR.clickListener);
  }

  /**
   * Notifies even when the value is unchanged.
   */
  public void setSelected(final boolean selected) {
    this.selected = selected;
    notifyPropertyChanged(BR.selected);
  }
}
