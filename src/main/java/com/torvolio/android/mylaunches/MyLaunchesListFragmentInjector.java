/*
 * Sets each dependency of MyLaunchesListFragment by assigning it directly to the instance's field.
 * That includes the adapter, the only field here without @Inject in the fragment. Each setter only
 * assigns, so it has to run before onViewBound reads the field.
 */
package com.torvolio.android.mylaunches;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.mylaunches.adapter.BaseLaunchesAdapter;

public final class MyLaunchesListFragmentInjector {
    public static void setNavigator(MyLaunchesListFragment instance,
                                       ShopNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void setAdapterBuilder(MyLaunchesListFragment instance,
                                         RecyclerViewModel adapterBuilder) {
        instance.adapterBuilder = adapterBuilder;
    }

    public static void setViewModel(MyLaunchesListFragment instance, MessageViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void setDialogBuilder(MyLaunchesListFragment instance,
                                        IconButtonViewModel dialogBuilder) {
        instance.dialogBuilder = dialogBuilder;
    }

    public static void setAdapter(MyLaunchesListFragment instance, BaseLaunchesAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void setLayoutManager(MyLaunchesListFragment instance,
                                        GridLayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }

    public static void setItemDecoration(MyLaunchesListFragment instance,
                                             GridSpacingDecoration itemDecoration) {
        instance.itemDecoration = itemDecoration;
    }

    public static void setShortLaunchesViewModel(MyLaunchesListFragment instance,
                                    ShortLaunchesViewModel shortLaunchesViewModel) {
        instance.shortLaunchesViewModel = shortLaunchesViewModel;
    }
}
