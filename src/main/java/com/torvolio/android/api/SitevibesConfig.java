package com.torvolio.android.api;

import com.torvolio.android.pcf.core.environment.Environment;
import com.torvolio.android.pcf.core.environment.ServerUrl;

/**
 * App level config of the social-proof and tracking service.
 */
public interface SitevibesConfig {
  ServerUrl sitevibesConfig = new ServerUrl(
      Environment.PRODUCTION,
      "https://sitevibes.example/"
  );
}
