/*
 * Shows a raffle result screen. It reads a LaunchProduct and flags from the intent, binds toolbar,
 * product, size and status values, then asks RaffleOrderViewModel for the order by product id.
 * LiveData observers drive the rest: the fetched order fills the address, payment and cancel
 * bindings and may start confetti, the fetched product re-evaluates the disclaimer, and errors are
 * shown through the message view model. Sharing is a two-step exchange with CartViewModel: a tap
 * with no file asks it to write an image into the cache directory, and the share sheet opens once
 * the file arrives. Extras and the injected helpers it uses must be in place before onCreate runs.
 */
package com.torvolio.android.checkout.orderdetails;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.api.entities.cart.RaffleOrder;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.repository.CheckoutState;
import com.torvolio.android.base.utils.PlaceholderResources;
import com.torvolio.android.base.utils.ResourceUtils;
import com.torvolio.android.checkout.R;
import com.torvolio.android.checkout.binding.CheckoutRaffleBinding;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.prolificinteractive.user.pcf.ProductImages;
import com.squareup.picasso.Picasso;

import java.io.File;

import dagger.android.AndroidInjection;

public class RaffleEcomNonLrWinConfirmedActivity extends BaseActivity<CheckoutRaffleBinding> {

    ViewGroup rootView;

    ImageView imageView;

    Picasso picasso;
    ViewModelProvider.Factory viewModelFactory;

    MessageViewModel imageLoader;
    ShopNavigator analytics;
    CloseNavigationViewModel dataBinding;

    CheckoutState cacheHelper;
    CartViewModel shareSaver;

    boolean isOnlineRaffle;
    LaunchProduct launchProduct;
    boolean isConfirmed;
    boolean isLaunchedFromWinsPage;
    /**
     * When true, confetti plays each time an order emission reaches onOrderLoaded.
     */
    boolean isShowConfetti;
    RaffleOrder order;
    private RaffleOrderViewModel viewModel;
    /**
     * Image written by CartViewModel for sharing; null until the first share file has been
     * delivered.
     */
    private File shareFile;
    /**
     * Set when a share is requested before any file exists, so onShareFileReady can open the share
     * sheet as soon as the file arrives.
     */
    private boolean pendingShare;

    /**
     * Starts the screen without an order extra, so order stays null unless a replacement intent
     * carries one.
     */
    public static void start(Context context, LaunchProduct launchProduct, boolean isConfirmed, boolean showConfetti) {
        RaffleEcomNonLrWinConfirmedActivity_.builder(context)
                .withConfirmed(isConfirmed)
                .withLaunchProduct(launchProduct)
                .withShowConfetti(showConfetti)
                .start();
    }

    /**
     * Same as start, but also parcels a RaffleOrder into the intent.
     */
    public static void startWithOrder(Context context, LaunchProduct launchProduct, RaffleOrder order, boolean isConfirmed, boolean showConfetti) {
        RaffleEcomNonLrWinConfirmedActivity_.builder(context)
                .withLaunchProduct(launchProduct)
                .withOrder(order)
                .withConfirmed(isConfirmed)
                .withShowConfetti(showConfetti)
                .start();
    }

    @Override
    public void onBackPressed() {
        // Leaving through back or through the close button sets result code 3 for a caller that
        // started this screen for a result.
        setResult(3);
        super.onBackPressed();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_raffle_ecom_nonlr_win_confirmed;
    }

    @Override protected void setupDependencies() {
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this activity, so the same instance survives configuration
        // changes and keeps its LiveData values.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RaffleOrderViewModel.class);

        SdkInitializer.trackScreen("Raffle_Results");
        ContentsquareTracker.sendScreenView("Raffle_Results");

        dataBinding.createBuilder()
                .shareListener(this::onShareClicked)
                .closeListener(this::onCloseClicked)
                .build();

        binding.setCostSummaryModel(imageLoader);
        binding.setDisabled(isConfirmed);
        binding.setRaffleViewModel(dataBinding);
        binding.setClickListener(this::onOrderLinkClicked);

        // Evaluated now with the intent's product so the flag is set before the fetch finishes;
        // the getProduct observer below evaluates it again.
        updateDisclaimer(launchProduct);

        binding.setLaunchProduct(launchProduct);
        binding.setSelectedSize(ResourceUtils.getStringOrDefault(getResources(), launchProduct.getGender()));

        // True while the current time is at or before the launch date; for a launch one hour away
        // it is true, and one hour after the launch it is false.
        binding.setShoes(!org.threeten.bp.ZonedDateTime.now().isAfter(launchProduct.getLaunchDate()));

        // The fetch starts before the observers are attached, and LiveData hands each new observer
        // its latest value, so an early result is not lost.
        viewModel.fetchOrder(launchProduct.getId());

        // Share files arrive here whenever CartViewModel finishes writing one, whether or not a
        // share is pending.
        shareSaver.getShareFile().observe(this, this::onShareFileReady);
        viewModel.getOnlineWin().observe(this, binding::setOnlineWin);
        viewModel.getOrder().observe(this, this::onOrderLoaded);
        viewModel.getProduct().observe(this, this::updateDisclaimer);
        // getErrorMessage turns each error into text, which is shown through the same
        // MessageViewModel that is bound as the cost summary model.
        viewModel.getErrorConsumer().observe(this, error -> MessageViewModel.showError(imageLoader, getErrorMessage(error)));

        // The title is set only when getEnteredLightningRound is false; otherwise the layout's own
        // title text stays.
        if (!launchProduct.getRegistration().getEnteredLightningRound()) {
            // The pickup wording needs an online raffle with getShowLR false and isOnlineWin
            // false. For example, such a raffle shows its pickup time, while the same raffle with
            // isOnlineWin true gets the confirmed message.
            if (launchProduct.isRaffle() && launchProduct.isOnlineRaffle() && !launchProduct.getShowLR() && !launchProduct.getOutcome().isOnlineWin()) {
                binding.titleText.setText(getString(R.string.raffle_pickup_message, launchProduct.getTimeline().getPickUpTime()));
            } else {
                binding.titleText.setText(getString(R.string.raffle_confirmed_message));
            }
        }
    }

