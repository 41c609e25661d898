/*
 * Launches one Intent for a result through a fragment with no view and passes the outcome to a
 * listener. Callers create the fragment, call setIntent and setResultListener, then call attachTo
 * with an Activity. The intent must be set before attaching, because onAttach is where the
 * activity is started. The listener hears onStarted, then onResult or onError. The fragment
 * removes itself after a result or an error, and onDestroy clears the listener.
 */
package com.selviren.mobile.sdk.core.natives.handlers;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import com.selviren.mobile.sdk.logging.LoggingKt;
import com.selviren.mobile.sdk.app.webview.IdGenerator;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ActivityResultFragment extends Fragment {
    /**
     * Property reference passed to the getValue and setValue calls of the resultListener delegate.
     */
    static final KProperty[] propertyDelegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ActivityResultFragment.class, "resultListener", "getResultListener()Lcom/selviren/mobile/sdk/core/natives/delegates/ActivityResultFragment$ActivityResultFragmentListener;", 0))};
    public static final Companion companion = new Companion(null);
    private Intent intent;
    private final WeakValueDelegate resultListener = new WeakValueDelegate<>();
    /**
     * A random request code for each fragment, which onActivityResult uses to ignore results meant
     * for other requests.
     */
    private final int requestCode = Math.abs(IdGenerator.instance.nextPositiveInt());

    public static final class Companion {
        public final ActivityResultFragment createFragment() {
            return new ActivityResultFragment();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface ActivityResultFragmentListener {
        void onError(ActivityResultFragment fragment, String message);

        void onResult(ActivityResultFragment fragment, int resultCode, Intent data);

        void onStarted(ActivityResultFragment fragment);
    }

    /**
     * Failures are swallowed, for example when the fragment is no longer attached and has no
     * fragment manager, because removal is the last step on the result and error paths.
     */
    private final void removeFragment() {
        try {
            getFragmentManager().beginTransaction().remove(this).commit();
        } catch (Throwable ignored) {
        }
    }

    public final void attachTo(Activity activity) {
        // Added under the tag ActivityResult without a view. commit is asynchronous, so onAttach
        // and the launch happen later.
        activity.getFragmentManager().beginTransaction().add(this, "ActivityResult").commit();
    }

    public final void setIntent(Intent intent) {
        this.intent = intent;
    }

    public final void setResultListener(ActivityResultFragmentListener listener) {
        updateResultListener(listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with a different request code is left alone, and the fragment stays attached.
        if (requestCode == this.requestCode) {
            ActivityResultFragmentListener listener = getResultListener();
            if (listener != null) {
                listener.onResult(this, resultCode, data);
            }
            removeFragment();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            Intent intent = this.intent;
            if (intent != null) {
                // Returns early only after the listener has received onStarted. A null intent, or
                // a launch with no listener set, falls through to the error path below, which
                // logs, calls onError when a listener exists and removes the fragment.
                startActivityForResult(intent, this.requestCode);
                ActivityResultFragmentListener listener = getResultListener();
                Unit unit = null;
                if (listener != null) {
                    listener.onStarted(this);
                    unit = Unit.INSTANCE;
                }
                if (unit != null) {
                    return;
                }
            }
            String errorMessage = "ActivityResultFragment intent can not be null";
            LoggingKt.loge(this, errorMessage);
            ActivityResultFragmentListener listener = getResultListener();
            if (listener != null) {
                listener.onError(this, errorMessage);
            }
            removeFragment();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable throwable) {
            String message = "ActivityResultFragment failed to start activity for result: " + throwable.getMessage();
            LoggingKt.loge(this, message);
            ActivityResultFragmentListener listener = getResultListener();
            if (listener != null) {
                listener.onError(this, message);
            }
            removeFragment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener so it is no longer held or called once the fragment is destroyed.
        updateResultListener((ActivityResultFragmentListener) null);
    }

    private final ActivityResultFragmentListener getResultListener() {
        return (ActivityResultFragmentListener) this.resultListener.getValue(this, propertyDelegates[0]);
    }

    private final void updateResultListener(ActivityResultFragmentListener listener) {
        this.resultListener.setValue(this, propertyDelegates[0], listener);
    }
}
