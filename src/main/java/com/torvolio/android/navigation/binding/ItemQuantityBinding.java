/*
 * Binds one selected store entry shown as a quantity title, a subtitle, a detail text and a delete
 * button, hiding the container unless the entry is visible and the position is positive.
 * setSelection registers the StoreViewModel in observer slot 0, so its property changes reach
 * onChangeSelection, which maps each changed field to a dirty bit; setPosition flags the position.
 * executeBindings derives the title and container visibility from position and visibility and
 * writes only the views whose inputs changed.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.StoreViewModel;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;

public class ItemQuantityBinding extends ItemSelectionBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final FrameLayout container;
    private final TextView subtitleText;
    private final ImageButton deleteButton;
    private final TextView detailText;
    private final TextView titleText;
    private long mDirtyFlags = -1L;
    public ItemQuantityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemQuantityBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // One local field slot is reserved, used to observe the selection.
        super(bindingComponent, root, 1);
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        this.deleteButton = (ImageButton) bindings[4];
        this.deleteButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 0x1 selection, 0x2 position, 0x4 visible, 0x8 subtitle, 0x10 detail,
            // 0x20 delete listener and 0x40 everything. Bits 0x80 to 0x400 are set only inside
            // executeBindings.
            mDirtyFlags = 0x40L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setSelection(StoreViewModel selection) {
        // Registering before storing the field moves the observer from the previous selection to
        // the new one, so changes on a replaced selection no longer mark this binding dirty.
        this.updateRegistration(0, selection);
        this.selection = selection;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingIds.selection);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BindingIds.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the selection registered in setSelection. A true return reports that
                // the change was recorded and a rebind is needed.
                return onChangeSelection((StoreViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelection(StoreViewModel selection, int fieldId) {
        // A change to all properties sets the selection bit 0x1, which the subtitle, detail,
        // delete and visibility masks all include, so every selection-derived view is rewritten.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BindingIds.visible) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BindingIds.subtitle) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BindingIds.detail) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BindingIds.onDeleteClick) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Other field ids of the selection do not affect this layout and are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = this.position;
        String subtitle = null;
        String detail = null;
        boolean isVisible = false;
        String quantity = null;
        boolean isQuantity = false;
        boolean showContainer = false;
        StoreViewModel selection = this.selection;
        View.OnClickListener onDeleteClicked = null;
        String title = null;

        // bits 0x80..0x400 record which branch of a computed value is taken
        if ((dirtyFlags & 0x7f) != 0) {
            // 0x49 is selection, subtitle or full refresh. The subtitle text is read from the
            // selection's getTitle and stays null when selection is null.
            if ((dirtyFlags & 0x49) != 0) {
                if (selection != null) {
                    subtitle = selection.getTitle();
                }
            }
            if ((dirtyFlags & 0x61) != 0) {
                if (selection != null) {
                    onDeleteClicked = selection.getClickListener();
                }
            }
            if ((dirtyFlags & 0x51) != 0) {
                if (selection != null) {
                    detail = selection.getFormattedPhone();
                }
            }
            // Visibility depends on selection, position, visible and full refresh (0x47). The
            // chosen branch is recorded as 0x400 for visible or 0x200 for not visible.
            if ((dirtyFlags & 0x47) != 0) {
                if (selection != null) {
                    isVisible = selection.isVisible();
                }
                if ((dirtyFlags & 0x47) != 0) {
                    if (isVisible) {
                        dirtyFlags |= 0x400;
                    } else {
                        dirtyFlags |= 0x200;
                    }
                }
            }
        }
        // A positive position picks the plural quantity title (0x100); zero or a negative value
        // picks the empty-quantity string (0x80).
        if ((dirtyFlags & 0x42) != 0) {
            isQuantity = position > 0;
            if ((dirtyFlags & 0x42) != 0) {
                if (isQuantity) {
                    dirtyFlags |= 0x100;
                } else {
                    dirtyFlags |= 0x80;
                }
            }
        }
        // When the entry is visible but only visibility changed, 0x42 is clear and isQuantity
        // would still hold its initial false. Recomputing it here lets showContainer follow the
        // position. The inner 0x42 check then skips the title branch bits, so the title is not
        // rewritten. Example: dirty 0x4, visible true and position 3 give isQuantity true and a
        // shown container.
        if ((dirtyFlags & 0x400) != 0) {
            isQuantity = position > 0;
            if ((dirtyFlags & 0x42) != 0) {
                if (isQuantity) {
                    dirtyFlags |= 0x100;
                } else {
                    dirtyFlags |= 0x80;
                }
            }
        }
        if ((dirtyFlags & 0x47) != 0) {

            // The container is shown only when the entry is visible and position > 0. With visible
            // false, the position is not consulted.
            if (isVisible) {
                showContainer = isQuantity;
            } else {
                showContainer = false;
            }
        }
        if ((dirtyFlags & 0x100) != 0) {
            // Position both chooses the plural form and fills the format argument, so position 3
            // selects the form for 3 and inserts 3 into the text.
            quantity = this.titleText.getResources().getQuantityString(
                    R.plurals.quantity_title, position, position);
        }
        if ((dirtyFlags & 0x42) != 0) {
            if (isQuantity) {
                title = quantity;
            } else {
                title = this.titleText.getResources().getString(R.string.empty_quantity_title);
            }
        }
        if ((dirtyFlags & 0x47) != 0) {
            this.container.setVisibility(ViewBindingAdapter.toVisibility(showContainer));
        }
        if ((dirtyFlags & 0x42) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x49) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x51) != 0) {
            TextViewBindingAdapter.setText(this.detailText, detail);
        }
        if ((dirtyFlags & 0x61) != 0) {
            // With a null selection, a null listener is passed to the ClickBinder for the button.
            mBindingComponent.getClickBinder().bindClick(this.deleteButton, onDeleteClicked);
        }
    }
}
