/*
 * Shows the user's raffle wins in a list, with unconfirmed wins first and the rest ordered by
 * launch date. Tapping a row goes to code entry, to a launch load or to the plain product click.
 * The observers registered in onViewBound store the emitted product and drive the empty, loading
 * and error states. When the checkout-enabled flag arrives, navigateAfterWin uses the stored
 * product to open a confirmation screen or a results screen, or to start the clear-bag step.
 */
package com.torvolio.android.mylaunches.ui;

import android.view.View;

import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CheckoutState;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.checkout.orderdetails.RaffleEcomNonLrWinConfirmedActivity;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.mylaunches.MyLaunchesListFragment;
import com.torvolio.android.mylaunches.R;

import com.torvolio.android.mylaunches.MyLaunchesViewModel;
import com.torvolio.android.raffle.result.RaffleResultsActivityBase;

import java.util.List;

public class WinsFragment extends MyLaunchesListFragment implements ItemClickListener2 {

	ShopNavigator shopNavigator;
	MessageViewModel errorDialog;
	CheckoutState checkoutState;
	MyLaunchesViewModel launchesViewModel;

	private LaunchProduct product;
	private boolean winNotified;

	@Override
	public void onItemClick(View view, int position, Object item) {
		// The listener is raw, so the item arrives as an Object; any item that is not a
		// ShortMyLaunchProduct fails the cast.
		handleItemClick(view, position, (ShortMyLaunchProduct) item);
	}

	@Override
	protected void initViewModel() {
		int launchTitle = R.string.dialogTitle;
		int launchMessage = R.string.dialogMessage;
		int launchButton = R.string.dialogButton;

		showDialog(R.drawable.dialogIcon, getResources().getString(launchTitle),
				getResources().getString(launchMessage), getResources().getString(launchButton));
	}

	@Override
	protected void bindProducts(List<ShortMyLaunchProduct> products) {
		//compare winState

		adapter.replaceSorted(products, WinsFragment::compareProducts);
	}

	/**
	 * Unconfirmed wins sort ahead of every other state; otherwise the earlier launch date comes
	 * first. Example: UNCONFIRMED against WON returns -1, and two WON items whose launch dates are
	 * one day apart return -1 when x is the earlier one; equal dates return 0.
	 */
	private static int compareProducts(ShortMyLaunchProduct x, ShortMyLaunchProduct y) {
		if (x.getWinState() == RaffleTimelineUserStatus.UNCONFIRMED && y.getWinState() != RaffleTimelineUserStatus.UNCONFIRMED) {
			return -1;
		} else if (x.getWinState() != RaffleTimelineUserStatus.UNCONFIRMED && y.getWinState() == RaffleTimelineUserStatus.UNCONFIRMED) {
			return 1;
		} else {
			return x.getLaunchDate().isAfter(y.getLaunchDate()) ? 1 : (y.getLaunchDate().isAfter(x.getLaunchDate()) ? -1 : 0);
		}
	}



	@Override
	protected void onViewBound() {
		super.onViewBound();

		finishWithResult();
	}

	private void finishWithResult() {

		launchesViewModel.getLaunchProduct()
				.observe(this, this::setProduct);


		launchesViewModel.getLaunchLoading()
				.observe(this, binding::setEmptyState);


		launchesViewModel.getErrors()
				.observe(this, this::showWinsError);


		// Each new checkout-enabled value triggers navigation with whatever product the product
		// observer stored last.
		launchesViewModel.getCheckoutEnabled()
				.observe(this, this::onWinStatusChanged);


		launchesViewModel.getClearBagState()
				.observe(this, this::openLaunchDetails);


		launchesViewModel.getLoadingState()
				.observe(this, binding::setLoadingState);
	}



	private void setProduct(LaunchProduct product) {
		this.product = product;
	}


	private void showWinsError(Throwable throwable) {
		errorDialog.showErrorWithAction(errorDialog, getErrorMessage(throwable), getActivity());
	}


