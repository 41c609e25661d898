/*
 * Static binding methods called by the provider classes in this package: a horizontal list layout,
 * a spacing decoration sized from resources, and the registration activity exposed as both
 * Activity and ItemClickListener2. Each call for a layout manager or decoration creates a new
 * object.
 */
package com.torvolio.android.raffle.registration.injection;

import android.app.Activity;
import android.content.res.Resources;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.raffle.R;
import com.torvolio.android.raffle.registration.RegistrationActivity_;

public class RegistrationProvidesModule {
  static LinearLayoutManager provideLayoutManager(Activity activity) {
    // The false argument is reverseLayout, so items run from the start edge.
    return new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
  }

  static SpacingDecoration provideItemDecoration(Activity activity) {
    Resources resources = activity.getResources();
    // getDimensionPixelSize converts R.dimen.item_spacing to a whole pixel count for the current
    // screen density.
    int space = resources.getDimensionPixelSize(R.dimen.item_spacing);
    return new SpacingDecoration(space, 0);
  }

  static Activity provideActivity(RegistrationActivity_ activity) {
    return activity;
  }

  /**
   * The listener binding resolves to the activity itself, so RegistrationActivity_ must implement
   * ItemClickListener2.
   */
  static ItemClickListener2 provideUtils(RegistrationActivity_ activity) {
    return activity;
  }
}
