package com.torvolio.android.wishlist;

/**
 * Ids of the data binding variables and bindable properties read here (written in place of the class the
 * data binding compiler generates). One numbering serves every module, so a change notified under one
 * module's id is recognised by the bindings of the others: _all is 0, the others follow in alphabetical order.
 */
public class BR {
  public static final int _all = 0;
  public static final int adapter = 12;
  public static final int addedDate = 14;
  public static final int brand = 44;
  public static final int clickHandler = 71;
  public static final int clickListener = 73;
  public static final int count = 94;
  public static final int currentList = 98;
  public static final int hasMore = 183;
  public static final int header = 184;
  public static final int imageUrl = 204;
  public static final int inStock = 206;
  public static final int isEmpty = 217;
  public static final int isLoading = 225;
  public static final int isPublic = 229;
  public static final int items = 252;
  public static final int list = 264;
  public static final int listener = 269;
  public static final int loadMoreHandler = 270;
  public static final int loading = 272;
  public static final int message = 287;
  public static final int messageModel = 288;
  public static final int moveClick = 293;
  public static final int name = 294;
  public static final int oldPrice = 309;
  public static final int onNewWishlistClick = 342;
  public static final int presenter = 407;
  public static final int price = 409;
  public static final int quantity = 434;
  public static final int refreshHandler = 456;
  public static final int removeClick = 466;
  public static final int sale = 477;
  public static final int selected = 506;
  public static final int settings = 515;
  public static final int showNewWishlist = 546;
  public static final int sizeLabel = 566;
  public static final int text = 609;
  public static final int title = 622;
  public static final int viewModel = 651;
  public static final int visible = 652;
  public static final int wishList = 655;
  public static final int wishListsAdapter = 656;
}
