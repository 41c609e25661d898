/*
 * A subclass of the delete dialog that the factory actually instantiates. Its builder puts the
 * wish list into the fragment arguments, and onCreate copies it back into the inherited
 * wishListItem field before the base class's onCreate runs. It also keeps the inflated root view
 * between onCreateView and onDestroyView so that view lookups can run against it, and it fires its
 * own view-change notifier once the base class has finished setting up the view.
 */
package com.torvolio.android.wishlist.delete;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvolio.android.api.entities.wishlist.WishList;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InjectedDeleteConfirmationDialog extends DeleteConfirmationDialog implements HasViews {
    private View view;
    private final OnViewChangedNotifier viewInjector;

    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    public InjectedDeleteConfirmationDialog() {
        OnViewChangedNotifier injector = new OnViewChangedNotifier();
        this.viewInjector = injector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is installed as the current one only for the length of onCreate and the
        // previous one is put back afterwards; arguments are read before super.onCreate so the
        // wish list field is already set when base-class setup runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        injectMembers(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView has stored a root view and after onDestroyView has cleared
     * it, as well as when the id is not found.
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
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // instance stays alive.
        this.view = null;
    }

    private void injectMembers(Bundle savedInstanceState) {
        readWishListArgument();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base class has bound the wish list and listener, so listeners of the
        // notifier see a fully bound view.
        this.viewInjector.notifyViewChanged(this);
    }

    public static InjectedDeleteConfirmationDialog.Builder builder() {
        return new InjectedDeleteConfirmationDialog.Builder();
    }

    /**
     * With no arguments or no "wishListItem" key the field stays null, and getWishListItem then
     * throws when the view is bound.
     */
    private void readWishListArgument() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("wishListItem")) {
                Parcelable it = args.getParcelable("wishListItem");
                this.wishListItem = (WishList) it;
            }
        }
    }

    /**
     * Collects arguments in the inherited args bundle; build creates a new dialog and attaches
     * that bundle, so setWishListItem must be called before build.
     */
    public static class Builder extends FragmentBuilder<InjectedDeleteConfirmationDialog.Builder, DeleteConfirmationDialog> {
        public DeleteConfirmationDialog build() {
            InjectedDeleteConfirmationDialog dialogInjected_DeleteConfirmationDialog = new InjectedDeleteConfirmationDialog();

            dialogInjected_DeleteConfirmationDialog.setArguments(this.args);

            return dialogInjected_DeleteConfirmationDialog;
        }

        public Builder setWishListItem(WishList wishList) {
            args.putParcelable("wishListItem", wishList);
            return this;
        }
    }
}
