/*
 * Binds a StoreViewModel to a frame holding left and right containers, a title label, an action
 * button and an image. setItem registers the item as observable slot 0, and onItemChange turns
 * each property notification into its own dirty bit. executeBindings derives extra branch bits on
 * a local copy, so a change to one property recomputes only the views that depend on it.
 */
package com.prolificinteractive.user.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;

public class ImageViewBindingImpl extends ImageViewBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  private final FrameLayout frameLayout;
  private final LinearLayout leftContainer;
  private final LinearLayout rightContainer;
  private final TextView label;
  private final ImageButton actionButton;
  // variables
  private long dirtyFlags = -1L;

  public ImageViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ImageViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
    // Stops at construction when no binding component was given, since executeBindings needs its
    // ClickBinder.
    this.ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
    this.frameLayout = (android.widget.FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    this.leftContainer = (android.widget.LinearLayout) bindings[1];
    this.leftContainer.setTag(null);
    this.rightContainer = (android.widget.LinearLayout) bindings[2];
    this.rightContainer.setTag(null);
    this.label = (android.widget.TextView) bindings[4];
    this.label.setTag(null);
    this.actionButton = (android.widget.ImageButton) bindings[5];
    this.actionButton.setTag(null);
    this.image.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The bits are 0x1 for the item or all its properties, 0x2 click listener, 0x4 visible, 0x8
      // title, 0x10 directions listener, 0x20 selected and 0x40 full rebind. Bits from 0x80 upward
      // exist only on the local copy in executeBindings.
      dirtyFlags = 0x40L;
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
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.storeClickListener) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.storeVisible) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.storeTitle) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.directionsListener) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.storeSelected) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    // Unlisted property ids return false and cause no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.torvolio.android.databinding.model.StoreViewModel Item = item;
    Drawable imageDrawable = null;
    boolean enableAction = false;
    boolean itemVisibility;
    boolean itemHidden;
    String itemTitle;
    android.view.View.OnClickListener itemClickListener;
    android.view.View.OnClickListener itemDirectionsListener;

    // Mask 0x7f covers every stored bit, and when none is set all derived values keep their
    // defaults.
    if ((dirtyFlags & 0x7fL) != 0) {

            // Visibility is read when the item, visible, title, selected or full-rebind bit is set
            // (0x6d), because the image, the visibility outputs and the left container all depend
            // on it.
            if ((dirtyFlags & 0x6dL) != 0) {
                    // read item != null ? item.isVisible() : false
                    itemVisibility = (Item != null) ? Item.isVisible() : false;
                if ((dirtyFlags & 0x65L) != 0) {
                        if (itemVisibility) {
                                // 0x400 marks a visible item, the only case in which isSelected is
                                // read later, and 0x200 marks the other branch.
                                dirtyFlags |= 0x400L;
                        } else {
                                dirtyFlags |= 0x200L;
                        }
                }
                if ((dirtyFlags & 0x4dL) != 0) {
                        // read !itemVisibility
                        itemHidden = !itemVisibility;
                        // 0x100 marks a hidden item, the only case in which the left container can
                        // show.
                        if (itemHidden) {
                                dirtyFlags |= 0x100L;
                        } else {
                                dirtyFlags |= 0x80L;
                        }
                } else {
                        itemHidden = false;
                }
            } else {
                    itemVisibility = false;
                    itemHidden = false;
            }
            // read item != null ? item.getTitle() : null
            itemTitle = ((dirtyFlags & 0x49L) != 0 && Item != null) ? Item.getTitle() : null;
            // read item != null ? item.getClickListener() : null
            itemClickListener = ((dirtyFlags & 0x43L) != 0 && Item != null) ? Item.getClickListener() : null;
            // read item != null ? item.getDirectionsListener() : null
            itemDirectionsListener = ((dirtyFlags & 0x51L) != 0 && Item != null) ? Item.getDirectionsListener() : null;
    } else {
            itemTitle = null;
            itemClickListener = null;
            itemDirectionsListener = null;
            itemVisibility = false;
            itemHidden = false;
    }
    // the left container shows only while the item is hidden and has no title
    boolean leftContainerVisibility;
    // Re-reads the title for a hidden item, since the earlier read is skipped when only visibility
    // changed. Example: a null item counts as hidden with a null title, so the left container's
    // input becomes true.
    if ((dirtyFlags & 0x100L) != 0) {
            if (Item != null) {
                    itemTitle = Item.getTitle();
            }
            leftContainerVisibility = itemTitle == null;
    } else {
            leftContainerVisibility = false;
    }
    // read !item.isSelected()
    boolean itemIsSelectedNot = ((dirtyFlags & 0x400L) != 0) ? !((Item != null) ? Item.isSelected() : false) : false;
    // Forces false when no bit in 0x4d is set or the item is visible, so the left container shows
    // only for a hidden item without a title.
    if ((dirtyFlags & 0x4dL) == 0 || !itemHidden) {
            leftContainerVisibility = false;
    }
    if ((dirtyFlags & 0x65L) != 0) {
            if (itemVisibility) {
                    // Example: visible and not selected gives true and button_background_green.
                    // Visible and selected, or not visible, gives false and
                    // button_background_black.
                    enableAction = itemIsSelectedNot;
            }
            dirtyFlags |= enableAction ? 0x1000L : 0x800L;
            imageDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.image.getContext(),
                    enableAction ? R.drawable.button_background_green : R.drawable.button_background_black);
    }
    // batch finished
    if ((dirtyFlags & 0x43L) != 0) {
            // The left container and the action button share the item's click listener, while the
            // right container takes the directions listener.
            mBindingComponent.getClickBinder().bindClick(this.leftContainer, itemClickListener);
            mBindingComponent.getClickBinder().bindClick(this.actionButton, itemClickListener);
    }
    if ((dirtyFlags & 0x4dL) != 0) {
            this.leftContainer.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(leftContainerVisibility));
    }
    if ((dirtyFlags & 0x51L) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.rightContainer, itemDirectionsListener);
    }
    if ((dirtyFlags & 0x45L) != 0) {
            // The right container and the action button follow the item's visibility directly,
            // while the left container keeps its own rule from above.
            this.rightContainer.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(itemVisibility));
            this.actionButton.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(itemVisibility));
    }
    if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemTitle);
    }
    if ((dirtyFlags & 0x65L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.image, imageDrawable);
    }
  }
}
