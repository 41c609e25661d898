package com.torvolio.android.api;

import com.torvolio.android.pcf.core.environment.Environment;
import com.torvolio.android.pcf.core.environment.ServerUrl;

/**
 * App level config of the hosted payments service that tokenizes and encrypts cards.
 */
public interface PaymentsConfig {
  ServerUrl hostedPaymentsConfig = new ServerUrl(
      Environment.PRODUCTION,
      "https://payments.example/"
  );
}
