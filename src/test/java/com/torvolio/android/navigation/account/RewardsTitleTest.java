/*
 * Opens Rewards from the signed-in Account tab through AccountRoute.signedInRow and checks what
 * its window shows. The first test waits for the Rewards text, then checks that the signed-in
 * title is on screen and that no linked-account text is. The second waits for the tier points
 * label and taps edit, then checks that the signed-in panel replaces the rewards and sits below
 * the toolbar's back arrow. Tapping the arrow must bring the rewards back and hide the panel.
 */
package com.torvolio.android.navigation.account;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayList;

import com.torvolio.android.R;
import com.torvolio.android.rewards.RewardsActivity_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signed in, not partner-linked: the Account tab's rewards row opens Rewards under its own title, not a linked-account one. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTitleTest {
    /**
     * Runs the backend server for each test, with the app pointed at it.
     */
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Test
    public void rewardsIsTitledRewardsBeforeAnyLink() throws Exception {
        RewardsActivity_ rewards = AccountRoute.signedInRow(R.string.rewards, RewardsActivity_.class);
        // waitFor returns either way once its rounds run out; the asserts below carry the failure.
        AccountRoute.waitFor(() -> AccountRoute.shown(rewards.getWindow().getDecorView(), "Rewards") != null);

        View content = rewards.getWindow().getDecorView();
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(content, rewards.getString(R.string.titleSignedIn))));
        assertNull(AccountRoute.shown(content, "Account linked"));
    }

    @Test
    public void editShowsThePanelAloneAndBackShowsTheRewards() throws Exception {
        RewardsActivity_ rewards = AccountRoute.signedInRow(R.string.rewards, RewardsActivity_.class);
        View content = rewards.getWindow().getDecorView();
        String tierPoints = rewards.getString(R.string.rewards_tier_points_label);
        AccountRoute.waitFor(() -> AccountRoute.shown(content, tierPoints) != null);

        // shown prefers a clickable view reading the edit text, so the tap lands on the button
        // rather than a title.
        AccountRoute.tap(AccountRoute.shown(content, rewards.getString(R.string.editTitle)));
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(content, rewards.getString(R.string.secondarySignedIn))));
        assertNull("the rewards are hidden in edit mode", AccountRoute.shown(content, tierPoints));

        // The toolbar's back arrow, above the panel, leaves edit mode.
        ArrayList<View> back = new ArrayList<>();
        // The back arrow has no text, so it is found by its content description.
        content.findViewsWithText(back, "back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        int[] arrow = new int[2];
        back.get(0).getLocationOnScreen(arrow);
        int[] panel = new int[2];
        AccountRoute.shown(content, rewards.getString(R.string.secondarySignedIn)).getLocationOnScreen(panel);
        // Index 1 of getLocationOnScreen is the y coordinate; the panel's top must not be above
        // the arrow's bottom, e.g. an arrow at y 0 with height 56 needs the panel at y 56 or
        // lower.
        assertTrue("the panel starts below the toolbar", panel[1] >= arrow[1] + back.get(0).getHeight());
        AccountRoute.tap(back.get(0));
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(content, tierPoints)));
        assertNull(AccountRoute.shown(content, rewards.getString(R.string.secondarySignedIn)));
    }
}
