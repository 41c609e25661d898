/*
 * Resolves a layout resource id and an inflated root view to the data-binding object for that
 * layout, covering the 47 layouts this module registers. A static SparseIntArray, filled once when
 * the class loads, turns each R.layout id into a local index from 1 to 47. getDataBinder switches
 * on that index, checks that the view's tag names the expected layout, and builds the matching
 * binding class from the given component and view. An unknown layout id yields null, while a known
 * id with a missing or mismatched tag throws. The array overload only checks the first root view's
 * tag before returning null, and collectDependencies returns three further mappers from other
 * packages.
 */
package com.prolificinteractive.user;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.user.binding.AddressItemBindingImpl;
import com.prolificinteractive.user.binding.ItemCheckoutAwardBinding;
import com.prolificinteractive.user.binding.AdjustmentItemBindingImpl;
import com.prolificinteractive.user.binding.AttributeNodeItemBinding;
import com.prolificinteractive.user.binding.AttributeNodeListBinding;
import com.prolificinteractive.user.binding.ItemOfferBinding;
import com.prolificinteractive.user.binding.AwardItemBindingImpl;
import com.prolificinteractive.user.binding.CardListBindingImpl;
import com.prolificinteractive.user.binding.CardSelectionBinding;
import com.prolificinteractive.user.binding.CardTypeBinding;
import com.prolificinteractive.user.binding.CartItemBindingImpl;
import com.prolificinteractive.user.binding.ItemCartBopisBinding;
import com.prolificinteractive.user.binding.CategoryImageBinding;
import com.prolificinteractive.user.binding.ClickableTextBindingImpl;
import com.prolificinteractive.user.binding.CountItemBinding;
import com.prolificinteractive.user.binding.DialogAttributesBinding;
import com.prolificinteractive.user.binding.DialogNikeConnectionStatusBinding;
import com.prolificinteractive.user.binding.DialogQuantityBinding;
import com.prolificinteractive.user.binding.DialogSizeBinding;
import com.prolificinteractive.user.binding.DoubleValueBindingImpl;
import com.prolificinteractive.user.binding.IncludeWishlistPriceBindingImpl;
import com.prolificinteractive.user.binding.ErrorInputBinding;
import com.prolificinteractive.user.binding.FormBinding;
import com.prolificinteractive.user.binding.ImageButtonBindingImpl;
import com.prolificinteractive.user.binding.ImageUrlCardBinding;
import com.prolificinteractive.user.binding.ImageCardBinding;
import com.prolificinteractive.user.binding.ImageViewBindingImpl;
import com.prolificinteractive.user.binding.IncludeCartItemPriceBinding;
import com.prolificinteractive.user.binding.IncludeEmptyAwardsListBinding;
import com.prolificinteractive.user.binding.IncludeLaunchDateBinding;
import com.prolificinteractive.user.binding.ItemCartCommerceBinding;
import com.prolificinteractive.user.binding.ItemCartRopisBinding;
import com.prolificinteractive.user.binding.ItemImageBindingImpl;
import com.prolificinteractive.user.binding.ItemImageTextBindingImpl;
import com.prolificinteractive.user.binding.ModelRecyclerBindingImpl;
import com.prolificinteractive.user.binding.OrderTotalsBinding;
import com.prolificinteractive.user.binding.PaymentMethodItemBinding;
import com.prolificinteractive.user.binding.PcfAttributeImageBinding;
import com.prolificinteractive.user.binding.PcfAttributeTextBinding;
import com.prolificinteractive.user.binding.ProductCardItemBinding;
import com.prolificinteractive.user.binding.RecyclerItemBindingImpl;
import com.prolificinteractive.user.binding.ItemSizeBinding;
import com.prolificinteractive.user.binding.SelectableOptionItemBinding;
import com.prolificinteractive.user.binding.SquareCardLayoutBinding;
import com.prolificinteractive.user.binding.TextInputWithLoadingBindingImpl;
import com.prolificinteractive.user.binding.ItemSavedListItemBinding;
import com.prolificinteractive.user.binding.WishListItemDetailBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: every lookup reads only the static LAYOUT_ID_MAP and the arguments, so
 * separate instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices run from 1 to 47 with no gaps, one per registered layout, in the same order as
     * the puts and switch cases below. Zero stays unused, which matters because SparseIntArray.get
     * returns 0 for a missing key and getDataBinder reads 0 as an unknown layout. Adding a layout
     * takes a new constant here, a matching put and a matching case.
     */
    private static final int LAYOUT_DIALOGADDAWARDCODE = 1;

    private static final int LAYOUT_DIALOGADDPROMOCODE = 2;

    private static final int LAYOUT_DIALOGATTRIBUTES = 3;

    private static final int LAYOUT_DIALOGNIKECONNECTIONSTATUS = 4;

    private static final int LAYOUT_DIALOGQUANTITY = 5;

    private static final int LAYOUT_DIALOGSIZE = 6;

    private static final int LAYOUT_INCLUDEADDRESSFORM = 7;

    private static final int LAYOUT_INCLUDECARTITEMPRICE = 8;

    private static final int LAYOUT_INCLUDEEMPTYAWARDSLIST = 9;

    private static final int LAYOUT_INCLUDELAUNCHDATE = 10;

    private static final int LAYOUT_INCLUDEONETAPPAYMENTOPTIONS = 11;

    private static final int LAYOUT_INCLUDEPAYMENTOPTIONS = 12;

    private static final int LAYOUT_INCLUDEPRICE = 13;

    private static final int LAYOUT_INCLUDERECOMMENDATIONLAYOUT = 14;

    private static final int LAYOUT_INCLUDEREWARDSERROR = 15;

    private static final int LAYOUT_INCLUDESEARCHSTORESELECTOR = 16;

    private static final int LAYOUT_INCLUDESTORESELECTOR = 17;

    private static final int LAYOUT_INCLUDETOTALPRICE = 18;

    private static final int LAYOUT_INCLUDEWISHLISTPRICE = 19;

    private static final int LAYOUT_ITEMADDRESS = 20;

    private static final int LAYOUT_ITEMADJUSTMENT = 21;

    private static final int LAYOUT_ITEMAWARD = 22;

    private static final int LAYOUT_ITEMCART = 23;

    private static final int LAYOUT_ITEMCARTBOPIS = 24;

    private static final int LAYOUT_ITEMCARTCOMMERCE = 25;

    private static final int LAYOUT_ITEMCARTROPIS = 26;

    private static final int LAYOUT_ITEMCHECKOUTAWARD = 27;

    private static final int LAYOUT_ITEMFIRSTATTRIBUTE = 28;

    private static final int LAYOUT_ITEMFIRSTATTRIBUTETEXT = 29;

    private static final int LAYOUT_ITEMIMAGECAROUSEL = 30;

    private static final int LAYOUT_ITEMLOADINGRECOMMENDATIONS = 31;

    private static final int LAYOUT_ITEMOFFER = 32;

    private static final int LAYOUT_ITEMPAYMENT = 33;

    private static final int LAYOUT_ITEMPAYMENTKLARNA = 34;

    private static final int LAYOUT_ITEMQUANTITY = 35;

    private static final int LAYOUT_ITEMRECOMMENDATION = 36;

    private static final int LAYOUT_ITEMSAVEDLIST = 37;

    private static final int LAYOUT_ITEMSAVEDLISTITEM = 38;

    private static final int LAYOUT_ITEMSECONDATTRIBUTE = 39;

    private static final int LAYOUT_ITEMSIZE = 40;

    private static final int LAYOUT_ITEMTHIRDATTRIBUTE = 41;

    private static final int LAYOUT_ITEMWISHLISTLARGEGRID = 42;

    private static final int LAYOUT_ITEMWISHLISTSMALLGRID = 43;

    private static final int LAYOUT_RECOMMENDEDPRODUCTSPAGE = 44;

    private static final int LAYOUT_SAVEDITEMSCAROUSEL = 45;

    private static final int LAYOUT_STYLITICSOUTFITPAGE = 46;

    /**
     * 47 is the highest index and equals both the number of puts below and the initial capacity
     * given to the SparseIntArray. A 48th layout would still fit, because the array grows past its
     * capacity, but its index must not collide with an existing one.
     */
    private static final int LAYOUT_TRENDINGLOOKSPAGE = 47;

    // Maps layout resource ids to this module's local layout indices
    private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(47);

    static {
        // Keys are resource ids from R.layout and values are the local indices above. If two
        // keys were ever equal, the later put would overwrite the earlier one, and that layout
        // would bind through the wrong case.
        LAYOUT_ID_MAP.put(R.layout.dialog_add_awardcode, LAYOUT_DIALOGADDAWARDCODE);
        // Insertion order does not affect lookups: SparseIntArray keeps its keys sorted and finds
        // them by binary search, so these puts could be reordered without changing any result.
        LAYOUT_ID_MAP.put(R.layout.dialog_add_promocode, LAYOUT_DIALOGADDPROMOCODE);
        LAYOUT_ID_MAP.put(R.layout.dialog_attributes, LAYOUT_DIALOGATTRIBUTES);
        LAYOUT_ID_MAP.put(R.layout.dialog_nike_connection_status, LAYOUT_DIALOGNIKECONNECTIONSTATUS);
        LAYOUT_ID_MAP.put(R.layout.dialog_quantity, LAYOUT_DIALOGQUANTITY);
        LAYOUT_ID_MAP.put(R.layout.dialog_size, LAYOUT_DIALOGSIZE);
        LAYOUT_ID_MAP.put(R.layout.include_address_form, LAYOUT_INCLUDEADDRESSFORM);
        LAYOUT_ID_MAP.put(R.layout.include_cart_item_price, LAYOUT_INCLUDECARTITEMPRICE);
        LAYOUT_ID_MAP.put(R.layout.include_empty_awards_list, LAYOUT_INCLUDEEMPTYAWARDSLIST);
        LAYOUT_ID_MAP.put(R.layout.include_launch_date, LAYOUT_INCLUDELAUNCHDATE);
        LAYOUT_ID_MAP.put(R.layout.include_one_tap_payment_options, LAYOUT_INCLUDEONETAPPAYMENTOPTIONS);
        LAYOUT_ID_MAP.put(R.layout.include_payment_options, LAYOUT_INCLUDEPAYMENTOPTIONS);
        LAYOUT_ID_MAP.put(R.layout.include_price, LAYOUT_INCLUDEPRICE);
        LAYOUT_ID_MAP.put(R.layout.include_recommendation_layout, LAYOUT_INCLUDERECOMMENDATIONLAYOUT);
        LAYOUT_ID_MAP.put(R.layout.include_rewards_error, LAYOUT_INCLUDEREWARDSERROR);
        LAYOUT_ID_MAP.put(R.layout.include_search_store_selector, LAYOUT_INCLUDESEARCHSTORESELECTOR);
        LAYOUT_ID_MAP.put(R.layout.include_store_selector, LAYOUT_INCLUDESTORESELECTOR);
        LAYOUT_ID_MAP.put(R.layout.include_total_price, LAYOUT_INCLUDETOTALPRICE);
        LAYOUT_ID_MAP.put(R.layout.include_wishlist_price, LAYOUT_INCLUDEWISHLISTPRICE);
        LAYOUT_ID_MAP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
        LAYOUT_ID_MAP.put(R.layout.item_adjustment, LAYOUT_ITEMADJUSTMENT);
        LAYOUT_ID_MAP.put(R.layout.item_award, LAYOUT_ITEMAWARD);
        LAYOUT_ID_MAP.put(R.layout.item_cart, LAYOUT_ITEMCART);
        LAYOUT_ID_MAP.put(R.layout.item_cart_bopis, LAYOUT_ITEMCARTBOPIS);
        LAYOUT_ID_MAP.put(R.layout.item_cart_commerce, LAYOUT_ITEMCARTCOMMERCE);
        LAYOUT_ID_MAP.put(R.layout.item_cart_ropis, LAYOUT_ITEMCARTROPIS);
        LAYOUT_ID_MAP.put(R.layout.item_checkout_award, LAYOUT_ITEMCHECKOUTAWARD);
        LAYOUT_ID_MAP.put(R.layout.item_first_attribute, LAYOUT_ITEMFIRSTATTRIBUTE);
        LAYOUT_ID_MAP.put(R.layout.item_first_attribute_text, LAYOUT_ITEMFIRSTATTRIBUTETEXT);
        LAYOUT_ID_MAP.put(R.layout.item_image_carousel, LAYOUT_ITEMIMAGECAROUSEL);
        LAYOUT_ID_MAP.put(R.layout.item_loading_recommendations, LAYOUT_ITEMLOADINGRECOMMENDATIONS);
        LAYOUT_ID_MAP.put(R.layout.item_offer, LAYOUT_ITEMOFFER);
        LAYOUT_ID_MAP.put(R.layout.item_payment, LAYOUT_ITEMPAYMENT);
        LAYOUT_ID_MAP.put(R.layout.item_payment_klarna, LAYOUT_ITEMPAYMENTKLARNA);
        LAYOUT_ID_MAP.put(R.layout.item_quantity, LAYOUT_ITEMQUANTITY);
        LAYOUT_ID_MAP.put(R.layout.item_recommendation, LAYOUT_ITEMRECOMMENDATION);
        LAYOUT_ID_MAP.put(R.layout.item_saved_list, LAYOUT_ITEMSAVEDLIST);
        LAYOUT_ID_MAP.put(R.layout.item_saved_list_item, LAYOUT_ITEMSAVEDLISTITEM);
        LAYOUT_ID_MAP.put(R.layout.item_second_attribute, LAYOUT_ITEMSECONDATTRIBUTE);
        LAYOUT_ID_MAP.put(R.layout.item_size, LAYOUT_ITEMSIZE);
        LAYOUT_ID_MAP.put(R.layout.item_third_attribute, LAYOUT_ITEMTHIRDATTRIBUTE);
        LAYOUT_ID_MAP.put(R.layout.item_wishlist_large_grid, LAYOUT_ITEMWISHLISTLARGEGRID);
        LAYOUT_ID_MAP.put(R.layout.item_wishlist_small_grid, LAYOUT_ITEMWISHLISTSMALLGRID);
        LAYOUT_ID_MAP.put(R.layout.recommended_products_page, LAYOUT_RECOMMENDEDPRODUCTSPAGE);
        LAYOUT_ID_MAP.put(R.layout.saved_items_carousel, LAYOUT_SAVEDITEMSCAROUSEL);
        LAYOUT_ID_MAP.put(R.layout.stylitics_outfit_page, LAYOUT_STYLITICSOUTFITPAGE);
        // After this last put the map holds 47 entries. This static block runs once, when the
        // class is initialized, so the map is complete before any getDataBinder call can read it.
        LAYOUT_ID_MAP.put(R.layout.trending_looks_page, LAYOUT_TRENDINGLOOKSPAGE);
    }

    /**
     * Finds the binding for a single root view in three steps: translate layoutId to a local
     * index, require a non-null tag on the view, then compare the tag with the one string allowed
     * for that index. Example: layoutId = R.layout.item_cart gives index 23, so LAYOUT_ITEMCART is
     * chosen. A tag of "layout/item_cart_0" returns a new CartItemBindingImpl, while
     * "layout/item_cart_bopis_0" throws IllegalArgumentException, even though that string names
     * another layout this class knows.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layoutId that was never put comes back as 0, SparseIntArray's default, rather than
        // throwing.
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        // Every stored value is at least 1, so this test separates known ids from unknown ones.
        // Unknown ids skip straight to the final return null without touching the view, so an
        // untagged view is accepted in that case.
        if (localizedLayoutId > 0) {
            // The tag is read once and reused by whichever case matches. It is compared as an
            // Object, so a non-String tag fails the equals test and reaches that case's throw.
            final Object tag = view.getTag();
            // A missing tag on a known layout is an error, not a null result. The exception is
            // thrown before the switch, so no case ever sees a null tag.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every local index from 1 to 47 has exactly one case, and every case ends in either a
            // return or a throw, so a known layout never leaves this switch normally.
            switch (localizedLayoutId) {
                case LAYOUT_DIALOGADDAWARDCODE: {
                    // The match is exact string equality, including the _0 suffix. Any other
                    // string falls through to the throw below, whether it names a different
                    // registered layout or the same name with another suffix, such as
                    // layout/dialog_add_awardcode_1.
                    if ("layout/dialog_add_awardcode_0".equals(tag)) {
                        return new ErrorInputBinding(bindingComponent, view);
                    }
                    // String concatenation calls the tag's toString, so the message shows whatever
                    // object the view actually carried.
                    throw new IllegalArgumentException("The tag for dialog_add_awardcode is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGADDPROMOCODE: {
                    if ("layout/dialog_add_promocode_0".equals(tag)) {
                        // This line ties dialog_add_promocode to TextInputWithLoadingBindingImpl
                        // even though the names differ, so searching for the layout name will not
                        // turn up the class by name.
                        return new TextInputWithLoadingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_add_promocode is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGATTRIBUTES: {
                    if ("layout/dialog_attributes_0".equals(tag)) {
                        return new DialogAttributesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_attributes is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGNIKECONNECTIONSTATUS: {
                    if ("layout/dialog_nike_connection_status_0".equals(tag)) {
                        return new DialogNikeConnectionStatusBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_nike_connection_status is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGQUANTITY: {
                    if ("layout/dialog_quantity_0".equals(tag)) {
                        return new DialogQuantityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_quantity is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGSIZE: {
                    if ("layout/dialog_size_0".equals(tag)) {
                        return new DialogSizeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_size is invalid. Received: " + tag);
                }
                // With index 7, only the tag layout/include_address_form_0 yields a FormBinding;
                // bindingComponent and the view are passed straight to its constructor.
                case LAYOUT_INCLUDEADDRESSFORM: {
                    if ("layout/include_address_form_0".equals(tag)) {
                        return new FormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_address_form is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDECARTITEMPRICE: {
                    if ("layout/include_cart_item_price_0".equals(tag)) {
                        return new IncludeCartItemPriceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_cart_item_price is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDEEMPTYAWARDSLIST: {
                    if ("layout/include_empty_awards_list_0".equals(tag)) {
                        return new IncludeEmptyAwardsListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_empty_awards_list is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDELAUNCHDATE: {
                    if ("layout/include_launch_date_0".equals(tag)) {
                        return new IncludeLaunchDateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_launch_date is invalid. Received: " + tag);
                }
                // include_one_tap_payment_options and include_payment_options are separate keys
                // with separate tags, so a view tagged for one cannot be bound as the other. Index
                // 11 accepts only its own tag and builds a CardTypeBinding; index 12 does the same
                // and builds a CardSelectionBinding.
                case LAYOUT_INCLUDEONETAPPAYMENTOPTIONS: {
                    if ("layout/include_one_tap_payment_options_0".equals(tag)) {
                        return new CardTypeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_one_tap_payment_options is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDEPAYMENTOPTIONS: {
                    if ("layout/include_payment_options_0".equals(tag)) {
                        return new CardSelectionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_payment_options is invalid. Received: " + tag);
                }
                // include_price (index 13) and include_total_price (index 18) have similar names
                // but bind through different classes: OrderTotalsBinding here and
                // DoubleValueBindingImpl further down.
                case LAYOUT_INCLUDEPRICE: {
                    if ("layout/include_price_0".equals(tag)) {
                        return new OrderTotalsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_price is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDERECOMMENDATIONLAYOUT: {
                    if ("layout/include_recommendation_layout_0".equals(tag)) {
                        return new RecyclerItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_recommendation_layout is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDEREWARDSERROR: {
                    if ("layout/include_rewards_error_0".equals(tag)) {
                        return new ClickableTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_rewards_error is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDESEARCHSTORESELECTOR: {
                    if ("layout/include_search_store_selector_0".equals(tag)) {
                        return new ImageButtonBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_search_store_selector is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDESTORESELECTOR: {
                    if ("layout/include_store_selector_0".equals(tag)) {
                        return new ImageViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_store_selector is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDETOTALPRICE: {
                    if ("layout/include_total_price_0".equals(tag)) {
                        return new DoubleValueBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_total_price is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDEWISHLISTPRICE: {
                    if ("layout/include_wishlist_price_0".equals(tag)) {
                        return new IncludeWishlistPriceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_wishlist_price is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMADDRESS: {
                    if ("layout/item_address_0".equals(tag)) {
                        return new AddressItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMADJUSTMENT: {
                    if ("layout/item_adjustment_0".equals(tag)) {
                        return new AdjustmentItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_adjustment is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMAWARD: {
                    if ("layout/item_award_0".equals(tag)) {
                        return new AwardItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_award is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMCART: {
                    if ("layout/item_cart_0".equals(tag)) {
                        return new CartItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
                }
                // The three item_cart_ variants at indices 24 to 26 each need their own full tag.
                // A view tagged layout/item_cart_0 that is passed with one of these ids throws
                // rather than matching on the shared prefix.
                case LAYOUT_ITEMCARTBOPIS: {
                    if ("layout/item_cart_bopis_0".equals(tag)) {
                        return new ItemCartBopisBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_cart_bopis is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMCARTCOMMERCE: {
                    if ("layout/item_cart_commerce_0".equals(tag)) {
                        return new ItemCartCommerceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_cart_commerce is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMCARTROPIS: {
                    if ("layout/item_cart_ropis_0".equals(tag)) {
                        return new ItemCartRopisBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_cart_ropis is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMCHECKOUTAWARD: {
                    if ("layout/item_checkout_award_0".equals(tag)) {
                        return new ItemCheckoutAwardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_award is invalid. Received: " + tag);
                }
                // item_first_attribute and item_first_attribute_text share a prefix. Because
                // equals compares whole strings, the tag layout/item_first_attribute_text_0 sent
                // with the item_first_attribute id (index 28) throws instead of building a
                // PcfAttributeImageBinding.
                case LAYOUT_ITEMFIRSTATTRIBUTE: {
                    if ("layout/item_first_attribute_0".equals(tag)) {
                        return new PcfAttributeImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_first_attribute is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFIRSTATTRIBUTETEXT: {
                    if ("layout/item_first_attribute_text_0".equals(tag)) {
                        return new PcfAttributeTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_first_attribute_text is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMIMAGECAROUSEL: {
                    if ("layout/item_image_carousel_0".equals(tag)) {
                        return new CategoryImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image_carousel is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMLOADINGRECOMMENDATIONS: {
                    if ("layout/item_loading_recommendations_0".equals(tag)) {
                        return new SquareCardLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_loading_recommendations is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMOFFER: {
                    if ("layout/item_offer_0".equals(tag)) {
                        return new ItemOfferBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_offer is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMPAYMENT: {
                    if ("layout/item_payment_0".equals(tag)) {
                        return new PaymentMethodItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_payment is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMPAYMENTKLARNA: {
                    if ("layout/item_payment_klarna_0".equals(tag)) {
                        return new SelectableOptionItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_payment_klarna is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMQUANTITY: {
                    if ("layout/item_quantity_0".equals(tag)) {
                        return new CountItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_quantity is invalid. Received: " + tag);
                }
                // Three recommendation layouts map to class names that do not echo them:
                // include_recommendation_layout (14) to RecyclerItemBindingImpl,
                // item_loading_recommendations (31) to SquareCardLayoutBinding and
                // item_recommendation (36) to ProductCardItemBinding. The tag check compares the
                // layout name, not the class name.
                case LAYOUT_ITEMRECOMMENDATION: {
                    if ("layout/item_recommendation_0".equals(tag)) {
                        return new ProductCardItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommendation is invalid. Received: " + tag);
                }
                // item_saved_list (37) and item_saved_list_item (38) are distinct entries. Here
                // only layout/item_saved_list_0 is accepted, and it yields a
                // WishListItemDetailBinding.
                case LAYOUT_ITEMSAVEDLIST: {
                    if ("layout/item_saved_list_0".equals(tag)) {
                        return new WishListItemDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_saved_list is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSAVEDLISTITEM: {
                    if ("layout/item_saved_list_item_0".equals(tag)) {
                        return new ItemSavedListItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_saved_list_item is invalid. Received: " + tag);
                }
                // The first, second and third attribute layouts each bind through a different
                // class: index 28 to PcfAttributeImageBinding, 39 to AttributeNodeItemBinding and
                // 41 to AttributeNodeListBinding.
                case LAYOUT_ITEMSECONDATTRIBUTE: {
                    if ("layout/item_second_attribute_0".equals(tag)) {
                        return new AttributeNodeItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_second_attribute is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSIZE: {
                    if ("layout/item_size_0".equals(tag)) {
                        return new ItemSizeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_size is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMTHIRDATTRIBUTE: {
                    if ("layout/item_third_attribute_0".equals(tag)) {
                        return new AttributeNodeListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_third_attribute is invalid. Received: " + tag);
                }
                // The large and small wishlist grids (42 and 43) use different card bindings,
                // ImageCardBinding here and ImageUrlCardBinding in the next case, so swapping
                // their ids would fail the tag check rather than bind the wrong card.
                case LAYOUT_ITEMWISHLISTLARGEGRID: {
                    if ("layout/item_wishlist_large_grid_0".equals(tag)) {
                        return new ImageCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wishlist_large_grid is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMWISHLISTSMALLGRID: {
                    if ("layout/item_wishlist_small_grid_0".equals(tag)) {
                        return new ImageUrlCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wishlist_small_grid is invalid. Received: " + tag);
                }
                case LAYOUT_RECOMMENDEDPRODUCTSPAGE: {
                    if ("layout/recommended_products_page_0".equals(tag)) {
                        return new ItemImageTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for recommended_products_page is invalid. Received: " + tag);
                }
                case LAYOUT_SAVEDITEMSCAROUSEL: {
                    if ("layout/saved_items_carousel_0".equals(tag)) {
                        return new ModelRecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for saved_items_carousel is invalid. Received: " + tag);
                }
                case LAYOUT_STYLITICSOUTFITPAGE: {
                    if ("layout/stylitics_outfit_page_0".equals(tag)) {
                        return new ItemImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for stylitics_outfit_page is invalid. Received: " + tag);
                }
                // Index 47 is the last case. A new layout would add its case after this one with
                // index 48, together with the matching constant and put.
                case LAYOUT_TRENDINGLOOKSPAGE: {
                    if ("layout/trending_looks_page_0".equals(tag)) {
                        return new CardListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for trending_looks_page is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not in LAYOUT_ID_MAP, since every known index returns or
        // throws inside the switch. A null here therefore means this mapper has no entry for the
        // id.
        return null;
    }

    // No layout in this module binds to multiple root views; only the tag is validated
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the layout lookup, so the views[0] read below
        // never runs on either.
        if (views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload: an unknown id gives 0 and skips the tag check
        // entirely.
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view is inspected; this method never reads the other elements of
            // views.
            final Object tag = views[0].getTag();
            if (tag == null) {
                // A known layout whose first view has no tag throws here. This is the only case in
                // which this overload does not return null.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returned for every other input, including a known layout with a valid tag, so this
        // overload never produces a binding.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three adds below, so the list never has to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // The base-adapters mapper comes from the androidx data-binding library itself. Each of
        // the three entries is a newly constructed instance.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The two remaining mappers come from two other packages. getDataBinder above never
        // consults them itself; only this list exposes them.
        result.add(new com.torvolio.android.base.DataBinderMapperImpl());
        result.add(new com.torvolio.android.databinding.DataBinderMapperImpl());
        // A new ArrayList is built on each call, so a caller that modifies the returned list does
        // not affect later calls.
        return result;
    }
}
