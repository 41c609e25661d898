/*
 * Drives the generated code-entry activity against the in-process backend. It reaches the login
 * API and the cart view model through AppGraph, so both share the app's session. Setup logs in and
 * has a code sent for the phone. The test then reads the stored code from the backend's database
 * and types first a wrong value, then the right one, into the OTP view. The launching intent
 * carries the phone and raffle id extras.
 */
package com.torvolio.android.raffle.registration.phoneverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.mukesh.OtpView;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.raffle.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The code entry screen: a wrong code is cleared, the right one verifies the phone and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class PhoneVerificationActivityTest {

    /**
     * The same number requests the code, launches the activity and looks up the stored code, so
     * all three must agree.
     */
    private static final String PHONE = "3126420177";
    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        // Both calls are blocked on so that the session and the code exist before any test starts.
        AppGraph.<TorvolioApi>get("torvolioApiProvider").loginUser(new LoginUserRequest("demo@example.com", "Password1"))
                .blockingGet();
        // The registration step's phone check sends the code.
        AppGraph.<CartViewModel>get("cartViewModelProvider").verifyPhone(PHONE).blockingGet();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void aWrongCodeIsClearedAndTheRightCodeVerifiesAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneVerificationActivity_.class)
                .putExtra("phone", PHONE).putExtra("raffleId", "r501");
        PhoneVerificationActivity_ activity = Robolectric.buildActivity(PhoneVerificationActivity_.class, intent).setup().get();
        OtpView otpView = activity.findViewById(R.id.otpView);

        // Picks a value that cannot equal the real code: if the code is 000000 it types 111111,
        // otherwise 000000.
        otpView.setText("000000".equals(code()) ? "111111" : "000000");
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        // A rejected code leaves the activity open and empties the view for another try.
        assertTrue(otpView.getText().toString().isEmpty());

        otpView.setText(code());
        // Advancing the looper clock by 1600 ms, rather than only running pending work, lets
        // delayed posts run before the finish check.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    }

    /**
     * Looks the code up again on each call, under the same customer id that setup's session used.
     */
    private String code() {
        return backend.server.db().verificationCode("c1000", PHONE);
    }
}
