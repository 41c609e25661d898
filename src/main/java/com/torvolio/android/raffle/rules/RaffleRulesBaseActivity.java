/*
 * Shows the raffle rules screen: a titled toolbar with back navigation, the Rules passed in the
 * intent bound into the layout, and a rules text whose links are routed back through
 * performAction. binding and actionHandler are injected, and rules is filled from the intent
 * before onCreate runs, so all three are read there without checks.
 */
package com.torvolio.android.raffle.rules;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.releases.Rules;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.HtmlLinkUtils;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.raffle.R;
import com.torvolio.android.raffle.binding.RaffleRulesBinding;

import dagger.android.AndroidInjection;

public class RaffleRulesBaseActivity extends BaseActivity<RaffleRulesBinding> implements HtmlLinkUtils.LinkActionListener {

    NavigationViewModel binding;

    ShopNavigator actionHandler;

    /**
     * Filled from the "rules" extra; stays null when the intent lacks it.
     */
    Rules rules;

    public static void start(final Context context, final Rules rules) {
        RaffleRulesActivity_
                .intentBuilder(context).setRules(rules)
                .start();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_raffle_rules;
    }

    @Override
    protected void setupDependencies() {
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SdkInitializer.trackScreen("Raffle_Rules");
        ContentsquareTracker.sendScreenView("Raffle_Rules");

        binding.builder()
                .title(getString(R.string.raffle_rules_title))
                .navigationClickListener(this::onBackClicked)
                .build();

        super.binding.setRulesHandler(binding);
        super.binding.setRules(rules);

        final String customText = getString(R.string.raffle_rules_text);

        // This activity is passed in, and as a LinkActionListener it receives link actions through
        // performAction.
        HtmlLinkUtils.setHtmlWithLinks(this, super.binding.rulesText, customText);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void performAction(final String title, final String url) {
        actionHandler.withContext(this).updateTitle(title, url);
    }
}
