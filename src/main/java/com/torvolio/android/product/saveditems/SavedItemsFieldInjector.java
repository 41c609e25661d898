/*
 * Static setters that let an injector write each dependency into the public fields of
 * SavedItemsBaseActivity. Each method is a single plain assignment with no null check or copy, so
 * the activity holds exactly the instance passed in. They must run before onCreate reads those
 * fields, and SavedItemsActivity_ makes sure of that by injecting before it calls super.onCreate.
 */
package com.torvolio.android.product.saveditems;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.prolificinteractive.user.wishlist2.WishListBinding;
import com.prolificinteractive.user.wishlist.grid.GridAdapter;

public final class SavedItemsFieldInjector {
   public static void setToolbar(SavedItemsBaseActivity instance, NavigationViewModel field) {
      // Overwrites any earlier value, so calling a setter twice leaves only the last instance.
      instance.toolbar = field;
   }

   public static void setSavedItemsConfiguration(SavedItemsBaseActivity instance, WishListBinding field) {
      instance.savedItemsConfiguration = field;
   }

   public static void setSavedItemListAdapter(SavedItemsBaseActivity instance, GridAdapter field) {
      instance.savedItemListAdapter = field;
   }

   public static void setGridItemDecoration(SavedItemsBaseActivity instance, GridSpacingDecoration field) {
      instance.gridItemDecoration = field;
   }

   public static void setGridLayoutManager(SavedItemsBaseActivity instance, GridLayoutManager field) {
      instance.gridLayoutManager = field;
   }

   public static void setSavedItemsViewModel(SavedItemsBaseActivity instance, SavedItemsViewModel field) {
      instance.savedItemsViewModel = field;
   }

   public static void setSnackbar(SavedItemsBaseActivity instance, MessageViewModel field) {
      instance.snackbar = field;
   }

   public static void setLauncher(SavedItemsBaseActivity instance, ShopNavigator field) {
      instance.launcher = field;
   }
}
