/*
 * Declares the views and click listeners that an action-buttons layout binding exposes. The
 * constructor fixes two buttons and a link text view. Subclasses store the two listeners through
 * the abstract setters and apply them to the buttons when bindings run.
 */
package com.torvolio.android.auth.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBinding extends ViewDataBinding {

  public final Button primaryButton;

  public final AppCompatTextView linkText;

  public final Button secondaryButton;

  protected View.OnClickListener primaryClickListener;

  protected View.OnClickListener secondaryClickListener;

  protected ActionButtonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button primaryButton, AppCompatTextView linkText,
      Button secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.linkText = linkText;
    this.secondaryButton = secondaryButton;
  }

  public abstract void setOnPrimaryClick(View.OnClickListener primaryClickListener);

  public abstract void setOnSecondaryClick(View.OnClickListener secondaryClickListener);
}
