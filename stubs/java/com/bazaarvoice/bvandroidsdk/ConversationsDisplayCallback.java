// Stand-in for the Bazaarvoice SDK's ConversationsDisplayCallback, which no registry here serves.
package com.bazaarvoice.bvandroidsdk;

public interface ConversationsDisplayCallback<T> {
    void onSuccess(T response);

    void onFailure(BazaarException exception);
}
