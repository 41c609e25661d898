/*
 * Bundles app, browser, device and SDK details into one immutable record whose equality and hash
 * follow its four parts. The nested factory's create builds each part in turn: app and device data
 * come from DeviceInfo.reader and the WebView version from WebViewInfo.instance. Products come
 * either from the caller or from the component's configuration, and the integration name comes
 * from the component's options controller. Every call reads these sources afresh and returns a new
 * record.
 */
package com.selviren.mobile.sdk.core.natives.info;

import android.content.Context;

import com.selviren.mobile.sdk.api.KlarnaProduct;
import com.selviren.mobile.sdk.api.configuration.LoadableConfiguration;
import com.selviren.mobile.sdk.api.configuration.SdkConfiguration;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.internal.SdkInfo;
import com.selviren.mobile.sdk.component.base.Component;
import com.selviren.mobile.sdk.app.webview.DeviceInfo;
import com.selviren.mobile.sdk.app.webview.WebViewInfo;

import java.util.ArrayList;
import java.util.Set;

import kotlin.a.am;
import kotlin.f.b.l;

public final class BrowserInfo {

    /**
     * Shared factory instance through which create is called.
     */
    public static final BrowserInfoFactory Companion = new BrowserInfoFactory(null);
    public static final String INFO_GETTER_NAME = "__KlarnaInAppSDKInfoGetter";
    private final AppDetails appDetails;
    private final BrowserDetails browserDetails;
    private final DeviceDetails deviceDetails;
    private final SDKDetails sdkDetails;

    public final AppDetails getAppDetails() {
        return this.appDetails;
    }

    public final BrowserDetails getBrowserDetails() {
        return this.browserDetails;
    }

    public final DeviceDetails getDeviceDetails() {
        return this.deviceDetails;
    }

    public final SDKDetails getSdkDetails() {
        return this.sdkDetails;
    }

    /**
     * Each part is passed to l.d before being stored, and copy does the same.
     */
    public BrowserInfo(AppDetails appDetails, BrowserDetails browserDetails, DeviceDetails deviceDetails, SDKDetails sdkDetails) {
        l.d(appDetails, "appDetails");
        l.d(browserDetails, "browserDetails");
        l.d(deviceDetails, "deviceDetails");
        l.d(sdkDetails, "sdkDetails");
        this.appDetails = appDetails;
        this.browserDetails = browserDetails;
        this.deviceDetails = deviceDetails;
        this.sdkDetails = sdkDetails;
    }

    /**
     * Bit 1 keeps appDetails, 2 browserDetails, 4 deviceDetails and 8 sdkDetails; for example i =
     * 14 replaces only appDetails with the argument.
     */
    public static /* synthetic */ BrowserInfo copy$default(BrowserInfo browserInfo, AppDetails appDetails, BrowserDetails browserDetails, DeviceDetails deviceDetails, SDKDetails sdkDetails, int i, Object obj) {
        if ((i & 1) != 0) {
            appDetails = browserInfo.appDetails;
        }
        if ((i & 2) != 0) {
            browserDetails = browserInfo.browserDetails;
        }
        if ((i & 4) != 0) {
            deviceDetails = browserInfo.deviceDetails;
        }
        if ((i & 8) != 0) {
            sdkDetails = browserInfo.sdkDetails;
        }
        return browserInfo.copy(appDetails, browserDetails, deviceDetails, sdkDetails);
    }

    public final BrowserInfo copy(AppDetails appDetails, BrowserDetails browserDetails, DeviceDetails deviceDetails, SDKDetails sdkDetails) {
        l.d(appDetails, "appDetails");
        l.d(browserDetails, "browserDetails");
        l.d(deviceDetails, "deviceDetails");
        l.d(sdkDetails, "sdkDetails");
        return new BrowserInfo(appDetails, browserDetails, deviceDetails, sdkDetails);
    }

    /**
     * getAppInfo, getBrowserInfo, getDeviceInfo and getSdkInfo return the same fields as the
     * matching get...Details getters.
     */
    public final AppDetails getAppInfo() {
        return this.appDetails;
    }

    /**
     * Each part is compared through l.a with the other record's part, so the result depends on the
     * parts' own equals, which compare field by field.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BrowserInfo) {
                BrowserInfo browserInfo = (BrowserInfo) obj;
                if (l.a(this.appDetails, browserInfo.appDetails) && l.a(this.browserDetails, browserInfo.browserDetails) && l.a(this.deviceDetails, browserInfo.deviceDetails) && l.a(this.sdkDetails, browserInfo.sdkDetails)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final BrowserDetails getBrowserInfo() {
        return this.browserDetails;
    }

    public final DeviceDetails getDeviceInfo() {
        return this.deviceDetails;
    }

    public final SDKDetails getSdkInfo() {
        return this.sdkDetails;
    }

    /**
     * Folds the four parts' hash codes as ((app * 31 + browser) * 31 + device) * 31 + sdk, so a
     * change in any nested field can change the result.
     */
    public int hashCode() {
        AppDetails appDetails = this.appDetails;
        int i = 0;
        int hashCode = (appDetails != null ? appDetails.hashCode() : 0) * 31;
        BrowserDetails browserDetails = this.browserDetails;
        int browserHash = (hashCode + (browserDetails != null ? browserDetails.hashCode() : 0)) * 31;
        DeviceDetails deviceDetails = this.deviceDetails;
        int deviceHash = (browserHash + (deviceDetails != null ? deviceDetails.hashCode() : 0)) * 31;
        SDKDetails sdkDetails = this.sdkDetails;
        if (sdkDetails != null) {
            i = sdkDetails.hashCode();
        }
        return deviceHash + i;
    }

