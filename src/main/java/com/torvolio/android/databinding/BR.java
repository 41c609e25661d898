package com.torvolio.android.databinding;

/**
 * Ids of the data binding variables and bindable properties read here (written in place of the class the
 * data binding compiler generates). One numbering serves every module, so a change notified under one
 * module's id is recognised by the bindings of the others: _all is 0, the others follow in alphabetical order.
 */
public class BR {
  public static final int _all = 0;
  public static final int active = 11;
  public static final int all = 0; // the name some bindings read for _all: a change of the whole object
  public static final int backClickListener = 35;
  public static final int buttonText = 49;
  public static final int cancelClickListener = 54;
  public static final int clickListener = 73;
  public static final int clickListener4 = 74;
  public static final int contentDescription = 89;
  public static final int contentEnabled = 130; // the name the empty-view bindings read for enabled: IconButtonViewModel's enable()
  public static final int enabled = 130;
  public static final int flagE = 162;
  public static final int flagF = 163;
  public static final int flagG = 164;
  public static final int hasItems = 181;
  public static final int icon = 197;
  public static final int iconRes = 199;
  public static final int iconVisible = 200;
  public static final int listener = 269;
  public static final int loading = 272;
  public static final int model = 291;
  public static final int primaryClickListener = 414;
  public static final int secondaryVisible = 502;
  public static final int selected = 506;
  public static final int showProgress = 549;
  public static final int subtitle = 589;
  public static final int text = 609;
  public static final int title = 622;
  public static final int tooltip = 630;
  public static final int viewModel = 651;
  public static final int visible = 652;
}
