package com.lorrovia.sdk.ubform.queue;

import com.lorrovia.sdk.ubform.model.FeedbackItem;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Every operation returns a Flow; the SQLite implementation runs each one inside a transaction.
 */
public interface FeedbackQueue {

    /**
     * @param feedbackItem the feedback to add
     * @return rowId of database
     */
    Flow<Integer> insertFeedback(FeedbackItem feedbackItem);

    /**
     * @param listFeedback the feedback to remove
     * @return number of removed elements
     */
    Flow<Integer> removeFeedbacks(List<FeedbackItem> listFeedback);

    /**
     * @return list of feedabck in database
     */
    Flow<List<FeedbackItem>> getFeedbackList();
}
