/*
 * Defines the binding contract for a layout that pairs a plain label with a link text whose spans
 * can be clicked. The two view references are fixed at construction. The click listener, link
 * click listener, enabled flag and form validator model sit in protected fields, which concrete
 * subclasses fill through the abstract setters.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.utils.views.TextViewWithSpansClickable;
import com.prolificinteractive.user.form.FormValidator;

public abstract class ClickableTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextViewWithSpansClickable linkText;

  @Nullable
  protected View.OnClickListener mClickListener;

  protected boolean mEnabled;

  @Nullable
  protected View.OnClickListener mLinkClickListener;

  @Nullable
  protected FormValidator mViewModel;

  /**
   * Both views are marked non-null and are assigned once, so callers can read them directly after
   * binding.
   */
  protected ClickableTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, TextViewWithSpansClickable linkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.linkText = linkText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setViewModel(@Nullable FormValidator viewModel);

  public abstract void setEnabled(boolean enabled);

  public abstract void setLinkClickListener(@Nullable View.OnClickListener linkClickListener);
}
