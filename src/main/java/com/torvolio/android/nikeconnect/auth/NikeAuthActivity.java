/*
 * Runs an AppAuth authorization-code flow and then passes the returned tokens to the view model
 * for upload. onCreate subscribes to the view model, launches the authorization intent and wires
 * the retry and close buttons. onActivityResult sends any returned code to handleAuthResponse,
 * which exchanges it for tokens through the same authService. The view model's connected event
 * finishes the activity, while failures set the binding's showError flag so retry can restart the
 * flow. authService is rebuilt for each attempt and disposed on restart and in onDestroy.
 */
package com.torvolio.android.nikeconnect.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.nikeconnect.R;
import com.torvolio.android.nikeconnect.binding.AbstractNikeAuthBinding;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenRequest;

import org.androidannotations.annotations.EActivity;

@EActivity
public class NikeAuthActivity extends BaseActivity<AbstractNikeAuthBinding> {

  // Activity Launcher
  public static final Launcher launcher = new Launcher();
  @Inject public NikeAuthConfiguration nikeAuthConfiguration;
  @Inject public NikeAuthViewModel viewModel;
  /**
   * Holds the service for the current attempt; the token exchange in handleAuthResponse runs on
   * this same instance, which is disposed before being replaced and again in onDestroy.
   */
  private AuthorizationService authService;

  public final NikeAuthConfiguration getNikeAuthConfiguration() {
    return nikeAuthConfiguration;
  }

  public final NikeAuthViewModel getViewModel() {
    return viewModel;
  }

