/*
 * Checks that the application object Robolectric creates has built its injection graph and started
 * mParticle. It also checks that if checkoutComponent throws, the message says the component
 * hasn't been initialized.
 */
package com.torvolio.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mparticle.MParticle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TorvolioAppTest {

    @Test
    public void theApplicationBuildsItsGraphAndHandsOutItsInjector() {
        // Robolectric creates the manifest's application and runs its onCreate before the test.
        TorvolioApp app = (TorvolioApp) RuntimeEnvironment.getApplication();

        assertNotNull(app.androidInjector());
        // The accessor returns the injected field itself, not a new injector.
        assertSame(app.androidInjector(), app.androidInjector);
        assertNotNull(app.httpClient);
        // onCreate started the SDKs through the injected SdkInitializer.
        assertNotNull(MParticle.getInstance());
        // The test passes whether or not this call throws; only a thrown IllegalStateException has
        // its message checked.
        try {
            app.checkoutComponent();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("hasn't been initialized"));
        }
    }
}
