/*
 * Persists one on/off flag through the injected BooleanPreference: setEnabled writes it and
 * isBopisRopisEnabled reads it.
 */
package com.torvolio.android.api.session;

import com.prolificinteractive.prefs.BooleanPreference;

public final class BopisRopisToggle {
  private final BooleanPreference toggleBopisRopisEnable;

  public BopisRopisToggle(BooleanPreference toggleBopisRopisEnable) {
    this.toggleBopisRopisEnable = toggleBopisRopisEnable;
  }

  public final void setEnabled(Boolean enabled) {
    this.toggleBopisRopisEnable.a(enabled);
  }

  public final boolean isBopisRopisEnabled() {
    // The unboxing below throws NullPointerException if a() yields null.
    Boolean enabled = this.toggleBopisRopisEnable.a();
    return enabled.booleanValue();
  }
}
