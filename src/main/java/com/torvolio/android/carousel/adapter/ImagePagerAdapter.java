/*
 * Supplies one zoomable image page per url to a ViewPager. Each page loads its primary url with a
 * placeholder at high priority and reports the outcome to the listener. On success, it loads the
 * secondary url at the same index over the primary image at low priority. setImages replaces the
 * url list and asks the pager to rebuild.
 */
package com.torvolio.android.carousel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.torvolio.android.carousel.ResourceIds;
import com.torvolio.android.carousel.binding.ItemImageBinding;
import com.torvolio.android.core.StringUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class ImagePagerAdapter extends PagerAdapter {

    /**
     * Own copies filled by setImages; the size of urls decides the page count.
     */
    private final List<String> urls = new ArrayList<>();
    private final List<String> secondaryUrls = new ArrayList<>();

    private final Callback listener;
    private final Picasso picasso;

    public ImagePagerAdapter(Callback listener, Picasso picasso) {
        this.listener = listener;
        this.picasso = picasso;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // The objects returned by instantiateItem are root views, which never equal a String in
        // urls. So this returns POSITION_NONE, and notifyDataSetChanged rebuilds every page.
        int index = urls.indexOf(object);
        if (index == -1) {
            return POSITION_NONE;
        } else {
            return index;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because the page key is the root view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated detached; the view is added to the container explicitly below.
        ItemImageBinding binding = ItemImageBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        // Gives each page a distinct transition name; for example, position 2 becomes image_2.
        binding.image.setTransitionName("image_" + Integer.toString(position));
        // An empty url starts no load, so the listener is told of the error directly for that page.
        if (StringUtils.isNotEmpty(urls.get(position))) {
            picasso.load(urls.get(position))
                    .placeholder(ResourceIds.Drawable.placeholderImage)
                    .fit()
                    .centerInside()
                    .priority(Picasso.Priority.HIGH)
                    .into(binding.image, new Callback() {
                        @Override
                        public void onSuccess() {
                            listener.onSuccess();
                            // once the primary image is shown, load the secondary one over it
                            if ((position < secondaryUrls.size()) && StringUtils.isNotEmpty(secondaryUrls.get(position))) {
                                // noPlaceholder and noFade keep the primary image visible until
                                // this one replaces it. The size check lets the secondary list be
                                // shorter: with three urls and one secondary url, pages 1 and 2
                                // load nothing more.
                                picasso.load(secondaryUrls.get(position))
                                        .noFade()
                                        .noPlaceholder()
                                        .fit()
                                        .centerInside()
                                        .priority(Picasso.Priority.LOW)
                                        .into(binding.image);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            listener.onError(e);
                        }
                    });
        } else {
            listener.onError(new IllegalArgumentException("Empty image url at position " + position));
        }
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    public void setImages(List<String> urls, List<String> secondaryUrls) {
        this.urls.clear();
        // Secondary urls are copied only when urls is non-null. A null list leaves a single "-"
        // entry, so the pager still shows one page.
        if (urls != null) {
            this.urls.addAll(urls);
            if (secondaryUrls != null) {
                this.secondaryUrls.addAll(secondaryUrls);
            }
        } else if (this.urls.isEmpty()) {
            this.urls.add("-");
        }
        notifyDataSetChanged();
    }
}
