/*
 * Hosts one content screen. onCreate attaches a Conductor Router to the layout's frame and, on
 * first launch, sets a ContentFragment for contentId as the root. setupDependencies injects this
 * activity through dagger-android, which fills the controller injector that controllerInjector
 * hands to controllers. Back presses go to the router first. Companion.start launches the subclass
 * ContentListActivity_ with the id as an intent extra, and that subclass reads the extra into
 * contentId before this onCreate runs.
 */
package com.torvolio.android.content;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.content.bindings.FrameLayoutBinding;
import com.torvolio.android.di.controller.HasControllerInjector;

import dagger.android.DispatchingAndroidInjector;

import kotlin.jvm.internal.Intrinsics;

public class ContentListActivity extends BaseActivity<FrameLayoutBinding>
        implements HasControllerInjector {
    private com.bluelinelabs.conductor.Router router;

    public DispatchingAndroidInjector<com.bluelinelabs.conductor.Controller> dispatchingControllerInjector;

    public final DispatchingAndroidInjector<com.bluelinelabs.conductor.Controller> getDispatchingControllerInjector() {
        return dispatchingControllerInjector;
    }

    public String contentId;

    /**
     * Throws if contentId was never set, for example when the activity was started without the
     * contentId extra.
     */
    public final String getContentId() {
        String id = this.contentId;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentId");
        }
        return id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passing savedInstanceState lets the router restore its backstack after recreation.
        router =
                com.bluelinelabs.conductor.Conductor.attachRouter((Activity) this, (ViewGroup) this.binding.frame, savedInstanceState);
        // Only set the root controller on first launch; a restored router already has one.
        if (!router.hasRootController()) {
            ContentFragment controller = ContentFragment.factory.newInstance(this.getContentId());
            // RETAIN_DETACH keeps the controller's view while it is detached, so the view is not
            // rebuilt when the controller returns.
            controller.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);
            router.setRoot(com.bluelinelabs.conductor.RouterTransaction.with((com.bluelinelabs.conductor.Controller) controller));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_content_list;
    }

    @Override
    protected void setupDependencies() {
        dagger.android.AndroidInjection.inject((Activity) this);
    }

    @Override
    public dagger.android.AndroidInjector<com.bluelinelabs.conductor.Controller> controllerInjector() {
        return getDispatchingControllerInjector();
    }

    @Override
    public void onBackPressed() {
        // handleBack returns false when the router has nothing to pop, and only then does the
        // activity's default back handling run.
        if (!router.handleBack()) {
            super.onBackPressed();
        }
    }

    public static final Companion Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);

    public static final class Companion {
        public final void start(Context context, String contentId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(contentId, "contentId");
            // Starts ContentListActivity_ rather than this class, because that subclass reads the
            // contentId extra that setContentId writes.
            ContentListActivity_.intent(context).setContentId(contentId).start();
        }

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }


}
