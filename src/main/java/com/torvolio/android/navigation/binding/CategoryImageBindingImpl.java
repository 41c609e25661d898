/*
 * Renders a category row: a label with the category name, plus an icon and a badge label that are
 * visible only when the name equals the highlighted_category_name string resource. The same
 * comparison enlarges the label text. Together with a non-empty subcategory list, it also puts an
 * expand indicator at the label's start. Setting a category sets bit 0x1 and a full invalidate
 * sets 0x2; executeBindings recomputes and reapplies every view whenever either bit is present.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.shop.TorvolioCategory;
import com.torvolio.android.databinding.BindingConversions;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;

public class CategoryImageBindingImpl extends CategoryImageBinding  {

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
  private final ConstraintLayout rootLayout;
  @NonNull
  private final TextView badgeLabel;

  public CategoryImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects four views: index 0 is the root ConstraintLayout, 1 the label, 2 the
    // badge label and 3 the icon, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CategoryImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The icon and label go to the abstract parent, which exposes them as public fields; the root
    // and badge stay private here.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.icon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.badgeLabel = (TextView) bindings[2];
    this.badgeLabel.setTag(null);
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
  public void setCategory(@Nullable TorvolioCategory category) {
    this.mCategory = category;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.category);
    super.requestRebind();
  }

  /**
   * With zero local observable fields nothing is registered, so there are no field changes to
   * handle; only setCategory and invalidateAll cause rebinds.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Bits are taken and cleared under the lock, so a setCategory call that lands during this pass
    // keeps its bit for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.torvolio.android.api.entities.shop.TorvolioCategory category = mCategory;
    boolean javaLangStringCategoryNameAndroidStringCategoryBadgeLabelJavaLangString = false;
    boolean javaLangStringCategoryNameAndroidStringCategoryIconJavaLangString = false;
    java.lang.String categoryName = null;
    boolean categorySubCategoriesJavaUtilListIsEmpty = false;
    boolean categoryNameAndroidStringCategoryLabelJavaLangString = false;
    boolean boolean1;
    boolean categorySubCategoriesJavaUtilListIsEmptyBoolean0 = false;
    java.util.List<com.torvolio.android.api.entities.shop.TorvolioCategory> categorySubCategories = null;
    float javaLangObjectCategoryNameAndroidStringCategoryLabelJavaLangStringAndroidResourcesGetDimensionI_6 = 0.0f;
    boolean boolean2 = false;
    android.graphics.drawable.Drawable labelDrawable = null;

    if ((dirtyFlags & 0x3L) != 0) {

                // With a null category, both the name and the subcategory list stay null.
                if (category != null) {
                    // read category.name
                    categoryName = category.getName();
                    // read category.subCategories
                    categorySubCategories = category.getSubCategories();
                }


                // The same highlighted_category_name string is looked up through each view's own
                // resources. A null name skips all three checks and leaves them false, so the icon
                // and badge get false and the label uses the normal text size.
                if (categoryName != null) {
                    // read category.name.equals(@string/highlighted_category_name), resolved through the icon's resources
                    javaLangStringCategoryNameAndroidStringCategoryIconJavaLangString = categoryName.equals(icon.getResources().getString(R.string.highlighted_category_name));
                    // read category.name.equals(@string/highlighted_category_name), resolved through the label's resources
                    categoryNameAndroidStringCategoryLabelJavaLangString = categoryName.equals(label.getResources().getString(R.string.highlighted_category_name));
                    // read category.name.equals(@string/highlighted_category_name), resolved through the badge label's resources
                    javaLangStringCategoryNameAndroidStringCategoryBadgeLabelJavaLangString = categoryName.equals(badgeLabel.getResources().getString(R.string.highlighted_category_name));
                }
    }

    if ((dirtyFlags & 0x3L) != 0) {

                // isEmpty is read only for a non-null list; otherwise it stays false, and after
                // the negation below a null list is treated the same as a non-empty one.
                if (categorySubCategories != null) {
                    // read category.subCategories.isEmpty()
                    categorySubCategoriesJavaUtilListIsEmpty = categorySubCategories.isEmpty();
                }

        if((dirtyFlags & 0x3L) != 0) {
            if(categoryNameAndroidStringCategoryLabelJavaLangString) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


            // read category.name.equals(@string/highlighted_category_name) ? @dimen/category_text_size_large : @dimen/category_text_size
            javaLangObjectCategoryNameAndroidStringCategoryLabelJavaLangStringAndroidResourcesGetDimensionI_6 = categoryNameAndroidStringCategoryLabelJavaLangString ? (label.getResources().getDimension(R.dimen.category_text_size_large)) : (label.getResources().getDimension(R.dimen.category_text_size));
        // read !category.subCategories.isEmpty()
        categorySubCategoriesJavaUtilListIsEmpty = !categorySubCategoriesJavaUtilListIsEmpty;
        if ((dirtyFlags & 0x3L) != 0) {
            if (categorySubCategoriesJavaUtilListIsEmpty) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }
    }

    // The expand indicator shows when the category has subcategories or is the highlighted one.
    // For example, subcategories [a] with another name give the indicator, an empty list with the
    // highlighted name also gives it, and an empty list with any other name gives none.
    if ((dirtyFlags & 0x3L) != 0) {

        if (categorySubCategoriesJavaUtilListIsEmpty) {
            categorySubCategoriesJavaUtilListIsEmptyBoolean0 = true;
        }
        else {
            // read !category.subCategories.isEmpty() || category.name.equals(@string/highlighted_category_name)
            categorySubCategoriesJavaUtilListIsEmptyBoolean0 = categoryNameAndroidStringCategoryLabelJavaLangString;
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(categorySubCategoriesJavaUtilListIsEmptyBoolean0) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


            // read (!category.subCategories.isEmpty() || category.name.equals(@string/highlighted_category_name)) ? @drawable/category_expand_indicator : null
            labelDrawable = categorySubCategoriesJavaUtilListIsEmptyBoolean0 ? (AppCompatResources.getDrawable(label.getContext(), R.drawable.category_expand_indicator)) : (null);
    }
        // read category.name.equals(@string/highlighted_category_name) for the icon
        boolean1 = javaLangStringCategoryNameAndroidStringCategoryIconJavaLangString ? (true) : (false);
        // read category.name.equals(@string/highlighted_category_name) for the badge label
        boolean2 = javaLangStringCategoryNameAndroidStringCategoryBadgeLabelJavaLangString ? (true) : (false);
    if ((dirtyFlags & 0x3L) != 0) {
        // boolean1 and boolean2 carry the icon and badge comparisons, so the two views are made
        // visible together only for the highlighted name. For example, a category named like the
        // resource shows the icon, the badge, large text and the indicator, even with no
        // subcategories.
        this.icon.setVisibility(BindingConversions.toVisibility(boolean1));
        this.badgeLabel.setVisibility(BindingConversions.toVisibility(boolean2));
        androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.label, labelDrawable);
        // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid scaling
        // it a second time. It is category_text_size_large for the highlighted name and
        // category_text_size otherwise.
        this.label.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, javaLangObjectCategoryNameAndroidStringCategoryLabelJavaLangStringAndroidResourcesGetDimensionI_6);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, categoryName);
    }
  }
}
