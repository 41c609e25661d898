/*
 * Reads the auth_config raw resource as JSON, validates its scope, redirect URI and endpoint URIs,
 * and exposes them through getters. The constructor loads at once; a read or validation failure is
 * caught and only its message kept in configError, so getters may return null. Companion.create
 * shares one instance through a static weak reference, so a fresh instance, and a fresh read,
 * follows once the old one is collected. Authorization and token endpoints can be moved onto a
 * server named by a system property, and getAppAuthConfiguration relaxes AppAuth's https checks
 * when the token endpoint is http.
 */
package com.torvolio.android.nikeconnect.auth;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.torvolio.android.nikeconnect.R;
import com.torvolio.android.pcf.core.environment.ServerUrl;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.openid.appauth.AppAuthConfiguration;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reader for the `auth_config` configuration, which is loaded from the app's raw resources.
 */
public final class NikeAuthConfiguration {

  public static final Companion Companion = new Companion();

  /**
   * Starts empty so the first create builds an instance; being weak, it does not keep that
   * instance alive.
   */
  private static WeakReference<NikeAuthConfiguration> instance = new WeakReference<>(null);

  public static final void setInstance(WeakReference instance) {
    NikeAuthConfiguration.instance = instance;
  }

  public static WeakReference getInstance() {
    return instance;
  }

  private Context context;
  private Resources resources;
  private JSONObject config;
  private String configError;
  private Uri authEndpointUri;
  private Uri tokenEndpointUri;

  private String scope;
  private Uri redirectUri;
  private Uri endSessionEndpoint;

  public NikeAuthConfiguration(Context context) {
    this.context = context;
    this.resources = context.getResources();
    try {
        this.loadConfiguration();
    } catch (InvalidConfigurationException e) {
        // Fields assigned before the failure keep their values and the rest stay null; for
        // example, when no activity handles the redirect URI, every endpoint is set yet the error
        // is still recorded.
        configError = e.getMessage() != null ? e.getMessage() : "";
    };
  }

  public final Uri getAuthEndpointUri() {
     return authEndpointUri;
  }

  public final Uri getTokenEndpointUri() {
     return tokenEndpointUri;
  }

  public final Uri getEndSessionEndpoint() {
    return endSessionEndpoint;
  }

  public final String getConfigScope() {
    return scope;
  }

  public final Uri getConfigRedirectUri() {
    return redirectUri;
  }

  /**
   * AppAuth's defaults allow https endpoints and issuers only. Endpoints served over plain http by
   * the server the torvolio.server.url setting names (this machine) get a configuration that allows
   * http there.
   */
  public final AppAuthConfiguration getAppAuthConfiguration() {
    // A failed load can leave tokenEndpointUri null, which falls back to the defaults; the choice
    // rests on the token endpoint's scheme alone.
    if (tokenEndpointUri == null || !"http".equals(tokenEndpointUri.getScheme())) {
      return AppAuthConfiguration.DEFAULT;
    }
    // The connection builder opens the URL directly, so http connections are not refused, and the
    // issuer check stops demanding https.
    return new AppAuthConfiguration.Builder()
        .setConnectionBuilder(uri -> (HttpURLConnection) new URL(uri.toString()).openConnection())
        .setSkipIssuerHttpsCheck(true)
        .build();
  }

  /**
   * When the torvolio.server.url setting is set, the endpoint is served at the same path by that
   * server, as every backend of the app is.
   */
  private static Uri onServer(Uri uri) {
    // Read on every call, so the setting applies to configurations loaded after it is set; unset
    // or empty leaves the URI unchanged.
    String server = System.getProperty(ServerUrl.SERVER_URL_PROPERTY);
    if (server == null || server.isEmpty()) {
      return uri;
    }
    Uri base = Uri.parse(server);
    // Only scheme and authority come from the server value; the configured path is kept, so a
    // token endpoint at path /oauth/token on the configured host becomes the same path on the
    // server's host and port.
    return uri.buildUpon().scheme(base.getScheme()).encodedAuthority(base.getEncodedAuthority()).build();
  }

  private final void loadConfiguration() throws InvalidConfigurationException {
    InputStream stream = resources.openRawResource(R.raw.auth_config);
    // Closing the buffered source in the finally block also closes the raw resource stream under
    // it.
    BufferedSource source = Okio.buffer(Okio.source(stream));

    Buffer buffer = new Buffer();

    JSONObject configJson;
    try {
        source.readAll(buffer);
        // The whole resource is decoded as UTF-8 in one piece; a malformed document then surfaces
        // as JSONException.
        String configStr = buffer.readString(StandardCharsets.UTF_8);
        configJson = new JSONObject(configStr);
    } catch (IOException cause) {
        String message = "Failed to read configuration: " + cause.getMessage();
        throw new InvalidConfigurationException(message);
    } catch (JSONException cause) {
        String message = "Unable to parse configuration: " + cause.getMessage();
        throw new InvalidConfigurationException(message);
    } finally {
        try {
            // A close failure is ignored so it cannot replace the parse result or the exception
            // already being thrown.
            source.close();
        } catch (IOException ignored) {
        }
    }

    this.config = configJson;
    // Keys are read in this order and the first missing or invalid one throws, leaving every later
    // field null.
    this.scope = this.requireString("authorization_scope");
    this.redirectUri = this.parseUri("redirect_uri");
    // The http or https scheme is validated before onServer rewrites it, so the server value's
    // scheme is not checked here.
    this.authEndpointUri = onServer(this.parseHttpUri("authorization_endpoint_uri"));
    this.tokenEndpointUri = onServer(this.parseHttpUri("token_endpoint_uri"));
    // The end-session endpoint is required too, since parseUri goes through requireString, but any
    // absolute hierarchical scheme passes.
    this.endSessionEndpoint = this.parseUri("end_session_endpoint");
    // Needs redirectUri, assigned above; checked last, so a failure here still leaves all other
    // fields set.
    if (!this.hasRedirectHandler()) {
        throw new InvalidConfigurationException("redirect_uri is not handled by any activity in this app! Ensure that the appAuthRedirectScheme in your build.gradle file is correctly configured, or that an appropriate intent filter exists in your app manifest.");
    }
  }

