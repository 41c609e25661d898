/*
 * Static setters that write each injected dependency into OlapicFragment's package-private fields,
 * one setter per field, so an injector can fill the fragment without reflection. They only assign
 * values and check neither null nor call order. OlapicFragment reads these fields in onViewBound,
 * so every setter must run before the view is bound.
 */
package com.torvolio.android.navigation.home.olapic;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.navigation.home.olapic.list.OlapicListAdapter;

import javax.inject.Provider;

public final class OlapicFragmentBinder {

    public static void setHeaderAdapter(OlapicFragment instance, NavigationViewModel headerAdapter) {
        instance.headerAdapter = headerAdapter;
    }

    public static void setErrorAdapter(OlapicFragment instance, MessageViewModel errorAdapter) {
        instance.errorAdapter = errorAdapter;
    }

    public static void setLoadMoreAdapter(OlapicFragment instance, RecyclerViewModel loadMoreAdapter) {
        instance.loadMoreAdapter = loadMoreAdapter;
    }

    public static void setGalleryAdapter(OlapicFragment instance, OlapicListAdapter galleryAdapter) {
        instance.galleryAdapter = galleryAdapter;
    }

    public static void setViewModel(OlapicFragment instance, OlapicViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void setNavigator(OlapicFragment instance, ShopNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Stored as a Provider, so no instance is made until get() is called on it.
     */
    public static void setLayoutManager(OlapicFragment instance, Provider<LinearLayoutManager> layoutManager) {
        instance.layoutManager = layoutManager;
    }

    public static void setPagerFactory(OlapicFragment instance, Provider<SpacingDecoration> pagerFactory) {
        instance.pagerFactory = pagerFactory;
    }
}
