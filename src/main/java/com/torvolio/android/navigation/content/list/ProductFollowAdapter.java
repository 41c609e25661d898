/*
 * Binds PRODUCT-type items into rows with an image, a tap target and a follow button, and keeps
 * the button in step with the saved follow state. Each holder runs two RxJava subscriptions. One
 * watches FollowRepository.observeFollowing for the item and sets the button; the other turns
 * button taps into debounced setFollowing saves. An "auth" payload renews only the watch, an empty
 * payload does the full setup, and recycling disposes both subscriptions. The button's enabled
 * flag serves as the shown follow state.
 */
package com.torvolio.android.navigation.content.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.api.entities.releases.ThumbnailType;
import com.torvolio.android.api.entities.user.Follow;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.repository.FollowRepository;
import com.torvolio.android.base.utils.PlaceholderResources;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.navigation.binding.LaunchProductBinding;
import com.torvolio.android.navigation.content.BaseItemAdapter;
import com.torvolio.android.navigation.content.listener.ReleaseCallbacks;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;
import com.prolificinteractive.user.pcf.ProductImages;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.Disposable;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProductFollowAdapter extends BaseItemAdapter {
  private final Picasso picasso;
  private final ReleaseCallbacks listener;
  private final LifecycleComponent lifecycle;
  private final UserDataStore api;
  private final FollowRepository followRepository;

  ProductFollowAdapter(
      final Picasso picasso,
      final ReleaseCallbacks listener,
      final LifecycleComponent lifecycle,
      final UserDataStore api,
      final FollowRepository followRepository) {

    super();

    this.picasso = picasso;
    this.listener = listener;
    this.lifecycle = lifecycle;
    this.api = api;
    this.followRepository = followRepository;
  }

  @Override
  protected boolean isForViewType(final List<ShortLaunchProduct> products, final int position) {
    return position < products.size()
        && products.get(position).getType() == ThumbnailType.PRODUCT;
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
    return new FollowHolder(LaunchProductBinding.inflate(
        LayoutInflater.from(parent.getContext()),
        parent,
        false,
        lifecycle));
  }

  @Override
  protected void onBindViewHolder(final List<ShortLaunchProduct> products, final int position,
      final RecyclerView.ViewHolder holder, final List<Object> payloads) {
    final FollowHolder productHolder = (FollowHolder) holder;
    final ShortLaunchProduct product = products.get(position);
    final String productId = product.getId();

    // Runs on every bind, whatever the payloads, so the product data is refreshed even on a
    // partial bind. Payloads other than "auth" stop after this.
    productHolder.bind(product);

    if (payloads.contains("auth")) {
      // The old watch is disposed first so that one holder never has two subscriptions setting its
      // button.
      RxUtils.dispose(productHolder.followSubscription);
      productHolder.followSubscription =
          followRepository.observeFollowing(productId)
              .compose(ObservableSchedulers.AuthSchedulers.applySchedulers())
              .subscribe(productHolder::setFollowed, error -> onFollowError(productHolder, error));
    } else if (payloads.isEmpty()) {
      // A full bind disposes both old subscriptions before making new ones, because the holder may
      // now show a different product.
      productHolder.disposeSubscriptions();
      // Toggles the follow state right away and saves it once the clicks settle.
      productHolder.imageSubscription = com.jakewharton.rxbinding2.view.RxView.clicks(productHolder.binding.actionButton)
          .flatMapMaybe(o -> followItems(o))
          .doOnNext(ok -> toggleFollow(productHolder, ok))
          .map(ok -> productHolder.isFollowed())
          .observeOn(Schedulers.io())
          .debounce(300L, TimeUnit.MILLISECONDS)
          .flatMap(ok -> followProduct(productId, productHolder, ok))
          .subscribe(follow -> onFollowed(follow), error -> logFollowError(error));

      final String imageUrl = ProductImages.imageUrlAt(product, 0, "large");
      // A null URL becomes "-" so Picasso still gets a non-empty path. The placeholder shows while
      // loading and the error drawable shows if the load fails.
      picasso.load(imageUrl == null ? "-" : imageUrl)
          .placeholder(PlaceholderResources.getPlaceholderTextResId(product.getId()))
          .error(PlaceholderResources.getPlaceholderDrawableResId(product.getId()))
          .fit()
          .centerCrop()
          .into(productHolder.binding.image);

      // Transition names come from the product name, and the image gets an "image_" prefix so the
      // two views in a row never share one.
      productHolder.itemView.setTransitionName(product.getName());
      productHolder.binding.image.setTransitionName("image_" + product.getName());
      // The click handler reads the holder's position at click time, not at bind time.
      productHolder.itemView.setOnClickListener(v -> onItemClicked(productHolder, product, v));
      // If this watch fails, the button is reset to not followed rather than left in a stale
      // state.
      productHolder.followSubscription =
          followRepository.observeFollowing(productId)
              .compose(ObservableSchedulers.AuthSchedulers.applySchedulers())
              .subscribe(productHolder::setFollowed, error -> onFollowFailed(productHolder, error));
    }
  }

  private static void onFollowError(FollowHolder holder, Throwable error) throws Exception {
    holder.setFollowed(false);
  }

  private MaybeSource<Boolean> followItems(Object o) throws Exception {
    return api.observeLoggedIn(listener::onReleaseChanged);
  }

  private static void toggleFollow(FollowHolder holder, Boolean ok) throws Exception {
    // The emitted value is ignored; the new state is simply the opposite of what the button shows.
    holder.setFollowed(!holder.isFollowed());
  }

  /**
   * Sends the state the button showed after the last tap, once the taps settle. A failed save
   * is logged and the shown state is rolled back.
   */
  private ObservableSource<Follow> followProduct(String productId, FollowHolder holder, Boolean ok) throws Exception {
    return followRepository.setFollowing(productId, ok).toObservable()
        .onErrorResumeNext(error -> {
          logFollowError(error);
          // This runs on the io thread, so the rollback is posted to the row's view to reach the
          // main thread; it restores the state from before the failed save.
          holder.itemView.post(() -> holder.setFollowed(!ok));
          // Ending with an empty source keeps the tap stream alive, so later taps still save.
          return Observable.<Follow>empty();
        });
  }

  /**
   * Logs a failed save.
   */
  private static void logFollowError(Throwable error) throws Exception {
    timber.log.Timber.e(error, "Error following item");
  }

  private void onItemClicked(final FollowHolder holder, final ShortLaunchProduct product, final View view) {
    if (listener != null) {
      listener.onItemClick(view, holder.getAbsoluteAdapterPosition(), product);
    }
  }

  private static void onFollowFailed(FollowHolder holder, Throwable error) throws Exception {
    holder.setFollowed(false);
  }

  @Override
  protected void onViewRecycled(final RecyclerView.ViewHolder holder) {
    super.onViewRecycled(holder);
    ((FollowHolder) holder).disposeSubscriptions();
  }

  private static void onFollowed(final Follow follow) throws Exception {}

  private static class FollowHolder extends RecyclerView.ViewHolder {
    private final LaunchProductBinding binding;
    private Disposable followSubscription;
    private Disposable imageSubscription;

    FollowHolder(final LaunchProductBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    void bind(final ShortLaunchProduct product) {
      binding.setProduct(product);
      binding.executePendingBindings();
    }

    void setFollowed(final boolean followed) {
      binding.setEnabled(followed);
    }

    boolean isFollowed() {
      return binding.getEnabled();
    }

    void disposeSubscriptions() {
      RxUtils.disposeAll(followSubscription, imageSubscription);
    }
  }
}
