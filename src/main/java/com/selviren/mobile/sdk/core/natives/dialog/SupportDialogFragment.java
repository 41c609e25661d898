/*
 * Hosts the SDK's full-screen WebView dialog in an AndroidX DialogFragment, the variant
 * DialogFactory builds for a FragmentActivity. prepareArguments stores the parent component, both
 * listeners and the WebView on the instance and returns a theme bundle. The framework then calls
 * onCreate, which dismisses an empty fragment, and onCreateDialog, which builds the dialog through
 * the shared createDialog in DialogComponentDelegates. Lifecycle callbacks forward cancel and
 * dismiss to the dialog listener, save WebView state, and unregister from the permissions
 * controller. Permission results reach the caller through PermissionManager and a
 * SupportPermissionCallback wrapper.
 */
package com.selviren.mobile.sdk.core.natives.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.component.KlarnaComponent;
import com.selviren.mobile.sdk.base.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.base.di.SdkComponent;
import com.selviren.mobile.sdk.base.io.data.assets.AssetsController;
import com.selviren.mobile.sdk.base.io.data.config.manager.ConfigManager;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;
import com.selviren.mobile.sdk.app.webview.util.PermissionManager;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionCallback;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * A {@link DialogFragment} subclass to display a {@link Dialog} using the AndroidX fragment library
 */
public final class SupportDialogFragment extends DialogFragment implements DialogComponent {

