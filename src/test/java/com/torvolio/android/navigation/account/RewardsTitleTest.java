package com.torvolio.android.navigation.account;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torvolio.android.R;
import com.torvolio.android.Screens;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.rewards.RewardsActivity_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signed in, not partner-linked: the Account tab's rewards row opens Rewards under its own title, not a linked-account one. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTitleTest {
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Test
    public void rewardsIsTitledRewardsBeforeAnyLink() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        View tab = AccountRoute.accountTab(shell);
        AccountRoute.logIn(shell, tab);
        AccountRoute.tap(AccountRoute.shown(tab, shell.getString(R.string.rewards)));
        RewardsActivity_ rewards = Screens.open(shell, RewardsActivity_.class);
        AccountRoute.waitFor(() -> AccountRoute.shown(rewards.getWindow().getDecorView(), "Rewards") != null);

        View content = rewards.getWindow().getDecorView();
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(content, rewards.getString(R.string.titleSignedIn))));
        assertNull(AccountRoute.shown(content, "Account linked"));
    }
}
