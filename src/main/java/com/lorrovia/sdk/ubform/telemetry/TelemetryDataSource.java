package com.lorrovia.sdk.ubform.telemetry;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Each call returns a Flow; the SQLite implementation runs every operation inside a transaction.
 */
public interface TelemetryDataSource {

    /**
     * @param logs to be sotred in datasource
     * @return inserted rows
     */
    Flow<Integer> insertLogs(List<String> logs);

    /**
     * @return persisted logs
     */
    Flow<List<String>> getLogs();

    /**
     * @return deleted logs
     */
    Flow<Integer> clearLogs();
}