  @Override protected void setupDependencies() {
    AndroidInjection.inject(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_nike_auth;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    observeViewModel();

    // The flow is launched on every onCreate, whether or not savedInstanceState is present.
    startAuthFlow();

    setupClickListeners();
  }

  private void setupClickListeners() {
    // Hides the error view at start; the retry handler hides it again before relaunching the flow.
    setLoading(false);
    binding.retryButton.setOnClickListener(view -> {
      setLoading(false);
      startAuthFlow();
    });

    binding.closeButton.setOnClickListener(view -> {
      setLoading(false);
      // Close reports RESULT_OK with no data, so the caller gets no nike_connection_status extra.
      setResult(RESULT_OK, null);
      finish();
    });
  }

  private void observeViewModel() {
    viewModel.getLoading().observe(this, loading -> binding.setLoading(loading));

    viewModel.getConnected().observe(this, connected -> {
      // Any connected value finishes the activity, but only true attaches nike_connection_status
      // set to true; false finishes without setting a result.
      if (connected) {
        setResult(RESULT_OK, new Intent().putExtra("nike_connection_status",
            true));
      }
      finish();
    });

    // A failed token upload shows the error view so the user can retry.
    viewModel.getErrorEvent().observe(this, throwable -> {
      setLoading(true);
    });
  }

  private void startAuthFlow() {
    AuthorizationServiceConfiguration serviceConfig = new AuthorizationServiceConfiguration(
        nikeAuthConfiguration.getAuthEndpointUri(),
        nikeAuthConfiguration.getTokenEndpointUri(),
        Uri.parse(""),
        nikeAuthConfiguration.getEndSessionEndpoint()
    );

    // Asks for an authorization code (response type "code") with the configured redirect URI and
    // scope; handleAuthResponse later exchanges that code for tokens.
    AuthorizationRequest authRequest = new AuthorizationRequest.Builder(
        serviceConfig,
        "NIKE_CLIENT_ID_PLACEHOLDER",
        "code",
        nikeAuthConfiguration.getConfigRedirectUri())
        .setScope(nikeAuthConfiguration.getConfigScope())
        .build();

    // Releases the previous service before a retry replaces it.
    if (authService != null) {
      authService.dispose();
    }
    authService = new AuthorizationService(this, nikeAuthConfiguration.getAppAuthConfiguration());
    if (authRequest != null) {
      Intent authIntent = authService.getAuthorizationRequestIntent(authRequest);
      // onActivityResult matches this request code (6001) and ignores all others.
      startActivityForResult(authIntent, 6001);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode != 6001) {
      return;
    }
    switch (resultCode) {
      case RESULT_OK:
        // RESULT_OK with null data changes nothing on screen.
        if (data != null) {
          AuthorizationResponse authResponse = AuthorizationResponse.fromIntent(data);
          AuthorizationException authException = AuthorizationException.fromIntent(data);
          // A present code takes priority over an exception; with neither, the error view is still
          // shown.
          if ((authResponse != null ? authResponse.authorizationCode : null) != null) {
            handleAuthResponse(authResponse);
          } else if (authException != null) {
            String message = authException.getMessage();
            timber.log.Timber.e(authException, "Authorization flow failed: " + message);
            setLoading(true);
          } else {
            timber.log.Timber.d("No authorization state retained - reauthorization required");
            setLoading(true);
          }
        }
        break;
      // Cancelling is reported as RESULT_OK without data, the same as the close button; result
      // codes other than OK and CANCELED are ignored.
      case RESULT_CANCELED:
        timber.log.Timber.i("User cancelled the operation");
        showToast("User cancelled Nike Connection");
        setResult(RESULT_OK, null);
        finish();
        break;
    }
  }

  // Exchanges the authorization response for tokens
  private void handleAuthResponse(AuthorizationResponse authResponse) {
    if (authResponse != null) {
      // Builds the exchange request from the returned code and the original request.
      TokenRequest tokenRequest = authResponse.createTokenExchangeRequest();
      if (tokenRequest != null) {
        // Shows loading while the exchange runs; after success the view model's loading LiveData
        // drives it.
        binding.setLoading(true);
        if (authService != null) {
          authService.performTokenRequest(tokenRequest, (tokenResponse, tokenException) -> {
            if (tokenResponse != null) {
              String identityToken = tokenResponse.idToken;
              String refreshToken = tokenResponse.refreshToken;
              // Both tokens are required; if either is missing, loading stops and the error view
              // is shown instead of uploading.
              if (identityToken != null && refreshToken != null) {
                viewModel.updateNikeTokens(identityToken, refreshToken);
              } else {
                timber.log.Timber.d("Tokens are null or empty");
                binding.setLoading(false);
                setLoading(true);
              }
            } else {
              // A failed exchange stops loading and shows the error view, logging the exception's
              // message when it has one.
              binding.setLoading(false);
              setLoading(true);
              if (tokenException != null) {
                String message = tokenException.getMessage();
                if (message != null) {
                  timber.log.Timber.e(tokenException, message);
                }
              }
            }
          });
        }
      }
    }
  }

  /**
   * Maps straight to the binding's showError flag, so true shows the error view.
   */
  private void setLoading(boolean loading) {
    binding.setShowError(loading);
  }

  private void showToast(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  @Override protected void onDestroy() {
    if (authService != null) {
      authService.dispose();
    }
    super.onDestroy();
  }

  /**
   * Static entry points for starting the activity; the private constructor leaves the single
   * launcher field as the only instance.
   */
  public static final class Launcher {
    private Launcher() {
    }

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT makes this activity's result go to whoever was waiting on the
     * calling activity.
     */
    public final void start(Context context) {
      NikeAuthActivity_.builder(context)
          .flags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
          .start();
    }

    /**
     * Callers receive the result under request code 6002.
     */
    public final void startForResult(Context context) {
      NikeAuthActivity_.builder(context)
          .startForResult(6002);
    }

    /**
     * Builds the intent from the controller's activity but starts it through the controller, so
     * the result comes back to the controller under 6002.
     */
    public final void startFromController(com.bluelinelabs.conductor.Controller controller) {
      controller.startActivityForResult(NikeAuthActivity_.builder(controller.getActivity())
          .get(), 6002);
    }
  }
}
