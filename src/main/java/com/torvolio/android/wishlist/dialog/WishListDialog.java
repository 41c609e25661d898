/*
 * A dialog that collects a wish list name and, depending on dialogType, creates a list, creates
 * one and moves an item into it, renames a list or duplicates it. setupViews uses dialogType to
 * pick the button label, the subtitle and the prefilled name, and the submit click uses it again
 * to choose the view model call. The fields arrive through fragment arguments read by
 * WishListDialogWithArgs and through WishListDialogMembersInjector. observeViewModel turns the
 * view model's LiveData into loading state, error snackbars and dismissal, and hands a
 * create_and_update result to the listener.
 */
package com.torvolio.android.wishlist.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;

import com.google.android.material.textfield.TextInputEditText;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.base.BaseDialogFragment;
import com.torvolio.android.base.utils.ItemChangeType;
import com.torvolio.android.databinding.layout.TextBaseBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.wishlist.R;
import com.torvolio.android.wishlist.databinding.WishListDialogBinding;
import com.torvolio.android.wishlist.addto.AddToWishListFragment;

import dagger.android.support.AndroidSupportInjection;

import kotlin.text.StringsKt;

/**
 * Fields are public so the injector and the arguments subclass can write them directly.
 */
public class WishListDialog extends BaseDialogFragment<WishListDialogBinding> {
    /**
     * Written by WishListDialogMembersInjector.injectViewModel; every submit goes through it.
     */
    public WishListDialogViewModel viewModel;
    /**
     * Only used when a create_and_update request returns its new list; supplied through
     * setListener.
     */
    private AddToWishListFragment.Listener listener;
    /**
     * Expected to be rename, duplicate, create or create_and_update; any other string matches no
     * case in either switch, so the labels stay as laid out and a valid submit does nothing.
     */
    public String dialogType;
    public MessageViewModel snackbarConfig;
    /**
     * The list being renamed or duplicated; in create_and_update its id is sent as the old list
     * id.
     */
    public WishList wishListItem;
    /**
     * Only used by create_and_update, as the id of the item moved into the new list.
     */
    public String wishListItemId;

