/*
 * Binds the product page's inflated layout to its values. The constructor maps 48 view and include
 * slots, registers eleven included bindings and schedules a full bind. Setters that feed
 * executeBindings store the value, set one bit in mDirtyFlags under a lock and request a rebind.
 * Three observed slots (the view model's price and discounted price, and the message model) set
 * their bits through onFieldChange instead. executeBindings takes and clears the bits, runs only
 * the blocks whose masks they meet, pushes values into views and include bindings, and then
 * executes those includes. invalidateAll and hasPendingBindings also reach the included bindings,
 * not just this one.
 */
package com.torvolio.android.product.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindings;
import com.torvolio.android.product.ProductViewModel;

/**
 * Binding for controller_product, the product page. The product's price reaches the price
 * include, the quantity the quantity include, and the add-to-bag and buy-now clicks the two-button
 * include; the pickup, wish-list and outfit values reach their own includes.
 */
public class ControllerProductBinding extends ControllerProductBindingBase {

    /**
     * Sized 48 to match the 48-slot array mapBindings fills. Each setIncludes call names the
     * layouts included inside one parent slot and the slots their bindings take.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view here is looked up by id; every bound view is found through its binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        // In the order the layout includes them: the toolbar and the add-to-bag bar under the root, the page's
        // other parts in the scroll view's column.
        sIncludes.setIncludes(0,
                new String[] {"include_toolbar_binding_with_product_share", "include_two_button_with_loading"},
                new int[] {9, 15},
                new int[] {com.torvolio.android.product.R.layout.include_toolbar_binding_with_product_share,
                        com.torvolio.android.product.R.layout.include_two_button_with_loading});
        // Names, slots and layouts pair by position. For example, include_product_price takes slot
        // 41 and include_product_quantity_add takes slot 42, which the constructor casts to
        // priceSummary and quantityControls. The other seven slots are passed to the base
        // constructor.
        sIncludes.setIncludes(26,
                new String[] {"include_wishlist_button_layout", "include_product_launch_product",
                        "include_product_price", "include_product_quantity_add",
                        "include_product_bropis", "include_member_access_connect_to_buy",
                        "include_prop_free_returns",
                        "include_prop_free_shipping", "include_stylitics_pdp"},
                new int[] {18, 25, 41, 42, 14, 7, 12, 13, 36},
                new int[] {com.torvolio.android.product.R.layout.include_wishlist_button_layout,
                        com.torvolio.android.product.R.layout.include_product_launch_product,
                        com.torvolio.android.product.R.layout.include_product_price,
                        com.torvolio.android.product.R.layout.include_product_quantity_add,
                        com.torvolio.android.product.R.layout.include_product_bropis,
                        com.torvolio.android.product.R.layout.include_member_access_connect_to_buy,
                        com.torvolio.android.product.R.layout.include_prop_free_returns,
                        com.torvolio.android.product.R.layout.include_prop_free_shipping,
                        com.torvolio.android.product.R.layout.include_stylitics_pdp});
    }

    /**
     * Holds one bit per bindable input and is guarded by synchronized(this). For example, 0x1 is
     * the title, 0x2 the view model, 0x4 the quantity, 0x10 the rating, 0x20000 and 0x40000 the
     * observed price and discounted price, 0x4000000 the message model, and 0x80000 a full rebind.
     * It starts at -1 (all bits), but the constructor's invalidateAll replaces that.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Held here rather than in the base class. Both are in includedBindings, so they are
     * invalidated, checked for pending work and executed together with the page.
     */
    private final PriceSummaryBinding priceSummary;
    private final QuantityControlsBinding quantityControls;
    // The image pager's list and the colour, size and width lists, bound to the four click models, and the
    // similar products' list, bound to the first recycler model.
    private final androidx.recyclerview.widget.RecyclerView mboundView43;
    private final androidx.recyclerview.widget.RecyclerView mboundView44;
    private final androidx.recyclerview.widget.RecyclerView mboundView45;
    private final androidx.recyclerview.widget.RecyclerView mboundView46;
    private final androidx.recyclerview.widget.RecyclerView mboundView47;
    // variables
    private boolean mShowDetails;
    private boolean mShowLabel;
    private android.view.View.OnClickListener mClickListener;
    private boolean mSelected;
    private boolean mShowHeader;
    private boolean mShowDivider;
    private android.view.View.OnClickListener mOnCartClick;
    private boolean mInStock;
    private boolean mOnSale;
    private android.view.View.OnClickListener mOnAddClick;
    private android.view.View.OnClickListener mOnRemoveClick;
    private boolean mShowPickup;
    private boolean mShowImage;
    private boolean mShowStoreSelector;
    private boolean mShowRoute;
    private boolean mShowTag;
    private boolean mShowCounter;
    private boolean mShowOptions;
    private boolean mShowFooter;
    private boolean mShowInfo;

