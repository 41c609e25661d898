package com.torvolio.android.pcf.core.environment;

/**
 * Interface for creating a new set of environments.
 */
public interface EnvironmentName {
    /**
     * The name is also what ServerUrl.toString shows.
     */
    String getName();
}
