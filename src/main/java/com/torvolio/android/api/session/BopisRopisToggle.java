package com.torvolio.android.api.session;

import com.prolificinteractive.a.b_2;

public final class BopisRopisToggle {
  private final b_2 toggleBopisRopisEnable;

  public BopisRopisToggle(b_2 toggleBopisRopisEnable) {
    this.toggleBopisRopisEnable = toggleBopisRopisEnable;
  }

  public final void setBopisRopisEnabled(Boolean enabled) {
    this.toggleBopisRopisEnable.a(enabled);
  }

  /**
   * Unboxing throws NullPointerException if the stored value comes back null.
   */
  public final boolean isBopisRopisEnabled() {
    Boolean enabled = this.toggleBopisRopisEnable.a();
    return enabled.booleanValue();
  }
}
