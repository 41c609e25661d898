/*
 * Concrete list-screen binding that turns setter calls into bits of one long dirty mask and, on
 * rebind, pushes only the changed values into views and included bindings. The static block
 * describes three included layouts and two id-located views for mapBindings, which returns the
 * array the private constructor casts into fields. Setters for observable models also register a
 * listener in a numbered slot, so a model's own change notification later arrives through
 * onFieldChange and sets the same bit as its setter. executeBindings snapshots and clears the mask
 * under the lock, applies each flagged value, then runs the three child bindings.
 */
package com.torvolio.android.notification.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvolio.android.databinding.R;

import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.notification.BR;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class NotificationListBindingImpl extends NotificationListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight array slots. The three includes belong to the view at index 1 and land at indices 3, 4
    // and 5, in the same order as the name and layout arrays.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(
        1
        , new String[] {"include_toolbar_binding", "include_progress", "include_empty_notification"}
        , new int[] {3, 4, 5}
        , new int[] {R.layout.include_toolbar_binding, R.layout.include_progress, R.layout.include_empty_notification });
    // Views located by resource id go to array indices 6 (refreshLayout) and 7 (nestedScroll).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 6);
    sViewsWithIds.put(R.id.nestedScroll, 7);
  }

  /**
   * Bits: 0x1 toolbar, 0x2 pager, 0x4 product, 0x8 empty state, 0x10 list, 0x20 title, 0x40 empty,
   * 0x80 loading, 0x100 show-empty, 0x200 refreshing. Starting at -1 keeps it pending until the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  private final CoordinatorLayout mboundView0;
  private final LinearLayout mboundView1;
  private final BaseAppBarBinding mboundView3;
  private final FlagBaseBinding mboundView4;

  public NotificationListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array needs eight slots because the private constructor reads every index from 0 through
    // 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private NotificationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five observable slots, numbered 0 to 4, which updateRegistration and onFieldChange share.
    super(bindingComponent, root, 5
            , (NotificationTabsBinding) bindings[5]
            , (NestedScrollView) bindings[7]
            , (SwipeRecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[6]
            );
    // Marking included bindings as contained routes their rebind requests through this binding.
    setContainedBinding(this.emptyState);
    this.mboundView0 = (CoordinatorLayout) bindings[1];
    // Clears the tag that mapBindings used to locate this view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[0];
    this.mboundView1.setTag(null);
    this.mboundView3 = (BaseAppBarBinding) bindings[3];
    setContainedBinding(this.mboundView3);
    this.mboundView4 = (FlagBaseBinding) bindings[4];
    setContainedBinding(this.mboundView4);
    this.recycler.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings applies all current values, including
    // the null and false defaults.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x400L;
    }
    // The children are invalidated as well, so a full rebind here also rebinds every included
    // layout.
    mboundView3.invalidateAll();
    mboundView4.invalidateAll();
    emptyState.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any child counts too, because executeBindings runs the children's bindings
    // as part of this pass.
    if (mboundView3.hasPendingBindings()) {
      return true;
    }
    if (mboundView4.hasPendingBindings()) {
      return true;
    }
    if (emptyState.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setTitle(String Title) {
    // Title is a plain variable, so the setter only sets its bit; there is no observable to
    // register.
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.title);
    // Example: calling only setTitle leaves the mask at 0x20. In executeBindings, only the 0x420
    // test then passes, so emptyState.setTitle is the single update.
    super.requestRebind();
  }
  @Override
  public void setToolbarModel(MessageViewModel ToolbarModel) {
    // Slot 0 now listens to the new model and drops any earlier one, so only the current toolbar
    // model's change events reach onToolbarChanged.
    updateRegistration(0, ToolbarModel);
    this.mToolbarModel = ToolbarModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.toolbarModel);
    super.requestRebind();
  }
  @Override
  public void setPagerModel(RecyclerViewModel PagerModel) {
    updateRegistration(1, PagerModel);
    this.mPagerModel = PagerModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.pagerModel);
    super.requestRebind();
  }
  @Override
  public void setEmpty(Boolean Empty) {
    this.mEmpty = Empty;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.empty);
    super.requestRebind();
  }
  @Override
  public void setProductModel(NavigationViewModel ProductModel) {
    updateRegistration(2, ProductModel);
    this.mProductModel = ProductModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.productModel);
    super.requestRebind();
  }
  @Override
  public void setLoading(Boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.loading);
    super.requestRebind();
  }
  @Override
  public void setListModel(RecyclerViewModel ListModel) {
    // Uses slot 4 because onFieldChange maps slot 3 to the empty-state binding.
    updateRegistration(4, ListModel);
    this.mListModel = ListModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.listModel);
    super.requestRebind();
  }
  @Override
  public void setShowEmpty(boolean ShowEmpty) {
    this.mShowEmpty = ShowEmpty;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.showEmpty);
    super.requestRebind();
  }
  @Override
  public void setRefreshing(boolean Refreshing) {
    this.mRefreshing = Refreshing;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.refreshing);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter that runs during this rebind sets a
      // fresh bit and triggers another pass, instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Local copies let every branch below work from one read of each field.
    String Title = mTitle;
    MessageViewModel ToolbarModel = mToolbarModel;
    RecyclerViewModel PagerModel = mPagerModel;
    Boolean Empty = mEmpty;
    NavigationViewModel ProductModel = mProductModel;
    Boolean Loading = mLoading;
    RecyclerViewModel ListModel = mListModel;
    boolean ShowEmpty = mShowEmpty;
    boolean Refreshing = mRefreshing;

    // each bit marks one changed variable; 0x400 is set by invalidateAll and rebinds everything
    if ((dirtyFlags & 0x480L) != 0) {
      // Loading drives the empty state's header and Empty drives its footer. Both are passed as
      // Boolean, and the child unboxes null as false.
      this.emptyState.setHeaderVisible(Loading);
    }
    if ((dirtyFlags & 0x420L) != 0) {
      this.emptyState.setTitle(Title);
    }
    if ((dirtyFlags & 0x440L) != 0) {
      this.emptyState.setFooterVisible(Empty);
    }
    if ((dirtyFlags & 0x410L) != 0) {
      // The list model, not the pager model, feeds the empty state's pager slot; the pager model
      // configures this screen's own recycler further down.
      this.emptyState.setPagerModel(ListModel);
    }
    if ((dirtyFlags & 0x500L) != 0) {
      this.emptyState.setDisplayProducts(ShowEmpty);
    }
    if ((dirtyFlags & 0x401L) != 0) {
      // Any toolbar model change, including one reported through onFieldChange, reruns the
      // snackbar adapter on the CoordinatorLayout field.
      ViewBindingAdapter.showSnackbar(this.mboundView0, ToolbarModel);
    }
    if ((dirtyFlags & 0x404L) != 0) {
      this.mboundView3.setModel(ProductModel);
    }
    if ((dirtyFlags & 0x600L) != 0) {
      this.mboundView4.setVisible(Refreshing);
    }
    if ((dirtyFlags & 0x402L) != 0) {
      RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.recycler, PagerModel);
    }
    // Children run after their variables are set above, so they bind the values pushed in this
    // same pass.
    executeBindingsOn(this.mboundView3);
    executeBindingsOn(this.mboundView4);
    executeBindingsOn(this.emptyState);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration; any slot outside 0 to 4 is ignored and
    // returns false.
    switch (localFieldId) {
        case 0 :
            return onToolbarChanged((MessageViewModel) object, fieldId);
        case 1 :
            return onPagerChanged((RecyclerViewModel) object, fieldId);
        case 2 :
            return onProductChanged((NavigationViewModel) object, fieldId);
        case 3 :
            return onEmptyChanged((NotificationTabsBinding) object, fieldId);
        case 4 :
            return onListChanged((RecyclerViewModel) object, fieldId);
    }
    return false;
  }
      private boolean onToolbarChanged(MessageViewModel ToolbarModel, int fieldId) {
          // Only a whole-object notification (BR._all) marks the model dirty and returns true to
          // request a rebind. Notifications for single properties return false.
          if (fieldId == BR._all) {
              synchronized(this) {
                  mDirtyFlags |= 0x1L;
              }
              return true;
          }
          return false;
      }
      private boolean onPagerChanged(RecyclerViewModel PagerModel, int fieldId) {
          if (fieldId == BR._all) {
              synchronized(this) {
                  mDirtyFlags |= 0x2L;
              }
              return true;
          }
          return false;
      }
      private boolean onProductChanged(NavigationViewModel ProductModel, int fieldId) {
          if (fieldId == BR._all) {
              synchronized(this) {
                  mDirtyFlags |= 0x4L;
              }
              return true;
          }
          return false;
      }
      private boolean onEmptyChanged(NotificationTabsBinding Empty, int fieldId) {
          if (fieldId == BR._all) {
              synchronized(this) {
                  mDirtyFlags |= 0x8L;
              }
              return true;
          }
          return false;
      }
      private boolean onListChanged(RecyclerViewModel ListModel, int fieldId) {
          if (fieldId == BR._all) {
              synchronized(this) {
                  mDirtyFlags |= 0x10L;
              }
              return true;
          }
          return false;
      }
}
