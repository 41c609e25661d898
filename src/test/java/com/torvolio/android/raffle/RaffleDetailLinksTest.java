/*
 * Reaches a raffle's detail screen through RaffleEntryFlowTest's releases() and detail(), which
 * return the detail activity for the named launch, then checks its links. The fairness row must
 * show a FairnessDialog whose action button removes it. The rules and details links must start
 * their activities. The rules screen must list its in-store rule directly before its online rule.
 * Each test gets a fresh backend, Picasso's provider and a started mParticle, and the backend is
 * closed afterwards.
 */
package com.torvolio.android.raffle;

import static com.torvolio.android.Screens.binding;
import static com.torvolio.android.Screens.layOut;
import static com.torvolio.android.Screens.open;
import static com.torvolio.android.Screens.shownTexts;
import static com.torvolio.android.Screens.tapShown;
import static com.torvolio.android.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

import androidx.databinding.DataBindingUtil;

import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.raffle.binding.RaffleFairnessBinding;
import com.torvolio.android.raffle.details.LaunchProductDetailsActivity_;
import com.torvolio.android.raffle.fairness.FairnessDialog;
import com.torvolio.android.raffle.registration.RaffleEntryFlowTest;
import com.torvolio.android.raffle.rules.RaffleRulesActivity_;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** From the Releases tab, a raffle's detail screen: the fairness row and its sheet, the rules and details links. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class RaffleDetailLinksTest {
    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theFairnessRowOpensItsSheetWhoseButtonClosesIt() throws Exception {
        LaunchProductActivity_ detail = RaffleEntryFlowTest.detail(RaffleEntryFlowTest.releases(), "Retro High OG 'Crimson'");
        tapShown(Screens.row(detail.getWindow().getDecorView(), detail.getString(R.string.fairness_link)));
        // The dialog is looked up with its class name as the tag, so it must be shown under that
        // tag; any other tag yields null here and isVisible then throws.
        FairnessDialog sheet = (FairnessDialog) detail.getSupportFragmentManager().findFragmentByTag(FairnessDialog.class.getName());
        assertTrue(sheet.isVisible());
        RaffleFairnessBinding fairness = DataBindingUtil.getBinding(sheet.getView());
        // The sheet's window laid out on the screen, as the device shows it.
        View root = sheet.getDialog().getWindow().getDecorView();
        // The dialog's window is not part of the activity's view tree, so its decor view is
        // measured at exactly 1080 wide and at most 1920 high, then laid out at the measured size.
        // This gives the action button real bounds before it is tapped.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        tapShown(fairness.actionButton);
        // isAdded is false only once the fragment has been removed, so this checks that the button
        // dismissed the sheet and did not merely hide it.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void theRulesAndDetailsLinksOpenTheirScreens() throws Exception {
        LaunchProductActivity_ detail = RaffleEntryFlowTest.detail(RaffleEntryFlowTest.releases(), "Retro High OG 'Crimson'");
        tapShown(withText(detail, detail.getString(R.string.raffle_rules_title)));
        // A non-null binding shows the rules activity was started and inflated its layout through
        // data binding. The details link is then tapped on the same detail activity.
        assertNotNull(binding(open(detail, RaffleRulesActivity_.class)));
        tapShown(withText(detail, detail.getString(R.string.actionDefault)));
        LaunchProductDetailsActivity_ details = open(detail, LaunchProductDetailsActivity_.class);
        layOut(details);
        // The details screen must show the product id line formatted with "r500", the launch
        // opened by name above.
        assertNotNull(AccountRoute.shown(details.getWindow().getDecorView(), details.getString(R.string.stringFormat_productId, "r500")));
    }

    @Test
    public void theRulesScreenShowsTheInStoreRulesThenTheOnlineRules() throws Exception {
        LaunchProductActivity_ detail = RaffleEntryFlowTest.detail(RaffleEntryFlowTest.releases(), "Retro High OG 'Crimson'");
        tapShown(withText(detail, detail.getString(R.string.raffle_rules_title)));
        RaffleRulesActivity_ rules = open(detail, RaffleRulesActivity_.class);
        layOut(rules);
        List<String> texts = shownTexts(rules.getWindow().getDecorView());
        // indexOf gives -1 when a text is absent. The in-store text must be found, and the online
        // text must sit at the very next index, so one equality checks both its presence and the
        // order.
        int inStore = texts.indexOf("One entry per customer. Winners pick up in the chosen store with ID.");
        assertTrue(inStore >= 0);
        assertEquals(inStore + 1, texts.indexOf("One entry per customer. Winners are drawn at random and charged the saved card."));
    }
}
