/*
 * Concrete WishListActionsDialog built through an AndroidAnnotations FragmentBuilder. Builder
 * writes the wish list as a parcelable under "item", and onCreate restores it into the inherited
 * field before the parent's onCreate. The inflated root is remembered for internalFindViewById and
 * dropped in onDestroyView, and after view creation the class's own OnViewChangedNotifier is told
 * the views are ready.
 */
package com.torvolio.android.wishlist.dialog2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvolio.android.api.entities.wishlist.WishList;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WishListActionsDialogImpl extends WishListActionsDialog implements HasViews {
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectorCache = new HashMap<>();
    private View view;

    public static Builder builder() {
        return new Builder();
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        // OnViewChangedNotifier.a receives this injector, and its result is handed back after super.onCreate, so the
        // earlier value is restored.
        OnViewChangedNotifier lastInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
        // Runs before super.onCreate, so item is set before the parent and later callbacks need
        // it.
        injectFromArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(lastInjector);
    }

    // Looks up a view inside the current content view, if there is one.
    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        View contentView = this.view;
        if (contentView == null) {
            return null;
        }
        return (T) contentView.findViewById(viewId);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for internalFindViewById. It is cleared in onDestroyView, so later lookups return null instead of
        // searching a dropped view.
        this.view = super.onCreateView(inflater, container, savedInstanceState);
        return this.view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        this.view = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after the parent has bound its views, so the notification reflects a filled
        // binding.
        this.injector.notifyViewChanged(this);
    }

    private void readItemArgument() {
        Bundle args = getArguments();
        // Without a bundle or the "item" key the field stays null, and getItem throws when the
        // view is bound.
        if (args != null && args.containsKey("item")) {
            // Because fragment arguments survive recreation, the same list is restored after a
            // configuration change.
            this.item = (WishList) args.getParcelable("item");
        }
    }

    private void injectFromArguments(Bundle savedInstanceState) {
        readItemArgument();
    }

    public static class Builder extends FragmentBuilder<Builder, WishListActionsDialog> {
        public WishListActionsDialog build() {
            WishListActionsDialogImpl fragment_ = new WishListActionsDialogImpl();
            // The builder's bundle becomes the arguments, so setItem must come before build.
            fragment_.setArguments(this.args);
            return fragment_;
        }

        public Builder setItem(WishList item) {
            // Must use the same key that readItemArgument checks.
            this.args.putParcelable("item", item);
            return this;
        }
    }
}