    /**
     * The disclaimer shows only when both its title and its message are non-empty. The fetched outcome decides it too:
     * the product passed in may predate the payment (a paid win carries no confirm-by note).
     */
    private void updateDisclaimer(LaunchProduct product) {
        binding.setNotifying(StringUtils.isNotEmpty(product.getOutcome().getDisclaimerTitle()) && StringUtils.isNotEmpty(product.getOutcome().getDisclaimerMessage()));
    }

    private void onShareClicked(View view) {
        shareImage();
    }

    private void onCloseClicked(View view) {
        onBackPressed();
    }

    /**
     * Opens the orders page through the navigator, titled with the orders string.
     */
    private void onOrderLinkClicked(View view) {
        analytics.withContext(this).openWebPage("https://www.store.example/orders?sourcepath=consumerapp", getString(R.string.orders_title));
    }

    /**
     * The file is stored even when it does not exist yet, so a later tap shares it directly; only
     * an existing file with a share pending opens the share sheet here.
     */
    private void onShareFileReady(File file) {
        shareFile = file;
        if (file.exists() && pendingShare) {
            pendingShare = false;
            shareImage();
        }
    }

    private void onOrderLoaded(RaffleOrder raffleOrder) {
        // Runs on every order emission, so confetti plays again if the LiveData emits more than
        // once.
        if (isShowConfetti) {
            showConfetti();
        }

        binding.setRaffleOrder(raffleOrder);

        // Cancel is offered for a non-raffle product with getShowLR false, or for an online raffle
        // that is an online win with getShowLR false; this method only ever sets it to true.
        if (launchProduct.getOutcome() != null &&
                ((!launchProduct.isRaffle() && !launchProduct.getShowLR()) ||
                        (launchProduct.isRaffle() && launchProduct.isOnlineRaffle() && !launchProduct.getShowLR() && launchProduct.getOutcome().isOnlineWin()))) {
            binding.setCancelable(true);
        }

        // A null order still updates the bindings above but skips address and payment.
        if (raffleOrder != null) {
            // Only the first shipment's address is shown; an empty shipment list or a null address
            // leaves the address binding unset.
            if (!raffleOrder.getShipments().isEmpty() && raffleOrder.getShipments().get(0).getShippingAddress() != null) {
                binding.setAddress(raffleOrder.getShipments().get(0).getShippingAddress());
            }

            // The first regular payment method wins. Only when there is none can a first other
            // method of type KLARNA, in any letter case, set the loading flag.
            if (!raffleOrder.getPaymentMethods().isEmpty()) {
                binding.setPaymentObject(raffleOrder.getPaymentMethods().get(0).getPaymentObject());
            } else if (!raffleOrder.getOtherPaymentMethods().isEmpty() && raffleOrder.getOtherPaymentMethods().get(0).getType().equalsIgnoreCase("KLARNA")) {
                binding.setLoading(true);
            }
        }
    }

    /**
     * Called from onViewChanged in RaffleEcomNonLrWinConfirmedActivity_ once imageView is bound.
     * It shows the first large product image, with a per-product placeholder while it loads.
     */
    public void loadImage() {
        picasso.load(ProductImages.imageUrlAt(launchProduct, 0, "large"))
                .placeholder(PlaceholderResources.getPlaceholderTextResId(launchProduct.getId()))
                .fit().centerInside()
                .into(imageView);
    }

    /**
     * Streams rectangles and circles in three theme colors in every direction from 0 to 360
     * degrees. Each particle lives up to 10 seconds and fades out, and they are emitted at 50 per
     * second for 3 seconds across x from 100 to 900 at y 0.
     */
    private void showConfetti() {
        int[] colors = new int[]{
                ContextCompat.getColor(this, R.color.confetti_primary),
                ContextCompat.getColor(this, R.color.confetti_secondary),
                ContextCompat.getColor(this, R.color.confetti_tertiary)
        };

        binding.confettiView.build()
                .addColors(colors)
                .setDirection(0.0, 360.0)
                .setSpeed(1f, 1f)
                .setFadeOutEnabled(true)
                .setTimeToLive(10000L)
                .addShapes(new nl.dionsegijn.konfetti.models.Shape[]{nl.dionsegijn.konfetti.models.Shape.RECT, nl.dionsegijn.konfetti.models.Shape.CIRCLE})
                .addSizes(new nl.dionsegijn.konfetti.models.Size[]{new nl.dionsegijn.konfetti.models.Size(14, 14f)})
                .setPosition(100f, 900f, 0f, null)
                .streamFor(50, 3000L);
    }

    /**
     * With a file ready it opens the share chooser at once. Otherwise it records the request and
     * asks CartViewModel to write the image into the app cache directory, and onShareFileReady
     * calls back here once the file exists.
     */
    private void shareImage() {
        if (shareFile != null) {
            pendingShare = false;
            // share
            Uri uri = FileProvider.getUriForFile(getApplicationContext(),
                    getApplicationContext().getPackageName() + ".fileprovider", shareFile);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.raffle_share_text, launchProduct.getName()));
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Lets the receiving app read the content URI without holding storage permission
            // itself.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");

            startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.raffle_share_chooser_title)));
        } else {
            pendingShare = true;
            shareSaver.shareProduct(launchProduct, getApplicationContext().getCacheDir());
        }
    }

}
