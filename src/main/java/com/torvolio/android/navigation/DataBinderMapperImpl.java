/*
 * Turns a layout resource id and its inflated root view into the matching ViewDataBinding for the
 * 88 layouts listed in this mapper, and returns null for any layout it does not know. A static
 * SparseIntArray first translates each R.layout id into a dense internal id from 1 to 88.
 * getDataBinder then requires a tag on the root view and passes ids 1 to 50 to bindFirstHalf and
 * ids 51 to 88 to bindSecondHalf. In each case of those helpers, exactly one tag string is
 * accepted and one binding class is built; any other tag throws. The array overload repeats the
 * lookup and the tag check on its first view, and collectDependencies returns eleven further
 * mapper instances in a fixed order.
 */
package com.torvolio.android.navigation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.navigation.binding.AccountDetailBinding;
import com.torvolio.android.navigation.binding.AccountFormBinding;
import com.torvolio.android.navigation.binding.AccountUserBindingImpl;
import com.torvolio.android.navigation.binding.AccountSectionBinding;
import com.torvolio.android.navigation.binding.AccountStoreBindingImpl;
import com.torvolio.android.navigation.binding.ActionBarBinding;
import com.torvolio.android.navigation.binding.ActionButtonsBinding;
import com.torvolio.android.navigation.binding.AddressInputBinding;
import com.torvolio.android.navigation.binding.AppBarTabsBindingImpl;
import com.torvolio.android.navigation.binding.BaseClickBindingImpl;
import com.torvolio.android.navigation.binding.CardActionsBinding;
import com.torvolio.android.navigation.binding.CategoryActivatedBindingImpl;
import com.torvolio.android.navigation.binding.CategoryImageBindingImpl;
import com.torvolio.android.navigation.binding.CategorySuggestionBindingImpl;
import com.torvolio.android.navigation.binding.CardItemImplBinding;
import com.torvolio.android.navigation.binding.CheckoutFormBinding;
import com.torvolio.android.navigation.binding.ClickBindingImpl;
import com.torvolio.android.navigation.binding.ControllerBagCommerceBinding;
import com.torvolio.android.navigation.binding.DualButtonBinding;
import com.torvolio.android.navigation.binding.FrameButtonBinding;
import com.torvolio.android.navigation.binding.FullButtonBindingImpl;
import com.torvolio.android.navigation.binding.GuidelineBinding;
import com.torvolio.android.navigation.binding.HomeScreenBinding;
import com.torvolio.android.navigation.binding.HomeTabsBindingImpl;
import com.torvolio.android.navigation.binding.IconBadgeLabelBinding;
import com.torvolio.android.navigation.binding.IconBindingImpl;
import com.torvolio.android.navigation.binding.IconPairBinding;
import com.torvolio.android.navigation.binding.IconRowAltBinding;
import com.torvolio.android.navigation.binding.IconRowBinding;
import com.torvolio.android.navigation.binding.IconTextItemBinding;
import com.torvolio.android.navigation.binding.IconTextRowBinding;
import com.torvolio.android.navigation.binding.ImageBindingImpl;
import com.torvolio.android.navigation.binding.UpcomingImageBindingImpl;
import com.torvolio.android.navigation.binding.ImageOnlyBinding;
import com.torvolio.android.navigation.binding.ImageUrlBindingImpl;
import com.torvolio.android.navigation.binding.ItemQuantityBinding;
import com.torvolio.android.navigation.binding.LaunchProductBindingImpl;
import com.torvolio.android.navigation.binding.LoyaltyProgressBinding;
import com.torvolio.android.navigation.binding.LoyaltyRewardsBindingImpl;
import com.torvolio.android.navigation.binding.MainTabsBinding;
import com.torvolio.android.navigation.binding.NavigationItemBindingImpl;
import com.torvolio.android.navigation.binding.NavigationMapBindingImpl;
import com.torvolio.android.navigation.binding.NotificationCardBinding;
import com.torvolio.android.navigation.binding.OlapicGridBindingImpl;
import com.torvolio.android.navigation.binding.OlapicMediaImageBinding;
import com.torvolio.android.navigation.binding.PaymentFormBindingImpl;
import com.torvolio.android.navigation.binding.PageImageBinding;
import com.torvolio.android.navigation.binding.PersonalInfoBinding;
import com.torvolio.android.navigation.binding.PersonalInfoBindingImpl;
import com.torvolio.android.navigation.binding.PlayerBinding;
import com.torvolio.android.navigation.binding.ProductDetailBinding;
import com.torvolio.android.navigation.binding.ProductToolbarBinding;
import com.torvolio.android.navigation.binding.ProgressFrameBinding;
import com.torvolio.android.navigation.binding.ProgressRecyclerBindingImpl;
import com.torvolio.android.navigation.binding.PropActionsBinding;
import com.torvolio.android.navigation.binding.PropOptionsBinding;
import com.torvolio.android.navigation.binding.RaffleLaunchBinding;
import com.torvolio.android.navigation.binding.RaffleProductBinding;
import com.torvolio.android.navigation.binding.RaffleStoreBinding;
import com.torvolio.android.navigation.binding.RecyclerBindingImpl;
import com.torvolio.android.navigation.binding.RecyclerLayoutBinding;
import com.torvolio.android.navigation.binding.RecyclerListBinding;
import com.torvolio.android.navigation.binding.RecyclerToolbarBinding;
import com.torvolio.android.navigation.binding.ReleaseCardBindingImpl;
import com.torvolio.android.navigation.binding.ReleaseItemBindingImpl;
import com.torvolio.android.navigation.binding.SectionListBinding;
import com.torvolio.android.navigation.binding.SettingsDetailBinding;
import com.torvolio.android.navigation.binding.SettingsRowBindingImpl;
import com.torvolio.android.navigation.binding.ShoppingBagBinding;
import com.torvolio.android.navigation.binding.SimpleFrameBinding;
import com.torvolio.android.navigation.binding.SmsStateBinding;
import com.torvolio.android.navigation.binding.SquareImageBinding;
import com.torvolio.android.navigation.binding.SelectedStoreBindingImpl;
import com.torvolio.android.navigation.binding.StoreInfoBinding;
import com.torvolio.android.navigation.binding.StoreSearchBinding;
import com.torvolio.android.navigation.binding.StoreSelectItemBinding;
import com.torvolio.android.navigation.binding.SwipeRecyclerBindingImpl;
import com.torvolio.android.navigation.binding.TextRowBindingImpl;
import com.torvolio.android.navigation.binding.TextValueBindingImpl;
import com.torvolio.android.navigation.binding.ToolbarBindingImpl;
import com.torvolio.android.navigation.binding.ToolbarSwitchBinding;
import com.torvolio.android.navigation.binding.ToolbarTitleBinding;
import com.torvolio.android.navigation.binding.TotalPriceBinding;
import com.torvolio.android.navigation.binding.TrendingProductItemBinding;
import com.torvolio.android.navigation.binding.TrendingProductListBindingImpl;
import com.torvolio.android.navigation.binding.UserAvatarBinding;
import com.torvolio.android.navigation.binding.UpcomingVideoBindingImpl;
import com.torvolio.android.navigation.binding.VideoPlayerFrameBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper, so its three overrides form the whole contract.
 * Everything else is private constants and one static table, which the methods only read; the
 * table is written only by the static initialiser.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key that was
     * never put. getDataBinder reads 0 as "not a layout of this mapper", so a layout numbered 0
     * could never be bound.
     */
    private static final int LAYOUT_ACTIVITYABOUTUS = 1;

    /**
     * Ids 1 to 15 are the activity_ layouts, numbered in the same alphabetical order as their puts
     * in the static block. The number only has to be unique and positive; it encodes nothing else.
     */
    private static final int LAYOUT_ACTIVITYACCOUNTADDRESS = 2;

    private static final int LAYOUT_ACTIVITYACCOUNTPAYMENT = 3;

    private static final int LAYOUT_ACTIVITYACCOUNTSETTINGS = 4;

    private static final int LAYOUT_ACTIVITYADDRESSBOOK = 5;

    private static final int LAYOUT_ACTIVITYAPPFEEDBACKFORM = 6;

    private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 7;

    private static final int LAYOUT_ACTIVITYCUSTOMERSUPPORT = 8;

    /**
     * The case label in bindFirstHalf uses this constant rather than a literal, so renumbering
     * here moves the case with it. A new number is safe as long as it stays on the same side of
     * the 50/51 boundary; (9 - 1) / 50 = 0 keeps id 9 in block 0.
     */
    private static final int LAYOUT_ACTIVITYNAVIGATION = 9;

    private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTINGS = 10;

    private static final int LAYOUT_ACTIVITYOLAPICVIEWALL = 11;

    private static final int LAYOUT_ACTIVITYPAYMENTBOOK = 12;

    private static final int LAYOUT_ACTIVITYPERSONALINFO = 13;

    private static final int LAYOUT_ACTIVITYSTOREFINDER = 14;

    private static final int LAYOUT_ACTIVITYSTORESEARCH = 15;

    /**
     * Ids 16 to 28 are the controller_ layouts. All of them lie below 51, so getDataBinder
     * resolves every one through bindFirstHalf.
     */
    private static final int LAYOUT_CONTROLLERACCOUNT = 16;

    private static final int LAYOUT_CONTROLLERBAG = 17;

    private static final int LAYOUT_CONTROLLERBAGCOMMERCE = 18;

    private static final int LAYOUT_CONTROLLERBROWSECATEGORIES = 19;

    private static final int LAYOUT_CONTROLLERHOME = 20;

    private static final int LAYOUT_CONTROLLERNAVIGATION = 21;

    private static final int LAYOUT_CONTROLLEROLAPIC = 22;

    private static final int LAYOUT_CONTROLLERRELEASES = 23;

    private static final int LAYOUT_CONTROLLERRELEASESPAGE = 24;

    private static final int LAYOUT_CONTROLLERROPISBAG = 25;

    private static final int LAYOUT_CONTROLLERSEARCH = 26;

    private static final int LAYOUT_CONTROLLERSMS = 27;

    private static final int LAYOUT_CONTROLLERUPCOMINGPAGE = 28;

    /**
     * Ids 29 to 31 are dialog_ layouts, still inside block 0 because (31 - 1) / 50 = 0.
     */
    private static final int LAYOUT_DIALOGENABLEBIOMETRIC = 29;

    private static final int LAYOUT_DIALOGNIKERECONNECT = 30;

    private static final int LAYOUT_DIALOGSESSIONERROR = 31;

    /**
     * Ids 32 to 58 are the include_ layouts, and they straddle the block boundary. Ids 32 to 50
     * have their cases in bindFirstHalf, and ids 51 to 58 have theirs in bindSecondHalf.
     */
    private static final int LAYOUT_INCLUDEACCOUNTUSERSTORE = 32;

    private static final int LAYOUT_INCLUDECARTSTORESELECTED = 33;

    private static final int LAYOUT_INCLUDECATEGORIESMODULE = 34;

    private static final int LAYOUT_INCLUDEEMPTYPRODUCTS = 35;

    private static final int LAYOUT_INCLUDEEMPTYROPISVIEWBAG = 36;

    private static final int LAYOUT_INCLUDEEMPTYSMSSTATE = 37;

    private static final int LAYOUT_INCLUDEEMPTYVIEWBAG = 38;

    private static final int LAYOUT_INCLUDEHOMENIKEMEMBERSHIPBADGE = 39;

    private static final int LAYOUT_INCLUDEHOMEOLAPIC = 40;

    private static final int LAYOUT_INCLUDENAVTOOLBAR = 41;

    private static final int LAYOUT_INCLUDEPERSONALINFO = 42;

    private static final int LAYOUT_INCLUDEPROMOTIONALMODULE = 43;

    private static final int LAYOUT_INCLUDERAFFLEREMINDER = 44;

    private static final int LAYOUT_INCLUDERAFFLETOCONFIRM = 45;

    private static final int LAYOUT_INCLUDERECENTLYPURCHASEDITEMS = 46;

    private static final int LAYOUT_INCLUDEREWARDSBANNER = 47;

    private static final int LAYOUT_INCLUDEREWARDSPROGRESS = 48;

    private static final int LAYOUT_INCLUDEREWARDSSTATUS = 49;

    /**
     * 50 is the last id that (id - 1) / 50 maps to block 0: (50 - 1) / 50 = 49 / 50 = 0 in integer
     * division. Its case must therefore stay in bindFirstHalf.
     */
    private static final int LAYOUT_INCLUDEROPISRESERVEBOTTOM = 50;

    /**
     * 51 is the first id of block 1, since (51 - 1) / 50 = 1. If its case sat in bindFirstHalf
     * instead, bindSecondHalf would find no match and getDataBinder would return null for a layout
     * the table does know.
     */
    private static final int LAYOUT_INCLUDESHOPCATEGORIES = 51;

    private static final int LAYOUT_INCLUDESMSNOTIFICATION = 52;

    private static final int LAYOUT_INCLUDESTORESELECTORINITIALSTATE = 53;

    private static final int LAYOUT_INCLUDESUBTOTALCTA = 54;

    private static final int LAYOUT_INCLUDETOOLBARBAG = 55;

    private static final int LAYOUT_INCLUDETRENDINGCHART = 56;

    private static final int LAYOUT_INCLUDEWISHLISTCARTHEADER = 57;

    private static final int LAYOUT_INCLUDEWISHLISTCARTHEADERWITHVIEWALLCTA = 58;

    /**
     * Ids 59 to 84 are the item_ layouts, and all of them dispatch to bindSecondHalf.
     */
    private static final int LAYOUT_ITEMCATEGORY = 59;

    private static final int LAYOUT_ITEMCATEGORYSELECTED = 60;

    private static final int LAYOUT_ITEMCATEGORYSUGGESTION = 61;

    private static final int LAYOUT_ITEMFEATUREDLAUNCH = 62;

    private static final int LAYOUT_ITEMHOMECAROUSEL = 63;

    private static final int LAYOUT_ITEMHOMEOLAPICGALLERY = 64;

    private static final int LAYOUT_ITEMLAUNCHEDBIG = 65;

    private static final int LAYOUT_ITEMMAINCATEGORY = 66;

    private static final int LAYOUT_ITEMOLAPIC = 67;

    private static final int LAYOUT_ITEMOLAPICGALLERY = 68;

    private static final int LAYOUT_ITEMPAGINATION = 69;

    private static final int LAYOUT_ITEMPRODUCTFORYOU = 70;

    private static final int LAYOUT_ITEMPROMOS = 71;

    private static final int LAYOUT_ITEMPROMOSVIDEO = 72;

    private static final int LAYOUT_ITEMRECENTLYPURCHASED = 73;

    private static final int LAYOUT_ITEMSTOREFINDERSTORE = 74;

    private static final int LAYOUT_ITEMSTOREIMAGE = 75;

    /**
     * Ids 76 to 80 are the five item_tab layouts. Their tag strings share a prefix, but each case
     * compares the whole tag, so the shared prefix never causes one case to accept another's view.
     */
    private static final int LAYOUT_ITEMTAB = 76;

    private static final int LAYOUT_ITEMTABSHOPMYSTORE = 77;

    private static final int LAYOUT_ITEMTABWITHBADGE = 78;

    private static final int LAYOUT_ITEMTABWITHBADGEANDTEXT = 79;

    private static final int LAYOUT_ITEMTABWITHBADGETEXT = 80;

    private static final int LAYOUT_ITEMTRENDING = 81;

    private static final int LAYOUT_ITEMUPCOMINGBIG = 82;

    private static final int LAYOUT_ITEMUPCOMINGIMAGE = 83;

    private static final int LAYOUT_ITEMUPCOMINGVIDEO = 84;

    /**
     * Ids 85 to 87 are the layout_ prefixed layouts. They are the last group before the single
     * nav_ entry.
     */
    private static final int LAYOUT_LAYOUTACCOUNTGUEST = 85;

    private static final int LAYOUT_LAYOUTACCOUNTUSER = 86;

    private static final int LAYOUT_LAYOUTACCOUNTUSERSTORESELECTED = 87;

    /**
     * 88 is the highest internal id, and (88 - 1) / 50 = 1. The two-case switch in getDataBinder
     * covers every id up to 100; id 101 would give (101 - 1) / 50 = 2 and need a third case and
     * helper.
     */
    private static final int LAYOUT_NAVLAUNCHES = 88;

    /**
     * Keys are R.layout ids and values are internal ids. The 88 is only the initial capacity, and
     * SparseIntArray grows if more entries are put. Looking up a key that is absent yields 0. If
     * two puts shared one R.layout id, the later put would overwrite the earlier one.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(88);

    static {
        // Runs once, when the class is initialised, which is before any method of an instance can
        // run. Each internal id from 1 to 88 appears exactly once as a value, so the mapping is
        // one-to-one. Adding a layout takes three steps: a new constant, a put here, and a case in
        // the helper that (id - 1) / 50 selects.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_address, LAYOUT_ACTIVITYACCOUNTADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_payment, LAYOUT_ACTIVITYACCOUNTPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_settings, LAYOUT_ACTIVITYACCOUNTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_book, LAYOUT_ACTIVITYADDRESSBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_feedback_form, LAYOUT_ACTIVITYAPPFEEDBACKFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_support, LAYOUT_ACTIVITYCUSTOMERSUPPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation, LAYOUT_ACTIVITYNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_settings, LAYOUT_ACTIVITYNOTIFICATIONSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_olapic_view_all, LAYOUT_ACTIVITYOLAPICVIEWALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_book, LAYOUT_ACTIVITYPAYMENTBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_finder, LAYOUT_ACTIVITYSTOREFINDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_search, LAYOUT_ACTIVITYSTORESEARCH);
        // The puts follow the constants' alphabetical order, which keeps internal ids ascending
        // with layout names. The order of the puts does not affect lookups, because SparseIntArray
        // keeps its keys sorted internally.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_account, LAYOUT_CONTROLLERACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_bag, LAYOUT_CONTROLLERBAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_bag_commerce, LAYOUT_CONTROLLERBAGCOMMERCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_browse_categories, LAYOUT_CONTROLLERBROWSECATEGORIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_home, LAYOUT_CONTROLLERHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_navigation, LAYOUT_CONTROLLERNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_olapic, LAYOUT_CONTROLLEROLAPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_releases, LAYOUT_CONTROLLERRELEASES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_releases_page, LAYOUT_CONTROLLERRELEASESPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_ropis_bag, LAYOUT_CONTROLLERROPISBAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_search, LAYOUT_CONTROLLERSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_sms, LAYOUT_CONTROLLERSMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_upcoming_page, LAYOUT_CONTROLLERUPCOMINGPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_enable_biometric, LAYOUT_DIALOGENABLEBIOMETRIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nike_reconnect, LAYOUT_DIALOGNIKERECONNECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_session_error, LAYOUT_DIALOGSESSIONERROR);
        // The include_ puts for ids 32 to 58 sit together here, even though their cases are split
        // between the two bind methods at id 50.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_account_user_store, LAYOUT_INCLUDEACCOUNTUSERSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_cart_store_selected, LAYOUT_INCLUDECARTSTORESELECTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_categories_module, LAYOUT_INCLUDECATEGORIESMODULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_empty_products, LAYOUT_INCLUDEEMPTYPRODUCTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_empty_ropis_view_bag, LAYOUT_INCLUDEEMPTYROPISVIEWBAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_empty_sms_state, LAYOUT_INCLUDEEMPTYSMSSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_empty_view_bag, LAYOUT_INCLUDEEMPTYVIEWBAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_home_nike_membership_badge, LAYOUT_INCLUDEHOMENIKEMEMBERSHIPBADGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_home_olapic, LAYOUT_INCLUDEHOMEOLAPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_nav_toolbar, LAYOUT_INCLUDENAVTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_personal_info, LAYOUT_INCLUDEPERSONALINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_promotional_module, LAYOUT_INCLUDEPROMOTIONALMODULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_raffle_reminder, LAYOUT_INCLUDERAFFLEREMINDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_raffle_to_confirm, LAYOUT_INCLUDERAFFLETOCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_recently_purchased_items, LAYOUT_INCLUDERECENTLYPURCHASEDITEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_rewards_banner, LAYOUT_INCLUDEREWARDSBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_rewards_progress, LAYOUT_INCLUDEREWARDSPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_rewards_status, LAYOUT_INCLUDEREWARDSSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_ropis_reserve_bottom, LAYOUT_INCLUDEROPISRESERVEBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_shop_categories, LAYOUT_INCLUDESHOPCATEGORIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_sms_notification, LAYOUT_INCLUDESMSNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_store_selector_initial_state, LAYOUT_INCLUDESTORESELECTORINITIALSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_subtotal_cta, LAYOUT_INCLUDESUBTOTALCTA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_bag, LAYOUT_INCLUDETOOLBARBAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_trending_chart, LAYOUT_INCLUDETRENDINGCHART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_wishlist_cart_header, LAYOUT_INCLUDEWISHLISTCARTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_wishlist_cart_header_with_view_all_cta, LAYOUT_INCLUDEWISHLISTCARTHEADERWITHVIEWALLCTA);
        // The item_ puts start at id 59, and every one of them dispatches to bindSecondHalf.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_selected, LAYOUT_ITEMCATEGORYSELECTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_suggestion, LAYOUT_ITEMCATEGORYSUGGESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_featured_launch, LAYOUT_ITEMFEATUREDLAUNCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_carousel, LAYOUT_ITEMHOMECAROUSEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_olapic_gallery, LAYOUT_ITEMHOMEOLAPICGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_launched_big, LAYOUT_ITEMLAUNCHEDBIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_category, LAYOUT_ITEMMAINCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_olapic, LAYOUT_ITEMOLAPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_olapic_gallery, LAYOUT_ITEMOLAPICGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pagination, LAYOUT_ITEMPAGINATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_for_you, LAYOUT_ITEMPRODUCTFORYOU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promos, LAYOUT_ITEMPROMOS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promos_video, LAYOUT_ITEMPROMOSVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recently_purchased, LAYOUT_ITEMRECENTLYPURCHASED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_finder_store, LAYOUT_ITEMSTOREFINDERSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_image, LAYOUT_ITEMSTOREIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab, LAYOUT_ITEMTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_shop_my_store, LAYOUT_ITEMTABSHOPMYSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_with_badge, LAYOUT_ITEMTABWITHBADGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_with_badge_and_text, LAYOUT_ITEMTABWITHBADGEANDTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_with_badge_text, LAYOUT_ITEMTABWITHBADGETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trending, LAYOUT_ITEMTRENDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upcoming_big, LAYOUT_ITEMUPCOMINGBIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upcoming_image, LAYOUT_ITEMUPCOMINGIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upcoming_video, LAYOUT_ITEMUPCOMINGVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_account_guest, LAYOUT_LAYOUTACCOUNTGUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_account_user, LAYOUT_LAYOUTACCOUNTUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_account_user_store_selected, LAYOUT_LAYOUTACCOUNTUSERSTORESELECTED);
        // This is the last put, for id 88. After this block the table holds 88 entries, and no
        // method adds or removes any.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_launches, LAYOUT_NAVLAUNCHES);
    }

    /**
     * Entry point for a single root view. It translates the layout id, requires a tag, and then
     * delegates to the helper for the id's block of 50. Each successful call returns a new binding
     * object, because every case calls a constructor.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that belongs to another module is absent from the table, so get yields 0 for
        // it.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only a positive value means the layout is one of the 88 here. A 0 skips both the tag
        // check and the dispatch and falls through to null.
        if(localizedLayoutId > 0) {
            // The tag is read once here and passed down. The two helpers compare it but never
            // touch the view's tag themselves.
            final Object tag = view.getTag();
            // A missing tag fails before dispatch with a plain RuntimeException. A non-null tag
            // that is wrong fails later, inside a helper, with an IllegalArgumentException.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in blocks of 50 per method.
            switch((localizedLayoutId-1)/50) {
                // Worked example: internal id 17 gives (17 - 1) / 50 = 0, and id 50 gives 49 / 50
                // = 0, so both reach bindFirstHalf.
                case 0:
                    return bindFirstHalf(component, view, localizedLayoutId, tag);
                // Id 51 gives 50 / 50 = 1, and id 88 gives 87 / 50 = 1. No id from 1 to 88
                // produces any value other than 0 or 1.
                case 1:
                    return bindSecondHalf(component, view, localizedLayoutId, tag);
            }
        }
        // Reached when the lookup gave 0, meaning the layout id is not one of this mapper's. Null
        // tells the caller that this mapper produced no binding.
        return null;
    }

    /**
     * Handles internal ids 1 to 50. Every case follows one pattern: compare the tag against the
     * exact literal "layout/<layout name>_0", construct one binding from the component and the
     * view, and otherwise throw.
     */
    private ViewDataBinding bindFirstHalf(DataBindingComponent component, View view, int internalLayoutId, Object tag) {
        switch(internalLayoutId) {
            case  LAYOUT_ACTIVITYABOUTUS: {
                // Calling equals on the literal means a tag that is not a String fails the test,
                // as does a String with another suffix such as "_1". Either one reaches the throw
                // below.
                if ("layout/activity_about_us_0".equals(tag)) {
                    // Binding class names here do not follow the layout names; activity_about_us
                    // yields an AccountDetailBinding. To find a layout's binding class, look at
                    // its case rather than its name.
                    return new AccountDetailBinding(component, view);
                }
                // The message includes the tag that was actually received, so a mismatch shows
                // which tag the root view carried instead of the expected one.
                throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYACCOUNTADDRESS: {
                if ("layout/activity_account_address_0".equals(tag)) {
                    // activity_account_address builds a CheckoutFormBinding. Changing the class a
                    // case builds changes the type every caller receives and may cast the result
                    // to.
                    return new CheckoutFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_account_address is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYACCOUNTPAYMENT: {
                if ("layout/activity_account_payment_0".equals(tag)) {
                    // activity_account_payment builds PaymentFormBindingImpl, an Impl-suffixed
                    // class. Cases in this method build both suffixed and unsuffixed classes,
                    // chosen per layout.
                    return new PaymentFormBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_account_payment is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYACCOUNTSETTINGS: {
                if ("layout/activity_account_settings_0".equals(tag)) {
                    return new SettingsDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_account_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYADDRESSBOOK: {
                if ("layout/activity_address_book_0".equals(tag)) {
                    // activity_address_book, internal id 5, builds a RecyclerListBinding.
                    return new RecyclerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_address_book is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYAPPFEEDBACKFORM: {
                if ("layout/activity_app_feedback_form_0".equals(tag)) {
                    return new ProgressFrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_app_feedback_form is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
                if ("layout/activity_change_password_0".equals(tag)) {
                    // activity_change_password, id 7, builds an AccountFormBinding, a different
                    // class from the CheckoutFormBinding built for id 2.
                    return new AccountFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCUSTOMERSUPPORT: {
                if ("layout/activity_customer_support_0".equals(tag)) {
                    return new ActionBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_customer_support is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYNAVIGATION: {
                if ("layout/activity_navigation_0".equals(tag)) {
                    // activity_navigation builds a PlayerBinding. The class is chosen by this case
                    // alone; nothing derives it from the layout name.
                    return new PlayerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYNOTIFICATIONSETTINGS: {
                if ("layout/activity_notification_settings_0".equals(tag)) {
                    return new ToolbarSwitchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_notification_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYOLAPICVIEWALL: {
                if ("layout/activity_olapic_view_all_0".equals(tag)) {
                    return new SimpleFrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_olapic_view_all is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPAYMENTBOOK: {
                if ("layout/activity_payment_book_0".equals(tag)) {
                    return new RecyclerToolbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_payment_book is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPERSONALINFO: {
                if ("layout/activity_personal_info_0".equals(tag)) {
                    // activity_personal_info builds PersonalInfoBinding, while
                    // include_personal_info at id 42 builds PersonalInfoBindingImpl. They are
                    // separate classes, so swapping them would hand callers the other type.
                    return new PersonalInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSTOREFINDER: {
                if ("layout/activity_store_finder_0".equals(tag)) {
                    // activity_store_finder, id 14, builds a NavigationMapBindingImpl.
                    return new NavigationMapBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_store_finder is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSTORESEARCH: {
                if ("layout/activity_store_search_0".equals(tag)) {
                    return new RaffleStoreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_store_search is invalid. Received: " + tag);
            }
            // Internal id 16, the first controller_ layout; (16 - 1) / 50 = 0 routes it here.
            case  LAYOUT_CONTROLLERACCOUNT: {
                if ("layout/controller_account_0".equals(tag)) {
                    return new AccountSectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_account is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTROLLERBAG: {
                if ("layout/controller_bag_0".equals(tag)) {
                    return new MainTabsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_bag is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTROLLERBAGCOMMERCE: {
                if ("layout/controller_bag_commerce_0".equals(tag)) {
                    // controller_bag_commerce builds ControllerBagCommerceBinding, while
                    // controller_bag at id 17 builds a MainTabsBinding. The two tags differ only
                    // by the "_commerce" part, and equals keeps them apart.
                    return new ControllerBagCommerceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_bag_commerce is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTROLLERBROWSECATEGORIES: {
                if ("layout/controller_browse_categories_0".equals(tag)) {
                    return new ProductToolbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_browse_categories is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTROLLERHOME: {
                if ("layout/controller_home_0".equals(tag)) {
                    // controller_home, id 20, builds a HomeScreenBinding.
                    return new HomeScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_home is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTROLLERNAVIGATION: {
                if ("layout/controller_navigation_0".equals(tag)) {
                    return new HomeTabsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_navigation is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTROLLEROLAPIC: {
                if ("layout/controller_olapic_0".equals(tag)) {
                    // Id 22 builds ProgressRecyclerBindingImpl, which is distinct from
                    // RecyclerBindingImpl built for id 51 in bindSecondHalf.
                    return new ProgressRecyclerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_olapic is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTROLLERRELEASES: {
                if ("layout/controller_releases_0".equals(tag)) {
                    return new AppBarTabsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_releases is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTROLLERRELEASESPAGE: {
                if ("layout/controller_releases_page_0".equals(tag)) {
                    // controller_releases_page, id 24, builds SwipeRecyclerBindingImpl.
                    // controller_releases at id 23 builds AppBarTabsBindingImpl.
                    return new SwipeRecyclerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_releases_page is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTROLLERROPISBAG: {
                if ("layout/controller_ropis_bag_0".equals(tag)) {
                    return new ShoppingBagBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_ropis_bag is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTROLLERSEARCH: {
                if ("layout/controller_search_0".equals(tag)) {
                    // controller_search, id 26, builds a StoreSearchBinding. activity_store_search
                    // at id 15 builds a RaffleStoreBinding instead.
                    return new StoreSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_search is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTROLLERSMS: {
                if ("layout/controller_sms_0".equals(tag)) {
                    return new SmsStateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_sms is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTROLLERUPCOMINGPAGE: {
                if ("layout/controller_upcoming_page_0".equals(tag)) {
                    return new RaffleLaunchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_upcoming_page is invalid. Received: " + tag);
            }
            // Id 29 is the first dialog_ layout and builds an ActionButtonsBinding.
            case  LAYOUT_DIALOGENABLEBIOMETRIC: {
                if ("layout/dialog_enable_biometric_0".equals(tag)) {
                    return new ActionButtonsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_enable_biometric is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGNIKERECONNECT: {
                if ("layout/dialog_nike_reconnect_0".equals(tag)) {
                    return new GuidelineBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_nike_reconnect is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGSESSIONERROR: {
                if ("layout/dialog_session_error_0".equals(tag)) {
                    // dialog_session_error, id 31, builds a DualButtonBinding.
                    return new DualButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_session_error is invalid. Received: " + tag);
            }
            // Id 32 is the first include_ layout; (32 - 1) / 50 = 0 keeps it in this method.
            case  LAYOUT_INCLUDEACCOUNTUSERSTORE: {
                if ("layout/include_account_user_store_0".equals(tag)) {
                    return new StoreSelectItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_account_user_store is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDECARTSTORESELECTED: {
                if ("layout/include_cart_store_selected_0".equals(tag)) {
                    // include_cart_store_selected, id 33, builds an ItemQuantityBinding.
                    return new ItemQuantityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_cart_store_selected is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDECATEGORIESMODULE: {
                if ("layout/include_categories_module_0".equals(tag)) {
                    return new SectionListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_categories_module is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDEEMPTYPRODUCTS: {
                if ("layout/include_empty_products_0".equals(tag)) {
                    // include_empty_products, id 35, builds an IconTextRowBinding.
                    return new IconTextRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_empty_products is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDEEMPTYROPISVIEWBAG: {
                if ("layout/include_empty_ropis_view_bag_0".equals(tag)) {
                    return new PropActionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_empty_ropis_view_bag is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDEEMPTYSMSSTATE: {
                if ("layout/include_empty_sms_state_0".equals(tag)) {
                    return new CardActionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_empty_sms_state is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDEEMPTYVIEWBAG: {
                if ("layout/include_empty_view_bag_0".equals(tag)) {
                    // include_empty_view_bag, id 38, builds PropOptionsBinding, while id 36 builds
                    // PropActionsBinding. The tags differ in the middle of the string, and a
                    // whole-string equals catches that.
                    return new PropOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_empty_view_bag is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDEHOMENIKEMEMBERSHIPBADGE: {
                if ("layout/include_home_nike_membership_badge_0".equals(tag)) {
                    return new SettingsRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_home_nike_membership_badge is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDEHOMEOLAPIC: {
                if ("layout/include_home_olapic_0".equals(tag)) {
                    return new TextRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_home_olapic is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDENAVTOOLBAR: {
                if ("layout/include_nav_toolbar_0".equals(tag)) {
                    // include_nav_toolbar, id 41, builds ToolbarBindingImpl. Other toolbar layouts
                    // in this file build ToolbarTitleBinding, ToolbarSwitchBinding or
                    // RecyclerToolbarBinding.
                    return new ToolbarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_nav_toolbar is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDEPERSONALINFO: {
                if ("layout/include_personal_info_0".equals(tag)) {
                    return new PersonalInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_personal_info is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDEPROMOTIONALMODULE: {
                if ("layout/include_promotional_module_0".equals(tag)) {
                    return new NavigationItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_promotional_module is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDERAFFLEREMINDER: {
                if ("layout/include_raffle_reminder_0".equals(tag)) {
                    // include_raffle_reminder, id 44, builds a NotificationCardBinding.
                    // include_raffle_to_confirm at id 45 builds a RaffleProductBinding.
                    return new NotificationCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_raffle_reminder is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDERAFFLETOCONFIRM: {
                if ("layout/include_raffle_to_confirm_0".equals(tag)) {
                    return new RaffleProductBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_raffle_to_confirm is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDERECENTLYPURCHASEDITEMS: {
                if ("layout/include_recently_purchased_items_0".equals(tag)) {
                    // include_recently_purchased_items, id 46, builds a RecyclerLayoutBinding.
                    return new RecyclerLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_recently_purchased_items is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDEREWARDSBANNER: {
                if ("layout/include_rewards_banner_0".equals(tag)) {
                    return new UserAvatarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_rewards_banner is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDEREWARDSPROGRESS: {
                if ("layout/include_rewards_progress_0".equals(tag)) {
                    // The three rewards includes, ids 47 to 49, build UserAvatarBinding,
                    // LoyaltyProgressBinding and LoyaltyRewardsBindingImpl respectively.
                    return new LoyaltyProgressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_rewards_progress is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDEREWARDSSTATUS: {
                if ("layout/include_rewards_status_0".equals(tag)) {
                    return new LoyaltyRewardsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_rewards_status is invalid. Received: " + tag);
            }
            // Id 50 is the last case of this method, since (50 - 1) / 50 = 0. A case for any id
            // above 50 placed here would never be reached.
            case  LAYOUT_INCLUDEROPISRESERVEBOTTOM: {
                if ("layout/include_ropis_reserve_bottom_0".equals(tag)) {
                    return new FullButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_ropis_reserve_bottom is invalid. Received: " + tag);
            }
        }
        // Reachable only if this method is called with an id outside 1 to 50. getDataBinder never
        // does that, because every id in that range has a case above.
        return null;
    }

    /**
     * Handles internal ids 51 to 88, the ids for which (id - 1) / 50 equals 1. It uses the same
     * compare, construct or throw pattern as bindFirstHalf.
     */
    private ViewDataBinding bindSecondHalf(DataBindingComponent component, View view, int internalLayoutId, Object tag) {
        switch(internalLayoutId) {
            // Id 51, the first case of this block: (51 - 1) / 50 = 1.
            case  LAYOUT_INCLUDESHOPCATEGORIES: {
                if ("layout/include_shop_categories_0".equals(tag)) {
                    // include_shop_categories builds RecyclerBindingImpl, which is not the
                    // RecyclerListBinding or RecyclerLayoutBinding built by other cases.
                    return new RecyclerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_shop_categories is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDESMSNOTIFICATION: {
                if ("layout/include_sms_notification_0".equals(tag)) {
                    // include_sms_notification, id 52, builds an AddressInputBinding.
                    return new AddressInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_sms_notification is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDESTORESELECTORINITIALSTATE: {
                if ("layout/include_store_selector_initial_state_0".equals(tag)) {
                    return new FrameButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_store_selector_initial_state is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDESUBTOTALCTA: {
                if ("layout/include_subtotal_cta_0".equals(tag)) {
                    // include_subtotal_cta, id 54, builds a TotalPriceBinding.
                    return new TotalPriceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_subtotal_cta is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDETOOLBARBAG: {
                if ("layout/include_toolbar_bag_0".equals(tag)) {
                    return new ToolbarTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_toolbar_bag is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDETRENDINGCHART: {
                if ("layout/include_trending_chart_0".equals(tag)) {
                    // include_trending_chart, id 56, builds TrendingProductListBindingImpl.
                    // item_trending at id 81 builds the separate TrendingProductItemBinding.
                    return new TrendingProductListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_trending_chart is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDEWISHLISTCARTHEADER: {
                if ("layout/include_wishlist_cart_header_0".equals(tag)) {
                    // include_wishlist_cart_header builds BaseClickBindingImpl. Its longer sibling
                    // at id 58 builds ClickBindingImpl. The tags share a prefix, but equals
                    // compares whole strings, so neither tag can satisfy the other's case.
                    return new BaseClickBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_wishlist_cart_header is invalid. Received: " + tag);
            }
            case  LAYOUT_INCLUDEWISHLISTCARTHEADERWITHVIEWALLCTA: {
                if ("layout/include_wishlist_cart_header_with_view_all_cta_0".equals(tag)) {
                    // Id 58 is the last include_ layout. Its tag carries the extra
                    // "_with_view_all_cta" part before "_0".
                    return new ClickBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_wishlist_cart_header_with_view_all_cta is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCATEGORY: {
                if ("layout/item_category_0".equals(tag)) {
                    // item_category, id 59, builds CategoryImageBindingImpl. Ids 60 and 61 build
                    // CategoryActivatedBindingImpl and CategorySuggestionBindingImpl, one class
                    // per variant.
                    return new CategoryImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCATEGORYSELECTED: {
                if ("layout/item_category_selected_0".equals(tag)) {
                    return new CategoryActivatedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_category_selected is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCATEGORYSUGGESTION: {
                if ("layout/item_category_suggestion_0".equals(tag)) {
                    return new CategorySuggestionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_category_suggestion is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMFEATUREDLAUNCH: {
                if ("layout/item_featured_launch_0".equals(tag)) {
                    // item_featured_launch, id 62, builds ReleaseItemBindingImpl.
                    // item_launched_big at id 65 builds ReleaseCardBindingImpl.
                    return new ReleaseItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_featured_launch is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMECAROUSEL: {
                if ("layout/item_home_carousel_0".equals(tag)) {
                    // item_home_carousel, id 63, builds ImageUrlBindingImpl.
                    return new ImageUrlBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_carousel is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMEOLAPICGALLERY: {
                if ("layout/item_home_olapic_gallery_0".equals(tag)) {
                    return new OlapicGridBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_olapic_gallery is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLAUNCHEDBIG: {
                if ("layout/item_launched_big_0".equals(tag)) {
                    return new ReleaseCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_launched_big is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMAINCATEGORY: {
                if ("layout/item_main_category_0".equals(tag)) {
                    // item_main_category, id 66, builds TextValueBindingImpl, which is unrelated
                    // to the CategoryImageBindingImpl built for item_category.
                    return new TextValueBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_main_category is invalid. Received: " + tag);
            }
            // This layout binds ImageBindingImpl, while item_upcoming_image binds
            // UpcomingImageBindingImpl. The similar names do not make the two classes interchangeable.
            case  LAYOUT_ITEMOLAPIC: {
                if ("layout/item_olapic_0".equals(tag)) {
                    return new ImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_olapic is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMOLAPICGALLERY: {
                if ("layout/item_olapic_gallery_0".equals(tag)) {
                    return new OlapicMediaImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_olapic_gallery is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPAGINATION: {
                if ("layout/item_pagination_0".equals(tag)) {
                    // item_pagination, id 69, builds a SquareImageBinding.
                    return new SquareImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pagination is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPRODUCTFORYOU: {
                if ("layout/item_product_for_you_0".equals(tag)) {
                    // item_product_for_you, id 70, builds a ProductDetailBinding.
                    return new ProductDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_product_for_you is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPROMOS: {
                if ("layout/item_promos_0".equals(tag)) {
                    return new PageImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_promos is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPROMOSVIDEO: {
                if ("layout/item_promos_video_0".equals(tag)) {
                    // item_promos_video, id 72, builds a VideoPlayerFrameBinding. item_promos at
                    // id 71 builds a PageImageBinding.
                    return new VideoPlayerFrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_promos_video is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECENTLYPURCHASED: {
                if ("layout/item_recently_purchased_0".equals(tag)) {
                    // item_recently_purchased, id 73, builds the class named CardItemImplBinding.
                    // The "Impl" in that name sits mid-name, unlike the suffixed classes.
                    return new CardItemImplBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_recently_purchased is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSTOREFINDERSTORE: {
                if ("layout/item_store_finder_store_0".equals(tag)) {
                    // item_store_finder_store, id 74, builds a StoreInfoBinding. item_store_image
                    // at id 75 builds an ImageOnlyBinding.
                    return new StoreInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_store_finder_store is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSTOREIMAGE: {
                if ("layout/item_store_image_0".equals(tag)) {
                    return new ImageOnlyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_store_image is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTAB: {
                if ("layout/item_tab_0".equals(tag)) {
                    // Ids 76 to 80 are the five item_tab variants, each with its own class:
                    // IconRowBinding, IconRowAltBinding, IconPairBinding, IconBadgeLabelBinding
                    // and IconTextItemBinding.
                    return new IconRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tab is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTABSHOPMYSTORE: {
                if ("layout/item_tab_shop_my_store_0".equals(tag)) {
                    return new IconRowAltBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tab_shop_my_store is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTABWITHBADGE: {
                if ("layout/item_tab_with_badge_0".equals(tag)) {
                    return new IconPairBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tab_with_badge is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTABWITHBADGEANDTEXT: {
                if ("layout/item_tab_with_badge_and_text_0".equals(tag)) {
                    // "item_tab_with_badge_and_text" and "item_tab_with_badge_text" differ only by
                    // "_and". Mixing up their cases would silently give each layout the other's
                    // binding class.
                    return new IconBadgeLabelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tab_with_badge_and_text is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTABWITHBADGETEXT: {
                if ("layout/item_tab_with_badge_text_0".equals(tag)) {
                    return new IconTextItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tab_with_badge_text is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTRENDING: {
                if ("layout/item_trending_0".equals(tag)) {
                    // item_trending, id 81, builds a TrendingProductItemBinding.
                    return new TrendingProductItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_trending is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMUPCOMINGBIG: {
                if ("layout/item_upcoming_big_0".equals(tag)) {
                    // item_upcoming_big, id 82, builds LaunchProductBindingImpl.
                    return new LaunchProductBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_upcoming_big is invalid. Received: " + tag);
            }
            // This layout binds UpcomingImageBindingImpl, not the ImageBindingImpl used for item_olapic.
            case  LAYOUT_ITEMUPCOMINGIMAGE: {
                if ("layout/item_upcoming_image_0".equals(tag)) {
                    return new UpcomingImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_upcoming_image is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMUPCOMINGVIDEO: {
                if ("layout/item_upcoming_video_0".equals(tag)) {
                    // item_upcoming_video, id 84, builds UpcomingVideoBindingImpl. It is the last
                    // of the item_ layouts.
                    return new UpcomingVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_upcoming_video is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTACCOUNTGUEST: {
                if ("layout/layout_account_guest_0".equals(tag)) {
                    // Ids 85 to 87 are the layout_account_ variants. Each builds a different
                    // class: AccountStoreBindingImpl, AccountUserBindingImpl and
                    // SelectedStoreBindingImpl.
                    return new AccountStoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_account_guest is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTACCOUNTUSER: {
                if ("layout/layout_account_user_0".equals(tag)) {
                    return new AccountUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_account_user is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTACCOUNTUSERSTORESELECTED: {
                if ("layout/layout_account_user_store_selected_0".equals(tag)) {
                    return new SelectedStoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_account_user_store_selected is invalid. Received: " + tag);
            }
            // Id 88 is the last case in the whole mapper, and (88 - 1) / 50 = 1 places it here.
            case  LAYOUT_NAVLAUNCHES: {
                if ("layout/nav_launches_0".equals(tag)) {
                    // nav_launches builds IconBindingImpl.
                    return new IconBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_launches is invalid. Received: " + tag);
            }
        }
        // Reachable only for an id outside 51 to 88. getDataBinder passes only ids in that range
        // here, and each of them has a case.
        return null;
    }

    /**
     * Overload for a layout whose root is several views. It performs the same table lookup and
     * null-tag check as the single-view version, applied to the first view only.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the table is consulted, so views[0] below is
        // never read from an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload. An id absent from the table yields 0 and skips
        // the tag check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the element at index 0 is inspected; no other element of the array is read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // A known layout whose first view has no tag throws with the same message as the
                // single-view overload.
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns the mappers that this one lists as dependencies. Each call creates a new list and
     * new mapper instances, so the caller receives objects that no other call shares.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 11 equals the number of add calls below, so filling the list needs no
        // resize.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
        // The androidx base-adapters mapper is added first. The remaining ten entries each come
        // from another package, and they appear in the order they are added.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torvolio.android.base.DataBinderMapperImpl());
        result.add(new com.torvolio.android.category.DataBinderMapperImpl());
        result.add(new com.torvolio.android.checkout.DataBinderMapperImpl());
        result.add(new com.torvolio.android.databinding.DataBinderMapperImpl());
        result.add(new com.torvolio.android.experian.DataBinderMapperImpl());
        result.add(new com.torvolio.android.notification.DataBinderMapperImpl());
        result.add(new com.torvolio.android.product.DataBinderMapperImpl());
        result.add(new com.torvolio.android.raffle.DataBinderMapperImpl());
        result.add(new com.torvolio.android.wishlist.DataBinderMapperImpl());
        // The eleventh entry comes from a package outside this app's own package tree. It brings
        // the list to its full capacity.
        result.add(new com.prolificinteractive.user.DataBinderMapperImpl());
        // A plain ArrayList is returned, so the caller can modify it without affecting the next
        // call's result.
        return result;
    }
}
