/*
 * Wraps the inherited accessors so any exception they throw goes to the ErrorLogger instead of the
 * caller. A failed read falls back to the inherited field c, and a null write calls b() instead of
 * a(String).
 */
package com.torvolio.android.core.prefs;

import android.content.SharedPreferences;

import com.torvolio.android.core.ErrorLogger;
import com.prolificinteractive.prefs.TrendingChartPreference;

public class SafePreference extends TrendingChartPreference {

    private final ErrorLogger reporter;

    public SafePreference(ErrorLogger reporter, SharedPreferences prefs, String key) {
        this(reporter, prefs, key, null);
    }

    public SafePreference(ErrorLogger reporter, SharedPreferences prefs, String key, String defaultValue) {
        super(prefs, key, defaultValue);
        this.reporter = reporter;
    }

    @Override
    public String a() {
        try {
            return super.a();
        } catch (Exception e) {
            reporter.logError(e);
        }
        // Reached only when the read threw, since a normal read returns inside the try.
        return c;
    }

    @Override
    public void a(String value) {
        try {
            if (value != null) {
                super.a(value);
            } else {
                b();
            }
        } catch (Exception e) {
            reporter.logError(e);
        }
    }
}
