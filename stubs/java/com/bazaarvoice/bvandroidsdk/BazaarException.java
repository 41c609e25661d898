// Stand-in for the Bazaarvoice SDK's BazaarException, which no registry here serves: the error a
// conversations request reports.
package com.bazaarvoice.bvandroidsdk;

public class BazaarException extends Exception {
    public BazaarException(String message) {
        super(message);
    }

    public BazaarException(String message, Throwable cause) {
        super(message, cause);
    }
}
