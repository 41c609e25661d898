package com.torvolio.android.base.bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.torvolio.android.core.RxUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Data binding component that binds throttled click listeners and disposes the click
 * subscriptions when its lifecycle is destroyed.
 */
public class LifecycleComponent implements DataBindingComponent, LifecycleObserver {

    private final Lifecycle lifecycle;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Registers itself on the lifecycle here, so ON_DESTROY later disposes the click subscriptions
     * without the caller having to.
     */
    public LifecycleComponent(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    @Override
    public ClickBinder getClickBinder() {
        return this::subscribeClick;
    }

    /**
     * Clicks on view reach the listener only after RxUtils.debounceTransformer; stream errors go to
     * logError and never reach the listener.
     */
    private void subscribeClick(View view, View.OnClickListener listener) {
        disposables.add(com.jakewharton.rxbinding2.view.RxView.clicks(view)
                .compose(RxUtils.debounceTransformer())
                .subscribe((Consumer<Object>) ignore -> notifyClick(listener, view, ignore),
                   (Consumer<Throwable>) throwable -> logError(throwable)));
    }

    private static void notifyClick(View.OnClickListener listener, View v, Object ignore) throws Exception {
        listener.onClick(v);
    }

    private static void logError(Throwable throwable) throws Exception {
        timber.log.Timber.e(throwable, "Error throttling click");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void dispose() {
        disposables.dispose();
        // Unregisters after disposing so the destroyed lifecycle keeps no reference to this
        // component.
        lifecycle.removeObserver(this);
    }
}
