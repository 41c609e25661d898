/*
 * Static setters that each write one package-private dependency field of LaunchGridFragment. The
 * fragment reads every field except analytics in onViewBound, where it wires the adapter, layout
 * manager and decoration into the list and observes the view model, so each setter must run before
 * the view is bound.
 */
package com.torvolio.android.navigation.launch.grid;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.navigation.releases.adapter.UpcomingProductAdapter;

/** Sets the injected members of {@link LaunchGridFragment}. */
public final class LaunchGridInjector {

    public static void setProductsBinding(LaunchGridFragment instance, RecyclerViewModel productsBinding) {
        instance.productsBinding = productsBinding;
    }

    public static void setErrorBinding(LaunchGridFragment instance, MessageViewModel errorBinding) {
        instance.errorBinding = errorBinding;
    }

    public static void setAnalytics(LaunchGridFragment instance, ShopNavigator analytics) {
        instance.analytics = analytics;
    }

    public static void setViewModel(LaunchGridFragment instance, LaunchGridViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * In onViewBound this adapter receives the fragment as its PagingState.
     */
    public static void setAdapter(LaunchGridFragment instance, UpcomingProductAdapter adapter) {
        instance.adapter = adapter;
    }

    /**
     * The span count of this layout manager also becomes the fragment's visible threshold.
     */
    public static void setLayoutManager(LaunchGridFragment instance, GridLayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }

    public static void setSpacingDecoration(LaunchGridFragment instance, GridSpacingDecoration spacingDecoration) {
        instance.spacingDecoration = spacingDecoration;
    }
}
