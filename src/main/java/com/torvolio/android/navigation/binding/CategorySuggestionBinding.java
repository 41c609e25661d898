/*
 * Abstract binding that holds a category suggestion; subclasses implement setSuggestion to refresh
 * the view built from it.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.commerce.CategorySuggestion;

public abstract class CategorySuggestionBinding extends ViewDataBinding {
  protected CategorySuggestion mSuggestion;

  protected CategorySuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSuggestion(@Nullable CategorySuggestion suggestion);
}
