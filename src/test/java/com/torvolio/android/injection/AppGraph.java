package com.torvolio.android.injection;

import com.torvolio.android.TorvolioApp;

import java.lang.reflect.Field;

import javax.inject.Provider;

import org.robolectric.RuntimeEnvironment;

/** What the running app's graph provides (e.g. "cartViewModelProvider"), for tests that act on the objects its screens share. */
public final class AppGraph {
    private AppGraph() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String provider) {
        try {
            Field component = TorvolioApp.class.getDeclaredField("appComponent");
            component.setAccessible(true);
            Field field = AppComponentImpl.class.getDeclaredField(provider);
            field.setAccessible(true);
            return ((Provider<T>) field.get(component.get(RuntimeEnvironment.getApplication()))).get();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
