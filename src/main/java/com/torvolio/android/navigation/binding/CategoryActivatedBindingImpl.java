/*
 * Drives one TextView from a category and a selected flag: the category's name becomes the text,
 * and the selected flag decides both a start drawable and the view's activated state. Each setter
 * stores its value, sets a dirty bit (0x1 category, 0x2 selected; 0x4 means refresh everything)
 * and requests a rebind. executeBindings later applies only the views those bits touch.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.shop.TorvolioCategory;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;

public class CategoryActivatedBindingImpl extends CategoryActivatedBinding  {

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

  public CategoryActivatedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private CategoryActivatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero local observable fields, so the category is not watched for its own property
    // changes; onFieldChange has nothing to handle and only the setters trigger updates.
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
        mDirtyFlags = 0x4L;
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
  public void setCategory(@Nullable TorvolioCategory category) {
    this.mCategory = category;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.category);
    super.requestRebind();
  }
  @Override
  public void setSelected(boolean selected) {
    this.mSelected = selected;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.selected);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Bits are copied and cleared under the lock, so a setter that runs during this pass leaves
    // its bit in mDirtyFlags for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.torvolio.android.api.entities.shop.TorvolioCategory category = mCategory;
    boolean selected = mSelected;
    java.lang.String categoryName = null;
    boolean labelActivated = false;
    android.graphics.drawable.Drawable selectedDrawable = null;

    // Mask 0x5 means a category change or a full refresh; a null category leaves categoryName
    // null, and that null is what setText receives.
    if ((dirtyFlags & 0x5L) != 0) {

                if(category != null) {
                    // read category.name
                    categoryName = category.getName();
                }
    }

    // Mask 0x6 means a selected change or a full refresh. Activated is the inverse of selected:
    // selected true gives the category_selected_indicator drawable and activated false, while
    // selected false gives no drawable and activated true.
    if ((dirtyFlags & 0x6L) != 0) {
        if((dirtyFlags & 0x6L) != 0) {
            if(selected) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

                // read selected ? @drawable/category_selected_indicator : null
                selectedDrawable = selected ? AppCompatResources.getDrawable(label.getContext(), R.drawable.category_selected_indicator) : null;
                // read !selected
                labelActivated = !selected;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.label, selectedDrawable);
        // setActivated exists only from API level 11, hence the build check.
        if(getBuildSdkInt() >= 11) {
            this.label.setActivated(labelActivated);
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, categoryName);
    }
  }
}
