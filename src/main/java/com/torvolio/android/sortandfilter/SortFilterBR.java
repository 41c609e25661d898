package com.torvolio.android.sortandfilter;

/**
 * Ids of the data binding variables and bindable properties read here (written in place of the class the
 * data binding compiler generates). One numbering serves every module, so a change notified under one
 * module's id is recognised by the bindings of the others: _all is 0, the others follow in alphabetical order.
 */
public class SortFilterBR {
  public static final int _all = 0;
  public static final int all = 0; // the name some bindings read for _all: a change of the whole object
  public static final int applyClickListener = 25;
  public static final int applyEnabled = 26;
  public static final int applyListener = 27;
  public static final int checked = 67;
  public static final int clearListener = 70;
  public static final int clickListener = 73;
  public static final int contentDescription = 89;
  public static final int count = 94;
  public static final int enabled = 130;
  public static final int entryChecked = 137;
  public static final int filterModel = 149;
  public static final int iconRes = 199;
  public static final int item = 241;
  public static final int label = 255;
  public static final int sortModel = 570;
  public static final int title = 622;
  public static final int toolbarViewModel = 629;
  public static final int viewModel = 651;
  public static final int visible = 652;
}
