/*
 * Shows image URLs as pages in a ViewPager, inflating one bound label view per page and passing
 * page taps to an optional listener. setData rebuilds the URL and key lists from an image map and
 * forces a refresh; with no map it shows a single "-" page. ViewPager tracks each page by its root
 * view.
 */
package com.prolificinteractive.user.imagepager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.torvolio.android.pcf.core.models.PCFImageResource;
import com.torvolio.android.pcf.formatting.ImageLookupKt;
import com.prolificinteractive.user.binding.ImageLabelBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ImagePagerAdapter extends PagerAdapter {

    private final List<String> urls = new ArrayList<>();
    private final List<String> keys = new ArrayList<>();
    private OnPageClickListener listener;
    private String title;

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Each page object is the root View from instantiateItem, which never equals a URL string,
        // so this returns POSITION_NONE and notifyDataSetChanged recreates every page.
        int index = urls.indexOf(object);
        if (index == -1) {
            return POSITION_NONE;
        } else {
            return index;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageLabelBinding itemView = ImageLabelBinding.inflate(LayoutInflater.from(container.getContext()), container, false);

        // title is read when a page is inflated, so setTitle affects only pages created after the
        // call.
        itemView.setSubtitle(title);
        itemView.setTitle(urls.get(position));

        // The listener is checked at inflation, so pages created before setOnPageClickListener get
        // no click handler.
        if (listener != null) {
            itemView.getRoot().setOnClickListener(view -> onItemClicked(itemView, position, view));
        }

        container.addView(itemView.getRoot());

        return itemView.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private void onItemClicked(ImageLabelBinding itemView, int position, View view) {
        if (listener != null) {
            // Passes the image view, not the whole page, as the clicked view.
            listener.onClick(itemView.imageView, position);
        }
    }

    public void setOnPageClickListener(OnPageClickListener l) {
        listener = l;
    }

    public void setData(@Nullable Map<String, List<PCFImageResource>> assets, @NonNull List<String> keys) {
        urls.clear();
        this.keys.clear();

        if (assets != null) {
            // Looks up the "large" URLs for the given keys and stores the keys as given.
            urls.addAll(ImageLookupKt.getImageUrls(assets, keys, "large"));
            this.keys.addAll(keys);
        } else if (urls.isEmpty()) {
            urls.add("-");
        }

        notifyDataSetChanged();
    }

    public List<String> getUrls() {
        // Returns the live list, so a caller's changes reach the adapter without any notify.
        return urls;
    }

    public List<String> getKeys() {
        return keys;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public interface OnPageClickListener {
        void onClick(View view, int position);
    }
}
