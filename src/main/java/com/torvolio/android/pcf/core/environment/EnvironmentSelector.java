/*
 * Picks one ServerUrl from a map of environments once, at construction, and then hands that same
 * object to every getServerUrl caller.
 */
package com.torvolio.android.pcf.core.environment;

import java.util.Map;

public class EnvironmentSelector implements ServerUrlProvider {
    private final Map<EnvironmentName, ServerUrl> environments;
    private final ServerUrl selectedEnvironment;
    private final String missingEnvironmentMessage = "Couldn't find the environment! Make sure to add it to the list.";

    public EnvironmentSelector(Map<EnvironmentName, ServerUrl> environments, EnvironmentName currentEnvironment) {
        this.environments = environments;
        // Map.get returns null when currentEnvironment is not a key, so getServerUrl then returns
        // null; putting the entry in the map later does not change the choice.
        this.selectedEnvironment = environments.get(currentEnvironment);
    }

    @Override
    public ServerUrl getServerUrl() {
        return selectedEnvironment;
    }
}
