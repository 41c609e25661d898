/*
 * Resolves an Android layout resource id and the inflated root view into the data binding object
 * for one of this module's layouts. The static block fills a SparseIntArray that turns each layout
 * id into a small index, and getDataBinder switches on that index, checks the root view's tag
 * string and then builds the matching binding class. An unknown layout id yields null rather than
 * an error, so the id can be passed on to another mapper. The View[] overload only validates its
 * input, and collectDependencies returns the mappers of the other modules this one relies on.
 */
package com.torvolio.android.raffle;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.raffle.binding.LaunchProductActivityBinding;
import com.torvolio.android.raffle.binding.LaunchProductDetailsActivityBinding;
import com.torvolio.android.raffle.binding.LightningOptInBindingImpl;
import com.torvolio.android.raffle.binding.LightningRaffleEntryBinding;
import com.torvolio.android.raffle.binding.RaffleDetailBinding;
import com.torvolio.android.raffle.binding.RaffleEntryBinding;
import com.torvolio.android.raffle.binding.RaffleDatesViewBinding;
import com.torvolio.android.raffle.binding.RaffleFairnessViewBinding;
import com.torvolio.android.raffle.binding.RaffleItemViewBinding;
import com.torvolio.android.raffle.binding.RaffleStatusBinding;
import com.torvolio.android.raffle.binding.RaffleDisclaimerBinding;
import com.torvolio.android.raffle.binding.RaffleDateActionImpl;
import com.torvolio.android.raffle.binding.RaffleEntryDetailBinding;
import com.torvolio.android.raffle.binding.TextFieldBinding;
import com.torvolio.android.raffle.binding.ResultTextBinding;
import com.torvolio.android.raffle.binding.ResultFormBinding;
import com.torvolio.android.raffle.binding.RaffleProductItemBinding;
import com.torvolio.android.raffle.binding.RaffleCheckoutSummaryBinding;
import com.torvolio.android.raffle.binding.RaffleHeaderViewBinding;
import com.torvolio.android.raffle.binding.RaffleFlagItemBinding;
import com.torvolio.android.raffle.binding.RaffleDetailItemBinding;
import com.torvolio.android.raffle.binding.RaffleBadgeBinding;
import com.torvolio.android.raffle.binding.RaffleFairnessInfoSmallBinding;
import com.torvolio.android.raffle.binding.RaffleLabelBinding;
import com.torvolio.android.raffle.binding.PickUpTimeBinding;
import com.torvolio.android.raffle.binding.ProductSummaryBinding;
import com.torvolio.android.raffle.binding.ViewModelRowBinding;
import com.torvolio.android.raffle.binding.SwitchRowBinding;
import com.torvolio.android.raffle.binding.ToolbarBindingImpl;
import com.torvolio.android.raffle.binding.StoreDetailBindingImpl;
import com.torvolio.android.raffle.binding.FcfsStoreItemBinding;
import com.torvolio.android.raffle.binding.StoreCardBindingImpl;
import com.torvolio.android.raffle.binding.RecyclerListBindingImpl;
import com.torvolio.android.raffle.binding.ShortProductBindingImpl;
import com.torvolio.android.raffle.binding.RaffleSelectedStoreItemBinding;
import com.torvolio.android.raffle.binding.SelectedStoreItemBinding;
import com.torvolio.android.raffle.binding.LabelBindingImpl;
import com.torvolio.android.raffle.binding.StoreItemBindingImpl;
import com.torvolio.android.raffle.binding.StoreActionBindingImpl;
import com.torvolio.android.raffle.binding.CountBindingImpl;
import com.torvolio.android.raffle.binding.TimelineCardBindingImpl;
import com.torvolio.android.raffle.binding.TimelineBinding;
import com.torvolio.android.raffle.binding.EntryBinding;
import com.torvolio.android.raffle.binding.PreferencesItemBinding;
import com.torvolio.android.raffle.binding.TimelineItemDetailBinding;
import com.torvolio.android.raffle.binding.TimelineSummaryItemBinding;
import com.torvolio.android.raffle.binding.TimelineSelectedBinding;
import com.torvolio.android.raffle.binding.TimelineActionBinding;
import com.torvolio.android.raffle.binding.TimelineDetailBinding;
import com.torvolio.android.raffle.binding.OtpEntryBindingImpl;
import com.torvolio.android.raffle.binding.RaffleOptionsBinding;
import com.torvolio.android.raffle.binding.RaffleEntryConfirmationBinding;
import com.torvolio.android.raffle.binding.RaffleEntryDetailsActivityBindingImpl;
import com.torvolio.android.raffle.binding.RaffleEntryRulesBindingImpl;
import com.torvolio.android.raffle.binding.RaffleLostConfirmationBindingImpl;
import com.torvolio.android.raffle.binding.RaffleResultsActivityBinding;
import com.torvolio.android.raffle.binding.RaffleRulesBindingImpl;
import com.torvolio.android.raffle.binding.RaffleRegistrationActivityBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper. The data binding library calls getDataBinder to turn
 * a layout id into a binding and collectDependencies to find further mappers to search. The class
 * keeps no instance state; its only shared data is the static map, which is filled once and then
 * only read.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  // Maps layout resource ids to the internal indices used by the switch below.
  private static final SparseIntArray keyToLayoutId;

  static {
    // Capacity 58 equals the number of entries below, so the array never has to grow while this
    // block runs. Index 0 is never used because SparseIntArray.get returns 0 for an absent key,
    // and getDataBinder treats 0 as "not a layout of this module".
    keyToLayoutId = new SparseIntArray(58);
    // Indices run from 1 to 59 with no gaps or repeats, and each one has exactly one case label in
    // the switch below. A new layout needs both an entry here with the next free index (60) and a
    // case with the same number. An index with no case reaches the end of the switch and falls
    // through to the null return.
    keyToLayoutId.put(R.layout.activity_launch_product, 1);
    keyToLayoutId.put(R.layout.activity_launch_product_details, 2);
    keyToLayoutId.put(R.layout.activity_lightning_opt_in, 3);
    keyToLayoutId.put(R.layout.activity_lightning_raffle_entry, 4);
    // Worked lookup: getDataBinder with R.layout.activity_phone_verification gets 5 from this map.
    // Case 5 then accepts only the tag "layout/activity_phone_verification_0" and builds an
    // OtpEntryBindingImpl.
    keyToLayoutId.put(R.layout.activity_phone_verification, 5);
    keyToLayoutId.put(R.layout.activity_pickup_details, 6);
    keyToLayoutId.put(R.layout.activity_raffle_entry_confirmation, 7);
    keyToLayoutId.put(R.layout.activity_raffle_entry_details, 8);
    keyToLayoutId.put(R.layout.activity_raffle_entry_rules, 9);
    keyToLayoutId.put(R.layout.activity_raffle_lost_confirmation, 10);
    keyToLayoutId.put(R.layout.activity_raffle_results, 11);
    keyToLayoutId.put(R.layout.activity_raffle_rules, 12);
    keyToLayoutId.put(R.layout.activity_registration, 13);
    keyToLayoutId.put(R.layout.activity_store_availability, 14);
    keyToLayoutId.put(R.layout.dialog_raffle_entry_text_updates, 15);
    keyToLayoutId.put(R.layout.dialog_raffle_entry_updates, 16);
    keyToLayoutId.put(R.layout.dialog_raffle_fairness_info, 17);
    // The include_ layouts from here to 38 go through the same tag check as the activity and
    // dialog layouts. Each one is identified by its own layout id, not by the layout that includes
    // it.
    keyToLayoutId.put(R.layout.include_combo_non_lr_entry_details, 18);
    keyToLayoutId.put(R.layout.include_cta_participating_stores, 19);
    keyToLayoutId.put(R.layout.include_disclaimer, 20);
    keyToLayoutId.put(R.layout.include_fcfs, 21);
    keyToLayoutId.put(R.layout.include_non_lr_raffle_item_info, 22);
    keyToLayoutId.put(R.layout.include_phone_verification_raffle_entry, 23);
    keyToLayoutId.put(R.layout.include_pickup_method, 24);
    keyToLayoutId.put(R.layout.include_proxy_pickup_info, 25);
    keyToLayoutId.put(R.layout.include_raffle_entry_raffle_info, 26);
    keyToLayoutId.put(R.layout.include_raffle_entry_registration_info, 27);
    keyToLayoutId.put(R.layout.include_raffle_fairness_item, 28);
    keyToLayoutId.put(R.layout.include_raffle_instruction, 29);
    keyToLayoutId.put(R.layout.include_raffle_item_info, 30);
    keyToLayoutId.put(R.layout.include_raffle_launch_fairness_info, 31);
    keyToLayoutId.put(R.layout.include_raffle_launch_fairness_info_small, 32);
    keyToLayoutId.put(R.layout.include_raffle_payment_forfeit_policy, 33);
    keyToLayoutId.put(R.layout.include_raffle_proxy_pickup_instruction, 34);
    keyToLayoutId.put(R.layout.include_raffle_results_launch_date_instruction, 35);
    keyToLayoutId.put(R.layout.include_store_empty_view, 36);
    keyToLayoutId.put(R.layout.include_text_updates_raffle_entry, 37);
    keyToLayoutId.put(R.layout.include_winning_toolbar, 38);
    // The item_ layouts from here to 48 are handled like every other entry. A layout id lookup
    // gives the index, and the root tag decides whether the binding is built.
    keyToLayoutId.put(R.layout.item_bropis_store, 39);
    keyToLayoutId.put(R.layout.item_fcfs_store, 40);
    keyToLayoutId.put(R.layout.item_nearby_store, 41);
    keyToLayoutId.put(R.layout.item_pager_root_rlcp, 42);
    keyToLayoutId.put(R.layout.item_product_rlcp, 43);
    keyToLayoutId.put(R.layout.item_raffle_selected_store, 44);
    keyToLayoutId.put(R.layout.item_selected_store, 45);
    keyToLayoutId.put(R.layout.item_size_options, 46);
    keyToLayoutId.put(R.layout.item_store, 47);
    keyToLayoutId.put(R.layout.item_store_header, 48);
    // The layout_ entries, 49 to 57, end the alphabetical run. The two entries after them are
    // placed out of that order.
    keyToLayoutId.put(R.layout.layout_availability, 49);
    keyToLayoutId.put(R.layout.layout_raffle_timeline, 50);
    keyToLayoutId.put(R.layout.layout_raffle_type, 51);
    keyToLayoutId.put(R.layout.layout_raffle_type_non_lr, 52);
    keyToLayoutId.put(R.layout.layout_timeline_entry, 53);
    keyToLayoutId.put(R.layout.layout_timeline_launches, 54);
    keyToLayoutId.put(R.layout.layout_timeline_lightning_round, 55);
    keyToLayoutId.put(R.layout.layout_timeline_preferences, 56);
    // The last index in alphabetical order; item_store_action follows it as 58, the highest case
    // label in getDataBinder.
    keyToLayoutId.put(R.layout.layout_timeline_results, 57);
    // Placed after the alphabetical run with its own index. A SparseIntArray grows past its
    // initial capacity when needed, so adding entries beyond the capacity given to the constructor
    // still works.
    keyToLayoutId.put(R.layout.item_store_action, 58);
    // Index 59 is the largest value in the map and the last case in the switch. Putting an
    // existing layout id again would replace its index rather than add a second one.
    keyToLayoutId.put(R.layout.item_label, 59);
  }

  /**
   * Single-root lookup. It maps the layout id to an index and rejects a root view with no tag. For
   * a known index, it returns a new binding only when the tag equals the exact string expected for
   * that layout; otherwise it throws. A layout id this module does not know returns null without
   * reading the tag at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id owned by another module is absent from the map, so this gives 0. The
    // test below fails, and the method returns null without touching the view.
    int localizedLayoutId = keyToLayoutId.get(layoutId);
    // The test is strictly greater than zero, so index 0 (the absent-key value) never reaches the
    // tag check or the switch.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to belong to this module. The expected
      // tags all have the form "layout/<layout name>_0".
      Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view carries no tag cannot be matched to a binding, so this is
        // an unchecked exception and not a null return. It fires before the switch, so it applies
        // to every index.
        throw new RuntimeException("view must have a tag");
      }
      // Each case has one of two outcomes: it returns a fresh binding built from the component and
      // the view, or it throws IllegalArgumentException. No case breaks out to the null return
      // below.
      switch(localizedLayoutId) {

          case  1: {
            // The string literal is the receiver of equals, so a tag that is not a String just
            // compares false and leads to the exception below. There is no ClassCastException or
            // NullPointerException here.
            if ("layout/activity_launch_product_0".equals(tag)) {
              return new LaunchProductActivityBinding(component, view);
            }
            // Example: a view tagged "layout/item_store_0" passed with the layout id of
            // activity_launch_product gets index 1. The equals test fails, and this message
            // reports the tag it received.
            throw new IllegalArgumentException("The tag for activity_launch_product is invalid. Received: " + tag);
          }

          case  2: {
            if ("layout/activity_launch_product_details_0".equals(tag)) {
              return new LaunchProductDetailsActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_launch_product_details is invalid. Received: " + tag);
          }

          case  3: {
            if ("layout/activity_lightning_opt_in_0".equals(tag)) {
              return new LightningOptInBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_lightning_opt_in is invalid. Received: " + tag);
          }

          case  4: {
            if ("layout/activity_lightning_raffle_entry_0".equals(tag)) {
              return new LightningRaffleEntryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_lightning_raffle_entry is invalid. Received: " + tag);
          }

          case  5: {
            if ("layout/activity_phone_verification_0".equals(tag)) {
              // The binding class built here has a different name from the layout. Only this case
              // ties the two together, so renaming either one means keeping this pairing in step.
              return new OtpEntryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_phone_verification is invalid. Received: " + tag);
          }

          case  6: {
            if ("layout/activity_pickup_details_0".equals(tag)) {
              // As in the other cases, the component argument is passed straight into the
              // binding's constructor together with the root view.
              return new RaffleOptionsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_pickup_details is invalid. Received: " + tag);
          }

          case  7: {
            if ("layout/activity_raffle_entry_confirmation_0".equals(tag)) {
              return new RaffleEntryConfirmationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_raffle_entry_confirmation is invalid. Received: " + tag);
          }

          case  8: {
            if ("layout/activity_raffle_entry_details_0".equals(tag)) {
              return new RaffleEntryDetailsActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_raffle_entry_details is invalid. Received: " + tag);
          }

          case  9: {
            if ("layout/activity_raffle_entry_rules_0".equals(tag)) {
              return new RaffleEntryRulesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_raffle_entry_rules is invalid. Received: " + tag);
          }

          case  10: {
            if ("layout/activity_raffle_lost_confirmation_0".equals(tag)) {
              return new RaffleLostConfirmationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_raffle_lost_confirmation is invalid. Received: " + tag);
          }

          case  11: {
            if ("layout/activity_raffle_results_0".equals(tag)) {
              return new RaffleResultsActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_raffle_results is invalid. Received: " + tag);
          }

          case  12: {
            if ("layout/activity_raffle_rules_0".equals(tag)) {
              return new RaffleRulesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_raffle_rules is invalid. Received: " + tag);
          }

          case  13: {
            if ("layout/activity_registration_0".equals(tag)) {
              return new RaffleRegistrationActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
          }

          case  14: {
            if ("layout/activity_store_availability_0".equals(tag)) {
              // The layout and binding names differ here as well. The pairing is fixed only by the
              // index 14 and the tag check.
              return new RaffleDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_store_availability is invalid. Received: " + tag);
          }

          case  15: {
            if ("layout/dialog_raffle_entry_text_updates_0".equals(tag)) {
              return new RaffleEntryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_raffle_entry_text_updates is invalid. Received: " + tag);
          }

          case  16: {
            if ("layout/dialog_raffle_entry_updates_0".equals(tag)) {
              return new RaffleDatesViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_raffle_entry_updates is invalid. Received: " + tag);
          }

          case  17: {
            if ("layout/dialog_raffle_fairness_info_0".equals(tag)) {
              // A dialog layout is resolved the same way as an activity layout. Only the tag
              // string and the binding class change.
              return new RaffleFairnessViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_raffle_fairness_info is invalid. Received: " + tag);
          }

          case  18: {
            if ("layout/include_combo_non_lr_entry_details_0".equals(tag)) {
              return new RaffleItemViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for include_combo_non_lr_entry_details is invalid. Received: " + tag);
          }

          case  19: {
            if ("layout/include_cta_participating_stores_0".equals(tag)) {
              return new RaffleStatusBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for include_cta_participating_stores is invalid. Received: " + tag);
          }

          case  20: {
            if ("layout/include_disclaimer_0".equals(tag)) {
              return new RaffleDisclaimerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for include_disclaimer is invalid. Received: " + tag);
          }

          case  21: {
            if ("layout/include_fcfs_0".equals(tag)) {
              // Built from the include_fcfs tag. The binding class name is taken as it stands from
              // this case, not from the layout name.
              return new RaffleDateActionImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_fcfs is invalid. Received: " + tag);
          }

          case  22: {
            if ("layout/include_non_lr_raffle_item_info_0".equals(tag)) {
              return new RaffleEntryDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for include_non_lr_raffle_item_info is invalid. Received: " + tag);
          }

          case  23: {
            if ("layout/include_phone_verification_raffle_entry_0".equals(tag)) {
              return new TextFieldBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for include_phone_verification_raffle_entry is invalid. Received: " + tag);
          }

          case  24: {
            if ("layout/include_pickup_method_0".equals(tag)) {
              return new ResultTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for include_pickup_method is invalid. Received: " + tag);
          }

          case  25: {
            if ("layout/include_proxy_pickup_info_0".equals(tag)) {
              // Reached only when the map gave 25, which means the caller passed
              // R.layout.include_proxy_pickup_info and the root view was tagged for that same
              // layout.
              return new ResultFormBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for include_proxy_pickup_info is invalid. Received: " + tag);
          }

          case  26: {
            if ("layout/include_raffle_entry_raffle_info_0".equals(tag)) {
              return new RaffleProductItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for include_raffle_entry_raffle_info is invalid. Received: " + tag);
          }

          case  27: {
            if ("layout/include_raffle_entry_registration_info_0".equals(tag)) {
              return new RaffleCheckoutSummaryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for include_raffle_entry_registration_info is invalid. Received: " + tag);
          }

          case  28: {
            if ("layout/include_raffle_fairness_item_0".equals(tag)) {
              return new RaffleHeaderViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for include_raffle_fairness_item is invalid. Received: " + tag);
          }

          case  29: {
            if ("layout/include_raffle_instruction_0".equals(tag)) {
              return new RaffleFlagItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for include_raffle_instruction is invalid. Received: " + tag);
          }

          case  30: {
            if ("layout/include_raffle_item_info_0".equals(tag)) {
              // The check compares the whole string, so a tag with a different suffix, such as
              // "_1" in place of "_0", is rejected.
              return new RaffleDetailItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for include_raffle_item_info is invalid. Received: " + tag);
          }

          case  31: {
            if ("layout/include_raffle_launch_fairness_info_0".equals(tag)) {
              return new RaffleBadgeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for include_raffle_launch_fairness_info is invalid. Received: " + tag);
          }

          case  32: {
            if ("layout/include_raffle_launch_fairness_info_small_0".equals(tag)) {
              return new RaffleFairnessInfoSmallBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for include_raffle_launch_fairness_info_small is invalid. Received: " + tag);
          }

          case  33: {
            if ("layout/include_raffle_payment_forfeit_policy_0".equals(tag)) {
              return new RaffleLabelBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for include_raffle_payment_forfeit_policy is invalid. Received: " + tag);
          }

          case  34: {
            if ("layout/include_raffle_proxy_pickup_instruction_0".equals(tag)) {
              return new PickUpTimeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for include_raffle_proxy_pickup_instruction is invalid. Received: " + tag);
          }

          case  35: {
            if ("layout/include_raffle_results_launch_date_instruction_0".equals(tag)) {
              return new ProductSummaryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for include_raffle_results_launch_date_instruction is invalid. Received: " + tag);
          }

          case  36: {
            if ("layout/include_store_empty_view_0".equals(tag)) {
              return new ViewModelRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for include_store_empty_view is invalid. Received: " + tag);
          }

          case  37: {
            if ("layout/include_text_updates_raffle_entry_0".equals(tag)) {
              return new SwitchRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for include_text_updates_raffle_entry is invalid. Received: " + tag);
          }

          case  38: {
            if ("layout/include_winning_toolbar_0".equals(tag)) {
              // The toolbar layout maps to index 38. That is the last include_ entry before the
              // item_ entries begin at 39.
              return new ToolbarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_winning_toolbar is invalid. Received: " + tag);
          }

          case  39: {
            if ("layout/item_bropis_store_0".equals(tag)) {
              return new StoreDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_bropis_store is invalid. Received: " + tag);
          }

          case  40: {
            if ("layout/item_fcfs_store_0".equals(tag)) {
              // Every case builds a new binding object, so two calls with the same view return two
              // separate instances.
              return new FcfsStoreItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_fcfs_store is invalid. Received: " + tag);
          }

          case  41: {
            if ("layout/item_nearby_store_0".equals(tag)) {
              return new StoreCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_nearby_store is invalid. Received: " + tag);
          }

          case  42: {
            if ("layout/item_pager_root_rlcp_0".equals(tag)) {
              return new RecyclerListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_pager_root_rlcp is invalid. Received: " + tag);
          }

          case  43: {
            if ("layout/item_product_rlcp_0".equals(tag)) {
              // Index 43 comes from the item_product_rlcp entry in the static block. The tag must
              // name that same layout.
              return new ShortProductBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_product_rlcp is invalid. Received: " + tag);
          }

          case  44: {
            if ("layout/item_raffle_selected_store_0".equals(tag)) {
              return new RaffleSelectedStoreItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_raffle_selected_store is invalid. Received: " + tag);
          }

          case  45: {
            if ("layout/item_selected_store_0".equals(tag)) {
              return new SelectedStoreItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_selected_store is invalid. Received: " + tag);
          }

          case  46: {
            if ("layout/item_size_options_0".equals(tag)) {
              return new LabelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_size_options is invalid. Received: " + tag);
          }

          case  47: {
            if ("layout/item_store_0".equals(tag)) {
              return new StoreItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_store is invalid. Received: " + tag);
          }

          case  48: {
            if ("layout/item_store_header_0".equals(tag)) {
              // The header layout item_store_header gets its own index, 48, separate from
              // item_store at 47. Each one has its own tag check.
              return new CountBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_store_header is invalid. Received: " + tag);
          }

          case  49: {
            if ("layout/layout_availability_0".equals(tag)) {
              return new TimelineCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_availability is invalid. Received: " + tag);
          }

          case  50: {
            if ("layout/layout_raffle_timeline_0".equals(tag)) {
              return new TimelineBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_raffle_timeline is invalid. Received: " + tag);
          }

          case  51: {
            if ("layout/layout_raffle_type_0".equals(tag)) {
              return new EntryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_raffle_type is invalid. Received: " + tag);
          }

          case  52: {
            if ("layout/layout_raffle_type_non_lr_0".equals(tag)) {
              return new PreferencesItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_raffle_type_non_lr is invalid. Received: " + tag);
          }

          case  53: {
            if ("layout/layout_timeline_entry_0".equals(tag)) {
              // The timeline layouts run from 53 to 57 in the same alphabetical order as in the
              // static block, so each case label matches its map entry.
              return new TimelineItemDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_timeline_entry is invalid. Received: " + tag);
          }

          case  54: {
            if ("layout/layout_timeline_launches_0".equals(tag)) {
              return new TimelineSummaryItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_timeline_launches is invalid. Received: " + tag);
          }

          case  55: {
            if ("layout/layout_timeline_lightning_round_0".equals(tag)) {
              return new TimelineSelectedBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_timeline_lightning_round is invalid. Received: " + tag);
          }

          case  56: {
            if ("layout/layout_timeline_preferences_0".equals(tag)) {
              return new TimelineActionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_timeline_preferences is invalid. Received: " + tag);
          }

          case  57: {
            if ("layout/layout_timeline_results_0".equals(tag)) {
              // Its label must stay equal to the index put into the map for this layout, or
              // layout_timeline_results would reach the switch with no matching case and return
              // null.
              return new TimelineDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_timeline_results is invalid. Received: " + tag);
          }

          case  58: {
            if ("layout/item_store_action_0".equals(tag)) {
              // Index 58 comes from the entry placed after the alphabetical run. Its case sits
              // here, after 57, in the same order as the map.
              return new StoreActionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_store_action is invalid. Received: " + tag);
          }

          case  59: {
            if ("layout/item_label_0".equals(tag)) {
              // This is the highest case label and matches index 59 from the map. A new layout
              // would get its case after this one.
              return new LabelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_label is invalid. Received: " + tag);
          }
      }
    }
    // Reached only when the layout id was not in the map. A caller holding several mappers can
    // take null to mean that this module does not own the layout.
    return null;
  }

  /**
   * Multi-root variant, used when a layout inflates into more than one root view. It returns null
   * for a null or empty array and for a layout id not in the map. For a known layout it checks the
   * tag of the first view and then also returns null. In every path it either returns null or
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard comes before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = keyToLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Tags on the other views in the array are not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        // The same unchecked exception as in the single-view method, thrown only for a known
        // layout whose first root view has no tag.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached with a tagged first view or with an unknown layout id. Neither case builds a
    // binding.
    return null;
  }

  /**
   * Returns the other modules' mappers that the library should also search for layouts this class
   * does not handle. Each call builds a new list of new mapper instances; nothing is cached in a
   * field.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 equals the number of add calls below, so the list does not resize
    // while it is being filled.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(6);
    // The androidx base adapters mapper comes first, followed by five mappers from other modules.
    // The list keeps the order in which they are added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvolio.android.base.DataBinderMapperImpl());
    result.add(new com.torvolio.android.checkout.DataBinderMapperImpl());
    result.add(new com.torvolio.android.databinding.DataBinderMapperImpl());
    result.add(new com.torvolio.android.experian.DataBinderMapperImpl());
    result.add(new com.prolificinteractive.user.DataBinderMapperImpl());
    return result;
  }
}
