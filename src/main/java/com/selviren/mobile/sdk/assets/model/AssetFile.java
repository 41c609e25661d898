/*
 * Names each bundled asset as a singleton subclass that carries two file names: a primary name and
 * a fallback name, both fixed when the singleton is built. The outer constructor is private, so
 * the eight nested singletons are the only instances, and callers read the names through the two
 * getters. For four of the assets the two names are the same string, so falling back gives the
 * same name again.
 */
package com.selviren.mobile.sdk.assets.model;

import kotlin.f.b.g;

/**
 * [AssetFile] model
 *
 * @property primaryName The primary name for the [Asset]
 * @property fallbackName The fallback name for the [Asset]
 */
public abstract class AssetFile {
    /**
     * Set once in the constructor. For the config and index files it differs from primaryName; for
     * the wrapper script, init preconditions and both MessageBridge files it is identical.
     */
    private final String fallbackName;
    private final String primaryName;

    /**
     * `config.json`
     */
    public static final class ConfigJsonFile extends AssetFile {
        public static final ConfigJsonFile INSTANCE = new ConfigJsonFile();

        private ConfigJsonFile() {
            // The first argument is the primary name and the second is the fallback. The trailing
            // null fills the unused third parameter of the bridging constructor.
            super("config.json", "config-v2.json", null);
        }
    }

    /**
     * `config.preconditions`
     */
    public static final class ConfigPreconditionsFile extends AssetFile {
        public static final ConfigPreconditionsFile INSTANCE = new ConfigPreconditionsFile();

        private ConfigPreconditionsFile() {
            super("config.preconditions", "config-v2.preconditions", null);
        }
    }

    /**
     * `WrapperInitScript.js`
     */
    public static final class WrapperInitScriptFile extends AssetFile {
        public static final WrapperInitScriptFile INSTANCE = new WrapperInitScriptFile();

        private WrapperInitScriptFile() {
            super("WrapperInitScript.js", "WrapperInitScript.js", null);
        }
    }

    /**
     * `init.preconditions`
     */
    public static final class InitPreconditionsFile extends AssetFile {
        public static final InitPreconditionsFile INSTANCE = new InitPreconditionsFile();

        private InitPreconditionsFile() {
            super("init.preconditions", "init.preconditions", null);
        }
    }

    /**
     * `index.html`
     */
    public static final class IndexHtmlFile extends AssetFile {
        public static final IndexHtmlFile INSTANCE = new IndexHtmlFile();

        private IndexHtmlFile() {
            // The index files fall back to a name with a "kp_" prefix, where the config files use
            // a "-v2" suffix.
            super("index.html", "kp_index.html", null);
        }
    }

    /**
     * `index.preconditions`
     */
    public static final class IndexPreconditionsFile extends AssetFile {
        public static final IndexPreconditionsFile INSTANCE = new IndexPreconditionsFile();

        private IndexPreconditionsFile() {
            super("index.preconditions", "kp_index.preconditions", null);
        }
    }

    /**
     * `MessageBridge.js`
     */
    public static final class MessageBridgeScriptFile extends AssetFile {
        public static final MessageBridgeScriptFile INSTANCE = new MessageBridgeScriptFile();

        private MessageBridgeScriptFile() {
            super("MessageBridge.js", "MessageBridge.js", null);
        }
    }

    /**
     * `MessageBridge.preconditions`
     */
    public static final class MessageBridgePreconditionsFile extends AssetFile {
        public static final MessageBridgePreconditionsFile INSTANCE = new MessageBridgePreconditionsFile();

        private MessageBridgePreconditionsFile() {
            super("MessageBridge.preconditions", "MessageBridge.preconditions", null);
        }
    }

    /**
     * Private, so only the nested classes can extend AssetFile. They reach it through the
     * three-argument constructor below.
     */
    private AssetFile(String primaryName, String fallbackName) {
        this.primaryName = primaryName;
        this.fallbackName = fallbackName;
    }

    public final String getFallbackName() {
        return this.fallbackName;
    }

    public final String getPrimaryName() {
        return this.primaryName;
    }

    /**
     * Forwards the two names and ignores the third argument; each subclass passes null for it.
     */
    public /* synthetic */ AssetFile(String str, String str2, g gVar) {
        this(str, str2);
    }
}
