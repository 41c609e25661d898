/*
 * Declares the binding for the activity layout. It exposes the pager indicator and view pager as
 * public fields, and holds the navigation view model that the implementation binds.
 */
package com.torvolio.android.carousel.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.carousel.utils.HackyViewPager;
import com.torvolio.android.databinding.model.NavigationViewModel;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class CarouselActivityBinding extends ViewDataBinding {
  public final ScrollingPagerIndicator pagerIndicator;
  public final HackyViewPager viewPager;

  /**
   * Holds the last model passed to setViewModel; it is read when bindings run.
   */
  protected NavigationViewModel viewModel;

  protected CarouselActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollingPagerIndicator pagerIndicator, HackyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerIndicator = pagerIndicator;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(NavigationViewModel viewModel);
}