    public ControllerProductBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 48-slot array: plain views by their
        // binding tags, and included layouts as their own bindings as sIncludes lays out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }

    private ControllerProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding watches: 0 the price, 1 the
        // discounted price and 2 the message model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (ProductWishlistBinding) bindings[7]
                , (android.view.View) bindings[8]
                , (com.torvolio.android.databinding.layout.AppBarToolbarBinding) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (com.selviren.mobile.sdk.api.osm.KlarnaOSMView) bindings[11]
                , (com.torvolio.android.base.databinding.SpannableIconBinding) bindings[12]
                , (com.torvolio.android.base.databinding.ToggleBinding) bindings[13]
                , (IncludeProductBropisBindingBase) bindings[14]
                , (com.torvolio.android.databinding.layout.ButtonPairBinding) bindings[15]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[17]
                , (FavoriteButtonBindingBase) bindings[18]
                , (android.widget.ImageView) bindings[19]
                , (androidx.viewpager.widget.ViewPager) bindings[20]
                , (ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator) bindings[21]
                , (android.widget.FrameLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (ProductCardBinding) bindings[25]
                , (androidx.core.widget.NestedScrollView) bindings[26]
                , (androidx.appcompat.widget.AppCompatRatingBar) bindings[27]
                , (com.torvolio.android.base.utils.views.TextViewWithSpansClickable) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (com.torvolio.android.base.utils.views.WrapContentHeightViewPager) bindings[31]
                , (com.google.android.material.tabs.TabLayout) bindings[32]
                , (android.widget.TextView) bindings[33]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.TextView) bindings[35]
                , (ItemListBindingBase) bindings[36]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[40]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceSummary = (PriceSummaryBinding) bindings[41];
        this.quantityControls = (QuantityControlsBinding) bindings[42];
        this.mboundView43 = (androidx.recyclerview.widget.RecyclerView) bindings[43];
        this.mboundView44 = (androidx.recyclerview.widget.RecyclerView) bindings[44];
        this.mboundView45 = (androidx.recyclerview.widget.RecyclerView) bindings[45];
        this.mboundView46 = (androidx.recyclerview.widget.RecyclerView) bindings[46];
        this.mboundView47 = (androidx.recyclerview.widget.RecyclerView) bindings[47];
        // Slots 1 to 47 hold either views or included bindings. Only views carry a binding tag to
        // clear, so the instanceof test skips the eleven slots that hold included bindings.
        for (int i = 1; i <= 47; i++) {
            if (bindings[i] instanceof View) {
                ((View) bindings[i]).setTag(null);
            }
        }
        // Marks each include as contained by this binding, so a rebind it requests is scheduled
        // through this one.
        for (ViewDataBinding included : includedBindings()) {
            setContainedBinding(included);
        }
        setRootTag(root);
        // Schedules the first full bind; without it nothing is drawn until some setter marks a
        // bit.
        invalidateAll();
    }

    /**
     * Builds a new array on each call. Its fixed order sets the order in which includes are
     * invalidated, checked for pending work and executed.
     */
    private ViewDataBinding[] includedBindings() {
        return new ViewDataBinding[] {wishlistBinding, priceBinding, spannableIcon, footerBinding, isShowingStock,
                infoBinding, galleryBinding, optionsBinding, shippingBinding, priceSummary, quantityControls};
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than OR-ing them in. Every block in executeBindings tests
            // 0x80000, so this one bit reruns them all and earlier bits add nothing.
            mDirtyFlags = 0x80000L;
        }
        // Includes keep their own dirty flags, so each must be invalidated itself for a full
        // rebind to reach its views.
        for (ViewDataBinding included : includedBindings()) {
            included.invalidateAll();
        }
        // Posts one bind pass; setters called before it runs merge their bits into the same pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A pending bit here, or pending work in any include, means a bind pass is still owed.
            // The includes are checked only when this binding has no bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        for (ViewDataBinding included : includedBindings()) {
            if (included.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setShowPrice(boolean showPrice) {
        this.mShowPrice = showPrice;
    }

    @Override
    public void setShowSale(boolean showSale) {
        this.mShowSale = showSale;
    }

    @Override
    public void setShowStock(boolean showStock) {
        this.mShowStock = showStock;
    }

    @Override
    public void setShowBrand(boolean showBrand) {
        this.mShowBrand = showBrand;
    }

    @Override
    public void setShowColor(boolean showColor) {
        this.mShowColor = showColor;
    }

    @Override
    public void setShowDetails(boolean showDetails) {
        this.mShowDetails = showDetails;
    }

    @Override
    public void setShowWarranty(boolean showWarranty) {
        this.mShowWarranty = showWarranty;
    }

    @Override
    public void setShowRating(boolean showRating) {
        this.mShowRating = showRating;
    }

    @Override
    public void setShowDescription(boolean showDescription) {
        this.mShowDescription = showDescription;
    }

    @Override
    public void setShowBadge(boolean showBadge) {
        this.mShowBadge = showBadge;
    }

    @Override
    public void setShowBanner(boolean showBanner) {
        this.mShowBanner = showBanner;
    }

    @Override
    public void setShowLabel(boolean showLabel) {
        this.mShowLabel = showLabel;
    }

    @Override
    public void setShowAction(boolean showAction) {
        this.mShowAction = showAction;
    }

    @Override
    public void setRatingValue(float ratingValue) {
        // This is the pattern for setters that change the views: store the value, OR in its bit
        // under the lock, then request a rebind. Setting several before the next frame coalesces
        // them into one executeBindings pass, which runs only the blocks whose bits are set. Here
        // bit 0x10 drives ratingBar.setRating.
        this.mRatingValue = ratingValue;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public void setProductModel(com.torvolio.android.databinding.model.CloseNavigationViewModel productModel) {
        // Bit 0x200000 passes the model to priceBinding.
        this.mProductModel = productModel;
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        super.requestRebind();
    }

    @Override
    public void setPrimaryClickModel(com.torvolio.android.databinding.model.RecyclerViewModel primaryClickModel) {
        // Bit 0x400000 applies this model to the first recycler list, mboundView43.
        this.mPrimaryClickModel = primaryClickModel;
        synchronized (this) {
            mDirtyFlags |= 0x400000L;
        }
        super.requestRebind();
    }

    @Override
    public void setImageModel(com.torvolio.android.databinding.model.MessageViewModel imageModel) {
        // Slot 2: the page's messages (a failed load) show as they are set.
        updateRegistration(2, imageModel);
        // The setter and a property change inside the model both set 0x4000000, so bindMessage
        // runs for a new model and for a changed one.
        this.mImageModel = imageModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000000L;
        }
        super.requestRebind();
    }

    @Override
    public void setOptionModel(com.torvolio.android.databinding.model.StoreViewModel optionModel) {
        // Bit 0x100000 hands the model to isShowingStock through setProduct.
        this.mOptionModel = optionModel;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        super.requestRebind();
    }

    @Override
    public void setProductViewModel(com.torvolio.android.product.ProductViewModel productViewModel) {
        // Bit 0x2 reruns the price block, which moves the observers to the new model's fields, and
        // also reruns optionsBinding.setProduct.
        this.mProductViewModel = productViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setTitleText(java.lang.String titleText) {
        // Bit 0x1 sets titleView's text; a null title shows as empty text.
        this.mTitleText = titleText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.mSelected = isSelected;
    }

    @Override
    public void setOnShareClick(android.view.View.OnClickListener onShareClick) {
        this.mOnShareClick = onShareClick;
    }

    @Override
    public void setSecondaryClickModel(com.torvolio.android.databinding.model.RecyclerViewModel secondaryClickModel) {
        // Bit 0x800000 applies this model to mboundView44.
        this.mSecondaryClickModel = secondaryClickModel;
        synchronized (this) {
            mDirtyFlags |= 0x800000L;
        }
        super.requestRebind();
    }

    @Override
    public void setSelectedFlag(java.lang.Boolean selectedFlag) {
        this.mSelectedFlag = selectedFlag;
    }

    @Override
    public void setSubtitleText(java.lang.String subtitleText) {
        this.mSubtitleText = subtitleText;
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        // Bit 0x80 reaches the two-button include inverted: true here makes its flag false, so the
        // buttons stay enabled.
        this.mEnabled = isEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    @Override
    public void setQuantity(int quantity) {
        // Bit 0x4 forwards the quantity to quantityControls exactly as given.
        this.mQuantity = quantity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setOnSizeClick(android.view.View.OnClickListener onSizeClick) {
        this.mOnSizeClick = onSizeClick;
    }

    @Override
    public void setTertiaryClickModel(com.torvolio.android.databinding.model.RecyclerViewModel tertiaryClickModel) {
        // Bit 0x1000000 applies this model to mboundView45.
        this.mTertiaryClickModel = tertiaryClickModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000000L;
        }
        super.requestRebind();
    }

    @Override
    public void setPriceText(java.lang.String priceText) {
        this.mPriceText = priceText;
    }

    @Override
    public void setVisible(boolean isVisible) {
        // Bit 0x100 forwards this flag to the two-button include's loading state.
        this.mVisible = isVisible;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        super.requestRebind();
    }

    @Override
    public void setMaxQuantity(int maxQuantity) {
        // Bit 0x8 forwards the maximum to quantityControls, separately from the quantity's bit.
        this.mMaxQuantity = maxQuantity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setOnColorClick(android.view.View.OnClickListener onColorClick) {
        // Bit 0x8000 wires this listener to isShowingStock's colour-click listener.
        this.mOnColorClick = onColorClick;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        super.requestRebind();
    }

    @Override
    public void setQuaternaryClickModel(com.torvolio.android.databinding.model.RecyclerViewModel quaternaryClickModel) {
        // Bit 0x2000000 applies this model to mboundView46.
        this.mQuaternaryClickModel = quaternaryClickModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000000L;
        }
        super.requestRebind();
    }

    @Override
    public void setBrandText(java.lang.String brandText) {
        this.mBrandText = brandText;
    }

    @Override
    public void setShowHeader(boolean showHeader) {
        this.mShowHeader = showHeader;
    }

    @Override
    public void setRatingCount(int ratingCount) {
        this.mRatingCount = ratingCount;
    }

    @Override
    public void setOnReviewClick(android.view.View.OnClickListener onReviewClick) {
        // Bit 0x8000000 sets this listener on the rating bar.
        this.mOnReviewClick = onReviewClick;
        synchronized (this) {
            mDirtyFlags |= 0x8000000L;
        }
        super.requestRebind();
    }

    @Override
    public void setRecyclerModelOne(com.torvolio.android.databinding.model.RecyclerViewModel recyclerModelOne) {
        // Bit 0x10000000 applies this model to mboundView47.
        this.mRecyclerModelOne = recyclerModelOne;
        synchronized (this) {
            mDirtyFlags |= 0x10000000L;
        }
        super.requestRebind();
    }

    @Override
    public void setColorText(java.lang.String colorText) {
        this.mColorText = colorText;
    }

    @Override
    public void setCompact(boolean isCompact) {
        this.mIsCompact = isCompact;
    }

    @Override
    public void setOnInfoClick(android.view.View.OnClickListener onInfoClick) {
        // Applied to infoLayout at once, with no dirty bit. It takes effect without waiting for a
        // bind pass, and a full rebind does not reapply it.
        this.mOnInfoClick = onInfoClick;
        this.infoLayout.setOnClickListener(onInfoClick);
    }

    @Override
    public void setRecyclerModelTwo(com.torvolio.android.databinding.model.RecyclerViewModel recyclerModelTwo) {
        // Bit 0x4000 passes the model to shippingBinding.setITEMS.
        this.mRecyclerModelTwo = recyclerModelTwo;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        super.requestRebind();
    }

    @Override
    public void setCaption(java.lang.String caption) {
        this.mCaption = caption;
    }

    @Override
    public void setShowDivider(boolean showDivider) {
        this.mShowDivider = showDivider;
    }

    @Override
    public void setOnCartClick(android.view.View.OnClickListener onCartClick) {
        // Bit 0x200 wires this listener to isShowingStock's cart click.
        this.mOnCartClick = onCartClick;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        super.requestRebind();
    }

    @Override
    public void setRecyclerModelThree(com.torvolio.android.databinding.model.RecyclerViewModel recyclerModelThree) {
        this.mRecyclerModelThree = recyclerModelThree;
    }

    @Override
    public void setInStock(boolean isInStock) {
        // Bit 0x10000 forwards the stock flag to isShowingStock.
        this.mInStock = isInStock;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        super.requestRebind();
    }

    @Override
    public void setOnBuyClick(android.view.View.OnClickListener onBuyClick) {
        // Bit 0x40 sets the two-button include's primary click, which is buy-now.
        this.mOnBuyClick = onBuyClick;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Override
    public void setFavorite(boolean isFavorite) {
        // Bit 0x1000 sets the checked state on galleryBinding.
        this.mIsFavorite = isFavorite;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        super.requestRebind();
    }

    @Override
    public void setOnWishlistClick(android.view.View.OnClickListener onWishlistClick) {
        // Bit 0x800 sets galleryBinding's click listener.
        this.mOnWishlistClick = onWishlistClick;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        super.requestRebind();
    }

    @Override
    public void setOnSale(boolean isOnSale) {
        this.mOnSale = isOnSale;
    }

    @Override
    public void setOnAddClick(android.view.View.OnClickListener onAddClick) {
        // Bit 0x20 sets the two-button include's plain click, which is add-to-bag.
        this.mOnAddClick = onAddClick;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowReturn(boolean showReturn) {
        this.mShowReturn = showReturn;
    }

    @Override
    public void setOnRemoveClick(android.view.View.OnClickListener onRemoveClick) {
        this.mOnRemoveClick = onRemoveClick;
    }

    @Override
    public void setShowExchange(boolean showExchange) {
        this.mShowExchange = showExchange;
    }

    @Override
    public void setOnPrimaryClick(android.view.View.OnClickListener onPrimaryClick) {
        this.mOnPrimaryClick = onPrimaryClick;
    }

    @Override
    public void setShowGift(boolean showGift) {
        this.mShowGift = showGift;
    }

    @Override
    public void setOnSecondaryClick(android.view.View.OnClickListener onSecondaryClick) {
        this.mOnSecondaryClick = onSecondaryClick;
    }

    @Override
    public void setShowPickup(boolean showPickup) {
        // Bit 0x400 forwards the flag to isShowingStock.setShowPickup.
        this.mShowPickup = showPickup;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        super.requestRebind();
    }

    @Override
    public void setOnTertiaryClick(android.view.View.OnClickListener onTertiaryClick) {
        this.mOnTertiaryClick = onTertiaryClick;
    }

    @Override
    public void setShowImage(boolean showImage) {
        this.mShowImage = showImage;
    }

    @Override
    public void setOnQuaternaryClick(android.view.View.OnClickListener onQuaternaryClick) {
        this.mOnQuaternaryClick = onQuaternaryClick;
    }

    @Override
    public void setShowPromo(boolean showPromo) {
        this.mShowPromo = showPromo;
    }

    @Override
    public void setOnQuinaryClick(android.view.View.OnClickListener onQuinaryClick) {
        this.mOnQuinaryClick = onQuinaryClick;
    }

    @Override
    public void setShowDelivery(boolean showDelivery) {
        this.mShowDelivery = showDelivery;
    }

    @Override
    public void setShowStoreSelector(boolean showStoreSelector) {
        this.mShowStoreSelector = showStoreSelector;
    }

    @Override
    public void setShowRoute(boolean showRoute) {
        this.mShowRoute = showRoute;
    }

    @Override
    public void setShowTag(boolean showTag) {
        this.mShowTag = showTag;
    }

    @Override
    public void setShowCounter(boolean showCounter) {
        this.mShowCounter = showCounter;
    }

    @Override
    public void setShowOptions(boolean showOptions) {
        this.mShowOptions = showOptions;
    }

    @Override
    public void setShowFooter(boolean showFooter) {
        this.mShowFooter = showFooter;
    }

    @Override
    public void setShowSizeGuide(boolean showSizeGuide) {
        this.mShowSizeGuide = showSizeGuide;
    }

    @Override
    public void setShowGallery(boolean showGallery) {
        this.mShowGallery = showGallery;
    }

    @Override
    public void setShowInfo(boolean showInfo) {
        this.mShowInfo = showInfo;
    }

    @Override
    public void setShowWishlist(boolean showWishlist) {
        // Bit 0x2000 turns this flag into the visibility of galleryBinding's root.
        this.mShowWishlist = showWishlist;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed slot reports a change. fieldId is not checked, so any property
        // change on that observable marks its bit. Returning true asks for a rebind; an unknown
        // slot returns false and nothing is scheduled.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    // Slot 0 is the view model's price; its bit lies inside the price block's mask
                    // 0xe0002.
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            case 1:
                synchronized (this) {
                    // Slot 1 is the view model's discounted price, also inside mask 0xe0002.
                    mDirtyFlags |= 0x40000L;
                }
                return true;
            case 2:
                synchronized (this) {
                    // Slot 2 is the message model, and it shares its bit with setImageModel.
                    mDirtyFlags |= 0x4000000L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock, so a setter called while this pass runs sets a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the price block and the options include use the same model even if the
        // setter runs meanwhile.
        ProductViewModel productViewModel = mProductViewModel;
        double price = 0.0;
        double discountedPrice = 0.0;

        // 0xe0002 covers the view model (0x2), either observed field (0x20000, 0x40000) and the
        // full rebind (0x80000).
        if ((dirtyFlags & 0xe0002L) != 0) {
            ObservableDouble productViewModelPrice = productViewModel != null ? productViewModel.price : null;
            ObservableDouble productViewModelDiscountedPrice = productViewModel != null ? productViewModel.discountedPrice : null;
            // Re-registering on each pass moves the slot 0 and slot 1 observers to the current
            // model's fields, and drops them when the model is null.
            updateRegistration(0, productViewModelPrice);
            updateRegistration(1, productViewModelDiscountedPrice);
            // A null model or a null field yields 0.0, which the sale test below treats as no
            // sale.
            price = productViewModelPrice != null ? productViewModelPrice.get() : 0.0;
            discountedPrice = productViewModelDiscountedPrice != null ? productViewModelDiscountedPrice.get() : 0.0;
            // A discounted price below the regular one is a sale.
            priceSummary.setPrice(price);
            priceSummary.setSalePrice(discountedPrice);
            // For example, price 50.0 with discounted 40.0 gives a sale. Discounted 0.0 means no
            // discount, and discounted 60.0 is not below the price, so both give none.
            priceSummary.setOnSale(discountedPrice > 0 && discountedPrice < price);
        }
        // Only a new view model or a full rebind reaches the options include; changes to the
        // observed prices alone do not.
        if ((dirtyFlags & 0x80002L) != 0) {
            optionsBinding.setProduct(productViewModel);
        }
        // Runs for a new message model, a change inside it, or a full rebind.
        if ((dirtyFlags & 0x4080000L) != 0) {
            ViewBindings.bindMessage(getRoot(), mImageModel);
        }
        if ((dirtyFlags & 0x280000L) != 0) {
            priceBinding.setItemModel(mProductModel);
        }
        if ((dirtyFlags & 0x80001L) != 0) {
            this.titleView.setText(mTitleText);
        }
        if ((dirtyFlags & 0x80004L) != 0) {
            quantityControls.setQuantity(mQuantity);
        }
        if ((dirtyFlags & 0x80008L) != 0) {
            quantityControls.setMaxQuantity(mMaxQuantity);
        }
        if ((dirtyFlags & 0x80010L) != 0) {
            this.ratingBar.setRating(mRatingValue);
        }
        // Only the full-rebind bit sets off this block, so the button text is set on full rebinds
        // alone.
        if ((dirtyFlags & 0x80000L) != 0) {
            infoBinding.setText(getRoot().getResources().getString(com.torvolio.android.product.R.string.cart_button));
        }
        if ((dirtyFlags & 0x8080000L) != 0) {
            // The rating opens the product's reviews.
            this.ratingBar.setOnClickListener(mOnReviewClick);
        }
        // In the two-button include, the plain click is add-to-bag; the primary click below is
        // buy-now.
        if ((dirtyFlags & 0x80020L) != 0) {
            infoBinding.setOnClickListener(mOnAddClick);
        }
        if ((dirtyFlags & 0x80040L) != 0) {
            infoBinding.setPrimaryClickListener(mOnBuyClick);
        }
        if ((dirtyFlags & 0x80080L) != 0) {
            // The pair's flag disables its two buttons.
            infoBinding.setEnabledFlag(!mEnabled);
        }
        if ((dirtyFlags & 0x80100L) != 0) {
            infoBinding.setLoading(mVisible);
        }
        if ((dirtyFlags & 0x80200L) != 0) {
            isShowingStock.setOnCartClickListener(mOnCartClick);
        }
        if ((dirtyFlags & 0x88000L) != 0) {
            // The include's reserve-in-store row.
            isShowingStock.setOnColorClickListener(mOnColorClick);
        }
        if ((dirtyFlags & 0x80400L) != 0) {
            isShowingStock.setShowPickup(mShowPickup);
        }
        if ((dirtyFlags & 0x90000L) != 0) {
            isShowingStock.setInStock(mInStock);
        }
        if ((dirtyFlags & 0x180000L) != 0) {
            isShowingStock.setProduct(mOptionModel);
        }
        if ((dirtyFlags & 0x80800L) != 0) {
            galleryBinding.setClickListener(mOnWishlistClick);
        }
        if ((dirtyFlags & 0x81000L) != 0) {
            galleryBinding.setChecked(mIsFavorite);
        }
        // toVisibility turns the flag into the wish-list include's visibility.
        if ((dirtyFlags & 0x82000L) != 0) {
            galleryBinding.getRoot().setVisibility(ViewBindingAdapter.toVisibility(mShowWishlist));
        }
        if ((dirtyFlags & 0x84000L) != 0) {
            shippingBinding.setITEMS(mRecyclerModelTwo);
        }
        // Each list gets its model only when that model's own bit or the full-rebind bit is set.
        if ((dirtyFlags & 0x480000L) != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(mboundView43, mPrimaryClickModel);
        }
        if ((dirtyFlags & 0x880000L) != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(mboundView44, mSecondaryClickModel);
        }
        if ((dirtyFlags & 0x1080000L) != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(mboundView45, mTertiaryClickModel);
        }
        if ((dirtyFlags & 0x2080000L) != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(mboundView46, mQuaternaryClickModel);
        }
        if ((dirtyFlags & 0x10080000L) != 0) {
            RecyclerViewBindingAdapter.applyRecyclerViewConfig(mboundView47, mRecyclerModelOne);
        }
        // Flushes each include after its variables were set above, so it shows this pass's values
        // now rather than on a later frame.
        for (ViewDataBinding included : includedBindings()) {
            executeBindingsOn(included);
        }
    }
}
