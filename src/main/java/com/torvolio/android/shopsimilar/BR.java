package com.torvolio.android.shopsimilar;

/**
 * Ids of the data binding variables and bindable properties read here (written in place of the class the
 * data binding compiler generates). One numbering serves every module, so a change notified under one
 * module's id is recognised by the bindings of the others: _all is 0, the others follow in alphabetical order.
 */
public class BR {
  public static final int _all = 0;
  public static final int filter = 147;
  public static final int filterValue = 151;
  public static final int firstListItems = 155;
  public static final int hasHighlight = 1108; // read by no other module: numbered after the shared list
  public static final int imageBinding = 202;
  public static final int imageUrl = 204;
  public static final int loading = 272;
  public static final int primaryItems = 416;
  public static final int product = 421;
  public static final int secondListItems = 487;
  public static final int secondaryItems = 498;
  public static final int showContainer = 533;
  public static final int showEmpty = 538;
  public static final int showProgress = 549;
  public static final int showTitle = 561;
  public static final int visible = 652;
}
