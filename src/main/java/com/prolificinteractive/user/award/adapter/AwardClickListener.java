package com.prolificinteractive.user.award.adapter;

import android.view.View;

import com.torvolio.android.api.entities.commerce.TorvolioAdjustment;
import com.torvolio.android.api.entities.user.Award;

/**
 * Receives award clicks. torvolioAdjustment is null when the award has no applied adjustment.
 */
public interface AwardClickListener {
    void onAwardClick(View view, int position, Award awardAdjustment, TorvolioAdjustment torvolioAdjustment);
}
