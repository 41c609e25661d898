/*
 * Because the search runs from the innermost parent outward, a nested host's injector takes
 * precedence over the activity's.
 */
package com.torvolio.android.di.injector;

import android.app.Activity;

import com.bluelinelabs.conductor.Controller;
import com.torvolio.android.di.controller.HasControllerInjector;

/**
 * Injects a controller through the nearest host that implements HasControllerInjector: a parent
 * controller first, then the activity.
 */
public final class FragmentInjector {

    private FragmentInjector() {
    }

    public static void inject(Controller controller) {
        Controller parent = controller.getParentController();
        while (parent != null) {
            if (parent instanceof HasControllerInjector) {
                ((HasControllerInjector) parent).controllerInjector().inject(controller);
                return;
            }
            parent = parent.getParentController();
        }
        Activity activity = controller.getActivity();
        if (activity instanceof HasControllerInjector) {
            ((HasControllerInjector) activity).controllerInjector().inject(controller);
            return;
        }
        // Reached when no ancestor and no activity implements the interface. A controller not yet
        // attached also ends here, because getActivity() returns null and null fails the
        // instanceof test.
        throw new IllegalArgumentException("No injector was found for " + controller.getClass().getCanonicalName());
    }
}
