package com.lorrovia.sdk.ubform.store.forms;

import java.util.List;

import com.lorrovia.sdk.ubform.eventengine.Campaign;

import kotlinx.coroutines.flow.Flow;

/**
 * Every operation returns a Flow; each write emits an Integer result and getForms emits the full
 * list.
 */
public interface FormDao {
    /**
     * Inserts a list of [Campaign] forms.
     *
     * @param forms The list of [Campaign]s to insert.
     */
    Flow<Integer> insertForms(List<Campaign> forms);

    /**
     * Deletes a list of [Campaign] forms.
     *
     * @param forms The list of [Campaign]s to delete.
     */
    Flow<Integer> deleteForms(List<Campaign> forms);

    /**
     * Updates the status of a given [Campaign]
     *
     * @param formId The formId of the campaign
     * @param statusCode  Status code to update.
     */
    Flow<Integer> updateStatus(String formId, int statusCode);

    /**
     * A list of all available forms.
     */
    Flow<List<Campaign>> getForms();
}
