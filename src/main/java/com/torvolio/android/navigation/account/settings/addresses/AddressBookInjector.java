/*
 * Static setters that assign each injectable field of AddressBookBase, eight in all, reaching the
 * fields because they are package-private in the same package. They keep no state. They must run
 * before AddressBookBase.onCreate, which uses the adapter, layout manager, view model factory and
 * all four binding models straight away. They must also run before showError, which needs
 * errorConverter.
 */
package com.torvolio.android.navigation.account.settings.addresses;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.prolificinteractive.user.addressform.list.SelectableAddressAdapter;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class AddressBookInjector {

    /**
     * addressBookRepository is the SelectableAddressAdapter that onCreate hands to the list model
     * and that showAddresses fills and highlights.
     */
    public static void setAddressBookRepository(AddressBookBase target, SelectableAddressAdapter addressBookRepository) {
        target.addressBookRepository = addressBookRepository;
    }

    public static void setLayoutManager(AddressBookBase target, LinearLayoutManager layoutManager) {
        target.layoutManager = layoutManager;
    }

    public static void setViewModelFactory(AddressBookBase target, ViewModelProvider.Factory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }

    /**
     * errorConverter is read only in showError, to turn an HTTP error body into a dialog type.
     */
    public static void setErrorConverter(AddressBookBase target, Converter<ResponseBody, ApiError> errorConverter) {
        target.errorConverter = errorConverter;
    }

    /**
     * setBinding fills navigationModel, the title-and-back model, not the layout binding.
     */
    public static void setBinding(AddressBookBase target, NavigationViewModel navigationModel) {
        target.navigationModel = navigationModel;
    }

    public static void setDialogBinding(AddressBookBase target, MessageViewModel dialogBinding) {
        target.dialogBinding = dialogBinding;
    }

    public static void setListBinding(AddressBookBase target, RecyclerViewModel listBinding) {
        target.listBinding = listBinding;
    }

    /**
     * emptyBinding is the empty-state model that showAddresses enables or disables from the list's
     * size.
     */
    public static void setEmptyBinding(AddressBookBase target, IconButtonViewModel emptyBinding) {
        target.emptyBinding = emptyBinding;
    }

}
