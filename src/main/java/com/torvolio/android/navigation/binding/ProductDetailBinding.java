/*
 * Fills the product card from three values: a rating, a TorvolioShortProduct and a purchase count.
 * Each value has its own dirty bit (0x1, 0x2, 0x4), and 0x8 marks a full refresh. Setters store
 * the value, set the bit and request a rebind. executeBindings takes and clears the bits under the
 * lock, derives display values only for the dirty groups, then writes the name, promotion, launch
 * date, quantity, rating and the included price block. The included TotalsBinding is invalidated,
 * checked and executed along with this binding, so callers drive only this one.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.navigation.BR;
import com.torvolio.android.navigation.R;
import com.prolificinteractive.user.binding.TotalsBinding;
import com.prolificinteractive.user.binding2.AttributeTextBinder;

public class ProductDetailBinding extends ProductSummaryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is one include, placed under the root in slot 0 at slot 6. The 11 slots cover the
        // root, tagged views 1 to 6 and the four views with IDs in slots 7 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
            , new String[] {"include_price"}
            , new int[] {6}
            , new int[] {com.torvolio.android.navigation.R.layout.include_price});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_image, 7);
        sViewsWithIds.put(R.id.badge_text, 8);
        sViewsWithIds.put(R.id.price_text, 9);
        sViewsWithIds.put(R.id.count_text, 10);
    }

    public ProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base views are passed in constructor order. rootLayout is slot 0 and ratingBar is slot
        // 2; both are found by tag rather than by ID.
        super(bindingComponent, root, 0
            , (SquareImageView) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[0]
            , (AppCompatRatingBar) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.mInclude = (TotalsBinding) bindings[6];
        setContainedBinding(this.mInclude);
        this.mDateText = (TextView) bindings[1];
        this.mDateText.setTag(null);
        this.mNameText = (TextView) bindings[3];
        this.mNameText.setTag(null);
        this.mPromotionText = (TextView) bindings[4];
        this.mPromotionText.setTag(null);
        this.mQuantityText = (TextView) bindings[5];
        this.mQuantityText.setTag(null);
        this.rootLayout.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 on its own dirties every group, because each mask used later (0x9, 0xa, 0xc)
                // includes it.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, so a full refresh also redraws the price block.
        mInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings runs it.
        if (mInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setRating(float Rating) {
        this.mRating = Rating;
        synchronized(this) {
            // Setters OR in their own bit. Setting rating and count before one pass gives 0x5, so
            // the product group is skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rating);
        super.requestRebind();
    }
    @Override
    public void setProduct(TorvolioShortProduct Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }
    @Override
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so changes made during the pass are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float rating = mRating;
        TorvolioShortProduct product = mProduct;
        int count = mCount;
        boolean launchingSoonVisible = false;
        boolean ratingVisible;
        String ratingDescription;

        if ((dirtyFlags & 0x9L) != 0) {
            // A rating of 0 hides the bar. A rating of 4.5 makes it visible and is formatted into
            // the product_detail_rating string used as its content description.
            ratingVisible = rating != 0.0F;
            ratingDescription = ratingBar.getResources().getString(R.string.product_detail_rating, rating);
        }
        else {
            ratingVisible = false;
            ratingDescription = null;
        }
        double price = 0;
        // 0xa means the product was set or a full refresh is pending.
        long productDirty = dirtyFlags & 0xaL;
        String productName;
        boolean launchProduct;
        boolean productIsLaunchingSoon;
        boolean hasPromotion;
        org.threeten.bp.ZonedDateTime productLaunchDate;
        String productPromotionDescription;
        boolean productIsSeePriceInBag;
        double productDiscountedPrice;
        double maxPriceValue;
        double minPriceValue;
        if (productDirty != 0) {
            Double productMaxPrice;
            Double productMinPrice;
            // With a null product every derived value falls back to null, false or 0. This blanks
            // the name and promotion texts and hides the promotion and launch date.
            if (product != null) {
                productName = product.getName();
                launchProduct = product.isLaunchProduct();
                price = product.getPrice();
                productLaunchDate = product.getLaunchDate();
                productMaxPrice = product.getMaxPrice();
                productPromotionDescription = product.getPromotionDescription();
                productMinPrice = product.getMinPrice();
                productIsSeePriceInBag = product.isSeePriceInBag();
                productDiscountedPrice = product.getDiscountedPrice();
            }
            else {
                productDiscountedPrice = 0;
                productName = null;
                launchProduct = false;
                productLaunchDate = null;
                productMaxPrice = null;
                productPromotionDescription = null;
                productMinPrice = null;
                productIsSeePriceInBag = false;
            }
            if (productDirty != 0) {
                dirtyFlags |= launchProduct ? 0x20L : 0x10L;
            }
            productIsLaunchingSoon = DateUtils.isTodayOrSoon(productLaunchDate);
            // safeUnbox turns a null max or min price into 0, so the include always receives
            // numbers.
            maxPriceValue = ViewDataBinding.safeUnbox(productMaxPrice);
            hasPromotion = productPromotionDescription != null;
            minPriceValue = ViewDataBinding.safeUnbox(productMinPrice);
        }
        else {
            maxPriceValue = 0;
            price = 0;
            minPriceValue = 0;
            productDiscountedPrice = 0;
            productIsLaunchingSoon = false;
            productLaunchDate = null;
            productPromotionDescription = null;
            hasPromotion = false;
            productName = null;
            launchProduct = false;
            productIsSeePriceInBag = false;
        }
        long countDirty = dirtyFlags & 0xcL;
        boolean quantityVisible;
        String quantityText;
        if (countDirty != 0) {
            // The quantity shows only for counts above 1. A count of 1 hides it; a count of 3
            // shows the product_detail_quantity text formatted with 3.
            quantityVisible = count > 1;
            quantityText = mQuantityText.getResources().getString(R.string.product_detail_quantity, count);
        }
        else {
            quantityText = null;
            quantityVisible = false;
        }
        // Same 0xa mask as above. Bits 0x10 and 0x20, ORed in earlier, lie outside it, so the
        // result matches productDirty.
        long productDirtyAfterLaunch = dirtyFlags & 0xaL;
        // the launch date is only shown for launch products
        if (productDirtyAfterLaunch != 0 && launchProduct) {
            launchingSoonVisible = productIsLaunchingSoon;
        }
        if (productDirtyAfterLaunch != 0) {
            // The include receives the discounted price as subtotal, the max price as total, the
            // min price as tax and the base price as shipping, and is collapsed when the product
            // is see-price-in-bag.
            this.mInclude.setSubtotal(productDiscountedPrice);
            this.mInclude.setTotal(maxPriceValue);
            this.mInclude.setTax(minPriceValue);
            this.mInclude.setShipping(price);
            this.mInclude.setCollapsed(productIsSeePriceInBag);
            // The date is visible only for a launch product that is launching soon, but it is
            // activated whenever the date is soon, whether or not it is a launch product.
            this.mDateText.setVisibility(ViewBindingAdapter.toVisibility(launchingSoonVisible));
            AttributeTextBinder.bindDeliveryDate(this.mDateText, productLaunchDate);
            TextViewBindingAdapter.setText(this.mNameText, productName);
            TextViewBindingAdapter.setText(this.mPromotionText, productPromotionDescription);
            mPromotionText.setVisibility(ViewBindingAdapter.toVisibility(hasPromotion));
            // View.setActivated exists from API 11 and setContentDescription from API 4, so each
            // call is guarded by the build level.
            if(getBuildSdkInt() >= 11) {
                mDateText.setActivated(productIsLaunchingSoon);
            }
            if(getBuildSdkInt() >= 4) {
                mNameText.setContentDescription(productName);
            }
        }
        // Quantity views change only when the count or a full refresh is dirty.
        if (countDirty != 0) {
            TextViewBindingAdapter.setText(this.mQuantityText, quantityText);
            this.mQuantityText.setVisibility(ViewBindingAdapter.toVisibility(quantityVisible));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if(getBuildSdkInt() >= 4) {
                ratingBar.setContentDescription(ratingDescription);
            }
            // With a rating of 0 the bar is set to 0 and then hidden.
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
            this.ratingBar.setVisibility(ViewBindingAdapter.toVisibility(ratingVisible));
        }
        // Runs the include's pending bindings after its setters above, so the price block updates
        // in the same pass.
        executeBindingsOn(mInclude);
    }
    // bit set of variables whose bindings are stale
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final TotalsBinding mInclude;
        private final TextView mDateText;
        private final TextView mNameText;
        private final TextView mPromotionText;
        private final TextView mQuantityText;

}
