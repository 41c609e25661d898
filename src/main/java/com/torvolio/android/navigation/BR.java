package com.torvolio.android.navigation;

/**
 * Ids of the data binding variables and bindable properties read here (written in place of the class the
 * data binding compiler generates). One numbering serves every module, so a change notified under one
 * module's id is recognised by the bindings of the others: _all is 0, the others follow in alphabetical order.
 */
public class BR {
  public static final int _all = 0;
  public static final int account = 2;
  public static final int accountModel = 3;
  public static final int accountTitle = 4;
  public static final int all = 0; // the name some bindings read for _all: a change of the whole object
  public static final int backClickListener = 35;
  public static final int bag = 38;
  public static final int cardVisible = 60;
  public static final int checked = 67;
  public static final int clickHandler = 71;
  public static final int clickListener = 73;
  public static final int confirmModel = 82;
  public static final int containerClickListener = 87;
  public static final int contentDescription = 89;
  public static final int count = 94;
  public static final int discount = 114;
  public static final int emailModel = 122;
  public static final int empty = 124;
  public static final int enabled = 130;
  public static final int expanded = 142;
  public static final int header = 184;
  public static final int iconRes = 199;
  public static final int itemModel = 246;
  public static final int linkClickListener = 263;
  public static final int listAdapter = 265;
  public static final int loading = 272;
  public static final int model = 291;
  public static final int navigationClickListener = 298;
  public static final int navigationModel = 302;
  public static final int nearbyStoreModel = 305;
  public static final int onFirstClick = 331;
  public static final int onSecondClick = 355;
  public static final int onShowClick = 362;
  public static final int onToggleClick = 371;
  public static final int passwordModel = 383;
  public static final int primaryItem = 415;
  public static final int product = 421;
  public static final int quantity = 434;
  public static final int raffleStoreModel = 444;
  public static final int rating = 447;
  public static final int searchClickListener = 482;
  public static final int secondaryItem = 497;
  public static final int selectedStoreModel = 511;
  public static final int storeListModel = 578;
  public static final int tertiaryItem = 606;
  public static final int text = 609;
  public static final int title = 622;
  public static final int toolbarTitle = 628;
  public static final int total = 632;
  public static final int url = 640;
  public static final int useAlternateTitle = 641;
  public static final int userModel = 645;
  public static final int viewModel = 651;
  public static final int visible = 652;
}
