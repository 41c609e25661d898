/*
 * Stand-in for the prolificinteractive preferences library (a typed wrapper over one
 * SharedPreferences key), which no registry here serves. Written from the app's calls:
 * a() reads, a(value) writes, b() removes the key, c() tells whether the key is set.
 */
package com.prolificinteractive.prefs;

import android.content.SharedPreferences;

public class BooleanPreference {
  protected final SharedPreferences preferences;
  protected final String key;
  protected final Boolean c;

  public BooleanPreference(SharedPreferences preferences, String key) {
    this(preferences, key, false);
  }

  public BooleanPreference(SharedPreferences preferences, String key, Boolean defaultValue) {
    this.preferences = preferences;
    this.key = key;
    this.c = defaultValue;
  }

  public Boolean a() {
    return preferences.getBoolean(key, c != null && c);
  }

  public void a(Boolean value) {
    preferences.edit().putBoolean(key, value != null && value).apply();
  }

  public void b() {
    preferences.edit().remove(key).apply();
  }

  public boolean c() {
    return preferences.contains(key);
  }
}
