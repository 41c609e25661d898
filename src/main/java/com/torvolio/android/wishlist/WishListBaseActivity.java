/*
 * Hosts the wish list screens as Conductor controllers inside the activity's frame view. onCreate
 * attaches a Router to binding.frame, restoring saved state, and installs a WishListFragment as
 * root only when no root exists yet. Back presses go to the router first. Dagger injects the
 * activity through setupDependencies, and controllerInjector hands controllers the injected
 * DispatchingAndroidInjector.
 */
package com.torvolio.android.wishlist;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.di.controller.HasControllerInjector;
import com.torvolio.android.wishlist.databinding.WishListFrameBinding;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class WishListBaseActivity
        extends BaseActivity<WishListFrameBinding>
        implements HasControllerInjector {
    private com.bluelinelabs.conductor.Router router;
    /**
     * Public so WishListBaseActivityInjector can assign it. It stays null until injection runs,
     * and getControllerInjector throws while it is null.
     */
    public DispatchingAndroidInjector<com.bluelinelabs.conductor.Controller> dispatchingControllerInjector;
    public static final Companion Companion = new Companion(null);

    @Override
    public void onBackPressed() {
        com.bluelinelabs.conductor.Router router = this.router;
        if (router == null) {
            Intrinsics.throwUninitializedPropertyAccessException("router");
        }
        // handleBack returns true when the router consumed the press, for example by popping a
        // controller. Only otherwise does the activity's default back handling run.
        if (router.handleBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.bluelinelabs.conductor.Router attachedRouter = com.bluelinelabs.conductor.Conductor.attachRouter((Activity)this, (ViewGroup)this.binding.frame, savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(attachedRouter, "attachRouter(this, bindi\u2026iner, savedInstanceState)");
        this.router = attachedRouter;
        com.bluelinelabs.conductor.Router router = this.router;
        if (router == null) {
            Intrinsics.throwUninitializedPropertyAccessException("router");
        }
        // After a configuration change or a process restore, the router already has its root from
        // savedInstanceState. Calling setRoot again would replace that restored back stack.
        if (router.hasRootController()) return;
        WishListFragment wishListFragment = WishListFragment.Companion.newInstance();
        // RETAIN_DETACH keeps the controller's view when the controller is detached, instead of
        // destroying it.
        wishListFragment.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);
        router = this.router;
        if (router == null) {
            Intrinsics.throwUninitializedPropertyAccessException("router");
        }
        router.setRoot(com.bluelinelabs.conductor.RouterTransaction.with((com.bluelinelabs.conductor.Controller)wishListFragment));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wish_list;
    }

    @Override
    protected void setupDependencies() {
        AndroidInjection.inject((Activity)this);
    }

    @Override
    public AndroidInjector<com.bluelinelabs.conductor.Controller> controllerInjector() {
        return this.getControllerInjector();
    }

    public final DispatchingAndroidInjector<com.bluelinelabs.conductor.Controller> getControllerInjector() {
        DispatchingAndroidInjector<com.bluelinelabs.conductor.Controller> dispatchingAndroidInjector = this.dispatchingControllerInjector;
        if (dispatchingAndroidInjector != null) {
            return dispatchingAndroidInjector;
        }
        // throwUninitializedPropertyAccessException always throws, so the null return after it is
        // not reached. Calling this before injection fails.
        Intrinsics.throwUninitializedPropertyAccessException("dispatchingControllerInjector");
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
