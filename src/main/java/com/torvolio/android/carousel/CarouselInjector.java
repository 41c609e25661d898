/*
 * Static setters that put the injected view model and pager adapter into the activity's
 * package-private fields; both must run before CarouselBaseActivity.onCreate reads them.
 */
package com.torvolio.android.carousel;

import com.torvolio.android.carousel.adapter.ImagePagerAdapter;
import com.torvolio.android.databinding.model.NavigationViewModel;

public final class CarouselInjector {

    public static void setViewModel(CarouselBaseActivity carouselBaseActivity, NavigationViewModel navigationViewModel) {
        carouselBaseActivity.viewModel = navigationViewModel;
    }

    public static void setPagerAdapter(CarouselBaseActivity carouselBaseActivity, ImagePagerAdapter imagePagerAdapter) {
        carouselBaseActivity.pagerAdapter = imagePagerAdapter;
    }
}
