package com.torvolio.android.reviews;

/**
 * Ids of the data binding variables and bindable properties read here (written in place of the class the
 * data binding compiler generates). One numbering serves every module, so a change notified under one
 * module's id is recognised by the bindings of the others: _all is 0; names that no other module reads
 * take numbers after the shared alphabetical list.
 */
public class BR {
  public static final int _all = 0;
  public static final int listModel = 267;
  public static final int loadingModel = 1101;
  public static final int review = 1102;
  public static final int showProgress = 549;
  public static final int toolbarModel = 627;
}
