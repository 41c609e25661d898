package com.torvolio.android.pcf.base.models;

import com.torvolio.android.pcf.core.models.PCFDimensions;

public interface VideoResource {

    String getUrl();

    /**
     * Dimensions use a class from the core models package rather than this one.
     */
    PCFDimensions getDimensions();
}
