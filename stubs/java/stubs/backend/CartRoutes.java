/*
 * Part of the backend stand-in (see BackendServer): the bag and checkout routes. Carts and their
 * items (shipped or picked up in store), coupons and loyalty awards, customer e-mail, billing and
 * shipping addresses, shipping options, payment methods, placing orders, in-store reservations
 * and the customer's ordered products.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiFailure;
import stubs.backend.BackendServer.Reply;
import stubs.backend.Db.Cart;
import stubs.backend.Db.CartItem;
import stubs.backend.Db.Entry;
import stubs.backend.Db.Raffle;
import stubs.backend.Db.Session;
import stubs.backend.Db.Shipment;
import stubs.backend.Db.User;

import static stubs.backend.Db.arr;
import static stubs.backend.Db.bool;
import static stubs.backend.Db.first;
import static stubs.backend.Db.str;

final class CartRoutes {

    private final Db db;

    private CartRoutes(Db db) {
        this.db = db;
    }

    static void register(BackendServer s, Db db) {
        CartRoutes r = new CartRoutes(db);
        s.post("ecommerce/cart/create", r::create);
        s.get("users/{userId}/basketId", r::basketOf);
        s.get("ecommerce/cart/{cartId}/viewBag", req -> db.cartJson(r.cart(req)));
        s.delete("ecommerce/cart/{cartId}", r::deleteCart);
        s.post("ecommerce/cart/{cartId}/items", req -> r.addItems(req, r.cart(req)));
        s.post("ecommerce/cart/one_tap", r::buyNow);
        s.put("ecommerce/cart/{cartId}/items/{itemId}", r::updateItem);
        s.delete("ecommerce/cart/{cartId}/items/{itemId}", r::removeItem);
        s.post("ecommerce/cart/{cartId}/items/remove", r::removeItems);
        s.post("ecommerce/cart/{cartId}/coupons", r::applyCoupon);
        s.delete("ecommerce/cart/{cartId}/coupons/{code}", r::removeCoupon);
        s.patch("ecommerce/cart/{cartId}/loyalty_coupons", r::loyaltyCoupon);
        s.put("ecommerce/cart/{cartId}/customer", r::customer);
        s.put("ecommerce/cart/{cartId}/billing_address", r::billingAddress);
        s.put("ecommerce/cart/{cartId}/shipments/{shipmentId}/shipping_address", r::shippingAddress);
        s.get("ecommerce/cart/{cartId}/shipments/{shipmentId}/shipping_options", r::shippingOptions);
        s.put("ecommerce/cart/{cartId}/shipments/{shipmentId}/shipping_options", r::setShippingOption);
        s.get("ecommerce/raffle/{raffleId}/shipping_options", r::raffleShippingOptions);
        s.post("ecommerce/cart/{cartId}/payment_methods", r::addPayment);
        s.patch("ecommerce/cart/{cartId}/payment_methods/{paymentId}", r::updatePayment);
        s.delete("ecommerce/cart/{cartId}/payment_methods/{paymentId}", r::deletePayment);
        s.patch("ecommerce/cart/{cartId}/convertToSTH", r::convertToShipping);
        s.post("ecommerce/cart/{cartId}/place_order", r::placeOrder);
        s.get("ecommerce/reserve/{customerId}/items", req -> r.reserved(req.owner("customerId")));
        // A guest asks with no customer id (ecommerce/reserve//items): a guest has no reservations.
        s.get("ecommerce/reserve/items", req -> new ArrayList<>());
        s.post("ecommerce/reserve/{customerId}/items", r::reserveItem);
        s.patch("ecommerce/reserve/{customerId}/items/{id}", r::updateReserved);
        s.delete("ecommerce/reserve/{customerId}/items/{id}", r::deleteReserved);
        s.patch("ecommerce/reserve/{customerId}/items", r::reserve);
        s.get("users/{customerId}/ordered_products", r::orderedProducts);
    }

    /** The path's cart; a guest's cart passes to the registered customer who uses it after log-in. */
    private Cart cart(BackendServer.Req req) {
        Session session = req.session();
        Cart cart = db.cart(req.path("cartId"));
        if (!cart.customerId.equals(session.customerId)) {
            User owner = db.users.get(cart.customerId);
            if (owner != null && !owner.guest) {
                throw new ApiFailure(403, 403, "The basket belongs to another customer");
            }
            cart.customerId = session.customerId;
        }
        User user = db.users.get(session.customerId);
        if (user != null && !user.guest && cart.raffleId == null) {
            user.basketId = cart.id;
        }
        return cart;
    }

    private Object create(BackendServer.Req req) {
        Session session = req.session();
        Cart cart = db.newCart(session);
        User user = db.users.get(session.customerId);
        if (user != null && !user.guest) {
            user.basketId = cart.id;
        }
        return basket(cart.id);
    }

    private Object basketOf(BackendServer.Req req) {
        User user = req.owner("userId");
        if (user.basketId == null || !db.carts.containsKey(user.basketId)) {
            user.basketId = db.newCart(req.session()).id;
        }
        return basket(user.basketId);
    }

    private static JsonObject basket(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("basketId", id);
        return o;
    }

    private Object deleteCart(BackendServer.Req req) {
        Cart cart = cart(req);
        db.carts.remove(cart.id);
        User user = db.users.get(cart.customerId);
        if (user != null && cart.id.equals(user.basketId)) {
            user.basketId = null;
        }
        return new Reply(204, null, "application/json");
    }

    // ---- items ----

    /**
     * AddToCartRequest or AddToBopisCartRequest (items with inStorePickUp, a storeId). Quantity over
     * stock: 13065 (one item) / 13066 (several), in store 13067 / 13068; a raffle product that the
     * customer has not won: 13032.
     */
    private Object addItems(BackendServer.Req req, Cart cart) {
        JsonObject body = req.body();
        JsonArray requested = arr(body, "cartItems");
        if (requested.size() == 0) {
            throw new ApiFailure(400, 400, "No items to add");
        }
        String storeId = str(body, "storeId");
        for (JsonElement e : requested) {
            JsonObject in = e.getAsJsonObject();
            String skuId = str(in.getAsJsonObject("sku"), "id");
            JsonObject product = db.product(skuId);
            String productId = str(product, "id");
            boolean pickup = bool(in, "inStorePickUp") && storeId != null;
            boolean raffle = bool(in.getAsJsonObject("product"), "isRaffle");
            if (raffle) {
                checkWon(cart.customerId, productId);
            }
            int quantity = in.has("quantity") ? in.get("quantity").getAsInt() : 1;
            CartItem item = null;
            for (CartItem existing : cart.items.values()) {
                if (existing.skuId.equals(skuId) && java.util.Objects.equals(existing.storeId, pickup ? storeId : null)) {
                    item = existing;
                }
            }
            int total = quantity + (item == null ? 0 : item.quantity);
            // A won raffle pair comes out of the raffle's own stock: one a winner.
            int available = raffle ? 1 : pickup ? db.storeStock(storeId, skuId) : db.stock.getOrDefault(skuId, 0);
            if (quantity < 1 || total > available || total > 10) {
                boolean single = requested.size() == 1;
                throw new ApiFailure(400, pickup ? (single ? 13067 : 13068) : (single ? 13065 : 13066),
                        "Only " + Math.min(available, 10) + " of " + str(product, "name") + " can be added");
            }
            if (item == null) {
                item = new CartItem();
                item.productId = productId;
                item.skuId = skuId;
                item.storeId = pickup ? storeId : null;
                item.isRaffle = raffle;
                item.addOrigin = first(in, "addOrigin") != null ? str(in, "addOrigin") : req.query("addOrigin");
                item.fromOlapic = bool(in, "trackOlapic") || req.flag("trackOlapic");
                item.fromStylitics = bool(in, "trackStylitics");
                item.analytics = body.has("analytics") && body.get("analytics").isJsonObject() ? body.getAsJsonObject("analytics") : null;
                item.personalizations = arr(in, "personalizations");
                cart.items.put(item.id, item);
                if (pickup) {
                    cart.shipments.putIfAbsent("store_" + storeId, new Shipment("store_" + storeId));
                    cart.shipments.get("store_" + storeId).address = storeAddress(storeId);
                }
            }
            item.quantity = total;
        }
        return db.cartJson(cart);
    }

    private JsonObject storeAddress(String storeId) {
        JsonObject a = db.store(storeId).getAsJsonObject("address").deepCopy();
        a.addProperty("id", storeId);
        a.addProperty("isValid", true);
        a.addProperty("isPrimary", false);
        return a;
    }

    private static boolean raffleOnly(Cart cart) {
        return cart.items.values().stream().allMatch(item -> item.isRaffle);
    }

    private void checkWon(String customerId, String productId) {
        boolean launched = false;
        // A product may launch more than once (r502, r504): a win in any of its raffles counts.
        for (Raffle raffle : db.raffles.values()) {
            if (productId.equals(str(raffle.launch, "productId"))) {
                launched = true;
                Entry entry = raffle.entries.get(customerId);
                String status = entry == null || entry.outcome == null ? null : str(entry.outcome, "status");
                String re = entry == null || entry.reraffleOutcome == null ? null : str(entry.reraffleOutcome, "status");
                if ("unconfirmed".equals(status) || "accepted".equals(status) || "won_reraffle".equals(re)) {
                    return;
                }
            }
        }
        if (launched) {
            throw new ApiFailure(400, 13032, "This launch product can only be bought after winning its raffle");
        }
        throw new ApiFailure(404, 11017, "No raffle for product " + productId);
    }

    /** One-tap buy: a new cart with the items, filled with the customer's preferred address and card. */
    private Object buyNow(BackendServer.Req req) {
        Session session = req.session();
        User user = db.user(session.customerId);
        Cart cart = db.newCart(session);
        cart.raffleId = "one_tap";
        addItems(req, cart);
        JsonObject body = req.body();
        String shipping = first(body, "preferredShippingAddressId");
        String billing = first(body, "preferredBillingAddressId");
        String payment = first(body, "preferredPaymentMethodId");
        if (shipping != null) {
            cart.shipments.get("me").address = ownAddress(user, shipping);
        }
        if (billing != null) {
            cart.billingAddress = ownAddress(user, billing);
        }
        if (payment != null) {
            JsonObject method = user.payments.get(payment);
            if (method == null) {
                throw new ApiFailure(400, 13050, "Payment method " + payment + " not found");
            }
            cart.payments.add(method.deepCopy());
        }
        return db.cartJson(cart);
    }

    /** UpdateCartRequest / UpdateBopisCartRequest: quantity, another SKU of the product, pickup or not. */
    private Object updateItem(BackendServer.Req req) {
        Cart cart = cart(req);
        CartItem item = item(cart, req.path("itemId"));
        JsonObject body = req.body();
        JsonObject change = arr(body, "cartItems").size() > 0 ? arr(body, "cartItems").get(0).getAsJsonObject() : body;
        int quantity = change.has("quantity") ? change.get("quantity").getAsInt() : item.quantity;
        String id = str(change, "id");
        String skuId = id != null && db.skuToProduct.containsKey(id) ? id : item.skuId;
        if (!db.skuToProduct.get(skuId).equals(item.productId)) {
            throw new ApiFailure(400, 400, "The SKU belongs to another product");
        }
        String storeId = item.storeId;
        if (change.has("inStorePickUp")) {
            storeId = bool(change, "inStorePickUp") ? first(body, "storeId") : null;
        }
        if (quantity <= 0) {
            cart.items.remove(item.id);
            return db.cartJson(cart);
        }
        int available = storeId == null ? db.stock.getOrDefault(skuId, 0) : db.storeStock(storeId, skuId);
        if (quantity > available || quantity > 10) {
            throw new ApiFailure(400, storeId == null ? 13065 : 13067, "Only " + Math.min(available, 10) + " available");
        }
        item.quantity = quantity;
        item.skuId = skuId;
        item.storeId = storeId;
        if (storeId != null) {
            cart.shipments.putIfAbsent("store_" + storeId, new Shipment("store_" + storeId));
            cart.shipments.get("store_" + storeId).address = storeAddress(storeId);
        }
        return db.cartJson(cart);
    }

    private CartItem item(Cart cart, String id) {
        CartItem item = cart.items.get(id);
        if (item == null) {
            throw new ApiFailure(404, 404, "Cart item " + id + " not found");
        }
        return item;
    }

    private Object removeItem(BackendServer.Req req) {
        Cart cart = cart(req);
        cart.items.remove(item(cart, req.path("itemId")).id);
        return db.cartJson(cart);
    }

    private Object removeItems(BackendServer.Req req) {
        Cart cart = cart(req);
        for (JsonElement id : arr(req.body(), "cartItemIds")) {
            cart.items.remove(id.getAsString());
        }
        return db.cartJson(cart);
    }

    // ---- coupons and awards ----

    private Object applyCoupon(BackendServer.Req req) {
        Cart cart = cart(req);
        String code = str(req.body(), "code");
        JsonObject coupon = code == null ? null : db.coupons.get(code.trim().toUpperCase());
        if (coupon == null) {
            throw new ApiFailure(400, 400, "The promo code " + code + " is not valid");
        }
        if (db.now().isAfter(java.time.Instant.parse(str(coupon, "validUntil")))) {
            throw new ApiFailure(400, 400, "The promo code " + code + " has expired");
        }
        code = code.trim().toUpperCase();
        if (cart.coupons.contains(code)) {
            throw new ApiFailure(400, 400, "The promo code " + code + " is already applied");
        }
        cart.coupons.add(code);
        return db.cartJson(cart);
    }

    private Object removeCoupon(BackendServer.Req req) {
        Cart cart = cart(req);
        if (!cart.coupons.remove(req.path("code").toUpperCase())) {
            throw new ApiFailure(404, 404, "The promo code is not applied");
        }
        return db.cartJson(cart);
    }

    /** AddAwardcodeRequest {addLoyaltyCoupon} or RemoveAwardcodeRequest {removeLoyaltyCoupon}. */
    private Object loyaltyCoupon(BackendServer.Req req) {
        Cart cart = cart(req);
        User user = db.user(cart.customerId);
        JsonObject body = req.body();
        String add = str(body, "addLoyaltyCoupon");
        String remove = str(body, "removeLoyaltyCoupon");
        if (add != null) {
            JsonObject award = db.findAward(user, add);
            if (award == null || !db.instant(award, "expirationDate").isAfter(db.now())) {
                throw new ApiFailure(400, 400, "The reward " + add + " is not available");
            }
            if (!cart.awardIds.contains(add)) {
                cart.awardIds.add(add);
                award.addProperty("isApplied", true);
            }
        } else if (remove != null) {
            if (!cart.awardIds.remove(remove)) {
                throw new ApiFailure(404, 404, "The reward " + remove + " is not applied");
            }
            JsonObject award = db.findAward(user, remove);
            if (award != null) {
                award.addProperty("isApplied", false);
            }
        }
        return db.cartJson(cart);
    }

    // ---- customer, addresses, shipping ----

    private Object customer(BackendServer.Req req) {
        Cart cart = cart(req);
        String email = str(req.body(), "email");
        db.checkEmail(email, req.flag("overrideValidation"));
        cart.email = email.trim();
        return db.cartJson(cart);
    }

    private JsonObject ownAddress(User user, String addressId) {
        JsonObject address = user.addresses.get(addressId);
        if (address == null) {
            throw new ApiFailure(404, 404, "Address " + addressId + " not found");
        }
        return address.deepCopy();
    }

    /** A body address (checked, billing codes) or a saved one by addressId; useAsShipping copies it. */
    private Object billingAddress(BackendServer.Req req) {
        Cart cart = cart(req);
        JsonObject body = req.body();
        JsonObject address = body.size() > 0
                ? db.address(body, db.nextId("cba"), true, req.flag("overrideValidation"))
                : ownAddress(db.user(cart.customerId), req.query("addressId"));
        cart.billingAddress = address;
        if (req.flag("useAsShipping")) {
            cart.shipments.get("me").address = address.deepCopy();
        }
        return db.cartJson(cart);
    }

    private Object shippingAddress(BackendServer.Req req) {
        Cart cart = cart(req);
        Shipment shipment = cart.shipments.get(req.path("shipmentId"));
        if (shipment == null) {
            throw new ApiFailure(404, 404, "Shipment " + req.path("shipmentId") + " not found");
        }
        JsonObject body = req.body();
        JsonObject address = body.size() > 0
                ? db.address(body, db.nextId("csa"), false, req.flag("overrideValidation"))
                : ownAddress(db.user(cart.customerId), req.query("addressId"));
        shipment.address = address;
        if (req.flag("useAsBilling")) {
            cart.billingAddress = address.deepCopy();
        }
        return db.cartJson(cart);
    }

    private double subTotal(Cart cart) {
        return db.cartJson(cart).get("subTotal").getAsDouble();
    }

    private Object shippingOptions(BackendServer.Req req) {
        Cart cart = cart(req);
        if (!cart.shipments.containsKey(req.path("shipmentId"))) {
            throw new ApiFailure(404, 404, "Shipment " + req.path("shipmentId") + " not found");
        }
        return db.shippingOptions(subTotal(cart));
    }

    private Object setShippingOption(BackendServer.Req req) {
        Cart cart = cart(req);
        Shipment shipment = cart.shipments.get(req.path("shipmentId"));
        if (shipment == null || !shipment.id.equals("me")) {
            throw new ApiFailure(400, 400, "This shipment has no shipping options");
        }
        String id = str(req.body(), "id");
        db.shippingOption(id, 0);
        shipment.optionId = id;
        return db.cartJson(cart);
    }

    private Object raffleShippingOptions(BackendServer.Req req) {
        Session session = req.session();
        Raffle raffle = db.raffles.get(req.path("raffleId"));
        if (raffle == null) {
            throw new ApiFailure(404, 11017, "Raffle " + req.path("raffleId") + " not found");
        }
        ownAddress(db.user(session.customerId), req.query("addressId"));
        return db.shippingOptions(raffle.launch.get("price").getAsDouble());
    }

    // ---- payment ----

    /** PaymentRequest, TokenizedPaymentRequest or KlarnaPaymentRequest. */
    private Object addPayment(BackendServer.Req req) {
        Cart cart = cart(req);
        JsonObject body = req.body();
        if ("KLARNA".equalsIgnoreCase(str(body, "type")) || (!body.has("paymentObject") && !body.has("id"))) {
            JsonObject klarna = new JsonObject();
            klarna.addProperty("id", db.nextId("kp"));
            klarna.addProperty("type", "KLARNA");
            klarna.addProperty("amount", db.cartJson(cart).get("total").getAsDouble());
            // The Klarna session is built locally here: the client token and session id are random
            // UUIDs and the payment categories are fixed, not issued by Klarna's payments API. A
            // real Klarna client token comes from Klarna, so the Klarna SDK cannot use this one.
            JsonObject session = new JsonObject();
            session.addProperty("klarnaClientToken", "klarna-" + java.util.UUID.randomUUID());
            session.addProperty("klarnaSessionId", java.util.UUID.randomUUID().toString());
            JsonArray categories = new JsonArray();
            categories.add("pay_later");
            categories.add("pay_over_time");
            session.add("klarnaPaymentMethodCategories", categories);
            session.addProperty("klarnaSessionCreateDate", db.iso(db.now()));
            session.addProperty("isKlarnaSessionExpired", "false");
            klarna.add("klarnaObject", session);
            cart.klarna = klarna;
            cart.payments.clear();
            return db.cartJson(cart);
        }
        JsonObject method;
        String savedId = str(body, "id");
        User user = db.users.get(cart.customerId);
        if (savedId != null && user != null && user.payments.containsKey(savedId)) {
            method = user.payments.get(savedId).deepCopy();
            method.getAsJsonObject("paymentObject").addProperty("encryptedCVNValue", str(body, "encryptedCVNValue"));
        } else {
            method = db.paymentMethod(body, db.nextId("cpm"));
        }
        if (!"GIFT_CERTIFICATE".equals(str(method, "type"))) {
            cart.payments.removeIf(p -> !"GIFT_CERTIFICATE".equals(str(p, "type")));
        }
        cart.klarna = null;
        cart.payments.add(method);
        return db.cartJson(cart);
    }

    private JsonObject payment(Cart cart, String id) {
        for (JsonObject p : cart.payments) {
            if (id.equals(str(p, "id"))) {
                return p;
            }
        }
        if (cart.klarna != null && id.equals(str(cart.klarna, "id"))) {
            return cart.klarna;
        }
        throw new ApiFailure(404, 404, "Payment method " + id + " not found in the basket");
    }

    private Object updatePayment(BackendServer.Req req) {
        Cart cart = cart(req);
        JsonObject old = payment(cart, req.path("paymentId"));
        JsonObject body = req.body();
        JsonObject method = body.has("paymentObject") ? db.paymentMethod(body, str(old, "id")) : old.deepCopy();
        if (body.has("encryptedCVNValue")) {
            method.getAsJsonObject("paymentObject").addProperty("encryptedCVNValue", str(body, "encryptedCVNValue"));
        }
        if (body.has("amount") && !body.get("amount").isJsonNull()) {
            method.addProperty("amount", body.get("amount").getAsDouble());
        }
        cart.payments.replaceAll(p -> p == old ? method : p);
        return db.cartJson(cart);
    }

    private Object deletePayment(BackendServer.Req req) {
        Cart cart = cart(req);
        JsonObject method = payment(cart, req.path("paymentId"));
        if (method == cart.klarna) {
            cart.klarna = null;
        }
        cart.payments.remove(method);
        return db.cartJson(cart);
    }

    /** Body {"convertSDD"|"convertSTS"|...: true}: pickup items go to the shipped shipment. */
    private Object convertToShipping(BackendServer.Req req) {
        Cart cart = cart(req);
        boolean any = req.body().entrySet().stream().anyMatch(e -> e.getValue().isJsonPrimitive() && e.getValue().getAsBoolean());
        if (any) {
            for (CartItem item : cart.items.values()) {
                if (item.storeId != null) {
                    item.storeId = null;
                }
            }
            cart.shipments.keySet().removeIf(id -> !id.equals("me"));
        }
        return db.cartJson(cart);
    }

    // ---- orders ----

    /**
     * Places the order: stock (13065-13068), shipping and billing addresses, payment (13050), the
     * card's security code (13020). Takes the stock, earns loyalty points, uses awards, marks a won
     * raffle as paid and empties the basket.
     */
    private Object placeOrder(BackendServer.Req req) {
        Cart cart = cart(req);
        JsonObject totals = db.cartJson(cart);
        if (cart.items.isEmpty()) {
            throw new ApiFailure(400, 400, "The basket is empty");
        }
        boolean single = cart.items.size() == 1;
        boolean shipped = false;
        for (CartItem item : cart.items.values()) {
            if (item.isRaffle) {
                continue;
            }
            int available = item.storeId == null ? db.stock.getOrDefault(item.skuId, 0) : db.storeStock(item.storeId, item.skuId);
            if (item.quantity > available) {
                throw new ApiFailure(400, item.storeId == null ? (single ? 13065 : 13066) : (single ? 13067 : 13068),
                        str(db.product(item.productId), "name") + " is no longer available in this quantity");
            }
            shipped |= item.storeId == null;
        }
        if (shipped && cart.shipments.get("me").address == null) {
            throw new ApiFailure(400, 12048, "A shipping address is required");
        }
        User user = db.user(cart.customerId);
        if (user.guest && cart.email == null) {
            throw new ApiFailure(400, 12029, "An e-mail address is required");
        }
        if (cart.billingAddress == null) {
            throw new ApiFailure(400, 13021, "A billing address is required");
        }
        double total = totals.get("total").getAsDouble();
        if (total > 0 && cart.payments.isEmpty() && cart.klarna == null) {
            throw new ApiFailure(400, 13050, "A payment method is required");
        }
        for (JsonObject p : cart.payments) {
            if ("CREDIT_CARD".equals(str(p, "type"))) {
                String cvv = Db.decrypt(str(p.getAsJsonObject("paymentObject"), "encryptedCVNValue"));
                if (cvv == null) {
                    cvv = req.query("cardSecurityCode");
                }
                // A one-tap order, or a raffle win (signed in, the app asks no code), is paid with the card on file.
                if (cvv == null && ("true".equals(req.query("oneTapCheckout")) || raffleOnly(cart))) {
                    continue;
                }
                if (cvv == null || !cvv.matches("\\d{3,4}")) {
                    throw new ApiFailure(400, 13020, "The card security code is not valid");
                }
            }
        }
        // Only the presence of authorizationToken is checked. Nothing is sent to Klarna, where an
        // authorization token is normally used to create the order, so any non-null value passes.
        if (cart.klarna != null && str(req.body(), "authorizationToken") == null) {
            throw new ApiFailure(400, 13022, "The Klarna authorization is missing");
        }
        JsonObject order = new JsonObject();
        String orderId = db.nextId("TV");
        order.add("billingAddress", cart.billingAddress);
        order.addProperty("id", orderId);
        order.addProperty("itemCount", totals.get("itemCount").getAsInt());
        order.addProperty("itemTotalCount", totals.get("itemTotalCount").getAsInt());
        order.addProperty("lastUpdated", db.iso(db.now()));
        order.addProperty("orderDate", db.iso(db.now()));
        order.add("orderItems", totals.get("cartItems"));
        JsonArray payments = totals.getAsJsonArray("paymentMethods");
        for (JsonElement p : payments) {
            p.getAsJsonObject().getAsJsonObject("paymentObject").remove("encryptedCVNValue");
        }
        order.add("paymentMethods", payments);
        order.add("shipments", totals.get("shipments"));
        JsonObject status = new JsonObject();
        status.addProperty("statusText", "Placed");
        status.addProperty("trackingNumber", "");
        status.add("deliveryDate", new JsonArray());
        order.add("status", status);
        order.addProperty("subTotal", totals.get("subTotal").getAsDouble());
        order.addProperty("tax", totals.has("tax") ? totals.get("tax").getAsDouble() : 0.0);
        order.addProperty("total", total);
        order.addProperty("totalAdjustment", totals.get("totalAdjustment").getAsDouble());
        order.add("adjustments", totals.get("adjustments"));
        if (totals.has("otherPaymentMethods")) {
            order.add("otherPaymentMethods", totals.get("otherPaymentMethods"));
        }
        order.addProperty("totalShippingAmount", totals.get("totalShippingAmount").getAsDouble());
        order.addProperty("appliedCoupon", str(totals, "appliedCoupon"));
        order.addProperty("customerEmail", cart.email != null ? cart.email : user.email);
        if (req.query("phone") != null) {
            db.checkPhone(req.query("phone"), true);
            JsonObject pickup = new JsonObject();
            pickup.addProperty("phone", req.query("phone"));
            pickup.addProperty("firstName", req.query("firstName"));
            pickup.addProperty("optIn", req.flag("optIn"));
            order.add("pickupContact", pickup);
        }
        for (CartItem item : cart.items.values()) {
            if (item.isRaffle) {
                markPaid(user.id, item.productId, order);
            } else if (item.storeId == null) {
                db.stock.merge(item.skuId, -item.quantity, Integer::sum);
            } else {
                db.takeStoreStock(item.storeId, item.skuId, item.quantity);
            }
        }
        for (String awardId : cart.awardIds) {
            user.awards.remove(db.findAward(user, awardId));
        }
        if (user.mvpNumber != null) {
            user.points += (int) Math.floor(total) * 10;
            while (user.points >= 1000) {
                user.points -= 1000;
                JsonObject award = new JsonObject();
                award.addProperty("id", db.nextId("AW"));
                award.addProperty("amount", "10");
                award.addProperty("expirationDate", db.iso(db.now().plus(java.time.Duration.ofDays(90))));
                award.addProperty("isOffer", false);
                award.addProperty("isApplied", false);
                user.awards.add(award);
            }
        }
        db.orders.put(orderId, order);
        user.orderIds.add(0, orderId);
        db.carts.remove(cart.id);
        if (cart.id.equals(user.basketId)) {
            user.basketId = null;
        }
        return order;
    }

    /** A paid win's outcome carries the placed order (its method and tax) and no longer the confirm-by disclaimer. */
    private void markPaid(String customerId, String productId, JsonObject order) {
        for (Raffle raffle : db.raffles.values()) {
            Entry entry = raffle.entries.get(customerId);
            if (entry != null && productId.equals(str(raffle.launch, "productId"))) {
                JsonObject outcome = entry.reraffleOutcome != null ? entry.reraffleOutcome : entry.outcome;
                if (outcome != null) {
                    outcome.addProperty("status", "paid");
                    outcome.addProperty("orderId", str(order, "id"));
                    outcome.add("order", order);
                    outcome.remove("disclaimerTitle");
                    outcome.remove("disclaimerMessage");
                }
            }
        }
    }

    private Object orderedProducts(BackendServer.Req req) {
        User user = req.owner("customerId");
        boolean outfits = req.flag("includeOutfits");
        List<JsonObject> out = new ArrayList<>();
        Map<String, Boolean> seen = new LinkedHashMap<>();
        for (String orderId : user.orderIds) {
            JsonObject order = db.orders.get(orderId);
            for (JsonElement e : arr(order, "orderItems")) {
                String productId = str(e.getAsJsonObject(), "masterId");
                if (seen.put(productId, true) != null) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("orderNumber", orderId);
                o.addProperty("orderDate", str(order, "orderDate"));
                o.add("product", db.shortProduct(db.product(productId), user));
                if (outfits) {
                    JsonArray list = new JsonArray();
                    for (JsonElement f : db.seed.getAsJsonArray("outfits")) {
                        for (JsonElement fp : arr(f.getAsJsonObject(), "products")) {
                            if (productId.equals(str(fp.getAsJsonObject(), "productId"))) {
                                JsonObject outfit = f.getAsJsonObject().deepCopy();
                                outfit.addProperty("colorId", str(fp.getAsJsonObject(), "colorId"));
                                list.add(outfit);
                                break;
                            }
                        }
                    }
                    o.add("outfits", list);
                }
                out.add(o);
            }
        }
        return out;
    }

    // ---- reservations (reserve online, pick up in store) ----

    private List<JsonObject> reserved(User user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : user.reservations.values()) {
            JsonObject p = db.product(str(r, "productId"));
            JsonObject o = r.deepCopy();
            o.addProperty("masterId", str(p, "id"));
            JsonObject link = new JsonObject();
            link.addProperty("link", db.baseUrl + "ecommerce/products/" + str(p, "id"));
            link.addProperty("title", str(p, "name"));
            o.add("product_details_link", link);
            o.add("sku", db.sku(str(r, "productId")));
            o.addProperty("purchased_quantity", 0);
            o.add("imageIds", p.get("imageIds"));
            o.add("imageResources", p.get("imageResources"));
            o.addProperty("availableForInStorePickup", bool(p, "availableForInStorePickup"));
            o.addProperty("isReserveItem", true);
            out.add(o);
        }
        return out;
    }

    private String reservableSku(String productId, String storeId, int quantity) {
        JsonObject product = db.product(productId);
        if (db.skuToProduct.containsKey(productId)) {
            return productId;
        }
        for (JsonElement s : arr(product, "skus")) {
            String id = str(s.getAsJsonObject(), "id");
            if (db.storeStock(storeId, id) >= quantity) {
                return id;
            }
        }
        return str(arr(product, "skus").get(0).getAsJsonObject(), "id");
    }

    private Object reserveItem(BackendServer.Req req) {
        User user = req.owner("customerId");
        JsonObject body = req.body();
        String storeId = str(db.store(str(body, "storeId")), "id");
        int quantity = body.has("quantity") ? body.get("quantity").getAsInt() : 1;
        String skuId = reservableSku(str(body, "productId"), storeId, quantity);
        JsonObject item = null;
        for (JsonObject r : user.reservations.values()) {
            if (skuId.equals(str(r, "productId")) && storeId.equals(str(r, "storeId"))) {
                item = r;
            }
        }
        int total = quantity + (item == null ? 0 : item.get("quantity").getAsInt());
        if (quantity < 1 || total > db.storeStock(storeId, skuId)) {
            throw new ApiFailure(400, 13067, "Not enough stock in this store");
        }
        if (item == null) {
            item = new JsonObject();
            item.addProperty("id", db.nextId("rv"));
            item.addProperty("priority", user.reservations.size());
            item.addProperty("productId", skuId);
            item.addProperty("type", body.has("type") ? str(body, "type") : "reserve");
            item.addProperty("storeId", storeId);
            user.reservations.put(str(item, "id"), item);
        }
        item.addProperty("quantity", total);
        return reserved(user);
    }

    private Object updateReserved(BackendServer.Req req) {
        User user = req.owner("customerId");
        JsonObject item = user.reservations.get(req.path("id"));
        if (item == null) {
            throw new ApiFailure(404, 404, "Reserved item not found");
        }
        JsonObject body = req.body();
        String storeId = body.has("storeId") && !body.get("storeId").isJsonNull() ? str(db.store(str(body, "storeId")), "id") : str(item, "storeId");
        int quantity = body.has("quantity") ? body.get("quantity").getAsInt() : item.get("quantity").getAsInt();
        String skuId = body.has("productId") && !body.get("productId").isJsonNull()
                ? reservableSku(str(body, "productId"), storeId, quantity) : str(item, "productId");
        if (quantity <= 0) {
            user.reservations.remove(req.path("id"));
            return reserved(user);
        }
        if (quantity > db.storeStock(storeId, skuId)) {
            throw new ApiFailure(400, 13067, "Not enough stock in this store");
        }
        boolean moved = !storeId.equals(str(item, "storeId"));
        item.addProperty("quantity", quantity);
        item.addProperty("storeId", storeId);
        item.addProperty("productId", skuId);
        if (moved) {
            // A reservation is picked up in one store: the others move with it, less those the store lacks.
            user.reservations.values().removeIf(r -> r.get("quantity").getAsInt() > db.storeStock(storeId, str(r, "productId")));
            user.reservations.values().forEach(r -> r.addProperty("storeId", storeId));
        }
        return reserved(user);
    }

    private Object deleteReserved(BackendServer.Req req) {
        User user = req.owner("customerId");
        if (user.reservations.remove(req.path("id")) == null) {
            throw new ApiFailure(404, 404, "Reserved item not found");
        }
        return reserved(user);
    }

    /** Confirms the reservation (?phone&firstName&optIn): one store, held stock, 3 a day at most. */
    private Object reserve(BackendServer.Req req) {
        User user = req.owner("customerId");
        if (user.reservations.isEmpty()) {
            throw new ApiFailure(400, 400, "Nothing to reserve");
        }
        db.checkPhone(req.query("phone"), req.flag("overrideValidation"));
        if (req.query("phone") == null || req.query("firstName") == null) {
            throw new ApiFailure(400, 12038, "A phone number and first name are required");
        }
        String storeId = null;
        for (JsonObject r : user.reservations.values()) {
            if (storeId != null && !storeId.equals(str(r, "storeId"))) {
                throw new ApiFailure(400, 13068, "All reserved items must be in the same store");
            }
            storeId = str(r, "storeId");
            if (r.get("quantity").getAsInt() > db.storeStock(storeId, str(r, "productId"))) {
                throw new ApiFailure(400, 13067, "Not enough stock in this store");
            }
        }
        String today = db.iso(db.now()).substring(0, 10);
        int todays = 0;
        for (JsonObject o : user.reservationOrders) {
            if (str(o, "reserveDatePerDay").equals(today)) {
                todays++;
            }
        }
        if (todays >= 3) {
            throw new ApiFailure(400, 13068, "No more than 3 reservations a day");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", db.nextId("RS"));
        order.addProperty("creationDate", db.iso(db.now()));
        order.addProperty("items_link", db.baseUrl + "ecommerce/reserve/" + user.id + "/items");
        order.addProperty("reserveDatePerDay", today);
        order.addProperty("reservationPerDay", todays + 1);
        order.addProperty("storeId", storeId);
        for (JsonObject r : user.reservations.values()) {
            db.takeStoreStock(storeId, str(r, "productId"), r.get("quantity").getAsInt());
        }
        user.reservations.clear();
        user.reservationOrders.add(order);
        return order;
    }
}
