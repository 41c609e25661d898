package com.torvolio.android.api;

import com.torvolio.android.pcf.core.environment.Environment;
import com.torvolio.android.pcf.core.environment.ServerUrl;

/**
 * App level config of the api.
 */
public interface ApiConfig {
  /**
   * This is the only entry and it is the production environment. No other environment is defined
   * here.
   */
  ServerUrl apiConfig = new ServerUrl(
      Environment.PRODUCTION,
      "https://api.example/"
  );
}