    /**
     * Index 0 is the parent component, 1 the dialog listener and 2 the create listener; the
     * accessors below index this array directly, so the order must not change.
     */
    static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SupportDialogFragment.class, "parentComponent",
                    "getParentComponent()Lcom/selviren/mobile/sdk/core/di/SdkComponent;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SupportDialogFragment.class, "dialogListener",
                    "getDialogListener()Landroid/content/DialogInterface;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SupportDialogFragment.class, "onCreateDialogListener",
                    "getOnCreateDialogListener()Lcom/selviren/mobile/sdk/core/natives/fullscreen/dialog/OnCreateDialogListener;", 0))
    };

    /**
     * These three values are held only through the delegates; prepareArguments sets all of them.
     */
    private final WeakValueDelegate<SdkComponent> parentComponentDelegate = new WeakValueDelegate<>();
    private final WeakValueDelegate<DialogInterface> dialogListenerDelegate = new WeakValueDelegate<>();
    private final WeakValueDelegate<OnCreateDialogListener> onCreateDialogListenerDelegate = new WeakValueDelegate<>();

    /**
     * Not saved in arguments, so a fragment recreated by the framework has null here and onCreate
     * dismisses it.
     */
    private WebView webView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // requireContext throws an IllegalStateException when the fragment is not attached,
        // instead of passing null on.
        Context context = requireContext();

        // The arguments carry the theme from prepareArguments; a missing theme key reads as 0.
        return createDialog(savedInstanceState, context, getArguments());
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState, Context context, Bundle arguments) {
        // Registers with the permissions controller, builds a full-screen no-title dialog, moves
        // the WebView into it, and calls the create listener.
        return DialogComponent.DialogComponentDelegates.createDialog(this, savedInstanceState, context, arguments);
    }

    @Override
    public void setDialogCancelable(boolean cancelable) {
        a_(cancelable);
    }

    @Override
    public Bundle prepareArguments(SdkComponent parentComponent, Integer dialogTheme, DialogInterface dialogListener, OnCreateDialogListener onCreateDialogListener, WebView webView) {
        // Sets the fields on this instance and returns a bundle with only the theme, which
        // DialogFactory installs as the fragment arguments.
        return DialogComponent.DialogComponentDelegates.prepareArguments(this, parentComponent, dialogTheme, dialogListener, onCreateDialogListener, webView);
    }

    @Override
    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void requestPermissionsWithCallback(String[] permissions, PermissionCallback resultCallback) {
        // Wrapping keeps only the granted flag of the four-part result.
        PermissionManager.INSTANCE.requestPermissions(this, permissions, new SupportPermissionCallback(resultCallback));
    }

    @Override
    public boolean isDialogShowing() {
        Dialog dialog = getDialog();
        // Falls back to the dialog's own state when the fragment is not reported visible; a null
        // dialog before creation leaves only isVisible.
        return isVisible() || (dialog != null && dialog.isShowing());
    }

    @Override
    public boolean showInActivity(Activity activity, String str) {
        // Only a FragmentActivity has the support FragmentManager this fragment needs. Any other
        // activity gets false, and this method shows nothing.
        if (activity instanceof FragmentActivity) {
            a(((FragmentActivity) activity).getSupportFragmentManager(), str);
            return true;
        }
        return false;
    }

    @Override
    public boolean showNowInActivity(Activity activity, String str) {
        // Same activity rule as showInActivity, for the immediate variant.
        if (activity instanceof FragmentActivity) {
            b(((FragmentActivity) activity).getSupportFragmentManager(), str);
            return true;
        }
        return false;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public AnalyticsManager getAnalyticsManager() {
        // This and each manager getter below forward through DialogComponentDelegates to
        // SdkComponent.DefaultImpls.
        return DialogComponent.DialogComponentDelegates.getAnalyticsManager(this);
    }

    @Override
    public ApiFeaturesManager getApiFeaturesManager() {
        return DialogComponent.DialogComponentDelegates.getApiFeaturesManager(this);
    }

    @Override
    public AssetsController getAssetsController() {
        return DialogComponent.DialogComponentDelegates.getAssetsController(this);
    }

    @Override
    public ConfigManager getConfigManager() {
        return DialogComponent.DialogComponentDelegates.getConfigManager(this);
    }

    @Override
    public DebugManager getDebugManager() {
        return DialogComponent.DialogComponentDelegates.getDebugManager(this);
    }

    @Override
    public ExperimentsManager getExperimentsManager() {
        return DialogComponent.DialogComponentDelegates.getExperimentsManager(this);
    }

    @Override
    public KlarnaComponent getKlarnaComponent() {
        return DialogComponent.DialogComponentDelegates.getKlarnaComponent(this);
    }

    @Override
    public OptionsController getOptionsController() {
        return DialogComponent.DialogComponentDelegates.getOptionsController(this);
    }

    @Override
    public PermissionsController getPermissionsController() {
        return DialogComponent.DialogComponentDelegates.getPermissionsController(this);
    }

    @Override
    public boolean isAttached() {
        // The AndroidX fragment has getHost on every API level, so unlike the platform variant
        // there is no version branch.
        return getContext() != null &&
                getActivity() != null &&
                getHost() != null;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Notifies the caller's DialogInterface after the fragment's own cancel handling.
        super.onCancel(dialogInterface);
        DialogInterface dialogListener = getDialogListener();
        if (dialogListener != null) {
            dialogListener.cancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither content nor a listener to build it, so showing would give an empty dialog; the
        // fragment dismisses itself.
        if (getWebView() == null && getOnCreateDialogListener() == null) {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register call in createDialog.
        PermissionsController permissionsController = getPermissionsController();
        if (permissionsController != null) {
            permissionsController.unregister(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // After super, the dismissal is passed on to the stored listener, if any.
        super.onDismiss(dialogInterface);
        DialogInterface dialogListener = getDialogListener();
        if (dialogListener != null) {
            dialogListener.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes the raw results to PermissionManager, which received the wrapper in
        // requestPermissionsWithCallback.
        PermissionManager.INSTANCE.dispatchPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        WebView webView = getWebView();
        if (webView != null) {
            // Saved before super into the same bundle that createDialog later passes to
            // restoreState.
            webView.saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public OnCreateDialogListener getOnCreateDialogListener() {
        // Reads index 2, the create listener.
        return onCreateDialogListenerDelegate.getValue(this, this.$$delegatedProperties[2]);
    }

    @Override
    public void setDialogListener(DialogInterface dialogListener) {
        dialogListenerDelegate.setValue(this, this.$$delegatedProperties[1], dialogListener);
    }

    @Override
    public void setOnCreateDialogListener(OnCreateDialogListener onCreateDialogListener) {
        onCreateDialogListenerDelegate.setValue(this, this.$$delegatedProperties[2], onCreateDialogListener);
    }

    @Override
    public DialogInterface getDialogListener() {
        return dialogListenerDelegate.getValue(this, this.$$delegatedProperties[1]);
    }

    @Override
    public SdkComponent getParentComponent() {
        return parentComponentDelegate.getValue(this, this.$$delegatedProperties[0]);
    }

    @Override
    public void setParentComponent(SdkComponent component) {
        // Writes index 0, the parent component.
        parentComponentDelegate.setValue(this, this.$$delegatedProperties[0], component);
    }

}
