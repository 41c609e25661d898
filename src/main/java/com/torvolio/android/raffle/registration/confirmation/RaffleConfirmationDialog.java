/*
 * Shows a bottom-sheet dialog with a raffle's start and end dates and two buttons. Each button
 * dismisses the sheet and reports to a VisibilityListener. Callers get an instance from create(),
 * pass dates with setDates() and a listener with setListener(), then show it. The dates are read
 * only when the view is created.
 */
package com.torvolio.android.raffle.registration.confirmation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.base.BaseBottomSheetDialogFragment;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.base.utils.VisibilityListener;
import com.torvolio.android.raffle.R;
import com.torvolio.android.raffle.binding.RaffleDatesBinding;

import org.threeten.bp.ZonedDateTime;

public class RaffleConfirmationDialog extends BaseBottomSheetDialogFragment<RaffleDatesBinding> {
    private VisibilityListener listener;
    private ZonedDateTime startDate;
    private ZonedDateTime endDate;

    public static RaffleConfirmationDialog create() {
        return RaffleConfirmationDialogInjected.builder().build();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_raffle_entry_updates;
    }

    /**
     * Must be called before the view is created, because onViewCreated is the only place the dates
     * are copied into the binding.
     */
    public void setDates(ZonedDateTime startDate, ZonedDateTime endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ContentsquareTracker.sendScreenView("Raffle_Confirmation_Warning");
        binding.setSecondClickListener(v -> onCancelClicked(v));
        binding.setFirstClickListener(v -> onConfirmClicked(v));
        // Both dates are required; if either is null, neither the date fields nor the title are
        // set.
        if (startDate != null && endDate != null) {
            binding.setStartDate(startDate);
            binding.setEndDate(endDate);
            binding.setTitle(DateUtils.formatIsoDate(startDate));
        }
    }

    /**
     * The listener is used without a null check, so setListener must run before either button can
     * be tapped. Cancel reports onShow, while confirm reports onHide.
     */
    private void onCancelClicked(View view) {
        dismiss();
        listener.onShow();
    }

    private void onConfirmClicked(View view) {
        dismiss();
        listener.onHide();
    }

    public void setListener(VisibilityListener listener) {
        this.listener = listener;
    }
}
