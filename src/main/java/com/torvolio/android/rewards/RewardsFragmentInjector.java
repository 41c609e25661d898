/*
 * Assigns each of RewardsFragment's nine package-private dependency fields through one static
 * setter per field, with no checks. The setters can run in any order. All of them must have run
 * before onViewBound, because that method dereferences these fields without null checks.
 */
package com.torvolio.android.rewards;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.prolificinteractive.user.award.adapter.LoyaltyAwardsAdapter;

public final class RewardsFragmentInjector {
	
	public static void setErrorDisplayer(RewardsFragment instance, MessageViewModel errorDisplayer) {
		instance.errorDisplayer = errorDisplayer;
	}
	
	public static void setDialogFactory(RewardsFragment instance, NavigationViewModel dialogFactory) {
		instance.dialogFactory = dialogFactory;
	}
	
	public static void setAwardsAdapter(RewardsFragment instance, RecyclerViewModel awardsAdapter) {
		instance.awardsAdapter = awardsAdapter;
	}
	
	public static void setToolbarManager(RewardsFragment instance, IconButtonViewModel toolbarManager) {
		instance.toolbarManager = toolbarManager;
	}
	
	public static void setLayoutManager(RewardsFragment instance, LinearLayoutManager layoutManager) {
		instance.layoutManager = layoutManager;
	}
	
	/**
	 * viewModel supplies the four LiveData streams that onViewBound observes. A null here fails at
	 * the first observe call.
	 */
	public static void setViewModel(RewardsFragment instance, RewardsViewModel viewModel) {
		instance.viewModel = viewModel;
	}
	
	public static void setNavigator(RewardsFragment instance, ShopNavigator navigator) {
		instance.navigator = navigator;
	}
	
	public static void setLoyaltyCardView(RewardsFragment instance, LoyaltyAwardsAdapter loyaltyCardView) {
		instance.loyaltyCardView = loyaltyCardView;
	}
	
	/**
	 * userSession.isAuthenticated is read while the title, toolbar and loading state are built,
	 * and again in the click handlers.
	 */
	public static void setUserSession(RewardsFragment instance, UserDataStore userSession) {
		instance.userSession = userSession;
	}
}
