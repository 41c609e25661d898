/*
 * Shows a name and a count from a ValueViewModel in two text views inside a LinearLayout. The view
 * model's two ObservableFields are observed as local fields 0 and 1. Their notifications and
 * setViewModel set bits in mDirtyFlags. executeBindings re-reads the fields those bits cover,
 * re-registers observers on whatever fields the current view model holds, and writes the text. The
 * count text is hidden when the count is null or zero.
 */
package com.torvolio.android.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.databinding.BR;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.ValueViewModel;

public class ItemInfoBinding extends ScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView nameView;
    private final LinearLayout container;
    private final TextView countView;
    // 0x1: count, 0x2: name, 0x4: viewModel, 0x8: invalidate all
    private long mDirtyFlags = -1L;


    public ItemInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 views are mapped: index 0 is the container, 1 the name text and 2 the count text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 observes the count field and id 1 the name field, both registered
        // in executeBindings rather than in the setter.
        super(bindingComponent, root, 2
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.countView = (TextView) bindings[2];
        this.countView.setTag(null);


        setRootTag(root);
    invalidateAll();}

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, since both masks in executeBindings, 0xd and 0xe, include
                // it.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ValueViewModel viewModel) {
        // No observer is registered here; executeBindings registers on the view model's fields
        // once the 0x4 bit triggers a pass.
        this.viewModel = viewModel;

        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked casts depend on executeBindings registering id 0 only with
                // viewModel.value and id 1 only with viewModel.text.
                return onChangeItemCount((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeItemName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemCount(@Nullable ObservableField<Integer> itemCount, int fieldId) {
        // Only a BR._all notification marks the count dirty. Any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemName(@Nullable ObservableField<String> itemName, int fieldId) {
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
        ValueViewModel viewModel = this.viewModel;
        ObservableField<Integer> itemCount = null;
        java.lang.Integer itemCountGet = null;
        java.lang.String countViewText = null;
        int itemCountInt = 0;
        boolean itemCountNotNull = false;
        boolean countViewVisible = false;
        ObservableField<String> itemName = null;
        java.lang.String itemNameGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is count 0x1, viewModel 0x4 and invalidate-all 0x8; 0xe below swaps 0x1 for name
            // 0x2.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.count
                    itemCount = viewModel.value;
                }
                // Runs even when itemCount is null, which drops the observer on a previous view
                // model's field.
                updateRegistration(0, itemCount);


                if (itemCount != null) {
                    // read viewModel.count.get()
                    itemCountGet = itemCount.get();
                }

                // safeUnbox turns a null count into 0, so the text reads "0" even when no count is
                // set; the visibility check below hides it.
                itemCountInt = ViewDataBinding.safeUnbox(itemCountGet);
                itemCountNotNull = (itemCountGet) != (null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (itemCountNotNull) {
                        // 0x20 and 0x10 lie above the stored bits and exist only in this local
                        // copy, recording whether the count was non-null for the visibility check
                        // below.
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                countViewText = java.lang.Integer.toString(itemCountInt);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    itemName = viewModel.text;
                }
                updateRegistration(1, itemName);


                if (itemName != null) {
                    // read viewModel.name.get()
                    itemNameGet = itemName.get();
                }
            }
        }
        // the count is shown only when it is set and not zero
        if ((dirtyFlags & 0xdL) != 0 && itemCountNotNull) {
            // Example: count 5 gives text "5" and visible true; count 0 gives "0" and false; a
            // null count skips this line, leaving false.
            countViewVisible = ((dirtyFlags & 0x20L) != 0) && itemCountInt != 0;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, itemNameGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.countView, countViewText);
            this.countView.setVisibility(ViewBindingAdapter.toVisibility(countViewVisible));
        }
    }
}
