/*
 * Binds a RaffleButtonState into a card: container visibility follows the negated enterable flag,
 * both labels' visibility follows selected, and an image view loads the title with placeholder and
 * failure drawables chosen from the item's observable label. The item is registered as observable
 * slot 0 and its label as slot 1, so changes inside them arrive through onFieldChange and set
 * dirty bits without a setter call. Dirty bits are item 0x1, label 0x2, title 0x4, selected 0x8,
 * enterable 0x10 and full invalidation 0x20, which every mask in executeBindings includes.
 */
package com.torvolio.android.raffle.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.utils.PlaceholderResources;
import com.torvolio.android.base.utils.views.RDPSecondaryImageView;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.scale.ScaleType;
import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.state.RaffleButtonState;

public class TimelineCardBindingImpl extends TimelineCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout containerView;
    private final TextView primaryLabel;
    private final TextView secondaryLabel;
    private final RDPSecondaryImageView imageView;

    public TimelineCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TimelineCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for the item and 1 for its label.
        super(bindingComponent, root, 2
            );
        this.containerView = (LinearLayout) bindings[0];
        this.containerView.setTag(null);
        this.primaryLabel = (TextView) bindings[1];
        this.primaryLabel.setTag(null);
        this.secondaryLabel = (TextView) bindings[2];
        this.secondaryLabel.setTag(null);
        this.imageView = (RDPSecondaryImageView) bindings[3];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((com.torvolio.android.raffle.state.RaffleButtonState) object, fieldId);
            case 1 :
                return onTitleChanged((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-item change marks 0x1, which refreshes visibility and the image; an enterable-only
     * change marks 0x10, which reaches only the container visibility mask 0x31.
     */
    private boolean onItemChanged(com.torvolio.android.raffle.state.RaffleButtonState Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.enterable) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds item.label, so any change to the label marks 0x2 and reloads the image with
     * placeholders chosen from the new label.
     */
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable RaffleButtonState item) {
        // Moves the slot 0 listener from the previous item to the new one before storing it; a
        // null item just drops the registration.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are read and reset under the lock so bits set by observable callbacks while
            // the bind runs survive for the next pass.
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        boolean selected = this.selected;
        com.torvolio.android.raffle.state.RaffleButtonState item = this.item;
        boolean itemEnterableFalseItemNull = false;
        // Mask 0x27 (item, label, title or full invalidation) decides whether the image is
        // reloaded; mask 0x28 (selected or full) whether label visibility is updated.
        long labelDirtyFlags = dirtyFlags & 0x27L;
        // read title != null
        boolean titleImageViewVisible = labelDirtyFlags != 0 && (dirtyFlags & 0x24L) != 0 && title != null;
        long selectedDirtyFlags = dirtyFlags & 0x28L;
        Drawable imageViewAndroidDrawablePlaceholder;
        Drawable imageViewAndroidDrawableFail;

        // Mask 0x37 covers every bit the derived values depend on; because 0x27 lies inside it,
        // both drawables get a value on every path, which Java's definite assignment needs before
        // the later read.
        if ((dirtyFlags & 0x37L) != 0) {

            if((dirtyFlags & 0x31L) != 0) {

                    // A null item counts as not enterable, so after the flip the container gets
                    // true.
                    if (item != null) {
                        // read item.enterable
                        itemEnterableFalseItemNull = item.isEnterable();
                    }
                    // read !item.enterable
                    itemEnterableFalseItemNull ^= true;
            }
            if(labelDirtyFlags != 0) {

                        ObservableField<java.lang.String> itemLabel = null;
                        if (item != null) {
                            // read item.label
                            itemLabel = item.label;
                        }
                // Re-registers slot 1 on the current item's label, or clears it when the item is
                // null, so label changes are observed only for the bound item.
                updateRegistration(1, itemLabel);


                        java.lang.String itemLabelGet = null;
                        if (itemLabel != null) {
                            // read item.label.get()
                            itemLabelGet = itemLabel.get();
                        }


                        // read com.torvolio.android.base.utils.PlaceholderResources.getPlaceholderTextResId(item.label.get())
                        int titlePlaceholderTextResId = PlaceholderResources.getPlaceholderTextResId(itemLabelGet);
                        // read com.torvolio.android.base.utils.PlaceholderResources.getPlaceholderDrawableResId(item.label.get())
                        int titlePlaceholderDrawableResId = PlaceholderResources.getPlaceholderDrawableResId(itemLabelGet);
                        // Both drawables come from resource IDs that PlaceholderResources derives
                        // from the label text, which is null when the item or its label is null.
                        imageViewAndroidDrawableFail = getRoot().getContext().getDrawable(titlePlaceholderTextResId);
                        imageViewAndroidDrawablePlaceholder = getRoot().getContext().getDrawable(titlePlaceholderDrawableResId);
            }
            else {
                        imageViewAndroidDrawablePlaceholder = null;
                        imageViewAndroidDrawableFail = null;
            }
        }
        else {
            imageViewAndroidDrawablePlaceholder = null;
            imageViewAndroidDrawableFail = null;
            itemEnterableFalseItemNull = false;
        }
        // Container visibility is refreshed on item, enterable or full invalidation, receiving the
        // negated enterable value.
        if ((dirtyFlags & 0x31L) != 0) {

            this.containerView.setVisibility(ViewBindingAdapter.toVisibility(itemEnterableFalseItemNull));
        }
        if (selectedDirtyFlags != 0) {

                    this.primaryLabel.setVisibility(ViewBindingAdapter.toVisibility(selected));
                    this.secondaryLabel.setVisibility(ViewBindingAdapter.toVisibility(selected));
        }
        if ((dirtyFlags & 0x24L) != 0) {

                    this.imageView.setVisibility(ViewBindingAdapter.toVisibility(titleImageViewVisible));
        }
        if (labelDirtyFlags != 0) {

            // Loads title as the image source, fit-center scaled, with no transformation or
            // callback; the placeholder drawables are those derived above.
            ImageBindingAdapter.loadImage(this.imageView, title, imageViewAndroidDrawablePlaceholder, imageViewAndroidDrawableFail
                    , ScaleType.FIT_CENTER, (com.squareup.picasso.Transformation) null, (com.squareup.picasso.Callback) null);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
