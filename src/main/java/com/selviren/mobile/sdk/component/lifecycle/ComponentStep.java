/*
 * Lists the lifecycle steps of a component and finds a step from its name, ignoring case.
 */
package com.selviren.mobile.sdk.component.lifecycle;

import com.selviren.mobile.sdk.app.webview.StringCaseKt;

import kotlin.f.b.g;
import kotlin.f.b.l;

/**
 * Lifecycle steps of a component.
 */
public enum ComponentStep {
    Initialize,
    Load,
    LoadPaymentReview,
    Authorize,
    Reauthorize,
    Finalize;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(g gVar) {
            this();
        }

        /**
         * Case-insensitive lookup by name; returns null when no step matches.
         */
        public final ComponentStep fromName(String name) {
            l.d(name, "name");
            // Steps are checked in declaration order and the first match is returned. For example,
            // "LOADPAYMENTREVIEW" matches LoadPaymentReview and not Load, because the whole
            // lowered names must be equal.
            for (ComponentStep componentStep : ComponentStep.values()) {
                // Both sides are lowered with toDefaultLowerCase, so "authorize" and "AUTHORIZE"
                // both give Authorize, while a partial name such as "auth" gives null.
                if (l.a((Object) StringCaseKt.toDefaultLowerCase(componentStep.name()), (Object) StringCaseKt.toDefaultLowerCase(name))) {
                    return componentStep;
                }
            }
            return null;
        }
    }
}
