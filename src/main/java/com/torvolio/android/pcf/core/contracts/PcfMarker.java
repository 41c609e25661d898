package com.torvolio.android.pcf.core.contracts;

// Marker interface.
public interface PcfMarker {
}
