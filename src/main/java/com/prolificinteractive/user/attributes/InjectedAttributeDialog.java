/*
 * Extends AttributeDialog so that it keeps the dialog's root view for lookups by id and notifies
 * view-change listeners once that view exists. During onCreate it puts its own
 * OnViewChangedNotifier in the shared static slot and restores the previous one afterwards.
 * Anything registering during creation therefore attaches to this fragment's notifier. The root
 * view reference lives only between onCreateView and onDestroyView.
 */
package com.prolificinteractive.user.attributes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class InjectedAttributeDialog extends AttributeDialog implements HasViews {

    private View rootView;

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> injectedInstances = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this fragment's notifier while the superclass is created
        final OnViewChangedNotifier previousInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);

        inject(savedInstanceState);
        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousInjectionHelper);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when asked before the view is created or after it is destroyed.
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference here stops a retained instance from holding on to a destroyed
        // view.
        rootView = null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass has bound both lists, so listeners see the populated view.
        injectionHelper.notifyViewChanged(this);
    }

    public static AttributeDialogBuilder newBuilder() {
        return new AttributeDialogBuilder();
    }

    public static class AttributeDialogBuilder extends FragmentBuilder<AttributeDialogBuilder, AttributeDialog> {

        @Override
        public AttributeDialog build() {
            // The builder always produces this subclass, carrying whatever was put into args.
            final InjectedAttributeDialog instance = new InjectedAttributeDialog();
            instance.setArguments(args);
            return instance;
        }

    }

    private void inject(Bundle savedInstanceState) {

    }


}
