// Stand-in for the Bazaarvoice SDK's ReviewIncludeType, which no registry here serves: the related
// content a reviews request asks to be included.
package com.bazaarvoice.bvandroidsdk;

public enum ReviewIncludeType {
    PRODUCTS
}
