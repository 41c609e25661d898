/*
 * Stand-in for the prolificinteractive preferences library's string preference (one
 * SharedPreferences key holding a String), which no registry here serves. The app names it
 * TrendingChartPreference. Written from the app's calls: a() reads, a(value) writes, b() removes
 * the key, c() tells whether the key is set; the field c is the default value.
 */
package com.prolificinteractive.prefs;

import android.content.SharedPreferences;

public class TrendingChartPreference {
  protected final SharedPreferences preferences;
  protected final String key;
  protected final String c;

  public TrendingChartPreference(SharedPreferences preferences, String key) {
    this(preferences, key, null);
  }

  public TrendingChartPreference(SharedPreferences preferences, String key, String defaultValue) {
    this.preferences = preferences;
    this.key = key;
    this.c = defaultValue;
  }

  public String a() {
    return preferences.getString(key, c);
  }

  public void a(String value) {
    preferences.edit().putString(key, value).apply();
  }

  public void b() {
    preferences.edit().remove(key).apply();
  }

  public boolean c() {
    return preferences.contains(key);
  }
}
