/*
 * Click callback for address rows; AddressDelegate calls onItemClick2 from a row's bound click
 * handler.
 */
package com.prolificinteractive.user.addressform.list;

import android.view.View;

import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.base.utils.ItemClickListener2;

public interface AddressClickListener extends ItemClickListener2<TorvolioAddress> {
    void onItemClick2(View view, int position, TorvolioAddress item);
}
