/*
 * Binds a LightBoxPageModel and a fallback title to the outfit product card. setTitle and
 * setOutfit set bits 0x1 and 0x2 in dirtyFlags, and invalidateAll sets 0x4. executeBindings reads
 * and clears those bits, then derives the button, count, price and title values. During that pass,
 * the local copy of the flags gains extra bits that record which branch each nullable value took,
 * and later steps test those bits instead of re-reading the model. Views that depend only on the
 * outfit update under mask 0x6, while the title updates under 0x7 because it depends on both
 * inputs.
 */
package com.torvolio.android.stylitics.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.commerce.OutFitProduct;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.stylitics.BR;
import com.torvolio.android.stylitics.R;
import com.torvolio.android.stylitics.lightbox.LightBoxPageModel;

import kotlin.Pair;

public class OutfitProductBindingImpl extends OutfitProductBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Badge and outfit image have no expressions, so they are found by id and fill slots 6 and
        // 7 without having their tags cleared.
        sViewsWithIds.put(R.id.badge, 6);
        sViewsWithIds.put(R.id.outfit_image, 7);
    }
    private final androidx.cardview.widget.CardView rootCard;

    /**
     * Starts at -1 so a pending rebind is reported before invalidateAll sets the full-rebind bit
     * 0x4.
     */
    private long dirtyFlags = -1L;

    public OutfitProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OutfitProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so model changes reach the views only through the
        // setters, and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.button.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.countText.setTag(null);
        this.subtitle.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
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
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setOutfit(LightBoxPageModel Outfit) {
        this.mOutfit = Outfit;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.outfit);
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
            // Taken and zeroed in one locked step, so bits set by a setter during the pass are
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        com.torvolio.android.stylitics.lightbox.LightBoxPageModel outfit = mOutfit;
        java.lang.String noTitle = null;
        boolean countVisible = false;
        java.lang.Boolean outfitIsInBag;
        java.lang.Integer buyTextSecond;
        boolean outfitIsInBagNotNull;
        java.lang.String countTextValue;
        boolean buyTextSecondNotNull;
        java.lang.String buttonText;
        boolean buttonEnabled;
        java.lang.Double outfitProductPrice;
        OutFitProduct outfitProduct;
        boolean outfitProductNotNull;
        java.lang.String priceTextValue;
        float buttonDimension;

        if ((dirtyFlags & 0x7L) != 0) {
            // Everything in this branch depends only on the outfit, so a title-only change (flags
            // 0x1) skips it and its outputs keep their defaults.
            if ((dirtyFlags & 0x6L) != 0) {
                Pair<java.lang.String, java.lang.Integer> outfitBuyText;
                if (outfit != null) {
                    // read outfit.getBuyText()
                    outfitBuyText = outfit.getInBagStatusOfTheProduct();
                    // read outfit.isInBag()
                    outfitIsInBag = outfit.getAddedToBag();
                } else {
                    outfitBuyText = null;
                    outfitIsInBag = null;
                }
                // The second element of the pair is the item count shown in countText; a null
                // outfit or a null pair leaves it null.
                if (outfitBuyText != null) {
                    // read outfit.getBuyText().second
                    buyTextSecond = outfitBuyText.getSecond();
                } else {
                    buyTextSecond = null;
                }
                // safeUnbox maps a null in-bag flag to false, so an outfit with no bag status is
                // treated as not in the bag.
                boolean outfitIsInBagTrue = safeUnbox(outfitIsInBag);
                outfitIsInBagNotNull = outfitIsInBag != null;
                // Branch bits go on the local copy only and are discarded when the pass ends.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (outfitIsInBagTrue) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (outfitIsInBagNotNull) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // Formats the count with count_format even when the count is null; whether the
                // count is shown is decided separately by countVisible.
                countTextValue = java.lang.String.format(countText.getResources().getString(R.string.count_format), buyTextSecond);
                buyTextSecondNotNull = buyTextSecond != null;
                boolean outfitNotInBag = !outfitIsInBagTrue;
                // In-bag state picks the padding dimension and the label. For example, an outfit
                // whose getAddedToBag() returns true gets button_dimen_in_bag and button_in_bag,
                // and further down a disabled button with the ic_in_bag icon.
                buttonDimension = button.getResources().getDimension(outfitIsInBagTrue ? R.dimen.button_dimen_in_bag : R.dimen.button_dimen);
                buttonText = button.getResources().getString(outfitIsInBagTrue ? R.string.button_in_bag : R.string.button_buy);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (buyTextSecondNotNull) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                buttonEnabled = safeUnbox(java.lang.Boolean.valueOf(outfitNotInBag));
            } else {
                buttonText = null;
                buyTextSecond = null;
                outfitIsInBag = null;
                countTextValue = null;
                buyTextSecondNotNull = false;
                buttonEnabled = false;
                buttonDimension = 0;
                outfitIsInBagNotNull = false;
            }
            // Read outside the 0x6 branch because the title choice needs the product even when
            // only the title changed.
            if (outfit != null) {
                // read outfit.getProduct()
                outfitProduct = outfit.getOutFitProduct();
            } else {
                outfitProduct = null;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (outfitProduct != null) {
                    outfitProductPrice = outfitProduct.getPrice();
                } else {
                    outfitProductPrice = null;
                }
                // Formatted whenever the outfit changed, even when the price is null; priceVisible
                // hides it in that case.
                priceTextValue = java.lang.String.format(priceText.getResources().getString(R.string.price_format), outfitProductPrice);
            } else {
                priceTextValue = null;
                outfitProductPrice = null;
            }
            outfitProductNotNull = outfitProduct != null;
            if ((dirtyFlags & 0x6L) != 0) {
                if (outfitProductNotNull) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Bit 0x10000 selects the product name for the title and 0x8000 selects the formatted
            // fallback; mask 0x7 means this choice is also made on title-only changes.
            if ((dirtyFlags & 0x7L) != 0) {
                if (outfitProductNotNull) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            priceTextValue = null;
            outfitProduct = null;
            buttonText = null;
            buyTextSecond = null;
            outfitIsInBag = null;
            countTextValue = null;
            outfitProductPrice = null;
            buttonDimension = 0;
            outfitProductNotNull = false;
            buyTextSecondNotNull = false;
            buttonEnabled = false;
            outfitIsInBagNotNull = false;
        }
        java.lang.String outfitProductName;
        if ((dirtyFlags & 0x10000L) != 0 && outfitProduct != null) {
            outfitProductName = outfitProduct.getName();
        } else {
            outfitProductName = null;
        }
        // True only when the count is non-null (bit 0x1000) and above zero; for example, a count
        // of 3 gives true and a count of 0 gives false.
        boolean buyTextSecondPositive = (dirtyFlags & 0x1000L) != 0 && safeUnbox(buyTextSecond) > 0;
        Drawable buttonDrawable;
        if ((dirtyFlags & 0x6L) != 0) {
            boolean outfitIsInBagValue;
            // Gives the same result as outfitIsInBagTrue: a null flag counts as false, so the icon
            // appears only for an explicit true.
            if (outfitIsInBagNotNull) {
                outfitIsInBagValue = outfitIsInBag;
            } else {
                outfitIsInBagValue = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (outfitIsInBagValue) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (outfitIsInBagValue) {
                buttonDrawable = AppCompatResources.getDrawable(button.getContext(), R.drawable.ic_in_bag);
            } else {
                buttonDrawable = null;
            }
        } else {
            buttonDrawable = null;
        }
        // The price shows only when there is both a product (bit 0x400) and a non-null price.
        boolean priceVisible = (dirtyFlags & 0x400L) != 0 && outfitProductPrice != null;
        java.lang.String titleFormatted;
        // Computed only when there is no product; title_format receives the title, which may be
        // null.
        if ((dirtyFlags & 0x8000L) != 0) {
            titleFormatted = titleText.getResources().getString(R.string.title_format, title);
        } else {
            titleFormatted = null;
        }
        // countVisible keeps its false default unless the outfit was rebound with a non-null
        // count.
        if ((dirtyFlags & 0x6L) != 0) {
            if (!outfitProductNotNull) {
                priceVisible = false;
            }
            if (buyTextSecondNotNull) {
                countVisible = buyTextSecondPositive;
            }
        }
        // the product name wins over the formatted title when a product is present
        java.lang.String titleTextValue = (dirtyFlags & 0x7L) != 0 ? outfitProductNotNull ? outfitProductName : titleFormatted : noTitle;
        // The button and the subtitle appear only when the outfit has a product; this binding
        // never sets the subtitle's text.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.button, buttonText);
            this.button.setVisibility(ViewBindingAdapter.toVisibility(outfitProductNotNull));
            TextViewBindingAdapter.setDrawableStart(this.button, buttonDrawable);
            this.button.setEnabled(buttonEnabled);
            // Applies the in-bag or normal dimension resource as the top padding.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.button, buttonDimension);
            this.countText.setVisibility(ViewBindingAdapter.toVisibility(countVisible));
            TextViewBindingAdapter.setText(this.countText, countTextValue);
            this.subtitle.setVisibility(ViewBindingAdapter.toVisibility(outfitProductNotNull));
            TextViewBindingAdapter.setText(this.priceText, priceTextValue);
            this.priceText.setVisibility(ViewBindingAdapter.toVisibility(priceVisible));
        }
        // The title updates on any input change: it shows the product name when a product exists,
        // otherwise the formatted fallback title.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
    }
}
