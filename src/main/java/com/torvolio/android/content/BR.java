package com.torvolio.android.content;

/**
 * Ids of the data binding variables and bindable properties read here (written in place of the class the
 * data binding compiler generates). One numbering serves every module, so a change notified under one
 * module's id is recognised by the bindings of the others: _all is 0, the others follow in alphabetical order.
 */
public class BR {
  public static final int _all = 0;
  public static final int hasMore = 183;
  public static final int item = 241;
  public static final int listModel = 267;
  public static final int loading = 272;
  public static final int messageModel = 288;
  public static final int name = 294;
  public static final int product = 421;
  public static final int subtitle = 589;
  public static final int title = 622;
  public static final int toolbarModel = 627;
  public static final int url = 640;
}
