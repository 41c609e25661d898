// Stand-in for the Bazaarvoice SDK's SyndicationSource, which no registry here serves: the site a
// syndicated review was first posted on.
package com.bazaarvoice.bvandroidsdk;

public class SyndicationSource {
    private final String name;

    public SyndicationSource(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
