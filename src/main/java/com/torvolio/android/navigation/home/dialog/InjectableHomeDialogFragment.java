/*
 * Tracks the fragment's root view from onCreateView until onDestroyView, and looks up child views
 * in it by id. It also owns its own AndroidAnnotations OnViewChangedNotifier: the notifier is
 * installed only while onCreate runs and is fired once the view has been created. The nested
 * builder is the only creation path that the Factory of HomeDialogFragment uses.
 */
package com.torvolio.android.navigation.home.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class InjectableHomeDialogFragment extends HomeDialogFragment implements HasViews {
    private View rootView;

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> injectedObjects = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in around super.onCreate and the previous one is put back
        // afterwards, so listeners registered during creation attach to this instance only.
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(injector);
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(old);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before a view exists or after onDestroyView. The cast is unchecked, so a
        // wrong T fails only at the caller.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that lookups after view destruction return null instead of reaching the old
        // view tree.
        rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after HomeDialogFragment has attached its button listeners.
        injector.notifyViewChanged(this);
    }

    private void restoreState(Bundle savedInstanceState) {
    }

    public static InjectableHomeDialogFragmentBuilder builder() {
        return new InjectableHomeDialogFragmentBuilder();
    }

    public static class InjectableHomeDialogFragmentBuilder
            extends FragmentBuilder<InjectableHomeDialogFragmentBuilder, HomeDialogFragment> {
        public HomeDialogFragment build() {
            InjectableHomeDialogFragment fragment = new InjectableHomeDialogFragment();
            // args is the argument Bundle that FragmentBuilder collects.
            fragment.setArguments(args);
            return fragment;
        }
    }
}
