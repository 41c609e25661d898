package com.selviren.mobile.sdk.core.natives.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.component.KlarnaComponent;
import com.selviren.mobile.sdk.base.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.base.di.SdkComponent;
import com.selviren.mobile.sdk.base.io.data.assets.AssetsController;
import com.selviren.mobile.sdk.base.io.data.config.manager.ConfigManager;
import com.selviren.mobile.sdk.app.webview.util.ViewUtils;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionHandler;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;

/**
 * A full screen {@link Dialog} hosting a {@link WebView}, backed either by an AndroidX
 * or by a platform dialog fragment.
 */
public interface DialogComponent extends SdkComponent, PermissionHandler {

    /**
     * Sets the listener that createDialog calls once the WebView is in place and before the window
     * is sized, so it can still change the content and the window.
     */
    void setOnCreateDialogListener(OnCreateDialogListener onCreateDialogListener);

    /**
     * Sets the dialog interface to call back when the {@link Dialog} is cancelled or dismissed
     *
     * @param dialogListener the {@link DialogInterface} to call back on
     */
    void setDialogListener(DialogInterface dialogListener);

    /**
     * Creates new {@link Dialog}
     *
     * @param savedInstanceState {@link Bundle} that contains saved state
     * @param context            {@link Context} used to create dialog
     * @param arguments          {@link Bundle} that contains arguments
     * @return {@link Dialog} instance
     */
    Dialog createDialog(Bundle savedInstanceState, Context context, Bundle arguments);

    /**
     * Prepares the {@link DialogComponent} before it is shown in an {@link Activity}
     *
     * @param parentComponent      the parent {@link SdkComponent}
     * @param dialogTheme          the resource ID for the theme of the {@link Dialog}
     * @param dialogListener       the {@link DialogInterface} to call back on
     * @param onCreateDialogListener the {@link OnCreateDialogListener} to callback when dialog has been created
     * @param webView              the {@link WebView} holding the content of the {@link Dialog}
     * @return {@link Bundle} of required arguments for the host of the {@link Dialog}
     */
    Bundle prepareArguments(SdkComponent parentComponent, Integer dialogTheme, DialogInterface dialogListener, OnCreateDialogListener onCreateDialogListener, WebView webView);

    /**
     * Sets if the {@link Dialog} is cancelable
     *
     * @param cancelable if the {@link Dialog} is cancelable
     */
    void setDialogCancelable(boolean cancelable);

    /**
     * Sets the WebView that createDialog puts into the Dialog. It is kept on the instance only,
     * not in the arguments Bundle.
     */
    void setWebView(WebView webView);

    OnCreateDialogListener getOnCreateDialogListener();

    /**
     * Gets the {@link DialogInterface} called back when the {@link Dialog} is cancelled or dismissed
     *
     * @return the {@link DialogInterface}
     */
    DialogInterface getDialogListener();

    /**
     * Returns the Dialog built by createDialog, or null while none exists; isDialogShowing checks
     * for null.
     */
    Dialog getDialog();

    /**
     * Gets the webView
     *
     * @return the webView
     */
    WebView getWebView();

    /**
     * Displays the {@link DialogComponent} in an {@link Activity} using FragmentManager
     *
     * @param activity the {@link Activity} to show the {@link Dialog} in
     * @param tag      the tag for the {@link DialogComponent}
     * @return true if it could be shown
     */
    boolean showInActivity(Activity activity, String tag);

    /**
     * Displays the {@link DialogComponent} in an {@link Activity} using FragmentManager immediately
     *
     * @param activity the {@link Activity} to show the {@link Dialog} in
     * @param tag      the tag for the {@link DialogComponent}
     * @return true if it could be shown immediately
     */
    boolean showNowInActivity(Activity activity, String tag);

    /**
     * Gets if the {@link Dialog} is currently showing
     *
     * @return a {@link Boolean} indicating if the {@link Dialog} is currently showing
     */
    boolean isDialogShowing();

    /**
     * Dismisses the {@link DialogComponent}
     */
    void dismiss();

    @Override
    SdkComponent getParentComponent();

    @Override
    void setParentComponent(SdkComponent parentComponent);

    /**
     * Shared bodies that both fragment types forward to. The SdkComponent getters only pass
     * through to SdkComponent.DefaultImpls.
     */
    final class DialogComponentDelegates {

