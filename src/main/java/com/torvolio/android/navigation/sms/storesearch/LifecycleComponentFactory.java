/*
 * Dagger factory that wraps the store search activity's lifecycle in a LifecycleComponent. Both
 * get and create fetch the activity from the provider again on each call.
 */
package com.torvolio.android.navigation.sms.storesearch;

import com.torvolio.android.base.bindings.LifecycleComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LifecycleComponentFactory
    implements Factory
{

    private Provider<StoreSearchActivity_> activityProvider;

    public LifecycleComponentFactory(Provider<StoreSearchActivity_> activityProvider)
    {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get()
    {
        return create();
    }

    public LifecycleComponent create()
    {
        return createLifecycleComponent(activityProvider.get());
    }

    public static LifecycleComponent createLifecycleComponent(StoreSearchActivity_ storesearchactivity_)
    {
        // checkNotNullFromProvides throws NullPointerException if the provider method returns
        // null, so callers never receive a null component.
        return Preconditions.checkNotNullFromProvides(StoreSearchProviders.provideLifecycleComponent(storesearchactivity_));
    }
}
