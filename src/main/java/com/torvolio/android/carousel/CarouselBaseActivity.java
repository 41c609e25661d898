/*
 * Shows a swipeable set of images with a page indicator and a back navigation icon, opening at the
 * requested page. The launch fields and the injected view model and adapter are filled before
 * onCreate runs. onCreate wires them into the binding and, on first creation, holds the enter
 * transition until an image load reports its outcome. On finish, the current page goes back to the
 * caller.
 */
package com.torvolio.android.carousel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.carousel.adapter.ImagePagerAdapter;
import com.torvolio.android.carousel.binding.CarouselActivityBinding;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.squareup.picasso.Callback;

import dagger.android.AndroidInjection;

import java.util.ArrayList;

public class CarouselBaseActivity extends BaseActivity<CarouselActivityBinding> implements Callback {

    /**
     * Package-private so CarouselActivity_ can fill it from the extras; it stays null when no urls
     * extra was passed.
     */
    ArrayList<String> urls;

    ArrayList<String> secondaryUrls;

    int position;

    /**
     * Assigned by CarouselInjector before onCreate reads it.
     */
    NavigationViewModel viewModel;

    ImagePagerAdapter pagerAdapter;

    private final View.OnClickListener onNavigationClick = view -> onBackPressed();

    public static void start(Context context, ArrayList<String> urls, ArrayList<String> secondaryUrls, int position, Bundle options) {
        CarouselActivity_.builder(context)
                .withUrls(urls)
                .withSecondaryUrls(secondaryUrls)
                .withPosition(position)
                .withOptions(options)
                .start();
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.Layout.activityCarousel;
    }

    @Override
    protected void setupDependencies() {
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.builder()
                .withIconRes(ResourceIds.Drawable.navigationIcon)
                .withClickListener(onNavigationClick)
                .build();
        // The adapter is set before the indicator attaches. The images are set before
        // setCurrentItem, so the requested page is within the page count.
        binding.viewPager.setAdapter(pagerAdapter);
        binding.pagerIndicator.attachToPager(binding.viewPager);
        pagerAdapter.setImages(urls, secondaryUrls);
        binding.viewPager.setCurrentItem(position);
        binding.setViewModel(viewModel);
        if (savedInstanceState == null) {
            // Only on first creation; onSuccess and onError below resume the transition, so either
            // outcome of a reported load ends the wait.
            postponeEnterTransition();
        }
    }

    @Override
    public void finish() {
        // Set before super.finish so the caller receives the page the user ended on.
        setResult(RESULT_OK, new Intent().putExtra("position", binding.viewPager.getCurrentItem()));
        super.finish();
    }

    @Override
    public void onSuccess() {
        startPostponedEnterTransition();
    }

    @Override
    public void onError(Exception e) {
        startPostponedEnterTransition();
    }
}
