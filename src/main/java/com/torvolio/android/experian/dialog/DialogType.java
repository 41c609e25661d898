package com.torvolio.android.experian.dialog;

/**
 * The type of blocked dialog this will display.
 */
public enum DialogType {
  /**
   * Each value pairs a channel with SOFT or HARD; onViewCreated maps each one to the hard and soft
   * flags and a message.
   */
  NUMBER_SOFT, NUMBER_HARD, EMAIL_SOFT, EMAIL_HARD, SHIPPING_HARD, SHIPPING_SOFT, BILLING_HARD, BILLING_SOFT
}
