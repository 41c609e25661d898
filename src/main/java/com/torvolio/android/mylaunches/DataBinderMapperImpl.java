/*
 * Lets the data-binding framework turn an inflated layout of this module into its binding class.
 * First it maps the resource id to a private constant, then it checks the root view's tag, then it
 * builds the binding. Layouts this module does not know return null, and collectDependencies gives
 * the framework the other modules' mappers to try for those. A known layout whose root tag is
 * missing or does not match throws instead of returning null.
 */
package com.torvolio.android.mylaunches;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.mylaunches.binding.FrameProgressBindingImpl;
import com.torvolio.android.mylaunches.binding.IncludeReRaffleItemDetailsBinding;
import com.torvolio.android.mylaunches.binding.ItemStoreLocationBinding;
import com.torvolio.android.mylaunches.binding.LaunchListBinding;
import com.torvolio.android.mylaunches.binding.LaunchProductCardBindingImpl;
import com.torvolio.android.mylaunches.binding.MainLaunchesBindingImpl;
import com.torvolio.android.mylaunches.binding.MyLaunchDetailBinding;
import com.torvolio.android.mylaunches.binding.WinItemBindingImpl;
import com.torvolio.android.mylaunches.binding.MyLaunchProductItemBinding;
import com.torvolio.android.mylaunches.binding.RaffleStatusItemBinding;
import com.torvolio.android.mylaunches.binding.ReRaffleDetailBindingImpl;
import com.torvolio.android.mylaunches.binding.SquareImageItemBinding;
import com.torvolio.android.mylaunches.binding.TabbedViewPagerBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The private constants start at 1 because SparseIntArray.get returns 0 for a key it does not
     * hold. That lets 0 stand for "not a layout of this module".
     */
    private static final int LAYOUT_ACTIVITYMYLAUNCHES = 1;

    private static final int LAYOUT_ACTIVITYRERAFFLE = 2;

    private static final int LAYOUT_CONTROLLERMYLAUNCHES = 3;

    private static final int LAYOUT_CONTROLLERMYLAUNCHESPAGE = 4;

    private static final int LAYOUT_INCLUDERAFFLESTATUSTAG = 5;

    private static final int LAYOUT_INCLUDERERAFFLEITEMDETAILS = 6;

    private static final int LAYOUT_INCLUDEREREFFLEPRODUCTHEADER = 7;

    private static final int LAYOUT_INCLUDEREREFFLESTOREINFO = 8;

    private static final int LAYOUT_INCLUDEREREFFLEYOUMAYLIKE = 9;

    private static final int LAYOUT_ITEMMYLAUNCHPAGINATION = 10;

    private static final int LAYOUT_ITEMREGISTERED = 11;

    private static final int LAYOUT_ITEMSTORELOCATION = 12;

    private static final int LAYOUT_ITEMWIN = 13;

    /**
     * The capacity of 13 matches the thirteen layouts registered below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_launches, LAYOUT_ACTIVITYMYLAUNCHES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_re_raffle, LAYOUT_ACTIVITYRERAFFLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_my_launches, LAYOUT_CONTROLLERMYLAUNCHES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_my_launches_page, LAYOUT_CONTROLLERMYLAUNCHESPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_raffle_status_tag, LAYOUT_INCLUDERAFFLESTATUSTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_re_raffle_item_details, LAYOUT_INCLUDERERAFFLEITEMDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_re_raffle_product_header, LAYOUT_INCLUDEREREFFLEPRODUCTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_re_raffle_store_info, LAYOUT_INCLUDEREREFFLESTOREINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_re_raffle_you_may_like, LAYOUT_INCLUDEREREFFLEYOUMAYLIKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_launch_pagination, LAYOUT_ITEMMYLAUNCHPAGINATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_registered, LAYOUT_ITEMREGISTERED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_location, LAYOUT_ITEMSTORELOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_win, LAYOUT_ITEMWIN);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId looks up as 0, skips the whole block and reaches the null return at
        // the end.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Every layout here needs a tag on its root, so a root without a tag throws
            // RuntimeException rather than being treated as unknown.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // For example, R.layout.item_win looks up as 13. That case then needs the tag
            // "layout/item_win_0" and returns a WinItemBindingImpl, while any other tag throws
            // IllegalArgumentException with the tag it received.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYMYLAUNCHES: {
                    if ("layout/activity_my_launches_0".equals(tag)) {
                        // activity_my_launches is bound by FrameProgressBindingImpl, which matches
                        // the FrameProgressBinding type that MyLaunchesBaseActivity declares for
                        // this layout.
                        return new FrameProgressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_launches is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYRERAFFLE: {
                    if ("layout/activity_re_raffle_0".equals(tag)) {
                        return new ReRaffleDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_re_raffle is invalid. Received: " + tag);
                }
                case LAYOUT_CONTROLLERMYLAUNCHES: {
                    if ("layout/controller_my_launches_0".equals(tag)) {
                        // controller_my_launches is bound by MainLaunchesBindingImpl, which
                        // matches the MainLaunchesBinding type used by MyLaunchesTabsFragment.
                        return new MainLaunchesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for controller_my_launches is invalid. Received: " + tag);
                }
                case LAYOUT_CONTROLLERMYLAUNCHESPAGE: {
                    if ("layout/controller_my_launches_page_0".equals(tag)) {
                        return new LaunchListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for controller_my_launches_page is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDERAFFLESTATUSTAG: {
                    if ("layout/include_raffle_status_tag_0".equals(tag)) {
                        return new RaffleStatusItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_raffle_status_tag is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDERERAFFLEITEMDETAILS: {
                    if ("layout/include_re_raffle_item_details_0".equals(tag)) {
                        return new IncludeReRaffleItemDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_re_raffle_item_details is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDEREREFFLEPRODUCTHEADER: {
                    if ("layout/include_re_raffle_product_header_0".equals(tag)) {
                        return new LaunchProductCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_re_raffle_product_header is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDEREREFFLESTOREINFO: {
                    if ("layout/include_re_raffle_store_info_0".equals(tag)) {
                        return new MyLaunchDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_re_raffle_store_info is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDEREREFFLEYOUMAYLIKE: {
                    if ("layout/include_re_raffle_you_may_like_0".equals(tag)) {
                        return new TabbedViewPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_re_raffle_you_may_like is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMMYLAUNCHPAGINATION: {
                    if ("layout/item_my_launch_pagination_0".equals(tag)) {
                        return new SquareImageItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_my_launch_pagination is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMREGISTERED: {
                    if ("layout/item_registered_0".equals(tag)) {
                        return new MyLaunchProductItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_registered is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSTORELOCATION: {
                    if ("layout/item_store_location_0".equals(tag)) {
                        return new ItemStoreLocationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_store_location is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMWIN: {
                    if ("layout/item_win_0".equals(tag)) {
                        return new WinItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_win is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array of views returns null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        // For a known layout, only the first view's tag is checked, and a missing tag throws. The
        // method returns null for every layout, so none of these layouts is bound from several
        // root views.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Six mappers are listed, and the capacity of 6 matches them. Through them the framework
        // can bind layouts declared in those modules, which this mapper cannot.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torvolio.android.base.DataBinderMapperImpl());
        result.add(new com.torvolio.android.checkout.DataBinderMapperImpl());
        result.add(new com.torvolio.android.databinding.DataBinderMapperImpl());
        result.add(new com.torvolio.android.raffle.DataBinderMapperImpl());
        result.add(new com.prolificinteractive.user.DataBinderMapperImpl());
        return result;
    }
}
