/*
 * Shows a view model's title and subtitle in two text views, shows or hides the row from its
 * enabled flag, and binds its click listener to the title view. The model is observed:
 * setViewModel registers it as local field 0, so its property changes come back through
 * onFieldChange and onViewModelChanged, which set one dirty bit per property. executeBindings then
 * takes and clears the bits and reads and applies only the properties they select.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.raffle.BR;

public class ViewModelRowBinding extends BaseViewModelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    private final TextView labelText;

    private final TextView valueText;

    /**
     * Dirty bits: 1 whole model, 2 enabled, 4 title, 8 subtitle, 16 click listener, 32
     * invalidate-all; each output mask is its own bit plus 1 and 32, for example 35 for enabled.
     */
    private long mDirtyFlags;

    public ViewModelRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewModelRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setViewModel
        // registers.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
        );
        this.mDirtyFlags = -1L;

        ensureBindingComponentIsNotNull(ClickBinder.class);
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable IconButtonViewModel newValue) {
        // Registering before the field is stored ties change callbacks to the new model and, as
        // the data-binding library does, drops them from the previous one.
        updateRegistration(0, newValue);
        this.viewModel = newValue;
        synchronized (this) {
            // Bit 1 is in every output mask, so replacing the model refreshes all four outputs.
            this.mDirtyFlags = (this.mDirtyFlags | 1L);
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {

            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean viewModelEnabled = false;
        IconButtonViewModel viewModel = this.viewModel;
        View.OnClickListener viewModelClickListener = null;
        String viewModelTitle = null;
        String viewModelSubtitle = null;

        // 63 covers all six bits, so this block is skipped only when none of them is pending.
        if ((dirtyFlags & 63L) != 0) {

            if ((dirtyFlags & 49L) != 0) {

                // With a null model every output falls back to its default: no listener, enabled
                // false, null title and subtitle.
                if (viewModel != null) {

                    viewModelClickListener = viewModel.getClickListener();
                }
            }
            if ((dirtyFlags & 35L) != 0) {

                if (viewModel != null) {

                    viewModelEnabled = viewModel.isEnabled();
                }
            }
            if ((dirtyFlags & 37L) != 0) {

                if (viewModel != null) {

                    viewModelTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 41L) != 0) {

                if (viewModel != null) {

                    viewModelSubtitle = viewModel.getSubtitle();
                }
            }
        }

        if ((dirtyFlags & 49L) != 0) {

            mBindingComponent.getClickBinder().bindClick(this.titleText, viewModelClickListener);
        }
        // Example: an enabled change sets bit 2; 2 & 35 = 2 while 2 & 37, 2 & 41 and 2 & 49 are 0,
        // so only visibility is updated.
        if ((dirtyFlags & 35L) != 0) {

            this.rootLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(viewModelEnabled));
        }
        // The model's title goes to labelText, not to titleText, which only receives the click
        // listener.
        if ((dirtyFlags & 37L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, viewModelTitle);
        }
        if ((dirtyFlags & 41L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, viewModelSubtitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Only slot 0, the model, is registered; any other id returns false so no rebind follows.
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChanged((IconButtonViewModel) object, fieldId);
    }

    // Marks the dirty flag that belongs to the changed view-model property.
    private boolean onViewModelChanged(IconButtonViewModel viewModel, int fieldId) {

        // A true result tells the data-binding library to schedule a rebind; BR._all, meaning
        // every property changed, maps to bit 1, which all outputs watch.
        if (fieldId == BR._all) {
            synchronized (this) {

                this.mDirtyFlags = (this.mDirtyFlags | 1L);
                return true;
            }
        }
        if (fieldId == BR.enabled) {
            synchronized (this) {

                this.mDirtyFlags = (this.mDirtyFlags | 2L);
                return true;
            }
        }
        if (fieldId == BR.title) {
            synchronized (this) {

                this.mDirtyFlags = (this.mDirtyFlags | 4L);
                return true;
            }
        }
        if (fieldId == BR.subtitle) {
            synchronized (this) {

                this.mDirtyFlags = (this.mDirtyFlags | 8L);
                return true;
            }
        }
        if (fieldId == BR.clickListener) {
            synchronized (this) {

                this.mDirtyFlags = (this.mDirtyFlags | 16L);
                return true;
            }
        }
        // Properties not listed here do not affect this row, so they are ignored and no rebind is
        // requested.
        return false;
    }

    static {

        sIncludes = null;
        sViewsWithIds = null;
    }
}
