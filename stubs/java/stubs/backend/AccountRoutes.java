/*
 * Part of the backend stand-in (see BackendServer): the customer routes. Log-in, sign-up and guest
 * sessions, profile, addresses, saved cards, password, phone verification, loyalty, follows, wish
 * lists, the card nonce and the partner-account token revocation.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import stubs.backend.BackendServer.ApiFailure;
import stubs.backend.BackendServer.Reply;
import stubs.backend.Db.Session;
import stubs.backend.Db.User;
import stubs.backend.Db.WishList;

import static stubs.backend.Db.arr;
import static stubs.backend.Db.bool;
import static stubs.backend.Db.digits;
import static stubs.backend.Db.first;
import static stubs.backend.Db.str;

final class AccountRoutes {

    private final Db db;
    private final Random random = new Random();

    private AccountRoutes(Db db) {
        this.db = db;
    }

    static void register(BackendServer s, Db db) {
        AccountRoutes r = new AccountRoutes(db);
        s.post("users/login", r::login);
        s.post("users/guest", req -> r.guest());
        s.post("users/register", r::register);
        s.delete("users/logout", r::logout);
        s.get("users/radial/nonce", r::nonce);
        s.get("users/loyalty_customer/mvp_number/{mvp}/phone/{phone}", r::byLoyaltyNumber);
        s.get("users/{userId}", req -> db.userInfo(req.owner("userId")));
        s.patch("users/{userId}", r::updateUser);
        s.delete("users/{userId}/cp", r::unlinkPartner);
        s.put("users/{userId}/password", r::changePassword);
        s.get("users/{userId}/loyalty", r::loyalty);
        s.get("users/{userId}/addresses", req -> new ArrayList<>(req.owner("userId").addresses.values()));
        s.post("users/{userId}/addresses", r::addAddress);
        s.patch("users/{userId}/addresses/{addressId}", r::updateAddress);
        s.delete("users/{userId}/addresses/{addressId}", r::deleteAddress);
        s.get("users/{userId}/payment_methods", req -> new ArrayList<>(req.owner("userId").payments.values()));
        s.post("users/{userId}/payment_methods", r::addPayment);
        s.delete("users/{userId}/payment_methods/{paymentId}", r::deletePayment);
        s.post("raffles/users/{userId}/checkIfVerified", r::checkIfVerified);
        s.post("raffles/users/{userId}/verifyPhone", r::verifyPhone);
        s.get("followers/{userId}", req -> r.follow(req.owner("userId")));
        s.post("raffles/{raffleId}/users/{customerId}/follow", req -> r.setFollow(req, true));
        s.delete("raffles/{raffleId}/users/{customerId}/follow", req -> r.setFollow(req, false));
        s.get("users/{userId}/wishlists", req -> r.lists(req.owner("userId")));
        s.post("users/{userId}/wishlists", r::createList);
        s.get("users/{userId}/wishlists/{wishlistId}", req -> r.listJson(r.list(req)));
        s.patch("users/{userId}/wishlists/{wishlistId}", r::updateList);
        s.delete("users/{userId}/wishlists/{wishlistId}", r::deleteList);
        s.post("users/{userId}/wishlists/{wishlistId}/duplicate", r::duplicateList);
        s.post("users/{userId}/wishlists/items", r::addToList);
        s.patch("users/{userId}/wishlists/{wishlistId}/items/{itemId}", r::updateListItem);
        s.delete("users/{userId}/wishlists/{wishlistId}/items/{itemId}", r::removeListItem);
        s.delete("users/{userId}/wishlists/products/{productId}", r::removeProduct);
        s.get("ecommerce/wishlist/{customerId}/items", req -> r.allItems(req.owner("customerId")));
        s.delete("ecommerce/wishlist/{customerId}/product/{id}", r::removeFavorite);
        s.post("revoke/v1", r::revoke);
    }

    // ---- sessions ----

    private Object login(BackendServer.Req req) {
        JsonObject body = req.body();
        User user = db.byEmail(str(body, "login"));
        if (user != null && !user.registered) {
            throw new ApiFailure(400, 12032, "This loyalty account has to be synced before logging in");
        }
        if (user == null || user.password == null || !user.password.equals(str(body, "password"))) {
            throw new ApiFailure(401, 401, "The e-mail or password is incorrect");
        }
        return db.userJson(user, db.openSession(user, false));
    }

    private Object guest() {
        User guest = db.newGuest();
        Session session = db.openSession(guest, true);
        JsonObject o = new JsonObject();
        o.addProperty("sessionId", session.id);
        o.addProperty("expDate", db.iso(session.expires));
        o.addProperty("customerId", guest.id);
        return o;
    }

    /** Sign-up; an e-mail or phone of a loyalty member who has no online account yet gives 12032. */
    private Object register(BackendServer.Req req) {
        JsonObject body = req.body();
        boolean override = req.flag("overrideValidation");
        String email = first(body, "email", "login");
        db.checkEmail(email, override);
        db.checkPhone(str(body, "phone"), override);
        String password = str(body, "password");
        if (password == null || password.length() < 8 || !password.matches(".*\\d.*") || !password.matches(".*[A-Za-z].*")) {
            throw new ApiFailure(400, 400, "The password needs 8 characters with letters and digits");
        }
        User user = db.byEmail(email);
        String mvp = str(body, "mvpNumber");
        if (user == null && mvp != null) {
            for (User u : db.users.values()) {
                if (mvp.equals(u.mvpNumber)) {
                    user = u;
                }
            }
        }
        if (user != null && user.registered) {
            throw new ApiFailure(400, 400, "An account with this e-mail already exists");
        }
        if (user != null && mvp == null) {
            throw new ApiFailure(400, 12032, "This e-mail belongs to a loyalty account that has to be synced");
        }
        if (user == null) {
            user = new User(db.newCustomerId("c"));
            user.customerNumber = db.nextId("CN");
            db.users.put(user.id, user);
        }
        user.registered = true;
        user.email = email;
        user.password = password;
        user.firstName = str(body, "firstName");
        user.lastName = str(body, "lastName");
        if (str(body, "phone") != null) {
            user.phone = str(body, "phone");
        }
        return db.userJson(user, db.openSession(user, false));
    }

    private Object logout(BackendServer.Req req) {
        Session session = db.optionalSession(req);
        if (session != null) {
            db.sessions.remove(session.id);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", session != null);
        return o;
    }

    /** A nonce for the card tokenization service, valid 15 minutes. */
    private Object nonce(BackendServer.Req req) {
        req.session();
        String nonce = UUID.randomUUID().toString();
        db.nonces.put(nonce, db.now().plusSeconds(900));
        JsonObject o = new JsonObject();
        o.addProperty("nonce", nonce);
        o.addProperty("expires_in_seconds", "900");
        return o;
    }

    private Object byLoyaltyNumber(BackendServer.Req req) {
        for (User u : db.users.values()) {
            if (req.path("mvp").equals(u.mvpNumber) && digits(req.path("phone")).equals(digits(u.phone))) {
                return db.userInfo(u);
            }
        }
        throw new ApiFailure(404, 404, "No loyalty account with this number and phone");
    }

    // ---- profile ----

    private Object updateUser(BackendServer.Req req) {
        User user = req.owner("userId");
        JsonObject body = req.body();
        if (body.has("cpIdToken")) {
            user.cpIdToken = str(body, "cpIdToken");
            user.cpRefreshToken = str(body, "cpRefreshToken");
            return db.userInfo(user);
        }
        boolean override = req.flag("overrideValidation");
        if (body.has("email")) {
            db.checkEmail(str(body, "email"), override);
            User other = db.byEmail(str(body, "email"));
            if (other != null && other != user) {
                throw new ApiFailure(400, 400, "An account with this e-mail already exists");
            }
            user.email = str(body, "email");
        }
        if (body.has("phone")) {
            db.checkPhone(str(body, "phone"), override);
            user.phone = str(body, "phone");
        }
        if (body.has("firstName")) {
            user.firstName = str(body, "firstName");
        }
        if (body.has("lastName")) {
            user.lastName = str(body, "lastName");
        }
        if (body.has("preferredStoreId")) {
            String storeId = str(body, "preferredStoreId");
            user.preferredStoreId = storeId == null ? null : str(db.store(storeId), "id");
        }
        return db.userInfo(user);
    }

    private Object unlinkPartner(BackendServer.Req req) {
        User user = req.owner("userId");
        user.cpIdToken = null;
        user.cpRefreshToken = null;
        return db.userInfo(user);
    }

    private Object changePassword(BackendServer.Req req) {
        User user = req.owner("userId");
        JsonObject body = req.body();
        String current = first(body, "currentPassword", "oldPassword", "password");
        String next = first(body, "newPassword");
        if (current == null || !current.equals(user.password)) {
            throw new ApiFailure(400, 400, "The current password is incorrect");
        }
        if (next == null || next.length() < 8 || !next.matches(".*\\d.*")) {
            throw new ApiFailure(400, 400, "The new password needs 8 characters with a digit");
        }
        user.password = next;
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    /** Loyalty: points turn into $10 awards every 1000 points. */
    private Object loyalty(BackendServer.Req req) {
        User user = req.owner("userId");
        if (user.mvpNumber == null) {
            throw new ApiFailure(404, 404, "Not a loyalty member");
        }
        JsonObject o = new JsonObject();
        o.addProperty("pointsPerDollar", 10.0);
        o.addProperty("awardPointsThreshold", 1000);
        o.addProperty("upcomingAwardValue", 10);
        o.addProperty("vipPointsThreshold", 5000);
        o.addProperty("pointsBalance", user.points);
        o.addProperty("loyaltyProgram", user.points >= 5000 ? "VIP" : "MVP");
        o.addProperty("cardNumber", user.mvpNumber);
        o.addProperty("cardSerialNumber", "S" + user.mvpNumber);
        o.addProperty("loyaltyAccountId", "LA" + user.customerNumber);
        JsonArray awards = new JsonArray();
        Instant now = db.now();
        for (JsonObject award : user.awards) {
            if (db.instant(award, "expirationDate").isAfter(now)) {
                awards.add(award);
            }
        }
        o.add("awards", awards);
        o.addProperty("cardBarCode", java.util.Base64.getEncoder().encodeToString(("BARCODE:" + user.mvpNumber).getBytes()));
        return o;
    }

    // ---- addresses and cards ----

    private Object addAddress(BackendServer.Req req) {
        User user = req.owner("userId");
        // The address's name, typed in the form, is its id; one posted without a name gets a made one.
        String id = str(req.body(), "id");
        JsonObject address = db.address(req.body(), id == null || id.isBlank() ? db.nextId("addr") : id, false, req.flag("overrideValidation"));
        savePrimary(user, address);
        user.addresses.put(str(address, "id"), address);
        return address;
    }

    private Object updateAddress(BackendServer.Req req) {
        User user = req.owner("userId");
        String id = req.path("addressId");
        if (!user.addresses.containsKey(id)) {
            throw new ApiFailure(404, 404, "Address " + id + " not found");
        }
        JsonObject merged = user.addresses.get(id).deepCopy();
        req.body().entrySet().forEach(e -> {
            if (!e.getValue().isJsonNull()) {
                merged.add(e.getKey(), e.getValue());
            }
        });
        JsonObject address = db.address(merged, id, false, req.flag("overrideValidation"));
        savePrimary(user, address);
        user.addresses.put(id, address);
        return address;
    }

    private void savePrimary(User user, JsonObject address) {
        if (bool(address, "isPrimary") || user.addresses.isEmpty()) {
            address.addProperty("isPrimary", true);
            user.addresses.values().forEach(a -> a.addProperty("isPrimary", false));
            user.preferredShippingAddressId = str(address, "id");
            user.preferredBillingAddressId = str(address, "id");
        }
    }

    private Object deleteAddress(BackendServer.Req req) {
        User user = req.owner("userId");
        if (user.addresses.remove(req.path("addressId")) == null) {
            throw new ApiFailure(404, 404, "Address not found");
        }
        if (req.path("addressId").equals(user.preferredShippingAddressId)) {
            user.preferredShippingAddressId = null;
            user.preferredBillingAddressId = null;
        }
        return new JsonObject();
    }

    private Object addPayment(BackendServer.Req req) {
        User user = req.owner("userId");
        String addressId = req.query("addressId");
        if (addressId != null && !user.addresses.containsKey(addressId)) {
            throw new ApiFailure(400, 12049, "The billing address is not one of the customer's");
        }
        JsonObject method = db.paymentMethod(req.body(), db.nextId("pm"));
        method.getAsJsonObject("paymentObject").remove("encryptedCVNValue");
        user.payments.put(str(method, "id"), method);
        if (user.preferredPaymentMethodId == null) {
            user.preferredPaymentMethodId = str(method, "id");
        }
        if (addressId != null) {
            user.preferredBillingAddressId = addressId;
        }
        return new ArrayList<>(user.payments.values());
    }

    private Object deletePayment(BackendServer.Req req) {
        User user = req.owner("userId");
        if (user.payments.remove(req.path("paymentId")) == null) {
            throw new ApiFailure(404, 404, "Payment method not found");
        }
        if (req.path("paymentId").equals(user.preferredPaymentMethodId)) {
            user.preferredPaymentMethodId = user.payments.isEmpty() ? null : user.payments.keySet().iterator().next();
        }
        return new JsonObject();
    }

    // ---- phone verification ----

    /** Tells whether the phone is verified; if not, "sends" a 6-digit code to it. */
    private Object checkIfVerified(BackendServer.Req req) {
        User user = req.owner("userId");
        String phone = str(req.body(), "phone");
        db.checkPhone(phone, true);
        boolean verified = user.verifiedPhones.contains(digits(phone));
        if (!verified) {
            String code = String.format("%06d", random.nextInt(1_000_000));
            user.pendingCodes.put(digits(phone), code);
            user.failedCodes.remove(digits(phone));
            // The code only goes to standard output; no message reaches the phone, so completing
            // verifyPhone needs the code read from the server's console.
            System.out.println("[backend stand-in] SMS to " + phone + ": verification code " + code);
        }
        return phoneVerified(user, phone, verified);
    }

    /** 12039 for a wrong code, 11060 after three wrong codes. */
    private Object verifyPhone(BackendServer.Req req) {
        User user = req.owner("userId");
        JsonObject body = req.body();
        String phone = digits(str(body, "phone"));
        int failed = user.failedCodes.getOrDefault(phone, 0);
        if (failed >= 3) {
            throw new ApiFailure(400, 11060, "Too many verification attempts");
        }
        String expected = user.pendingCodes.get(phone);
        if (expected == null || !expected.equals(str(body, "code"))) {
            user.failedCodes.put(phone, failed + 1);
            throw new ApiFailure(400, failed + 1 >= 3 ? 11060 : 12039, "The verification code is incorrect");
        }
        user.pendingCodes.remove(phone);
        user.verifiedPhones.add(phone);
        if (user.phone == null) {
            user.phone = str(body, "phone");
        }
        return phoneVerified(user, str(body, "phone"), true);
    }

    private JsonObject phoneVerified(User user, String phone, boolean verified) {
        JsonObject o = new JsonObject();
        o.addProperty("customerId", user.id);
        o.addProperty("phone", phone);
        o.addProperty("verified", verified);
        return o;
    }

    // ---- follows ----

    private JsonObject follow(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("customerId", user.id);
        JsonArray following = new JsonArray();
        for (String id : user.following) {
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            following.add(item);
        }
        o.add("following", following);
        return o;
    }

    private Object setFollow(BackendServer.Req req, boolean on) {
        User user = req.owner("customerId");
        String raffleId = req.path("raffleId");
        if (!db.raffles.containsKey(raffleId)) {
            throw new ApiFailure(404, 11017, "Raffle " + raffleId + " not found");
        }
        if (on) {
            user.following.add(raffleId);
        } else {
            user.following.remove(raffleId);
        }
        return follow(user);
    }

    // ---- wish lists ----

    private List<JsonObject> lists(User user) {
        List<JsonObject> out = new ArrayList<>();
        user.wishLists.values().forEach(l -> out.add(listJson(l)));
        return out;
    }

    private WishList list(BackendServer.Req req) {
        WishList list = req.owner("userId").wishLists.get(req.path("wishlistId"));
        if (list == null) {
            throw new ApiFailure(404, 404, "Wish list " + req.path("wishlistId") + " not found");
        }
        return list;
    }

    private JsonObject listJson(WishList list) {
        JsonObject o = new JsonObject();
        o.addProperty("id", list.id);
        o.addProperty("name", list.name);
        o.addProperty("isPublic", list.isPublic);
        o.addProperty("isDefault", list.isDefault);
        o.addProperty("type", "wish_list");
        o.addProperty("link", list.isPublic ? db.baseUrl + "wishlists/" + list.id : null);
        JsonArray items = new JsonArray();
        list.items.values().forEach(i -> items.add(itemJson(i)));
        o.add("products", items);
        o.addProperty("creationDate", db.iso(list.created));
        o.addProperty("lastModified", db.iso(list.modified));
        return o;
    }

    /** A WishListItem with the product's live price, images and stock. */
    private JsonObject itemJson(JsonObject item) {
        JsonObject p = db.product(str(item, "masterId"));
        String skuId = str(item, "skuId");
        JsonObject o = new JsonObject();
        o.addProperty("id", str(item, "id"));
        o.addProperty("priority", item.get("priority").getAsInt());
        JsonObject link = new JsonObject();
        link.addProperty("link", db.baseUrl + "ecommerce/products/" + str(p, "id"));
        link.addProperty("title", str(p, "name"));
        o.add("product_details_link", link);
        if (skuId != null) {
            o.add("sku", db.sku(skuId));
        }
        o.addProperty("productId", skuId != null ? skuId : str(p, "id"));
        o.addProperty("purchased_quantity", 0);
        o.addProperty("quantity", item.get("quantity").getAsInt());
        o.addProperty("type", "product");
        o.add("imageIds", p.get("imageIds"));
        o.add("imageResources", p.get("imageResources"));
        o.addProperty("availableForInStorePickup", bool(p, "availableForInStorePickup"));
        o.addProperty("isReserveItem", bool(p, "isReserveItem"));
        o.addProperty("masterId", str(p, "id"));
        o.addProperty("isSeePriceInBag", bool(p, "isSeePriceInBag"));
        o.addProperty("discountPrice", p.get("discountedPrice").getAsDouble());
        o.addProperty("price", p.get("price").getAsDouble());
        o.addProperty("minPrice", p.has("minPrice") ? p.get("minPrice").getAsDouble() : p.get("discountedPrice").getAsDouble());
        o.addProperty("maxPrice", p.has("maxPrice") ? p.get("maxPrice").getAsDouble() : p.get("price").getAsDouble());
        o.addProperty("isAddedToBag", false);
        o.addProperty("socialProof", "");
        return o;
    }

    private WishList newList(User user, String name, boolean isPublic) {
        if (name == null || name.isBlank()) {
            throw new ApiFailure(400, 400, "A wish list needs a name");
        }
        for (WishList l : user.wishLists.values()) {
            if (l.name.equalsIgnoreCase(name.trim())) {
                throw new ApiFailure(400, 400, "A wish list named " + name + " already exists");
            }
        }
        WishList list = new WishList();
        list.name = name.trim();
        list.isPublic = isPublic;
        list.isDefault = user.wishLists.isEmpty();
        list.created = db.now();
        list.modified = list.created;
        user.wishLists.put(list.id, list);
        return list;
    }

    private Object createList(BackendServer.Req req) {
        JsonObject body = req.body();
        return listJson(newList(req.owner("userId"), str(body, "name"), bool(body, "isPublic")));
    }

    private Object updateList(BackendServer.Req req) {
        WishList list = list(req);
        JsonObject body = req.body();
        String name = str(body, "name");
        if (name != null && !name.equalsIgnoreCase(list.name)) {
            for (WishList l : req.owner("userId").wishLists.values()) {
                if (l.name.equalsIgnoreCase(name.trim())) {
                    throw new ApiFailure(400, 400, "A wish list named " + name + " already exists");
                }
            }
            list.name = name.trim();
        }
        if (body.has("isPublic")) {
            list.isPublic = bool(body, "isPublic");
        }
        list.modified = db.now();
        return listJson(list);
    }

    private Object deleteList(BackendServer.Req req) {
        User user = req.owner("userId");
        WishList list = list(req);
        user.wishLists.remove(list.id);
        if (list.isDefault && !user.wishLists.isEmpty()) {
            user.wishLists.values().iterator().next().isDefault = true;
        }
        return lists(user);
    }

    private Object duplicateList(BackendServer.Req req) {
        WishList source = list(req);
        WishList copy = newList(req.owner("userId"), str(req.body(), "name"), false);
        source.items.values().forEach(i -> addItem(copy, str(i, "masterId"), str(i, "skuId"), i.get("quantity").getAsInt()));
        return listJson(copy);
    }

    private JsonObject addItem(WishList list, String masterId, String skuId, int quantity) {
        JsonObject item = new JsonObject();
        item.addProperty("id", db.nextId("wi"));
        item.addProperty("masterId", masterId);
        item.addProperty("skuId", skuId);
        item.addProperty("quantity", Math.max(1, quantity));
        item.addProperty("priority", list.items.size());
        list.items.put(str(item, "id"), item);
        list.modified = db.now();
        return item;
    }

    /** Adds to the last modified list (a first list is made when there is none); 13106 if it is there. */
    private Object addToList(BackendServer.Req req) {
        User user = req.owner("userId");
        JsonObject body = req.body();
        String productId = str(body, "productId");
        JsonObject product = db.product(productId);
        String masterId = str(product, "id");
        String skuId = db.skuToProduct.containsKey(productId) ? productId : null;
        WishList target = null;
        for (WishList l : user.wishLists.values()) {
            if (target == null || l.modified.isAfter(target.modified)) {
                target = l;
            }
        }
        if (target == null) {
            target = newList(user, "My Wish List", false);
        }
        for (JsonObject item : target.items.values()) {
            if (masterId.equals(str(item, "masterId")) && (skuId == null || skuId.equals(str(item, "skuId")))) {
                throw new ApiFailure(400, 13106, "This product is already in the wish list");
            }
        }
        addItem(target, masterId, skuId, body.has("quantity") ? body.get("quantity").getAsInt() : 1);
        return listJson(target);
    }

    /** Moves an item to another list (newWishlistId) or changes its SKU (newProductId). */
    private Object updateListItem(BackendServer.Req req) {
        User user = req.owner("userId");
        WishList list = list(req);
        JsonObject item = list.items.get(req.path("itemId"));
        if (item == null) {
            throw new ApiFailure(404, 404, "Wish list item not found");
        }
        JsonObject body = req.body();
        if (body.has("newWishlistId")) {
            WishList target = user.wishLists.get(str(body, "newWishlistId"));
            if (target == null) {
                throw new ApiFailure(404, 404, "Wish list " + str(body, "newWishlistId") + " not found");
            }
            list.items.remove(item.get("id").getAsString());
            list.modified = db.now();
            int quantity = body.has("quantity") && !body.get("quantity").isJsonNull() ? body.get("quantity").getAsInt()
                    : item.get("quantity").getAsInt();
            addItem(target, str(item, "masterId"), str(item, "skuId"), quantity);
            return listJson(req.flag("returnDestination") ? target : list);
        }
        String newProductId = str(body, "newProductId");
        JsonObject product = db.product(newProductId);
        if (!str(product, "id").equals(str(item, "masterId"))) {
            throw new ApiFailure(400, 400, "The new SKU is of another product");
        }
        item.addProperty("skuId", db.skuToProduct.containsKey(newProductId) ? newProductId : null);
        list.modified = db.now();
        return listJson(list);
    }

    private Object removeListItem(BackendServer.Req req) {
        WishList list = list(req);
        if (list.items.remove(req.path("itemId")) == null) {
            throw new ApiFailure(404, 404, "Wish list item not found");
        }
        list.modified = db.now();
        return listJson(list);
    }

    private Object removeProduct(BackendServer.Req req) {
        User user = req.owner("userId");
        String master = str(db.product(req.path("productId")), "id");
        for (WishList list : user.wishLists.values()) {
            if (list.items.values().removeIf(i -> master.equals(str(i, "masterId")))) {
                list.modified = db.now();
            }
        }
        return lists(user);
    }

    /** Every product the customer saved, once each. */
    private List<JsonObject> allItems(User user) {
        List<JsonObject> out = new ArrayList<>();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (WishList list : user.wishLists.values()) {
            for (JsonObject item : list.items.values()) {
                if (seen.add(str(item, "masterId"))) {
                    out.add(itemJson(item));
                }
            }
        }
        return out;
    }

    private Object removeFavorite(BackendServer.Req req) {
        User user = req.owner("customerId");
        String id = req.path("id");
        for (WishList list : user.wishLists.values()) {
            list.items.values().removeIf(i -> id.equals(str(i, "id")) || id.equals(str(i, "masterId")) || id.equals(str(i, "skuId")));
        }
        return allItems(user);
    }

    // ---- partner accounts ----

    /** OAuth token revocation (form client_id, token): the partner link that holds the token ends. */
    private Object revoke(BackendServer.Req req) {
        JsonObject form = req.body();
        String token = str(form, "token");
        if (str(form, "client_id") == null || token == null) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_request");
            return new Reply(400, error, "application/json");
        }
        for (User u : db.users.values()) {
            if (token.equals(u.cpIdToken) || token.equals(u.cpRefreshToken)) {
                u.cpIdToken = null;
                u.cpRefreshToken = null;
            }
        }
        db.revoked.add(new String[] {str(form, "client_id"), token});
        return new Reply(200, null, "application/json");
    }
}
