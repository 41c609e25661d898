/*
 * Carries a named message with a text body and error and fatal flags, built directly or by the
 * factory's parse from a map of strings. parse returns null when name, body or isError is missing.
 * The body can also be read as a Map through Gson or as an org.json JSONObject, each via a loader
 * set up in the constructor and read through getBodyMap or getBodyJson. A parse failure is logged
 * rather than thrown.
 */
package com.selviren.mobile.sdk.core.natives.info;

import java.util.Map;

import kotlin.a.ag;
import kotlin.f.b.l;
import kotlin.f.b.m;
import kotlin.f_2;
import kotlin.g_2;

import com.selviren.mobile.sdk.logging.LoggingKt;
import com.selviren.mobile.sdk.app.webview.GsonHelper;

import org.json.JSONObject;

public final class MerchantMessage {

    public static final MerchantMessageFactory Companion = new MerchantMessageFactory(null);
    private final boolean isError;
    private final boolean isFatal;
    /**
     * Holders for the two body parsers, built from the loaders; they are left out of equals,
     * hashCode and toString.
     */
    private final f_2 bodyMap;
    private final f_2 bodyJson;
    private final String name;
    private final String body;

    public final String getName() {
        return name;
    }

    public final String getBody() {
        return body;
    }

    public final boolean isErrorValue() {
        return isError;
    }

    public final boolean isFatalValue() {
        return isFatal;
    }

    /**
     * name and body are passed to l.d; nothing is parsed here, only the two holders are set up.
     */
    public MerchantMessage(String name, String body, boolean isError, boolean isFatal) {
        l.d(name, "name");
        l.d(body, "body");
        this.name = name;
        this.body = body;
        this.isError = isError;
        this.isFatal = isFatal;
        this.bodyMap = g_2.a(new BodyMapLoader());
        this.bodyJson = g_2.a(new BodyJsonLoader());
    }

    // Lazily parses the body into a map, falling back to an empty map.
    private final class BodyMapLoader extends m implements kotlin.f.a.a_2 {
        BodyMapLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return load();
        }

        /**
         * A body Gson cannot read as a map, such as "[1, 2]", throws and is logged together with
         * the body. A failure or a null result, as for the body "null", returns ag.a() instead of
         * a map.
         */
        public final Map<String, Object> load() {
            Map map;
            try {
                GsonHelper gsonHelper = GsonHelper.instance;
                String body = MerchantMessage.this.getBody();
                map = gsonHelper.getGson().fromJson(body, Map.class);
            } catch (Throwable e) {
                LoggingKt.loge(MerchantMessage.this, "Failed to parse Map<String, Any?> object from body: " + MerchantMessage.this.getBody() + ". Error: " + e);
                map = null;
            }
            return map == null ? ag.a() : map;
        }
    }

    // Lazily parses the body into a JSON object, or null when it is not valid JSON.
    private final class BodyJsonLoader extends m implements kotlin.f.a.a_2 {
        BodyJsonLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return load();
        }

        /**
         * Text that is not a JSON object, such as "[1]", makes JSONObject throw; the error is
         * logged without the body and null is returned, so callers of getBodyJson must allow for
         * null.
         */
        public final JSONObject load() {
            JSONObject object;
            try {
                object = new JSONObject(MerchantMessage.this.getBody());
            } catch (Throwable e) {
                LoggingKt.loge(MerchantMessage.this, "Failed to parse JSON object from body: " + e);
                object = null;
            }
            return object;
        }
    }

    /**
     * Bit 1 is name, 2 body, 4 isError and 8 isFatal; the copy gets new parser holders, so its
     * body is parsed again when read.
     */
    public static /* synthetic */ MerchantMessage copy$default(MerchantMessage merchantMessage, String name, String body, boolean isError, boolean isFatal, int i, Object obj) {
        if ((i & 1) != 0) {
            name = merchantMessage.name;
        }
        if ((i & 2) != 0) {
            body = merchantMessage.body;
        }
        if ((i & 4) != 0) {
            isError = merchantMessage.isError;
        }
        if ((i & 8) != 0) {
            isFatal = merchantMessage.isFatal;
        }
        return merchantMessage.copy(name, body, isError, isFatal);
    }

    public final MerchantMessage copy(String name, String body, boolean isError, boolean isFatal) {
        l.d(name, "name");
        l.d(body, "body");
        return new MerchantMessage(name, body, isError, isFatal);
    }

    public final Map<String, Object> getBodyMap() {
        return (Map) this.bodyMap.a();
    }

    public final JSONObject getBodyJson() {
        return (JSONObject) this.bodyJson.a();
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MerchantMessage) {
                MerchantMessage merchantMessage = (MerchantMessage) obj;
                if (l.a((Object) this.name, (Object) merchantMessage.name) && l.a((Object) this.body, (Object) merchantMessage.body) && this.isError == merchantMessage.isError && this.isFatal == merchantMessage.isFatal) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getMessageName() {
        return this.name;
    }

    public final String getMessageBody() {
        return this.body;
    }

    /**
     * Booleans add 1 for true and 0 for false: ((hash(name) * 31 + hash(body)) * 31 + error) * 31
     * + fatal. The same name and body with isError true and with isError false differ by 31.
     */
    public int hashCode() {
        String name = this.name;
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String body = this.body;
        int bodyHash = (hashCode + (body != null ? body.hashCode() : 0)) * 31;
        int errorBit = this.isError ? 1 : 0;
        int errorHash = (bodyHash + (errorBit != 0 ? 1 : errorBit)) * 31;
        int fatalBit = this.isFatal ? 1 : 0;
        return errorHash + (fatalBit == 0 ? fatalBit : 1);
    }

    /**
     * isErrorFlag and isErrorValue return the same field, as do isFatalFlag and isFatalValue;
     * getMessageName and getMessageBody mirror getName and getBody.
     */
    public final boolean isErrorFlag() {
        return this.isError;
    }

    public final boolean isFatalFlag() {
        return this.isFatal;
    }

    public String toString() {
        return "MerchantMessage(name=" + this.name + ", body=" + this.body + ", isError=" + this.isError + ", isFatal=" + this.isFatal + ")";
    }

    public static final class MerchantMessageFactory {
        private MerchantMessageFactory() {
        }

        public /* synthetic */ MerchantMessageFactory(kotlin.f.b.g marker) {
            this();
        }

        /**
         * isError is required, but any text counts as present, and Boolean.parseBoolean maps only
         * "true" in any case to true, so "TRUE" gives true and "yes" gives false. isFatal is
         * optional and false when missing; {name=x, body={}, isError=no} gives a message with both
         * flags false.
         */
        public final MerchantMessage parse(Map<String, String> map) {
            l.d(map, "params");
            String name = map.get("name");
            String body = map.get("body");
            String isErrorText = map.get("isError");
            Boolean isError = isErrorText != null ? Boolean.valueOf(Boolean.parseBoolean(isErrorText)) : null;
            String isFatalText = map.get("isFatal");
            boolean isFatal = isFatalText != null ? Boolean.parseBoolean(isFatalText) : false;
            if (name == null || body == null || isError == null) {
                LoggingKt.loge(this, "Failed to create merchant message object. One of these values is missing: name: " + name + ", body: " + body + ", isError: " + isError);
                return null;
            }
            return new MerchantMessage(name, body, isError.booleanValue(), isFatal);
        }
    }
}
