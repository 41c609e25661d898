/*
 * Backs the re-raffle screen with LiveData fed by RxJava requests to the API. Every request
 * subscribes with errorRelay as its error handler, so failures from the product, loyalty,
 * recommendation and re-raffle calls and from image sharing all end in one stream. A PublishRelay
 * keeps nothing, so observeErrors must be called before requests start for their errors to reach
 * the errors LiveData. A loaded product triggers the loyalty load when the user is signed in. The
 * loading flag is shared by refresh, re-raffle and sharing, and each request keeps its Disposable
 * so a new call replaces the previous one and onCleared can end them all.
 */
package com.torvolio.android.mylaunches.reraffle;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jakewharton.rxrelay2.PublishRelay;
import com.prolificinteractive.user.pcf.ProductImages;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.commerce.RaffleRecommendation;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.ReRaffleResponse;
import com.torvolio.android.api.entities.requests.ReRaffleRequest;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * State of the re-raffle screen: the raffle product (refreshed on a timer after a re-raffle), the
 * user's loyalty card, the recommendations and the re-raffle request itself. Request failures go
 * through one error stream that observeErrors connects to the errors LiveData.
 */
public class ReRaffleViewModel extends ViewModel {

    private final TorvolioApi api;
    private final UserDataStore userManager;
    private final MutableLiveData<LaunchProduct> product = new MutableLiveData<>();
    private final MutableLiveData<Throwable> errors = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Loyalty> loyalty = new MutableLiveData<>();
    private final MutableLiveData<RaffleRecommendation> recommendation = new MutableLiveData<>();
    private final MutableLiveData<File> shareFile = new MutableLiveData<>();
    private final MutableLiveData<ReRaffleResponse> reRaffleResponse = new MutableLiveData<>();
    /**
     * Acts as the error Consumer of every subscription; observeErrors forwards what it receives to
     * errors on the main thread.
     */
    private final PublishRelay<Throwable> errorRelay = PublishRelay.create();
    /**
     * Kept so scheduleRefresh can tell whether a timed refresh is still pending, and so onCleared
     * can end it.
     */
    private Disposable refreshDisposable;
    private Disposable reRaffleDisposable;
    private Disposable loyaltyDisposable;
    private Disposable recommendationDisposable;
    private Disposable errorsDisposable;
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target, and an unreferenced
     * one could be collected before the image arrives.
     */
    private Target shareTarget;

    @Inject
    public ReRaffleViewModel(TorvolioApi api, UserDataStore userManager) {
        this.api = api;
        this.userManager = userManager;
    }

    public LiveData<LaunchProduct> getProduct() {
        return product;
    }

    public LiveData<Throwable> getErrors() {
        return errors;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Loyalty> getLoyalty() {
        return loyalty;
    }

    public LiveData<RaffleRecommendation> getRecommendation() {
        return recommendation;
    }

    public LiveData<File> getShareFile() {
        return shareFile;
    }

    public LiveData<ReRaffleResponse> getReRaffleResponse() {
        return reRaffleResponse;
    }

    /**
     * Falls back to "-" whenever StringUtils.isNotEmpty rejects the stored customer id.
     */
    public String getUserIdOrDash() {
        String customerId = userManager.getCustomerId();
        return StringUtils.isNotEmpty(customerId) ? customerId : "-";
    }

    public void observeErrors() {
        // Disposes any earlier subscription first, so calling this again does not deliver each
        // error twice.
        RxUtils.dispose(errorsDisposable);
        errorsDisposable = errorRelay
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errors::setValue);
    }

