/*
 * Binds one size option to a TextView in the size picker. The option's name becomes the text, a
 * slash in the name selects the wide background, and availability sets the activated state and the
 * spoken description. An option whose own isSelected is true counts as available. The separate
 * selected variable sets the view's selected state. Setters mark bit 1 (selected), 2 (option) or 4
 * (available), and invalidateAll marks bit 8. executeBindings uses masks of these bits so each
 * view property is recomputed only when one of its inputs changed.
 */
package com.prolificinteractive.user.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.sizepicker.adapter.SizeItem;

public class ItemSizeBinding extends SelectableOptionBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseViewIds;

    static {
        includedLayouts = null;
        sparseViewIds = null;
    }

    // views
    private final TextView labelView;
    // variables
    private long dirtyFlags;


    public ItemSizeBinding(DataBindingComponent bindingComponent, View root) {
        // A single bound view, so bindings[0] is the label TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sparseViewIds));
    }


    private ItemSizeBinding
            (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll narrows the value to the full-refresh bit 8.
        this.dirtyFlags = -1L;

        labelView = (TextView) bindings[0];
        labelView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 belongs to every mask in executeBindings (0xe, 0xa, 0x9), so it refreshes
            // every property.
            dirtyFlags = 8;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // Bit 1 only reaches the mask 0x9 that updates the view's selected state.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }


    @Override
    public void setOption(SizeItem option) {
        this.option = option;
        synchronized (this) {
            // Bit 2 reaches both 0xa (text and background) and 0xe (availability and description).
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }


    @Override
    public void setAvailable(boolean available) {
        this.available = available;
        synchronized (this) {
            // Bit 4 reaches only 0xe, so a change in availability alone leaves text and background
            // untouched.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.available);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock lets a setter called during this pass schedule another one
            // without its bit being wiped.
            this.dirtyFlags = 0L;
        }

        boolean itemIsSelected = this.selected;
        SizeItem option = this.option;
        boolean available = this.available;



        boolean itemIsOption = false;
        boolean optionIsSelected = false;
        String itemOptionLabel = null;

        String tempDescription = null;
        String availableDescription = null;
        String notAvailableDescription = null;


        Drawable drawbleRef = null;

        // Mask 0xe is option, available or full refresh: the inputs to availability and the
        // description.
        if ((dirtyFlags & 0xeL) != 0L) {

            // Mask 0xa is option or full refresh. Only then are the name and background
            // recomputed. Example: "S/M" gives the wide background and "M" the standard one.
            if ((dirtyFlags & 0xaL) != 0L) {
                if (option != null) itemOptionLabel = option.getName();
                if (itemOptionLabel != null)
                    itemIsOption = itemOptionLabel.contains("/");
                if ((dirtyFlags & 0xaL) != 0L)
                    dirtyFlags |= (itemIsOption) ? 0x80L : 0x40L;

                // labels containing "/" get a different background
                drawbleRef = (itemIsOption) ? AppCompatResources.getDrawable(labelView.getContext(), R.drawable.option_background_wide)
                        : AppCompatResources.getDrawable(labelView.getContext(), R.drawable.option_background);
            }

            // Read whenever the 0xe group runs, including when only availability changed, because
            // the option's own selection overrides availability below.
            if (option != null) optionIsSelected = option.isSelected();
            if ((dirtyFlags & 0xeL) != 0L)
                dirtyFlags |= (optionIsSelected) ? 0x20L : 0x10L;
        }

        if ((dirtyFlags & 0xeL) != 0L) {
            // a selected option always counts as available
            if (optionIsSelected) available = true;
            // 0x200 requests the available description and 0x100 the not-available one, so only
            // one resource string is loaded.
            if ((dirtyFlags & 0xeL) != 0L)
                dirtyFlags |= (available) ? 0x200L : 0x100L;
        } else {
            available = false;
        }

        // When only availability changed, the 0xa block was skipped and the name was never read,
        // so it is fetched here for the description text.
        if ((dirtyFlags & 0x300L) != 0L) {
            if (option != null) itemOptionLabel = option.getName();

            if ((dirtyFlags & 0x200L) != 0L) {
                // Example: option "M" with available true gives the option_available text followed
                // by "M".
                availableDescription = (labelView.getResources().getString(R.string.option_available)
                        + itemOptionLabel);
            }
            if ((dirtyFlags & 0x100L) != 0L) {
                notAvailableDescription = (labelView.getResources().getString(R.string.option_not_available)
                        + itemOptionLabel);
            }
        }

        // Picks whichever description was built for the final availability. Example: an option
        // selected in the model but set unavailable still gets the available text.
        if ((dirtyFlags & 0xeL) != 0L) {
            if (available) {
                tempDescription = availableDescription;
            } else tempDescription = notAvailableDescription;
        }

        // Text and background are written only under 0xa, matching where they were computed.
        if ((dirtyFlags & 0xaL) != 0L) {
            ViewBindingAdapter.setBackground(labelView, drawbleRef);
            TextViewBindingAdapter.setText(labelView, itemOptionLabel);
        }
        if ((dirtyFlags & 0xeL) != 0L) {

            if (getBuildSdkInt() >= 11) {
                // API 11 introduced setActivated and API 4 setContentDescription, so both writes
                // check the build SDK level.
                labelView.setActivated(available);
            }

            if (getBuildSdkInt() >= 4) {
                labelView.setContentDescription(tempDescription);
            }
        }

        // Mask 0x9 is the selected setter or full refresh. This state comes from the binding's
        // selected variable, not from the option's isSelected, which only affects availability.
        if ((dirtyFlags & 0x9L) != 0L) {
            labelView.setSelected(itemIsSelected);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

}
