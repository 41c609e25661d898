/*
 * Binds the saved items screen. A message view model drives a snackbar, a navigation view model
 * drives the toolbar, a loading flag drives the footer and a refreshing flag drives the progress
 * include. A wish-list binding fills the recycler, and a click listener is attached to the retry
 * button. The setters mark bits 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20 in that order, and 0x40 marks a
 * full refresh. The first three inputs are observed in slots 0 to 2, so their whole-object change
 * notifications also mark their bits. executeBindings updates only the views whose masks match and
 * then runs the toolbar and progress child bindings.
 */
package com.torvolio.android.product.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.prolificinteractive.user.wishlist2.WishListBinding;

public class ActivitySavedItemsBinding extends SwipeRefreshBindingBase {
private static final ViewDataBinding.IncludedLayouts sIncludes;
private static final android.util.SparseIntArray sViewsWithIds;
static {
    // There are 10 slots. The toolbar include fills slot 6 inside the header at slot 1, and the
    // progress include fills slot 7 inside the content frame at slot 2. The swipe refresh layout
    // and the empty message are found by id at slots 8 and 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, 
        new String[] {"include_toolbar_binding"},
        new int[] {6},
        new int[] {com.torvolio.android.databinding.R.layout.include_toolbar_binding});
    sIncludes.setIncludes(2, 
        new String[] {"include_progress"},
        new int[] {7},
        new int[] {com.torvolio.android.databinding.R.layout.include_progress});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.torvolio.android.product.R.id.swipe_refresh, 8);
    sViewsWithIds.put(com.torvolio.android.product.R.id.empty_message, 9);
}
private final BaseAppBarBinding toolbar;
private final FlagBaseBinding progress;
private final android.widget.FrameLayout contentFrame;
private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
private final androidx.recyclerview.widget.RecyclerView recyclerView;
private final android.widget.Button retryButton;
private final android.widget.LinearLayout headerLayout;
private final android.widget.LinearLayout footerLayout;

private long dirtyFlags = -1;public ActivitySavedItemsBinding(DataBindingComponent bindingComponent, View root) {
  this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
}
private ActivitySavedItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // Local field count 3 covers the three observed inputs: list view model, view model and user.
  super(bindingComponent, root, 3
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
      , (android.widget.TextView) bindings[9]
      );
  // Checks at construction that a binding component with a click binder is present, because
  // executeBindings reaches the retry button through it.
  ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
  this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
  this.coordinator.setTag(null);
  this.headerLayout = (android.widget.LinearLayout) bindings[1];
  this.headerLayout.setTag(null);
  this.toolbar = (BaseAppBarBinding) bindings[6];
  setContainedBinding(this.toolbar);
  this.contentFrame = (android.widget.FrameLayout) bindings[2];
  this.contentFrame.setTag(null);
  this.progress = (FlagBaseBinding) bindings[7];
  setContainedBinding(this.progress);
  this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
  this.recyclerView.setTag(null);
  this.footerLayout = (android.widget.LinearLayout) bindings[4];
  this.footerLayout.setTag(null);
  this.retryButton = (android.widget.Button) bindings[5];
  this.retryButton.setTag(null);
  setRootTag(root);
  invalidateAll();
}

@Override
public void invalidateAll() {
  synchronized(this) {
      // 0x40 is part of every mask in executeBindings, so setting it alone refreshes all views.
      dirtyFlags = 0x40L;
  }
  toolbar.invalidateAll();
  progress.invalidateAll();
  requestRebind();
}

@Override
public boolean hasPendingBindings() {
  synchronized(this) {
      if (dirtyFlags != 0) {
          return true;
      }
  }
  if (toolbar.hasPendingBindings()) {
      return true;
  }
  if (progress.hasPendingBindings()) {
      return true;
  }
  return false;
}

@Override
public void setClickListener(android.view.View.OnClickListener clickListener) {
  this.clickListener = clickListener;
  synchronized(this) {
    dirtyFlags |= 0x8L;
  }
  notifyPropertyChanged(com.torvolio.android.product.BR.clickListener);
  super.requestRebind();
}

@Override
public void setListViewModel(MessageViewModel listViewModel) {
  // Slot 0 ties the list view model's change notifications to onChangeListViewModel.
  updateRegistration(0, listViewModel);
  this.listViewModel = listViewModel;
  synchronized(this) {
    dirtyFlags |= 0x1L;
  }
  notifyPropertyChanged(com.torvolio.android.product.BR.listViewModel);
  super.requestRebind();
}

