/*
 * Binds one navigation item to a frame holding an image view: the first image URL of the item is
 * loaded into the image, the frame's visibility follows whether that URL exists, the placeholder
 * becomes the frame background, and clicks on the image are bound to a listener that calls back
 * into onItemClick. Changes are recorded as bits in dirtyFlags; executeBindings later snapshots
 * and clears them, derives extra bits from the item's contents and applies only the updates whose
 * bits are set.
 */
package com.torvolio.android.navigation.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.base.utils.views.PageImageView;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.BindingConversions;
import com.torvolio.android.databinding.scale.ScaleType;
import com.torvolio.android.navigation.click.ItemClickHandler;
import com.torvolio.android.navigation.home.common.PCFNavigationItemListener;
import com.torvolio.android.pcf.core.models.PCFImageResource;
import com.torvolio.android.pcf.core.models.PCFNavigationItem;

import java.util.List;

public class NavigationItemBindingImpl extends NavigationItemBinding implements ItemClickHandler.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at all ones; the constructor's invalidateAll then sets it to 0x8, the full-rebind
     * bit.
     */
    private long dirtyFlags = -1L;

    // views
    private final FrameLayout container;
    private final PageImageView imageView;
    private final View.OnClickListener onClickListener;

    public NavigationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two tagged views are mapped: index 0 is the frame and index 1 the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NavigationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Checked up front because executeBindings takes the click binder from the binding
        // component.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.imageView = (PageImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // Created once and bound only on full rebinds; the callback number is ignored by
        // onItemClick.
        onClickListener = new ItemClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 passes both the 0x9 and 0xc masks, so a full rebind reapplies background,
            // visibility, image and click wiring.
            dirtyFlags = 8L;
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
    protected void executeBindings() {
        // Copying and clearing under the lock means a change made while views update sets fresh
        // bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable viewModelPlaceholder = this.placeholder;
        PCFNavigationItemListener viewModelClickHandler = this.clickHandler;
        PCFNavigationItem viewModelItem = this.item;
        boolean viewModelItemImg1Get0UrlNotNull = true;
        boolean showContainer = false;
        boolean viewModelItemBoolean = false;
        List<PCFImageResource> viewModelItemImages = null;
        String viewModelItemImg1Get0Url = null;

        // Derived bits: 0x80/0x40 record whether the item is non-null, 0x20/0x10 whether images
        // may load, 0x200/0x100 whether the list is non-empty.
        if ((dirtyFlags & 0xcL) != 0) {
            // read viewModel.item != null
            viewModelItemBoolean = viewModelItem != null;
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModelItemBoolean) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (viewModelItem != null) {
                // read viewModel.item.getImages()
                viewModelItemImages = viewModelItem.getImages();
            }
            PCFImageResource viewModelItemImg1Get0 = null;
            // The emptiness check keeps get(0) from throwing and leaves the URL null.
            if (viewModelItemImages != null && !viewModelItemImages.isEmpty()) {
                // read viewModel.item.images.get(0)
                viewModelItemImg1Get0 = viewModelItemImages.get(0);
            }
            if (viewModelItemImg1Get0 != null) {
                // read viewModel.item.images.get(0).getUrl()
                viewModelItemImg1Get0Url = viewModelItemImg1Get0.getUrl();
            }
        }

        // read viewModel.item.images != null
        boolean viewModelLoadImage = (dirtyFlags & 0x80L) != 0 && viewModelItemImages != null;
        // Loading needs both a non-null item and a non-null image list; without a 0xc pass it is
        // forced false.
        if ((dirtyFlags & 0xcL) != 0) {
            if (!viewModelItemBoolean) {
                viewModelLoadImage = false;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModelLoadImage) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        else {
            viewModelLoadImage = false;
        }

        boolean viewModelItemImagesNotIsEmpty;
        if ((dirtyFlags & 0x20L) != 0) {
            // read !viewModel.item.images.isEmpty()
            viewModelItemImagesNotIsEmpty = !(viewModelItemImages != null ? viewModelItemImages.isEmpty() : false);
        }
        else {
            viewModelItemImagesNotIsEmpty = false;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (!viewModelLoadImage) {
                viewModelItemImagesNotIsEmpty = false;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModelItemImagesNotIsEmpty) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        else {
            viewModelItemImagesNotIsEmpty = false;
        }

        // Example: a list holding one image with a URL sets 0x80, 0x20 and 0x200, keeps this flag
        // true and shows the frame; a null item, list or first URL, or an empty list, leaves
        // showContainer false.
        if ((dirtyFlags & 0x200L) == 0 || viewModelItemImg1Get0Url == null) {
            viewModelItemImg1Get0UrlNotNull = false;
        }
        if ((dirtyFlags & 0xcL) != 0 && viewModelItemImagesNotIsEmpty) {
            showContainer = viewModelItemImg1Get0UrlNotNull;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, viewModelPlaceholder);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.container.setVisibility(BindingConversions.toVisibility(showContainer));
            // Called even with a null URL; every optional argument is passed as null.
            ImageBindingAdapter.loadImage(this.imageView, viewModelItemImg1Get0Url, (Drawable) null, (Drawable) null, (ScaleType) null, (com.squareup.picasso.Transformation) null, (com.squareup.picasso.Callback) null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.imageView, this.onClickListener);
        }
    }

    @Override
    public final void onItemClick(int _internalCallbackNumData, View callbackArg_0) {
        // Fields are read at click time, so later assignments take effect; a null handler drops
        // the click, but a null item is still passed on.
        PCFNavigationItemListener clickHandler = this.clickHandler;
        PCFNavigationItem item = this.item;
        if (clickHandler != null) {
            clickHandler.onItemClick(item);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was created with zero local fields, so no observable ever reports here.
        return false;
    }

}
