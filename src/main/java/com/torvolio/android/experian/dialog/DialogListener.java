package com.torvolio.android.experian.dialog;

/**
 * Receives the clicks on the dialog's buttons.
 */
public interface DialogListener {
  /**
   * Both callbacks get the dialog type, so one listener can serve every variant.
   */
  void onPrimaryClick(DialogType dialogType);
  void onDismissClick(DialogType dialogType);
}
