package com.lorrovia.sdk.ubform.store.sqlite;

import kotlinx.coroutines.flow.Flow;

/**
 * Forms are stored and read as raw strings keyed by formId.
 */
public interface FormQueries {
    /**
     * Retrieves a form from the database by a given formId.
     */
    Flow<String> getForm(String formId);

    /**
     * Saves a form as a string in the database
     */
    Flow<Integer> saveForm(String formId, String formStructure);
}
