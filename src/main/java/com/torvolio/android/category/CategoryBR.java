package com.torvolio.android.category;

/**
 * Ids of the data binding variables and bindable properties read here (written in place of the class the
 * data binding compiler generates). One numbering serves every module, so a change notified under one
 * module's id is recognised by the bindings of the others: _all is 0, the others follow in alphabetical order.
 */
public class CategoryBR {
  public static final int _all = 0;
  public static final int checkedChangeListener = 68;
  public static final int clickListener = 73;
  public static final int count = 94;
  public static final int countText = 95;
  public static final int details = 109;
  public static final int enabled = 130;
  public static final int entry = 136;
  public static final int expanded = 142;
  public static final int filter = 147;
  public static final int item = 241;
  public static final int label = 255;
  public static final int navigationContentDescription = 299;
  public static final int navigationIcon = 300;
  public static final int navigationOnClickListener = 303;
  public static final int primaryItem = 415;
  public static final int product = 421;
  public static final int progressVisible = 430;
  public static final int secondaryItem = 497;
  public static final int showProgress = 549;
  public static final int shown = 563;
  public static final int sku = 568;
  public static final int title = 622;
  public static final int visible = 652;
}
