/*
 * Keeps web view configuration (environment, region, theme, resource endpoint, return URL,
 * loadable products, event handler) in a FrameLayout and forwards content and client calls to the
 * presenter held in controller. The configuration setters store their value and, while a presenter
 * is attached, mostly send a matching analytics event through it; the return URL is also checked
 * by the presenter before being kept. Calls made with no presenter fall back to 0, null, an empty
 * list or a fresh default, and several also report through sdkNotAvailableError to the event
 * handler, the log and analytics. Companion parses layout attributes, which are then applied
 * through the same setters.
 */
package com.selviren.mobile.sdk.api.webview;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.widget.FrameLayout;

import com.selviren.mobile.R;
import com.selviren.mobile.sdk.KlarnaMobileSDKError;
import com.selviren.mobile.sdk.api.ConfigAlternative;
import com.selviren.mobile.sdk.api.KlarnaEnvironment;
import com.selviren.mobile.sdk.api.KlarnaEventListener2;
import com.selviren.mobile.sdk.api.KlarnaLogLevel;
import com.selviren.mobile.sdk.api.KlarnaProduct;
import com.selviren.mobile.sdk.api.KlarnaRegion;
import com.selviren.mobile.sdk.api.KlarnaTheme;
import com.selviren.mobile.sdk.api.configuration.LoadableConfiguration;
import com.selviren.mobile.sdk.api.configuration.PostPurchaseConfiguration;
import com.selviren.mobile.sdk.api.options.ProductOptions;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.internal.analytics.error.ErrorFactory;
import com.selviren.mobile.sdk.internal.analytics.events.AnalyticsEventBuilder;
import com.selviren.mobile.sdk.payload.component.ComponentEnvironmentSetPayload;
import com.selviren.mobile.sdk.payload.component.ComponentRegionSetPayload;
import com.selviren.mobile.sdk.payload.component.ComponentResourceEndpointSetPayload;
import com.selviren.mobile.sdk.payload.component.ComponentReturnUrlSetPayload;
import com.selviren.mobile.sdk.payload.component.ComponentThemeSetPayload;
import com.selviren.mobile.sdk.payload.component.EventListenerSetPayload;
import com.selviren.mobile.sdk.payload.component.MultiComponentEnabledProductsSetPayload;
import com.selviren.mobile.sdk.analytics.AnalyticsEventType;
import com.selviren.mobile.sdk.component.base.ComponentLogger;
import com.selviren.mobile.sdk.internal.log.LogExtensions;
import com.selviren.mobile.sdk.logging.Logger;
import com.selviren.mobile.sdk.standalonewebview.StandaloneWebViewPresenter;

