/*
 * Checks how EnvironmentSelector maps an environment to a server URL. A mapped environment gives a
 * base that routes resolve against, an environment missing from the map gives null, and the
 * server-URL system property overrides the mapped URL.
 */
package com.torvolio.android.pcf.core.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class EnvironmentSelectorTest {

    /**
     * Only PRODUCTION is mapped, so STAGING stands for an environment with no URL.
     */
    private final Map<EnvironmentName, ServerUrl> urls = Collections.singletonMap(
            Environment.PRODUCTION, new ServerUrl(Environment.PRODUCTION, "https://api.example/"));

    @After
    public void clearSetting() {
        // Clears the override after each test so it can't redirect the others.
        System.clearProperty(ServerUrl.SERVER_URL_PROPERTY);
    }

    @Test
    public void selectedEnvironmentGivesTheBaseOfEveryRoute() {
        ServerUrl serverUrl = new EnvironmentSelector(urls, Environment.PRODUCTION).getServerUrl();
        // The trailing slash on the base keeps its path, so "ecommerce/shopview" is appended to it
        // instead of replacing its last segment.
        assertEquals("https://api.example/ecommerce/shopview", serverUrl.getUrl().resolve("ecommerce/shopview").toString());
    }

    @Test
    public void unknownEnvironmentHasNoUrlAndTheSettingRedirectsKnownOnes() {
        assertNull(new EnvironmentSelector(urls, Environment.STAGING).getServerUrl());
        // Lists of environments show names, not URLs.
        assertEquals("Production", urls.get(Environment.PRODUCTION).toString());
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, "http://localhost:8089/");
        assertEquals("http://localhost:8089/", new EnvironmentSelector(urls, Environment.PRODUCTION).getServerUrl().getUrl().toString());
    }
}
