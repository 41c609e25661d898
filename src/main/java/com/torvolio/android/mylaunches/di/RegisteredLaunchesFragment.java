/*
 * Shows the user's registered launches as a list sorted by registration date and routes each row
 * click according to the raffle state. Row clicks arrive through onItemClick, which casts the item
 * and hands it to onProductClick. That method opens code entry for the re-raffle states and
 * otherwise picks the product screen or the raffle details by whether the launch date has passed.
 * The initViewModel override here only shows the registered dialog.
 */
package com.torvolio.android.mylaunches.di;

import android.view.View;

import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.mylaunches.MyLaunchesListFragment;
import com.torvolio.android.mylaunches.R;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

public class RegisteredLaunchesFragment extends MyLaunchesListFragment implements ItemClickListener2 {

  @Override public void onItemClick(View view, int position, Object item) {
    onProductClick(view, position, (ShortMyLaunchProduct) item);
  }

  @Override protected void initViewModel() {
    showDialog(R.drawable.registered_dialog_icon,
        getResources().getString(
            R.string.registered_dialog_title),
        getResources().getString(
            R.string.registered_dialog_message),
        getResources().getString(
            R.string.registered_dialog_button));
  }

  @Override protected void bindProducts(List<ShortMyLaunchProduct> products) {
    // Products without a registration date come first, followed by dated ones, oldest first.
    adapter.replaceSorted(products,
        (a, b) -> compareRegistrationDate(a, b));
  }

  /**
   * Returns 0 when both dates are missing or equal. An item with no registration date sorts before
   * one that has a date. With two different dates, the later one sorts after the earlier one.
   */
  private static int compareRegistrationDate(ShortMyLaunchProduct a, ShortMyLaunchProduct b) {
    return (a.getRegistrationDate() == null || b.getRegistrationDate() == null)
      ? (a.getRegistrationDate() == null ? (b.getRegistrationDate() == null ? 0 : -1) : 1) :
      a.getRegistrationDate().isAfter(b.getRegistrationDate()) ? 1
        : b.getRegistrationDate().isAfter(a.getRegistrationDate()) ? -1 : 0;
  }

  public void onProductClick(View view, int position, ShortMyLaunchProduct product) {
    // These three re-raffle states go straight to code entry with the raffle id; the launch date
    // is not checked.
    if (product.getReRaffleState() == RaffleTimelineUserStatus.AVAILABLE
        || product.getReRaffleState() == RaffleTimelineUserStatus.WONRERAFFLE
        || product.getReRaffleState() == RaffleTimelineUserStatus.PREFERENCES_SET_UP) {
      onCodeEntered(product.getRaffleId());
    } else {
      // Once the launch moment has passed, the product opens. Before it, or exactly at it, raffle
      // details open, because isAfter is strict.
      if (ZonedDateTime.now().isAfter(product.getLaunchDate())) {
        onProductClicked(product);
      } else {
        onRaffleDetailsClicked(product);
      }
    }
  }

  @Override
  protected String getSourceTag() {
    // Value the base class receives through this override to name this list.
    return "registered";
  }
}
