/*
 * Immutable record of one personalization choice: its id, its label and the value selected for it.
 */
package com.torvolio.android.pcf.core.requests;

public class Personalization {
    
    private final String id;
    private final String label;
    private final String selectedValue;

    public Personalization(String id, String label, String selectedValue) {
        this.id = id;
        this.label = label;
        this.selectedValue = selectedValue;
    }
}
