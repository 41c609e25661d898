/*
 * Drives a RecyclerView section whose root LinearLayout, container and title can each be shown or
 * hidden by a separate boolean. Setters store a value, mark a dirty bit and request a rebind. The
 * item is also registered as observable, though only its all-properties notification counts.
 * executeBindings applies each output only when its input bit or the full-rebind bit 0x80 is set.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.user.BR;

public class RecyclerItemBindingImpl extends RecyclerItemBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  private final LinearLayout rootLayout;
  // variables
  private long dirtyFlags = -1L;

  public RecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The view slots are 0 root layout, 1 title, 2 RecyclerView, 3 container, 4 footer and 5
    // subtitle.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    // Stops at construction when no binding component was given, since executeBindings needs its
    // ClickBinder.
    this.ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.container.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.footerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The bits are 0x1 item, 0x2 secondary listener, 0x4 visible, 0x8 enabled, 0x10 primary
      // listener, 0x20 selected, 0x40 title and 0x80 full rebind.
      dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setItem(com.torvolio.android.databinding.model.RecyclerViewModel Item) {
    // Moves the observer to the new item, so notifications from the old one no longer reach
    // onFieldChange.
    updateRegistration(0, Item);
    this.item = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setVisible(boolean visible) {
    this.visible = visible;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.visible);
    super.requestRebind();
  }

  @Override
  public void setDividerVisible(boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.enabled);
    super.requestRebind();
  }

  @Override
  public void setTitleVisible(boolean selected) {
    this.selected = selected;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onItemChange((com.torvolio.android.databinding.model.RecyclerViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onItemChange(com.torvolio.android.databinding.model.RecyclerViewModel Item, int fieldId) {
    // Only the all-properties notification marks the item dirty, and any specific property id
    // returns false and causes no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener Secondary = secondaryClickListener;
    com.torvolio.android.databinding.model.RecyclerViewModel Item = item;
    boolean Visible = visible;
    boolean Enabled = enabled;
    android.view.View.OnClickListener Primary = primaryClickListener;
    boolean Selected = selected;
    String Title = title;
    boolean dataTitleEnabledItemEmpty = false;
    boolean containerView = false;

    if ((dirtyFlags & 0x84L) != 0) {
        // The container's input is the inverse of visible: setVisible(true) passes false to
        // toVisibility, and setVisible(false) passes true.
        containerView = !Visible;
    }
    if ((dirtyFlags & 0x88L) != 0) {
        // The title's visibility input is likewise the inverse of enabled, which setDividerVisible
        // sets.
        dataTitleEnabledItemEmpty = !Enabled;
    }
    // batch finished
    if ((dirtyFlags & 0xa0L) != 0) {
        // The whole root follows selected as given, which setTitleVisible sets.
        this.rootLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(Selected));
    }
    if ((dirtyFlags & 0x81L) != 0) {
            // Hands the item, null until setItem runs, to the adapter on an item change or a full
            // rebind.
            com.torvolio.android.databinding.RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.recyclerView, Item);
    }
    if ((dirtyFlags & 0x84L) != 0) {
        this.container.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(containerView));
    }
    if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, Title);
    }
    if ((dirtyFlags & 0x88L) != 0) {
            this.titleView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(dataTitleEnabledItemEmpty));
    }
    // Within this class only invalidateAll sets a bit in masks 0x90 and 0x82, so the two listener
    // fields reach the views on full rebinds.
    if ((dirtyFlags & 0x90L) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.subtitleView, Primary);
    }
    if ((dirtyFlags & 0x82L) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.footerView, Secondary);
    }
  }
}
