/*
 * Abstract binding base for the size picker. It exposes the title view, set once in the
 * constructor, and holds one RecyclerViewModel that subclasses store through setViewModel and
 * apply to their list.
 */
package com.prolificinteractive.user.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class SizePickerViewModel extends ViewDataBinding {
  public final TextView title;

  protected RecyclerViewModel viewModel;

  protected SizePickerViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setViewModel(RecyclerViewModel viewModel);

}
