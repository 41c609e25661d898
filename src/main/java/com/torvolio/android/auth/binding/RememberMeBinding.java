/*
 * Base type for a binding that exposes an icon, a footer layout and a switch as public final
 * views. It keeps a FieldConfig, two FieldValidationViewModel fields, a MessageViewModel, three
 * flags and four listeners in protected fields. A subclass finds the views and passes them to the
 * constructor. The ten abstract setters are how callers supply the models, flags and listeners.
 */
package com.torvolio.android.auth.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.auth.config.FieldConfig;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;

public abstract class RememberMeBinding extends ViewDataBinding {

  public final AppCompatImageView iconView;
  public final LinearLayout footerLayout;
  public final SwitchCompat toggleSwitch;
  protected FieldConfig authViewModel;
  protected FieldValidationViewModel formModel;
  /**
   * checkedFlag, visibleFlag and loadingFlag are false until set, and only the first two have
   * abstract setters here.
   */
  protected boolean checkedFlag;
  protected MessageViewModel mainModel;
  protected FieldValidationViewModel secondaryFormModel;
  protected boolean visibleFlag;
  protected boolean loadingFlag;
  protected View.OnClickListener primaryClickListener;
  protected View.OnClickListener secondaryClickListener;
  protected View.OnClickListener tertiaryClickListener;
  protected CompoundButton.OnCheckedChangeListener checkedChangeListener;

  /**
   * _localFieldCount sets how many observable slots the subclass can register, and the three views
   * are stored exactly as given.
   */
  protected RememberMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatImageView iconView, LinearLayout footerLayout,
                              SwitchCompat toggleSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.footerLayout = footerLayout;
    this.toggleSwitch = toggleSwitch;
  }
  public abstract void setAuthViewModel(FieldConfig authViewModel);
  public abstract void setFormModel(FieldValidationViewModel formModel);
  public abstract void setCheckedFlag(boolean checkedFlag);
  public abstract void setMainModel(MessageViewModel mainModel);
  public abstract void setSecondaryFormModel(FieldValidationViewModel secondaryFormModel);
  public abstract void setVisibleFlag(boolean visibleFlag);
  public abstract void setCheckedChangeListener(android.widget.CompoundButton.OnCheckedChangeListener List);
  /**
   * Three click setters share the parameter name Click, so only the setter name tells which
   * listener a call supplies.
   */
  public abstract void setClickListener(android.view.View.OnClickListener Click);
  public abstract void setSecondaryClickListener(android.view.View.OnClickListener Click);
  public abstract void setTertiaryClickListener(android.view.View.OnClickListener Click);
}