    public String toString() {
        return "BrowserInfo(appDetails=" + this.appDetails + ", browserDetails=" + this.browserDetails + ", deviceDetails=" + this.deviceDetails + ", sdkDetails=" + this.sdkDetails + ")";
    }

    public static final class BrowserInfoFactory {
        private BrowserInfoFactory() {
        }

        public /* synthetic */ BrowserInfoFactory(kotlin.f.b.g marker) {
            this();
        }

        /**
         * Only bit 16 is read: when it is set, the products argument is dropped to null so create
         * falls back to the component's configuration; other bits and obj have no effect.
         */
        public static /* synthetic */ BrowserInfo create$default(BrowserInfoFactory browserInfoFactory, Context context, Component component, boolean isSdkWebView, SdkWebViewType sdkWebViewType, Set set, int i, Object obj) {
            if ((i & 16) != 0) {
                set = null;
            }
            return browserInfoFactory.create(context, component, isSdkWebView, sdkWebViewType, set);
        }

        /**
         * context is used only for the WebView version, and component may be null, in which case
         * products come only from set and the integration stays null. sdkWebViewType goes through
         * l.d, and its string form becomes the SDK type.
         */
        public final BrowserInfo create(Context context, Component component, boolean isSdkWebView, SdkWebViewType sdkWebViewType, Set<? extends KlarnaProduct> set) {
            l.d(sdkWebViewType, "sdkWebViewType");
            AppDetails appDetails = new AppDetails(DeviceInfo.reader.getAppName(), DeviceInfo.reader.getAppVersion(), DeviceInfo.reader.getPackageName());
            // Passing null with flag 1 makes the name "android_web_view"; the type is the string
            // form of BrowserType.WEB_VIEW.
            BrowserDetails browserDetails = new BrowserDetails((String) null, WebViewInfo.instance.getWebViewVersion(context), BrowserType.WEB_VIEW.toString(), 1, (kotlin.f.b.g) null);
            // Environment is the string form of DeviceEnvironment.EMULATOR when DeviceInfo.reader
            // reports an emulator and of PHYSICAL otherwise; the OS is always "android".
            DeviceDetails deviceDetails = new DeviceDetails((DeviceInfo.reader.isEmulator() ? DeviceEnvironment.EMULATOR : DeviceEnvironment.PHYSICAL).toString(), "android", DeviceInfo.reader.getOsVersion(), DeviceInfo.reader.getDeviceModel());
            // Without explicit products, take them from the component's configuration.
            Set<? extends KlarnaProduct> products = null;
            if (set == null) {
                if (component != null) {
                    SdkConfiguration klarnaComponent = component.getKlarnaComponent();
                    if (klarnaComponent != null) {
                        // A LoadableConfiguration supplies its loadable products instead of
                        // getProducts; a null result there still falls through to the check below.
                        if (klarnaComponent instanceof LoadableConfiguration) {
                            products = ((LoadableConfiguration) klarnaComponent).getLoadableProducts();
                        } else {
                            products = klarnaComponent.getProducts();
                        }
                    }
                }
                set = products;
            }
            // Reached when neither the caller nor the configuration gave products; set is replaced
            // with am.a() before the loop below iterates it.
            if (set == null) {
                set = am.a();
            }
            String sdkWebViewTypeName = sdkWebViewType.toString();
            // Each product becomes its toString text, in the set's iteration order; two products
            // give a two-element list.
            ArrayList<String> arrayList = new ArrayList<>(kotlin.a.m.a(set, 10));
            for (KlarnaProduct klarnaProduct : set) {
                arrayList.add(klarnaProduct.toString());
            }
            // Stays null unless the component, its options controller, that controller's SdkInfo
            // and its integration are all present; a null is passed on to SDKDetails unchanged.
            String integrationName = null;
            if (component != null) {
                OptionsController optionsController = component.getOptionsController();
                if (optionsController != null) {
                    SdkInfo sdkInfo = optionsController.getSdkInfo();
                    if (sdkInfo != null) {
                        SdkInfo.Integration integration = sdkInfo.getIntegration();
                        if (integration != null) {
                            integrationName = integration.toString();
                        }
                    }
                }
            }
            // isSdkWebView is passed through exactly as the caller gave it.
            return new BrowserInfo(appDetails, browserDetails, deviceDetails, new SDKDetails(isSdkWebView, sdkWebViewTypeName, arrayList, integrationName));
        }
    }
}