    /**
     * Loads the product after delaySeconds. A pending refresh is kept unless force is set, in
     * which case it is replaced by this one.
     */
    public void scheduleRefresh(String raffleId, boolean force, long delaySeconds) {
        // Without force, a refresh that is still pending wins, and this call, with its raffle id
        // and delay, is dropped.
        if (RxUtils.isNotDisposed(refreshDisposable) && !force) {
            return;
        }
        RxUtils.dispose(refreshDisposable);
        // Set before the timer starts; doOnEvent clears it on success and on error alike.
        loading.setValue(true);
        // The timer emits once after delaySeconds, then flatMap issues the product request; with a
        // delay of 0 the request goes out at once.
        refreshDisposable = Single.timer(delaySeconds, TimeUnit.SECONDS)
                .flatMap(tick -> api.getRaffleProduct(raffleId, userManager.getCustomerId()))
                .compose(SingleSchedulers.AppSchedulers.getTransformer())
                .doOnEvent((launchProduct, error) -> loading.setValue(false))
                .subscribe(this::onProductLoaded, errorRelay);
    }

    /** Mask bit 2 leaves force false and bit 4 leaves the delay at 0. */
    public static void scheduleRefresh$default(ReRaffleViewModel viewModel, String raffleId, boolean force,
            long delaySeconds, int mask, Object marker) {
        // For example, mask 6 calls scheduleRefresh(raffleId, false, 0), an immediate refresh that
        // keeps any refresh already pending.
        viewModel.scheduleRefresh(raffleId, (mask & 2) != 0 ? false : force, (mask & 4) != 0 ? 0L : delaySeconds);
    }

    private void onProductLoaded(LaunchProduct launchProduct) {
        product.setValue(launchProduct);
        // Loyalty is fetched only for a signed-in user, and only after the product is posted, so
        // the two arrive in that order.
        if (userManager.isAuthenticated()) {
            loadLoyalty();
        }
    }

    private void loadLoyalty() {
        RxUtils.dispose(loyaltyDisposable);
        loyaltyDisposable = api.getLoyalty(userManager.getCustomerId())
                .compose(SingleSchedulers.AppSchedulers.getTransformer())
                .subscribe(loyalty::setValue, errorRelay);
    }

    public void loadRecommendation(String raffleId) {
        RxUtils.dispose(recommendationDisposable);
        recommendationDisposable = api.getRaffleRecommendation(raffleId, userManager.getCustomerId())
                .compose(SingleSchedulers.AppSchedulers.getTransformer())
                .subscribe(recommendation::setValue, errorRelay);
    }

    public void reRaffle(String raffleId, String storeId, String size) {
        // Disposing the previous call means only the latest re-raffle's response or error is
        // delivered.
        RxUtils.dispose(reRaffleDisposable);
        loading.setValue(true);
        // The store and size go in the request body, while the raffle and customer ids identify
        // the entry.
        reRaffleDisposable = api.reRaffle(raffleId, userManager.getCustomerId(), new ReRaffleRequest(storeId, size))
                .compose(SingleSchedulers.AppSchedulers.getTransformer())
                .doOnEvent((response, error) -> loading.setValue(false))
                .subscribe(reRaffleResponse::setValue, errorRelay);
    }

    /** Writes the product's first large image to share/share.jpg under dir, then posts the file. */
    public void shareProductImage(LaunchProduct launchProduct, File dir) {
        loading.setValue(true);
        final File fileDir = new File(dir, "share");
        // If the directory cannot be made, opening the stream below throws and the IOException
        // goes to errorRelay.
        fileDir.mkdirs();
        final File imageFile = new File(fileDir, "share.jpg");
        if (imageFile.exists()) {
            imageFile.delete();
        }
        Picasso.get()
                .load(ProductImages.imageUrlAt(launchProduct, 0, "large"))
                .into(shareTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        try (FileOutputStream stream = new FileOutputStream(imageFile)) {
                            // Quality 100 is the highest JPEG quality; the file is posted only
                            // after compress has written into the stream.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            shareFile.setValue(imageFile);
                        } catch (IOException e) {
                            errorRelay.accept(e);
                        }
                        // Reached after success or after an IOException, so the loading flag
                        // clears either way.
                        loading.setValue(false);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        errorRelay.accept(e);
                        loading.setValue(false);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                });
    }

    @Override
    protected void onCleared() {
        // Stops every pending request so none posts to LiveData after the ViewModel is gone.
        RxUtils.disposeAll(refreshDisposable, reRaffleDisposable, loyaltyDisposable, recommendationDisposable,
                errorsDisposable);
        super.onCleared();
    }
}
