/*
 * Main and secondary navigation entries and featured products, each list nullable.
 */
package com.torvolio.android.pcf.base.models

interface ShopView<NavigationItemType : NavigationItem<*, *>, ProductType : Product<*, *, *, *>> {

    val mainNavigation: List<NavigationItemType>?

    val secondaryNavigation: List<NavigationItemType>?

    val featuredProducts: List<ProductType>?
}
