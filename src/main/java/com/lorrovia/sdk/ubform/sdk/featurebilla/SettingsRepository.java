/*
 * Declares a lookup of a setting variable that takes a fallback value, a string map and a
 * continuation, and returns its result as Object. SettingsRepositoryDefaults supplies the map when
 * the caller leaves it out.
 */
package com.lorrovia.sdk.ubform.sdk.featurebilla;

import com.lorrovia.sdk.ubform.sdk.form.model.SettingVariable;

import java.util.Map;

import kotlin.a.ag;
import kotlin.p;

public interface SettingsRepository {

    <T> Object getSettingVariable(SettingVariable settingVariable, T by, Map<String, String> map, kotlin.c.d_2<? super T> continuation);

    final class SettingsRepositoryDefaults {
        /**
         * Only bit 4 of i is checked. With i = 4 or 6, map is replaced by the value built from
         * "platform" and "android"; with i = 0, the caller's map is passed through. A non-null obj
         * throws UnsupportedOperationException and the repository is never called.
         */
        public static Object getSettingVariable$default(SettingsRepository settingsRepository, SettingVariable settingVariable, Object by, Map map, kotlin.c.d_2 continuation, int i, Object obj) {
            if (obj == null) {
                if ((i & 4) != 0) {
                    map = ag.a(p.a("platform", "android"));
                }
                return settingsRepository.getSettingVariable(settingVariable, by, map, continuation);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSettingVariable");
        }
    }
}
