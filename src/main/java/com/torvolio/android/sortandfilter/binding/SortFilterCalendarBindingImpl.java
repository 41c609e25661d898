/*
 * Binds a calendar sort/filter layout. The toolbar shows four NavigationViewModel properties, the
 * clear and apply buttons get listeners through the component's ClickBinder, and the checked flag
 * drives the apply button's enabled state and color. Setters and observed-field callbacks only OR
 * a bit into mDirtyFlags and request a rebind. executeBindings then copies and clears those bits
 * and updates only the views whose masks match. 0x100 is the full-refresh bit.
 */
package com.torvolio.android.sortandfilter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.sortandfilter.SortFilterBR;

public class SortFilterCalendarBindingImpl extends SortFilterCalendarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Only the app bar and the calendar are found by id, placed in slots 4 and 5 of the bindings
    // array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.torvolio.android.sortandfilter.R.id.app_bar, 4);
    sViewsWithIds.put(com.torvolio.android.sortandfilter.R.id.calendar, 5);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final Button applyButton;

  public SortFilterCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 root LinearLayout, 1 toolbar, 2 apply button, 3 clear button, 4 app bar, 5
    // calendar, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SortFilterCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (android.widget.Button) bindings[3]
        , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    // Checks at construction that a binding component is supplied, because executeBindings calls
    // getClickBinder on it for both buttons.
    ensureBindingComponentIsNotNull(ClickBinder.class);
    this.clearButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.applyButton = (Button) bindings[2];
    this.applyButton.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x100 is part of every mask in executeBindings, so a full invalidate rewrites every
        // bound view.
        mDirtyFlags = 0x100L;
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
    // Observes the model as local field 0, so its property changes reach onChangeViewModel.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
        // 0x1 is in all four toolbar masks (0x111, 0x121, 0x141, 0x181), so a new model refreshes
        // title, description, icon and click listener.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(SortFilterBR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setApplyListener(@Nullable View.OnClickListener applyListener) {
    this.mApplyListener = applyListener;
    synchronized(this) {
        // Read only by the apply-button mask 0x102.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(SortFilterBR.applyListener);
    super.requestRebind();
  }
  @Override
  public void setClearListener(@Nullable View.OnClickListener clearListener) {
    this.mClearListener = clearListener;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(SortFilterBR.clearListener);
    super.requestRebind();
  }
  @Override
  public void setChecked(@Nullable Boolean checked) {
    this.mChecked = checked;
    synchronized(this) {
        // Read by mask 0x108, which recomputes the enabled state and the text color together.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(SortFilterBR.checked);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only observed field; any other index returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((NavigationViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps a property id to its dirty bit. _all acts like replacing the model (0x1). Title,
   * contentDescription, iconRes and clickListener each dirty only their own toolbar call (0x10 to
   * 0x80). Unknown ids return false.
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
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == SortFilterBR.contentDescription) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == SortFilterBR.iconRes) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == SortFilterBR.clickListener) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing under the lock means bits that setters add during this pass stay set
    // for the next pass and are not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitle = null;
    java.lang.String viewModelContentDescription = null;
    android.view.View.OnClickListener applyListener = mApplyListener;
    int colorInt = 0;
    android.view.View.OnClickListener viewModelClickListener = null;
    com.torvolio.android.databinding.model.NavigationViewModel viewModel = mViewModel;
    int viewModelIconRes = 0;
    boolean checkedBoolean = false;
    android.view.View.OnClickListener clearListener = mClearListener;
    java.lang.Boolean checked = mChecked;

    // 0x1f1 is the union of the model, per-property and full-refresh bits, so listener-only or
    // checked-only changes skip every view-model read.
    if ((dirtyFlags & 0x1f1L) != 0) {


      if ((dirtyFlags & 0x181L) != 0) {

          // With a null model the listener stays null, and that null is what the toolbar's
          // navigation click listener receives.
          if (viewModel != null) {
              // read viewModel.clickListener
              viewModelClickListener = viewModel.getClickListener();
          }
      }
      if ((dirtyFlags & 0x121L) != 0) {

          if (viewModel != null) {
              // read viewModel.contentDescription
              viewModelContentDescription = viewModel.getContentDescription();
          }
      }
      if ((dirtyFlags & 0x111L) != 0) {

          if (viewModel != null) {
              // read viewModel.title
              viewModelTitle = viewModel.getTitle();
          }
      }
      if ((dirtyFlags & 0x141L) != 0) {

          if (viewModel != null) {
              // read viewModel.iconRes
              viewModelIconRes = viewModel.getIconRes();
          }
      }
    }
    // Example: setChecked(null) sets 0x8, safeUnbox gives false, and the apply button is disabled
    // and given disabledColor.
    if ((dirtyFlags & 0x108L) != 0) {

        // read safeUnbox(checked)
        checkedBoolean = safeUnbox(checked);
        if((dirtyFlags & 0x108L) != 0) {
            if(checkedBoolean) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }


        // read safeUnbox(checked) ? R.color.enabledColor : R.color.disabledColor
        colorInt = getColorFromResource(this.applyButton, checkedBoolean ? com.torvolio.android.sortandfilter.R.color.enabledColor:com.torvolio.android.sortandfilter.R.color.disabledColor);
    }
    if ((dirtyFlags & 0x104L) != 0) {
        this.mBindingComponent.getClickBinder().bindClick(this.clearButton, clearListener);
    }
    if ((dirtyFlags & 0x102L) != 0) {
        this.mBindingComponent.getClickBinder().bindClick(this.applyButton, applyListener);
    }
    // Uses the same mask as the computation above, so colorInt is always resolved before it is
    // applied.
    if ((dirtyFlags & 0x108L) != 0) {

        this.applyButton.setEnabled(checkedBoolean);
        this.applyButton.setTextColor(colorInt);
    }
    // Each toolbar update reuses its read mask, so a property is pushed only when its own bit, the
    // model bit or 0x100 is set.
    if ((dirtyFlags & 0x111L) != 0) {

        this.toolbar.setTitle(viewModelTitle);
    }
    if ((dirtyFlags & 0x121L) != 0) {

        this.toolbar.setNavigationContentDescription(viewModelContentDescription);
    }
    if ((dirtyFlags & 0x141L) != 0) {

        this.toolbar.setNavigationIcon(viewModelIconRes);
    }
    if ((dirtyFlags & 0x181L) != 0) {

        this.toolbar.setNavigationOnClickListener(viewModelClickListener);
    }
  }
  /**
   * The initializer is replaced with 0x100 by invalidateAll in the constructor.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): applyListener
      flag 2 (0x4L): clearListener
      flag 3 (0x8L): checked
      flag 4 (0x10L): viewModel.title
      flag 5 (0x20L): viewModel.contentDescription
      flag 6 (0x40L): viewModel.iconRes
      flag 7 (0x80L): viewModel.clickListener
      flag 8 (0x100L): null
      flag 9 (0x200L): safeUnbox(checked) ? false : true
      flag 10 (0x400L): safeUnbox(checked) ? true : false
    flag mapping end*/
}
