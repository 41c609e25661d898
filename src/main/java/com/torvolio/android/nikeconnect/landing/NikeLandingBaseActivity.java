/*
 * Presents the linking landing screen: a horizontal list of three benefit cards, expandable FAQ
 * entries, and one of three button layouts chosen by a nullable linking flag (null, true or
 * false). The underscore-named subclass fills the flag and the injected members before onCreate
 * here runs. The link button hands off to the injected navigator and finishes. The unlink button
 * opens ConfirmDialogFragment, whose answer comes back through onResult. View-model LiveData
 * drives the progress indicator and error toasts, and once unlinking completes it sends a result
 * intent to the caller before finishing.
 */
package com.torvolio.android.nikeconnect.landing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.nikeconnect.NikeLanding;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.DialogUtils;
import com.torvolio.android.base.utils.HtmlLinkUtils;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.nikeconnect.R;
import com.torvolio.android.nikeconnect.auth.dialog.ConfirmDialogFragment;
import com.torvolio.android.nikeconnect.binding.AbstractNikeLandingBinding;
import com.torvolio.android.nikeconnect.binding.NikeDropDownBinding;
import com.torvolio.android.nikeconnect.landing.adapter.NikeLandingAdapter;

import dagger.android.AndroidInjection;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class NikeLandingBaseActivity extends BaseActivity<AbstractNikeLandingBinding> implements HtmlLinkUtils.LinkActionListener, ConfirmDialogFragment.ResultListener {
    /**
     * Kept so onDestroy can dismiss a dialog that is still showing; it is replaced each time the
     * unlink dialog opens.
     */
    private ConfirmDialogFragment authDialog;
    /**
     * Set from the launching intent's extras. Null, true and false each select a different layout
     * in updateAcceptState.
     */
    public Boolean nikeLinking;
    public static final Companion companion = new Companion(null);

  public static final class Companion {
    private Companion() {
    }

    /**
     * Starts the screen from a controller with request code 6002, so the result returns to that
     * controller.
     */
    public final void start(com.bluelinelabs.conductor.Controller controller, Boolean nikeLinking) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        controller.startActivityForResult(NikeLandingActivity_.intentBuilder((Context) controller.getActivity()).setNikeLinking(nikeLinking).get(), 6002);
    }

    public final void start(Context context, Boolean nikeLinking) {
        Intrinsics.checkNotNullParameter(context, "context");
        // startForResult goes through IntentBuilder, so from a non-Activity context the request
        // code is lost and no result comes back.
        NikeLandingActivity_.intentBuilder(context).setNikeLinking(nikeLinking).startForResult(6002);
    }

    public final void start(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
        // Passes an explicit null flag and starts without a result, so the screen opens in its
        // null-flag layout and no caller receives its result.
        NikeLandingActivity_.intentBuilder(context).setNikeLinking((Boolean) null).start();
    }

    public Companion(DefaultConstructorMarker marker) {
        this();
    }
  }

    /**
     * These public fields are written by the landing injector's static setters and read through
     * the getters below, which throw if injection has not run.
     */
    public ShopNavigator launcher;
    public NikeLandingViewModel viewModel;
    public NikeLandingAdapter nikeLandingAdapter;
    public RecyclerViewModel nikeItems;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nike_landing;
    }

    @Override
    protected void setupDependencies() {
        AndroidInjection.inject((Activity)this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Three fixed cards, each with a title, an icon and a description string read from
        // resources; they become the adapter's items below.
        List memberOffers = CollectionsKt.listOf(new NikeLanding[]{
                new NikeLanding("MEMBER REWARDS & OFFERS",
                        R.drawable.ic_offers,
                        this.getResources().getString(R.string.special_offers)),
                new NikeLanding("MEMBER PRODUCT",
                        R.drawable.ic_member_product,
                        this.getResources().getString(R.string.member_product)),
                new NikeLanding("MEMBER EXPERIENCES & SERVICES",
                        R.drawable.ic_member_experience,
                        this.getResources().getString(R.string.desc_member_experience))
        });

        this.setupBackPressHandler();
        this.observeViewModel();
        this.setupClickListeners();
        // Uses the flag read from the intent before this onCreate ran.
        this.updateAcceptState(this.nikeLinking);
        // One shared listener serves every FAQ title and row, and handleDropDownClick tells them
        // apart by view id.
        this.binding.setClickListener(v -> this.onDropDownClicked(v));

      // Orientation 0 is horizontal and the false flag keeps normal order, so the cards scroll
      // sideways.
      this.getNikeItems().createBuilder((RecyclerView.Adapter) this.getNikeLandingAdapter(), (RecyclerView.LayoutManager) (new LinearLayoutManager((Context) this, 0, false)))
              .build();
      this.binding.setViewModel(this.getNikeItems());
      this.getNikeLandingAdapter().setItems(memberOffers);
      this.bindDropDownTexts();
    }

  private final void onDropDownClicked(View v) {
    this.handleDropDownClick(v);
  }


    /**
     * Only entries 2 and 6 through 10 get HTML text with tappable links; the other entries keep
     * the text the layout gives them.
     */
    private final void bindDropDownTexts() {
        // Each view is null-checked before use, so a layout missing one of these ids throws here.
        NikeDropDownBinding dropDown = this.binding.faqItems;
        TextView descView = dropDown.dropDownDesc2;
        Intrinsics.checkNotNullExpressionValue(descView, "dropDownDesc2");
        this.setDropDownText(descView, R.string.dropdown_text_2);
        descView = dropDown.dropDownDesc6;
        Intrinsics.checkNotNullExpressionValue(descView, "dropDownDesc6");
        this.setDropDownText(descView, R.string.dropdown_text_6);
        descView = dropDown.dropDownDesc7;
        Intrinsics.checkNotNullExpressionValue(descView, "dropDownDesc7");
        this.setDropDownText(descView, R.string.dropdown_text_7);
        descView = dropDown.dropDownDesc8;
        Intrinsics.checkNotNullExpressionValue(descView, "dropDownDesc8");
        this.setDropDownText(descView, R.string.dropdown_text_8);
        descView = dropDown.dropDownDesc9;
        Intrinsics.checkNotNullExpressionValue(descView, "dropDownDesc9");
        this.setDropDownText(descView, R.string.dropdown_text_9);
        descView = dropDown.dropDownDesc10;
        Intrinsics.checkNotNullExpressionValue(descView, "dropDownDesc10");
        this.setDropDownText(descView, R.string.dropdown_text_10);
    }

    private final void setupBackPressHandler() {
        OnBackPressedCallback callback = (OnBackPressedCallback)(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Sets RESULT_OK with no data before leaving, so a back press reports success
                // without a connection-status extra.
                NikeLandingBaseActivity.this.setResult(Activity.RESULT_OK, (Intent)null);
                // Disable this callback so the dispatcher falls through to the default back handling.
                setEnabled(false);
                NikeLandingBaseActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }
        });
        // The callback is tied to this activity's lifecycle, so the dispatcher drops it when the
        // activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback((LifecycleOwner)this, callback);
    }

    private final void setupClickListeners() {
        AbstractNikeLandingBinding landingBinding = this.binding;
        landingBinding.primaryButton.setOnClickListener(v -> this.onConfirmLinkClicked(landingBinding, v));
        landingBinding.actionButton.setOnClickListener(v -> this.onUnlinkClicked(v));
      landingBinding.secondaryButton.setOnClickListener(v -> this.onCancelClicked(v));
      landingBinding.backButton.setOnClickListener(v -> this.onBackClicked(v));
    }

  /**
   * Shows progress, hands off to the navigator's connect flow, and finishes at once without
   * setting a result, so the caller sees RESULT_CANCELED unless a result was set earlier.
   */
  private final void onConfirmLinkClicked(AbstractNikeLandingBinding landingBinding, View v) {
    landingBinding.setShowProgress(true);
    this.getLauncher().withContext((Context) this).startNikeConnect();
    this.finish();
  }

  private final void onUnlinkClicked(View v) {
    this.showUnlinkDialog();
  }

  private final void onCancelClicked(View v) {
    // Finishes without setting a result here, so Activity's default RESULT_CANCELED applies unless
    // one was set earlier.
    this.finish();
  }

  private final void onBackClicked(View v) {
    // Goes through the dispatcher, so the on-screen back button gets the same RESULT_OK handling
    // as a system back press.
    this.getOnBackPressedDispatcher().onBackPressed();
  }

    /**
     * Each branch sets all three visibility flags, so exactly one of sign-out, FAQ or sign-in
     * shows. Only false switches the step-one text to the decline string. For example, false shows
     * sign-in, hides the FAQ and sets the decline text, while true shows the FAQ with the accept
     * text.
     */
    private final void updateAcceptState(Boolean nikeLinking) {
        if (nikeLinking == null) {
            this.binding.setShowSignOut(true);
            this.binding.setShowFaq(false);
            this.binding.setShowSignIn(false);
            TextView acceptText = this.binding.stepOneText;
            Intrinsics.checkNotNullExpressionValue(acceptText, "binding.tvByConnectingYouAccept");
            this.setDropDownText(acceptText, R.string.accept_text);
        } else if (Intrinsics.areEqual(nikeLinking, Boolean.valueOf(true))) {

            this.binding.setShowSignOut(false);
            this.binding.setShowFaq(true);
            this.binding.setShowSignIn(false);
            TextView acceptText = this.binding.stepOneText;
            Intrinsics.checkNotNullExpressionValue(acceptText, "binding.tvByConnectingYouAccept");
            this.setDropDownText(acceptText, R.string.accept_text);
        } else if (Intrinsics.areEqual(nikeLinking, Boolean.valueOf(false))) {

            this.binding.setShowSignOut(false);
            this.binding.setShowFaq(false);
            this.binding.setShowSignIn(true);
            TextView acceptText = this.binding.stepOneText;
            Intrinsics.checkNotNullExpressionValue(acceptText, "binding.tvByConnectingYouAccept");
            this.setDropDownText(acceptText, R.string.decline_text);
        }

    }

    /**
     * Passes this activity as the LinkActionListener, whose performAction hands link actions to
     * the navigator.
     */
    private final void setDropDownText(TextView view, int stringId) {
        HtmlLinkUtils.setHtmlWithLinks((HtmlLinkUtils.LinkActionListener)this, view, this.getString(stringId));
    }

    /**
     * Creates a new dialog on each call. The activity registers itself as listener before show, so
     * the user's choice reaches onResult. The dialog is tagged with its simple class name.
     */
    private final void showUnlinkDialog() {
        ConfirmDialogFragment dialog = ConfirmDialogFragment.companion.create();
        this.authDialog = dialog;
        if (dialog != null) {
            dialog.setResultListener((ConfirmDialogFragment.ResultListener)this);
        }

        ConfirmDialogFragment currentDialog = this.authDialog;
        if (currentDialog != null) {
            currentDialog.show(this.getSupportFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
        }

    }

    private final void handleDropDownClick(View v) {
        NikeDropDownBinding dropDown = this.binding.faqItems;
        // Each numbered entry has a title text and a row, and a click on either toggles that
        // entry's description and chevron. For example, an id of dropdown_3_row fails the first
        // two checks and toggles dropDownDesc3 with icDropdown3. Ids that match no pair do
        // nothing.
        int id = v.getId();
        TextView descView;
        ImageView iconView;
        if (id != R.id.dropdown_1_text && id != R.id.dropdown_1_row) {
            if (id != R.id.dropdown_2_text && id != R.id.dropdown_2_row) {
                if (id != R.id.dropdown_3_text && id != R.id.dropdown_3_row) {
                    if (id != R.id.dropdown_4_text && id != R.id.dropdown_4_row) {
                        if (id != R.id.dropdown_5_text && id != R.id.dropdown_5_row) {
                            if (id != R.id.dropdown_6_text && id != R.id.dropdown_6_row) {
                                if (id != R.id.dropdown_7_text && id != R.id.dropdown_7_row) {
                                    if (id != R.id.dropdown_8_text && id != R.id.dropdown_8_row) {
                                        if (id != R.id.dropdown_9_text && id != R.id.dropdown_9_row) {
                                            if (id == R.id.dropdown_10_text || id == R.id.dropdown_10_row) {
                                                descView = dropDown.dropDownDesc10;
                                                Intrinsics.checkNotNullExpressionValue(descView, "dropDownDesc10");
                                                iconView = dropDown.icDropdown10;
                                                Intrinsics.checkNotNullExpressionValue(iconView, "icDropdown10");
                                                this.toggleDropDown(descView, iconView);
                                            }
                                        } else {
                                            descView = dropDown.dropDownDesc9;
                                            Intrinsics.checkNotNullExpressionValue(descView, "dropDownDesc9");
                                            iconView = dropDown.icDropdown9;
                                            Intrinsics.checkNotNullExpressionValue(iconView, "icDropdown9");
                                            this.toggleDropDown(descView, iconView);
                                        }
                                    } else {
                                        descView = dropDown.dropDownDesc8;
                                        Intrinsics.checkNotNullExpressionValue(descView, "dropDownDesc8");
                                        iconView = dropDown.icDropdown8;
                                        Intrinsics.checkNotNullExpressionValue(iconView, "icDropdown8");
                                        this.toggleDropDown(descView, iconView);
                                    }
                                } else {
                                    descView = dropDown.dropDownDesc7;
                                    Intrinsics.checkNotNullExpressionValue(descView, "dropDownDesc7");
                                    iconView = dropDown.icDropdown7;
                                    Intrinsics.checkNotNullExpressionValue(iconView, "icDropdown7");
                                    this.toggleDropDown(descView, iconView);
                                }
                            } else {
                                descView = dropDown.dropDownDesc6;
                                Intrinsics.checkNotNullExpressionValue(descView, "dropDownDesc6");
                                iconView = dropDown.icDropdown6;
                                Intrinsics.checkNotNullExpressionValue(iconView, "icDropdown6");
                                this.toggleDropDown(descView, iconView);
                            }
                        } else {
                            descView = dropDown.dropDownDesc5;
                            Intrinsics.checkNotNullExpressionValue(descView, "dropDownDesc5");
                            iconView = dropDown.icDropdown5;
                            Intrinsics.checkNotNullExpressionValue(iconView, "icDropdown5");
                            this.toggleDropDown(descView, iconView);
                        }
                    } else {
                        descView = dropDown.dropDownDesc4;
                        Intrinsics.checkNotNullExpressionValue(descView, "dropDownDesc4");
                        iconView = dropDown.icDropdown4;
                        Intrinsics.checkNotNullExpressionValue(iconView, "icDropdown4");
                        this.toggleDropDown(descView, iconView);
                    }
                } else {
                    descView = dropDown.dropDownDesc3;
                    Intrinsics.checkNotNullExpressionValue(descView, "dropDownDesc3");
                    iconView = dropDown.icDropdown3;
                    Intrinsics.checkNotNullExpressionValue(iconView, "icDropdown3");
                    this.toggleDropDown(descView, iconView);
                }
            } else {
                descView = dropDown.dropDownDesc2;
                Intrinsics.checkNotNullExpressionValue(descView, "dropDownDesc2");
                iconView = dropDown.icDropdown2;
                Intrinsics.checkNotNullExpressionValue(iconView, "icDropdown2");
                this.toggleDropDown(descView, iconView);
            }
        } else {
            descView = dropDown.dropDownDesc1;
            Intrinsics.checkNotNullExpressionValue(descView, "dropDownDesc1");
            iconView = dropDown.icDropdown1;
            Intrinsics.checkNotNullExpressionValue(iconView, "icDropdown1");
            this.toggleDropDown(descView, iconView);
        }

    }

    /**
     * Any state other than VISIBLE, including INVISIBLE, expands the item.
     */
    private final void toggleDropDown(TextView view, ImageView imageView) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.ic_chevron_down);
        } else {
            view.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.ic_chevron_up);
        }

    }

    /**
     * Each observer is bound to this activity's lifecycle, so it receives values only while the
     * activity is started and is removed on destroy.
     */
    private final void observeViewModel() {
        NikeLandingViewModel viewModel = this.getViewModel();
        viewModel.getShowProgress().observe((LifecycleOwner)this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                AbstractNikeLandingBinding landingBinding = NikeLandingBaseActivity.this.binding;
                // A null value throws here before the binding is touched.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                landingBinding.setShowProgress(it.booleanValue());
            }
        });
        viewModel.getUnlinkSucceeded().observe((LifecycleOwner)this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
            // Only false shows a toast; true is ignored here, and a null value fails on unboxing.
            if (!it) {
                NikeLandingBaseActivity.this.showToast("Nike unlinking failed");
            }

            }
        });
        viewModel.getUnlinkCompleted().observe((LifecycleOwner)this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (it) {
                    // Reports the connection as off to the caller with RESULT_OK, then finishes. A
                    // false value leaves the screen open.
                    Intent resultIntent = (new Intent()).putExtra("nike_connection_status", false);
                    Intrinsics.checkNotNullExpressionValue(resultIntent, "Intent().putExtra(Consta\u2026CONNECTION_STATUS, false)");
                    NikeLandingBaseActivity.this.setResult(Activity.RESULT_OK, resultIntent);
                    NikeLandingBaseActivity.this.finish();
                }

            }
        });
        viewModel.getError().observe((LifecycleOwner)this, new Observer<Throwable>() {
            @Override
            public final void onChanged(Throwable error) {
                // The text comes from the inherited getErrorMessage, and a null message throws
                // before any toast appears.
                String errorMessage = NikeLandingBaseActivity.this.getErrorMessage(error);
                Intrinsics.checkNotNullExpressionValue(errorMessage, "errorMessage");
                NikeLandingBaseActivity.this.showToast(errorMessage);
            }
        });
    }

    private final void showToast(String message) {
        Toast.makeText((Context) this, (CharSequence)message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the last unlink dialog before the base teardown. authDialog is still null if
        // the dialog was never opened.
        DialogUtils.dismissAlertDialogs((AppCompatDialogFragment)this.authDialog);
        super.onDestroy();
    }

    @Override
    public void onResult(boolean confirm) {
        if (confirm) {
            this.getViewModel().refresh();
        } else {
            this.setResult(Activity.RESULT_OK, (Intent)null);
            this.finish();
        }

    }

    @Override
    public void performAction(String actionType, String url) {
        // Forwards link taps from the HTML text to the navigator, passing the action type and URL
        // unchanged.
        this.getLauncher().withContext((Context)this).handleAction(actionType, url);
    }

    /**
     * Throws UninitializedPropertyAccessException when injection has not filled the field. The
     * three getters below follow the same rule.
     */
    public final NikeLandingViewModel getViewModel() {
      NikeLandingViewModel current = this.viewModel;
      if(current == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      return current;
    }

    public final ShopNavigator getLauncher() {
        ShopNavigator current = this.launcher;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("launcher");
        }

        return current;
    }

    public final NikeLandingAdapter getNikeLandingAdapter() {
        NikeLandingAdapter current = this.nikeLandingAdapter;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nikeLandingAdapter");
        }

        return current;
    }

    public final RecyclerViewModel getNikeItems() {
        RecyclerViewModel current = this.nikeItems;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nikeItems");
        }

        return current;
    }
}