  private final String readString(String key) {
    JSONObject config = this.config;
    String value;
    if (config == null) {
        value = null;
    } else {
        // optString yields an empty string for a missing key, which the trimming below turns into
        // null, so a missing key and a blank value look the same.
        value = config.optString(key);
    }

    String trimmedVal;
    if (value != null) {
        // strip characters up to ' ' from both ends
        CharSequence sequence = value;
        int startIndex = 0;
        int endIndex = sequence.length() - 1;
        boolean startFound = false;

        // Two-phase scan: while startFound is false, startIndex skips characters at or below
        // space; afterwards endIndex moves back over trailing ones. For "  ab " it stops at start
        // 2, end 3, giving "ab"; for "   " startIndex reaches 3, past endIndex 2, and the result
        // is empty.
        while(true) {
            boolean match;
            matchCheck: {
                if (startIndex <= endIndex) {
                    if (sequence.charAt(startFound ? endIndex : startIndex) <= ' ') {
                        match = true;
                        break matchCheck;
                    }
                }

                match = false;
            }

            if (!startFound) {
                if (!match) {
                    startFound = true;
                } else {
                    ++startIndex;
                }
            } else {
                if (!match) {
                    break;
                }

                --endIndex;
            }
        }

        trimmedVal = sequence.subSequence(startIndex, endIndex + 1).toString();
    } else {
        trimmedVal = null;
    }

    return TextUtils.isEmpty(trimmedVal) ? null : trimmedVal;
  }

  /**
   * Turns an absent or blank value into an exception naming the key.
   */
  private final String requireString(String key) throws InvalidConfigurationException {
    final String value = readString(key);
    if (value == null) {
        throw new InvalidConfigurationException(key + " is required but not specified in the configuration");
    }
    return value;
  }

  public final Uri parseUri(String propName) throws InvalidConfigurationException {
    String uriStr = requireString(propName);

    Uri uri;
    try {
        uri = Uri.parse(uriStr);
    } catch (Exception ex) {
        throw new InvalidConfigurationException(propName + " could not be parsed", ex);
    }

    // A scheme such as myscheme:/cb is hierarchical and absolute and passes; myscheme:cb is opaque
    // and is rejected, as is any relative reference.
    if (!uri.isHierarchical() || !uri.isAbsolute()) {
        throw new InvalidConfigurationException(propName + " must be hierarchical and absolute");
    } else if (!TextUtils.isEmpty(uri.getEncodedUserInfo())) {
        throw new InvalidConfigurationException(propName + " must not have user info");
    } else if (!TextUtils.isEmpty(uri.getEncodedQuery())) {
        throw new InvalidConfigurationException(propName + " must not have query parameters");
    } else if (!TextUtils.isEmpty(uri.getEncodedFragment())) {
        throw new InvalidConfigurationException(propName + " must not have a fragment");
    } else {
        return uri;
    }
  }

  public final Uri parseHttpUri(String propName) throws InvalidConfigurationException {
    Uri uri = parseUri(propName);
    String scheme = uri.getScheme();
    // The comparison is case-sensitive, so a scheme written as HTTPS is rejected.
    if (!TextUtils.isEmpty(scheme) && ("http".equals(scheme) || "https".equals(scheme))) {
        return uri;
    } else {
        throw new InvalidConfigurationException(propName + " must have an http or https scheme");
    }
  }

  private final boolean hasRedirectHandler() {
    // A browsable VIEW intent for the redirect URI, restricted to this app's package, so only this
    // app's activities count as handlers.
    Intent redirectIntent = new Intent();
    redirectIntent.setPackage(this.context.getPackageName());
    redirectIntent.setAction(Intent.ACTION_VIEW);
    redirectIntent.addCategory(Intent.CATEGORY_BROWSABLE);
    redirectIntent.setData(this.redirectUri);
    List<ResolveInfo> resolveInfoList;
    // API 33 added the ResolveInfoFlags overload; both branches ask for no extra flags and succeed
    // on any match.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        resolveInfoList = this.context.getPackageManager().queryIntentActivities(redirectIntent, PackageManager.ResolveInfoFlags.of(0L));
        if (!resolveInfoList.isEmpty()) {
            return true;
        }
    } else {
        resolveInfoList = this.context.getPackageManager().queryIntentActivities(redirectIntent, 0);
        if (!resolveInfoList.isEmpty()) {
            return true;
        }
    }

    return false;
  }

  public static final class Companion {

    /**
     * Returns the cached instance while it is still reachable, ignoring the given context then;
     * otherwise builds and caches a new one, which rereads the resource. The result may carry a
     * recorded configError.
     */
    public final NikeAuthConfiguration create(Context context) {
      NikeAuthConfiguration config = (NikeAuthConfiguration) NikeAuthConfiguration.getInstance().get();
      if (config == null) {
        config = new NikeAuthConfiguration(context);
        NikeAuthConfiguration.setInstance(new WeakReference(config));
      }
      return config;
    }

    private Companion() {
    }

  }

  /**
   * Checked failure raised while loading and parsing; the constructor catches it and keeps only
   * its message.
   */
  public static final class InvalidConfigurationException extends Exception {
    public InvalidConfigurationException(String message) {
      super(message);
    }

    public InvalidConfigurationException(String message, Throwable cause) {
      super(message, cause);
    }
  }
}
