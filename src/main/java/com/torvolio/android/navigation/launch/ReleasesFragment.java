/*
 * Hosts a ViewPager with a tab strip for two release pages. Once injection has filled its fields,
 * binding the view attaches the pager adapter, links the tabs to the pager, logs an analytics
 * event on each page change, and gives each tab a custom label view. The label view models and the
 * adapter come from injection, so initViews must run before onViewBound.
 */
package com.torvolio.android.navigation.launch;

import android.view.LayoutInflater;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.base.BaseLifecycleFragment;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.layout.ScreenBinding;
import com.torvolio.android.databinding.model.ValueViewModel;
import com.torvolio.android.di.injector.FragmentInjector;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.AppBarTabsBinding;
import com.torvolio.android.navigation.launch.adapter.LaunchTabsPagerAdapter;

/** Shows the upcoming and launched release lists in two tabs. */
public class ReleasesFragment extends BaseLifecycleFragment<AppBarTabsBinding> {
    @Override
    protected int getLayoutId() { return R.layout.controller_releases; }

    ValueViewModel upcomingLabel;
    ValueViewModel launchedLabel;

    ShopNavigator analytics;
    LaunchTabsPagerAdapter pagerAdapter;


    /** Inject dependencies into this fragment. */
    @Override protected void initViews() {
        // onViewBound dereferences pagerAdapter and both label models, so they must be set by the
        // time this returns.
        FragmentInjector.inject(this);
    }

    @Override protected void onViewBound() {
        super.onViewBound();

        binding.viewPager.setAdapter(pagerAdapter);
        // The tabs are created here from the adapter's pages, so this call has to come before
        // setupTabs, which looks them up by index.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Position 1 is the launched page, and every other position logs the upcoming
                // event.
                AnalyticsEventsKt.trackRaffleNameTap(position == 1 ? "Raffle_Tap Launched Button" : "Raffle_Tap Upcoming Button");
            }
        });

        setupTabs();
    }

    /** Display upcoming and launched tabs. */
    private void setupTabs() {
        addTab(0, upcomingLabel, R.string.tab_upcoming);
        addTab(1, launchedLabel, R.string.tab_launched);
    }

    /** Create custom tab views for appending to a TabLayout. */
    private void addTab(int position, ValueViewModel labelViewModel, int res) {
        final TabLayout.Tab tab = binding.tabLayout.getTabAt(position);

        // getTabAt returns null for an index with no tab, and in that case the tab keeps its
        // default view.
        if (tab != null) {
            final ScreenBinding callback = ScreenBinding.inflate(LayoutInflater.from(getActivity()));

            callback.setViewModel(labelViewModel);

            //Update the label value to reflect the current resource
            labelViewModel.setText(getResources().getString(res));

            //Attach the custom view to the tab
            tab.setCustomView(callback.getRoot());
        }
    }
}
