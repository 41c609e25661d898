/*
 * Binds a store item model and four flags onto the seven views of a product item layout: a frame,
 * header and action layouts, two badges and two text views. Setters store a value, set one dirty
 * bit under the lock and request a rebind. The item is also registered as observable slot 0, so
 * its own property changes arrive through onFieldChange and set finer bits. executeBindings takes
 * and clears the bits, reads the item's visibility, title and click listener, and updates only the
 * views whose inputs changed. Click listeners are attached through the binding component's
 * ClickBinder, which the constructor requires.
 */
package com.torvolio.android.product.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.StoreViewModel;
import com.torvolio.android.product.ProductBr;

public class ProductItemBindingImpl extends ProductItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout actionLayout;

    @NonNull
    private final TextView leftBadge;

    @NonNull
    private final LinearLayout headerLayout;

    @NonNull
    private final TextView subtitleView;

    @NonNull
    private final TextView rightBadge;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final FrameLayout frameContainer;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x100.
     */
    private long dirtyFlags = -1L;

    public ProductItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views, indexed 0 to 6, with no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProductItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // A local field count of 1 provides the slot 0 that setItem registers the item in.
        super(bindingComponent, root, 1);
        // Fails early when no binding component was supplied, because executeBindings calls
        // mBindingComponent.getClickBinder().
        ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.leftBadge = (TextView) bindings[2];
        this.leftBadge.setTag(null);
        this.actionLayout = (LinearLayout) bindings[3];
        this.actionLayout.setTag(null);
        this.rightBadge = (TextView) bindings[4];
        this.rightBadge.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[6];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every view-update test in executeBindings includes 0x100, so this bit alone
            // refreshes all views.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setShowFrame(boolean showFrame) {
        this.showFrame = showFrame;
        synchronized (this) {
            // Bit assignments: 0x1 item, 0x2 showFrame, 0x4 collapsed, 0x8 enabled, 0x10 visible.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ProductBr.showFrame);
        super.requestRebind();
    }

    @Override
    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ProductBr.collapsed);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ProductBr.enabled);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(ProductBr.visible);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable StoreViewModel item) {
        // Ties observable slot 0 to the new item, so property changes on this item, not the
        // previous one, reach onItemChanged.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ProductBr.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot id is ignored.
        switch (localFieldId) {
            case 0:
                return onItemChanged((StoreViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(StoreViewModel item, int fieldId) {
        // _all means any property may have changed, so it marks the whole item (0x1). Named
        // properties set only 0x20, 0x40 or 0x80, so only their views rebind. Unknown property ids
        // return false.
        if (fieldId == ProductBr._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == ProductBr.clickListener) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == ProductBr.itemVisible) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == ProductBr.title) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    // Bits 0x1-0x10 mark changed variables, 0x20-0x80 changed item properties, 0x100 a full rebind.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean showFrame = this.showFrame;
        boolean collapsed = this.collapsed;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        StoreViewModel item = this.item;

        boolean notCollapsed;
        // The badges show when not collapsed, and are refreshed on 0x104.
        if ((dirtyFlags & 0x104L) != 0) {
            notCollapsed = !collapsed;
        } else {
            notCollapsed = false;
        }
        String itemTitle = null;
        String actionLabel;
        if ((dirtyFlags & 0x108L) != 0) {
            if ((dirtyFlags & 0x108L) != 0) {
                if (enabled) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // titleView's label and enabled state follow enabled: action_available when true,
            // action_unavailable when false.
            actionLabel = titleView.getResources().getString(enabled ? com.torvolio.android.product.R.string.action_available : com.torvolio.android.product.R.string.action_unavailable);
        } else {
            actionLabel = null;
        }
        boolean visibleActual;
        View.OnClickListener itemClickListener;
        boolean visibleHidden;
        if ((dirtyFlags & 0x1e3L) != 0) {
            if ((dirtyFlags & 0x1c3L) != 0) {
                // A null item counts as not visible.
                visibleActual = item != null ? item.isVisible() : false;
                if ((dirtyFlags & 0x143L) != 0) {
                    if (visibleActual) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                visibleHidden = !visibleActual;
                if ((dirtyFlags & 0x1c3L) != 0) {
                    if (visibleHidden) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                visibleActual = false;
                visibleHidden = false;
            }
            // The title and listener are fetched only when their own bits or the item changed
            // (0x181 and 0x121). A null item yields null for both.
            itemTitle = (dirtyFlags & 0x181L) != 0 && item != null ? item.getTitle() : null;
            itemClickListener = (dirtyFlags & 0x121L) != 0 && item != null ? item.getClickListener() : null;
        } else {
            itemClickListener = null;
            visibleHidden = false;
            visibleActual = false;
        }
        boolean itemHidden;
        // 0x400 means the item is not visible. The title is read again here because it was not
        // fetched above when only itemVisible changed (0x40), and the null test needs it.
        if ((dirtyFlags & 0x400L) != 0) {
            if (item != null) {
                itemTitle = item.getTitle();
            }
            itemHidden = itemTitle == null;
        } else {
            itemHidden = false;
        }
        // itemHidden ends true only when the item is not visible and its title is null. Example:
        // with a null item and showFrame true, the header shows and the action layout stays
        // hidden.
        if ((dirtyFlags & 0x1c3L) != 0) {
            if (!visibleHidden) {
                itemHidden = false;
            }
            if ((dirtyFlags & 0x1c3L) != 0) {
                if (itemHidden) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            itemHidden = false;
        }
        // Computed before showFrame is overwritten below, so the action layout sees the original
        // flag: it shows when the item is visible and showFrame is true.
        boolean actionLayoutVisibleAndVisible = (dirtyFlags & 0x143L) != 0 && visibleActual ? showFrame : false;
        if ((dirtyFlags & 0x1c3L) == 0 || !itemHidden) {
            showFrame = false;
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // Both layouts get the same listener, which is null when there is no item.
            mBindingComponent.getClickBinder().bindClick(headerLayout, itemClickListener);
            mBindingComponent.getClickBinder().bindClick(actionLayout, itemClickListener);
        }
        if ((dirtyFlags & 0x1c3L) != 0) {
            headerLayout.setVisibility(ViewBindingAdapter.toVisibility(showFrame));
        }
        if ((dirtyFlags & 0x104L) != 0) {
            leftBadge.setVisibility(ViewBindingAdapter.toVisibility(notCollapsed));
            rightBadge.setVisibility(ViewBindingAdapter.toVisibility(notCollapsed));
        }
        if ((dirtyFlags & 0x143L) != 0) {
            actionLayout.setVisibility(ViewBindingAdapter.toVisibility(actionLayoutVisibleAndVisible));
        }
        if ((dirtyFlags & 0x108L) != 0) {
            titleView.setEnabled(enabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, actionLabel);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // titleView visibility follows only the visible variable.
            titleView.setVisibility(ViewBindingAdapter.toVisibility(visible));
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, itemTitle);
        }
    }
}
