package com.selviren.mobile.sdk.core.natives.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.selviren.mobile.sdk.base.di.SdkComponent;

/**
 * Factory for {@link DialogComponent} instances. Builds an AndroidX based dialog for a
 * {@link FragmentActivity} and a platform based dialog otherwise.
 */
public final class DialogFactory {

    /**
     * Single shared instance; the constructor is private.
     */
    public static final DialogFactory INSTANCE = new DialogFactory();

    /**
     * The only key that create puts into a component's arguments Bundle.
     */
    public static final String DIALOG_THEME_KEY = "dialogTheme";

    private DialogFactory() {
    }

    /**
     * Creates an instance of DialogComponent depending on the type of the activity
     * @param activity from which to extract the support manager
     * @param parentComponent set to the dialog component
     * @param dialogTheme the dialog theme to be applied
     * @param dialogListener the dialog listeners
     * @param onCreateDialogListener the listener to call back when the dialog has been created
     * @param webView the web view holding the content of the dialog
     * @return DialogComponent a dialog component created
     */
    public final DialogComponent create(Activity activity, SdkComponent parentComponent, Integer dialogTheme, DialogInterface dialogListener, OnCreateDialogListener onCreateDialogListener, WebView webView) {
        DialogComponent dialog;
        Bundle arguments;

        // A FragmentActivity gets the AndroidX fragment; any other Activity gets the platform
        // fragment.
        if (activity instanceof FragmentActivity) {
            SupportDialogFragment supportDialog = new SupportDialogFragment();
            dialog = supportDialog;
            arguments = supportDialog.prepareArguments(parentComponent, dialogTheme, dialogListener, onCreateDialogListener, webView);
            // Arguments must be set before the fragment is added to a FragmentManager, so they are
            // set here rather than when it is shown.
            supportDialog.setArguments(arguments);
        } else {
            PlatformDialogFragment platformDialog = new PlatformDialogFragment();
            dialog = platformDialog;
            arguments = platformDialog.prepareArguments(parentComponent, dialogTheme, dialogListener, onCreateDialogListener, webView);
            platformDialog.setArguments(arguments);
        }
        return dialog;
    }

    // Fills in the omitted optional arguments selected by the mask
    public static DialogComponent create$default(DialogFactory factory, Activity activity, SdkComponent parentComponent, Integer dialogTheme, DialogInterface dialogListener, OnCreateDialogListener onCreateDialogListener, WebView webView, int mask, Object handler) {
        // Here the masks are 0x8, 0x10 and 0x20 because activity shifts each parameter one bit up.
        // Example: mask 0x20 nulls only the WebView.
        return factory.create(activity, parentComponent, dialogTheme,
                (mask & 8) != 0 ? null : dialogListener,
                (mask & 0x10) != 0 ? null : onCreateDialogListener,
                (mask & 0x20) != 0 ? null : webView);
    }

}
