/*
 * Click callback for offer rows, called by OfferDelegate with the clicked offer.
 */
package com.prolificinteractive.user.award.adapter;

import com.torvolio.android.api.entities.user.Award;
import com.torvolio.android.base.utils.ItemClickListener2;

public interface OfferClickListener extends ItemClickListener2<Award> {
}
