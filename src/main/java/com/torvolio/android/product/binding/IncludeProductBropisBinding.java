/*
 * Binds a store block of three rows: two rows that each pair a checkbox, title and icon with an
 * included store selector, plus a delivery row with checkbox, title, icon and price. Most setters
 * store their value in a base field, set a dirty bit under the lock and request a rebind;
 * executeBindings later takes and clears the bits, copies the fields into locals and updates only
 * the views whose mask matches. The product model is observed as local field 0, so a whole-model
 * change marks it dirty without a setter call. Both child selectors are invalidated, checked and
 * executed together with this binding.
 */
package com.torvolio.android.product.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.base.utils.views.TextViewWithSpansClickable;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.StoreViewModel;
import com.torvolio.android.product.ProductBr;

/**
 * Binds a product to two included store selectors plus delivery controls. Dirty bits: product 1,
 * onColorClick 2, onAddClick 8, onWishlistClick 16, showDelivery 32, showImage 64, showSaleBadge
 * 128, showRoute 512, showShipping 16384, showCounter 32768, onSizeClick 65536, inStock 131072,
 * showWarning 262144, showSale 1048576, showPickup 2097152, onShareClick 4194304, showTag 8388608,
 * onCartClick 16777216, showBanner 67108864, and 536870912 for a full rebind.
 */
