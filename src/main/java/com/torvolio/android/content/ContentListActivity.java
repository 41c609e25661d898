package com.torvolio.android.content;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.content.bindings.FrameLayoutBinding;
import com.torvolio.android.di.controller.HasControllerInjector;

import dagger.android.DispatchingAndroidInjector;

import kotlin.f.b.l;

/**
 * The root controller is keyed by contentId; ContentListActivity_ supplies it from the intent.
 */
public class ContentListActivity extends BaseActivity<FrameLayoutBinding>
        implements HasControllerInjector {
    private com.a.a.h router;

    public DispatchingAndroidInjector<com.a.a.d_2> dispatchingControllerInjector;

    public final DispatchingAndroidInjector<com.a.a.d_2> getDispatchingControllerInjector() {
        return dispatchingControllerInjector;
    }

    public String contentId;

    public final String getContentId() {
        String str = this.contentId;
        if (str == null) {
            l.b("contentId");
        }
        return str;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built from getContentId(), so contentId must already be read from the extras, which
        // ContentListActivity_ does before calling super.onCreate.
        router =
                com.a.a.c_2.a((Activity) this, (ViewGroup) ((FrameLayoutBinding) this.binding).frame, savedInstanceState);
        // Only set the root controller on first launch; a restored router already has one.
        if (!router.q()) {
            ContentFragment controller = ContentFragment.factory.newInstance(this.getContentId());
            controller.a(com.a.a.d_2.b_2.RETAIN_DETACH);
            router.c(com.a.a.i.a((com.a.a.d_2) controller));
        }
    }

    @Override
    protected int getLayoutId() {
        // Must stay in sync with case 1 of DataBinderMapperImpl, which produces the
        // FrameLayoutBinding this class expects.
        return ContentResourceIds.ContentLayoutIds.activity_content_list;
    }

    @Override
    protected void setupDependencies() {
        dagger.android.a_2.a((Activity) this);
    }

    @Override
    public dagger.android.b_2<com.a.a.d_2> controllerInjector() {
        return getDispatchingControllerInjector();
    }

    @Override
    public void onBackPressed() {
        if (!router.k()) {
            super.onBackPressed();
        }
    }

    public static final Companion Companion = new Companion((kotlin.f.b.g) null);

    public static final class Companion {
        /**
         * Launches ContentListActivity_ rather than this class, because that subclass is what
         * reads contentId back from the intent.
         */
        public final void start(Context context, String contentId) {
            l.d(context, "context");
            l.d(contentId, "contentId");
            ContentListActivity_.intent(context).setContentId(contentId).a();
        }

        private Companion() {
        }

        public Companion(kotlin.f.b.g marker) {
            this();
        }
    }


}
