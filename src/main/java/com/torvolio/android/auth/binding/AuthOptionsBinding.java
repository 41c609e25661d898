/*
 * Base type for a data-binding class that exposes a layout's guidelines and icons as public final
 * view references and holds four click listeners. A subclass finds the views once and passes them
 * up through the constructor. Callers then hand in listeners through the four abstract setters.
 * The subclass stores them in the protected fields and attaches them to views when it rebinds.
 */
package com.torvolio.android.auth.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class AuthOptionsBinding extends ViewDataBinding {

  /**
   * Each of these is filled by a setter in the subclass and read on its next rebind; it is null
   * until that setter is called.
   */
  protected View.OnClickListener mSecondButtonClickListener;
  protected View.OnClickListener mFirstButtonClickListener;
  protected View.OnClickListener mContentClickListener;
  protected View.OnClickListener mTitleClickListener;
  public final Guideline guidelineStart;
  public final Guideline guidelineEnd;
  public final Guideline guidelineTop;
  public final Guideline guidelineBottom;
  public final Guideline guidelineMiddle;
  public final Guideline guidelineInset;
  public final Guideline guidelineOuter;
  public final ImageView leftIcon;
  public final ImageView rightIcon;
  public final ImageView topIcon;
  public final ImageView bottomIcon;
  public final ImageView centerIcon;
  public final ImageView badgeIcon;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
   * binding can register. Every view argument is stored as given, so the subclass must pass them
   * in parameter order.
   */
  protected AuthOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Guideline guidelineStart, Guideline guidelineEnd,
                               Guideline guidelineTop, Guideline guidelineBottom,
                               Guideline guidelineMiddle, Guideline guidelineInset,
                               Guideline guidelineOuter, ImageView leftIcon, ImageView rightIcon,
                               ImageView topIcon, ImageView bottomIcon, ImageView centerIcon,
                               ImageView badgeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineInset = guidelineInset;
    this.guidelineOuter = guidelineOuter;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.centerIcon = centerIcon;
    this.badgeIcon = badgeIcon;
  }
  /**
   * The setter name and the field it fills differ, and the parameter name gives the field:
   * setOnSyncAccountClick fills mTitleClickListener, for example.
   */
  public abstract void setOnSyncAccountClick(android.view.View.OnClickListener titleClickListener);
  public abstract void setOnContinueAsGuestClick(android.view.View.OnClickListener contentClickListener);
  public abstract void setOnSignUpClick(android.view.View.OnClickListener firstButtonClickListener);
  public abstract void setOnLogInClick(android.view.View.OnClickListener secondButtonClickListener);
}
