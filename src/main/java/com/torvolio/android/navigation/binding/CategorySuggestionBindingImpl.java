/*
 * Fills one TextView with a category suggestion formatted through the category_suggestion_format
 * string, using the suggestion's name and parent category name as the two arguments. setSuggestion
 * stores the value, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings rebuilds the whole text whenever either bit is present, so there is no partial
 * update.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.commerce.CategorySuggestion;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;

public class CategorySuggestionBindingImpl extends CategorySuggestionBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // dirty flags of the bindings that still have to be refreshed
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final TextView label;

  public CategorySuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One view is mapped, and index 0 of the result is the label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private CategorySuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields are registered, so changes inside a suggestion object are not seen
    // until setSuggestion is called again.
    super(bindingComponent, root, 0
        );
    this.label = (TextView) bindings[0];
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setSuggestion(@Nullable CategorySuggestion suggestion) {
    this.mSuggestion = suggestion;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.suggestion);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking and clearing the bits under the lock keeps any bit set by a concurrent setSuggestion
    // for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.torvolio.android.api.entities.commerce.CategorySuggestion suggestion = mSuggestion;
    java.lang.String suggestionName = null;
    java.lang.String suggestionParentCategoryName = null;
    java.lang.String labelResourcesGetStringSuggestionNameSuggestionParentCategoryName = null;

    if ((dirtyFlags & 0x3L) != 0) {

                // A null suggestion leaves both arguments null, and the format call still runs
                // with them, so the label is given the formatted string rather than left
                // unchanged.
                if (suggestion != null) {
                    // read suggestion.name
                    suggestionName = suggestion.getName();
                    // read suggestion.parentCategoryName
                    suggestionParentCategoryName = suggestion.getParentCategoryName();
                }

        // read label.resources.getString(R.string.category_suggestion_format, suggestion.name, suggestion.parentCategoryName)
        labelResourcesGetStringSuggestionNameSuggestionParentCategoryName = label.getResources().getString(R.string.category_suggestion_format, suggestionName, suggestionParentCategoryName);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, labelResourcesGetStringSuggestionNameSuggestionParentCategoryName);
    }
  }
}
