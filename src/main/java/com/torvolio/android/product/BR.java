package com.torvolio.android.product;

/**
 * Ids of the data binding variables and bindable properties read here (written in place of the class the
 * data binding compiler generates). One numbering serves every module, so a change notified under one
 * module's id is recognised by the bindings of the others: _all is 0, the others follow in alphabetical order.
 */
public class BR {
  public static final int _all = 0;
  public static final int all = 0; // the name some bindings read for _all: a change of the whole object
  public static final int clickListener = 73;
  public static final int expanded = 142;
  public static final int imageUrl = 204;
  public static final int listViewModel = 268;
  public static final int loading = 272;
  public static final int model = 291;
  public static final int product = 421;
  public static final int refreshing = 458;
  public static final int sku = 568;
  public static final int subtitle = 589;
  public static final int title = 622;
  public static final int user = 642;
  public static final int viewModel = 651;
}
