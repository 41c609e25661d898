package com.torvolio.android.pcf.base.models;

public interface Store<AddressType extends Address, CoordinateType extends Coordinate> {

    String getId();

    String getName();

    String getDescription();

    /**
     * Hours come as a single String, not broken down per day.
     */
    String getHours();

    AddressType getAddress();

    CoordinateType getCoordinate();
}
