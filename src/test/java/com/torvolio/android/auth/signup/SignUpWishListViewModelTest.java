/*
 * Reaches sign-up the way the bag does, through ShopNavigator.showError("cart") on a bare host
 * activity, then builds SignUpActivity_ from the intent that call started. setUp swaps the Rx main
 * and io schedulers for trampoline so that requests and their results run at once on the test
 * thread, and it starts MParticle first. tearDown restores the default schedulers so other tests
 * are unaffected. The test fills the form through the activity's own fields and submits. It
 * expects a dialog fragment tagged with ExperianDialogFragment's canonical name, and after
 * confirming it expects a signed-in user and a finished form with RESULT_OK.
 */
package com.torvolio.android.auth.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.auth.R;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.experian.binding.DialogExperianBinding;
import com.torvolio.android.experian.dialog.ExperianDialogFragment;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.account.AccountRoute;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Sign up from the bag's rewards banner, with the Experian dialog for an address that cannot be verified. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class SignUpWishListViewModelTest {
    /**
     * JUnit needs the rule public. The rule provides the server that the sign-up and address
     * requests reach.
     */
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Before
    public void setUp() throws Exception {
        // With trampoline in place, work scheduled on either scheduler runs before the call
        // returns, so idling the main looper is enough to see the results.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // MParticle has to be started before the screens run, because they use the SDK's instance.
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
    }

    @After
    public void tearDown() {
        // Resets both plugin handlers so the trampoline does not leak into later tests in the same
        // process.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void anAddressThatCannotBeVerifiedIsRefusedUntilTheMemberConfirmsIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShopNavigator navigator = AppGraph.get("shopNavigatorProvider");
        // The navigator starts the sign-up activity from the host. getNextStartedActivity takes
        // its intent so the activity can be built directly.
        navigator.withContext(host).showError("cart");
        Intent intent = shadowOf(host).getNextStartedActivity();
        SignUpBaseActivity signUp = Robolectric.buildActivity(SignUpActivity_.class, intent).setup().get();
        // Runs the tasks posted during setup so the form is ready to fill.
        ShadowLooper.idleMainLooper();

        signUp.firstNameField.setText("Ana");
        signUp.lastNameField.setText("Buyer");
        signUp.phoneField.setText("ana@example.zz");
        signUp.emailInputField.setText("3125550100");
        // The password is typed: the rules view follows the field and reports it valid.
        ((EditText) signUp.findViewById(R.id.emailField)).setText("Password1");
        // Clicking with emailField as the view submits the form, as the dialog that appears next
        // shows.
        signUp.onClick(signUp.emailField);
        ShadowLooper.idleMainLooper();

        // The dialog is found by the tag equal to ExperianDialogFragment's canonical name. The
        // cast and the binding lookup assume it was shown.
        DialogFragment experian = (DialogFragment) signUp.getSupportFragmentManager()
                .findFragmentByTag(ExperianDialogFragment.class.getCanonicalName());
        DialogExperianBinding dialog = DataBindingUtil.getBinding(experian.getView());
        // The dialog's message must repeat the text typed into phoneField, the value the refusal
        // is about.
        assertTrue(dialog.messageText.getText().toString().contains("ana@example.zz"));

        // Confirming the address resubmits with the override; the new member ends sign-up.
        dialog.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        UserDataStore user = AppGraph.get("userDataStoreProvider");
        assertTrue(user.isAuthenticated());
        assertTrue(signUp.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
    }
}
