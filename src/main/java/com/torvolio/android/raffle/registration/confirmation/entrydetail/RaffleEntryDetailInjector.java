/*
 * Static setters that write the detail activity's dependency fields from outside the class, one
 * per field: toolbar config, snackbar, store list model, layout manager, store adapter, view model
 * and raffle interactor. Each setter only assigns the public field, and the matching getter in
 * RaffleEntryDetailBase throws while that field is null. launchProduct and lightningRound have no
 * setter here because they come from the intent extras.
 */
package com.torvolio.android.raffle.registration.confirmation.entrydetail;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.raffle.ConfirmationWindowHolder;
import com.torvolio.android.raffle.registration.confirmation.adapter.SelectedStoreAdapter;

public final class RaffleEntryDetailInjector {

	public static void setToolbarConfig(RaffleEntryDetailBase activiy, NavigationViewModel toolbarConfig) {
		activiy.toolbarConfig = toolbarConfig;
	}

	public static void setSnackbar(RaffleEntryDetailBase activiy, MessageViewModel snackbar) {
		activiy.snackbar = snackbar;
	}

	public static void setSelectedStores(RaffleEntryDetailBase activiy, RecyclerViewModel selectedStores) {
		activiy.selectedStores = selectedStores;
	}

	public static void setLayoutManager(RaffleEntryDetailBase activity, LinearLayoutManager layoutManager) {
		activity.layoutManager = layoutManager;
	}

	public static void setSelectedStoreAdapter(RaffleEntryDetailBase activity, SelectedStoreAdapter adapter) {
		// Writes raffleSelectedStoreAdapter, the field read by getSelectedStoreAdapter.
		activity.raffleSelectedStoreAdapter = adapter;
	}

	public static void setViewModel(RaffleEntryDetailBase activity, EntryDetailViewModel viewModel) {
		activity.viewModel = viewModel;
	}

	public static void setRaffleInteractor(RaffleEntryDetailBase activity, ConfirmationWindowHolder raffleInteractor) {
		activity.raffleInteractor = raffleInteractor;
	}

  }
