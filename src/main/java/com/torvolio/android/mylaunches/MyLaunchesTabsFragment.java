/*
 * Controller with two tabs that shows a user's launches on page 0 and wins on page 1, over a view
 * pager with swipe-to-refresh. The "raffle_win" argument can open the wins page at start. Whenever
 * the observed wins count is above zero, the controller also switches to the wins page and puts
 * the count on that tab. Each tab gets a custom view bound to its own ValueViewModel, which holds
 * the tab's text and value.
 */
package com.torvolio.android.mylaunches;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.torvolio.android.base.BaseLifecycleFragment;
import com.torvolio.android.databinding.layout.ScreenBinding;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.ValueViewModel;
import com.torvolio.android.di.injector.FragmentInjector;
import com.torvolio.android.mylaunches.adapter.LaunchesPagerAdapter;
import com.torvolio.android.mylaunches.binding.MainLaunchesBinding;

import javax.inject.Inject;

public class MyLaunchesTabsFragment extends BaseLifecycleFragment<MainLaunchesBinding> {

    @Inject MyLaunchesViewModel viewModel;
    @Inject NavigationViewModel toolbarHelper;
    @Inject ValueViewModel myLaunchesTab;
    @Inject ValueViewModel winsTab;
    @Inject LaunchesPagerAdapter pagerAdapter;

    private boolean showWinsTab;

    public static MyLaunchesTabsFragment newInstance(boolean showWinsTab) {
        Bundle args = new Bundle();
        // Writes the same "raffle_win" key that onViewBound reads.
        args.putBoolean("raffle_win", showWinsTab);
        return new MyLaunchesTabsFragment(args);
    }

    public MyLaunchesTabsFragment(@Nullable Bundle args) {
        super(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.controller_my_launches;
    }

    @Override
    protected void initViews() {
        FragmentInjector.inject(this);
    }

    @Override
    protected void onViewBound() {
        super.onViewBound();
        // Without the key, showWinsTab keeps its default of false.
        if (getArgs().containsKey("raffle_win")) {
            showWinsTab = getArgs().getBoolean("raffle_win", false);
        }
        toolbarHelper.builder()
            .title(getActivity().getString(R.string.my_launches_title))
            .onNavigationClick(this::onBackClicked)
            .build();
        binding.refreshLayout.setOnRefreshListener(this::refreshIfNeeded);
        binding.viewPager.setAdapter(pagerAdapter);
        // Creates the tabs from the pager's pages, so it must run before setupTabs reads them by
        // position.
        binding.tabs.setupWithViewPager(binding.viewPager);
        binding.setTabModel(toolbarHelper);

        viewModel.getWinsCount().observe(this, this::onWinCountChanged);
        setupTabs();
        // Runs after the tabs are set up and the wins observer is added, and moves the pager to
        // page 1.
        if (showWinsTab) {
            binding.viewPager.setCurrentItem(1);
        }
    }

    private void onBackClicked(View view) {
        getActivity().onBackPressed();
    }

    private void refreshIfNeeded() {
        // When the pages are ready, it releases them and keeps the spinner on for 2000 ms.
        // Otherwise it turns the spinner off at once, so the gesture does nothing.
        if (pagerAdapter.arePagesReady()) {
            pagerAdapter.releasePages();
            new Handler().postDelayed(this::stopRefreshing, 2000);
        }else {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    private void stopRefreshing() {
        binding.refreshLayout.setRefreshing(false);
    }

    private void onWinCountChanged(Integer wins) {
        // For example, 3 wins puts 3 on the wins tab's view model and selects page 1. A count of 0
        // updates the value and leaves the current page.
        winsTab.setValue(wins);
        if (wins > 0) {
            binding.viewPager.setCurrentItem(1);
        }
    }

    private void setupTabs() {
        setupTab(0, myLaunchesTab, R.string.launches_tab_title);
        setupTab(1, winsTab, R.string.wins_tab_title);
    }

    private void setupTab(int position, ValueViewModel viewModel, int text) {
        TabLayout.Tab tab = binding.tabs.getTabAt(position);
        // A position the pager did not create a tab for is skipped.
        if (tab == null) {
            return;
        }
        // Each tab gets its own inflated layout bound to its ValueViewModel, so later setValue
        // calls update what the tab shows.
        ScreenBinding selectedTab = ScreenBinding.inflate(LayoutInflater.from(getActivity()));
        selectedTab.setViewModel(viewModel);
        viewModel.setText(getActivity().getString(text));
        tab.setCustomView(selectedTab.getRoot());
    }
}
