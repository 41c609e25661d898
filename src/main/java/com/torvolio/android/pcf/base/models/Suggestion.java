package com.torvolio.android.pcf.base.models;

import java.util.List;

/**
 * Term suggestions and category ids come back as two separate String lists.
 */
public interface Suggestion {

    List<String> getTermSuggestions();

    List<String> getCategoryIds();
}
