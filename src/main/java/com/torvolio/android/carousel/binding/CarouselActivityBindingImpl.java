/*
 * Binds the navigation view model to the toolbar in the carousel activity layout. Changes arrive
 * through setViewModel, or through onFieldChange because the model is observed as local field 0.
 * Each change sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the bits and reapplies only the toolbar properties whose bits are set.
 */
package com.torvolio.android.carousel.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.carousel.BR;
import com.torvolio.android.carousel.ResourceIds;
import com.torvolio.android.carousel.utils.HackyViewPager;
import com.torvolio.android.databinding.model.NavigationViewModel;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class CarouselActivityBindingImpl extends CarouselActivityBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with ids go to slots 2 and 3 of the bindings array; the coordinator and toolbar fill
    // slots 0 and 1, for four slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.Id.viewPager, 2);
    sViewsWithIds.put(ResourceIds.Id.pagerIndicator, 3);
  }

  /* dirty flags:
        0x1L: viewModel
        0x2L: viewModel.contentDescription
        0x4L: viewModel.iconRes
        0x8L: viewModel.clickListener
        0x10L: initial binding */
  private long mDirtyFlags = -1L;

  private final CoordinatorLayout coordinator;
  private final Toolbar toolbar;

  public CarouselActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CarouselActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (ScrollingPagerIndicator) bindings[3]
        , (HackyViewPager) bindings[2]
        );
    this.coordinator = (CoordinatorLayout) bindings[0];
    // The tags used to map the views are cleared once the fields hold them.
    this.coordinator.setTag(null);
    this.toolbar = (Toolbar) bindings[1];
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the initial-binding bit is set. Every mask in executeBindings includes it, so all
        // toolbar properties are applied on the next pass.
        mDirtyFlags = 0x10L;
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
  public void setViewModel(NavigationViewModel ViewModel) {
    // Observes the new model as local field 0, so its property changes reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((NavigationViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(NavigationViewModel ViewModel, int fieldId) {
    // Returning true marks the binding dirty; an unknown field id returns false and triggers
    // nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.contentDescription) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.iconRes) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.clickListener) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so changes that arrive during binding set
      // fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int iconResRead = 0;
    android.view.View.OnClickListener clickListenerRead = null;
    com.torvolio.android.databinding.model.NavigationViewModel viewModel = this.viewModel;
    java.lang.String contentDescriptionRead = null;
    if ((dirtyFlags & 0x1fL) != 0) {
      // 0x15 combines initial binding, viewModel and iconRes, so the icon is read again when any
      // of these is dirty. 0x19 and 0x13 do the same for the click listener and the content
      // description.
      if ((dirtyFlags & 0x15L) != 0) {
          // A null model keeps the defaults, so 0 and null are passed to the toolbar.
          if (viewModel != null) {
              iconResRead = viewModel.getIconRes();
          }
      }
      if ((dirtyFlags & 0x19L) != 0) {
          if (viewModel != null) {
              clickListenerRead = viewModel.getClickListener();
          }
      }
      if ((dirtyFlags & 0x13L) != 0) {
          if (viewModel != null) {
              contentDescriptionRead = viewModel.getContentDescription();
          }
      }
    }
    if ((dirtyFlags & 0x13L) != 0) {
      this.toolbar.setNavigationContentDescription(contentDescriptionRead);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      this.toolbar.setNavigationIcon(iconResRead);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      this.toolbar.setNavigationOnClickListener(clickListenerRead);
    }
  }
}
