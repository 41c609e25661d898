/*
 * Builds a two-page bag screen: a ViewPager fed by BagTabsPagerAdapter, a TabLayout linked to it,
 * and custom tab views bound to the injected bopisTab and ropisTab view models. onViewBound uses
 * pagerAdapter and both tab models, so the injection done in initViews has to have happened first.
 * The child pages report back through onItemMoved, which writes a value into the matching tab
 * model. selectTab and openAccount hand control up to the parent NavigationFragment.
 * Swipe-to-refresh reloads both pages. The expanded flag is state shared with the app-bar
 * listener, so each collapse or expand is handled once.
 */
package com.torvolio.android.navigation.bag;

import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.base.BaseLifecycleFragment;
import com.torvolio.android.base.navigation.NavTab;
import com.torvolio.android.base.utils.BagType;
import com.torvolio.android.base.utils.CollapsibleAppBarListener;
import com.torvolio.android.databinding.layout.ScreenBinding;
import com.torvolio.android.databinding.model.ValueViewModel;
import com.torvolio.android.di.injector.FragmentInjector;
import com.torvolio.android.navigation.NavigationFragment;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.bag.adapter.BagTabsPagerAdapter;
import com.torvolio.android.navigation.swipe.OnItemMovedListener;
import com.torvolio.android.navigation.binding.TabsBinding;
import com.torvolio.android.navigation.tabs.TabSelector;
import com.torvolio.android.navigation.tabs.TabSwitcher;

import javax.inject.Inject;

public class BagTabsFragment extends BaseLifecycleFragment<TabsBinding> implements OnItemMovedListener, TabSelector {

    @Inject ValueViewModel bopisTab;
    @Inject ValueViewModel ropisTab;
    @Inject BagTabsPagerAdapter pagerAdapter;
    /**
     * True while the app bar counts as expanded. The offset listener changes it only on a real
     * change of state, so repeated IDLE or COLLAPSED callbacks do nothing.
     */
    private boolean expanded = true;

    @Override
    protected int getLayoutId() {
        return R.layout.q;
    }

    @Override
    protected void initViews() {
        FragmentInjector.inject(this);
    }

    @Override
    protected void onViewBound() {
        super.onViewBound();
        // Sets the spinner's start and end positions from two dimension resources. The first
        // argument lets the spinner scale as it appears.
        binding.swipeRefresh.setProgressViewOffset(true,getResources().getDimensionPixelOffset(R.dimen.m),getResources().getDimensionPixelOffset(R.dimen.e));
        binding.swipeRefresh.setOnRefreshListener(this::refreshBag);
        binding.viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's pages. Custom tab views
        // therefore have to be applied after this call, which setupTabs at the end of this method
        // does.
        binding.tabs.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Position 1 is the ropis page. Any other position is logged as the commerce tap.
                // Selecting page 1 also reloads that page's data each time it is shown.
                AnalyticsEventsKt.trackRaffleNameTap(position == 1 ? "Bag_Tap Ropis Button" : "Bag_Tap Commerce Button");
                if (position == 1) pagerAdapter.refreshRopis();
            }
        });

        binding.appBar.addOnOffsetChangedListener(new CollapsibleAppBarListener() {
            @Override public void onStateChanged(AppBarLayout appbarLayout, AppBarState state) {
                int padding = getResources().getDimensionPixelSize(R.dimen.f);
                // IDLE is treated as expanded. Only the first IDLE after a collapse enters the
                // inner branch and sets expanded back to true.
                if (state == AppBarState.IDLE) {
                    if (!expanded) {
                        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        logoParams.setMargins(padding, padding, padding, padding);
                        logoParams.gravity = Gravity.CENTER_HORIZONTAL;

                        getResources().getDimensionPixelOffset(R.dimen.g);
                        getResources().getDimensionPixelOffset(R.dimen.a);
                        expanded = true;
                    }
                } else if (state == AppBarState.COLLAPSED) {
                    if (expanded) {
                        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        logoParams.setMargins(0, 0, 0, padding);

                        getResources().getDimensionPixelOffset(R.dimen.d);
                        getResources().getDimensionPixelOffset(R.dimen.g);
                        expanded = false;
                    }
                }
            }
        });

        // Has to follow setupWithViewPager, because addTab looks up tabs that exist only after the
        // pager is linked.
        setupTabs();
    }

    /**
     * Pull-to-refresh handler. If both pages report ready, it reloads them and clears the spinner
     * after a fixed 2000 ms delay, not when the loading finishes. Otherwise it stops the spinner
     * at once, because nothing is reloading.
     */
    private void refreshBag() {
        if (pagerAdapter.areBagsReady()) {
            pagerAdapter.refreshBoth();
            new Handler().postDelayed(this::stopRefreshing, 2000L);
        } else {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    private void stopRefreshing() {
        binding.swipeRefresh.setRefreshing(false);
    }

    private void setupTabs() {
        addTab(0, bopisTab, R.string.bn);
        addTab(1, ropisTab, R.string.bo);
    }

    /**
     * Replaces the default view of the tab at position with an inflated ScreenBinding view bound
     * to the given model. It also sets the model's text from the title string resource. If no tab
     * exists at that position, nothing changes.
     */
    private void addTab(int position, ValueViewModel tab, int title) {
        TabLayout.Tab tabView = binding.tabs.getTabAt(position);
        if (tabView != null) {
            ScreenBinding tabBinding = ScreenBinding.inflate(LayoutInflater.from(getActivity()));
            tabBinding.setViewModel(tab);
            tab.setText(getResources().getString(title));
            tabView.setCustomView(tabBinding.getRoot());
        }
    }

    /**
     * Called by the child pages with their tab index. Index 0 updates bopisTab, 1 updates
     * ropisTab, and any other index is ignored. For example, onItemMoved(1, 3) sets ropisTab's
     * value to 3, which is the model bound to tab 1's custom view.
     */
    @Override public void onItemMoved(int tab, int value) {
        switch (tab) {
            case 0:
                bopisTab.setValue(value);
                break;
            case 1:
                ropisTab.setValue(value);
                break;
            default:
                break;
        }
    }

    /**
     * Passes tab selection up to the parent controller, treated as a NavigationFragment.
     */
    @Override public void selectTab(int position) {
        ((NavigationFragment) getParentController()).selectTab(position);
    }

    /**
     * Does nothing unless the parent is a NavigationFragment. Otherwise it switches navigation to
     * the account tab first, then asks the parent to refresh that tab.
     */
    public void openAccount() {
        if (getParentController() instanceof NavigationFragment) {
            TabSwitcher.selectTab(this, NavTab.ACCOUNT);
            ((NavigationFragment) getParentController()).refreshAccountTab();
        }
    }

    /**
     * Starts from tab 0, so a null bagType or any value other than the two handled ones selects
     * the first tab. ROPIS_BAG selects tab 1. A missing tab is skipped without error.
     */
    public void selectBagType(BagType bagType) {
        TabLayout.Tab tabView = binding.tabs.getTabAt(0);
        if (bagType != null) {
            switch (bagType) {
                case BOPIS_BAG:
                    tabView = binding.tabs.getTabAt(0);
                    break;
                case ROPIS_BAG:
                    tabView = binding.tabs.getTabAt(1);
                    break;
                default:
                    break;
            }
        }
        if (tabView != null) tabView.select();
    }
}
