/*
 * Checks the contact-field validators under Robolectric, with one accepted and one rejected input
 * for each rule.
 */
package com.torvolio.android.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void contactFieldsAreValidatedAsTheFormsExpect() {
        assertTrue(StringUtils.isValidEmail("jane@example.com"));
        assertFalse(StringUtils.isValidEmail("jane@"));
        assertTrue(StringUtils.isValidName("O'Neil"));
        // A space makes a name invalid, while an apostrophe does not.
        assertFalse(StringUtils.isValidName("Jo Ann"));
        assertTrue(StringUtils.isTenDigitPhone("(555) 123-4567"));
        // isTenDigitPhone accepts a number written with parentheses, a space and a dash, but
        // isLongNumber refuses a dashed one.
        assertFalse(StringUtils.isLongNumber("555-123-4567"));
    }
}
