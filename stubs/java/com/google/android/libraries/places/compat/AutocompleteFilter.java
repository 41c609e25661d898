/*
 * Stand-in for Google's Places compatibility library (com.google.android.libraries.places.compat),
 * which no registry here serves: the kind of places an autocomplete search looks for.
 */
package com.google.android.libraries.places.compat;

public final class AutocompleteFilter {

    public static final int TYPE_FILTER_GEOCODE = 1007;

    private final int typeFilter;

    AutocompleteFilter(int typeFilter) {
        this.typeFilter = typeFilter;
    }

    public int getTypeFilter() {
        return typeFilter;
    }

    public static final class Builder {

        private int typeFilter;

        public Builder setTypeFilter(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(typeFilter);
        }
    }
}
