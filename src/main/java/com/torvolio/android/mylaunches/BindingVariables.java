package com.torvolio.android.mylaunches;

/**
 * Ids of the data binding variables and bindable properties read here (written in place of the class the
 * data binding compiler generates). One numbering serves every module, so a change notified under one
 * module's id is recognised by the bindings of the others: _all is 0, the others follow in alphabetical order.
 */
public class BindingVariables {
  public static final int _all = 0;
  public static final int all = 0; // the name some bindings read for _all: a change of the whole object
  public static final int clickListener = 73;
  public static final int contentDescription = 89;
  public static final int date = 100;
  public static final int emptyState = 127;
  public static final int enabled = 130;
  public static final int featured = 145;
  public static final int filterState = 150;
  public static final int iconRes = 199;
  public static final int itemProducts = 247;
  public static final int launchProduct = 259;
  public static final int listModel = 267;
  public static final int loading = 272;
  public static final int loadingState = 273;
  public static final int loggedIn = 274;
  public static final int loyalty = 276;
  public static final int name = 294;
  public static final int product = 421;
  public static final int productCode = 422;
  public static final int productDetails = 423;
  public static final int productInfo = 424;
  public static final int raffleEnabled = 440;
  public static final int registeredStore = 459;
  public static final int registration = 460;
  public static final int shareLink = 517;
  public static final int showEmpty = 538;
  public static final int showProgress = 549;
  public static final int size = 565;
  public static final int status = 573;
  public static final int store = 576;
  public static final int subtitle = 589;
  public static final int tabTitle = 601;
  public static final int title = 622;
  public static final int toolbarState = 1109; // read by no other module: numbered after the shared list
  public static final int visible = 652;
}
