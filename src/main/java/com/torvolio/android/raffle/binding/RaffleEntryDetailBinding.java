/*
 * Renders a launch product's detail row: the name, formatted price, size line and subtitle, plus
 * an image whose placeholders depend on a raffle item's observable label. An included layout
 * receives the pending raffle item and the tagline. Setters and observable callbacks record dirty
 * bits, and executeBindings consumes them in one pass, computing each derived value only under the
 * bits of its inputs. It then hands off to the included binding with executeBindingsOn. The root's
 * visibility combines three flags through extra branch bits, so each flag is read only when it can
 * matter.
 */
package com.torvolio.android.raffle.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.RaffleRegistration;
import com.torvolio.android.base.utils.PlaceholderResources;
import com.torvolio.android.base.utils.views.RDPSecondaryImageView;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.scale.ScaleType;
import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;
import com.torvolio.android.raffle.state.RaffleButtonState;

import java.util.List;

public class RaffleEntryDetailBinding extends RaffleEntryDetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view at binding index 3 hosts an include of layout_raffle_type_non_lr, and that
        // include's binding is stored at index 7, which makes eight mapped entries in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, new String[] {"layout_raffle_type_non_lr"},
                new int[] {7}, new int[] {R.layout.layout_raffle_type_non_lr});
        sViewsWithIds = null;
    }
    private final ConstraintLayout root;
    private final android.widget.LinearLayout priceContainer;
    private final PreferencesItemBindingBase includedType;
    private final android.widget.TextView priceText;
    private final android.widget.TextView subtitleText;
    private final android.widget.TextView sizeText;
    /**
     * Dirty bits are 0x1 pending item, 0x2 raffle item, 0x4 item label, 0x8 product, 0x10
     * subtitle, 0x20 image URL, 0x40 show size, 0x80 tagline, 0x100 hide details, 0x200 sold out,
     * 0x400 hide status and 0x800 full invalidation. Bits 0x1000 to 0x8000 are set only on the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RaffleEntryDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RaffleEntryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 matches observable slots 0 to 2 handled in onFieldChange. Indices 1
        // and 2 of the mapped array are the image and name views held by the base class.
        super(bindingComponent, root, 3, (RDPSecondaryImageView) bindings[1], (TextView) bindings[2]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.priceContainer = (android.widget.LinearLayout) bindings[3];
        this.priceContainer.setTag(null);
        this.includedType = (PreferencesItemBindingBase) bindings[7];
        // Marks the include as a child of this binding, so that executeBindingsOn at the end of
        // executeBindings can drive it.
        setContainedBinding(includedType);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.sizeText = (android.widget.TextView) bindings[6];
        this.sizeText.setTag(null);
        this.image.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        // The included binding is invalidated too, so a full rebind refreshes both layouts.
        // hasPendingBindings likewise reports the include's pending work.
        includedType.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedType.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLaunchProduct(LaunchProduct launchProduct) {
        this.launchProduct = launchProduct;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.launchProduct);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    public void setShowSize(boolean showSize) {
        this.showSize = showSize;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showSize);
        super.requestRebind();
    }

    @Override
    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.soldOut);
        super.requestRebind();
    }

    @Override
    public void setTagline(String tagline) {
        this.tagline = tagline;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.tagline);
        super.requestRebind();
    }

    @Override
    public void setHideDetails(boolean hideDetails) {
        this.hideDetails = hideDetails;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.hideDetails);
        super.requestRebind();
    }

    @Override
    public void setHideStatus(boolean hideStatus) {
        this.hideStatus = hideStatus;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.hideStatus);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the pending raffle item, slot 1 the raffle item and slot 2 its label. Each
        // handler sets its dirty bit only for a whole-object (BR._all) change and returns false
        // for anything else.
        switch (localFieldId) {
            case 0 :
                return onChangePendingRaffleItem((RaffleButtonState) object, fieldId);
            case 1 :
                return onChangeRaffleItem((RaffleButtonState) object, fieldId);
            case 2 :
                return onChangeRaffleItemLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePendingRaffleItem(RaffleButtonState pendingRaffleItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRaffleItem(RaffleButtonState raffleItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRaffleItemLabel(ObservableField<String> raffleItemLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied into a local once, so the whole pass works from one set of values.
        RaffleButtonState pendingRaffleItem = this.pendingRaffleItem;
        LaunchProduct launchProduct = this.launchProduct;
        RaffleButtonState raffleItem = this.raffleItem;
        String subtitle = this.subtitle;
        String imageUrl = this.imageUrl;
        boolean showSize = this.showSize;
        String tagline = this.tagline;
        boolean hideDetails = this.hideDetails;
        boolean soldOut = this.soldOut;
        boolean hideStatus = this.hideStatus;
        boolean rootVisible = false;
        double launchProductGetPrice;
        String sizeTextResourcesGetString;
        String launchProductGetName;

        // 0x808 means a product change or a full invalidation. With no product, the name and
        // registration stay null and the price falls back to 0.0, which is still formatted as
        // currency.
        if ((dirtyFlags & 0x808L) != 0) {
            RaffleRegistration launchProductRegistration;
            if (launchProduct != null) {
                launchProductRegistration = launchProduct.getRegistration();
                launchProductGetName = launchProduct.getName();
                launchProductGetPrice = launchProduct.getPrice();
            } else {
                launchProductRegistration = null;
                launchProductGetName = null;
                launchProductGetPrice = 0.0;
            }
            String launchProductRegistrationGetSize = launchProductRegistration != null ? launchProductRegistration.getSize() : null;
            // The size line is a string resource formatted with the registration's size as its
            // argument, so it is rebuilt on every product change.
            sizeTextResourcesGetString = this.sizeText.getResources().getString(R.string.raffle_title_detail_section_size, launchProductRegistrationGetSize);
        } else {
            sizeTextResourcesGetString = null;
            launchProductGetName = null;
            launchProductGetPrice = 0.0;
        }

        Drawable textDrawable;
        Drawable placeholderDrawable;
        boolean imageUrlNotNull;
        // 0x826 means the raffle item, its label or the image URL changed, or a full invalidation.
        // Both placeholder drawables are resolved from the label text through
        // PlaceholderResources.
        if ((dirtyFlags & 0x826L) != 0) {
            ObservableField<String> raffleItemLabel;
            if (raffleItem != null) {
                raffleItemLabel = raffleItem.label;
            } else {
                raffleItemLabel = null;
            }
            // Points observable slot 2 at the current item's label, so later label updates arrive
            // through onChangeRaffleItemLabel and set 0x4.
            updateRegistration(2, raffleItemLabel);
            String raffleItemLabelGet;
            if (raffleItemLabel != null) {
                raffleItemLabelGet = raffleItemLabel.get();
            } else {
                raffleItemLabelGet = null;
            }
            int placeholderTextResId = PlaceholderResources.getPlaceholderTextResId(raffleItemLabelGet);
            int placeholderDrawableResId = PlaceholderResources.getPlaceholderDrawableResId(raffleItemLabelGet);
            textDrawable = getRoot().getContext().getDrawable(placeholderTextResId);
            placeholderDrawable = getRoot().getContext().getDrawable(placeholderDrawableResId);
            // imageUrlNotNull is true only when the URL bit or full invalidation is set and the
            // URL is non-null. A label-only change leaves it false, but in that case the image
            // visibility block guarded by 0x820 does not run.
            if ((dirtyFlags & 0x820L) != 0 && imageUrl != null) {
                imageUrlNotNull = true;
            } else {
                imageUrlNotNull = false;
            }
        } else {
            placeholderDrawable = null;
            textDrawable = null;
            imageUrlNotNull = false;
        }

        // the root is visible only when details and status are shown and the item is not sold out
        boolean notHideDetails;
        // 0xf00 means any of hideDetails, soldOut or hideStatus changed, or a full invalidation.
        // Bit 0x2000 records that details are shown and 0x1000 that they are hidden, and
        // hideStatus is read only under 0x2000.
        if ((dirtyFlags & 0xf00L) != 0) {
            notHideDetails = !hideDetails;
            if (notHideDetails) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        } else {
            notHideDetails = false;
        }
        boolean notHideStatus;
        if ((dirtyFlags & 0x2000L) != 0) {
            notHideStatus = !hideStatus;
        } else {
            notHideStatus = false;
        }
        if ((dirtyFlags & 0xf00L) != 0) {
            // Hidden details force notHideStatus to false whatever hideStatus is. 0x8000 then
            // marks that both details and status are shown, and soldOut is read only in that case.
            if (!notHideDetails) {
                notHideStatus = false;
            }
            if (notHideStatus) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        } else {
            notHideStatus = false;
        }
        // Example: hideDetails false, hideStatus false and soldOut true set 0x2000 and 0x8000, so
        // notSoldOut is false and the root is hidden. With soldOut false, the root is shown.
        boolean notSoldOut = (dirtyFlags & 0x8000L) != 0 ? !soldOut : false;
        if ((dirtyFlags & 0xf00L) != 0 && notHideStatus) {
            rootVisible = notSoldOut;
        }

        if ((dirtyFlags & 0xf00L) != 0) {
            this.root.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(rootVisible));
        }
        // The pending raffle item and the tagline are passed to the included binding as its
        // preferences and label.
        if ((dirtyFlags & 0x801L) != 0) {
            includedType.setPreferences(pendingRaffleItem);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            includedType.setLabel(tagline);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // All three texts refresh together on a product change, and the price goes through
            // formatCurrency first.
            TextViewBindingAdapter.setText(this.priceText, com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(launchProductGetPrice));
            TextViewBindingAdapter.setText(this.sizeText, sizeTextResourcesGetString);
            TextViewBindingAdapter.setText(this.nameText, launchProductGetName);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            TextViewBindingAdapter.setText(subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            // Only the visibility follows showSize; the size text itself is set in the product
            // block above.
            sizeText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showSize));
        }
        if ((dirtyFlags & 0x820L) != 0) {
            image.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(imageUrlNotNull));
        }
        if ((dirtyFlags & 0x826L) != 0) {
            // The image load runs whenever the URL, raffle item or label changes. It passes both
            // placeholder drawables, FIT_CENTER_INSIDE scaling, and no Picasso transformation or
            // callback.
            ImageBindingAdapter.loadImage(image, imageUrl, placeholderDrawable, textDrawable,
                    ScaleType.FIT_CENTER_INSIDE, (com.squareup.picasso.Transformation) null,
                    (com.squareup.picasso.Callback) null);
        }
        // Runs after this binding's own views, so the include picks up the preferences and label
        // just set.
        executeBindingsOn(this.includedType);
    }
}
