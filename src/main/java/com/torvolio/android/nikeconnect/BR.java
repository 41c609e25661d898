package com.torvolio.android.nikeconnect;

/**
 * Ids of the data binding variables and bindable properties read here (written in place of the class the
 * data binding compiler generates). One numbering serves every module, so a change notified under one
 * module's id is recognised by the bindings of the others: _all is 0, the others follow in alphabetical order.
 */
public class BR {
  public static final int _all = 0;
  public static final int clickListener = 73;
  public static final int panelVisible = 381;
  public static final int showFaq = 540;
  public static final int showProgress = 549;
  public static final int showSignIn = 554;
  public static final int showSignOut = 555;
  public static final int viewModel = 651;
  public static final int visible = 652;
}
