/*
 * Provides ActivityKeyListener.EMPTY_LISTENER as the app's ActivityKeyListener.
 */
package com.torvolio.android.injection;

import com.torvolio.android.base.utils.ActivityKeyListener;

public class UtilsModule {
  static ActivityKeyListener provideUtils() {
    return ActivityKeyListener.EMPTY_LISTENER;
  }
}
