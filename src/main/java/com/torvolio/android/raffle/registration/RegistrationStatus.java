/*
 * Holds one observable checked flag for data binding; setChecked stores the value and then fires a
 * change for BR.checked, so bound views re-read getChecked.
 */
package com.torvolio.android.raffle.registration;

import androidx.databinding.BaseObservable;

import com.torvolio.android.raffle.BR;

public final class RegistrationStatus extends BaseObservable {
  private boolean checked;

  /**
   * The constructor is package-private, so instances come from RegistrationStatusFactory or other
   * code in this package.
   */
  RegistrationStatus() {}

  public boolean getChecked() {
    return checked;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
    notifyPropertyChanged(BR.checked);
  }
}
