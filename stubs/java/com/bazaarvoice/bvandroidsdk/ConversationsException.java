// Stand-in for the Bazaarvoice SDK's ConversationsException, which no registry here serves: the error
// a conversations display request reports.
package com.bazaarvoice.bvandroidsdk;

public class ConversationsException extends BazaarException {
    public ConversationsException(String message) {
        super(message);
    }
}
