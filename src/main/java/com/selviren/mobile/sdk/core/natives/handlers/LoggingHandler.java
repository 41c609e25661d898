/*
 * Serves two actions sent from the web side as WebView messages. toggleLogging changes the global
 * Logger's level and access level from the message params. logMessage copies a web-side log line
 * into the native Logger, tagged with its sender. canHandle accepts exactly those two actions;
 * handleMessage dispatches them by hash code confirmed with equals and logs an error for anything
 * else. Both handlers return a success flag that handleMessage ignores, and the parent component
 * sits in a WeakValueDelegate while the other SdkComponent getters forward to the interface's
 * default implementations.
 */
package com.selviren.mobile.sdk.core.natives.handlers;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.KlarnaLogLevel;
import com.selviren.mobile.sdk.api.configuration.SdkConfiguration;
import com.selviren.mobile.sdk.analytics.AnalyticsManager2;
import com.selviren.mobile.sdk.core.communication.WebViewMessage;
import com.selviren.mobile.sdk.core.communication.params.CommunicationParamsKt;
import com.selviren.mobile.sdk.core.di.SdkComponent;
import com.selviren.mobile.sdk.core.io.configuration.AccessLevel;
import com.selviren.mobile.sdk.logging.Logger;
import com.selviren.mobile.sdk.logging.LoggingKt;
import com.selviren.mobile.sdk.core.natives.MessageDelegate;
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;
import com.selviren.mobile.sdk.core.resources.controllers.assets.AssetsController;
import com.selviren.mobile.sdk.core.resources.controllers.config.manager.ConfigManager;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class LoggingHandler implements SdkComponent, MessageDelegate {
    
    /**
     * Stores the parent component for getParentComponent and setParentComponent; entry 0 of
     * $$delegatedProperties is passed with every read and write.
     */
    private final WeakValueDelegate parentComponentDelegate = new WeakValueDelegate<>();
    
    /**
     * Property metadata handed to the delegate; index 0 describes parentComponent, and both
     * accessors rely on that position.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[] { Reflection.mutableProperty1(new MutablePropertyReference1Impl(LoggingHandler.class, "parentComponent", "getParentComponent()Lcom/selviren/mobile/sdk/core/di/SdkComponent;", 0)) };
    
    /**
     * Returns true only when a logging level is present and names a KlarnaLogLevel constant. The
     * console flag defaults to false when absent, which later selects AccessLevel.Private.
     */
    private final boolean handleToggleLogging(WebViewMessage webViewMessage)
    {
        String str = CommunicationParamsKt.getLoggingLevel(webViewMessage.getParams());
        Boolean shouldLog = CommunicationParamsKt.getShouldLogToConsoleApp(webViewMessage.getParams());
        boolean shouldLogToConsoleApp = shouldLog != null ? shouldLog.booleanValue() : false;
        if (str == null) {
            return false;
        }
        
        KlarnaLogLevel level = null;
        try {
            // The raw string goes through kotlin.l.n.f before lookup. Enum.valueOf throws when no
            // constant has that exact name, and the catch turns this into a logged error and a
            // false result, with the Logger left unchanged.
            level = Enum.valueOf(KlarnaLogLevel.class, kotlin.l.n.f(str));
        }
        catch (Throwable th) {
            LoggingKt.logError(this, "Invalid logging level " + str + '.');
        }

        if (level != null) {
            Logger.INSTANCE.setLogLevel(level);
            // Level and access level are set together, so every valid toggle also resets access: a
            // true flag gives Public, and a false or missing flag gives Private.
            Logger.INSTANCE.setAccessLevel(shouldLogToConsoleApp ? AccessLevel.Public : AccessLevel.Private);
            return true;
        }
        else {
            return false;
        }
    }
    
    /**
     * Forwards a web-side log line into the native Logger, prefixed with the sender, and returns
     * false only when the type param is missing. Example: sender X, type error and message hi log
     * "[X]-[logMessage]-error: hi".
     */
    private final boolean handleLogMessage(WebViewMessage webViewMessage) {
        String message = CommunicationParamsKt.getMessage(webViewMessage.getParams());
        // A missing message is still logged, with empty text after the prefix.
        if (message == null) {
            message = "";
        }

        LoggingHandler.LogType type = CommunicationParamsKt.getLogType(webViewMessage.getParams());
        if (type != null) {
            switch (type) {
                case debug:
                {
                    Logger.INSTANCE.logDebug(this, "[" + webViewMessage.getSender() + "]-[logMessage]-debug: " + message);
                    break;
                }

                case error:
                {
                    Logger.INSTANCE.logError(this, "[" + webViewMessage.getSender() + "]-[logMessage]-error: " + message);
                    break;
                }

                // LogType has only debug and error, so this branch does nothing; a constant added
                // to LogType later would return true without logging.
                default:
                    break;
            }
            return true;
        }
        else {
            LoggingKt.logDebug(this, "Missing type param in logMessage message.");
            return false;
        }
    }

    @Override
    public void handleMessage(WebViewMessage webViewMessage, NativeFunctionsController controller) {
        // Switches on the action's hash code and then confirms with equals, since distinct strings
        // can share a hash. A failed confirmation breaks out to the error log below.
        switch (webViewMessage.getAction().hashCode()) {
            case -1689583253:
            {
                if (webViewMessage.getAction().equals("toggleLogging")) {
                    handleToggleLogging(webViewMessage);
                    return;
                }
                break;
            }
            case -1067155421:
            {
                if (webViewMessage.getAction().equals("logMessage")) {
                    handleLogMessage(webViewMessage);
                    return;
                }
                break;
            }
        }

        // Reached for any action other than the two handled above, including strings that only
        // collide on hash code.
        String text = "Unhandled message action. Action: " + webViewMessage.getAction();
        LoggingKt.logError(this, text);
    }


    @Override
    public boolean canHandle(WebViewMessage webViewMessage) {
        // Accepts exactly the actions that handleMessage dispatches. Without breaks, a hash match
        // with an unequal string falls through to the next check and then to default, so the
        // result is still false.
        switch (webViewMessage.getAction().hashCode()) {
            case -1689583253:
            if (webViewMessage.getAction().equals("toggleLogging")) {
                return true;
            }

            case -1067155421:
            if (webViewMessage.getAction().equals("logMessage")) {
                return true;
            }

            default:
                return false;
        }
    }

    @Override
    public AnalyticsManager2 getAnalyticsManager() {
        // This getter and the ones below forward to SdkComponent's default implementations,
        // passing this handler, so their results are decided there.
        return SdkComponent.DefaultImpls.getAnalyticsManager(this);
    }

    @Override
    public ApiFeaturesManager getApiFeaturesManager() {
        return SdkComponent.DefaultImpls.getApiFeaturesManager(this);
    }

    @Override
    public AssetsController getAssetsController() {
        return SdkComponent.DefaultImpls.getAssetsController(this);
    }

    @Override
    public ConfigManager getConfigManager() {
        return SdkComponent.DefaultImpls.getConfigManager(this);
    }

    @Override
    public DebugManager getDebugManager() {
        return SdkComponent.DefaultImpls.getDebugManager(this);
    }

    @Override
    public ExperimentsManager getExperimentsManager() {
        return SdkComponent.DefaultImpls.getExperimentsManager(this);
    }

    @Override
    public SdkConfiguration getKlarnaComponent() {
        return SdkComponent.DefaultImpls.getKlarnaComponent(this);
    }

    @Override
    public OptionsController getOptionsController() {
        return SdkComponent.DefaultImpls.getOptionsController(this);
    }

    @Override
    public PermissionsController getPermissionsController() {
        return SdkComponent.DefaultImpls.getPermissionsController(this);
    }

    @Override
    public SdkComponent getParentComponent() {
        return (SdkComponent) parentComponentDelegate.getValue(this, $$delegatedProperties[0]);
    }
    
    @Override
    public void setParentComponent(SdkComponent parentComponent) {
        parentComponentDelegate.setValue(this, $$delegatedProperties[0], parentComponent);
    }
    
    public LoggingHandler() {
    }
    
    /**
     * Values of the log type param: handleLogMessage sends debug to logDebug and error to
     * logError.
     */
    public enum LogType {
        debug,
        error
    }


}