	private void onWinStatusChanged(Boolean notified) {
		winNotified = notified;
		navigateAfterWin();
	}

	private void navigateAfterWin() {
		// Both flags mark products with no LR display: a non-raffle launch, or an online raffle.
		// They are computed before the sign-in check, so product must already be set even for a
		// signed-out user.
		boolean noLrEcomRaffle = !product.isRaffle() && !product.getShowLR();
		boolean noLrOnlineRaffle = product.isRaffle() && product.isOnlineRaffle() && !product.getShowLR();

		// A signed-out user is redirected and nothing below runs, not even the analytics event.
		if (redirectIfSignedOut()) {
			return;
		}

		if (product.getOutcome().isOnlineWin()) {

			// Example: an online win with winNotified true, on a non-raffle product whose showLR
			// is false, opens the order confirmation screen with the order from the view model.
			if (winNotified && (noLrEcomRaffle || noLrOnlineRaffle)) {
				RaffleEcomNonLrWinConfirmedActivity.startWithOrder(getActivity(), product, launchesViewModel.getOrder(), true, false);
			} else if (winNotified) {
				RaffleResultsActivityBase.start(getActivity(), product, winNotified);

			} else {
				// Only no-LR products get a promo code, set to the month-day form of the results
				// announce date, before the bag is cleared.
				if (noLrEcomRaffle || noLrOnlineRaffle) {
					checkoutState.setPromoCode(DateUtils.formatMonthDay(product.getTimeline().getResultsAnnounceDate()));
				}
				enterRaffle();
			}
		} else {
			RaffleResultsActivityBase.start(getActivity(), product, winNotified);
		}

		// Every path that passes the sign-in check records the view-results event.
		AnalyticsEventsKt.trackViewRaffleResults(product);
	}


	private void openLaunchDetails(boolean clearBag) {
		String launchesLabel = launchesViewModel.getLaunchesLabel();
		String sourceLabel = launchesViewModel.getWinsLabel();

		// If either label is missing, the launch details are not opened.
		if ((sourceLabel == null || launchesLabel == null)) {
			return;
		}

		shopNavigator
				.withContext(getActivity())
				.showLaunchDetails(launchesViewModel.getLaunchesLabel(), launchesViewModel.getWinsLabel(), product);
	}

	private void enterRaffle() {
		// Clears the bag for this product's id and registration size. The clear-bag state observed
		// in finishWithResult leads on to openLaunchDetails.
		launchesViewModel.clearBag(product.getId(), product.getRegistration().getSize());
	}


	private boolean redirectIfSignedOut() {
		boolean isAuthenticated = launchesViewModel.isAuthenticated();

		if (!isAuthenticated) {
			shopNavigator
					.withContext(getActivity())
					.openUrl("enter raffle");
		}

		return !isAuthenticated;
	}

	public boolean isActiveWin(ShortMyLaunchProduct product) {
		// Any state outside these five, such as WONRERAFFLE, is not an active win.
		return product.getWinState() == RaffleTimelineUserStatus.WON ||
				product.getWinState() == RaffleTimelineUserStatus.UNCONFIRMED ||
				product.getWinState() == RaffleTimelineUserStatus.ACCEPTED ||
				product.getWinState() == RaffleTimelineUserStatus.PAID ||
				product.getWinState() == RaffleTimelineUserStatus.CANCELLED;
	}


	public void handleItemClick(View view, int position, ShortMyLaunchProduct product) {
		// Re-raffle wins go to code entry and active wins ask the view model to load the launch by
		// raffle id. Every other state opens as an ordinary product click.
		if (product.getWinState() == RaffleTimelineUserStatus.WONRERAFFLE) {
			onCodeEntered(product.getRaffleId());
		} else if (isActiveWin(product)) {
			launchesViewModel.loadLaunch(product.getRaffleId());
		} else {
			onProductClicked(product);
		}
	}

	@Override
	protected String getSourceTag() {
		return "wins";
	}
}
