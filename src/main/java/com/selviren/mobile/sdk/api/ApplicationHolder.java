/*
 * Keeps the app's Application instance in one static registry delegate so SDK code can read it
 * back through the Companion. setApplication and getApplication both pass the Companion itself and
 * the first property descriptor to that same registry, so they address one shared slot. What
 * getApplication yields before any setApplication depends on the delegate.
 */
package com.selviren.mobile.sdk.api;

import android.app.Application;

import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;

import org.jetbrains.annotations.NotNull;

import kotlin.f.b.l;
import kotlin.f.b.r;
import kotlin.f.b.z;
import kotlin.j.i;

public final class ApplicationHolder {

    public static final ApplicationHolderCompanion Companion = new ApplicationHolderCompanion();

    private static final WeakValueDelegate<ApplicationHolderCompanion, Application> registry = new WeakValueDelegate();

    public static final WeakValueDelegate<ApplicationHolderCompanion, Application> getRegistry() {
        return registry;
    }

    public static final class ApplicationHolderCompanion {
        /**
         * Single property descriptor for "application". Index 0 is the key both the getter and the
         * setter pass, so a new property needs its own entry and its own index.
         */
        private static final i[] applicationProperties = new i[]{z.a(new r(ApplicationHolderCompanion.class, "application", "getApplication()Landroid/app/Application;", 0))};

        @NotNull
        public final Application getApplication() {
            return getStoredApplication();
        }

        private final Application getStoredApplication()
        {
            return ((Application)registry.getValue(this, applicationProperties[0]));
        }

        /**
         * Set retained application instance
         * @param application application instance retained by the delegate
         */
        public final void setApplication(@NotNull Application application) {
            l.d(application, "application");
            setStoredApplication(application);
        }

        private final void setStoredApplication(@NotNull Application application) {
            registry.setValue(this, applicationProperties[0], application);
        }

        private ApplicationHolderCompanion() {

        }
    }
}
