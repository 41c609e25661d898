/*
 * Abstract binding that holds title, subtitle and detail strings as protected fields, with no
 * setters; the layout subclass reads them directly.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding extends ViewDataBinding {
  protected String title;
  protected String subtitle;
  protected String detail;

  protected TripleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount );
  }

}
