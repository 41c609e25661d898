package com.torvolio.android.pcf.base.models;

import java.util.List;

import org.threeten.bp.o;

public interface OrderStatus {

    String getStatusText();

    String getTrackingNumber();

    /**
     * The delivery date is a List, so it may hold zero dates or several.
     */
    List<o> getDeliveryDate();
}
