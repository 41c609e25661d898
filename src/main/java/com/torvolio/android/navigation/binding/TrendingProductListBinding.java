/*
 * Abstract binding for a layout that holds five included item bindings, exposed as public fields
 * in display order, plus the trending product whose list feeds them. The static inflate methods
 * create it from the include_trending_chart layout. The three-argument form passes
 * DataBindingUtil's default component to the four-argument one.
 */
package com.torvolio.android.navigation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.shop.TorvolioTrendingProduct;
import com.torvolio.android.navigation.R;

public abstract class TrendingProductListBinding extends ViewDataBinding {
  /**
   * Each item is a nested binding that the subclass drives through setPosition and setProduct; all
   * five are final and assigned once in the constructor.
   */
  @NonNull
  public final TrendingProductBinding firstItem;

  @NonNull
  public final TrendingProductBinding secondItem;

  @NonNull
  public final TrendingProductBinding thirdItem;

  @NonNull
  public final TrendingProductBinding fourthItem;

  @NonNull
  public final TrendingProductBinding fifthItem;

  protected TorvolioTrendingProduct mProduct;

  protected TrendingProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TrendingProductBinding firstItem, TrendingProductBinding secondItem,
      TrendingProductBinding thirdItem, TrendingProductBinding fourthItem,
      TrendingProductBinding fifthItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
  }

  public abstract void setProduct(@Nullable TorvolioTrendingProduct product);

  @NonNull
  public static TrendingProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrendingProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, attaching it to
    // root only when attachToRoot is true.
    return ViewDataBinding.<TrendingProductListBinding>inflateInternal(inflater, R.layout.include_trending_chart, root, attachToRoot, component);
  }
}
