/*
 * Holds view references for the unlink confirmation dialog: a back button, title and subtitle
 * texts, two action buttons and four guidelines around the content. No bindable variables are
 * declared, so subclasses receive the views through the constructor and have no values to rebind
 * into them.
 */
package com.torvolio.android.nikeconnect.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractUnlinkPromptBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Guideline topGuide;

  /**
   * The parameter order differs from the field order: the guidelines come in start, end, top,
   * bottom order, and the two buttons are separated by subtitleText.
   */
  protected AbstractUnlinkPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, AppCompatTextView titleText, Guideline startGuide, Guideline endGuide,
      Guideline topGuide, Guideline bottomGuide, Button primaryButton, AppCompatTextView subtitleText,
      Button secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.topGuide = topGuide;
    this.bottomGuide = bottomGuide;
    this.primaryButton = primaryButton;
    this.subtitleText = subtitleText;
    this.secondaryButton = secondaryButton;
  }
}
