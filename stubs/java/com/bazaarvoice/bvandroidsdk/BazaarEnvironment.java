// Stand-in for the Bazaarvoice SDK's BazaarEnvironment, which no registry here serves: which
// Bazaarvoice environment the SDK is configured for.
package com.bazaarvoice.bvandroidsdk;

public enum BazaarEnvironment {
    STAGING, PRODUCTION
}
