package com.torvolio.android.product;

/**
 * Ids of the data binding variables and bindable properties read here (written in place of the class the
 * data binding compiler generates). One numbering serves every module, so a change notified under one
 * module's id is recognised by the bindings of the others: _all is 0, the others follow in alphabetical order.
 */
public class ProductBr {
  public static final int _all = 0;
  public static final int all = 0; // the name some bindings read for _all: a change of the whole object
  public static final int available = 31;
  public static final int caption = 56;
  public static final int changed = 66;
  public static final int checked = 67;
  public static final int clickListener = 73;
  public static final int collapsed = 77;
  public static final int colorModel = 78;
  public static final int directionsListener = 112;
  public static final int enabled = 130;
  public static final int highlighted = 195;
  public static final int inStock = 206;
  public static final int isActive = 210;
  public static final int isChecked = 214;
  public static final int isLiked = 224;
  public static final int item = 241;
  public static final int itemVisible = 251;
  public static final int items = 252;
  public static final int label = 255;
  public static final int loading = 272;
  public static final int maxQuantity = 283;
  public static final int media = 284;
  public static final int minusClickListener = 290;
  public static final int model = 291;
  public static final int onAddClickListener = 311;
  public static final int onCartClickListener = 317;
  public static final int onColorClickListener = 321;
  public static final int onSale = 353;
  public static final int onShareClickListener = 360;
  public static final int onSizeClickListener = 364;
  public static final int onWishlistClickListener = 372;
  public static final int plusClickListener = 403;
  public static final int price = 409;
  public static final int primaryText = 418;
  public static final int quantity = 434;
  public static final int recommendedProducts = 449;
  public static final int salePrice = 478;
  public static final int secondaryClickListener = 495;
  public static final int secondaryText = 500;
  public static final int selected = 506;
  public static final int selectedIcon = 507;
  public static final int showAction = 528;
  public static final int showBanner = 532;
  public static final int showCounter = 535;
  public static final int showDelivery = 536;
  public static final int showDetails = 537;
  public static final int showFrame = 542;
  public static final int showPickup = 548;
  public static final int showRoute = 550;
  public static final int showShipping = 553;
  public static final int showTag = 560;
  public static final int storeClickListener = 577;
  public static final int storeTitle = 585;
  public static final int storeVisible = 586;
  public static final int title = 622;
  public static final int totalPrice = 634;
  public static final int unitPrice = 639;
  public static final int visible = 652;
}
