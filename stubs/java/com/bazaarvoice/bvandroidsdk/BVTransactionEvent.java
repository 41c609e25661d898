// Stand-in for the Bazaarvoice SDK's BVTransactionEvent, which no registry here serves: the pixel
// event that carries a transaction.
package com.bazaarvoice.bvandroidsdk;

public class BVTransactionEvent extends BVAnalyticsEvent {
    private final BVTransaction transaction;

    public BVTransactionEvent(BVTransaction transaction) {
        this.transaction = transaction;
    }
}
