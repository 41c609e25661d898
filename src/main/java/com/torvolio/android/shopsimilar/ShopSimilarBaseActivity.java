/*
 * Hosts a Conductor router inside the binding's container and shows a ShopSimilarProductsFragment
 * as its root, built from five strings taken from the launch intent. The string fields and the
 * injector are public so that ShopSimilarActivity_ and ShopSimilarActivityInjector can fill them,
 * and each getter throws if its field is still null. Back presses go to the router first, and the
 * activity does its own back handling only when the router declines. Companion.start launches the
 * concrete subclass with those strings.
 */
package com.torvolio.android.shopsimilar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.di.controller.HasControllerInjector;
import com.torvolio.android.shopsimilar.binding.ContainerBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ShopSimilarBaseActivity extends
    BaseActivity<ContainerBinding> implements
    HasControllerInjector {

  @NotNull
  public static final ShopSimilarBaseActivity.Companion Companion = new ShopSimilarBaseActivity.Companion((DefaultConstructorMarker) null);
  /**
   * Filled from outside through ShopSimilarActivityInjector and read through
   * getDispatchingControllerInjector.
   */
  public DispatchingAndroidInjector<Controller> dispatchingControllerInjector;
  /**
   * This field and the next four are written by ShopSimilarActivity_ from the intent extras; none
   * of them is set in this class.
   */
  @NotNull
  public String masterId;
  @NotNull
  public String productId;
  @NotNull
  public String imageUrl;
  @NotNull
  public String size;
  @NotNull
  public String gender;
  private Router router;

  @NotNull
  public final DispatchingAndroidInjector<Controller> getDispatchingControllerInjector() {
    DispatchingAndroidInjector<Controller> dispatchingAndroidInjector = this.dispatchingControllerInjector;
    if (dispatchingAndroidInjector != null) {
      return dispatchingAndroidInjector;
    } else {
      // The call throws, so the null return after it is never reached; the other getters follow
      // the same pattern.
      Intrinsics.throwUninitializedPropertyAccessException("dispatchingControllerInjector");
      return null;
    }
  }

  @NotNull
  public final String getMasterId() {
    String string = this.masterId;
    if (string != null) {
      return string;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("masterId");
      return null;
    }
  }

  @NotNull
  public final String getProductId() {
    String string = this.productId;
    if (string != null) {
      return string;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("productId");
      return null;
    }
  }

  @NotNull
  public final String getImageUrl() {
    String string = this.imageUrl;
    if (string != null) {
      return string;
    } else {
      // The name reported on failure is imageURL, the extra key, not the field name.
      Intrinsics.throwUninitializedPropertyAccessException("imageURL");
      return null;
    }
  }

  @NotNull
  public final String getSize() {
    String string = this.size;
    if (string != null) {
      return string;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("size");
      return null;
    }
  }

  @NotNull
  public final String getGender() {
    String string = this.gender;
    if (string != null) {
      return string;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("gender");
      return null;
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstance) {
    super.onCreate(savedInstance);
    this.overridePendingTransition(android.R.anim.fade_in,
        android.R.anim.fade_out);
    // Uses this.binding after super.onCreate has returned; passing savedInstance lets the router
    // restore its own backstack after the activity is recreated.
    Router attachedRouter = Conductor.attachRouter((Activity) this,
        (ViewGroup) this.binding
            .container, savedInstance);
    Intrinsics.checkNotNullExpressionValue(attachedRouter, "attachRouter(this, bindi…iner, savedInstanceState)");
    this.router = attachedRouter;
    if (attachedRouter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("router");
      attachedRouter = null;
    }

    // q(): whether the router already has a root controller
    if (!attachedRouter.hasRootController()) {
      // A root is created only when the router has none; when the router has restored a backstack,
      // the stored controllers are kept and no new root is built.
      ShopSimilarProductsFragment fragment = ShopSimilarProductsFragment.Companion
          .newInstance(this.getMasterId(),
              this.getProductId(), this.getImageUrl(), this.getSize(), this.getGender());
      // RETAIN_DETACH keeps the root's view when it is detached instead of recreating it.
      fragment.setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
      Router currentRouter = this.router;
      if (currentRouter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("router");
        currentRouter = null;
      }

      currentRouter.setRoot(RouterTransaction.with((Controller) fragment));
    }

  }

  @Override
  protected int getLayoutId() {
    return com.torvolio.android.R.layout.activity_shop_similar;
  }

  @Override
  protected void setupDependencies() {
    // ShopSimilarActivity_ calls this from initialize before super.onCreate, so the injected
    // fields exist before onCreate continues.
    AndroidInjection.inject((Activity) this);
  }

  @NotNull
  @Override
  public AndroidInjector<Controller> controllerInjector() {
    return (AndroidInjector) this.getDispatchingControllerInjector();
  }

  @Override
  public void onBackPressed() {
    Router currentRouter = this.router;
    // The router is only assigned in onCreate, so a back press before that throws here.
    if (currentRouter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("router");
      currentRouter = null;
    }

    // k(): lets the router handle the back press first
    if (!currentRouter.handleBack()) {
      // The fade transition is applied only when the activity handles back itself, matching the
      // transition used in onCreate.
      super.onBackPressed();
      this.overridePendingTransition(android.R.anim.fade_in,
          android.R.anim.fade_out);
    }

  }

  public static final class Companion {
    private Companion() {
    }

    public final void start(@NotNull Context context, @NotNull String masterId,
        @NotNull String productId, @NotNull String imageURL, @Nullable String size,
        @Nullable String gender) {
      // The first four arguments are required; size and gender may be null and are sent as empty
      // strings, so their fields end up non-null and their getters do not throw.
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(masterId, "masterId");
      Intrinsics.checkNotNullParameter(productId, "productId");
      Intrinsics.checkNotNullParameter(imageURL, "imageURL");
      ShopSimilarActivity_
          .builder(context)
          .masterId(masterId)
          .productId(productId)
          .imageUrl(imageURL).size(size == null ? "" : size)
          .gender(gender == null ? "" : gender)
          .start();
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
