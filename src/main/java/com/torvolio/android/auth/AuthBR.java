package com.torvolio.android.auth;

/**
 * Ids of the data binding variables and bindable properties read here (written in place of the class the
 * data binding compiler generates). One numbering serves every module, so a change notified under one
 * module's id is recognised by the bindings of the others: _all is 0, the others follow in alphabetical order.
 */
public class AuthBR {
  public static final int _all = 0;
  public static final int authHelper = 29;
  public static final int authViewModel = 30;
  public static final int buttonState = 48;
  public static final int checkedChangeListener = 68;
  public static final int checkedFlag = 69;
  public static final int clickListener = 73;
  public static final int confirmPasswordState = 83;
  public static final int contentDescription = 89;
  public static final int formModel = 174;
  public static final int iconRes = 199;
  public static final int loading = 272;
  public static final int mainModel = 280;
  public static final int model = 291;
  public static final int navigationClickListener = 298;
  public static final int passwordState = 384;
  public static final int primaryClickListener = 414;
  public static final int rewards = 473;
  public static final int secondaryClickListener = 495;
  public static final int secondaryFormModel = 496;
  public static final int submitClickListener = 587;
  public static final int termsState = 604;
  public static final int tertiaryClickListener = 605;
  public static final int text = 609;
  public static final int title = 622;
  public static final int toggleState = 625;
  public static final int viewModel = 651;
  public static final int visibleFlag = 653;
}
