/*
 * Binds a sort/filter list screen. The toolbar shows four NavigationViewModel properties, and
 * RecyclerViewBindingAdapter configures the RecyclerView from a filter RecyclerViewModel. The
 * apply and clear buttons get listeners via ClickBinder, and the checked flag sets the apply
 * button's enabled state and text color. Setters and observed-field callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings copies and clears the bits under the lock and
 * updates only the views whose masks match, with 0x200 as the full-refresh bit.
 */
package com.torvolio.android.sortandfilter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.sortandfilter.SortFilterBR;

public class SortFilterToolbarBindingImpl extends SortFilterToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the app bar is located by id, into slot 5.
    sViewsWithIds.put(com.torvolio.android.sortandfilter.R.id.app_bar, 5);
  }

  // views
  @NonNull
  private final RecyclerView recyclerView;

  @NonNull
  private final Button applyButton;

  @NonNull
  private final CoordinatorLayout rootLayout;

  public SortFilterToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slots: 0 root CoordinatorLayout, 1 toolbar, 2 apply button, 3 RecyclerView, 4 clear button,
    // 5 app bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SortFilterToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed local fields: 0 for the navigation model and 1 for the filter model, matching
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (com.google.android.material.appbar.AppBarLayout) bindings[5]
        , (android.widget.Button) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    // Checks at construction that a binding component is supplied, because executeBindings calls
    // getClickBinder on it for both buttons.
    ensureBindingComponentIsNotNull(ClickBinder.class);
    this.clearButton.setTag(null);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.applyButton = (Button) bindings[2];
    this.applyButton.setTag(null);
    this.recyclerView = (RecyclerView) bindings[3];
    this.recyclerView.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Here 0x200 is the full-refresh bit and 0x100 is the navigation click-listener bit,
        // unlike the calendar binding.
        mDirtyFlags = 0x200L;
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
  public void setViewModel(@Nullable NavigationViewModel viewModel) {
    // Local field 0 observes the navigation model, so its property changes arrive in
    // onChangeViewModel.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(SortFilterBR.toolbarViewModel);
    super.requestRebind();
  }
  @Override
  public void setFilterModel(@Nullable RecyclerViewModel filterModel) {
    // Local field 1 observes the filter model; only its _all notification marks the list dirty.
    updateRegistration(1, filterModel);
    this.mFilterModel = filterModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(SortFilterBR.filterModel);
    super.requestRebind();
  }
  @Override
  public void setApplyListener(@Nullable View.OnClickListener applyListener) {
    this.mApplyListener = applyListener;
    synchronized(this) {
        // Bits do not follow the setter order: apply is 0x10 and clear is 0x8, matched by masks
        // 0x210 and 0x208.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(SortFilterBR.applyClickListener);
    super.requestRebind();
  }
  @Override
  public void setClearListener(@Nullable View.OnClickListener clearListener) {
    this.mClearListener = clearListener;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(SortFilterBR.clearListener);
    super.requestRebind();
  }
  @Override
  public void setChecked(@Nullable Boolean checked) {
    this.mChecked = checked;
    synchronized(this) {
        // Bit 0x4 drives mask 0x204, which recomputes the enabled state and the text color
        // together.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(SortFilterBR.applyEnabled);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by local field index, 0 for the navigation model and 1 for the filter model; any
    // other index returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((NavigationViewModel) object, fieldId);
      case 1 :
        return onChangeFilterModel((RecyclerViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Bits per property: title 0x20, contentDescription 0x40, iconRes 0x80, clickListener 0x100.
   * _all sets the model bit 0x1, so all four are read again.
   */
  private boolean onChangeViewModel(NavigationViewModel ViewModel, int fieldId) {
    if (fieldId == SortFilterBR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == SortFilterBR.title) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == SortFilterBR.contentDescription) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == SortFilterBR.iconRes) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == SortFilterBR.clickListener) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  /**
   * Only _all is handled, so a change reported under a specific property id returns false and
   * leaves the list unchanged.
   */
  private boolean onChangeFilterModel(RecyclerViewModel FilterModel, int fieldId) {
    if (fieldId == SortFilterBR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and resetting together under the lock keeps bits that setters add during this pass
    // for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean checked = mChecked;
    android.view.View.OnClickListener applyListener = mApplyListener;
    android.view.View.OnClickListener clearListener = mClearListener;
    com.torvolio.android.databinding.model.NavigationViewModel viewModel = mViewModel;
    int colorInt = 0;
    com.torvolio.android.databinding.model.RecyclerViewModel filterModel = mFilterModel;
    int viewModelIconRes = 0;
    android.view.View.OnClickListener viewModelClickListener = null;
    boolean checkedBoolean = false;
    java.lang.String viewModelTitle = null;
    java.lang.String viewModelContentDescription = null;

    // Example: setChecked(true) sets 0x4, so the apply button is enabled with enabledColor. Null
    // unboxes to false and gives disabledColor.
    if ((dirtyFlags & 0x204L) != 0) {


        // read safeUnbox(checked)
        checkedBoolean = safeUnbox(checked);
        if((dirtyFlags & 0x204L) != 0) {
            if(checkedBoolean) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }


        // read safeUnbox(checked) ? R.color.enabledColor : R.color.disabledColor
        colorInt = getColorFromResource(this.applyButton, checkedBoolean ? com.torvolio.android.sortandfilter.R.color.enabledColor:com.torvolio.android.sortandfilter.R.color.disabledColor);
    }
    // 0x3e1 is 0x1 plus 0x20 to 0x200, the union of the toolbar masks, so listener, checked or
    // filter changes alone skip every view-model read.
    if ((dirtyFlags & 0x3e1L) != 0) {


        if ((dirtyFlags & 0x281L) != 0) {

                // A null model leaves iconRes at 0 and the other reads at null, and those values
                // are pushed to the toolbar as they are.
                if (viewModel != null) {
                    // read viewModel.iconRes
                    viewModelIconRes = viewModel.getIconRes();
                }
        }
        if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.getClickListener();
                }
        }
        if ((dirtyFlags & 0x221L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x241L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentDescription
                    viewModelContentDescription = viewModel.getContentDescription();
                }
        }
    }
    if ((dirtyFlags & 0x208L) != 0) {
        this.mBindingComponent.getClickBinder().bindClick(this.clearButton, clearListener);
    }
    if ((dirtyFlags & 0x210L) != 0) {
        this.mBindingComponent.getClickBinder().bindClick(this.applyButton, applyListener);
    }
    // Uses the same 0x204 mask as the computation above, so colorInt is always resolved when it is
    // applied.
    if ((dirtyFlags & 0x204L) != 0) {

        this.applyButton.setEnabled(checkedBoolean);
        this.applyButton.setTextColor(colorInt);
    }
    // Runs when the filter model is replaced, reports _all, or on a full refresh; filterModel may
    // be null here.
    if ((dirtyFlags & 0x202L) != 0) {

        RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.recyclerView, filterModel);
    }
    // Each toolbar update reuses its read mask, so a title change touches only setTitle unless the
    // model bit or 0x200 is also set.
    if ((dirtyFlags & 0x221L) != 0) {

        this.toolbar.setTitle(viewModelTitle);
    }
    if ((dirtyFlags & 0x241L) != 0) {

        this.toolbar.setNavigationContentDescription(viewModelContentDescription);
    }
    if ((dirtyFlags & 0x281L) != 0) {

        this.toolbar.setNavigationIcon(viewModelIconRes);
    }
    if ((dirtyFlags & 0x301L) != 0) {

        this.toolbar.setNavigationOnClickListener(viewModelClickListener);
    }
  }
  /**
   * invalidateAll in the constructor replaces this initializer with 0x200.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): filterModel
      flag 2 (0x4L): checked
      flag 3 (0x8L): clearListener
      flag 4 (0x10L): applyListener
      flag 5 (0x20L): viewModel.title
      flag 6 (0x40L): viewModel.contentDescription
      flag 7 (0x80L): viewModel.iconRes
      flag 8 (0x100L): viewModel.clickListener
      flag 9 (0x200L): null
      flag 10 (0x400L): safeUnbox(checked) ? false : true
      flag 11 (0x800L): safeUnbox(checked) ? true : false
    flag mapping end*/
}
