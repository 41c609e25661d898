/*
 * Wraps a BiometricManager obtained once from the given context and reports whether biometric
 * authentication can be used right now.
 */
package com.torvolio.android.base.biometric;

import android.content.Context;

import androidx.biometric.BiometricManager;

public final class BiometricChecker {
  private Context context;
  private BiometricManager  biometricManager;


  public BiometricChecker(Context context) {
    this.context = context;
    BiometricManager from = BiometricManager.from(context);
    this.biometricManager = from;
  }

  /**
   * Only a status of 0 yields true, so every error or unavailable status reads as false. The
   * status is queried again on each call and is not cached.
   */
  public final boolean canAuthenticate() {
    // 255 = BIOMETRIC_WEAK; -2 = unsupported, -1 = status unknown, 0 = success
    int authenticate = biometricManager.canAuthenticate(255);
    if(authenticate != -2
        && authenticate != -1
        && authenticate == 0) {
      return true;
    }
    return false;
  }
}
