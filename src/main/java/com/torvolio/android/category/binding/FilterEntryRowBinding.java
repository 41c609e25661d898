/*
 * Renders one filter entry as a row label for the item_filter_size base, coloring and backing it
 * by whether the entry is selected. setEntry records the entry under bit 0x1 and invalidateAll
 * sets bit 0x2. Either one requests executeBindings, which takes a single snapshot of the entry
 * and then applies the label text, text color and background drawable in one step. The constructor
 * casts slot 0 to the root layout and slot 1 to the label, then invalidates so an initial pass
 * always happens.
 */
package com.torvolio.android.category.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torvolio.android.category.CategoryBR;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;

public class FilterEntryRowBinding extends FilterEntryViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;


    @NonNull
    private final ConstraintLayout rootLayout;

    // variables
    private long mDirtyFlags = -1;

    public FilterEntryRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // The count of 2 matches the two casts in the private constructor: the root layout and the
        // label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FilterEntryRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
        );

        // initialize
        this.labelText.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEntry(@Nullable PCFFilterEntry entry) {
        this.entry = entry;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The entry property change goes to listeners first, and the rebind that redraws the row
        // is requested after it.
        notifyPropertyChanged(CategoryBR.entry);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits set while this pass runs are kept, because only the copy taken here is
            // consumed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        PCFFilterEntry filterEntry = this.entry;

        boolean selected = false;
        String label = null;
        int textColor = 0;
        Drawable background = null;

        // Either bit 0x1 from setEntry or bit 0x2 from invalidateAll passes the 0x3 test, and
        // every row value is then recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no entry, selected stays false and label stays null, so the row shows the plain
            // styling with empty text.
            if (filterEntry != null) {
                selected = filterEntry.isSelected();
                label = filterEntry.getLabel();
            }

            if((dirtyFlags & 0x3L) != 0) {
                if(selected) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            // Example: when selected is true, the row uses filter_entry_text_selected with
            // filter_entry_row_selected_background; when it is false, it uses filter_entry_text
            // with filter_entry_row_background.
            textColor = getColorFromResource(labelText, (selected)
                    ? com.torvolio.android.category.R.color.filter_entry_text_selected : com.torvolio.android.category.R.color.filter_entry_text);

            int drawableRes = selected
                    ? com.torvolio.android.category.R.drawable.filter_entry_row_selected_background
                    : com.torvolio.android.category.R.drawable.filter_entry_row_background;
            background = androidx.appcompat.content.res.AppCompatResources.getDrawable(labelText.getContext(), drawableRes);
        }


        // This is gated by the same 0x3 mask, so the three view writes only ever use the values
        // computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.labelText, background);
            TextViewBindingAdapter.setText(this.labelText, label);
            this.labelText.setTextColor(textColor);
        }

    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
