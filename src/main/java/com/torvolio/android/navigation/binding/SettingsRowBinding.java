/*
 * Exposes a row layout's views as final public fields, fixed once at construction, and one
 * nullable Boolean variable that a subclass applies through setVisible. Outside code reaches the
 * row's views directly through these fields.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsRowBinding extends ViewDataBinding {
  /**
   * Boxed so callers may pass null; the implementing subclass decides how null is treated when
   * bindings run.
   */
  protected Boolean visible;
  public final ConstraintLayout contentLayout;
  public final ConstraintLayout headerLayout;
  public final ConstraintLayout footerLayout;
  public final AppCompatImageView iconStart;
  public final AppCompatImageView iconEnd;
  public final AppCompatImageView iconAction;
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;
  public final View divider;
  /**
   * Each view argument is stored in the field of the same name, so subclasses must pass the views
   * in this parameter order.
   */
  protected SettingsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout headerLayout,
      ConstraintLayout footerLayout, AppCompatImageView iconStart, AppCompatImageView iconEnd,
      AppCompatImageView iconAction, AppCompatTextView titleText, AppCompatTextView subtitleText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.iconAction = iconAction;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }
  public abstract void setVisible(Boolean visible);
}
