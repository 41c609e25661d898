package com.torvolio.android.databinding.layout;

/**
 * Ids of the data binding variables and bindable properties read here (written in place of the class the
 * data binding compiler generates). One numbering serves every module, so a change notified under one
 * module's id is recognised by the bindings of the others: _all is 0, the others follow in alphabetical order.
 */
public class BR {
  public static final int _all = 0;
  public static final int all = 0; // the name some bindings read for _all: a change of the whole object
}
