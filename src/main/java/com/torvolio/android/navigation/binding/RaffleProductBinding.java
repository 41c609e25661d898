/*
 * Fills a raffle product row with an image, a name, an entry count and two click targets, and
 * hides the whole row unless the product's win state is unconfirmed. Four setters mark bits 0x1
 * (title listener), 0x2 (row listener), 0x4 (product) and 0x8 (entry count), and invalidateAll
 * marks 0x10, which every mask in executeBindings includes. executeBindings reads the product once
 * when 0x14 is set and derives the name, image, placeholders and row visibility from it, while the
 * entry count is handled separately under 0x18. A ClickBinder must be available from the binding
 * component.
 */
package com.torvolio.android.navigation.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.base.utils.PlaceholderResources;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.scale.ScaleType;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;
import com.torvolio.android.pcf.core.models.PCFImageResource;

public class RaffleProductBinding extends RaffleProductBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // status_text is looked up by its id into slot 5; nothing below binds data to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_text, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView entryCountView;

    // dirty flag
    private  long dirtyFlags = -1L;
    public RaffleProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the image at 1, the name at 2, the title at 3, the entry count
        // at 4 and the status at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RaffleProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.torvolio.android.base.utils.views.SquareImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
        );
        // Throws at construction without a binding component, since both click bindings go through
        // its click binder.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        this.titleView.setTag(null);
        this.productImage.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.entryCountView = ((TextView) bindings[4]);
        this.entryCountView.setTag(null);
        this.nameView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, which every mask in executeBindings contains.
                dirtyFlags = 0x10L;
        }
        this.requestRebind();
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
        return false;
    }


    /**
     * The title listener sets bit 0x1 and is applied under mask 0x11.
     */
    @Override
    public void setTitleClickListener(@Nullable View.OnClickListener __value) {
        this.titleClickListener = __value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingIds.titleClickListener);
        super.requestRebind();
    }
    /**
     * The row listener sets bit 0x2 and is applied to the root layout under mask 0x12.
     */
    @Override
    public void setLayoutClickListener(@Nullable View.OnClickListener __value) {
        this.layoutClickListener = __value;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BindingIds.layoutClickListener);
        super.requestRebind();
    }
    /**
     * The product sets bit 0x4 and drives the name, the image and the row visibility under mask
     * 0x14.
     */
    @Override
    public void setProduct(@Nullable ShortMyLaunchProduct __value) {
        this.product = __value;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BindingIds.product);
        super.requestRebind();
    }
    /**
     * The entry count sets bit 0x8 and drives the count text and its visibility under mask 0x18.
     */
    @Override
    public void setEntryCount(int __value) {
        this.entryCount = __value;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BindingIds.entryCount);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener titleClickListener = this.titleClickListener;
        View.OnClickListener layoutClickListener = this.layoutClickListener;
        ShortMyLaunchProduct product = this.product;
        int entryCount = this.entryCount;
        boolean unconfirmed = false;
        boolean rootVisible = false;
        String productName = null;
        String imageUrl = null;
        Drawable placeholder = null;
        Drawable thumbnail = null;
        boolean hasProduct = false;
        String entryCountText = null;
        boolean entryCountVisible = false;

        if ((dirtyFlags & 0x14L) != 0) {
            String productId = null;
            PCFImageResource imageResource = null;
            // With a null product, the name, raffle id and image resource stay null, so the name
            // is cleared and both placeholders are built from a null id.
            if (product != null) {
                productName = product.getName();
                productId = product.getRaffleId();
                imageResource = product.getImageResource();
            }

            hasProduct = product != null;
            // 0x40 marks a present product and gates the win-state read below.
            if (hasProduct) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }

            // Both placeholder drawables are derived from the raffle id, not from the product
            // name.
            thumbnail = PlaceholderResources.getPlaceholderTextDrawable(getRoot().getContext(), productId);
            placeholder = PlaceholderResources.getPlaceholderDrawable(getRoot().getContext(), productId);
            // A missing image resource leaves the URL null for loadImage.
            if (imageResource != null) {
                imageUrl = imageResource.getUrl();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // For an entryCount of 3 the string is formatted with 3 and the view is shown; for 0
            // or a negative count the view is hidden.
            entryCountText = entryCountView.getResources().getString(R.string.raffle_entry_count, entryCount);
            entryCountVisible = entryCount > 0;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The state is compared by reference against UNCONFIRMED; any other state, including
            // null, gives false.
            unconfirmed = (product != null ? product.getWinState() : null) == RaffleTimelineUserStatus.UNCONFIRMED;
        }
        // the row is only shown for a product whose win is still unconfirmed
        if ((dirtyFlags & 0x14L) != 0 && hasProduct) {
            // With a null product, rootVisible stays false and the row is hidden.
            rootVisible = unconfirmed;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The title listener is rebound only when it changed or on a full rebind.
            mBindingComponent.getClickBinder().bindClick(this.titleView, titleClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The image is loaded with FIT_CENTER_INSIDE scaling and the two placeholders; the
            // last two arguments are passed as null.
            ImageBindingAdapter.loadImage(this.productImage, imageUrl, placeholder, thumbnail, ScaleType.FIT_CENTER_INSIDE, null, null);
            this.rootLayout.setVisibility(ViewBindingAdapter.toVisibility(rootVisible));
            TextViewBindingAdapter.setText(this.nameView, productName);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The row listener is bound to the root layout itself.
            mBindingComponent.getClickBinder().bindClick(this.rootLayout, layoutClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The count text and its visibility are written together, so a zero count hides the
            // view rather than leaving an old number shown.
            TextViewBindingAdapter.setText(this.entryCountView, entryCountText);
            this.entryCountView.setVisibility(ViewBindingAdapter.toVisibility(entryCountVisible));
        }
    }
}
