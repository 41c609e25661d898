/*
 * Holds the accounts base address twice, once as a PRODUCTION ServerUrl and once as a plain
 * String, with identical literals, so editing one without the other makes them disagree. The
 * companion instance carries no members.
 */
package com.torvolio.android.api;

import com.torvolio.android.pcf.core.environment.Environment;
import com.torvolio.android.pcf.core.environment.ServerUrl;

/**
 * The type Nike account identity.
 */
public final class NikeAccountsConfig {

  public static final Companion companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);
  public static final ServerUrl accountsConfig
      = new ServerUrl(Environment.PRODUCTION,
      "https://accounts.nike.com/");
  public static final String accountsBaseUrl = "https://accounts.nike.com/";

  public static final class Companion {
    private Companion() {
    }

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }
  }
}
