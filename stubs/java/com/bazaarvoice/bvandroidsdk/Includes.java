// Stand-in for the Bazaarvoice SDK's Includes, which no registry here serves: the related content
// that came with a display response.
package com.bazaarvoice.bvandroidsdk;

import java.util.List;

public class Includes {
    private final List<Product> products;

    public Includes(List<Product> products) {
        this.products = products;
    }

    public List<Product> getProducts() {
        return products;
    }
}
