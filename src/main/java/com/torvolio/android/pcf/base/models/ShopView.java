package com.torvolio.android.pcf.base.models;

import java.util.List;

/**
 * Featured products are full Product types, not ShortProduct as in search results.
 */
public interface ShopView<NavigationItemType extends NavigationItem<?, ?>, ProductType extends Product<?, ?, ?, ?>> {

    List<NavigationItemType> getMainNavigation();

    List<NavigationItemType> getSecondaryNavigation();

    List<ProductType> getFeaturedProducts();
}