import java.util.List;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public class StandaloneWebView extends FrameLayout implements LoadableConfiguration, PostPurchaseConfiguration {

    /**
     * Error given to the event handler when the presenter rejects a return URL; setReturnURL
     * builds it as non-fatal, with the same text as both message and error message.
     */
    public static final class InvalidReturnUrlError extends KlarnaMobileSDKError {
        final String message;

        InvalidReturnUrlError(String message, String errorDescription, String errorMessage, boolean isFatal) {
            super(errorDescription, errorMessage, isFatal);
            this.message = message;
        }
    }

    /**
     * Error given to the event handler when an operation needs the presenter but none is attached;
     * sdkNotAvailableError always builds it as fatal.
     */
    public static final class SdkNotAvailableError extends KlarnaMobileSDKError {
        SdkNotAvailableError(String errorDescription, String errorMessage, boolean isFatal) {
            super(errorDescription, errorMessage, isFatal);
        }
    }


    public static final Companion Companion = new Companion(null);
    /**
     * Presenter that does the web view work; null means the view is not backed, and every method
     * here that uses it checks for null first. Assigning it later does not replay configuration
     * already stored in the fields, since the setters only send events to a presenter attached at
     * the time of the call.
     */
    private StandaloneWebViewPresenter controller;
    private KlarnaEventListener2 eventHandler;
    /**
     * Held as a wildcard set and cast on read in getLoadableProducts; setLoadableProducts compares
     * by identity, not equality, to decide whether to reset the presenter.
     */
    private Set<? extends KlarnaProduct> loadableProducts;
    private KlarnaRegion region;
    private ConfigAlternative resourceEndpoint;
    private KlarnaEnvironment environment;
    private KlarnaTheme theme;
    private String returnURL;
    private Set<KlarnaProduct> products;


    /**
     * Returns the presenter, which may be null, so callers must handle that case.
     */
    public final StandaloneWebViewPresenter getController$klarna_mobile_sdk_fullRelease() {
        return this.controller;
    }

    /**
     * Applies each styled attribute that is found through its public setter, so storage and
     * analytics events match a call made from code. Attributes that are absent or out of range
     * parse to null and leave the current value untouched.
     */
    private final void setAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.KlarnaStandaloneWebView);
        KlarnaEnvironment envAttributeValue = StandaloneWebView.Companion.parseEnvironment(typedArray);
        if (envAttributeValue != null) {
            setEnvironment(envAttributeValue);
        }
        KlarnaRegion regionAttributeValue = StandaloneWebView.Companion.parseRegion(typedArray);
        if (regionAttributeValue != null) {
            setRegion(regionAttributeValue);
        }
        KlarnaTheme themeAttributeValue = StandaloneWebView.Companion.parseTheme(typedArray);
        if (themeAttributeValue != null) {
            setTheme(themeAttributeValue);
        }
        ConfigAlternative resourceEndpointAttributeValue = StandaloneWebView.Companion.parseResourceEndpoint(typedArray);
        if (resourceEndpointAttributeValue != null) {
            setResourceEndpoint(resourceEndpointAttributeValue);
        }
        String returnUrlAttributeValue = StandaloneWebView.Companion.parseReturnUrl(typedArray);
        if (returnUrlAttributeValue != null) {
            setReturnURL(returnUrlAttributeValue);
        }
        // Recycling hands the TypedArray back for reuse, so it must come after every parse call,
        // and the array must not be read afterwards.
        typedArray.recycle();
    }

    public final int getContentHeight() {
        StandaloneWebViewPresenter standaloneWebViewPresenter = this.controller;
        if (standaloneWebViewPresenter != null) {
            return standaloneWebViewPresenter.getContentHeight();
        }
        // Reports the missing presenter with this method's name as the action and no detail, then
        // answers 0.
        sdkNotAvailableError$default(this, "getContentHeight", null, 2, null);
        return 0;
    }

    @Override
    public final KlarnaEnvironment getEnvironment() {
        return this.environment;
    }

    @Override
    public final KlarnaEventListener2 getEventHandler() {
        return this.eventHandler;
    }

    @Override
    public final Set<KlarnaProduct> getLoadableProducts() {
        // Unchecked cast of the stored wildcard set; the same instance is returned, not a copy.
        return (Set<KlarnaProduct>) this.loadableProducts;
    }

    public final KlarnaLogLevel getLoggingLevel() {
        return Logger.INSTANCE.getLogLevel();
    }

    public final ProductOptions getProductOptions() {
        OptionsController optionsController;
        ProductOptions options;
        StandaloneWebViewPresenter standaloneWebViewPresenter = this.controller;
        // Falls back to a new default options object when any step is null (no presenter, no
        // options controller or no options); the fallback is not stored, so changes made to it are
        // lost.
        return (standaloneWebViewPresenter == null || (optionsController = standaloneWebViewPresenter.getOptionsController()) == null || (options = optionsController.getOptions()) == null) ? new ProductOptions(null, null, 3, null) : options;
    }

    @Override
    public final Set<KlarnaProduct> getProducts() {
        return this.products;
    }

    /**
     * Unlike getContentHeight, a missing presenter yields 0 here without any error report.
     */
    public final int getProgress() {
        StandaloneWebViewPresenter standaloneWebViewPresenter = this.controller;
        if (standaloneWebViewPresenter != null) {
            return standaloneWebViewPresenter.getProgress();
        }
        return 0;
    }

    @Override
    public final KlarnaRegion getRegion() {
        return this.region;
    }

    @Override
    public final ConfigAlternative getResourceEndpoint() {
        return this.resourceEndpoint;
    }

    @Override
    public final String getReturnURL() {
        return this.returnURL;
    }

    @Override
    public final KlarnaTheme getTheme() {
        return this.theme;
    }

    /**
     * Null both when no presenter is attached and when the presenter has no title; no error is
     * reported.
     */
    public final String getTitle() {
        StandaloneWebViewPresenter standaloneWebViewPresenter = this.controller;
        if (standaloneWebViewPresenter != null) {
            return standaloneWebViewPresenter.getCurrentTitle();
        }
        return null;
    }

    public final String getUrl() {
        StandaloneWebViewPresenter standaloneWebViewPresenter = this.controller;
        if (standaloneWebViewPresenter != null) {
            return standaloneWebViewPresenter.getCurrentUrl();
        }
        return null;
    }

    /**
     * The presenter's callbacks list is returned as the user scripts; with no presenter an error
     * is reported and an empty list is returned.
     */
    public final List<Object> getUserScripts() {
        StandaloneWebViewPresenter standaloneWebViewPresenter = this.controller;
        if (standaloneWebViewPresenter != null) {
            return standaloneWebViewPresenter.getCallbacks();
        }
        sdkNotAvailableError$default(this, "getUserScripts", null, 2, null);
        return CollectionsKt.emptyList();
    }

    /**
     * Returns the client set through setWebViewClient, read back from the presenter; null without
     * a presenter, and no error is reported.
     */
    public final StandaloneWebChromeClient getWebViewClient() {
        StandaloneWebViewPresenter standaloneWebViewPresenter = this.controller;
        if (standaloneWebViewPresenter != null) {
            return standaloneWebViewPresenter.getMerchantClient();
        }
        return null;
    }

    /**
     * Overrides the FrameLayout method so the presenter applies the colour instead of this view;
     * with no presenter only the error is reported.
     */
    @Override
    public final void setBackgroundColor(int color) {
        StandaloneWebViewPresenter standaloneWebViewPresenter = this.controller;
        if (standaloneWebViewPresenter != null) {
            standaloneWebViewPresenter.setBackgroundColor(color);
        } else {
            sdkNotAvailableError$default(this, "setBackgroundColor", null, 2, null);
        }
    }

    /**
     * Only assigns the field; nothing stored earlier is pushed to the new presenter.
     */
    public final void setController$klarna_mobile_sdk_fullRelease(StandaloneWebViewPresenter standaloneWebViewPresenter) {
        this.controller = standaloneWebViewPresenter;
    }

    public final void setDownloadListener(DownloadListener downloadListener) {
        StandaloneWebViewPresenter standaloneWebViewPresenter = this.controller;
        if (standaloneWebViewPresenter != null) {
            standaloneWebViewPresenter.setDownloadListener(downloadListener);
        } else {
            sdkNotAvailableError$default(this, "setDownloadListener", null, 2, null);
        }
    }

    /**
     * The field is updated even for null, but the analytics event is sent only for a non-null
     * value with a presenter attached.
     */
    public final void setEnvironment(KlarnaEnvironment klarnaEnvironment) {
        this.environment = klarnaEnvironment;
        if (klarnaEnvironment != null) {
            StandaloneWebViewPresenter standaloneWebViewPresenter = this.controller;
            if (standaloneWebViewPresenter != null) {
                ComponentLogger.send$default(standaloneWebViewPresenter, ComponentLogger.createBuilder(standaloneWebViewPresenter, AnalyticsEventType.COMPONENT_ENVIRONMENT_SET).setPayload(new ComponentEnvironmentSetPayload(klarnaEnvironment)), null, 2, null);
            }
        }
    }

    /**
     * The payload always carries a fixed name, whatever listener is passed, and the event is sent
     * even when the listener is cleared to null.
     */
    public final void setEventHandler(KlarnaEventListener2 klarnaEventListener) {
        this.eventHandler = klarnaEventListener;
        StandaloneWebViewPresenter standaloneWebViewPresenter = this.controller;
        if (standaloneWebViewPresenter != null) {
            ComponentLogger.send$default(standaloneWebViewPresenter, ComponentLogger.createBuilder(standaloneWebViewPresenter, AnalyticsEventType.EVENT_LISTENER_SET).setPayload(new EventListenerSetPayload("KlarnaEventHandler")), null, 2, null);
        }
    }

    /**
     * The analytics event is sent on every call that has a presenter, before the identity check,
     * so passing the same set again still logs but does not reset. Example: two calls with one set
     * instance cause at most one reset.
     */
    public final void setLoadableProducts(Set<? extends KlarnaProduct> set) {
        StandaloneWebViewPresenter standaloneWebViewPresenter = this.controller;
        if (standaloneWebViewPresenter != null) {
            ComponentLogger.send$default(standaloneWebViewPresenter, ComponentLogger.createBuilder(standaloneWebViewPresenter, AnalyticsEventType.MULTI_COMPONENT_ENABLED_PRODUCTS_SET).setPayload(new MultiComponentEnabledProductsSetPayload(set)), null, 2, null);
        }
        // Reset the presenter only when a different set instance is given
        if (this.loadableProducts != set) {
            this.loadableProducts = set;
            StandaloneWebViewPresenter standaloneWebViewPresenter2 = this.controller;
            if (standaloneWebViewPresenter2 != null) {
                standaloneWebViewPresenter2.reset();
            }
        }
    }

    public final void setLoggingLevel(KlarnaLogLevel klarnaLogLevel) {
        Logger.INSTANCE.setLogLevel(klarnaLogLevel);
    }

    /**
     * With no presenter or no options controller, the options are dropped without any error
     * report.
     */
    public final void setProductOptions(ProductOptions productOptions) {
        OptionsController optionsController;
        StandaloneWebViewPresenter standaloneWebViewPresenter = this.controller;
        if (standaloneWebViewPresenter != null && (optionsController = standaloneWebViewPresenter.getOptionsController()) != null) {
            optionsController.setOptions(productOptions);
        }
    }

    /**
     * Same rule as setEnvironment: null is stored without sending an event.
     */
    public final void setRegion(KlarnaRegion klarnaRegion) {
        this.region = klarnaRegion;
        if (klarnaRegion != null) {
            StandaloneWebViewPresenter standaloneWebViewPresenter = this.controller;
            if (standaloneWebViewPresenter != null) {
                ComponentLogger.send$default(standaloneWebViewPresenter, ComponentLogger.createBuilder(standaloneWebViewPresenter, AnalyticsEventType.COMPONENT_REGION_SET).setPayload(new ComponentRegionSetPayload(klarnaRegion)), null, 2, null);
            }
        }
    }

    /**
     * Unlike region and environment, the event is sent for null values too.
     */
    public final void setResourceEndpoint(ConfigAlternative configAlternative) {
        this.resourceEndpoint = configAlternative;
        StandaloneWebViewPresenter standaloneWebViewPresenter = this.controller;
        if (standaloneWebViewPresenter != null) {
            ComponentLogger.send$default(standaloneWebViewPresenter, ComponentLogger.createBuilder(standaloneWebViewPresenter, AnalyticsEventType.COMPONENT_RESOURCE_ENDPOINT_SET).setPayload(new ComponentResourceEndpointSetPayload(configAlternative)), null, 2, null);
        }
    }

    /**
     * A null URL is stored at once, without validation or event. A non-null URL is first sent to
     * analytics, then checked by the presenter; with no presenter there is no check and the URL is
     * stored.
     */
    public final void setReturnURL(String str) {
        if (str != null) {
            StandaloneWebViewPresenter standaloneWebViewPresenter = this.controller;
            if (standaloneWebViewPresenter != null) {
                ComponentLogger.send$default(standaloneWebViewPresenter, ComponentLogger.createBuilder(standaloneWebViewPresenter, AnalyticsEventType.COMPONENT_RETURN_URL_SET).setPayload(new ComponentReturnUrlSetPayload(str)), null, 2, null);
            }
            StandaloneWebViewPresenter standaloneWebViewPresenter2 = this.controller;
            // A non-null result means the presenter rejected the URL.
            Throwable returnUrlError = standaloneWebViewPresenter2 != null ? standaloneWebViewPresenter2.getReturnUrlError(str) : null;
            Unit unit = null;
            if (returnUrlError != null) {
                String message = returnUrlError.getMessage();
                // Example: a rejection with no message for the value abc becomes "Invalid
                // returnUrl value: abc".
                if (message == null) {
                    message = "Invalid returnUrl value: " + str;
                }
                LogExtensions.loge(this, message);
                KlarnaEventListener2 klarnaEventListener = this.eventHandler;
                if (klarnaEventListener != null) {
                    klarnaEventListener.onError(this, new InvalidReturnUrlError(message, "InvalidReturnUrlError", message, false));
                    unit = Unit.INSTANCE;
                }
                // The invalid value is kept only when no handler received the error
                if (unit != null) {
                    return;
                }
            }
            // Reached when the URL passed, when no presenter could check it, or when it failed but
            // no handler was set.
            this.returnURL = str;
            Unit unit2 = Unit.INSTANCE;
            return;
        }
        // Null clears the stored URL.
        this.returnURL = str;
    }

    /**
     * Stores the theme, null included, and sends the event whenever a presenter is attached.
     */
    public final void setTheme(KlarnaTheme klarnaTheme) {
        this.theme = klarnaTheme;
        StandaloneWebViewPresenter standaloneWebViewPresenter = this.controller;
        if (standaloneWebViewPresenter != null) {
            ComponentLogger.send$default(standaloneWebViewPresenter, ComponentLogger.createBuilder(standaloneWebViewPresenter, AnalyticsEventType.COMPONENT_THEME_SET).setPayload(new ComponentThemeSetPayload(klarnaTheme)), null, 2, null);
        }
    }

    /**
     * Without a presenter the client is discarded and, unlike setDownloadListener, no error is
     * reported.
     */
    public final void setWebViewClient(StandaloneWebChromeClient standaloneWebChromeClient) {
        StandaloneWebViewPresenter standaloneWebViewPresenter = this.controller;
        if (standaloneWebViewPresenter != null) {
            standaloneWebViewPresenter.setClient(standaloneWebChromeClient);
        }
    }

    /**
     * Reports a call made without a presenter in three ways: a fatal error to the event handler if
     * one is set, an error log line, and an analytics error event. The first argument names the
     * action and the second is optional detail text.
     */
    private final void sdkNotAvailableError(String str, String str2) {
        KlarnaEventListener2 klarnaEventListener = this.eventHandler;
        if (klarnaEventListener != null) {
            klarnaEventListener.onError(this, new SdkNotAvailableError("SdkNotAvailable", "Klarna SDK is not available at this moment. Please try again later.", true));
        }
        // Example: the action getUserScripts with no detail gives a message ending in " for
        // action: getUserScripts." with nothing appended.
        String str3 = "Klarna SDK is not available" + (str != null ? " for action: " + str : null) + '.';
        String str4;
        // A non-null detail is appended as " Error: " followed by the text; null appends nothing.
        if (str2 == null || (str4 = " Error: " + str2) == null) {
            str4 = "";
        }
        String str5 = str3 + str4;
        LogExtensions.loge(this, str5);
        AnalyticsManager.Companion companion = AnalyticsManager.Companion;
        // The analytics event always records this class's name under loggedFrom.
        AnalyticsEventBuilder.Builder addProperty = ErrorFactory.create(null, "sdkNotAvailable", str5).addProperty(TuplesKt.to("loggedFrom", StandaloneWebView.class.getName()));
        boolean z = false;
        // The action property is added only when the action is non-null and not blank, so an empty
        // or whitespace-only name is left out of the event.
        if (str == null || StringsKt.isBlank((CharSequence) str)) {
            z = true;
        }
        if (!z) {
            addProperty.addProperty(TuplesKt.to("action", str));
        }
        Unit unit = Unit.INSTANCE;
        companion.logEvent(addProperty);
    }

    // Fills in null for the arguments whose bit is set in the mask
    static void sdkNotAvailableError$default(StandaloneWebView standaloneWebView, String str, String str2, int i, Object obj) {
        // Example: every call in this class passes mask 2 (binary 10), so only the second bit is
        // set; the detail becomes null and the action name passes through unchanged.
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            str2 = null;
        }
        standaloneWebView.sdkNotAvailableError(str, str2);
    }

    protected StandaloneWebView() {
        super(null);
    }


    /**
     * Holds the attribute parsers; the single instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Maps the integer attribute to an enum constant by its position in values(). Example: 1
         * yields the second constant, while -1, a value equal to the number of constants, or a
         * missing attribute yields null. The region, theme and resource endpoint parsers follow
         * the same rule.
         */
        public final KlarnaEnvironment parseEnvironment(TypedArray typedArray) {
            if (typedArray.hasValue(R.styleable.KlarnaStandaloneWebView_klarnaEnvironment)) {
                int integer = typedArray.getInt(R.styleable.KlarnaStandaloneWebView_klarnaEnvironment, 0);
                if (integer >= 0 && integer < KlarnaEnvironment.values().length) {
                    return KlarnaEnvironment.values()[integer];
                }
            }
            return null;
        }

        public final KlarnaRegion parseRegion(TypedArray typedArray) {
            if (typedArray.hasValue(R.styleable.KlarnaStandaloneWebView_klarnaRegion)) {
                int integer = typedArray.getInt(R.styleable.KlarnaStandaloneWebView_klarnaRegion, 0);
                if (integer >= 0 && integer < KlarnaRegion.values().length) {
                    return KlarnaRegion.values()[integer];
                }
            }
            return null;
        }

        public final KlarnaTheme parseTheme(TypedArray typedArray) {
            if (typedArray.hasValue(R.styleable.KlarnaStandaloneWebView_klarnaTheme)) {
                int integer = typedArray.getInt(R.styleable.KlarnaStandaloneWebView_klarnaTheme, 0);
                if (integer >= 0 && integer < KlarnaTheme.values().length) {
                    return KlarnaTheme.values()[integer];
                }
            }
            return null;
        }

        public final ConfigAlternative parseResourceEndpoint(TypedArray typedArray) {
            if (typedArray.hasValue(R.styleable.KlarnaStandaloneWebView_klarnaResourceEndpoint)) {
                int integer = typedArray.getInt(R.styleable.KlarnaStandaloneWebView_klarnaResourceEndpoint, 0);
                if (integer >= 0 && integer < ConfigAlternative.values().length) {
                    return ConfigAlternative.values()[integer];
                }
            }
            return null;
        }

        /**
         * Returns the attribute string as it is; validation happens only later, in setReturnURL.
         */
        public final String parseReturnUrl(TypedArray typedArray) {
            if (typedArray.hasValue(R.styleable.KlarnaStandaloneWebView_klarnaReturnUrl)) {
                return typedArray.getString(R.styleable.KlarnaStandaloneWebView_klarnaReturnUrl);
            }
            return null;
        }

        /**
         * The marker argument is ignored; it lets the static field be built with null from outside
         * the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
