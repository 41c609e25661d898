package com.torvolio.android.auth;

/**
 * Ids of the data binding variables and bindable properties read here (written in place of the class the
 * data binding compiler generates). One numbering serves every module, so a change notified under one
 * module's id is recognised by the bindings of the others: _all is 0, the others follow in alphabetical order.
 */
public class BR {
  public static final int _all = 0;
  public static final int ToggleClickListener = 1;
  public static final int all = 0; // the name some bindings read for _all: a change of the whole object
  public static final int authHelper = 29;
  public static final int authViewModel = 30;
  public static final int contentClickListener = 88;
  public static final int emailState = 123;
  public static final int firstButtonClickListener = 152;
  public static final int forgotListener = 173;
  public static final int formModel = 174;
  public static final int loading = 272;
  public static final int mainModel = 280;
  public static final int model = 291;
  public static final int nameState = 295;
  public static final int passwordConfirmState = 382;
  public static final int passwordState = 384;
  public static final int passwordVisible = 385;
  public static final int primaryClick = 412;
  public static final int primaryClickAction = 413;
  public static final int rewards = 473;
  public static final int secondButtonClickListener = 483;
  public static final int secondaryClick = 492;
  public static final int secondaryClickAction = 493;
  public static final int session = 514;
  public static final int submitClickListener = 587;
  public static final int submitListener = 588;
  public static final int termsState = 604;
  public static final int titleClickListener = 623;
  public static final int viewModel = 651;
}
