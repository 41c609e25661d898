/*
 * A subclass of the move dialog that the factory actually instantiates. Its builder stores the
 * item id as a string fragment argument, and onCreate copies it into the inherited itemId field
 * before the base class's onCreate runs. It keeps the inflated root view between onCreateView and
 * onDestroyView for view lookups, and after the base class has finished its view setup it notifies
 * its own view-change notifier.
 */
package com.torvolio.android.wishlist.move;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InjectedMoveToWishListDialog extends MoveToWishListDialog implements HasViews {
    private View view;
    private final OnViewChangedNotifier viewInjector;

    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    public InjectedMoveToWishListDialog() {
        OnViewChangedNotifier injector = new OnViewChangedNotifier();
        this.viewInjector = injector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is current only while onCreate runs and the previous one is restored
        // afterwards; itemId is read first so base-class setup already sees it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        injectMembers(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Null is returned when there is no stored root view, that is before onCreateView or after
     * onDestroyView, and also when the id is not found.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        T it;
        View contentView = this.view;
        T t = null;
        if (contentView == null) {
            it = null;
        } else {
            it = contentView.findViewById(id);
        }
        if (it != null) {
            t = it;
        }
        return t;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = super.onCreateView(inflater, container, savedInstanceState);
        return this.view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view hierarchy while the fragment itself lives on.
        this.view = null;
    }

    private void injectMembers(Bundle savedInstanceState) {
        readItemIdArgument();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By this point the base class has bound configs, set up the list, attached observers and
        // started loading.
        this.viewInjector.notifyViewChanged(this);
    }

    public static InjectedMoveToWishListDialog.Builder builder() {
        return new InjectedMoveToWishListDialog.Builder();
    }

    /**
     * A missing bundle or key leaves itemId null, so getItemId throws the first time a list is
     * selected.
     */
    private void readItemIdArgument() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("itemId")) {
                String it = args.getString("itemId");
                this.itemId = it;
            }
        }
    }

    /**
     * setItemId writes into the inherited args bundle, which build attaches to a new dialog; call
     * it before build.
     */
    public static class Builder extends FragmentBuilder<InjectedMoveToWishListDialog.Builder, MoveToWishListDialog> {
        public MoveToWishListDialog build() {
            InjectedMoveToWishListDialog dialogInjected_MoveToWishListDialog = new InjectedMoveToWishListDialog();

            dialogInjected_MoveToWishListDialog.setArguments(this.args);

            return dialogInjected_MoveToWishListDialog;
        }

        public Builder setItemId(String itemId) {
            args.putString("itemId", itemId);
            return this;
        }
    }
}
