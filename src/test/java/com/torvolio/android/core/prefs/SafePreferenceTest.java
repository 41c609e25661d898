/*
 * Exercises SafePreference over a real Robolectric SharedPreferences file. A write through
 * a(String) is read back by a(), and writing null removes the key. A read that fails hands its
 * exception to the error callback and returns the default.
 */
package com.torvolio.android.core.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SafePreferenceTest {

    private final List<Throwable> errors = new ArrayList<>();
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("safe", Context.MODE_PRIVATE);
    /**
     * Each read error lands in errors, and "none" is what a() returns when the key is absent or
     * unreadable.
     */
    private final SafePreference token = new SafePreference(errors::add, prefs, "token", "none");

    @Test
    public void storedValueIsReadBack() {
        token.a("abc");
        assertEquals("abc", token.a());
    }

    @Test
    public void nullRemovesTheKeyAndAFailedReadFallsBackToTheDefault() {
        token.a("abc");
        token.a(null);
        assertFalse(prefs.contains("token"));
        assertEquals("none", token.a());
        // An int under the same key makes the string read fail with a ClassCastException, which is
        // reported once.
        prefs.edit().putInt("token", 7).commit();
        assertEquals("none", token.a());
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof ClassCastException);
    }
}
