// Stand-in for the Bazaarvoice SDK's analytics event base, which no registry here serves: what
// BVPixel.track accepts.
package com.bazaarvoice.bvandroidsdk;

public abstract class BVAnalyticsEvent {
}
