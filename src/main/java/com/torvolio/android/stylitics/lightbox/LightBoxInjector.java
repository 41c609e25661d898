/*
 * Static setters that write a dependency straight into one LightBoxActivity field. Each setter
 * overwrites the field with no null check. The method names do not match the fields: setConfig
 * sets lightPagerAdapter, setCallback sets outFitsAdapter, setTracker sets launcher and setBinding
 * sets snackbar.
 */
package com.torvolio.android.stylitics.lightbox;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.stylitics.event.OutfitAdapter;
import com.torvolio.android.stylitics.event.OutfitCollageAdapter;

/*
 * Injector
 * -----------------
 *
 * Supports dependency injection for the matching class.
 *
 */
public final class LightBoxInjector {

  public static void setConfig(LightBoxActivity target, OutfitAdapter lightPagerAdapter) {
    target.lightPagerAdapter = lightPagerAdapter;
  }

  public static void setCallback(LightBoxActivity target, OutfitCollageAdapter outFitsAdapter) {
    target.outFitsAdapter = outFitsAdapter;
  }

  public static void setTracker(LightBoxActivity target, ShopNavigator launcher) {
    target.launcher = launcher;
  }

  public static void setViewModel(LightBoxActivity target, LightBoxViewModel vm) {
    target.vm = vm;
  }

  public static void setBinding(LightBoxActivity target, MessageViewModel snackbar) {
    target.snackbar = snackbar;
  }
}
