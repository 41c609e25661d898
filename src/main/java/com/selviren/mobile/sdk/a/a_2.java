/*
 * Builds a component that links a parent component, a message channel, a web view state holder and
 * a native handler, and routes public calls to them. The constructor wires things in a fixed
 * order: the parent holder, channel d, handler g, a random id, an optional feature-manager call
 * and a CONTROLLER_INITIALIZED event, then f and e. f and e keep only weak references to d (and e
 * to f), so those objects stay alive only while this one holds them. Web view calls emit an event
 * first and then go to f, and attaching also hands the wrapper to j.d.a() and e. The other calls
 * go straight to e, and the component getters pass this object to static helpers on c_2.a_2.
 */
package com.selviren.mobile.sdk.a;

import android.app.Activity;
import android.webkit.WebView;

import com.selviren.mobile.sdk.payload.h;
import com.selviren.mobile.sdk.analytics.d_2;
import com.selviren.mobile.sdk.component.base.c_2;
import com.selviren.mobile.sdk.app.webview.l;
import com.selviren.mobile.sdk.core.communication.WebViewMessage;
import com.selviren.mobile.sdk.core.natives.e_2;
import com.selviren.mobile.sdk.core.natives.f_2;
import com.selviren.mobile.sdk.core.webview.j;
import com.selviren.mobile.sdk.core.webview.m;
import com.selviren.mobile.sdk.core.webview.o;

import java.lang.ref.WeakReference;

import kotlin.f.b.g;
import kotlin.f.b.r;
import kotlin.f.b.z;
import kotlin.j.i;

public final class a_2 implements c_2 {
    /**
     * Property metadata for parentComponent; a[0] is the key passed to c on every read and write
     * of the parent.
     */
    static final i[] a = {z.a(new r(a_2.class, "parentComponent", "getParentComponent()Lcom/selviren/mobile/sdk/core/di/SdkComponent;", 0))};
    public static final a_3 b = new a_3(null);
    private final com.selviren.mobile.sdk.core.communication.b_2 d;
    private final com.selviren.mobile.sdk.core.natives.i.a_2 g;
    private final e_2 e;
    private final l c;
    /**
     * Random UUID string, made once per instance in the constructor and returned by a().
     */
    private final String h_3;
    private final m f;

    public static final class a_3 {
        private a_3() {
        }

        public a_3(g marker) {
            this();
        }
    }

    public final String a() {
        return this.h_3;
    }

    /**
     * Checks that the URL is non-null and hands back whatever e reports for it.
     */
    public final Throwable a(String returnURL) {
        kotlin.f.b.l.d(returnURL, "returnURL");
        return this.e.e(returnURL);
    }

    /**
     * Each component getter passes this object to a static helper on c_2.a_2, so the lookup logic
     * lives with the interface and not in fields here.
     */
    @Override
    public d_2 getAnalyticsManager() {
        return c_2.a_2.b(this);
    }

    @Override
    public com.selviren.mobile.sdk.core.natives.a.b_2 getApiFeaturesManager() {
        return c_2.a_2.i(this);
    }

    @Override
    public com.selviren.mobile.sdk.a.e.a.b.a_2 getAssetsController() {
        return c_2.a_2.d(this);
    }

    @Override
    public com.selviren.mobile.sdk.a.e.a.c.a.a_2 getConfigManager() {
        return c_2.a_2.c(this);
    }

    @Override
    public com.selviren.mobile.b_2 getDebugManager() {
        return c_2.a_2.e(this);
    }

    @Override
    public com.selviren.mobile.sdk.core.natives.c.b_2 getExperimentsManager() {
        return c_2.a_2.h(this);
    }

    @Override
    public com.selviren.mobile.sdk.api.c.a_2 getKlarnaComponent() {
        return c_2.a_2.a(this);
    }

    @Override
    public com.selviren.mobile.sdk.core.natives.f.a_2 getOptionsController() {
        return c_2.a_2.f(this);
    }

    @Override
    public com.selviren.mobile.sdk.core.natives.g.a_2 getPermissionsController() {
        return c_2.a_2.g(this);
    }

