/*
 * Declares the views of the Experian dialog layout and its two Boolean variables, soft and hard,
 * which the Impl subclass stores and turns into view state on the next binding pass. The
 * constructor only records the views that mapBindings located, in the argument order the subclass
 * passes them.
 */
package com.torvolio.android.experian.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * DataBinding for {@code ExperianDialogFragment}
 */
public abstract class DialogExperianBinding extends ViewDataBinding {

  public final TextView confirmButton;

  public final Guideline guideline;

  public final TextView messageText;

  public final TextView dismissButton;

  public final TextView subtitleText;

  protected Boolean soft;

  protected Boolean hard;

  protected DialogExperianBinding(
      Object bindingComponent, View root, int localFieldCount,
      Guideline guideline,
      TextView confirmButton,
      TextView messageText,
      TextView subtitleText,
      TextView dismissButton) {
    super(bindingComponent, root, localFieldCount);
    this.guideline = guideline;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
    this.dismissButton = dismissButton;

  }

  public abstract void setSoft(Boolean vm);

  public abstract void setHard(Boolean vm);
}
