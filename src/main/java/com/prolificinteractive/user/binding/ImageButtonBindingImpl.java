/*
 * Binds a StoreViewModel to a button, its constraint layout and a title. setItem registers the
 * item as observable slot 0, so a new item and later property notifications from it both land in
 * dirty bits. executeBindings then reads only the getters whose bits are set and pushes
 * visibility, title and click listener to the views.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;

public class ImageButtonBindingImpl extends ImageButtonBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views found through these layout ids fill slots 4 and 5 of the bindings array, which is why
    // the constructor clears tags only on the other views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.subtitle, 4);
    sViewsWithIds.put(R.id.background, 5);
  }
  // views
  private final FrameLayout frameLayout;
  private final ConstraintLayout constraintLayout;
  // variables
  private long dirtyFlags = -1L;

  public ImageButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ImageButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    // Stops at construction when no binding component was given, since executeBindings needs its
    // ClickBinder.
    this.ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
    this.button.setTag(null);
    this.frameLayout = (android.widget.FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.constraintLayout.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x10 is a full rebind. Bit 0x1 is a new item or all of its properties, 0x2 visibility,
      // 0x4 title and 0x8 click listener.
      dirtyFlags = 0x10L;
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
  public void setItem(com.torvolio.android.databinding.model.StoreViewModel Item) {
    // Moves the observer to the new item, so notifications from the old one no longer reach
    // onFieldChange.
    updateRegistration(0, Item);
    this.item = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // This notifies BR.item.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onItemChange((com.torvolio.android.databinding.model.StoreViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onItemChange(com.torvolio.android.databinding.model.StoreViewModel Item, int fieldId) {
    // BR._all means every property may have changed, so it marks the same bit as a new item, which
    // all three masks include.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.storeVisible) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.storeTitle) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.storeClickListener) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    // Other property ids return false, so they trigger no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean itemVisibility = false;
    com.torvolio.android.databinding.model.StoreViewModel Item = item;
    String itemTitle = null;
    android.view.View.OnClickListener itemClickListener = null;

    // Each getter is read only if its own bit, the item bit or the full-rebind bit is set; for
    // example, a storeTitle change (0x4) reads only getTitle. A null item yields hidden, a null
    // title and a null listener.
    if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x13L) != 0) {
                    // read item != null ? item.isVisible() : false
                    itemVisibility = (Item != null) ? Item.isVisible() : false;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    // read item != null ? item.getTitle() : null
                    itemTitle = (Item != null) ? Item.getTitle() : null;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    // read item != null ? item.getClickListener() : null
                    itemClickListener = (Item != null) ? Item.getClickListener() : null;
            }
    }
    // batch finished
    if ((dirtyFlags & 0x19L) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.button, itemClickListener);
    }
    if ((dirtyFlags & 0x13L) != 0) {
            // The button and its constraint layout share one visibility input.
            this.button.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(itemVisibility));
            this.constraintLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(itemVisibility));
    }
    if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
    }
  }
}