    public final void a(WebView webView) {
        kotlin.f.b.l.d(webView, "webView");
        // NEW_PAGE_WILL_LOAD is emitted before f sees the view, so the event comes before any
        // state change in f.
        com.selviren.mobile.sdk.a.d.e_2.a(this, com.selviren.mobile.sdk.a.d.e_2.a(this, com.selviren.mobile.sdk.a.a.c_2.a_2.NEW_PAGE_WILL_LOAD).a(webView), null, 2, null);
        this.f.a(webView);
    }

    public final void c() {
        this.f.a();
    }

    public final void a(WebView webView, String identifier) {
        kotlin.f.b.l.d(webView, "webView");
        try {
            // Registers the view with f as PRIMARYOWNED; a null wrapper means f did not accept it,
            // and nothing else is registered.
            o wrapper = this.f.a(webView, com.selviren.mobile.sdk.core.webview.l.PRIMARYOWNED, identifier);
            if (wrapper != null) {
                // The wrapper is shared with j.d.a() and e only after f accepts it, and
                // ATTACH_WEB_VIEW is sent only after that.
                j.d.a().a(wrapper);
                this.e.a(wrapper);
                com.selviren.mobile.sdk.a.d.e_2.a(this, com.selviren.mobile.sdk.a.d.e_2.a(this, com.selviren.mobile.sdk.a.a.c_2.a_2.ATTACH_WEB_VIEW).a(webView), null, 2, null);
                com.selviren.mobile.sdk.a.f.a_2.a(this, "Added primary owned webView");
            } else {
                com.selviren.mobile.sdk.a.f.a_2.c(this, "Failed to add primary owned webView. Error: Failed adding the webView to state controller");
            }
        } catch (Throwable th) {
            com.selviren.mobile.sdk.a.f.a_2.c(this, "Failed to add primary owned webView. Error: " + th.getMessage());
        }
    }

    public final void b() {
        this.e.k();
    }

    public final void a(f_2 delegate) {
        kotlin.f.b.l.d(delegate, "delegate");
        this.e.a(delegate);
    }

    public final void a(com.selviren.mobile.sdk.core.natives.c_2 components) {
        kotlin.f.b.l.d(components, "components");
        this.e.a(components);
    }

    public final void a(WebViewMessage message) {
        kotlin.f.b.l.d(message, "message");
        this.e.b(message);
    }

    public final boolean a(Activity activity, String url) {
        kotlin.f.b.l.d(activity, "activity");
        kotlin.f.b.l.d(url, "url");
        return this.e.a(activity, url);
    }

    public a_2(c_2 parentComponent) {
        kotlin.f.b.l.d(parentComponent, "parentComponent");
        // c is set first because getParentComponent reads it through a[0], so it has to be in
        // place before anything asks for the parent.
        this.c = new l<>(parentComponent);
        this.d = new com.selviren.mobile.sdk.core.communication.b_2(this);
        this.g = new com.selviren.mobile.sdk.core.natives.i.a_2(this);
        String uuid = com.selviren.mobile.sdk.a.r.i.a.b().toString();
        kotlin.f.b.l.b(uuid, "RandomUtil.UUID().toString()");
        this.h_3 = uuid;
        com.selviren.mobile.sdk.core.natives.a.b_2 apiFeaturesManager = getApiFeaturesManager();
        // The feature-manager step is skipped when no manager is available.
        if (apiFeaturesManager != null) {
            com.selviren.mobile.sdk.core.natives.a.b_2.a(apiFeaturesManager, null, 1, null);
        }
        com.selviren.mobile.sdk.a.d.e_2.a(this, com.selviren.mobile.sdk.a.d.e_2.a(this, com.selviren.mobile.sdk.a.a.c_2.a_2.CONTROLLER_INITIALIZED).a(h.a.a(this)), null, 2, null);
        // f is built after d, and e after f, because each takes weak references to the objects
        // made before it.
        this.f = new m(this, new WeakReference<>(this.d));
        this.e = new e_2(new WeakReference<>(this.d), new WeakReference<>(this.f));
        // e gets this object as its parent before g.a() runs as the last step.
        this.e.setParentComponent(this);
        this.g.a();
    }

    @Override
    public c_2 getParentComponent() {
        // Reads the parent from c using key a[0]; setParentComponent writes through the same pair.
        return (c_2) this.c.a(this, a[0]);
    }

    @Override
    public void setParentComponent(c_2 parentComponent) {
        this.c.a(this, a[0], parentComponent);
    }
}
