/*
 * Keeps one string value for observers: setHoursBetweenConfirmation writes it with postValue, and
 * getHoursBetweenConfirmation hands out the same SingleLiveEvent typed only as LiveData, so
 * readers cannot set it.
 */
package com.torvolio.android.raffle;

import androidx.lifecycle.LiveData;

import com.torvolio.android.base.utils.error.SingleLiveEvent;

public final class ConfirmationWindowHolder {
  private final SingleLiveEvent<String> hoursBetweenConfirmation =
      new SingleLiveEvent<>();

  public final void setHoursBetweenConfirmation(
      final String hoursBetweenFirstConfirmationAndCloseDate) {
    this.hoursBetweenConfirmation.postValue(hoursBetweenFirstConfirmationAndCloseDate);
  }

  public final LiveData<String> getHoursBetweenConfirmation() {
    return hoursBetweenConfirmation;
  }
}
