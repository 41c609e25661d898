/*
 * Binds an option model and four flags to a seven-view product summary layout, updating only the
 * views whose inputs changed. Each setter stores its value in the superclass field, sets one bit
 * in mDirtyFlags and requests a rebind. Model property changes arrive through onFieldChange and
 * set bits of their own. executeBindings takes and clears those bits under the object lock,
 * derives visibility, text and a click listener from the model, and touches a view only when a
 * mask covering its inputs is dirty. Changes inside the model are seen only once setOptionModel
 * has registered it.
 */
package com.torvolio.android.product.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.StoreViewModel;
import com.torvolio.android.product.ProductBr;

public class ProductSummaryBinding extends ProductOptionsBinding {

    /**
     * Both this and sViewsWithIds stay null (see the static block), so mapBindings finds only the
     * seven tagged views and no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout frameLayout;
    private final LinearLayout layoutOne;
    private final TextView titleOne;
    private final LinearLayout layoutTwo;
    private final TextView titleTwo;
    private final TextView titleThree;
    private final TextView titleFour;
    // One bit per bound variable or model property; 256 marks a full rebind.
    private long mDirtyFlags;

    public ProductSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers seven views from root into an array whose order the private
        // constructor relies on: 0 is the frame, 1 and 3 are layouts, and 2, 4, 5 and 6 are text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProductSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 holds the option model registered in setOptionModel.
        super(bindingComponent, root, 1);
        // -1 sets every bit so bindings count as pending while the object is built; invalidateAll
        // then narrows this to the full-rebind bit.
        this.mDirtyFlags = -1L;
        // executeBindings reaches the click binder through the binding component, so the
        // component's presence is checked here rather than at the first bind.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        this.frameLayout = (FrameLayout) bindings[0];
        // Clears the tag the layout used to locate this view; every mapped view gets the same
        // treatment.
        this.frameLayout.setTag(null);
        this.layoutOne = (LinearLayout) bindings[1];
        this.layoutOne.setTag(null);
        this.titleOne = (TextView) bindings[2];
        this.titleOne.setTag(null);
        this.layoutTwo = (LinearLayout) bindings[3];
        this.layoutTwo.setTag(null);
        this.titleTwo = (TextView) bindings[4];
        this.titleTwo.setTag(null);
        this.titleThree = (TextView) bindings[5];
        this.titleThree.setTag(null);
        this.titleFour = (TextView) bindings[6];
        this.titleFour.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because every mask tested against the
            // incoming flags in executeBindings includes 256.
            this.mDirtyFlags = 256L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setHighlighted(boolean Highlighted) {
        // Stores the flag in the superclass field, then marks bit 2, so only the two
        // highlight-driven title visibilities are recomputed. setEnabled, setSelected and
        // setVisible follow the same pattern with bits 4, 8 and 16.
        super.isHighlighted = Highlighted;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(ProductBr.highlighted);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean Enabled) {
        super.isEnabled = Enabled;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(ProductBr.enabled);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        super.isSelected = Selected;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(ProductBr.selected);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean Visible) {
        super.isVisible = Visible;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(ProductBr.visible);
        super.requestRebind();
    }

    @Override
    public void setOptionModel(StoreViewModel OptionModel) {
        // Registers the model as observable slot 0 before storing it, so that its later property
        // changes reach onFieldChange.
        this.updateRegistration(0, OptionModel);
        super.optionModel = OptionModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(ProductBr.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only slot 0 is ever registered, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeModel((StoreViewModel) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(StoreViewModel Model, int fieldId) {
        // _all means a general change, so bit 1 is set, and every model-dependent mask includes
        // it. The specific properties below set narrower bits: 32 for the click listener, 64 for
        // visibility and 128 for the title.
        if (fieldId == ProductBr._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == ProductBr.storeClickListener) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else if (fieldId == ProductBr.storeVisible) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        } else if (fieldId == ProductBr.storeTitle) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        } else {
            // Other model properties do not affect this layout, so they return false and trigger
            // nothing.
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means a setter that runs during
            // this pass sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean highlighted = super.isHighlighted;
        boolean enabled = super.isEnabled;
        boolean selected = super.isSelected;
        boolean visible = super.isVisible;
        StoreViewModel model = super.optionModel;
        boolean notHighlighted;
        // 258 is the full-rebind bit plus the highlight bit. Outside that case the value is
        // unused, because the matching view update is skipped too.
        if ((dirtyFlags & 258L) != 0L) {
            notHighlighted = !highlighted;
        } else {
            notHighlighted = false;
        }

        String title = null;
        long selectedFlags = dirtyFlags & 264L;
        String buttonText;
        if (selectedFlags != 0L) {
            if (selectedFlags != 0L) {
                // Bits from 512 upward only record which branch this pass took. They live in the
                // local copy and never reach mDirtyFlags.
                dirtyFlags |= selected ? 4096L : 2048L;
            }
            buttonText = this.titleThree.getResources().getString(selected ? com.torvolio.android.product.R.string.selectedLabel : com.torvolio.android.product.R.string.unselectedLabel);
        } else {
            buttonText = null;
        }

        boolean storeVisible;
        boolean storeHidden;
        View.OnClickListener clickListener;
        // 497 joins every bit the model-derived values depend on (1, 16, 32, 64, 128, 256). With
        // none of them set, the listener and flags keep their defaults and the views that use them
        // are not touched.
        if ((dirtyFlags & 497L) != 0L) {
            if ((dirtyFlags & 465L) != 0L) {
                if (model != null) {
                    // A null model counts as not visible, so it takes the hidden path below.
                    storeVisible = model.isVisible();
                } else {
                    storeVisible = false;
                }

                if ((dirtyFlags & 337L) != 0L) {
                    dirtyFlags |= storeVisible ? 16384L : 8192L;
                }

                storeHidden = !storeVisible;
                if ((dirtyFlags & 465L) != 0L) {
                    if (storeHidden) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
            } else {
                storeVisible = false;
                storeHidden = false;
            }

            // The title and listener are read only when their own bits (128 or 32, each with 1 or
            // 256) are dirty. Otherwise they stay null, and the later checks skip their views.
            title = (dirtyFlags & 385L) != 0L && model != null ? model.getTitle() : null;
            clickListener = (dirtyFlags & 289L) != 0L && model != null ? model.getClickListener() : null;
        } else {
            clickListener = null;
            storeHidden = false;
            storeVisible = false;
        }

        boolean titleMissing;
        // Bit 1024 was set above when the model is hidden. The title is read again here because
        // the empty state needs it even when only visibility changed. For example, with flags 16
        // alone, 385 fails and title is still null, so this branch fetches it.
        if ((dirtyFlags & 1024L) != 0L) {
            if (model != null) {
                title = model.getTitle();
            }

            titleMissing = title == null;
        } else {
            titleMissing = false;
        }

        long emptyStoreFlags = dirtyFlags & 465L;
        if (emptyStoreFlags != 0L) {
            // An empty title counts only while the model is hidden, so a visible model never shows
            // the empty layout.
            if (!storeHidden) {
                titleMissing = false;
            }

            if (emptyStoreFlags != 0L) {
                dirtyFlags |= titleMissing ? 65536L : 32768L;
            }
        } else {
            titleMissing = false;
        }

        long storeFlags = dirtyFlags & 337L;
        // Both layouts also require visible. Example: setVisible(true) with a visible model gives
        // flags 16. Masks 337 and 465 match, storeVisible is true and storeHidden is false, so
        // layoutTwo gets the shown state and layoutOne does not. Mask 385 fails, so titleFour is
        // left alone.
        boolean showStoreLayout = storeFlags != 0L && storeVisible ? visible : false;
        long emptyLayoutFlags = dirtyFlags & 465L;
        boolean showEmptyLayout = emptyLayoutFlags != 0L && titleMissing ? visible : false;

        if ((dirtyFlags & 289L) != 0L) {
            // Both layouts share the model's single listener; the click binder receives null when
            // the model is null.
            this.mBindingComponent.getClickBinder().bindClick(this.layoutOne, clickListener);
            this.mBindingComponent.getClickBinder().bindClick(this.layoutTwo, clickListener);
        }

        if (emptyLayoutFlags != 0L) {
            this.layoutOne.setVisibility(ViewBindingAdapter.toVisibility(showEmptyLayout));
        }

        if ((dirtyFlags & 258L) != 0L) {
            this.titleOne.setVisibility(ViewBindingAdapter.toVisibility(notHighlighted));
            this.titleTwo.setVisibility(ViewBindingAdapter.toVisibility(notHighlighted));
        }

        if (storeFlags != 0L) {
            this.layoutTwo.setVisibility(ViewBindingAdapter.toVisibility(showStoreLayout));
        }

        if ((dirtyFlags & 264L) != 0L) {
            // titleThree is enabled only when selected, and its text switches between two string
            // resources. Its visibility instead follows enabled (bit 4).
            this.titleThree.setEnabled(selected);
            TextViewBindingAdapter.setText(this.titleThree, buttonText);
        }

        if ((dirtyFlags & 260L) != 0L) {
            this.titleThree.setVisibility(ViewBindingAdapter.toVisibility(enabled));
        }

        if ((dirtyFlags & 385L) != 0L) {
            TextViewBindingAdapter.setText(this.titleFour, title);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
