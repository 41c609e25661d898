/*
 * Abstract holder for the connection status dialog's views. These are the close, primary and
 * secondary buttons, the title and body text, four images and five guidelines. The subclass
 * constructor passes them all in once and they are exposed as final fields. The only bound state
 * is view2Visible, which subclasses store through setView2Visible and use to pick the texts and
 * the secondary button's visibility.
 */
package com.prolificinteractive.user.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class DialogNikeConnectionStatusBindingBase extends ViewDataBinding {
  public final ImageButton closeButton;

  public final AppCompatTextView dialogNikeConnectionStatusTitle;

  public final Button dialogNikeConnectionStatusPrimaryButton;

  public final Guideline firstGuideline;

  public final Guideline firstTextGuideline;

  public final Guideline fourthTextGuideline;

  public final Guideline guideline2;

  public final Guideline guideline3;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final Button nikeConnectionStatusDialogSecondaryButton;

  public final AppCompatTextView textview2;

  /**
   * Set by setView2Visible and read during the subclass's rebind; it is false until first set.
   */
  protected boolean view2Visible;

  /**
   * The argument order must match the subclass call exactly. Several parameters share a type (five
   * Guideline, four ImageView, two Button, two AppCompatTextView), so a swap would compile but
   * wire the wrong view.
   */
  protected DialogNikeConnectionStatusBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeButton, AppCompatTextView dialogNikeConnectionStatusTitle,
      Button dialogNikeConnectionStatusPrimaryButton, Guideline firstGuideline,
      Guideline firstTextGuideline, Guideline fourthTextGuideline, Guideline guideline2,
      Guideline guideline3, ImageView imageView1, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, Button nikeConnectionStatusDialogSecondaryButton,
      AppCompatTextView textview2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.dialogNikeConnectionStatusTitle = dialogNikeConnectionStatusTitle;
    this.dialogNikeConnectionStatusPrimaryButton = dialogNikeConnectionStatusPrimaryButton;
    this.firstGuideline = firstGuideline;
    this.firstTextGuideline = firstTextGuideline;
    this.fourthTextGuideline = fourthTextGuideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.nikeConnectionStatusDialogSecondaryButton = nikeConnectionStatusDialogSecondaryButton;
    this.textview2 = textview2;
  }

  public abstract void setView2Visible(boolean view2Visible);

}
