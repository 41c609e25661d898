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

/**
 * Hosts the wish list screens in a router attached to the binding's frame, and hands controllers
 * the injector through HasControllerInjector.
 */
public class WishListBaseActivity
        extends BaseActivity<WishListFrameBinding>
        implements HasControllerInjector {
    private com.a.a.h router;
    public DispatchingAndroidInjector<com.a.a.d_2> dispatchingControllerInjector;
    public static final Companion Companion = new Companion(null);

    @Override
    public void onBackPressed() {
        // router is only set in onCreate, so a back press before then throws instead of going on
        // with null.
        com.a.a.h router = this.router;
        if (router == null) {
            Intrinsics.throwUninitializedPropertyAccessException("router");
        }
        // A true result from k() ends the back press here. Only false reaches the default
        // handling.
        if (router.k()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This follows super.onCreate because it reads this.binding.
        com.a.a.h attachedRouter = com.a.a.c_2.a((Activity)this, (ViewGroup)((WishListFrameBinding)this.binding).frame, savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(attachedRouter, "attachRouter(this, bindi\u2026iner, savedInstanceState)");
        this.router = attachedRouter;
        com.a.a.h router = this.router;
        if (router == null) {
            Intrinsics.throwUninitializedPropertyAccessException("router");
        }
        // The WishListFragment root is set only when q() returns false.
        if (router.q()) return;
        WishListFragment wishListFragment = WishListFragment.Companion.newInstance();
        wishListFragment.a(com.a.a.d_2.b_2.RETAIN_DETACH);
        router = this.router;
        if (router == null) {
            Intrinsics.throwUninitializedPropertyAccessException("router");
        }
        router.c(com.a.a.i.a((com.a.a.d_2)wishListFragment));
    }

    @Override
    protected int getLayoutId() {
        // This is the layout stored under key 1 in DataBinderMapperImpl.
        return LayoutIds.WishListLayouts.activity_wish_list;
    }

    /**
     * WishListActivity_ calls this before super.onCreate.
     */
    @Override
    protected void setupDependencies() {
        AndroidInjection.inject((Activity)this);
    }

    @Override
    public AndroidInjector<com.a.a.d_2> getAndroidInjector() {
        return this.getControllerInjector();
    }

    /**
     * Throws if the injector was never set, so WishListBaseActivityInjector must run before any
     * controller asks for injection.
     */
    public final DispatchingAndroidInjector<com.a.a.d_2> getControllerInjector() {
        DispatchingAndroidInjector<com.a.a.d_2> dispatchingAndroidInjector = this.dispatchingControllerInjector;
        if (dispatchingAndroidInjector != null) {
            return dispatchingAndroidInjector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dispatchingControllerInjector");
        // Never reached, because the call above always throws.
        return null;
    }

    /**
     * Has no members. The constructor that takes DefaultConstructorMarker only calls the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
