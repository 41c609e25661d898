/*
 * Stand-in for the partner's OAuth sign-in service (the account the app links through AppAuth),
 * which is not rebuilt here. It answers the two steps the app's link flow uses, on the backend
 * stand-in's own server: the authorization endpoint (GET partner/oauth/authorize: signs the demo
 * user in at once and redirects to redirect_uri with a one-time code and the request's state) and
 * the token endpoint (POST partner/oauth/token: trades that code for an access, refresh and ID
 * token). The ID token is an unsigned JWT carrying the claims AppAuth checks (iss, sub, aud, exp,
 * iat, nonce). Codes live in memory and are good once.
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class PartnerAuthRoutes {
    /** An issued, not yet used code: who asked and the nonce to put in the ID token. */
    private static final class Grant {
        final String clientId;
        final String redirectUri;
        final String nonce;

        Grant(String clientId, String redirectUri, String nonce) {
            this.clientId = clientId;
            this.redirectUri = redirectUri;
            this.nonce = nonce;
        }
    }

    private final BackendServer server;
    private final Map<String, Grant> grants = new HashMap<>();

    private PartnerAuthRoutes(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer s) {
        PartnerAuthRoutes r = new PartnerAuthRoutes(s);
        s.get("partner/oauth/authorize", r::authorize);
        s.post("partner/oauth/token", r::token);
    }

    private Object authorize(BackendServer.Req req) {
        String redirectUri = req.query("redirect_uri");
        if (redirectUri == null || req.query("client_id") == null || !"code".equals(req.query("response_type"))) {
            throw new BackendServer.ApiFailure(400, 400, "invalid_request");
        }
        String code = UUID.randomUUID().toString();
        grants.put(code, new Grant(req.query("client_id"), redirectUri, req.query("nonce")));
        String location = redirectUri + (redirectUri.contains("?") ? "&" : "?") + "code=" + code
                + (req.query("state") == null ? "" : "&state=" + encode(req.query("state")));
        req.exchange.getResponseHeaders().set("Location", location);
        return new BackendServer.Reply(302, null, "text/plain");
    }

    private Object token(BackendServer.Req req) {
        JsonObject form = req.body();
        String code = form.has("code") ? form.get("code").getAsString() : null;
        Grant grant = code == null ? null : grants.remove(code);
        if (!form.has("grant_type") || !"authorization_code".equals(form.get("grant_type").getAsString())
                || grant == null || !form.has("redirect_uri")
                || !grant.redirectUri.equals(form.get("redirect_uri").getAsString())) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_grant");
            return new BackendServer.Reply(400, error, "application/json; charset=utf-8");
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", server.baseUrl().replaceAll("/$", ""));
        claims.addProperty("sub", "partner-" + code.substring(0, 8));
        claims.addProperty("aud", grant.clientId);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 3600);
        if (grant.nonce != null) {
            claims.addProperty("nonce", grant.nonce);
        }
        JsonObject tokens = new JsonObject();
        tokens.addProperty("token_type", "Bearer");
        tokens.addProperty("access_token", UUID.randomUUID().toString());
        tokens.addProperty("expires_in", 3600);
        tokens.addProperty("refresh_token", UUID.randomUUID().toString());
        tokens.addProperty("id_token", base64("{\"alg\":\"none\"}") + "." + base64(claims.toString()) + ".");
        return tokens;
    }

    private static String base64(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    private static String encode(String value) {
        return java.net.URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
