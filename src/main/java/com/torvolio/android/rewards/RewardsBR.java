package com.torvolio.android.rewards;

/**
 * Ids of the data binding variables and bindable properties read here (written in place of the class the
 * data binding compiler generates). One numbering serves every module, so a change notified under one
 * module's id is recognised by the bindings of the others: _all is 0, the others follow in alphabetical order.
 */
public class RewardsBR {
  public static final int _all = 0;
  public static final int actions = 9;
  public static final int backClickListener = 35;
  public static final int clickHandlers = 72;
  public static final int clickListener = 73;
  public static final int contentDescription = 89;
  public static final int enabled = 130;
  public static final int expanded = 142;
  public static final int helpClickListener = 190;
  public static final int iconRes = 199;
  public static final int loading = 272;
  public static final int loyalty = 276;
  public static final int menuClickListener = 285;
  public static final int model = 291;
  public static final int presenter = 407;
  public static final int refreshClickListener = 454;
  public static final int refreshEnabled = 455;
  public static final int showHeader = 543;
  public static final int showLoading = 545;
  public static final int showToolbar = 562;
  public static final int stateFlag = 572;
  public static final int status = 573;
  public static final int title = 622;
  public static final int tooltip = 630;
  public static final int uiState = 637;
  public static final int viewModel = 651;
  public static final int visible = 652;
}
