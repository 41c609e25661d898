/*
 * Address book screen that lists the user's addresses in a selectable adapter, with an empty-state
 * view. A row's popup menu edits or deletes an address, a row click toggles the primary address,
 * and the list reloads when the address editor returns OK. Data comes from AddressBookViewModel
 * through the address, error and loading LiveData observed in onCreate. selectedAddress is shared
 * between selection, list refresh and error handling: an HTTP error that maps to a dialog type
 * opens a non-cancelable dialog only when that address has a phone, and the dialog's buttons send
 * the user to edit that same address.
 */
package com.torvolio.android.navigation.account.settings.addresses;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.utils.PopupMenuFactory;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.experian.dialog.DialogListener;
import com.torvolio.android.experian.dialog.DialogType;
import com.torvolio.android.experian.dialog.ExperianDialogFragment;
import com.torvolio.android.experian.errors.ApiErrorMapper;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.account.settings.addresses.address.AccountAddressBaseActivity;
import com.torvolio.android.navigation.binding.RecyclerBaseBinding;
import com.prolificinteractive.user.addressform.list.AddressClickListener;
import com.prolificinteractive.user.addressform.list.SelectableAddressAdapter;

import dagger.android.AndroidInjection;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;

public class AddressBookBase extends BaseActivity<RecyclerBaseBinding>
        implements DialogListener, AddressClickListener {

    SelectableAddressAdapter addressBookRepository;

    LinearLayoutManager layoutManager;

    ViewModelProvider.Factory viewModelFactory;

    Converter<ResponseBody, ApiError> errorConverter;

    NavigationViewModel navigationModel;

    MessageViewModel dialogBinding;

    RecyclerViewModel listBinding;

    IconButtonViewModel emptyBinding;

    private AddressBookViewModel viewModel;

    /**
     * Kept so onPrimaryClick can dismiss the dialog; it is replaced each time a new dialog is
     * shown.
     */
    private ExperianDialogFragment experianDialog;

    /**
     * The last address clicked, or the first primary one from the latest list; the error dialog
     * and its button handlers read it.
     */
    private TorvolioAddress selectedAddress;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override
    protected void setupDependencies() {
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkInitializer.trackScreen("My_Addresses");
        ContentsquareTracker.sendScreenView("My_Addresses");

        // Masks the address list for the tracker; it reads binding.recyclerView, so binding must
        // already exist at this point.
        trackScreenView();
        
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AddressBookViewModel.class);

        navigationModel.builder()
                .setTitle(getString(R.string.my_addresses))
                .setNavigationListener(this::onBackClick)
                .build();

        // The list model pairs the injected adapter and layout manager and adds a divider between
        // rows.
        listBinding.builder(addressBookRepository, layoutManager)
                .addItemDecoration(new DividerDecoration(this, R.dimen.list_divider))
                .build();

        emptyBinding.createBuilder()
                .setIcon(getDrawable(R.drawable.empty_addresses))
                .setText(getString(R.string.no_saved_addresses))
                .build();

        binding.setViewModel(navigationModel);
        binding.setModel(dialogBinding);
        binding.setListModel(listBinding);
        binding.setItemModel(emptyBinding);
        // The refresh click slot opens the editor with no address, for adding a new one.
        binding.setOnRefreshClick(this::onAddAddressClick);

        viewModel.getAddresses().observe(this, this::showAddresses);
        viewModel.getError().observe(this, this::showError);
        viewModel.getLoading().observe(this, binding::setLoading);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onAddAddressClick(View view) {
        // Passes null where the edit path passes the chosen address.
        AccountAddressBaseActivity.start(this, null);
    }

    private void trackScreenView() {
        ContentsquareTracker.maskView(binding.recyclerView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 3002 with RESULT_OK triggers a reload; the new list then arrives
        // through the getAddresses observer.
        if (requestCode == 3002 && resultCode == RESULT_OK) {
            viewModel.loadAddresses();
        }
    }

    @Override
    public void onItemClick2(View view, int position, TorvolioAddress address) {
        // Primary addresses get a different menu resource from the others.
        int rMenu = address.isPrimary() ? R.menu.primary_address_actions : R.menu.address_actions;
        PopupMenu popupMenu = PopupMenuFactory.createPopupMenu(view.getContext(), view, rMenu);
        popupMenu.setOnMenuItemClickListener(item -> onAddressMenuItem(address, item));
        popupMenu.show();
    }

    /**
     * Returns true only for the edit and delete items, so any other id is reported back to the
     * PopupMenu as unhandled.
     */
    private boolean onAddressMenuItem(TorvolioAddress address, MenuItem item) {
        if (item.getItemId() == R.id.edit_address) {
            AccountAddressBaseActivity.start(this, address);
        } else if (item.getItemId() == R.id.delete_address) {
            viewModel.deleteAddress(address);
        } else {
            return false;
        }
        return true;
    }

    // Forwards the adapter's untyped click to the address handler.
    @Override
    public void onItemClick(View view, int position, TorvolioAddress item) {
        // item must be a TorvolioAddress. Any other type throws ClassCastException here.
        onAddressSelected(view, position, item);
    }

    /**
     * selectedAddress is set before togglePrimary so that an error from that request can open the
     * dialog for this address.
     */
    public void onAddressSelected(View view, int position, TorvolioAddress address) {
        selectedAddress = address;
        viewModel.togglePrimary(address);
    }

    public void showAddresses(List<TorvolioAddress> addresses) {
        // A null list and an empty list both show the empty state; the adapter still receives the
        // list, even when it is null.
        if (addresses == null || addresses.isEmpty()) {
            emptyBinding.enable();
        } else {
            emptyBinding.disable();
        }
        addressBookRepository.setAddresses(addresses);
        if (addresses == null) return;
        // Preselect the first primary address.
        for (TorvolioAddress address : addresses) {
            // Example: for [A, B primary, C primary], B becomes selected and highlighted; if no
            // address is primary, selectedAddress keeps whatever it held before.
            if (address.isPrimary()) {
                selectedAddress = address;
                addressBookRepository.selectAddress(address);
                break;
            }
        }
    }

    public void showError(Throwable error) {
        // Errors that are not HTTP errors skip the mapping and always get the generic message.
        if (error instanceof HttpException) {
            HttpException exception = (HttpException) error;
            // errorConverter reads the error body; a null type means no dialog applies.
            DialogType type = ApiErrorMapper.fromHttpException(exception, errorConverter);
            // A null mapping, or no selected address with a phone, falls through to the generic
            // message.
            if (type != null && selectedAddress != null && selectedAddress.getPhone() != null) {
                showExperianDialog(type);
                return;
            }
        }
        // Generic path: the text comes from getErrorMessage, with this activity as the action
        // host.
        dialogBinding.showErrorWithAction(dialogBinding, getErrorMessage(error), this);
    }

    private void showExperianDialog(DialogType dialogType) {
        // With no selected address, or one without a phone, no dialog is shown here; showError
        // shows the generic message instead.
        if (selectedAddress == null || selectedAddress.getPhone() == null) return;

        experianDialog = ExperianDialogFragment.newInstance(dialogType, selectedAddress.getPhone());
        // Because the dialog cannot be cancelled, it closes only through its own buttons or the
        // dismiss call in onPrimaryClick.
        experianDialog.setCancelable(false);
        experianDialog.setListener(this);
        experianDialog.show(getSupportFragmentManager(), ExperianDialogFragment.class.getCanonicalName());
    }

    @Override
    public void onPrimaryClick(DialogType type) {
        // Only EMAIL_SOFT and NUMBER_SOFT act: the dialog is dismissed and the editor opens for
        // selectedAddress; any other type does nothing here.
        if (type == DialogType.EMAIL_SOFT || type == DialogType.NUMBER_SOFT) {
            if (experianDialog != null) {
                experianDialog.dismiss();
            }
            if (selectedAddress != null) {
                AccountAddressBaseActivity.start(this, selectedAddress);
            }
        }
    }

    @Override
    public void onDismissClick(DialogType type) {
        // Opens the editor for selectedAddress whatever the dialog type, and does not dismiss the
        // dialog itself.
        if (selectedAddress != null) {
            AccountAddressBaseActivity.start(this, selectedAddress);
        }
    }

    /**
     * Starts AddressBookActivity_, so its dependency setup runs before this class's onCreate.
     */
    public static void start(Context context) {
        AddressBookActivity_.builder(context).start();
    }
}
