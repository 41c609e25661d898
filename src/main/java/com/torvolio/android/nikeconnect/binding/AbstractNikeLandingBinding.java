/*
 * Declares the landing screen's binding: public final references to its buttons, icons, texts and
 * an included FAQ binding, plus six bindable variables held in protected fields. The subclass
 * constructor fills the references from its mapped view array and implements the setters. Each
 * setter stores its value and schedules a rebind that later reads these fields.
 */
package com.torvolio.android.nikeconnect.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class AbstractNikeLandingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView iconFaq;

  @NonNull
  public final ImageView iconClose;

  /**
   * A binding of an included layout rather than a plain view; the subclass registers it as a
   * contained binding so that refreshes and executions cascade into it.
   */
  @NonNull
  public final NikeDropDownBinding faqItems;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView stepOneText;

  @NonNull
  public final TextView stepTwoText;

  @NonNull
  public final TextView stepThreeText;

  @NonNull
  public final TextView stepFourText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footerTextTwo;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final Button actionButton;

  /**
   * Handed to faqItems when bindings execute, and passed on as-is even when null.
   */
  protected View.OnClickListener clickListener;

  /**
   * Supplies the FAQ list configuration; the subclass observes it as field 0, so a whole-object
   * change on it schedules a rebind.
   */
  protected RecyclerViewModel viewModel;

  /**
   * Together with showSignOut, this decides whether the step three and four labels are visible in
   * the subclass.
   */
  protected boolean showSignIn;

  protected boolean showSignOut;

  protected boolean showFaq;

  protected boolean showProgress;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Arguments are matched by position, so the caller must follow this parameter list, which places
   * rootLayout second even though its field is declared last.
   */
  protected AbstractNikeLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ConstraintLayout rootLayout, Button primaryButton,
      Button secondaryButton, ImageView leftIcon, ImageView rightIcon, ImageView iconFaq,
      ImageView iconClose, NikeDropDownBinding faqItems, TextView titleText, TextView subtitleText,
      TextView stepOneText, TextView stepTwoText, TextView stepThreeText, TextView stepFourText,
      TextView linkText, TextView footerText, TextView footerTextTwo, TextView helpText,
      Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.iconFaq = iconFaq;
    this.iconClose = iconClose;
    this.faqItems = faqItems;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.stepOneText = stepOneText;
    this.stepTwoText = stepTwoText;
    this.stepThreeText = stepThreeText;
    this.stepFourText = stepFourText;
    this.linkText = linkText;
    this.footerText = footerText;
    this.footerTextTwo = footerTextTwo;
    this.helpText = helpText;
    this.actionButton = actionButton;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setViewModel(RecyclerViewModel viewModel);

  public abstract void setShowProgress(boolean showProgress);

  public abstract void setShowFaq(boolean showFaq);

  public abstract void setShowSignIn(boolean showSignIn);

  public abstract void setShowSignOut(boolean showSignOut);
}