public class IncludeProductBropisBinding extends IncludeProductBropisBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Null means no view is found by id alone; mapBindings fills every slot from the layout's
     * binding tags and the include table above.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 16 binding slots. Slots 14 and 15 hold the included selectors, nested in the
        // views at slot 5 (bopisLayout) and slot 10 (ropisLayout).
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(5, new String[]{"include_product_bopis_store_selector"}, new int[]{14}, new int[]{com.torvolio.android.product.R.layout.include_product_bopis_store_selector});
        sIncludes.setIncludes(10, new String[]{"include_product_ropis_store_selector"}, new int[]{15}, new int[]{com.torvolio.android.product.R.layout.include_product_ropis_store_selector});
        sViewsWithIds = null;
    }
    /**
     * frameLayout comes from slot 0; its visibility is driven by outOfStock in executeBindings.
     */
    private final FrameLayout frameLayout;
    /**
     * bopisCheckbox is checked from showShipping, shown only when showRoute is false, and shares
     * onShareClick with bopisTitle.
     */
    private final AppCompatCheckBox bopisCheckbox;
    private final LinearLayout ropisLayout;
    /**
     * Child binding from slot 15; its values are pushed by executeBindings here and applied when
     * this binding runs it at the end of the pass.
     */
    private final ProductItemBinding ropisStoreSelector;
    private final AppCompatCheckBox ropisCheckbox;
    private final AppCompatTextView ropisTitle;
    private final AppCompatImageView ropisIcon;
    private final AppCompatTextView bopisTitle;
    private final AppCompatImageView bopisIcon;
    private final LinearLayout bopisLayout;
    /**
     * Child binding from slot 14; it gets the same product as the ropis selector but different
     * flags: selected, enabled and visible come from showSale, showWarning and showSaleBadge.
     */
    private final ProductOptionsBinding bopisStoreSelector;
    private final AppCompatCheckBox deliveryCheckbox;
    private final AppCompatTextView deliveryTitle;
    private final AppCompatImageView deliveryIcon;
    private final AppCompatTextView deliveryPrice;
    // One bit per bound variable; 536870912 marks a full rebind.
    private long mDirtyFlags;

    public IncludeProductBropisBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 16-entry array, views by their binding tags and
        // the two includes at 14 and 15; the private constructor then casts each entry to its
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private IncludeProductBropisBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call must come first, so descriptionView is cast straight from slot 3 and
        // handed to the base.
        super(bindingComponent, root, 1, (TextViewWithSpansClickable) bindings[3]);
        // -1 sets every bit for the moment; invalidateAll at the end replaces it with the
        // full-rebind bit alone.
        this.mDirtyFlags = -1L;
        // executeBindings calls mBindingComponent.getClickBinder(), so this check makes a missing
        // binding component fail at construction rather than during the first pass.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        // Clearing each tag removes the binding tag that mapBindings used to find the view.
        this.descriptionView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.bopisCheckbox = (AppCompatCheckBox) bindings[1];
        this.bopisCheckbox.setTag(null);
        this.ropisLayout = (LinearLayout) bindings[10];
        this.ropisLayout.setTag(null);
        this.ropisStoreSelector = (ProductItemBinding) bindings[15];
        // Makes this binding the child's container, so the child's rebind requests go through this
        // binding.
        this.setContainedBinding(this.ropisStoreSelector);
        this.ropisCheckbox = (AppCompatCheckBox) bindings[11];
        this.ropisCheckbox.setTag(null);
        this.ropisTitle = (AppCompatTextView) bindings[12];
        this.ropisTitle.setTag(null);
        this.ropisIcon = (AppCompatImageView) bindings[13];
        this.ropisIcon.setTag(null);
        this.bopisTitle = (AppCompatTextView) bindings[2];
        this.bopisTitle.setTag(null);
        this.bopisIcon = (AppCompatImageView) bindings[4];
        this.bopisIcon.setTag(null);
        this.bopisLayout = (LinearLayout) bindings[5];
        this.bopisLayout.setTag(null);
        this.bopisStoreSelector = (ProductOptionsBinding) bindings[14];
        this.setContainedBinding(this.bopisStoreSelector);
        this.deliveryCheckbox = (AppCompatCheckBox) bindings[6];
        this.deliveryCheckbox.setTag(null);
        this.deliveryTitle = (AppCompatTextView) bindings[7];
        this.deliveryTitle.setTag(null);
        this.deliveryIcon = (AppCompatImageView) bindings[8];
        this.deliveryIcon.setTag(null);
        this.deliveryPrice = (AppCompatTextView) bindings[9];
        this.deliveryPrice.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        this.setRootTag(root);
        // This must stay after both selector fields are assigned, because invalidateAll also
        // invalidates the selectors.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so earlier pending bits are replaced; because every view-update
        // mask in executeBindings includes 536870912, the next pass updates every view.
        synchronized (this) {
            this.mDirtyFlags = 536870912L;
        }

        // The children are invalidated too, so a full rebind here re-applies every child view.
        this.bopisStoreSelector.invalidateAll();
        this.ropisStoreSelector.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under this binding's lock; the children are queried after it is
        // released.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Bindings are pending if this binding or either selector still has dirty bits.
        return this.bopisStoreSelector.hasPendingBindings() ? true : (this.ropisStoreSelector.hasPendingBindings() ? true : false);
    }

    @Override
    public void setOnColorClickListener(View.OnClickListener OnColorClick) {
        // Every dirty-marking setter uses this order: field first, then the bit under the lock. A
        // pass that clears the bit takes the same lock and reads the field after, so it sees the
        // new value.
        super.onColorClick = OnColorClick;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // Tells property-change observers of this binding; the view update itself waits for the
        // requested pass.
        this.notifyPropertyChanged(ProductBr.onColorClickListener);
        super.requestRebind();
    }

    @Override
    public void setShowRating(boolean ShowRating) {
        // Stores the value only: no dirty bit, no notification and no rebind request follow, so
        // the current views stay as they are.
        super.showRating = ShowRating;
    }

    @Override
    public void setOnAddClickListener(View.OnClickListener OnAddClick) {
        super.onAddClick = OnAddClick;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(ProductBr.onAddClickListener);
        super.requestRebind();
    }

    @Override
    public void setOnWishlistClickListener(View.OnClickListener OnWishlistClick) {
        super.onWishlistClick = OnWishlistClick;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(ProductBr.onWishlistClickListener);
        super.requestRebind();
    }

    @Override
    public void setShowDelivery(boolean ShowDelivery) {
        super.showDelivery = ShowDelivery;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(ProductBr.showDelivery);
        super.requestRebind();
    }

    @Override
    public void setShowImage(boolean ShowImage) {
        super.showImage = ShowImage;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }

        // Notifies ProductBr.highlighted rather than an id named for showImage; the value reaches
        // the bopis selector's highlighted binding and the ropis selector's collapsed one.
        this.notifyPropertyChanged(ProductBr.highlighted);
        super.requestRebind();
    }

    @Override
    public void setShowSaleBadge(boolean ShowSaleBadge) {
        super.showSaleBadge = ShowSaleBadge;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }

        // Notifies ProductBr.visible, the property this flag drives on the bopis selector.
        this.notifyPropertyChanged(ProductBr.visible);
        super.requestRebind();
    }

    @Override
    public void setOnReviewClickListener(View.OnClickListener OnReviewClick) {
        // Like setShowRating, this only stores the listener; nothing in the pass below reads
        // onReviewClick.
        super.onReviewClick = OnReviewClick;
    }

    @Override
    public void setShowRoute(boolean ShowRoute) {
        super.showRoute = ShowRoute;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(ProductBr.showRoute);
        super.requestRebind();
    }

    @Override
    public void setShowPrice(boolean ShowPrice) {
        super.showPrice = ShowPrice;
    }

    @Override
    public void setProduct(StoreViewModel Model) {
        // Registers the new model as observable 0 and drops the previous registration; a null
        // model only removes the old listener.
        this.updateRegistration(0, Model);
        super.product = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies ProductBr.model, while bit 1 marks the product for the selectors.
        this.notifyPropertyChanged(ProductBr.model);
        super.requestRebind();
    }

    @Override
    public void setShowStoreSelector(boolean ShowStoreSelector) {
        super.showStoreSelector = ShowStoreSelector;
    }

    @Override
    public void setTitle(String Title) {
        super.title = Title;
    }

    @Override
    public void setShowDivider(boolean ShowDivider) {
        super.showDivider = ShowDivider;
    }

    @Override
    public void setShowShipping(boolean ShowShipping) {
        super.showShipping = ShowShipping;
        synchronized (this) {
            this.mDirtyFlags |= 16384L;
        }

        this.notifyPropertyChanged(ProductBr.showShipping);
        super.requestRebind();
    }

    @Override
    public void setShowCounter(boolean ShowCounter) {
        super.showCounter = ShowCounter;
        synchronized (this) {
            this.mDirtyFlags |= 32768L;
        }

        this.notifyPropertyChanged(ProductBr.showCounter);
        super.requestRebind();
    }

    @Override
    public void setOnSizeClickListener(View.OnClickListener OnSizeClick) {
        super.onSizeClick = OnSizeClick;
        synchronized (this) {
            this.mDirtyFlags |= 65536L;
        }

        this.notifyPropertyChanged(ProductBr.onSizeClickListener);
        super.requestRebind();
    }

    @Override
    public void setInStock(boolean InStock) {
        super.inStock = InStock;
        synchronized (this) {
            this.mDirtyFlags |= 131072L;
        }

        this.notifyPropertyChanged(ProductBr.inStock);
        super.requestRebind();
    }

    @Override
    public void setShowWarning(boolean ShowWarning) {
        super.showWarning = ShowWarning;
        synchronized (this) {
            this.mDirtyFlags |= 262144L;
        }

        // Notifies ProductBr.enabled, the property this flag drives on the bopis selector.
        this.notifyPropertyChanged(ProductBr.enabled);
        super.requestRebind();
    }

    @Override
    public void setShowLabel(boolean ShowLabel) {
        super.showLabel = ShowLabel;
    }

    @Override
    public void setShowSale(boolean ShowSale) {
        super.showSale = ShowSale;
        synchronized (this) {
            this.mDirtyFlags |= 1048576L;
        }

        // Notifies ProductBr.selected, the property this flag drives on the bopis selector.
        this.notifyPropertyChanged(ProductBr.selected);
        super.requestRebind();
    }

    @Override
    public void setShowPickup(boolean ShowPickup) {
        super.showPickup = ShowPickup;
        synchronized (this) {
            this.mDirtyFlags |= 2097152L;
        }

        this.notifyPropertyChanged(ProductBr.showPickup);
        super.requestRebind();
    }

    @Override
    public void setOnShareClickListener(View.OnClickListener OnShareClick) {
        super.onShareClick = OnShareClick;
        synchronized (this) {
            this.mDirtyFlags |= 4194304L;
        }

        this.notifyPropertyChanged(ProductBr.onShareClickListener);
        super.requestRebind();
    }

    @Override
    public void setShowTag(boolean ShowTag) {
        super.showTag = ShowTag;
        synchronized (this) {
            this.mDirtyFlags |= 8388608L;
        }

        this.notifyPropertyChanged(ProductBr.showTag);
        super.requestRebind();
    }

    @Override
    public void setOnCartClickListener(View.OnClickListener OnCartClick) {
        super.onCartClick = OnCartClick;
        synchronized (this) {
            this.mDirtyFlags |= 16777216L;
        }

        this.notifyPropertyChanged(ProductBr.onCartClickListener);
        super.requestRebind();
    }

    @Override
    public void setShowOptions(boolean ShowOptions) {
        super.showOptions = ShowOptions;
    }

    @Override
    public void setShowBanner(boolean ShowBanner) {
        super.showBanner = ShowBanner;
        synchronized (this) {
            this.mDirtyFlags |= 67108864L;
        }

        this.notifyPropertyChanged(ProductBr.showBanner);
        super.requestRebind();
    }

    @Override
    public void setHasLoaded(boolean HasLoaded) {
        super.hasLoaded = HasLoaded;
    }

    @Override
    public void setShowFlag(boolean ShowFlag) {
        super.showFlag = ShowFlag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only local field 0 exists, matching the count of 1 passed to the base; any other id
        // returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0:
                return this.onChangeModel((StoreViewModel) observable, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-model change (_all) marks bit 1, which pushes the model into both selectors
     * again. Any other property change returns false here.
     */
    private boolean onChangeModel(StoreViewModel Model, int fieldId) {
        if (fieldId == ProductBr._all) {
            synchronized (this) {
                // Returning true lets the base class schedule a rebind for this change.
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. Setters that run meanwhile set fresh bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Fields are copied once, so every block in this pass works from one set of values even if
        // a setter runs meanwhile.
        View.OnClickListener onColorClick = super.onColorClick;
        View.OnClickListener onAddClick = super.onAddClick;
        View.OnClickListener onWishlistClick = super.onWishlistClick;
        boolean showDelivery = super.showDelivery;
        boolean showImage = super.showImage;
        boolean showSaleBadge = super.showSaleBadge;
        boolean showRoute = super.showRoute;
        StoreViewModel product = super.product;
        boolean showShipping = super.showShipping;
        boolean showCounter = super.showCounter;
        View.OnClickListener onSizeClick = super.onSizeClick;
        boolean inStock = super.inStock;
        boolean showWarning = super.showWarning;
        boolean showSale = super.showSale;
        boolean showPickup = super.showPickup;
        View.OnClickListener onShareClick = super.onShareClick;
        // The local named showTitle holds showTag; it becomes the bopisTitle visibility below.
        boolean showTitle = super.showTag;
        View.OnClickListener onCartClick = super.onCartClick;
        boolean showBanner = super.showBanner;
        // Starts as VISIBLE; the route block below switches it to GONE whenever the icon ends up
        // hidden.
        int descriptionVisibility = View.VISIBLE;

        // 545260032 = full | showTag | showRoute. Bits 2^30 to 2^35 record which branch of
        // showRoute and showIcon was taken. They need the long, and they exist only in this local
        // copy.
        long routeFlags = dirtyFlags & 545260032L;
        // noRoute is the inverse of showRoute; it also drives bopisCheckbox visibility below.
        boolean noRoute;
        if (routeFlags != 0L) {
            noRoute = !showRoute;
            if (routeFlags != 0L) {
                if (noRoute) {
                    dirtyFlags = dirtyFlags | 2147483648L | 8589934592L;
                } else {
                    dirtyFlags = dirtyFlags | 1073741824L | 4294967296L;
                }
            }
        } else {
            noRoute = false;
        }

        // The frame is shown only when the product is not in stock.
        boolean outOfStock = (dirtyFlags & 536999936L) != 0L ? !inStock : false;
        boolean showIcon;
        // Bit 2^31 is added above on the noRoute branch, so this test passes when showRoute is
        // false and a route, tag or full-rebind bit is set; the icon then shows only if showTag is
        // false.
        if ((dirtyFlags & 10737418240L) != 0L && (dirtyFlags & 2147483648L) != 0L) {
            showIcon = !showTitle;
        } else {
            showIcon = false;
        }

        // Example outcomes. showRoute=false with showTag=true shows bopisTitle and hides bopisIcon
        // and descriptionView (GONE). showRoute=false with showTag=false shows bopisIcon and
        // descriptionView and hides bopisTitle. showRoute=true hides all three.
        long visibilityFlags = dirtyFlags & 545260032L;
        // With showRoute true, the icon and title are both forced off here, whatever showTag
        // holds.
        if (visibilityFlags != 0L) {
            if (!noRoute) {
                showIcon = false;
                showTitle = false;
            }

            if (visibilityFlags != 0L) {
                dirtyFlags |= showIcon ? 34359738368L : 17179869184L;
            }

            if (!showIcon) {
                descriptionVisibility = View.GONE;
            }
        } else {
            // These values go unused in this case, because the view block below uses the same mask
            // and is skipped.
            descriptionVisibility = View.VISIBLE;
            showIcon = false;
            showTitle = false;
        }

        if ((dirtyFlags & 545260032L) != 0L) {
            // The three views are set together, so a change to either showRoute or showTag
            // re-evaluates all three.
            this.descriptionView.setVisibility(descriptionVisibility);
            this.bopisTitle.setVisibility(ViewBindingAdapter.toVisibility(showTitle));
            this.bopisIcon.setVisibility(ViewBindingAdapter.toVisibility(showIcon));
        }

        if ((dirtyFlags & 536999936L) != 0L) {
            this.frameLayout.setVisibility(ViewBindingAdapter.toVisibility(outOfStock));
        }

        if ((dirtyFlags & 536887296L) != 0L) {
            // The library setChecked writes only when the state differs, so a rebind with an
            // unchanged value does not fire the checkbox's change listener.
            CompoundButtonBindingAdapter.setChecked(this.bopisCheckbox, showShipping);
        }

        // Each checkbox and its title share one listener, so a tap on either view triggers it.
        if ((dirtyFlags & 541065216L) != 0L) {
            this.mBindingComponent.getClickBinder().bindClick(this.bopisCheckbox, onShareClick);
            this.mBindingComponent.getClickBinder().bindClick(this.bopisTitle, onShareClick);
        }

        if ((dirtyFlags & 536871424L) != 0L) {
            // bopisCheckbox shows only when showRoute is false.
            this.bopisCheckbox.setVisibility(ViewBindingAdapter.toVisibility(noRoute));
        }

        // Both selector rows share the showCounter flag.
        if ((dirtyFlags & 536903680L) != 0L) {
            // Both rows follow one flag: showCounter false hides the ropis and bopis layouts
            // together.
            this.ropisLayout.setVisibility(ViewBindingAdapter.toVisibility(showCounter));
            this.bopisLayout.setVisibility(ViewBindingAdapter.toVisibility(showCounter));
        }

        // Both selectors receive the same model, and each then reacts to its own flags below.
        if ((dirtyFlags & 536870913L) != 0L) {
            // The ropis selector takes the model through setItem and the bopis selector through
            // setOptionModel; both get the same reference, null included.
            this.ropisStoreSelector.setItem(product);
            this.bopisStoreSelector.setOptionModel(product);
        }

        // ropis selector: visible and checkbox come from showDelivery, enabled from showBanner,
        // and selected from showPickup.
        if ((dirtyFlags & 536870944L) != 0L) {
            this.ropisStoreSelector.setVisible(showDelivery);
            CompoundButtonBindingAdapter.setChecked(this.ropisCheckbox, showDelivery);
        }

        if ((dirtyFlags & 603979776L) != 0L) {
            // showBanner reaches only the ropis selector's enabled state.
            this.ropisStoreSelector.setEnabled(showBanner);
        }

        if ((dirtyFlags & 538968064L) != 0L) {
            // showPickup is passed to setShowFrame on the ropis selector.
            this.ropisStoreSelector.setShowFrame(showPickup);
        }

        // showImage drives highlighted on both selectors.
        if ((dirtyFlags & 536870976L) != 0L) {
            // The ropis selector receives showImage through setCollapsed and the bopis selector
            // through setHighlighted.
            this.ropisStoreSelector.setCollapsed(showImage);
            this.bopisStoreSelector.setHighlighted(showImage);
        }

        if ((dirtyFlags & 536870914L) != 0L) {
            // The ropis checkbox and title share onColorClick, so tapping either runs it.
            this.mBindingComponent.getClickBinder().bindClick(this.ropisCheckbox, onColorClick);
            this.mBindingComponent.getClickBinder().bindClick(this.ropisTitle, onColorClick);
        }

        if ((dirtyFlags & 536870928L) != 0L) {
            // The ropis icon gets its own listener, onWishlistClick, apart from the checkbox and
            // title.
            this.mBindingComponent.getClickBinder().bindClick(this.ropisIcon, onWishlistClick);
        }

        if ((dirtyFlags & 536870920L) != 0L) {
            // The bopis icon uses onAddClick, apart from the onShareClick on its checkbox and
            // title.
            this.mBindingComponent.getClickBinder().bindClick(this.bopisIcon, onAddClick);
        }

        // bopis selector: selected comes from showSale, enabled from showWarning, and visible from
        // showSaleBadge. The delivery checkbox and price also follow showSaleBadge.
        if ((dirtyFlags & 537919488L) != 0L) {
            // The bopis selector's selected state follows showSale alone.
            this.bopisStoreSelector.setSelected(showSale);
        }

        if ((dirtyFlags & 537133056L) != 0L) {
            this.bopisStoreSelector.setEnabled(showWarning);
        }

        if ((dirtyFlags & 536871040L) != 0L) {
            this.bopisStoreSelector.setVisible(showSaleBadge);
            // The delivery checkbox state and price visibility follow the same showSaleBadge value
            // as the bopis selector's visibility.
            CompoundButtonBindingAdapter.setChecked(this.deliveryCheckbox, showSaleBadge);
            this.deliveryPrice.setVisibility(ViewBindingAdapter.toVisibility(showSaleBadge));
        }

        if ((dirtyFlags & 536936448L) != 0L) {
            // The delivery checkbox and title share onSizeClick, while the delivery icon takes
            // onCartClick below.
            this.mBindingComponent.getClickBinder().bindClick(this.deliveryCheckbox, onSizeClick);
            this.mBindingComponent.getClickBinder().bindClick(this.deliveryTitle, onSizeClick);
        }

        if ((dirtyFlags & 553648128L) != 0L) {
            // onCartClick reaches only the delivery icon.
            this.mBindingComponent.getClickBinder().bindClick(this.deliveryIcon, onCartClick);
        }

        // The children bind last, so the values pushed into them during this pass are applied in
        // the same pass.
        this.executeBindingsOn(this.bopisStoreSelector);
        this.executeBindingsOn(this.ropisStoreSelector);
    }
}
