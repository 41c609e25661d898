/*
 * Concrete empty-state binding that records setter calls as dirty bits. On rebind it turns the
 * header and footer flags into visibility of three views, writes the title into a TextView, and
 * forwards the pager model and display flag to the included product list. The parent list binding
 * calls these setters and then runs this binding through executeBindingsOn. Only the pager model
 * is registered for change events. The product list is a contained binding, and its pending work
 * counts toward this one.
 */
package com.torvolio.android.notification.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.notification.BR;
import com.torvolio.android.notification.R;

import com.torvolio.android.product.binding.ProductListBinding;

public class NotificationTabsBindingImpl extends NotificationTabsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight array slots; the single include belongs to the view at index 1 and lands at index 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(
        1
        , new String[] {"include_product_olapic"}
        , new int[] {5}
        , new int[] {R.layout.include_product_olapic});
    // pager and tabLayout are found by id only and receive no bound values in this class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pager, 6);
    sViewsWithIds.put(R.id.tabLayout, 7);
  }

  /**
   * Bits: 0x1 product list change, 0x2 pager model, 0x4 title, 0x8 footer, 0x10 display products,
   * 0x20 header, 0x40 everything. Starting at -1 keeps it pending until invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  private final FrameLayout mboundView0;
  private final LinearLayout mboundView1;
  private final LinearLayout mboundView3;
  private final TextView mboundView4;
  private final View mboundView2;

  public NotificationTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private NotificationTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // onFieldChange handles the two observable slots: 0 for the product list and 1 for the pager
    // model.
    super(bindingComponent, root, 2
            , (TabLayout) bindings[7]
            , (ProductListBinding) bindings[5]
            , (ViewPager2) bindings[6]
            );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView2 = (View) bindings[2];
    this.mboundView2.setTag(null);
    setContainedBinding(this.productOlapic);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    // A full invalidation also reaches the included product list, so its bindings rerun with this
    // one.
    productOlapic.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (productOlapic.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }
  @Override
  public void setPagerModel(RecyclerViewModel PagerModel) {
    // Slot 1 follows the current pager model, so its whole-object change events set bit 0x2 again
    // through onPagerModelChanged.
    updateRegistration(1, PagerModel);
    this.mPagerModel = PagerModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.listModel);
    super.requestRebind();
  }
  @Override
  public void setFooterVisible(Boolean FooterVisible) {
    this.mFooterVisible = FooterVisible;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.empty);
    super.requestRebind();
  }
  @Override
  public void setDisplayProducts(boolean DisplayProducts) {
    this.mDisplayProducts = DisplayProducts;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.showEmpty);
    super.requestRebind();
  }
  @Override
  public void setHeaderVisible(Boolean HeaderVisible) {
    this.mHeaderVisible = HeaderVisible;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.loading);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onProductOlapicChanged((ProductListBinding) object, fieldId);
        case 1 :
            return onPagerModelChanged((RecyclerViewModel) object, fieldId);
    }
    return false;
  }
      private boolean onProductOlapicChanged(ProductListBinding ProductOlapic, int fieldId) {
          // A whole-object change (BR._all) sets bit 0x1 and returns true to request a rebind; any
          // other field id is ignored.
          if (fieldId == BR._all) {
              synchronized(this) {
                  mDirtyFlags |= 0x1L;
              }
              return true;
          }
          return false;
      }
      private boolean onPagerModelChanged(RecyclerViewModel PagerModel, int fieldId) {
          if (fieldId == BR._all) {
              synchronized(this) {
                  mDirtyFlags |= 0x2L;
              }
              return true;
          }
          return false;
      }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String Title = mTitle;
    RecyclerViewModel PagerModel = mPagerModel;
    Boolean FooterVisible = mFooterVisible;
    boolean DisplayProducts = mDisplayProducts;
    Boolean HeaderVisible = mHeaderVisible;

    boolean footerVisibleViewVISIBLEViewGONE = false;
    boolean headerVisibleViewVISIBLEViewGONE = false;

    // each bit marks one changed variable; 0x40 is set by invalidateAll and rebinds everything
    if ((dirtyFlags & 0x48L) != 0) {
        // safeUnbox turns a null Boolean into false, so an unset footer flag counts as false
        // instead of throwing.
        footerVisibleViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(FooterVisible);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        headerVisibleViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(HeaderVisible);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        // The header flag sets the visibility of this one LinearLayout, mapped through
        // ViewBindingAdapter.toVisibility.
        this.mboundView1.setVisibility(ViewBindingAdapter.toVisibility(headerVisibleViewVISIBLEViewGONE));
    }
    if ((dirtyFlags & 0x48L) != 0) {
        // One footer flag drives both views in this block, so they change visibility together.
        this.mboundView2.setVisibility(ViewBindingAdapter.toVisibility(footerVisibleViewVISIBLEViewGONE));
        this.mboundView3.setVisibility(ViewBindingAdapter.toVisibility(footerVisibleViewVISIBLEViewGONE));
    }
    if ((dirtyFlags & 0x44L) != 0) {
      // Example: setTitle(null) sets 0x4, so only this branch runs, and the TextView adapter
      // receives null.
      TextViewBindingAdapter.setText(this.mboundView4, Title);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      // The primitive display flag goes through unchanged; it stays false if its setter was never
      // called.
      this.productOlapic.setExpanded(DisplayProducts);
    }
    if ((dirtyFlags & 0x42L) != 0) {
      this.productOlapic.setModel(PagerModel);
    }
    // The product list binds after it has received its new model and flag, in the same pass.
    executeBindingsOn(this.productOlapic);
  }
}
