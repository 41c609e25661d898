/*
 * Reports whether the user follows a team, and changes that status through the API, using the
 * session's access token as the Follow store key. observeFollowing reads through the store with
 * getRefreshing, so it emits again when that key is cleared and fetched anew. setFollowing calls
 * the follow or unfollow endpoint and keeps only successful HTTP results. On success it clears the
 * cached Follow entry, which is what makes observeFollowing reload and emit the new status.
 */
package com.torvolio.android.base.repository;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.user.Follow;
import com.torvolio.android.api.entities.user.FollowItem;
import com.torvolio.android.api.session.UserDataStore;
import com.nytimes.android.external.store3.base.impl.Store;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import retrofit2.adapter.rxjava2.Result;

import java.util.List;

public final class FollowRepository {

    private final TorvolioApi api;
    private final UserDataStore session;
    private final Store<Follow, String> followStore;

    public FollowRepository(TorvolioApi api, UserDataStore session, Store<Follow, String> followStore) {
        this.api = api;
        this.session = session;
        this.followStore = followStore;
    }

    public Observable<Boolean> observeFollowing(String teamId) {
        // The access token is read once, when this method is called. A token that changes later is
        // not picked up by the stream already returned.
        return followStore.getRefreshing(session.getAccessToken())
                .map(follow -> containsFollowItem(teamId, follow.getFollowing()));
    }

    /*
     * When successfully changing a following status, the cached follows
     * are cleared so that they are fetched again.
     */
    public Maybe<Follow> setFollowing(final String teamId, final boolean autojoin) {
        // true routes to follow, false to unfollow; both share the same filtering and cache
        // handling.
        return autojoin ? follow(teamId) : unfollow(teamId);
    }

    private Maybe<Follow> follow(final String teamId) {
        // A Result reports transport failures through isError instead of onError. The filter
        // therefore turns both failures and non-2xx responses into an empty completion. Example: a
        // 404 yields an empty Maybe and leaves the cached Follow untouched, while a 200 clears the
        // cache and then emits the response body.
        return api.getFollowResult(teamId, session.getAccessToken())
                .filter((io.reactivex.functions.Predicate<Result<Follow>>) response -> !response.isError() && response.response() != null && response.response().isSuccessful())
                .doOnSuccess((io.reactivex.functions.Consumer<Result<Follow>>) ignored -> followStore.clear(session.getAccessToken()))
                .map(response -> response.response().body());
    }

    private Maybe<Follow> unfollow(String teamId) {
        // Same success filter and cache clearing as follow, run against the unfollow endpoint.
        return api.unfollow(teamId, session.getAccessToken())
                .filter((io.reactivex.functions.Predicate<Result<Follow>>) response -> !response.isError() && response.response() != null && response.response().isSuccessful())
                .doOnSuccess((io.reactivex.functions.Consumer<Result<Follow>>) ignored -> followStore.clear(session.getAccessToken()))
                .map(response -> response.response().body());
    }

    /**
     * Linear scan comparing each item's id to teamId with equals. It returns true at the first
     * match, and false when the list is empty or nothing matches.
     */
    private static boolean containsFollowItem(String teamId, List<FollowItem> following) {
        for (FollowItem item : following) {
            if (item.getId().equals(teamId)) return true;
        }
        return false;
    }
}
