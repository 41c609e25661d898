/*
 * Checks that FeedbackFormView.show, called on a Robolectric-built FragmentActivity, leaves a
 * DialogFragment registered under the tag "lorrovia_form" with its dialog showing.
 */
package com.torvolio.android.navigation.account.customersupport;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FeedbackFormViewTest {

    @Test
    public void showOpensTheFormOverTheScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        FeedbackFormView.show(activity, "5d25029a");
        // Runs the work show queued on the main looper, so the fragment and its dialog exist
        // before the fragment manager is asked for them.
        ShadowLooper.idleMainLooper();

        DialogFragment form = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("lorrovia_form");
        assertNotNull(form);
        assertTrue(form.getDialog().isShowing());
    }
}