        /**
         * Only the theme goes into the returned Bundle. The parent, the listeners and the WebView
         * are set on the instance and are not saved with it.
         */
        public static Bundle prepareArguments(DialogComponent instance, SdkComponent parentComponent, Integer dialogTheme, DialogInterface dialogListener, OnCreateDialogListener onCreateDialogListener, WebView webView) {
            Bundle arguments = new Bundle();

            // A null theme leaves the key out, so createDialog reads 0 for it.
            if (dialogTheme != null) {
                arguments.putInt(DialogFactory.DIALOG_THEME_KEY, dialogTheme);
            }

            instance.setParentComponent(parentComponent);
            instance.setDialogListener(dialogListener);
            instance.setOnCreateDialogListener(onCreateDialogListener);
            instance.setWebView(webView);

            return arguments;
        }

        // Fills in the omitted optional arguments selected by the mask
        public static Bundle prepareArguments$default(DialogComponent instance, SdkComponent parentComponent, Integer dialogTheme, DialogInterface dialogListener, OnCreateDialogListener onCreateDialogListener, WebView webView, int mask, Object handler) {
            // A non-null handler always throws; only a null handler reaches the call.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: prepare");
            }
            // Bits 0x4, 0x8 and 0x10 replace the dialog listener, the create listener and the
            // WebView with null; other bits change nothing. Example: mask 0x18 keeps the dialog
            // listener and nulls the other two.
            return instance.prepareArguments(parentComponent, dialogTheme,
                    (mask & 4) != 0 ? null : dialogListener,
                    (mask & 8) != 0 ? null : onCreateDialogListener,
                    (mask & 0x10) != 0 ? null : webView);
        }

        public static Dialog createDialog(DialogComponent instance, Bundle savedInstanceState, Context context, Bundle arguments) {
            // Registers this component for permission requests each time a dialog is created;
            // onDestroy of each fragment unregisters it.
            PermissionsController permissionsController = instance.getPermissionsController();
            if (permissionsController != null) {
                permissionsController.register(instance);
            }

            // A missing Bundle or key gives 0, which makes Dialog use the context's default dialog
            // theme.
            int dialogTheme = arguments != null ? arguments.getInt(DialogFactory.DIALOG_THEME_KEY) : 0;
            Dialog dialog = new Dialog(context, dialogTheme);
            dialog.setCanceledOnTouchOutside(false);
            // Window features must be requested before content is set, so this stays ahead of
            // setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            WebView webView = instance.getWebView();

            if (webView != null) {
                // Restores the page state written by onSaveInstanceState before the WebView is
                // attached again.
                if (savedInstanceState != null) {
                    webView.restoreState(savedInstanceState);
                }

                // ensure the webview has been removed from possible parent view
                ViewUtils.removeFromParent(webView);

                // A View can have only one parent, and adding one that still has a parent throws
                // IllegalStateException; this is why it is detached above.
                dialog.setContentView(webView);
            }

            OnCreateDialogListener onCreateDialogListener = instance.getOnCreateDialogListener();
            // Called after the content is set and before the window is sized; savedInstanceState
            // is null on a first creation.
            if (onCreateDialogListener != null) {
                onCreateDialogListener.onDialogCreated(dialog, savedInstanceState);
            }

            Window window = dialog.getWindow();
            if (window != null) {
                // Makes the dialog fill the screen instead of wrapping its content.
                window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }

            // From API 30 the window keeps its content clear of the system bars and the keyboard.
            // Before that, ADJUST_RESIZE shrinks the window when the keyboard opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    window2.setDecorFitsSystemWindows(true);
                }
            } else {
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    window2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }

            return dialog;
        }

        public static KlarnaComponent getKlarnaComponent(DialogComponent instance) {
            return SdkComponent.DefaultImpls.getKlarnaComponent(instance);
        }

        public static AnalyticsManager getAnalyticsManager(DialogComponent instance) {
            return SdkComponent.DefaultImpls.getAnalyticsManager(instance);
        }

        public static ConfigManager getConfigManager(DialogComponent instance) {
            return SdkComponent.DefaultImpls.getConfigManager(instance);
        }

        public static AssetsController getAssetsController(DialogComponent instance) {
            return SdkComponent.DefaultImpls.getAssetsController(instance);
        }

        public static DebugManager getDebugManager(DialogComponent instance) {
            return SdkComponent.DefaultImpls.getDebugManager(instance);
        }

        public static OptionsController getOptionsController(DialogComponent instance) {
            return SdkComponent.DefaultImpls.getOptionsController(instance);
        }

        public static PermissionsController getPermissionsController(DialogComponent instance) {
            return SdkComponent.DefaultImpls.getPermissionsController(instance);
        }

        public static ExperimentsManager getExperimentsManager(DialogComponent instance) {
            return SdkComponent.DefaultImpls.getExperimentsManager(instance);
        }

        public static ApiFeaturesManager getApiFeaturesManager(DialogComponent instance) {
            return SdkComponent.DefaultImpls.getApiFeaturesManager(instance);
        }
    }


}
