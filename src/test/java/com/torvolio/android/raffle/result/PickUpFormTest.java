/*
 * Checks the proxy pick-up form built on the app's resources. fill sets the first name, last name
 * and phone; validate reports whether all of them pass and sets each field's error; toRequest
 * turns the form into a ProxyPickUpRequest. Expected errors are compared with resource strings
 * rather than literals.
 */
package com.torvolio.android.raffle.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.torvolio.android.api.entities.requests.ProxyPickUpRequest;
import com.torvolio.android.raffle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The proxy pick-up form: every field is checked in one pass, the phone only once it has no error. */
@RunWith(RobolectricTestRunner.class)
public class PickUpFormTest {

    @Test
    public void invalidFieldsAreAllFlaggedAndAValidFormSendsThePhoneDigits() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        PickUpForm form = new PickUpForm(resources);

        // Three failures at once: the empty first name is required, the double space makes the
        // last name invalid text, and seven digits is not a valid phone.
        form.fill("", "Lee  Ann", "312-642");
        assertFalse(form.validate());
        assertEquals(resources.getString(R.string.error_required_field), form.getFirstNameField().error.get());
        assertEquals(resources.getString(R.string.error_invalid_text), form.getLastNameField().error.get());
        assertEquals(resources.getString(R.string.error_invalid_phone), form.getPhoneField().error.get());

        // Refilling the same form and validating again clears the earlier phone error.
        form.fill("Dana", "Lee", "(312) 642-0100");
        assertTrue(form.validate());
        assertNull(form.getPhoneField().error.get());
        ProxyPickUpRequest request = form.toRequest();
        assertEquals("Dana", request.getFirstNameProxy());
        // The punctuated phone is sent as its ten digits only.
        assertEquals("3126420100", request.getPhoneProxy());
    }
}
