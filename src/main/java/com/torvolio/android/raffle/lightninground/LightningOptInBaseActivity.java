/*
 * Lightning round opt-in screen: it plays a bundled video full screen, then tears the player view
 * down and shows the product image as caption with two buttons that hand the user id, phone and
 * launch selection to ShopNavigator. Intent extras and injected collaborators arrive in
 * package-private fields before onCreate. The activity closes itself when authState's submitting
 * value turns true. The player is released when playback ends or fails, or in onDestroy, whichever
 * comes first.
 */
package com.torvolio.android.raffle.lightninground;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CheckoutState;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.pcf.base.models.ImageResource;
import com.torvolio.android.pcf.formatting.ImageLookupKt;
import com.torvolio.android.raffle.R;
import com.torvolio.android.raffle.binding.VideoThumbnailBinding;

import dagger.android.AndroidInjection;

public class LightningOptInBaseActivity extends BaseActivity<VideoThumbnailBinding> {

    /**
     * These four come from intent extras read by the subclass and are passed unchanged to the
     * navigator from either button.
     */
    LaunchProduct product;
    String selectedSize;
    boolean isTxtOptIn;
    String phoneNumber;

    NavigationViewModel navigationViewModel;
    ViewModelProvider.Factory viewModelFactory;
    LightningViewModel viewModel;
    CheckoutState authState;
    ShopNavigator navigator;

    /**
     * Non-null only between initPlayer and the first release; nulling it after release keeps
     * onDestroy from releasing it twice.
     */
    private ExoPlayer player;

    public static void start(Context context, LaunchProduct product, String selectedSize, boolean isTxtOptIn, String phoneNumber) {
        LightningOptInActivity_
                .intentBuilder(context)
                .product(product)
                .selectedSize(selectedSize)
                .txtOptIn(isTxtOptIn)
                .phoneNumber(phoneNumber)
                .start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lightning_opt_in;
    }

    @Override
    protected void setupDependencies() {
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ContentsquareTracker.sendScreenView("Raffle_Lightning_Selection");
        SdkInitializer.trackScreen("Raffle_Lightning_Selection");

        // Built through the injected factory, and replaces any viewModel value set by injection.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(LightningViewModel.class);

        initPlayer();
        navigationViewModel.builder()
                .navigationClickListener(this::onBackClicked).build();
        binding.setModel(navigationViewModel);
        binding.setSelected(product.isRaffle() && product.isOnlineRaffle());

        if(product.getImageResources() != null) {
            // Prefers the second image id when there are at least two, else the first: ids [a, b]
            // give b, and [a] gives a. An empty id list with non-null image resources would throw
            // at get(0).
            String id = product.getImageIds().size() > 1 ? product.getImageIds().get(1) : product.getImageIds().get(0);
            ImageResource image = ImageLookupKt.findImageResource(product.getImageResources(), id, "large");
            // If there is no large image for that id, the caption stays unset.
            if(image != null) {
                binding.setCaption(image.getUrl());
            }
        }

        binding.setPlayListener(this::onTextOptInClicked);
        binding.setThumbnailListener(this::onOptInClicked);

        // Finishes the screen once the submitting value is true; false values are ignored.
        authState.getSubmitting().observe(this, this::onFinishRequested);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    private void onTextOptInClicked(View view) {
        final String userId = viewModel.getUserId();
        final String userPhoneNumber = viewModel.getUserPhone();
        // The navigator needs both values; if either is null the tap does nothing.
        if (userId != null && userPhoneNumber != null) {
            // Passes true as the last flag, where onOptInClicked passes false; the other values
            // are forwarded as received.
            navigator.withContext(this).registerLaunchEntry(userId, userPhoneNumber, 2002,
                    product, selectedSize, isTxtOptIn, phoneNumber, true);
        }
    }

    private void onOptInClicked(View view) {
        final String userId = viewModel.getUserId();
        final String userPhoneNumber = viewModel.getUserPhone();
        if (userId != null && userPhoneNumber != null) {
            navigator.withContext(this).showLaunchDetailsWithFlags(userId, userPhoneNumber, product, selectedSize, isTxtOptIn, phoneNumber, false);
        }
    }

    private void onFinishRequested(Boolean finished) {
        if(finished) {
            finish();
        }
    }

    private void initPlayer() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window goes full screen for the video; releasePlayer clears the flag.
        preparePlayer(buildMediaSource());
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // 4: playback has ended
                if (state == 4) {
                    releasePlayer();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Keeps the default listener behaviour before tearing the player down on any
                // playback error.
                Player.Listener.super.onPlayerError(error);
                releasePlayer();
            }
        });
    }

    private void preparePlayer(MediaSource source) {
        // The player must be attached to the view and given its source before prepare;
        // playWhenReady true makes it start as soon as it is ready.
        player = new ExoPlayer.Builder(this).build();
        binding.player.setPlayer(player);
        player.setMediaSource(source);
        player.setPlayWhenReady(true);
        player.prepare();
    }

    private MediaSource buildMediaSource() {
        // DefaultDataSource reads android.resource URIs, and the progressive source plays the
        // single bundled file.
        DefaultDataSource.Factory factory = new DefaultDataSource.Factory(this);
        final MediaItem video = new MediaItem.Builder()
                .setUri(buildResourceUri())
                .build();

        return new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(factory).createMediaSource(video);
    }

    private Uri buildResourceUri() {
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(getPackageName())
                .path(String.valueOf(R.raw.lightning_round_video))
                .build();
    }

    private void releasePlayer() {
        player.release();
        player = null;
        // After release, the screen leaves full screen, sets favorite to true on the binding and
        // removes the player view from its container.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding.setFavorite(true);
        binding.container.removeView(binding.player);
    }
}
