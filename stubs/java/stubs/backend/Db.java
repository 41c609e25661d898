/*
 * Part of the backend stand-in (see BackendServer): the in-memory state of the stand-in server
 * (catalogue from the seed file, customers, sessions, carts, orders, raffles) and the builders of
 * the JSON shapes of the app's entities.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stubs.backend.BackendServer.ApiFailure;

public final class Db {

    /** Where the seed file is looked for when -Dtorvolio.backend.seed does not name one. */
    static final String SEED_PATH = "stubs/resources/backend-seed.json";

    static final int INVALID_SESSION = 12000;
    static final int BASKET_ID_NOT_FOUND = 13002;

    final class Session {
        final String id;
        final String customerId;
        final boolean guest;
        Instant expires;
        int cartsCreated;

        Session(String customerId, boolean guest) {
            this.id = UUID.randomUUID().toString();
            this.customerId = customerId;
            this.guest = guest;
            this.expires = now().plusSeconds(sessionSeconds);
        }
    }

    static final class User {
        final String id;
        String customerNumber;
        String email;
        String password;
        String firstName;
        String lastName;
        String phone;
        String mvpNumber;
        boolean guest;
        boolean registered;
        String preferredStoreId;
        String preferredShippingAddressId;
        String preferredBillingAddressId;
        String preferredPaymentMethodId;
        String cpIdToken;
        String cpRefreshToken;
        String basketId;
        int points;
        final List<JsonObject> awards = new ArrayList<>();
        final Map<String, JsonObject> addresses = new LinkedHashMap<>();
        final Map<String, JsonObject> payments = new LinkedHashMap<>();
        final Map<String, WishList> wishLists = new LinkedHashMap<>();
        final Set<String> following = new LinkedHashSet<>();
        final Set<String> verifiedPhones = new HashSet<>();
        final Map<String, String> pendingCodes = new HashMap<>();
        final Map<String, Integer> failedCodes = new HashMap<>();
        final List<String> viewed = new ArrayList<>();
        final List<String> orderIds = new ArrayList<>();
        final Map<String, JsonObject> reservations = new LinkedHashMap<>();
        final List<JsonObject> reservationOrders = new ArrayList<>();

        User(String id) {
            this.id = id;
        }
    }

    static final class WishList {
        final String id = "wl-" + UUID.randomUUID().toString().substring(0, 8);
        String name;
        boolean isPublic;
        boolean isDefault;
        Instant created;
        Instant modified;
        final Map<String, JsonObject> items = new LinkedHashMap<>();
    }

    static final class CartItem {
        final String id = "ci-" + UUID.randomUUID().toString().substring(0, 8);
        String productId;
        String skuId;
        int quantity;
        String storeId;
        boolean isRaffle;
        String addOrigin;
        boolean fromOlapic;
        boolean fromStylitics;
        JsonObject analytics;
        JsonArray personalizations;
    }

    static final class Shipment {
        final String id;
        JsonObject address;
        String optionId;

        Shipment(String id) {
            this.id = id;
        }
    }

    static final class Cart {
        final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String customerId;
        final Map<String, CartItem> items = new LinkedHashMap<>();
        final List<String> coupons = new ArrayList<>();
        final List<String> awardIds = new ArrayList<>();
        final Map<String, Shipment> shipments = new LinkedHashMap<>();
        final List<JsonObject> payments = new ArrayList<>();
        JsonObject klarna;
        JsonObject billingAddress;
        String email;
        String raffleId;
        final List<JsonObject> flash = new ArrayList<>();
    }

    static final class Entry {
        final String customerId;
        final JsonObject registration;
        final Instant registered;
        JsonObject outcome;
        JsonObject reraffleOutcome;
        boolean reraffle;

        Entry(String customerId, JsonObject registration, Instant registered) {
            this.customerId = customerId;
            this.registration = registration;
            this.registered = registered;
        }
    }

    static final class Raffle {
        final JsonObject launch;
        final Map<String, Entry> entries = new LinkedHashMap<>();
        boolean drawn;

        Raffle(JsonObject launch) {
            this.launch = launch;
        }
    }

    String baseUrl = "http://127.0.0.1/";
    long sessionSeconds = Long.getLong("torvolio.backend.sessionSeconds", 1800L);
    private Duration clockOffset = Duration.ZERO;
    private final Instant seededAt = Instant.now().truncatedTo(ChronoUnit.HOURS);

    final JsonObject seed;
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, String> skuToProduct = new HashMap<>();
    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    final Map<String, JsonObject> stores = new LinkedHashMap<>();
    final Map<String, Raffle> raffles = new LinkedHashMap<>();
    final Map<String, JsonObject> contents = new LinkedHashMap<>();
    final Map<String, JsonObject> coupons = new LinkedHashMap<>();
    final Map<String, Integer> stock = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Cart> carts = new HashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, Instant> nonces = new HashMap<>();
    final Map<String, String> cardTokens = new HashMap<>();
    final Map<String, int[]> vibes = new HashMap<>();
    final List<String[]> revoked = new ArrayList<>();
    JsonObject killSwitch;
    private int sequence = 1000;

    private Db(JsonObject seed) {
        this.seed = seed;
    }

    /** Reads the seed from -Dtorvolio.backend.seed, stubs/resources/backend-seed.json or the class path. */
    static JsonObject readSeed() throws IOException {
        String named = System.getProperty("torvolio.backend.seed");
        Path path = Paths.get(named != null ? named : SEED_PATH);
        if (Files.exists(path)) {
            return JsonParser.parseString(Files.readString(path)).getAsJsonObject();
        }
        try (InputStream in = Db.class.getResourceAsStream("/backend-seed.json")) {
            if (in == null) {
                throw new IOException("No seed data at " + path.toAbsolutePath() + " nor on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    static Db fromSeed(JsonObject seed) {
        Db db = new Db(seed);
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            db.products.put(str(p, "id"), p);
            for (JsonElement s : arr(p, "skus")) {
                JsonObject sku = s.getAsJsonObject();
                db.skuToProduct.put(str(sku, "id"), str(p, "id"));
                db.stock.put(str(sku, "id"), sku.get("availableQuantity").getAsInt());
            }
        }
        db.indexCategories(seed.getAsJsonArray("categories"), null);
        for (JsonElement e : seed.getAsJsonArray("stores")) {
            db.stores.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("launches")) {
            JsonObject launch = e.getAsJsonObject().deepCopy();
            JsonObject hours = launch.remove("timelineHours").getAsJsonObject();
            JsonObject timeline = new JsonObject();
            for (Map.Entry<String, JsonElement> h : hours.entrySet()) {
                timeline.addProperty(h.getKey(), db.iso(db.seededAt.plus(Duration.ofHours(h.getValue().getAsLong()))));
            }
            if (launch.has("rules")) {
                timeline.add("rules", launch.remove("rules"));
            }
            if (launch.has("pickUpTime")) {
                timeline.add("pickUpTime", launch.remove("pickUpTime"));
            }
            launch.add("timeline", timeline);
            launch.addProperty("launchDate", str(timeline, "shoeLaunchDate"));
            Raffle raffle = new Raffle(launch);
            // Seeded entries (a customer's registration) are drawn like any other once results are due.
            for (JsonElement en : arr(launch, "entries")) {
                String customerId = str(en.getAsJsonObject(), "customerId");
                raffle.entries.put(customerId, new Entry(customerId, en.getAsJsonObject().getAsJsonObject("registration").deepCopy(),
                        db.instant(timeline, "regOpenDate")));
            }
            launch.remove("entries");
            db.raffles.put(str(launch, "id"), raffle);
        }
        for (JsonElement e : seed.getAsJsonArray("contents")) {
            db.contents.put(str(e.getAsJsonObject(), "contentId"), e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("coupons").entrySet()) {
            db.coupons.put(e.getKey().toUpperCase(), e.getValue().getAsJsonObject());
        }
        db.killSwitch = seed.getAsJsonObject("killSwitch").deepCopy();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            db.addSeedUser(e.getAsJsonObject());
        }
        db.seedReviews();
        return db;
    }

    /** The reviews stand-in (ReviewStore) holds each product's review count, rated to average its overall rating. */
    private void seedReviews() {
        String[][] texts = {{"Great fit", "True to size and comfortable from the first day."},
                {"Love the look", "Looks even better than in the pictures."},
                {"Solid quality", "Well made and holding up after weeks of use."},
                {"Good value", "Does what it should for the price."}};
        com.bazaarvoice.bvandroidsdk.ReviewStore.clear();
        for (JsonObject p : products.values()) {
            JsonObject stats = p.getAsJsonObject("userReviews");
            int count = stats == null ? 0 : stats.get("reviewCount").getAsInt();
            int total = count == 0 ? 0 : (int) Math.round(stats.get("overallRating").getAsDouble() * count);
            for (int i = 0; i < count; i++) {
                String[] text = texts[i % texts.length];
                com.bazaarvoice.bvandroidsdk.ReviewStore.add(new com.bazaarvoice.bvandroidsdk.Review(str(p, "id"), text[0],
                        text[1], total / count + (i < total % count ? 1 : 0), "reviewer" + (i + 1), null,
                        java.util.Date.from(seededAt.minus(Duration.ofDays(i + 1))), null));
            }
        }
    }

    private void indexCategories(JsonArray list, String parent) {
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            categories.put(str(c, "id"), c);
            JsonArray subIds = new JsonArray();
            JsonArray parents = new JsonArray();
            if (parent != null) {
                parents.add(parent);
            }
            c.add("parentCategoryIds", parents);
            JsonArray subs = arr(c, "subCategories");
            subs.forEach(s -> subIds.add(str(s.getAsJsonObject(), "id")));
            c.add("subCategoryIds", subIds);
            indexCategories(subs, str(c, "id"));
        }
    }

    private void addSeedUser(JsonObject u) {
        User user = new User(str(u, "customerId"));
        user.customerNumber = str(u, "customerNumber");
        user.email = str(u, "email");
        user.password = str(u, "password");
        user.firstName = str(u, "firstName");
        user.lastName = str(u, "lastName");
        user.phone = str(u, "phone");
        user.mvpNumber = str(u, "mvpNumber");
        user.registered = u.get("registered").getAsBoolean();
        user.preferredStoreId = str(u, "preferredStoreId");
        user.points = u.has("points") ? u.get("points").getAsInt() : 0;
        for (JsonElement a : arr(u, "awards")) {
            JsonObject award = a.getAsJsonObject().deepCopy();
            award.addProperty("expirationDate", iso(seededAt.plus(Duration.ofDays(award.remove("expiresInDays").getAsLong()))));
            award.addProperty("isApplied", false);
            user.awards.add(award);
        }
        users.put(user.id, user);
    }

    // ---- time ----

    Instant now() {
        return Instant.now().plus(clockOffset);
    }

    /** Moves the server's clock forward: sessions expire, raffle timelines pass. */
    public synchronized void advanceClock(Duration by) {
        clockOffset = clockOffset.plus(by);
    }

    /** Ends every session now, as if its time had run out. */
    public synchronized void expireSessions() {
        sessions.values().forEach(s -> s.expires = now().minusSeconds(1));
    }

    public synchronized void setSessionSeconds(long seconds) {
        sessionSeconds = seconds;
    }

    /** The code "sent by SMS" to this customer's phone, for tests that play the user. */
    public synchronized String verificationCode(String customerId, String phone) {
        User user = users.get(customerId);
        return user == null ? null : user.pendingCodes.get(digits(phone));
    }

    /** Sets the kill switch that GET ecommerce/shopview reports (apiInactive / forceUpdate answer 503). */
    public synchronized void setKillSwitch(boolean apiInactive, boolean forceUpdate, String userMessage) {
        killSwitch.addProperty("apiInactive", apiInactive);
        killSwitch.addProperty("forceUpdate", forceUpdate);
        killSwitch.addProperty("userMessage", userMessage);
    }

    String iso(Instant instant) {
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(instant.truncatedTo(ChronoUnit.SECONDS).atOffset(ZoneOffset.UTC));
    }

    Instant instant(JsonObject o, String key) {
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(str(o, key), Instant::from);
    }

    String nextId(String prefix) {
        return prefix + (++sequence);
    }

    /** A customer id that no seeded or earlier customer has. */
    String newCustomerId(String prefix) {
        String id = nextId(prefix);
        while (users.containsKey(id)) {
            id = nextId(prefix);
        }
        return id;
    }

    // ---- sessions and customers ----

    Session openSession(User user, boolean guest) {
        Session session = new Session(user.id, guest);
        sessions.put(session.id, session);
        return session;
    }

    Session liveSession(String id) {
        Session session = id == null ? null : sessions.get(id);
        if (session == null) {
            throw new ApiFailure(401, INVALID_SESSION, id == null ? "A session is required" : "Invalid session");
        }
        if (!now().isBefore(session.expires)) {
            throw new ApiFailure(401, INVALID_SESSION, "The session has expired");
        }
        return session;
    }

    /** The session if the request carries a live one, else null. */
    Session optionalSession(BackendServer.Req req) {
        String id = req.sessionId();
        Session session = id == null ? null : sessions.get(id);
        return session != null && now().isBefore(session.expires) ? session : null;
    }

    User user(String id) {
        User user = users.get(id);
        if (user == null) {
            throw new ApiFailure(404, 404, "Customer " + id + " not found");
        }
        return user;
    }

    User newGuest() {
        User guest = new User(newCustomerId("g"));
        guest.guest = true;
        users.put(guest.id, guest);
        return guest;
    }

    User byEmail(String email) {
        for (User u : users.values()) {
            if (u.email != null && email != null && u.email.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    JsonObject userJson(User u, Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("customerId", u.id);
        o.addProperty("customerNumber", u.customerNumber);
        o.addProperty("email", u.email);
        o.addProperty("expDate", iso(s.expires));
        o.addProperty("firstName", u.firstName);
        o.addProperty("lastName", nz(u.lastName));
        o.addProperty("sessionId", s.id);
        o.addProperty("cpIdToken", u.cpIdToken);
        o.addProperty("cpRefreshToken", u.cpRefreshToken);
        o.addProperty("cpLinked", u.cpIdToken != null);
        return o;
    }

    JsonObject userInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("email", u.email);
        o.addProperty("firstName", u.firstName);
        o.addProperty("lastName", nz(u.lastName));
        o.addProperty("mvpNumber", u.mvpNumber);
        o.addProperty("phone", u.phone);
        o.addProperty("customerId", u.id);
        o.addProperty("customerNumber", u.customerNumber);
        o.addProperty("preferredStoreId", u.preferredStoreId);
        o.addProperty("preferredShippingAddressId", u.preferredShippingAddressId);
        o.addProperty("preferredBillingAddressId", u.preferredBillingAddressId);
        o.addProperty("preferredPaymentMethodId", u.preferredPaymentMethodId);
        o.addProperty("isSynced", u.registered && u.mvpNumber != null);
        o.addProperty("cpIdToken", u.cpIdToken);
        o.addProperty("cpRefreshToken", u.cpRefreshToken);
        o.addProperty("cpLinked", u.cpIdToken != null);
        return o;
    }

    // ---- validation with the app's Experian codes ----

    static final Set<String> KNOWN_TLDS = Set.of("com", "net", "org", "edu", "gov", "us", "io", "co", "info", "biz", "uk", "ca");
    static final Set<String> US_STATES = Set.of("AL", "AK", "AZ", "AR", "CA", "CO", "CT", "DE", "DC", "FL", "GA", "HI",
            "ID", "IL", "IN", "IA", "KS", "KY", "LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO", "MT", "NE", "NV", "NH",
            "NJ", "NM", "NY", "NC", "ND", "OH", "OK", "OR", "PA", "RI", "SC", "SD", "TN", "TX", "UT", "VT", "VA", "WA",
            "WV", "WI", "WY", "PR");

    /** 12029 when the e-mail can't be one, 12929 (overridable) when its domain is unknown. */
    void checkEmail(String email, boolean override) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) {
            throw new ApiFailure(400, 12029, "The e-mail address is not valid");
        }
        String tld = email.substring(email.lastIndexOf('.') + 1).toLowerCase();
        if (!override && !KNOWN_TLDS.contains(tld)) {
            throw new ApiFailure(400, 12929, "The e-mail address could not be verified");
        }
    }

    /** 12038 when the phone has not 10 digits, 12938 (overridable) for a 555 exchange. */
    void checkPhone(String phone, boolean override) {
        if (phone == null) {
            return;
        }
        String d = digits(phone);
        if (d.length() == 11 && d.startsWith("1")) {
            d = d.substring(1);
        }
        if (d.length() != 10 || d.startsWith("0") || d.startsWith("1")) {
            throw new ApiFailure(400, 12038, "The phone number is not valid");
        }
        if (!override && d.startsWith("555", 3)) {
            throw new ApiFailure(400, 12938, "The phone number could not be verified");
        }
    }

    /**
     * Checks an address body and returns it as TorvolioAddress JSON. Hard errors: missing lines,
     * a zip that is not 5 digits; soft (overridable): an unknown state or no house number.
     */
    JsonObject address(JsonObject in, String id, boolean billing, boolean override) {
        int hard = billing ? 12049 : 12048;
        int soft = billing ? 12949 : 12948;
        String zip = first(in, "zip", "postalCode");
        String state = first(in, "state", "stateCode");
        String line1 = first(in, "address1");
        String city = first(in, "city");
        if (line1 == null || line1.isBlank() || city == null || city.isBlank() || state == null
                || zip == null || !zip.trim().matches("\\d{5}(-\\d{4})?")) {
            throw new ApiFailure(400, hard, "The address is not valid");
        }
        if (!override && (!US_STATES.contains(state.trim().toUpperCase()) || !line1.matches(".*\\d.*"))) {
            throw new ApiFailure(400, soft, "The address could not be verified");
        }
        checkPhone(first(in, "phone"), true);
        JsonObject a = new JsonObject();
        a.addProperty("address1", line1.trim());
        a.addProperty("address2", first(in, "address2"));
        a.addProperty("city", city.trim());
        String country = first(in, "country", "countryCode");
        a.addProperty("country", country == null ? "US" : country);
        a.addProperty("firstName", first(in, "firstName"));
        a.addProperty("id", id);
        a.addProperty("isPrimary", bool(in, "isPrimary") || bool(in, "primary"));
        a.addProperty("lastName", first(in, "lastName"));
        a.addProperty("phone", first(in, "phone"));
        a.addProperty("state", state.trim().toUpperCase());
        a.addProperty("zip", zip.trim());
        a.addProperty("save", bool(in, "save"));
        a.addProperty("isValid", true);
        a.addProperty("isValidForCheckout", true);
        a.add("suggestedAddresses", new JsonArray());
        return a;
    }

    // ---- cards ----

    static boolean luhn(String number) {
        String d = digits(number);
        if (d.length() < 12) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < d.length(); i++) {
            int n = d.charAt(d.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                n = n * 2 > 9 ? n * 2 - 9 : n * 2;
            }
            sum += n;
        }
        return sum % 10 == 0;
    }

    /**
     * A TorvolioPaymentMethod from a PaymentRequest or TokenizedPaymentRequest body. The number
     * comes from the card itself or from the token that payments/tokenize handed out.
     * 13018: card number not valid, 13019: card expired.
     */
    JsonObject paymentMethod(JsonObject body, String id) {
        JsonObject po = body.has("paymentObject") && body.get("paymentObject").isJsonObject()
                ? body.getAsJsonObject("paymentObject") : new JsonObject();
        String token = first(po, "creditCardToken");
        String number = first(po, "number");
        if (token != null && cardTokens.containsKey(token)) {
            number = cardTokens.get(token);
        }
        String type = first(body, "type");
        if ("GIFT_CARD".equals(type) || "GIFT_CERTIFICATE".equals(type)) {
            type = "GIFT_CERTIFICATE";
        } else if (number == null || !luhn(number)) {
            throw new ApiFailure(400, 13018, "The card number is not valid");
        }
        int month = po.has("expirationMonth") ? po.get("expirationMonth").getAsInt() : 0;
        int year = po.has("expirationYear") ? po.get("expirationYear").getAsInt() : 0;
        if (year < 100) {
            year += 2000;
        }
        java.time.YearMonth today = java.time.YearMonth.from(now().atOffset(ZoneOffset.UTC));
        boolean expired = !"GIFT_CERTIFICATE".equals(type) && (month < 1 || month > 12 || java.time.YearMonth.of(year, month).isBefore(today));
        if (expired) {
            throw new ApiFailure(400, 13019, "The card has expired");
        }
        String d = digits(nz(number));
        JsonObject object = new JsonObject();
        object.addProperty("cardType", first(po, "cardType"));
        object.addProperty("number", "************" + d.substring(Math.max(0, d.length() - 4)));
        object.addProperty("nameOnCard", first(po, "nameOnCard"));
        object.addProperty("expirationMonth", String.format("%02d", month));
        object.addProperty("expirationYear", String.valueOf(year));
        object.addProperty("creditCardExpired", false);
        object.addProperty("creditCardToken", token);
        object.addProperty("encryptedCVNValue", first(body, "encryptedCVNValue"));
        JsonObject method = new JsonObject();
        method.addProperty("id", id);
        method.addProperty("type", type == null ? "CREDIT_CARD" : type);
        if (body.has("amount") && !body.get("amount").isJsonNull()) {
            method.addProperty("amount", body.get("amount").getAsDouble());
        }
        method.add("paymentObject", object);
        return method;
    }

    static String encrypt(String value) {
        return "enc:" + java.util.Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
    }

    static String decrypt(String value) {
        if (value == null || !value.startsWith("enc:")) {
            return value;
        }
        return new String(java.util.Base64.getDecoder().decode(value.substring(4)), StandardCharsets.UTF_8);
    }

    // ---- catalogue ----

    JsonObject product(String id) {
        JsonObject p = products.get(id);
        if (p == null && skuToProduct.containsKey(id)) {
            p = products.get(skuToProduct.get(id));
        }
        if (p == null && raffles.containsKey(id)) {
            // The app knows a launch by its own id (a win's "add to bag" names the launch).
            p = products.get(str(raffles.get(id).launch, "productId"));
        }
        if (p == null) {
            throw new ApiFailure(404, 404, "Product " + id + " not found");
        }
        return p;
    }

    JsonObject sku(String skuId) {
        JsonObject p = product(skuId);
        for (JsonElement s : arr(p, "skus")) {
            if (str(s.getAsJsonObject(), "id").equals(skuId)) {
                JsonObject sku = s.getAsJsonObject().deepCopy();
                int left = stock.getOrDefault(skuId, 0);
                sku.addProperty("availableQuantity", left);
                sku.addProperty("isAvailable", left > 0);
                return sku;
            }
        }
        throw new ApiFailure(404, 404, "SKU " + skuId + " not found");
    }

    /** The full product (TorvolioProduct) with live stock and the customer's wish-list marks. */
    JsonObject fullProduct(JsonObject p, User viewer) {
        JsonObject o = p.deepCopy();
        JsonArray skus = new JsonArray();
        for (JsonElement s : arr(p, "skus")) {
            skus.add(sku(str(s.getAsJsonObject(), "id")));
        }
        o.add("skus", skus);
        JsonArray lists = wishListIds(viewer, str(p, "id"));
        o.add("wishlistIds", lists);
        o.addProperty("isWishListItem", lists.size() > 0);
        return o;
    }

    /** TorvolioShortProduct: the listing form of a product. */
    JsonObject shortProduct(JsonObject p, User viewer) {
        JsonObject o = new JsonObject();
        for (String key : new String[] {"categoryIds", "discountedPrice", "id", "imageIds", "imageResources", "name",
                "price", "minPrice", "maxPrice", "isSeePriceInBag", "promotionDescription", "productLabel",
                "isLaunchProduct", "launchDate", "isAvailableInStoreOnly", "memberGated"}) {
            if (p.has(key)) {
                o.add(key, p.get(key).deepCopy());
            }
        }
        o.addProperty("description", nz(str(p, "description")));
        o.addProperty("masterId", str(p, "id"));
        o.add("colors", colors(p));
        JsonArray skus = fullProduct(p, null).getAsJsonArray("skus");
        o.add("skus", skus);
        JsonArray lists = wishListIds(viewer, str(p, "id"));
        o.add("wishlistIds", lists);
        o.addProperty("isWishListItem", lists.size() > 0);
        int[] counts = vibes.get(str(p, "id"));
        if (counts != null && counts[2] > 0) {
            o.addProperty("socialProof", counts[2] + " bought recently");
            o.addProperty("socialProofTrendingType", "orderData");
        }
        return o;
    }

    /** PCFShortProduct, as cart items carry it. */
    JsonObject cartProduct(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String key : new String[] {"id", "name", "price", "discountedPrice", "imageResources", "imageIds", "categoryIds", "brand"}) {
            if (p.has(key)) {
                o.add(key, p.get(key).deepCopy());
            }
        }
        o.addProperty("description", nz(str(p, "description")));
        o.add("wishlistIds", new JsonArray());
        return o;
    }

    JsonArray colors(JsonObject p) {
        JsonArray colors = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonElement s : arr(p, "skus")) {
            JsonElement color = s.getAsJsonObject().get("color");
            if (color != null && color.isJsonObject() && seen.add(str(color.getAsJsonObject(), "id"))) {
                colors.add(color.deepCopy());
            }
        }
        return colors;
    }

    /** The categories of a product with all their ancestors. */
    Set<String> categoryPath(JsonObject p) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement c : arr(p, "categoryIds")) {
            String id = c.getAsString();
            while (id != null && ids.add(id)) {
                JsonObject cat = categories.get(id);
                JsonArray parents = cat == null ? new JsonArray() : arr(cat, "parentCategoryIds");
                id = parents.size() == 0 ? null : parents.get(0).getAsString();
            }
        }
        return ids;
    }

    JsonArray wishListIds(User viewer, String productId) {
        JsonArray ids = new JsonArray();
        if (viewer != null) {
            for (WishList list : viewer.wishLists.values()) {
                for (JsonObject item : list.items.values()) {
                    if (productId.equals(str(item, "masterId"))) {
                        ids.add(list.id);
                        break;
                    }
                }
            }
        }
        return ids;
    }

    JsonObject store(String id) {
        JsonObject store = stores.get(id);
        if (store == null) {
            throw new ApiFailure(404, 404, "Store " + id + " not found");
        }
        return store;
    }

    /** TorvolioStore with its distance from (lat, lng) and its stock of the product, if one is named. */
    JsonObject storeJson(JsonObject store, Double lat, Double lng, String productId, User viewer) {
        JsonObject o = store.deepCopy();
        JsonObject inventory = o.has("inventory") ? o.remove("inventory").getAsJsonObject() : new JsonObject();
        JsonObject c = o.getAsJsonObject("coordinate");
        double distance = lat == null || lng == null ? 0
                : miles(lat, lng, c.get("latitude").getAsDouble(), c.get("longitude").getAsDouble());
        o.addProperty("distance", Math.round(distance * 10) / 10.0);
        o.addProperty("distanceUnit", "mi");
        int qty = 0;
        if (productId != null) {
            for (Map.Entry<String, JsonElement> e : inventory.entrySet()) {
                if (e.getKey().equals(productId) || productId.equals(skuToProduct.get(e.getKey()))) {
                    qty += e.getValue().getAsInt();
                }
            }
        }
        o.addProperty("productQty", qty);
        o.addProperty("myStore", viewer != null && str(store, "id").equals(viewer.preferredStoreId));
        return o;
    }

    int storeStock(String storeId, String skuId) {
        JsonObject inventory = store(storeId).getAsJsonObject("inventory");
        return inventory != null && inventory.has(skuId) ? inventory.get(skuId).getAsInt() : 0;
    }

    void takeStoreStock(String storeId, String skuId, int quantity) {
        JsonObject inventory = store(storeId).getAsJsonObject("inventory");
        inventory.addProperty(skuId, storeStock(storeId, skuId) - quantity);
    }

    static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Counts for the site-vibes social proof: page views, adds to cart, orders. */
    void vibe(String productId, int kind, int count) {
        String master = products.containsKey(productId) ? productId : skuToProduct.get(productId);
        if (master != null) {
            vibes.computeIfAbsent(master, k -> new int[3])[kind] += count;
        }
    }

    // ---- carts ----

    Cart cart(String id) {
        Cart cart = carts.get(id);
        if (cart == null) {
            throw new ApiFailure(404, BASKET_ID_NOT_FOUND, "Basket " + id + " not found");
        }
        return cart;
    }

    Cart newCart(Session session) {
        if (++session.cartsCreated > 10) {
            throw new ApiFailure(400, 13025, "Too many baskets for this session");
        }
        Cart cart = new Cart();
        cart.customerId = session.customerId;
        cart.shipments.put("me", new Shipment("me"));
        carts.put(cart.id, cart);
        return cart;
    }

    JsonObject shippingOption(String id, double subTotal) {
        for (JsonElement e : seed.getAsJsonArray("shippingOptions")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "id").equals(id)) {
                JsonObject copy = o.deepCopy();
                JsonElement freeOver = copy.remove("freeOver");
                if (freeOver != null && subTotal >= freeOver.getAsDouble()) {
                    copy.addProperty("price", 0.0);
                }
                return copy;
            }
        }
        throw new ApiFailure(400, 400, "Unknown shipping option " + id);
    }

    JsonArray shippingOptions(double subTotal) {
        JsonArray options = new JsonArray();
        seed.getAsJsonArray("shippingOptions").forEach(o -> options.add(shippingOption(str(o.getAsJsonObject(), "id"), subTotal)));
        return options;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Everything the cart adds up to; the TorvolioCart JSON. */
    JsonObject cartJson(Cart cart) {
        User owner = users.get(cart.customerId);
        JsonArray items = new JsonArray();
        double subTotal = 0;
        int units = 0;
        Map<String, JsonArray> byShipment = new LinkedHashMap<>();
        for (CartItem item : cart.items.values()) {
            JsonObject j = cartItemJson(item);
            items.add(j);
            subTotal += j.get("totalDiscountedPrice").getAsDouble();
            units += item.quantity;
            byShipment.computeIfAbsent(str(j, "shipmentId"), k -> new JsonArray()).add(j);
        }
        subTotal = round(subTotal);
        JsonArray adjustments = new JsonArray();
        double adjustment = 0;
        double discounts = 0;
        for (String code : cart.coupons) {
            JsonObject coupon = coupons.get(code);
            double amount = "percent".equals(str(coupon, "type"))
                    ? subTotal * coupon.get("value").getAsDouble() / 100 : coupon.get("value").getAsDouble();
            boolean valid = subTotal >= (coupon.has("minSubtotal") ? coupon.get("minSubtotal").getAsDouble() : 0);
            amount = valid ? -round(Math.min(amount, subTotal + adjustment)) : 0;
            adjustments.add(adjustment(code, code, str(coupon, "description"), "coupon", amount,
                    "percent".equals(str(coupon, "type")) ? coupon.get("value").getAsInt() : null, valid));
            adjustment += amount;
            discounts -= amount;
        }
        double awardTotal = 0;
        for (String awardId : cart.awardIds) {
            JsonObject award = owner == null ? null : findAward(owner, awardId);
            if (award != null) {
                double amount = -round(Math.min(Double.parseDouble(str(award, "amount")), subTotal + adjustment));
                adjustments.add(adjustment(awardId, awardId, "Reward $" + str(award, "amount"), "award", amount, null, true));
                adjustment += amount;
                awardTotal -= amount;
            }
        }
        JsonArray shipments = new JsonArray();
        double shipping = 0;
        boolean hasAddress = false;
        for (Shipment s : cart.shipments.values()) {
            JsonArray shipItems = byShipment.getOrDefault(s.id, new JsonArray());
            if (shipItems.size() == 0 && !s.id.equals("me")) {
                continue;
            }
            JsonObject sj = new JsonObject();
            sj.addProperty("id", s.id);
            sj.add("shippingAddress", s.address);
            JsonObject option = null;
            if (s.id.equals("me")) {
                option = shippingOption(s.optionId == null ? "standard" : s.optionId, subTotal);
                hasAddress = s.address != null;
            } else {
                option = new JsonObject();
                option.addProperty("id", "pickup");
                option.addProperty("name", "Store pickup");
                option.addProperty("price", 0.0);
            }
            if (shipItems.size() > 0) {
                shipping += option.get("price").getAsDouble();
            }
            sj.add("shippingOption", option);
            sj.add("adjustments", new JsonArray());
            sj.add("orderItems", shipItems);
            shipments.add(sj);
        }
        JsonObject shippingAddress = cart.shipments.get("me").address;
        Double tax = shippingAddress == null && cart.billingAddress == null ? null
                : round((subTotal + adjustment) * 0.07 + shipping * 0.07);
        double total = round(subTotal + adjustment + shipping + (tax == null ? 0 : tax));
        JsonObject o = new JsonObject();
        o.add("adjustments", adjustments);
        o.add("billingAddress", cart.billingAddress);
        o.add("cartItems", items);
        double freeOver = 75;
        o.addProperty("costUntilFreeShipping", round(Math.max(0, freeOver - subTotal)));
        if (cart.email != null) {
            JsonObject info = new JsonObject();
            info.addProperty("email", cart.email);
            o.add("customerInformation", info);
        }
        o.addProperty("itemCount", cart.items.size());
        o.addProperty("itemTotalCount", units);
        JsonArray payments = new JsonArray();
        cart.payments.forEach(p -> payments.add(p.deepCopy()));
        o.add("paymentMethods", payments);
        o.add("shipments", shipments);
        o.addProperty("subTotal", subTotal);
        if (tax != null) {
            o.addProperty("tax", tax);
        }
        o.addProperty("total", total);
        o.addProperty("totalAdjustment", round(adjustment));
        o.addProperty("totalShippingAmount", round(shipping));
        JsonArray flash = new JsonArray();
        cart.flash.forEach(flash::add);
        if (cart.items.size() > 0) {
            if (!hasAddress && byShipment.containsKey("me")) {
                flash.add(flash("ShippingAddressRequired", "A shipping address is required", null, 0));
            }
            if (cart.billingAddress == null) {
                flash.add(flash("BillingAddressRequired", "A billing address is required", null, 0));
            }
            if (cart.payments.isEmpty() && cart.klarna == null) {
                flash.add(flash("PaymentMethodRequired", "A payment method is required", null, 0));
            }
        }
        o.add("flashMessages", flash);
        o.addProperty("id", cart.id);
        o.addProperty("nonce", (String) null);
        o.addProperty("isKlarnaAllowed", total > 0 && total <= 1000);
        JsonArray other = new JsonArray();
        if (cart.klarna != null) {
            other.add(cart.klarna.deepCopy());
        }
        o.add("otherPaymentMethods", other);
        o.addProperty("totalAwards", round(awardTotal));
        o.addProperty("totalDiscounts", round(discounts));
        o.addProperty("appliedCoupon", cart.coupons.isEmpty() ? null : cart.coupons.get(cart.coupons.size() - 1));
        return o;
    }

    JsonObject flash(String type, String message, String productId, int quantity) {
        JsonObject f = new JsonObject();
        f.addProperty("type", type);
        f.addProperty("message", message);
        if (productId != null) {
            JsonObject details = new JsonObject();
            details.addProperty("quantity", quantity);
            details.addProperty("productId", productId);
            f.add("details", details);
        }
        return f;
    }

    static JsonObject adjustment(String id, String code, String description, String type, double amount, Integer percentage, boolean valid) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("amount", amount);
        a.addProperty("code", code);
        a.addProperty("description", description);
        a.addProperty("type", type);
        a.addProperty("percentage", percentage);
        a.addProperty("isValid", valid);
        return a;
    }

    JsonObject cartItemJson(CartItem item) {
        JsonObject p = product(item.productId);
        JsonObject sku = sku(item.skuId);
        double price = sku.has("price") ? sku.get("price").getAsDouble() : p.get("price").getAsDouble();
        double sale = sku.has("discountedPrice") ? sku.get("discountedPrice").getAsDouble() : price;
        int available = item.storeId == null ? stock.getOrDefault(item.skuId, 0) : storeStock(item.storeId, item.skuId);
        JsonObject j = new JsonObject();
        j.add("adjustments", new JsonArray());
        j.addProperty("otherSKUsAvailable", arr(p, "skus").size() > 1);
        j.add("personalizations", item.personalizations == null ? new JsonArray() : item.personalizations);
        j.add("product", cartProduct(p));
        j.addProperty("quantity", item.quantity);
        j.addProperty("id", item.id);
        j.add("sku", sku);
        j.addProperty("masterId", item.productId);
        j.addProperty("totalPrice", round(price * item.quantity));
        j.addProperty("totalDiscountedPrice", round(sale * item.quantity));
        j.addProperty("promotionDescription", str(p, "promotionDescription"));
        j.addProperty("isRaffle", item.isRaffle);
        j.addProperty("storeId", item.storeId == null ? "" : item.storeId);
        j.addProperty("shipmentId", item.storeId == null ? "me" : "store_" + item.storeId);
        j.addProperty("isAvailableInStoreOnly", bool(p, "isAvailableInStoreOnly"));
        j.addProperty("dropshipVendorNumber", str(p, "dropshipVendorNumber"));
        j.addProperty("outOfStock", !item.isRaffle && available < item.quantity);
        j.addProperty("fromOlapic", item.fromOlapic);
        j.addProperty("fromStylitics", item.fromStylitics);
        j.addProperty("deptNumber", str(p, "deptNumber"));
        j.addProperty("subDeptNumber", str(p, "subDeptNumber"));
        if (item.analytics != null) {
            j.addProperty("searchQuery", str(item.analytics, "searchQuery"));
            j.addProperty("searchResults", str(item.analytics, "searchResults"));
        }
        j.addProperty("lastOrigin", item.addOrigin);
        j.addProperty("totalDiscounts", round((price - sale) * item.quantity));
        return j;
    }

    JsonObject findAward(User user, String id) {
        for (JsonObject award : user.awards) {
            if (str(award, "id").equals(id)) {
                return award;
            }
        }
        return null;
    }

    // ---- JSON helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String first(JsonObject o, String... keys) {
        for (String key : keys) {
            String value = str(o, key);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }
}
