/*
 * Test helpers that reach into the running app. get pulls a named Provider field out of the
 * application's AppComponentImpl by reflection and returns what that provider's get() yields.
 * adapterOf searches a view tree for a RecyclerView adapter of a given type.
 */
package com.torvolio.android.injection;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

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
            // Both fields are opened with setAccessible, so their access modifiers do not block
            // the read.
            component.setAccessible(true);
            Field field = AppComponentImpl.class.getDeclaredField(provider);
            field.setAccessible(true);
            // The cast to Provider<T> is unchecked, so a wrong T surfaces as a ClassCastException
            // at the caller, not here.
            return ((Provider<T>) field.get(component.get(RuntimeEnvironment.getApplication()))).get();
        } catch (ReflectiveOperationException e) {
            // A field name that does not exist, such as a misspelt provider, fails the test as an
            // AssertionError.
            throw new AssertionError(e);
        }
    }

    /** The adapter of type found in the first RecyclerView under view, depth first. */
    public static RecyclerView.Adapter<?> adapterOf(View view, Class<?> type) {
        // A RecyclerView with an adapter of another type is no match, and its children are still
        // searched.
        if (view instanceof RecyclerView && type.isInstance(((RecyclerView) view).getAdapter())) {
            return ((RecyclerView) view).getAdapter();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView.Adapter<?> found = adapterOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no RecyclerView in the tree holds an adapter of that type.
        return null;
    }
}
