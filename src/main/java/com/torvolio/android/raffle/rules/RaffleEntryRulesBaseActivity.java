/*
 * Shows the raffle entry rules screen with a titled toolbar whose navigation button acts as back.
 * The navigation model in the field binding is injected by setupDependencies before onCreate runs,
 * then configured and handed to the layout binding.
 */
package com.torvolio.android.raffle.rules;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.raffle.R;
import com.torvolio.android.raffle.binding.RaffleEntryRulesBinding;

import dagger.android.AndroidInjection;

public class RaffleEntryRulesBaseActivity extends BaseActivity<RaffleEntryRulesBinding> {

    /**
     * Separate from super.binding, which is the layout binding; filled through
     * RaffleEntryRulesBaseActivityInjector.
     */
    NavigationViewModel binding;

    public static void start(final Context context) {
        RaffleEntryRulesActivity_.intentBuilder(context).start();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_raffle_entry_rules;
    }

    @Override
    protected void setupDependencies() {
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SdkInitializer.trackScreen("Raffle_Win_Payment_Rules");
        ContentsquareTracker.sendScreenView("Raffle_Win_Payment_Rules");

        // Needs binding to be injected already; if setupDependencies has not run first, this call
        // fails on null.
        binding.builder()
                .title(getString(R.string.raffle_entry_rules_title))
                .navigationClickListener(this::onBackClicked)
                .build();

        super.binding.setRaffleEntry(binding);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }
}
