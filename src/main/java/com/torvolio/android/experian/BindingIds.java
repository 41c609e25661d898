package com.torvolio.android.experian;

/**
 * Ids of the binding variables used by the Experian layouts.
 */
public class BindingIds {
  /**
   * Passed when the matching setter reports a change.
   */
  public static final int hardId = 250;
  public static final int softId = 283;
}
