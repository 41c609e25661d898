/*
 * Holds the int ids that this module's bindings pass to notifyPropertyChanged, such as cartItem
 * and selected from the cart row setters and amount from the wish list price setter. Each constant
 * is a compile-time int, so code that reads it gets the value copied in when it is compiled, and
 * changing a value here does not reach code built against the old one.
 */
package com.prolificinteractive.user;

/**
 * Ids of the data binding variables and bindable properties read here (written in place of the class the
 * data binding compiler generates). One numbering serves every module, so a change notified under one
 * module's id is recognised by the bindings of the others: _all is 0, the others follow in alphabetical order.
 */
public class BR {
  /**
   * Data binding treats id 0 as every property at once, so a notification under _all makes
   * observers recheck all of their bound values rather than one.
   */
  public static final int _all = 0;
  /**
   * The values skip numbers: 0, then 5, 11, 13 and on. They are ids, not indexes, so nothing
   * should size or index a dense array by them.
   */
  public static final int actionClickHandler = 5;
  public static final int active = 11;
  public static final int addClickListener = 13;
  public static final int adjustment = 20;
  /**
   * IncludeWishlistPriceBindingImpl.setAmount notifies this id, 24, after it sets its dirty bit
   * 0x1.
   */
  public static final int amount = 24;
  public static final int attributeNode = 28;
  public static final int available = 31;
  public static final int award = 32;
  public static final int awardClickHandler = 33;
  public static final int awardSelected = 34;
  /**
   * The cart row setters notify cartItem 63, onRemoveClickListener 351, onAddClickListener 311,
   * onDeleteClickListener 323, onEditClickListener 326, description 106 and selected 506. An
   * observer compares only the int, so each of these must keep the value its setter's notification
   * uses.
   */
  public static final int cartItem = 63;
  public static final int checked = 67;
  public static final int clickHandler = 71;
  public static final int clickListener = 73;
  public static final int collapsed = 77;
  public static final int count = 94;
  public static final int deleteClickListener = 105;
  public static final int description = 106;
  public static final int detailsClickListener = 110;
  public static final int directionsListener = 112;
  public static final int discountAmount = 115;
  public static final int editable = 120;
  public static final int enabled = 130;
  public static final int firstViewModel = 158;
  public static final int hasItems = 181;
  public static final int icon = 197;
  public static final int imageClickListener = 203;
  public static final int imageUrl = 204;
  public static final int incrementClickListener = 208;
  public static final int item = 241;
  public static final int itemClickListener = 242;
  public static final int items = 252;
  public static final int label = 255;
  public static final int launchDate = 258;
  public static final int layoutVisibility = 261;
  public static final int model = 291;
  public static final int onAddClickListener = 311;
  public static final int onDeleteClickListener = 323;
  public static final int onEditClickListener = 326;
  public static final int onRemoveClickListener = 351;
  public static final int optionClickListener = 375;
  public static final int payment = 386;
  public static final int price = 409;
  public static final int priceVisible = 410;
  public static final int product = 421;
  public static final int quantityViewModel = 435;
  public static final int radioVisible = 437;
  public static final int removeClickListener = 467;
  public static final int removeListener = 468;
  public static final int secondValue = 490;
  public static final int secondViewModel = 491;
  public static final int secondaryClickHandler = 494;
  public static final int secondaryVisible = 502;
  public static final int selected = 506;
  public static final int shipping = 520;
  public static final int showEmpty = 538;
  public static final int showFirst = 541;
  public static final int showSecond = 551;
  public static final int sizeViewModel = 567;
  public static final int store = 576;
  public static final int storeClickListener = 577;
  public static final int storeSelected = 582;
  public static final int storeTitle = 585;
  public static final int storeVisible = 586;
  public static final int subtitle = 589;
  public static final int subtotal = 590;
  public static final int tax = 603;
  public static final int textEnabled = 611;
  public static final int textSelected = 612;
  public static final int title = 622;
  public static final int total = 632;
  public static final int value = 648;
  public static final int view2Visible = 650;
  /**
   * viewModel, 651, has the same name as the variable that FormBindingBase.setViewModel sets.
   */
  public static final int viewModel = 651;
  public static final int visible = 652;
}
