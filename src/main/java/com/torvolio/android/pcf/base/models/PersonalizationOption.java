package com.torvolio.android.pcf.base.models;

import java.util.List;

public interface PersonalizationOption {

    String getId();

    String getType();

    String getLabel();

    List<String> getOptions();

    /**
     * The selected value is a List, so it can hold several selections or none.
     */
    List<String> getSelectedValue();

    List<String> getInstructionsURL();
}
