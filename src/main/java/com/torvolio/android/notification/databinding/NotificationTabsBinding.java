/*
 * Abstract binding for the empty-state layout nested in the list screen. It exposes the TabLayout,
 * the ViewPager2 and an included product list binding. It declares setters for a title, a pager
 * model, footer and header flags, and a product-display flag. The concrete subclass stores these
 * values in the protected fields and maps them onto views and the product list on rebind.
 */
package com.torvolio.android.notification.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.product.binding.ProductListBinding;

public abstract class NotificationTabsBinding extends ViewDataBinding {

  public final TabLayout tabLayout;

  /**
   * A binding of an included layout, not a view; the subclass forwards the pager model and display
   * flag into it.
   */
  public final ProductListBinding productOlapic;

  public final ViewPager2 pager;

  protected String mTitle;

  protected RecyclerViewModel mPagerModel;

  protected Boolean mFooterVisible;

  protected boolean mDisplayProducts;

  protected Boolean mHeaderVisible;

  protected NotificationTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ProductListBinding productOlapic, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.productOlapic = productOlapic;
    this.pager = pager;
  }

  public abstract void setTitle(String title);

  public abstract void setPagerModel(RecyclerViewModel pagerModel);

  public abstract void setFooterVisible(Boolean footerVisible);

  public abstract void setDisplayProducts(boolean displayProducts);

  public abstract void setHeaderVisible(Boolean headerVisible);
}
