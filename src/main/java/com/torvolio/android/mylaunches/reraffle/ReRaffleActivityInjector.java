/*
 * Static setters that write each injected field of ReRaffleActivity, one setter per field,
 * including the view model into vm. The activity's getters read these fields and throw if a getter
 * runs before its setter has.
 */
package com.torvolio.android.mylaunches.reraffle;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.mylaunches.reraffle.adapters.StoreListAdapter;
import com.squareup.picasso.Picasso;

/**
 * Every setter overwrites its field with no null check, so passing null makes the matching getter
 * throw again.
 */
public final class ReRaffleActivityInjector {
  public static void setToolbarConfig(ReRaffleActivity instance, CloseNavigationViewModel value) { instance.toolbarConfig = value; }
  public static void setSnackbar(ReRaffleActivity instance, MessageViewModel value) { instance.snackbar = value; }
  public static void setStoresRvConfig(ReRaffleActivity instance, RecyclerViewModel value) { instance.storesRvConfig = value; }
  public static void setStoreLocationAdapter(ReRaffleActivity instance, StoreListAdapter value) { instance.storeLocationAdapter = value; }
  public static void setLauncher(ReRaffleActivity instance, ShopNavigator value) { instance.launcher = value; }
  public static void setPicasso(ReRaffleActivity instance, Picasso value) { instance.picasso = value; }
  public static void setViewModel(ReRaffleActivity instance, ReRaffleViewModel value) { instance.vm = value; }
}
