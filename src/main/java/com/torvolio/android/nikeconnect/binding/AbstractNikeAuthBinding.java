/*
 * Declares the auth screen's binding: four view references set once at construction, plus two
 * boolean variables whose setters a concrete subclass implements.
 */
package com.torvolio.android.nikeconnect.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractNikeAuthBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Holds the last value passed to setLoading; the subclass reads it when bindings execute.
   */
  protected boolean inProgress;

  protected boolean panelVisible;

  /**
   * Parameter names differ from the field names: cancelButton is stored as closeButton and
   * submitButton as retryButton.
   */
  protected AbstractNikeAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, AppCompatTextView messageText, AppCompatTextView titleText,
      Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = cancelButton;
    this.messageText = messageText;
    this.titleText = titleText;
    this.retryButton = submitButton;
  }

  public abstract void setLoading(boolean inProgress);

  public abstract void setShowError(boolean panelVisible);
}
