/*
 * Binding methods for the account screen, each taking the AccountFragment host. The two static
 * methods build new objects from the host's lifecycle and activity. The two instance methods
 * return the host itself under listener interfaces that it implements.
 */
package com.torvolio.android.navigation.account;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.ItemSelectedListener;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.prolificinteractive.user.wishlist.list.OnItemClickListener;

public class AccountModule {

    /**
     * Wraps the host fragment's Lifecycle, so each call gives a new component tied to that
     * fragment.
     */
    static LifecycleComponent provideLifecycleComponent(AccountFragment host) {
        return new LifecycleComponent(host.getLifecycle());
    }

    /**
     * Returns a DividerDecoration built from the host's current context, under the RecyclerView.ItemDecoration
     * binding.
     */
    static RecyclerView.ItemDecoration provideRecyclerViewAdapter(AccountFragment host) {
        return new DividerDecoration(host.getActivity());
    }

    /**
     * Returns the same fragment object, typed as the click listener.
     */
    OnItemClickListener provideAuthState(AccountFragment host) {
        return host;
    }

    /**
     * Returns the host again, this time as the wish-list item selection listener.
     */
    ItemSelectedListener<WishListItem> provideWishListSource(AccountFragment host) {
        return host;
    }
}
