/*
 * Declares the data-binding contract for a product detail screen: abstract setters for bound
 * values, protected backing fields those setters are meant to fill, a few getters that read the
 * fields, and public final references to the inflated views and included child bindings. A
 * concrete subclass passes its views to the constructor in a fixed order, then implements each
 * setter by writing a backing field and choosing which views the value reaches during its binding
 * pass. The getters never call a setter; they read the fields directly, so they report whatever
 * the subclass last wrote. The base class stores values and views but updates no view itself.
 */
package com.torvolio.android.product.binding;

/**
 * Abstract base for the product detail layout binding. Views arrive once through the constructor
 * and are kept in public final fields. Every bound value goes through an abstract setter, so the
 * implementing class decides which views each value reaches.
 */
public abstract class ControllerProductBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * The setShow flags are plain booleans. A flag that was never set reads as false in its
     * backing field.
     */
    public abstract void setShowPrice(boolean showPrice);
    /**
     * Each show flag is a separate abstract setter, and the base links none of them: setting
     * showSale does not imply showPrice or showBadge, and any such rule has to live in the
     * subclass.
     */
    public abstract void setShowSale(boolean showSale);
    public abstract void setShowStock(boolean showStock);
    public abstract void setShowBrand(boolean showBrand);
    public abstract void setShowColor(boolean showColor);
    public abstract void setShowDetails(boolean showDetails);
    public abstract void setShowWarranty(boolean showWarranty);
    public abstract void setShowRating(boolean showRating);
    public abstract void setShowDescription(boolean showDescription);
    public abstract void setShowBadge(boolean showBadge);
    public abstract void setShowBanner(boolean showBanner);
    public abstract void setShowLabel(boolean showLabel);
    public abstract void setShowAction(boolean showAction);
    /**
     * The rating is passed through as a float with no clamping here. Any range is left to the
     * implementing class.
     */
    public abstract void setRatingValue(float ratingValue);
    /**
     * Listener setters accept whatever is passed, including null; this class adds no guard.
     */
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    /**
     * Model setters take the view models as given. Whether a model is observed for changes depends
     * on the implementing class and its local field count.
     */
    public abstract void setProductModel(com.torvolio.android.databinding.model.CloseNavigationViewModel productModel);
    /**
     * Seven setters in this class take a RecyclerViewModel: the primary to quaternary click models
     * and recycler models one to three. Because they share a type, a model passed to the wrong one
     * still compiles and is only noticed when the wrong view reacts.
     */
    public abstract void setPrimaryClickModel(com.torvolio.android.databinding.model.RecyclerViewModel primaryClickModel);
    public abstract void setImageModel(com.torvolio.android.databinding.model.MessageViewModel imageModel);
    /**
     * The option model is a StoreViewModel, the same type IncludeProductBropisBinding registers as
     * its observable product; this class only declares the setter and passes the model nowhere.
     */
    public abstract void setOptionModel(com.torvolio.android.databinding.model.StoreViewModel optionModel);
    /**
     * Unlike the other model setters, this one takes a ProductViewModel from the product package
     * rather than a class from the databinding model package.
     */
    public abstract void setProductViewModel(com.torvolio.android.product.ProductViewModel productViewModel);
    /**
     * getProductName returns mTitleText, so the title text passed here is what that getter reports
     * if the subclass stores it in that field.
     */
    public abstract void setTitleText(java.lang.String titleText);
    /**
     * setSelected takes a primitive, while setSelectedFlag below takes a Boolean, so only the
     * latter can carry null.
     */
    public abstract void setSelected(boolean isSelected);
    public abstract void setOnShareClick(android.view.View.OnClickListener onShareClick);
    public abstract void setSecondaryClickModel(com.torvolio.android.databinding.model.RecyclerViewModel secondaryClickModel);
    public abstract void setSelectedFlag(java.lang.Boolean selectedFlag);
    public abstract void setSubtitleText(java.lang.String subtitleText);
    public abstract void setEnabled(boolean isEnabled);
    /**
     * Quantity and maximum quantity are independent ints. Nothing here keeps quantity between 0
     * and maxQuantity.
     */
    public abstract void setQuantity(int quantity);
    public abstract void setOnSizeClick(android.view.View.OnClickListener onSizeClick);
    public abstract void setTertiaryClickModel(com.torvolio.android.databinding.model.RecyclerViewModel tertiaryClickModel);
    public abstract void setPriceText(java.lang.String priceText);
    public abstract void setVisible(boolean isVisible);
    /**
     * getMaxQuantity reads mMaxQuantity, so it returns 0 until the subclass stores a value; a
     * caller that treats 0 as a real limit would allow no quantity at all.
     */
    public abstract void setMaxQuantity(int maxQuantity);
    public abstract void setOnColorClick(android.view.View.OnClickListener onColorClick);
    public abstract void setQuaternaryClickModel(com.torvolio.android.databinding.model.RecyclerViewModel quaternaryClickModel);
    public abstract void setBrandText(java.lang.String brandText);
    public abstract void setShowHeader(boolean showHeader);
    /**
     * The count is an int kept apart from the float passed to setRatingValue, and nothing here
     * ties them together: a count of 0 with a rating value of 4.5 is accepted as is.
     */
    public abstract void setRatingCount(int ratingCount);
    public abstract void setOnReviewClick(android.view.View.OnClickListener onReviewClick);
    public abstract void setRecyclerModelOne(com.torvolio.android.databinding.model.RecyclerViewModel recyclerModelOne);
    public abstract void setColorText(java.lang.String colorText);
    public abstract void setCompact(boolean isCompact);
    /**
     * Two backing fields, mOnInfoClick and mOnInfoTextClick, hold info listeners; which one this
     * setter fills is decided by the subclass, so check it before reading either field.
     */
    public abstract void setOnInfoClick(android.view.View.OnClickListener onInfoClick);
    public abstract void setRecyclerModelTwo(com.torvolio.android.databinding.model.RecyclerViewModel recyclerModelTwo);
    public abstract void setCaption(java.lang.String caption);
    public abstract void setShowDivider(boolean showDivider);
    public abstract void setOnCartClick(android.view.View.OnClickListener onCartClick);
    public abstract void setRecyclerModelThree(com.torvolio.android.databinding.model.RecyclerViewModel recyclerModelThree);
    public abstract void setInStock(boolean isInStock);
    public abstract void setOnBuyClick(android.view.View.OnClickListener onBuyClick);
    public abstract void setFavorite(boolean isFavorite);
    public abstract void setOnWishlistClick(android.view.View.OnClickListener onWishlistClick);
    public abstract void setOnSale(boolean isOnSale);
    public abstract void setOnAddClick(android.view.View.OnClickListener onAddClick);
    public abstract void setShowReturn(boolean showReturn);
    public abstract void setOnRemoveClick(android.view.View.OnClickListener onRemoveClick);
    public abstract void setShowExchange(boolean showExchange);
    /**
     * The ordinal listener setters run from primary to quinary. Each is independent of the click
     * model with the same ordinal, so setting a listener does not replace or clear the model set
     * through setPrimaryClickModel and its siblings.
     */
    public abstract void setOnPrimaryClick(android.view.View.OnClickListener onPrimaryClick);
    public abstract void setShowGift(boolean showGift);
    public abstract void setOnSecondaryClick(android.view.View.OnClickListener onSecondaryClick);
    /**
     * The getter for this area is getShowPickupOption, which reads mShowPickupOption, and a
     * separate mCanPickup field also exists; confirm which field the subclass writes here before
     * relying on the getter.
     */
    public abstract void setShowPickup(boolean showPickup);
    public abstract void setOnTertiaryClick(android.view.View.OnClickListener onTertiaryClick);
    public abstract void setShowImage(boolean showImage);
    public abstract void setOnQuaternaryClick(android.view.View.OnClickListener onQuaternaryClick);
    public abstract void setShowPromo(boolean showPromo);
    public abstract void setOnQuinaryClick(android.view.View.OnClickListener onQuinaryClick);
    public abstract void setShowDelivery(boolean showDelivery);
    public abstract void setShowStoreSelector(boolean showStoreSelector);
    public abstract void setShowRoute(boolean showRoute);
    public abstract void setShowTag(boolean showTag);
    public abstract void setShowCounter(boolean showCounter);
    public abstract void setShowOptions(boolean showOptions);
    public abstract void setShowFooter(boolean showFooter);
    public abstract void setShowSizeGuide(boolean showSizeGuide);
    public abstract void setShowGallery(boolean showGallery);
    public abstract void setShowInfo(boolean showInfo);
    public abstract void setShowWishlist(boolean showWishlist);
    /**
     * Getters read the protected fields directly. They return whatever the last setter stored, or
     * the Java default of false, 0 or null before any set.
     */
    public boolean getShowBadge() {
        // Each getter returns its field with no lock and no rebind, so a value written by a setter
        // is visible here at once, before any binding pass has applied it to a view.
        return mShowBadge;
    }
    public boolean getShowDescription() {
        return mShowDescription;
    }
    /**
     * Named for the product name but returns mTitleText, the field that backs the title text;
     * there is no separate name field in this class.
     */
    public String getProductName() {
        return mTitleText;
    }
    /**
     * mCanBuy and mCanShare have no abstract setter named for them in this class, so these getters
     * change only where the subclass assigns the fields directly.
     */
    public boolean getCanBuy() {
        return mCanBuy;
    }
    public boolean getCanShare() {
        return mCanShare;
    }
    public boolean getShowReturn() {
        return mShowReturn;
    }
    public boolean getShowExchange() {
        return mShowExchange;
    }
    public boolean getShowGift() {
        return mShowGift;
    }
    /**
     * The getter name differs from setShowPickup; it reads mShowPickupOption, which stays false
     * until the subclass writes that exact field.
     */
    public boolean getShowPickupOption() {
        return mShowPickupOption;
    }
    public boolean getShowWarranty() {
        return mShowWarranty;
    }
    /**
     * Returns the raw int; with nothing above clamping quantity, a caller comparing quantity
     * against this value has to handle quantity greater than the maximum itself.
     */
    public int getMaxQuantity() {
        return mMaxQuantity;
    }
    public boolean getShowSizeGuide() {
        return mShowSizeGuide;
    }
    /**
     * The implementing class must pass views in exactly this order. Swapping two views of the same
     * type still compiles but wires the wrong view.
     */
    protected ControllerProductBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.TextView priceView
        , android.widget.TextView brandView
        , android.widget.RelativeLayout infoLayout
        , android.widget.TextView descriptionView
        , com.torvolio.android.product.binding.ProductWishlistBinding wishlistBinding
        , android.view.View divider
        , com.torvolio.android.databinding.layout.AppBarToolbarBinding priceBinding
        , androidx.appcompat.widget.AppCompatImageView badgeView
        , com.selviren.mobile.sdk.api.osm.KlarnaOSMView klarnaCardView
        , com.torvolio.android.base.databinding.SpannableIconBinding spannableIcon
        , com.torvolio.android.base.databinding.ToggleBinding footerBinding
        , com.torvolio.android.product.binding.IncludeProductBropisBindingBase isShowingStock
        , com.torvolio.android.databinding.layout.ButtonPairBinding infoBinding
        , android.widget.LinearLayout isShowingBrand
        , android.widget.LinearLayout isShowingColor
        , com.torvolio.android.product.binding.FavoriteButtonBindingBase galleryBinding
        , android.widget.ImageView imageView
        , androidx.viewpager.widget.ViewPager imagePager
        , ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator isShowingDetails
        , android.widget.FrameLayout frameContainer
        , android.widget.LinearLayout bottomContainer
        , android.widget.TextView isShowingWarranty
        , com.torvolio.android.product.binding.ProductCardBinding optionsBinding
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.appcompat.widget.AppCompatRatingBar ratingBar
        , com.torvolio.android.base.utils.views.TextViewWithSpansClickable spanText
        , android.widget.TextView stockLabel
        , android.widget.TextView sizeLabel
        , com.torvolio.android.base.utils.views.WrapContentHeightViewPager thumbPager
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView tabTitle
        , android.widget.LinearLayout tabContainer
        , android.widget.TextView colorLabel
        , com.torvolio.android.product.binding.ItemListBindingBase shippingBinding
        , android.widget.TextView promoLabel
        , android.widget.TextView deliveryLabel
        , android.widget.TextView returnLabel
        , android.widget.TextView warrantyLabel
    ) {
        // _localFieldCount tells the base class how many observable fields to track. It must match
        // the ids the subclass handles in onFieldChange.
        super(_bindingComponent, _root, _localFieldCount);
        // Every view field is final and assigned once here; Java rejects a constructor that leaves
        // one unassigned, so adding a view means adding a parameter, a field and an assignment
        // together. Each argument is stored as given, with no null check.
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.brandView = brandView;
        this.infoLayout = infoLayout;
        this.descriptionView = descriptionView;
        this.wishlistBinding = wishlistBinding;
        this.divider = divider;
        this.priceBinding = priceBinding;
        this.badgeView = badgeView;
        // The klarnaCardView argument is stored in the field named klarnaView.
        this.klarnaView = klarnaCardView;
        this.spannableIcon = spannableIcon;
        this.footerBinding = footerBinding;
        // The field named isShowingStock receives a child binding of the
        // IncludeProductBropisBindingBase type, not a flag; IncludeProductBropisBinding extends
        // that type.
        this.isShowingStock = isShowingStock;
        this.infoBinding = infoBinding;
        this.isShowingBrand = isShowingBrand;
        this.isShowingColor = isShowingColor;
        this.galleryBinding = galleryBinding;
        this.imageView = imageView;
        this.imagePager = imagePager;
        // isShowingDetails receives the scrolling pager indicator view, and isShowingWarranty
        // below receives a TextView; the names read like flags but the fields hold views.
        this.isShowingDetails = isShowingDetails;
        this.frameContainer = frameContainer;
        this.bottomContainer = bottomContainer;
        this.isShowingWarranty = isShowingWarranty;
        this.optionsBinding = optionsBinding;
        this.scrollView = scrollView;
        this.ratingBar = ratingBar;
        this.spanText = spanText;
        this.stockLabel = stockLabel;
        this.sizeLabel = sizeLabel;
        // thumbPager is a second pager, kept apart from imagePager; the two are assigned from
        // separate parameters and this class links neither to the other.
        this.thumbPager = thumbPager;
        this.tabLayout = tabLayout;
        this.tabTitle = tabTitle;
        this.tabContainer = tabContainer;
        this.colorLabel = colorLabel;
        this.shippingBinding = shippingBinding;
        this.promoLabel = promoLabel;
        this.deliveryLabel = deliveryLabel;
        this.returnLabel = returnLabel;
        this.warrantyLabel = warrantyLabel;
    }
    /**
     * View references are set once in the constructor and never reassigned.
     */
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView priceView;
    public final android.widget.TextView brandView;
    public final android.widget.RelativeLayout infoLayout;
    public final android.widget.TextView descriptionView;
    /**
     * Some fields hold child bindings rather than views. Each child keeps its own dirty state and
     * binding pass.
     */
    public final com.torvolio.android.product.binding.ProductWishlistBinding wishlistBinding;
    /**
     * Typed as a plain View, so only View methods such as setVisibility are reachable without a
     * cast.
     */
    public final android.view.View divider;
    public final com.torvolio.android.databinding.layout.AppBarToolbarBinding priceBinding;
    public final androidx.appcompat.widget.AppCompatImageView badgeView;
    /**
     * Holds the external SDK view passed in as klarnaCardView; this class keeps the reference and
     * calls nothing on it.
     */
    public final com.selviren.mobile.sdk.api.osm.KlarnaOSMView klarnaView;
    public final com.torvolio.android.base.databinding.SpannableIconBinding spannableIcon;
    public final com.torvolio.android.base.databinding.ToggleBinding footerBinding;
    /**
     * Holds a child binding despite the flag-style name; such a child is bound through its own
     * setters, not through the show flags declared here.
     */
    public final com.torvolio.android.product.binding.IncludeProductBropisBindingBase isShowingStock;
    public final com.torvolio.android.databinding.layout.ButtonPairBinding infoBinding;
    public final android.widget.LinearLayout isShowingBrand;
    public final android.widget.LinearLayout isShowingColor;
    public final com.torvolio.android.product.binding.FavoriteButtonBindingBase galleryBinding;
    public final android.widget.ImageView imageView;
    public final androidx.viewpager.widget.ViewPager imagePager;
    /**
     * The indicator is stored apart from imagePager; nothing in this class attaches one to the
     * other, so that link is made outside it.
     */
    public final ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator isShowingDetails;
    public final android.widget.FrameLayout frameContainer;
    public final android.widget.LinearLayout bottomContainer;
    public final android.widget.TextView isShowingWarranty;
    /**
     * Several fields below also hold child bindings: optionsBinding is a ProductCardBinding and
     * shippingBinding an ItemListBindingBase, despite names that do not say binding in the same
     * way as the rest.
     */
    public final com.torvolio.android.product.binding.ProductCardBinding optionsBinding;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.appcompat.widget.AppCompatRatingBar ratingBar;
    public final com.torvolio.android.base.utils.views.TextViewWithSpansClickable spanText;
    public final android.widget.TextView stockLabel;
    public final android.widget.TextView sizeLabel;
    public final com.torvolio.android.base.utils.views.WrapContentHeightViewPager thumbPager;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.TextView tabTitle;
    public final android.widget.LinearLayout tabContainer;
    public final android.widget.TextView colorLabel;
    public final com.torvolio.android.product.binding.ItemListBindingBase shippingBinding;
    public final android.widget.TextView promoLabel;
    public final android.widget.TextView deliveryLabel;
    public final android.widget.TextView returnLabel;
    public final android.widget.TextView warrantyLabel;
  /**
   * Backing fields for bound values, written by the implementing setters and read during its
   * binding pass. They are protected so the subclass can reach them without getters.
   */
  protected com.torvolio.android.databinding.model.CloseNavigationViewModel mProductModel;
  /**
   * The product view model is the only model field from the product package; the others come from
   * the databinding model package.
   */
  protected com.torvolio.android.product.ProductViewModel mProductViewModel;
  protected com.torvolio.android.databinding.model.MessageViewModel mImageModel;
  protected com.torvolio.android.databinding.model.RecyclerViewModel mPrimaryClickModel;
  protected com.torvolio.android.databinding.model.RecyclerViewModel mSecondaryClickModel;
  protected com.torvolio.android.databinding.model.RecyclerViewModel mTertiaryClickModel;
  protected com.torvolio.android.databinding.model.RecyclerViewModel mQuaternaryClickModel;
  /**
   * Read by the subclass when binding options; its type is StoreViewModel, the same type the
   * included store block observes.
   */
  protected com.torvolio.android.databinding.model.StoreViewModel mOptionModel;
  /**
   * Primitive flags start as false, and ints as 0, until first set.
   */
  protected boolean mShowBanner;
  protected boolean mShowAction;
  protected boolean mShowStock;
  protected boolean mShowSale;
  /**
   * Read by getCanBuy, like mCanShare by getCanShare; both stay false unless the subclass assigns
   * them.
   */
  protected boolean mCanBuy;
  protected boolean mCanShare;
  protected boolean mShowPrice;
  protected boolean mShowBrand;
  protected boolean mShowColor;
  protected boolean mShowWishlist;
  /**
   * Ten ordinal listener fields follow, from primary to denary; setters are declared above for
   * primary to quinary.
   */
  protected android.view.View.OnClickListener mOnPrimaryClick;
  protected android.view.View.OnClickListener mOnSecondaryClick;
  protected android.view.View.OnClickListener mOnTertiaryClick;
  protected android.view.View.OnClickListener mOnQuaternaryClick;
  protected android.view.View.OnClickListener mOnQuinaryClick;
  protected android.view.View.OnClickListener mOnSenaryClick;
  protected android.view.View.OnClickListener mOnSeptenaryClick;
  protected android.view.View.OnClickListener mOnOctonaryClick;
  protected android.view.View.OnClickListener mOnNonaryClick;
  protected android.view.View.OnClickListener mOnDenaryClick;
  protected boolean mShowGallery;
  protected boolean mShowRating;
  protected boolean mShowReturn;
  protected boolean mShowExchange;
  protected boolean mShowGift;
  /**
   * Backs getShowPickupOption; separate from mCanPickup, which no getter here reads.
   */
  protected boolean mShowPickupOption;
  protected boolean mShowWarranty;
  protected boolean mHasDiscount;
  protected boolean mHasStock;
  protected boolean mIsExpanded;
  protected boolean mIsFavorite;
  protected boolean mIsCompact;
  protected boolean mHasReviews;
  protected boolean mShowDelivery;
  protected boolean mHasImages;
  protected boolean mShowBadge;
  protected boolean mHasImage;
  protected boolean mShowDescription;
  /**
   * Backs both the title text value and getProductName, so a null title also makes the product
   * name null.
   */
  protected java.lang.String mTitleText;
  protected java.lang.String mSubtitleText;
  protected java.lang.String mPriceText;
  protected java.lang.String mBrandText;
  protected java.lang.String mColorText;
  protected android.view.View.OnClickListener mOnBuyClick;
  protected android.view.View.OnClickListener mOnWishlistClick;
  protected android.view.View.OnClickListener mOnReviewClick;
  /**
   * Kept apart from mOnInfoClick further down; both can hold different listeners at once.
   */
  protected android.view.View.OnClickListener mOnInfoTextClick;
  protected android.view.View.OnClickListener mOnSizeClick;
  protected android.view.View.OnClickListener mOnColorClick;
  protected boolean mHasTag;
  /**
   * The float rating and the int counts carry no range checks at this level.
   */
  protected float mRatingValue;
  protected int mQuantity;
  protected boolean mHasLabel;
  protected boolean mHasHeader;
  protected boolean mHasOptions;
  /**
   * Backs getMaxQuantity; with a value of 5 and mQuantity of 7, both are kept as written.
   */
  protected int mMaxQuantity;
  /**
   * An int count that defaults to 0, kept separate from the float mRatingValue.
   */
  protected int mRatingCount;
  protected boolean mHasCounter;
  protected boolean mHasRoute;
  protected boolean mShowSelector;
  protected com.torvolio.android.databinding.model.RecyclerViewModel mRecyclerModelOne;
  protected com.torvolio.android.databinding.model.RecyclerViewModel mRecyclerModelTwo;
  protected com.torvolio.android.databinding.model.RecyclerViewModel mRecyclerModelThree;
  protected java.lang.String mCaption;
  protected android.view.View.OnClickListener mOnInfoClick;
  protected android.view.View.OnClickListener mOnShareClick;
  protected boolean mShowPromo;
  protected boolean mCanExchange;
  protected boolean mShowSizeGuide;
  protected boolean mCanGift;
  protected boolean mCanPickup;
  /**
   * Boxed, so null stays distinct from false. Any code that unboxes it must handle null first.
   */
  protected java.lang.Boolean mSelectedFlag;
  /**
   * mCanReturn is separate from mShowReturn, which getShowReturn reads; writing one leaves the
   * other unchanged.
   */
  protected boolean mCanReturn;
  /**
   * Default false until the subclass stores a value from setEnabled; likewise mVisible for
   * setVisible.
   */
  protected boolean mEnabled;
  protected boolean mVisible;
}
