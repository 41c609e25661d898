package com.selviren.mobile.sdk.core.io.configuration

import com.selviren.mobile.sdk.core.io.configuration.sdk.TextItem

internal class ConfigFileHelper {

    companion object {

        /**
         * For the provided config file object, returns if the card scanning is enabled or not
         *
         * @param configFile: the configuration file object
         */
        @JvmStatic
        fun isCardScanningEnabled(configFile: ConfigFile?): Boolean {
            // A missing level anywhere in the chain yields false instead of throwing.
            return configFile?.configuration?.klarnaSdk?.features?.cardScanning?.enabled ?: false
        }

        /**
         * Read locale value of the text item. If not found, reads default locale value.
         *
         * @param textItem text object
         * @param locale current locale
         */
        @JvmStatic
        fun readLocalizationValue(textItem: TextItem?, locale: String? = "default"): String? {
            if (textItem == null) return null
            // An exact locale match wins, then the "default" entry, otherwise null. When locales
            // repeat, the first match is used.
            return textItem.localizations.find { it.locale == locale }?.value
                ?: textItem.localizations.find { it.locale == "default" }?.value
        }

        /**
         * Find Text item with specified name
         *
         * @param configFile configuration file object
         * @param name text name
         */
        @JvmStatic
        fun readTextObject(configFile: ConfigFile?, name: String): TextItem? {
            // Returns the first text with that name, or null when there is none or config is
            // absent.
            return configFile?.configuration?.klarnaSdk?.texts?.find { it.name == name }
        }
    }
}
