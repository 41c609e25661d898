/*
 * Part of the backend stand-in (see BackendServer): launches and raffles. Listing, entry (online
 * or in store), alerts, the draw once results are due (winners at random among the entries, as many
 * as the stock), accepting or forfeiting a win, the re-raffle, the customer's entries and wins, the
 * raffle's stores and recommendations. An online win comes with its order, a basket that is paid
 * through ecommerce/cart/{id}/place_order.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import stubs.backend.BackendServer.ApiFailure;
import stubs.backend.Db.Cart;
import stubs.backend.Db.CartItem;
import stubs.backend.Db.Entry;
import stubs.backend.Db.Raffle;
import stubs.backend.Db.User;

import static stubs.backend.Db.arr;
import static stubs.backend.Db.bool;
import static stubs.backend.Db.str;

final class RaffleRoutes {

    private final Db db;
    private final CatalogRoutes catalog;

    private RaffleRoutes(Db db) {
        this.db = db;
        this.catalog = new CatalogRoutes(db);
    }

    static void register(BackendServer s, Db db) {
        RaffleRoutes r = new RaffleRoutes(db);
        s.get("raffles", r::search);
        s.get("raffles/{raffleId}", req -> r.launchJson(r.raffle(req), catalog(r, req)));
        s.get("raffles/{raffleId}/users/{customerId}", req -> r.launchJson(r.raffle(req), req.owner("customerId")));
        s.post("raffles/{raffleId}/users/{customerId}/register", r::enter);
        s.patch("raffles/{raffleId}/users/{customerId}/register", r::alerts);
        s.delete("raffles/{raffleId}/users/{customerId}/register", r::withdraw);
        s.post("raffles/{raffleId}/users/{customerId}/accept", req -> r.decide(req, true));
        s.post("raffles/{raffleId}/users/{customerId}/reject", req -> r.decide(req, false));
        s.post("raffles/{raffleId}/users/{customerId}/reraffle", r::reraffle);
        s.get("raffles/{raffleId}/stores", r::stores);
        s.get("raffles/{raffleId}/stores/{storeId}", r::store);
        s.get("raffles/{raffleId}/recommended", r::recommended);
        s.get("raffles/users/{userId}/registrations", req -> r.mine(req.owner("userId"), false));
        s.get("raffles/users/{userId}/wins", req -> r.mine(req.owner("userId"), true));
    }

    private static User catalog(RaffleRoutes r, BackendServer.Req req) {
        return r.catalog.viewer(req);
    }

    /** Draws the raffle with Db's clock: once for its results date, then forfeits unconfirmed wins. */
    public static void settle(Db db, Raffle raffle) {
        JsonObject timeline = raffle.launch.getAsJsonObject("timeline");
        Instant now = db.now();
        if (!raffle.drawn && !now.isBefore(db.instant(timeline, "resultsAnnounceDate"))) {
            raffle.drawn = true;
            List<Entry> entrants = new ArrayList<>();
            for (Entry e : raffle.entries.values()) {
                if ("entered".equals(str(e.registration, "status"))) {
                    entrants.add(e);
                }
            }
            Collections.shuffle(entrants, new Random(str(raffle.launch, "id").hashCode()));
            int stock = raffle.launch.get("stock").getAsInt();
            for (int i = 0; i < entrants.size(); i++) {
                entrants.get(i).outcome = outcome(db, raffle, entrants.get(i), i < stock ? "unconfirmed" : "lost", false);
                if (i >= stock) {
                    // A lost entry is offered the re-raffle in each store it entered.
                    arr(entrants.get(i).registration, "stores").forEach(s -> s.getAsJsonObject().addProperty("reraffle", true));
                }
            }
        }
        if (raffle.drawn && !now.isBefore(db.instant(timeline, "firstRoundConfirmationEndDate"))) {
            for (Entry e : raffle.entries.values()) {
                if (e.outcome != null && "unconfirmed".equals(str(e.outcome, "status"))) {
                    forfeit(db, raffle, e);
                }
            }
        }
    }

    private static JsonObject outcome(Db db, Raffle raffle, Entry entry, String status, boolean reraffle) {
        JsonObject reg = entry.registration;
        JsonObject timeline = raffle.launch.getAsJsonObject("timeline");
        JsonObject o = new JsonObject();
        o.addProperty("confirmByTime", str(timeline, reraffle ? "secondRoundConfirmationEndDate" : "firstRoundConfirmationEndDate"));
        o.addProperty("status", status);
        JsonArray stores = arr(reg, "stores");
        String storeId = null;
        for (JsonElement s : stores) {
            if (!reraffle || bool(s.getAsJsonObject(), "reraffle")) {
                storeId = storeId == null ? str(s.getAsJsonObject(), "storeId") : storeId;
            }
        }
        o.addProperty("storeId", storeId);
        o.addProperty("firstNameProxy", str(reg, "firstNameProxy"));
        o.addProperty("lastNameProxy", str(reg, "lastNameProxy"));
        o.addProperty("phoneProxy", str(reg, "phoneProxy"));
        boolean online = bool(reg, "enteredOnlineRaffle");
        o.addProperty("isOnlineWin", online && isWin(status));
        o.addProperty("isReraffleWin", reraffle);
        if (isWin(status)) {
            o.addProperty("disclaimerTitle", online ? "Complete your purchase" : "Pick up in store");
            o.addProperty("disclaimerMessage", "Confirm by " + str(o, "confirmByTime") + " or the pair goes to the next entrant");
            if (online) {
                o.add("order", winOrder(db, raffle, entry));
            }
        }
        return o;
    }

    /** The basket of an online win: the pair in the entered size, the entry's address, method and card. */
    private static JsonObject winOrder(Db db, Raffle raffle, Entry entry) {
        JsonObject reg = entry.registration;
        Cart cart = new Cart();
        cart.customerId = entry.customerId;
        cart.raffleId = str(raffle.launch, "id");
        cart.shipments.put("me", new Db.Shipment("me"));
        CartItem item = new CartItem();
        item.productId = str(raffle.launch, "productId");
        item.skuId = skuFor(db, raffle, str(reg, "size"));
        item.quantity = 1;
        item.isRaffle = true;
        item.addOrigin = "raffle";
        cart.items.put(item.id, item);
        if (reg.get("shippingAddress") != null && reg.get("shippingAddress").isJsonObject()) {
            cart.shipments.get("me").address = reg.getAsJsonObject("shippingAddress").deepCopy();
            cart.shipments.get("me").optionId = str(reg, "shippingMethodId");
        }
        if (reg.get("billingAddress") != null && reg.get("billingAddress").isJsonObject()) {
            cart.billingAddress = reg.getAsJsonObject("billingAddress").deepCopy();
        }
        if (reg.get("paymentInstrument") != null && reg.get("paymentInstrument").isJsonObject()) {
            cart.payments.add(reg.getAsJsonObject("paymentInstrument").deepCopy());
        }
        db.carts.put(cart.id, cart);
        JsonObject order = db.cartJson(cart);
        order.add("orderItems", order.get("cartItems"));
        if (!order.has("tax")) {
            order.addProperty("tax", 0.0);
        }
        return order;
    }

    private static String skuFor(Db db, Raffle raffle, String size) {
        for (JsonElement s : arr(db.product(str(raffle.launch, "productId")), "skus")) {
            if (size != null && size.equals(str(s.getAsJsonObject(), "size"))) {
                return str(s.getAsJsonObject(), "id");
            }
        }
        throw new ApiFailure(400, 400, "Size " + size + " is not offered in this launch");
    }

    /** A forfeited win goes to the first re-raffle entrant. */
    private static void forfeit(Db db, Raffle raffle, Entry entry) {
        entry.outcome.addProperty("status", "forfeited");
        List<Entry> candidates = new ArrayList<>();
        for (Entry e : raffle.entries.values()) {
            if (e.reraffle && e.reraffleOutcome == null) {
                candidates.add(e);
            }
        }
        Collections.shuffle(candidates, new Random(str(raffle.launch, "id").hashCode() + 1));
        if (!candidates.isEmpty()) {
            candidates.get(0).reraffleOutcome = outcome(db, raffle, candidates.get(0), "won_reraffle", true);
        }
    }

    private Raffle raffle(BackendServer.Req req) {
        Raffle raffle = db.raffles.get(req.path("raffleId"));
        if (raffle == null) {
            throw new ApiFailure(404, 11017, "Raffle " + req.path("raffleId") + " not found");
        }
        settle(db, raffle);
        return raffle;
    }

    /** LaunchProduct (and ShortLaunchProduct) JSON with the customer's entry and outcome. */
    JsonObject launchJson(Raffle raffle, User user) {
        settle(db, raffle);
        JsonObject o = raffle.launch.deepCopy();
        o.addProperty("raffleId", str(o, "id"));
        o.addProperty("masterId", str(o, "productId"));
        Entry entry = user == null ? null : raffle.entries.get(user.id);
        if (entry != null) {
            o.add("registration", entry.registration);
            o.add("outcome", entry.outcome);
            o.add("reraffleOutcome", entry.reraffleOutcome);
            if (entry.reraffle && entry.reraffleOutcome == null) {
                // Joined, not yet drawn: the app reads "pending" as its preferences set up.
                JsonObject pending = new JsonObject();
                pending.addProperty("status", "pending");
                o.add("reraffleOutcome", pending);
            }
        } else if (user != null) {
            // A signed-in customer who has not entered gets the "not entered" registration.
            JsonObject none = new JsonObject();
            none.addProperty("status", "not entered");
            o.add("registration", none);
        }
        o.add("wishlistIds", new JsonArray());
        o.addProperty("isFollowing", user != null && user.following.contains(str(o, "id")));
        return o;
    }

    private Object search(BackendServer.Req req) {
        User viewer = catalog.viewer(req);
        boolean past = "past".equals(req.query("type"));
        boolean raffleOnly = req.flag("showRaffleOnly");
        Map<String, Set<String>> refine = CatalogRoutes.refinements(req);
        Instant now = db.now();
        List<JsonObject> found = new ArrayList<>();
        JsonArray genders = new JsonArray();
        java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        // The launch-date filter: one entry per launch date; "launchDate" holds the first|last day chosen,
        // and the entries inside that range are the selected ones.
        java.util.Map<String, Integer> dates = new java.util.TreeMap<>();
        Set<String> chosen = new java.util.HashSet<>();
        String[] range = req.query("launchDate") == null ? null : req.query("launchDate").split("\\|");
        for (Raffle raffle : db.raffles.values()) {
            JsonObject launch = launchJson(raffle, viewer);
            boolean launched = !now.isBefore(db.instant(launch, "launchDate"));
            if (launched != past || (raffleOnly && !bool(launch, "isRaffle"))) {
                continue;
            }
            String day = java.time.OffsetDateTime.parse(str(launch, "launchDate")).toLocalDate().toString();
            boolean inRange = range == null || (day.compareTo(java.time.OffsetDateTime.parse(range[0]).toLocalDate().toString()) >= 0
                    && day.compareTo(java.time.OffsetDateTime.parse(range[range.length - 1]).toLocalDate().toString()) <= 0);
            if (inRange) {
                counts.merge(str(launch, "gender"), 1, Integer::sum);
            }
            Set<String> wanted = refine.get("c_gender");
            if (wanted == null || wanted.stream().anyMatch(g -> g.equalsIgnoreCase(str(launch, "gender")))) {
                dates.merge(str(launch, "launchDate"), 1, Integer::sum);
                if (inRange) {
                    found.add(launch);
                    if (range != null) {
                        chosen.add(str(launch, "launchDate"));
                    }
                }
            }
        }
        found.sort(Comparator.comparing((JsonObject l) -> db.instant(l, "launchDate")));
        if (past) {
            Collections.reverse(found);
        }
        counts.forEach((gender, count) -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("isSelected", refine.containsKey("c_gender") && refine.get("c_gender").contains(gender));
            entry.addProperty("value", gender);
            entry.addProperty("label", gender);
            entry.addProperty("quantity", count);
            genders.add(entry);
        });
        JsonArray filters = new JsonArray();
        JsonObject filter = new JsonObject();
        filter.add("entries", genders);
        filter.addProperty("id", "c_gender");
        filter.addProperty("name", "Gender");
        filter.addProperty("isMultiSelect", false);
        filters.add(filter);
        JsonArray dateEntries = new JsonArray();
        dates.forEach((date, count) -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("isSelected", chosen.contains(date));
            entry.addProperty("value", date);
            entry.addProperty("label", date.substring(0, 10));
            entry.addProperty("quantity", count);
            dateEntries.add(entry);
        });
        JsonObject launchDates = new JsonObject();
        launchDates.add("entries", dateEntries);
        launchDates.addProperty("id", "launchDate");
        launchDates.addProperty("name", "Launch Date");
        launchDates.addProperty("isMultiSelect", true);
        filters.add(launchDates);
        int offset = req.intQuery("offset", 0);
        int limit = req.intQuery("limit", 24);
        JsonArray products = new JsonArray();
        for (int i = Math.max(0, offset); i < found.size() && i < offset + limit; i++) {
            products.add(found.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("filters", filters);
        o.add("products", products);
        o.add("sortOptions", new JsonArray());
        o.addProperty("showRaffleOnly", raffleOnly);
        o.addProperty("totalResults", found.size());
        return o;
    }

    private JsonArray registeredStores(Raffle raffle, JsonObject body) {
        JsonElement ids = body.get("storeIds");
        List<String> list = new ArrayList<>();
        if (ids != null && ids.isJsonArray()) {
            ids.getAsJsonArray().forEach(i -> list.add(i.getAsString()));
        } else if (ids != null && !ids.isJsonNull()) {
            for (String id : ids.getAsString().split(",")) {
                if (!id.isBlank()) {
                    list.add(id.trim());
                }
            }
        }
        JsonArray stores = new JsonArray();
        for (String id : list) {
            if (!arr(raffle.launch, "raffleStoreIds").contains(new com.google.gson.JsonPrimitive(id))) {
                throw new ApiFailure(400, 400, "Store " + id + " does not take part in this raffle");
            }
            JsonObject store = db.store(id);
            JsonObject s = new JsonObject();
            JsonObject address = store.getAsJsonObject("address").deepCopy();
            if (address.get("address2").isJsonNull()) {
                // The entry's store prints its second address line as sent: one the store lacks comes empty.
                address.addProperty("address2", "");
            }
            s.add("address", address);
            s.addProperty("name", str(store, "name"));
            s.addProperty("storeId", id);
            s.addProperty("reraffle", false);
            stores.add(s);
        }
        return stores;
    }

    /**
     * RaffleRegisterRequest: size, in-store entries (storeIds) or an online one (shipping address,
     * method and a saved card). Only while registration is open.
     */
    private Object enter(BackendServer.Req req) {
        User user = req.owner("customerId");
        Raffle raffle = raffle(req);
        JsonObject timeline = raffle.launch.getAsJsonObject("timeline");
        Instant now = db.now();
        if (now.isBefore(db.instant(timeline, "regOpenDate")) || !now.isBefore(db.instant(timeline, "regCloseDate"))) {
            throw new ApiFailure(400, 400, "Registration for this raffle is closed");
        }
        JsonObject body = req.body();
        String size = str(body, "size");
        if (!arr(raffle.launch, "sizes").contains(new com.google.gson.JsonPrimitive(Db.nz(size)))) {
            throw new ApiFailure(400, 400, "Size " + size + " is not offered in this launch");
        }
        boolean online = bool(body, "online");
        if (online && !bool(raffle.launch, "isOnlineRaffle")) {
            throw new ApiFailure(400, 400, "This raffle has no online entry");
        }
        JsonObject reg = new JsonObject();
        reg.addProperty("size", size);
        reg.addProperty("status", "entered");
        reg.addProperty("enteredOnlineRaffle", online);
        reg.addProperty("textOptIn", bool(body, "textOptIn"));
        String phone = str(body, "phone");
        if (phone != null) {
            db.checkPhone(phone, true);
        }
        reg.addProperty("phone", phone != null ? phone : user.phone);
        JsonArray stores = registeredStores(raffle, body);
        if (!online && stores.size() == 0) {
            throw new ApiFailure(400, 400, "Choose at least one store");
        }
        reg.add("stores", stores);
        reg.addProperty("enteredLightningRound", bool(body, "lightningRound"));
        reg.addProperty("firstNameProxy", str(body, "firstNameProxy"));
        reg.addProperty("lastNameProxy", str(body, "lastNameProxy"));
        reg.addProperty("phoneProxy", str(body, "phoneProxy"));
        if (online) {
            String shipping = str(body, "shippingAddressId");
            String billing = str(body, "billingAddressId") != null ? str(body, "billingAddressId") : shipping;
            String payment = str(body, "paymentInstrumentId");
            if (shipping == null || !user.addresses.containsKey(shipping) || !user.addresses.containsKey(billing)) {
                throw new ApiFailure(400, 12048, "A saved shipping address is required");
            }
            if (payment == null || !user.payments.containsKey(payment)) {
                throw new ApiFailure(400, 13050, "A saved card is required");
            }
            reg.add("shippingAddress", user.addresses.get(shipping).deepCopy());
            reg.add("billingAddress", user.addresses.get(billing).deepCopy());
            JsonObject card = user.payments.get(payment).deepCopy();
            if (str(body, "cardSecurityCode") != null) {
                card.getAsJsonObject("paymentObject").addProperty("encryptedCVNValue", Db.encrypt(str(body, "cardSecurityCode")));
            }
            reg.add("paymentInstrument", card);
            String method = str(body, "shippingMethodId") != null ? str(body, "shippingMethodId") : "standard";
            reg.addProperty("shippingMethodId", str(db.shippingOption(method, 0), "id"));
            reg.addProperty("shippingMethodName", str(db.shippingOption(method, 0), "name"));
        }
        Entry old = raffle.entries.get(user.id);
        raffle.entries.put(user.id, new Entry(user.id, reg, old != null ? old.registered : now));
        return launchJson(raffle, user);
    }

    /** RaffleAlertsRequest {phone, textOptIn}: updates the entry, or asks for alerts only. */
    private Object alerts(BackendServer.Req req) {
        User user = req.owner("customerId");
        Raffle raffle = raffle(req);
        JsonObject body = req.body();
        String phone = str(body, "phone");
        if (phone != null) {
            db.checkPhone(phone, true);
        }
        Entry entry = raffle.entries.get(user.id);
        if (entry == null) {
            JsonObject reg = new JsonObject();
            reg.addProperty("status", "pending");
            reg.addProperty("enteredOnlineRaffle", false);
            reg.add("stores", new JsonArray());
            entry = new Entry(user.id, reg, db.now());
            raffle.entries.put(user.id, entry);
        }
        entry.registration.addProperty("textOptIn", bool(body, "textOptIn"));
        if (phone != null) {
            entry.registration.addProperty("phone", phone);
        }
        return launchJson(raffle, user);
    }

    private Object withdraw(BackendServer.Req req) {
        User user = req.owner("customerId");
        Raffle raffle = raffle(req);
        if (raffle.drawn) {
            throw new ApiFailure(400, 400, "The raffle has been drawn");
        }
        if (raffle.entries.remove(user.id) == null) {
            throw new ApiFailure(404, 404, "No entry to cancel");
        }
        return new JsonObject();
    }

    private Entry winner(BackendServer.Req req, Raffle raffle) {
        Entry entry = raffle.entries.get(req.owner("customerId").id);
        if (entry == null || !(isWon(entry.outcome) || isWon(entry.reraffleOutcome))) {
            throw new ApiFailure(400, 400, "There is no win to answer");
        }
        return entry;
    }

    private static boolean isWon(JsonObject outcome) {
        return outcome != null && isWin(str(outcome, "status"));
    }

    /** A fresh win, still to be confirmed: "unconfirmed" from the draw, "won_reraffle" from the re-raffle. */
    private static boolean isWin(String status) {
        return "unconfirmed".equals(status) || "won_reraffle".equals(status);
    }

    /** Accepts the win (it is held for the customer) or forfeits it (it goes to the re-raffle). */
    private Object decide(BackendServer.Req req, boolean accept) {
        Raffle raffle = raffle(req);
        Entry entry = winner(req, raffle);
        JsonObject outcome = isWon(entry.reraffleOutcome) ? entry.reraffleOutcome : entry.outcome;
        if (accept) {
            outcome.addProperty("status", "accepted");
        } else if (outcome == entry.outcome) {
            forfeit(db, raffle, entry);
        } else {
            outcome.addProperty("status", "forfeited");
        }
        return launchJson(raffle, db.user(entry.customerId));
    }

    /** ReRaffleRequest {storeId, size}: a lost entry joins the re-raffle for that store. */
    private Object reraffle(BackendServer.Req req) {
        User user = req.owner("customerId");
        Raffle raffle = raffle(req);
        Entry entry = raffle.entries.get(user.id);
        if (entry == null || entry.outcome == null || !"lost".equals(str(entry.outcome, "status"))) {
            throw new ApiFailure(400, 400, "Only a lost entry can join the re-raffle");
        }
        String storeId = str(req.body(), "storeId");
        boolean found = storeId == null;
        for (JsonElement s : arr(entry.registration, "stores")) {
            found |= storeId != null && storeId.equals(str(s.getAsJsonObject(), "storeId"));
        }
        if (!found) {
            throw new ApiFailure(400, 400, "The entry was not for store " + storeId);
        }
        for (JsonElement s : arr(entry.registration, "stores")) {
            // The re-raffle is now for the chosen store only.
            s.getAsJsonObject().addProperty("reraffle", storeId == null || storeId.equals(str(s.getAsJsonObject(), "storeId")));
        }
        entry.reraffle = true;
        JsonObject o = new JsonObject();
        o.addProperty("code", 0); // the app reads 0 as done
        o.addProperty("message", "You are in the re-raffle");
        return o;
    }

    private Object stores(BackendServer.Req req) {
        Raffle raffle = raffle(req);
        Double lat = CatalogRoutes.parse(req.query("latitude"));
        Double lng = CatalogRoutes.parse(req.query("longitude"));
        double max = req.query("maxDistance") == null ? 200 : CatalogRoutes.parse(req.query("maxDistance"));
        JsonObject o = new JsonObject();
        for (String kind : new String[] {"raffleStores", "fcfsStores"}) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : arr(raffle.launch, kind.equals("raffleStores") ? "raffleStoreIds" : "fcfsStoreIds")) {
                JsonObject s = db.storeJson(db.store(id.getAsString()), lat, lng, str(raffle.launch, "productId"), catalog.viewer(req));
                if (s.get("distance").getAsDouble() <= max) {
                    list.add(s);
                }
            }
            list.sort(Comparator.comparingDouble(s -> s.get("distance").getAsDouble()));
            JsonArray array = new JsonArray();
            list.forEach(array::add);
            o.add(kind, array);
        }
        return o;
    }

    private Object store(BackendServer.Req req) {
        Raffle raffle = raffle(req);
        String id = req.path("storeId");
        if (!arr(raffle.launch, "raffleStoreIds").contains(new com.google.gson.JsonPrimitive(id))
                && !arr(raffle.launch, "fcfsStoreIds").contains(new com.google.gson.JsonPrimitive(id))) {
            throw new ApiFailure(404, 404, "Store " + id + " does not take part in this raffle");
        }
        return db.storeJson(db.store(id), null, null, str(raffle.launch, "productId"), catalog.viewer(req));
    }

    private Object recommended(BackendServer.Req req) {
        Raffle raffle = raffle(req);
        String productId = str(raffle.launch, "productId");
        JsonObject o = new JsonObject();
        o.add("products", catalog.similar(db.product(productId), catalog.viewer(req), 8));
        o.add("outfits", catalog.outfits(null, productId, null, 4));
        return o;
    }

    /** ShortMyLaunchProduct per entry (or per win). */
    private Object mine(User user, boolean wins) {
        List<JsonObject> out = new ArrayList<>();
        for (Raffle raffle : db.raffles.values()) {
            settle(db, raffle);
            Entry entry = raffle.entries.get(user.id);
            if (entry == null) {
                continue;
            }
            String state = entry.outcome == null ? null : str(entry.outcome, "status");
            String reState = entry.reraffleOutcome == null ? null : str(entry.reraffleOutcome, "status");
            boolean won = state != null && !state.equals("lost") && !state.equals("forfeited")
                    || reState != null && !reState.equals("forfeited");
            if (wins && !won) {
                continue;
            }
            JsonObject launch = raffle.launch;
            JsonObject o = new JsonObject();
            o.addProperty("raffleId", str(launch, "id"));
            o.addProperty("name", str(launch, "name"));
            o.addProperty("launchDate", str(launch, "launchDate"));
            JsonArray images = arr(launch, "imageIds");
            if (images.size() > 0) {
                JsonArray resources = arr(launch.getAsJsonObject("imageResources"), images.get(0).getAsString());
                if (resources.size() > 0) {
                    o.add("imageResource", resources.get(0));
                }
            }
            o.addProperty("registrationDate", db.iso(entry.registered));
            if (won) {
                o.addProperty("winTime", str(launch.getAsJsonObject("timeline"), "resultsAnnounceDate"));
            }
            o.addProperty("winState", reState != null ? reState : state != null ? state : str(entry.registration, "status"));
            o.addProperty("isOnlineRaffle", bool(entry.registration, "enteredOnlineRaffle"));
            // The re-raffle states the app reads: offered to a lost entry ("available"), joined ("pending"), won.
            o.addProperty("reRaffleState", reState != null ? reState : entry.reraffle ? "pending" : "lost".equals(state) ? "available" : null);
            out.add(o);
        }
        return out;
    }
}
