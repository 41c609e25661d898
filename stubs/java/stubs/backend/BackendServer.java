/*
 * Stand-in for the app's backend server, which can't be had here. A small local HTTP server
 * (com.sun.net.httpserver + Gson, no framework) that serves the routes the app's Retrofit
 * interfaces call (TorvolioService, SessionApi, KillSwitchApi/ShopViewEndpoint, RevokeApi, the card
 * and site-vibes APIs) under one base URL, with the JSON shapes of the app's entities. All state
 * lives in memory (Db); the start data comes from stubs/resources/backend-seed.json.
 *
 * Start: BackendServer.start(0) (any free port, see baseUrl()), or from the shell
 *   mvn -q exec:java -Dexec.mainClass=stubs.backend.BackendServer -Dexec.args=8089
 * and point the app at it with -Dtorvolio.server.url=http://127.0.0.1:8089/ .
 * It binds only to 127.0.0.1.
 *
 * Sessions: users/login, users/register and users/guest hand out a sessionId with an expDate
 * (ISO offset date-time, UTC). Routes that touch a customer's or a cart's data need that id in the
 * X-Session-Id request header ("sessionId" or "Authorization: Bearer <id>" are read too); a missing,
 * unknown or expired one gets 401 with ApiError code 12000, so the app renews its session.
 * Errors are ApiError JSON: {"message": ..., "code": ...} with the codes of ErrorCodes.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    public static final String SESSION_HEADER = "X-Session-Id";

    /** A failure answered as ApiError JSON. */
    public static final class ApiFailure extends RuntimeException {
        final int status;
        final int code;

        public ApiFailure(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A reply with another status than 200, or a body that is not JSON. */
    static final class Reply {
        final int status;
        final Object body;
        final String contentType;

        Reply(int status, Object body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    interface Handler {
        Object handle(Req req);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }
    }

    /** One request: path parameters, query, body, and the session it carries. */
    static final class Req {
        final String method;
        final Map<String, String> path = new LinkedHashMap<>();
        final Map<String, List<String>> query;
        final HttpExchange exchange;
        final Db db;
        private final byte[] body;

        Req(String method, Map<String, List<String>> query, HttpExchange exchange, byte[] body, Db db) {
            this.method = method;
            this.query = query;
            this.exchange = exchange;
            this.body = body;
            this.db = db;
        }

        String path(String name) {
            return path.get(name);
        }

        String query(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        boolean flag(String name) {
            String value = query(name);
            return value != null && !value.equals("false") && !value.equals("0");
        }

        int intQuery(String name, int fallback) {
            try {
                return Integer.parseInt(query(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        /** The JSON body, or the form fields as an object; an empty object when there is none. */
        JsonObject body() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                JsonObject form = new JsonObject();
                parseQuery(text).forEach((k, v) -> form.addProperty(k, v.get(0)));
                return form;
            }
            if (text.isEmpty()) {
                return new JsonObject();
            }
            JsonElement element = JsonParser.parseString(text);
            if (!element.isJsonObject()) {
                throw new ApiFailure(400, 400, "A JSON object was expected");
            }
            return element.getAsJsonObject();
        }

        String sessionId() {
            String id = exchange.getRequestHeaders().getFirst(SESSION_HEADER);
            if (id == null) {
                id = exchange.getRequestHeaders().getFirst("sessionId");
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (id == null && auth != null && auth.startsWith("Bearer ")) {
                id = auth.substring(7).trim();
            }
            return id;
        }

        /** The live session of this request, or 401 / 12000. */
        Db.Session session() {
            return db.liveSession(sessionId());
        }

        /** The customer named by the path's userId (or customerId), who must own the session. */
        Db.User owner(String param) {
            Db.Session session = session();
            String id = path(param);
            if (!session.customerId.equals(id)) {
                throw new ApiFailure(403, 403, "The session does not belong to customer " + id);
            }
            return db.user(id);
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Db db;
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private BackendServer(int port, Db db) throws IOException {
        this.db = db;
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        this.executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        AccountRoutes.register(this, db);
        CartRoutes.register(this, db);
        CatalogRoutes.register(this, db);
        RaffleRoutes.register(this, db);
        PartnerAuthRoutes.register(this);
        http.start();
        db.baseUrl = baseUrl();
    }

    /** Starts a server with the seed data file on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, Db.fromSeed(Db.readSeed()));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer server = start(port);
        System.out.println("Backend stand-in serving on " + server.baseUrl()
                + " (use -Dtorvolio.server.url=" + server.baseUrl() + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The in-memory state, for tests that need to move time or read what a user would get by SMS. */
    public Db db() {
        return db;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    void get(String pattern, Handler handler) {
        routes.add(new Route("GET", pattern, handler));
    }

    void post(String pattern, Handler handler) {
        routes.add(new Route("POST", pattern, handler));
    }

    void put(String pattern, Handler handler) {
        routes.add(new Route("PUT", pattern, handler));
    }

    void patch(String pattern, Handler handler) {
        routes.add(new Route("PATCH", pattern, handler));
    }

    void delete(String pattern, Handler handler) {
        routes.add(new Route("DELETE", pattern, handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        int status;
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        try {
            String[] segments = split(exchange.getRequestURI().getPath());
            String method = exchange.getRequestMethod();
            Route best = null;
            int bestScore = -1;
            boolean pathKnown = false;
            for (Route route : routes) {
                int score = match(route.segments, segments);
                if (score < 0) {
                    continue;
                }
                pathKnown = true;
                if (route.method.equals(method) && score > bestScore) {
                    best = route;
                    bestScore = score;
                }
            }
            if (best == null) {
                throw new ApiFailure(pathKnown ? 405 : 404, pathKnown ? 405 : 404,
                        "No route for " + method + " " + exchange.getRequestURI().getPath());
            }
            Req req = new Req(method, parseQuery(exchange.getRequestURI().getRawQuery()), exchange,
                    readAll(exchange.getRequestBody()), db);
            for (int i = 0; i < best.segments.length; i++) {
                if (best.segments[i].startsWith("{")) {
                    req.path.put(best.segments[i].substring(1, best.segments[i].length() - 1), segments[i]);
                }
            }
            Object result;
            synchronized (db) {
                result = best.handler.handle(req);
            }
            status = 200;
            if (result instanceof Reply) {
                Reply reply = (Reply) result;
                status = reply.status;
                contentType = reply.contentType;
                result = reply.body;
            }
            out = result instanceof byte[] ? (byte[]) result
                    : result == null ? new byte[0] : toJson(result).getBytes(StandardCharsets.UTF_8);
        } catch (ApiFailure failure) {
            status = failure.status;
            JsonObject error = new JsonObject();
            error.addProperty("message", failure.getMessage());
            error.addProperty("code", failure.code);
            out = gson.toJson(error).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = e instanceof com.google.gson.JsonParseException || e instanceof IllegalStateException ? 400 : 500;
            JsonObject error = new JsonObject();
            error.addProperty("message", String.valueOf(e));
            error.addProperty("code", status);
            out = gson.toJson(error).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(out);
            }
        }
        exchange.close();
    }

    /** Serializes, turning the seed's "/images/..." paths into URLs of this server. */
    private String toJson(Object result) {
        JsonElement element = result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result);
        return gson.toJson(absolute(element));
    }

    private JsonElement absolute(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                copy.add(e.getKey(), absolute(e.getValue()));
            }
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            element.getAsJsonArray().forEach(e -> copy.add(absolute(e)));
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("/images/")) {
            return new JsonPrimitive(baseUrl() + element.getAsString().substring(1));
        }
        return element == null ? JsonNull.INSTANCE : element;
    }

    private static int match(String[] pattern, String[] segments) {
        if (pattern.length != segments.length) {
            return -1;
        }
        int literals = 0;
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) {
                continue;
            }
            if (!pattern[i].equals(segments[i])) {
                return -1;
            }
            literals++;
        }
        return literals;
    }

    private static String[] split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(URLDecoder.decode(part.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }
        return parts.toArray(new String[0]);
    }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return bytes.toByteArray();
    }
}
