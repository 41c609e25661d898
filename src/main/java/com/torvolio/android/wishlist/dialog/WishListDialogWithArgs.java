/*
 * A concrete WishListDialog that stores dialogType, wishListItem and wishListItemId as fragment
 * arguments through Builder and copies them back into the inherited fields in onCreate. It also
 * keeps the root view from onCreateView so that internalFindViewById can search it. View-ready
 * notices are relayed through an OnViewChangedNotifier.
 */
package com.torvolio.android.wishlist.dialog;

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

public final class WishListDialogWithArgs extends WishListDialog implements HasViews {
    private View rootView;
    /**
     * Collects the listeners registered while it is the current notifier during onCreate, and
     * calls them from onViewCreated.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root view makes internalFindViewById return null until a new view exists.
        this.rootView = null;
    }

    private void injectArguments(Bundle savedInstanceState) {
        this.readArguments();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.injector.notifyViewChanged(this);
    }

    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier for the length of onCreate and restores the previous
        // one afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
        // Arguments are copied before super.onCreate, so the fields are set before any base class
        // setup runs.
        this.injectArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        return this.rootView;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = this.rootView;
        return view == null ? null : view.findViewById(id);
    }

    public static WishListDialogWithArgs.Builder builder() {
        return new WishListDialogWithArgs.Builder();
    }

    // copies the fragment arguments into the dialog's fields
    private void readArguments() {
        Bundle args = this.getArguments();
        if (args != null) {
            // A missing key leaves the matching field as it was, which is null unless already set.
            if (args.containsKey("dialogType")) {
                this.dialogType = args.getString("dialogType");
            }

            if (args.containsKey("wishListItem")) {
                this.wishListItem = (WishList)args.getParcelable("wishListItem");
            }

            if (args.containsKey("wishListItemId")) {
                this.wishListItemId = args.getString("wishListItemId");
            }
        }
    }

    public static class Builder extends FragmentBuilder<WishListDialogWithArgs.Builder, WishListDialog> {
        public WishListDialog build() {
            // Typed as WishListDialog but always this subclass, so readArguments runs on it.
            WishListDialog fragment = new WishListDialogWithArgs();
            fragment.setArguments(this.args);
            return fragment;
        }

        public WishListDialogWithArgs.Builder setDialogType(String dialogType) {
            // These keys must match the ones that readArguments looks up.
            this.args.putString("dialogType", dialogType);
            return this;
        }

        public WishListDialogWithArgs.Builder setWishListItem(WishList wishListItem) {
            this.args.putParcelable("wishListItem", wishListItem);
            return this;
        }

        public WishListDialogWithArgs.Builder setWishListItemId(String wishListItemId) {
            this.args.putString("wishListItemId", wishListItemId);
            return this;
        }
    }
}