@Override
public void setViewModel(NavigationViewModel viewModel) {
  updateRegistration(1, viewModel);
  this.viewModel = viewModel;
  synchronized(this) {
    dirtyFlags |= 0x2L;
  }
  notifyPropertyChanged(com.torvolio.android.product.BR.viewModel);
  super.requestRebind();
}

@Override
public void setLoading(Boolean loading) {
  // Loading and refreshing are plain fields with no observation, so only their setters trigger a
  // rebind.
  this.loading = loading;
  synchronized(this) {
    dirtyFlags |= 0x10L;
  }
  notifyPropertyChanged(com.torvolio.android.product.BR.loading);
  super.requestRebind();
}

@Override
public void setRefreshing(Boolean refreshing) {
  this.refreshing = refreshing;
  synchronized(this) {
    dirtyFlags |= 0x20L;
  }
  notifyPropertyChanged(com.torvolio.android.product.BR.refreshing);
  super.requestRebind();
}

@Override
public void setUser(WishListBinding user) {
  updateRegistration(2, user);
  this.user = user;
  synchronized(this) {
    dirtyFlags |= 0x4L;
  }
  notifyPropertyChanged(com.torvolio.android.product.BR.user);
  super.requestRebind();
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  // The slot number picks the handler: 0 for the list view model, 1 for the view model and 2 for
  // the user, matching the updateRegistration calls.
  switch (localFieldId) {
    case 0 :
      return onChangeListViewModel((MessageViewModel) object, fieldId);
    case 1 :
      return onChangeViewModel((NavigationViewModel) object, fieldId);
    case 2 :
      return onChangeUser((WishListBinding) object, fieldId);
  }
  return false;
}

private boolean onChangeListViewModel(MessageViewModel object, int fieldId) {
  switch (fieldId) {
    // Only whole-object notifications count here; a change to a single property returns false.
    case com.torvolio.android.product.BR._all: {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
  }
  return false;
}

private boolean onChangeViewModel(NavigationViewModel object, int fieldId) {
  switch (fieldId) {
    case com.torvolio.android.product.BR._all: {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
  }
  return false;
}

private boolean onChangeUser(WishListBinding object, int fieldId) {
  switch (fieldId) {
    case com.torvolio.android.product.BR._all: {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
  }
  return false;
}

@Override
protected void executeBindings() {
  long dirtyFlags = 0;
  synchronized(this) {
      // Copies and clears the bits under the lock so concurrent setters mark the next pass instead
      // of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
  }
  final View.OnClickListener clickListener = this.clickListener;
  final MessageViewModel listViewModel = this.listViewModel;
  final NavigationViewModel viewModel = this.viewModel;
  final Boolean loading = this.loading;
  final Boolean refreshing = this.refreshing;
  final WishListBinding user = this.user;
  boolean loadingSafeUnbox = false;
  boolean refreshingSafeUnbox = false;

  if ((dirtyFlags & 0x50L) != 0) {

          // read safeUnbox(loading)
          loadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(loading);
  }
  if ((dirtyFlags & 0x60L) != 0) {

          // read safeUnbox(refreshing)
          refreshingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(refreshing);
  }
  if ((dirtyFlags & 0x41L) != 0) {

    // Shows a snackbar on the coordinator whenever the list view model or the full-refresh bit is
    // marked.
    com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(this.coordinator, listViewModel);
  }
  if ((dirtyFlags & 0x42L) != 0) {

    this.toolbar.setModel(viewModel);
  }
  if ((dirtyFlags & 0x60L) != 0) {

    // The progress include follows the refreshing flag, with null treated as false.
    this.progress.setVisible(refreshingSafeUnbox);
  }
  if ((dirtyFlags & 0x44L) != 0) {

    // Hands the user wish list to the recycler on a user change or a full refresh.
    com.prolificinteractive.user.wishlist2.WishListRecyclerBinder.bind(this.recyclerView, user);
  }
  if ((dirtyFlags & 0x50L) != 0) {

    // The footer is visible only while loading is true.
    this.footerLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(loadingSafeUnbox));
  }
  if ((dirtyFlags & 0x48L) != 0) {

    // The listener is attached through the component's click binder rather than set directly on
    // the button.
    this.mBindingComponent.getClickBinder().bindClick(this.retryButton, clickListener);
  }
  // Runs the child bindings after they received their new values in this pass.
  executeBindingsOn(toolbar);
  executeBindingsOn(progress);
}
}