    public static final Companion Companion = new Companion();

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_create_wishlist;
    }

    @Override
    protected void setupDependencies() {
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Reported on every view creation, including after the view is recreated.
        ContentsquareTracker.sendScreenView("Create_Wishlist");
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // resize the dialog when the keyboard is shown
                window.setSoftInputMode(16);
            }
        }

        super.onViewCreated(view, bundle);
        this.setupViews();
        this.observeViewModel();
    }

    /**
     * The rename and duplicate branches read wishListItem, so those types need it set.
     */
    private final void setupViews() {
        final WishListDialogBinding dialogBinding = this.binding;
        String type = this.getDialogType();
        switch (type) {
            case "rename":
                TextBaseBinding v_rename = dialogBinding.submitButton;
                String v_value = this.getString(R.string.done);

                // toUpperCase without a locale uses the device's default locale.
                String v_valueRenameText = v_value.toUpperCase();
                v_rename.setText(v_valueRenameText);
                dialogBinding.subtitleText.setText((CharSequence)this.getString(R.string.rename_wish_list));
                String v_renameName = this.getWishListItem().getName();
                dialogBinding.nameInput.setText((CharSequence) v_renameName);
                // The binding's text variable is set alongside the input; the watcher below keeps
                // it current afterwards.
                dialogBinding.setText(v_renameName);
                break;
            case "duplicate":
                TextBaseBinding v_duplicate = dialogBinding.submitButton;
                String duplicateValue = this.getString(R.string.create);

                String v_valueDuplicateText = duplicateValue.toUpperCase();
                v_duplicate.setText(v_valueDuplicateText);
                dialogBinding.subtitleText.setText((CharSequence)this.getString(R.string.create_wish_list));
                // A list named Gifts is offered as Gifts Copy, which the user can edit before
                // submitting.
                String v_duplicate_name = this.getWishListItem().getName() + " Copy";
                dialogBinding.nameInput.setText((CharSequence) v_duplicate_name);
                dialogBinding.setText(v_duplicate_name);
                break;
            case "create_and_update":
            case "create":
                TextBaseBinding v_create = dialogBinding.submitButton;
                String createText = this.getString(R.string.create);

                String v_createText = createText.toUpperCase();
                v_create.setText(v_createText);
                dialogBinding.subtitleText.setText((CharSequence)this.getString(R.string.create_wish_list));
                // The create types leave the input empty and clear the binding text.
                dialogBinding.setText("");
                break;
        }

        dialogBinding.setMessageModel(this.getSnackbarConfig());
        TextInputEditText nameEditText = dialogBinding.nameInput;
        nameEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable it) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Each change copies the whole current text into the binding variable, so it mirrors
            // the input.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                WishListDialogBinding currentBinding = binding;
                currentBinding.setText(String.valueOf(s));
            }
        });
        // The close icon dismisses the dialog without any view model call.
        dialogBinding.imageView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                WishListDialog.this.dismiss();
            }
        });
        dialogBinding.setClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Validation runs before the type switch, so an invalid name never reaches the
                // view model, whatever the type.
                if (WishListDialog.this.isNameValid()) {
                    switch (WishListDialog.this.getDialogType()) {
                        case "rename":
                            WishListDialog.this.getViewModel().renameWishList(String.valueOf(binding.nameInput.getText()), WishListDialog.this.getWishListItem());
                            break;
                        case "duplicate":
                            WishListDialog.this.getViewModel().duplicateWishList(String.valueOf(binding.nameInput.getText()), WishListDialog.this.getWishListItem());
                            break;
                        case "create":
                            WishListDialog.this.getViewModel().createWishList(String.valueOf(binding.nameInput.getText()));
                            break;
                        case "create_and_update":
                            // The new list takes the entered name; wishListItem's id names the old
                            // list and wishListItemId names the item being moved.
                            WishListDialog.this.getViewModel().createAndReplaceWishList(String.valueOf(binding.nameInput.getText()), WishListDialog.this.getWishListItem().getId(), WishListDialog.this.getWishListItemId());
                            break;
                    }
                } else {
                    // An invalid name shows an error snackbar, with the activity passed in, and
                    // the dialog stays open.
                    WishListDialog.this.getSnackbarConfig().showErrorWithAction(WishListDialog.this.getSnackbarConfig(), WishListDialog.this.getString(R.string.wish_list_name_error), WishListDialog.this.getActivity());
                }

            }
        });
    }

    // the trimmed name must be longer than one character
    private final boolean isNameValid() {
        // For example, " a " trims to length 1 and fails, while " ab " trims to length 2 and
        // passes.
        return StringsKt.trim((CharSequence) String.valueOf(this.binding.nameInput.getText())).toString().length() > 1;
    }

    private final void observeViewModel() {
        final WishListDialogViewModel viewModel;
        viewModel = this.getViewModel();
        // Errors are turned into text by the inherited getErrorMessage and shown through the
        // snackbar model; the dialog stays open.
        viewModel.getErrorEvent().observe(this, it ->
                MessageViewModel.showError(WishListDialog.this.getSnackbarConfig(), WishListDialog.this.getErrorMessage(it)));
        // The create, rename and duplicate actions report through success; its value is ignored
        // and only closes the dialog.
        viewModel.getSuccess().observe(this, it -> {
            Dialog dialog = WishListDialog.this.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        // The loading flag is copied into the binding each time it changes.
        viewModel.getLoading().observe(this, it -> {
            WishListDialogBinding currentBinding = WishListDialog.this.binding;
            currentBinding.setLoading(it);
        });
        // Only create_and_update feeds this result: the dialog closes first, then the listener
        // gets the new list marked as an UPDATE change.
        viewModel.getWishListResult().observe(this, it -> {
            Dialog dialog = WishListDialog.this.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }

            listener.itemAdded(it, ItemChangeType.UPDATE);
        });
    }

    public final WishListDialogViewModel getViewModel() {
        return this.viewModel;
    }

    public final MessageViewModel getSnackbarConfig() {
        return this.snackbarConfig;
    }

    public void setListener(AddToWishListFragment.Listener listener) {
        this.listener = listener;
    }

    public final String getDialogType() {
        return this.dialogType;
    }

    public final WishList getWishListItem() {
        return this.wishListItem;
    }

    public final String getWishListItemId() {
        return this.wishListItemId;
    }

    /**
     * A plain create dialog with no list or item.
     */
    public static WishListDialog create() {
        return create("create", null, null);
    }

    public static WishListDialog create(String dialogType, WishList wishListItem) {
        return create(dialogType, wishListItem, null);
    }

    /**
     * Each factory ends here, so the fields reach the dialog as fragment arguments rather than
     * being set directly.
     */
    public static WishListDialog create(String dialogType, WishList wishListItem, String wishListItemId) {
        return Companion.create(dialogType, wishListItem, wishListItemId);
    }

    public static final class Companion {
        public final WishListDialog create(String dialogType, WishList wishListItem, String wishListItemId) {
            // The builder returns a WishListDialogWithArgs, which reads these arguments back in
            // onCreate.
            return WishListDialogWithArgs.builder().setDialogType(dialogType).setWishListItem(wishListItem).setWishListItemId(wishListItemId).build();
        }

        /**
         * Private, so the static Companion field is the only instance.
         */
        private Companion() {
        }
    }
}
