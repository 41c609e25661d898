/*
 * Part of the backend stand-in (see BackendServer): the catalogue routes. Shop view and kill switch,
 * categories, products, search with refinements and sorting, suggestions, recommendations, content
 * pages, image-tag media, outfits, visual similarity, stores, the site-vibes social proof, the card
 * tokenization service, and the product images the seed names.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

import stubs.backend.BackendServer.ApiFailure;
import stubs.backend.BackendServer.Reply;
import stubs.backend.Db.Session;
import stubs.backend.Db.User;

import static stubs.backend.Db.arr;
import static stubs.backend.Db.str;

final class CatalogRoutes {

    /** Search facets: filter id, its name, and how a product's values are read. */
    static final String[][] FACETS = {{"c_gender", "Gender"}, {"c_brand", "Brand"}, {"c_color", "Color"}, {"c_size", "Size"}};

    private final Db db;

    CatalogRoutes(Db db) {
        this.db = db;
    }

    static void register(BackendServer s, Db db) {
        CatalogRoutes r = new CatalogRoutes(db);
        s.get("ecommerce/shopview", r::shopView);
        s.get("ecommerce/categories", r::categories);
        s.get("ecommerce/products/search", r::search);
        s.get("ecommerce/products/{id}", r::product);
        s.get("ecommerce/variations/products/{id}/store/{storeId}", r::storeProduct);
        s.get("ecommerce/search_suggestions", r::suggestions);
        s.get("ecommerce/products/recommended/trending", r::trending);
        s.get("ecommerce/products/recommended/for_you", r::forYou);
        s.get("ecommerce/products/recommended/pdp/{productId}", req -> r.similar(db.product(req.path("productId")), r.viewer(req), 8));
        s.get("ecommerce/products/recommended/recently_viewed", r::recentlyViewed);
        s.get("ecommerce/contents/{contentId}", r::content);
        s.get("ecommerce/olapic/media", r::olapic);
        s.get("ecommerce/stylitics/outfits", req -> r.outfits(req.query("tag"), null, null, req.intQuery("limit", 10)));
        s.get("ecommerce/stylitics/outfits/{productId}/{colorId}", req -> r.outfits(null, req.path("productId"), req.path("colorId"), req.intQuery("limit", 10)));
        s.get("ecommerce/syte/similar/{productId}", r::similarById);
        s.get("ecommerce/syte/image/{productId}", r::similarByImage);
        s.get("ecommerce/stores", r::stores);
        s.get("ecommerce/stores/{storeId}", req -> db.storeJson(db.store(req.path("storeId")), null, null, null, r.viewer(req)));
        s.get("sitevibes/social_proof", r::socialProof);
        s.get("sitevibes/social_proof/{productId}", r::socialProofOne);
        s.post("sitevibes/events/product_view", req -> r.vibe(req, 0));
        s.post("sitevibes/events/add_to_cart", req -> r.vibe(req, 1));
        s.post("sitevibes/events/order", req -> r.vibe(req, 2));
        s.post("payments/tokenize", r::tokenize);
        s.post("payments/encrypt", r::encrypt);
        s.get("images/{name}", req -> r.image(req.path("name")));
    }

    /** The customer behind the request: its live session, or the customerId query. */
    User viewer(BackendServer.Req req) {
        Session session = db.optionalSession(req);
        if (session != null) {
            return db.users.get(session.customerId);
        }
        String id = req.query("customerId");
        return id == null ? null : db.users.get(id);
    }

    // ---- shop view, products ----

    /** The shop view; while the kill switch is on, 503 with the KillSwitchStatus. */
    private Object shopView(BackendServer.Req req) {
        if (Db.bool(db.killSwitch, "apiInactive") || Db.bool(db.killSwitch, "forceUpdate")) {
            return new Reply(503, db.killSwitch, "application/json");
        }
        JsonObject view = db.seed.getAsJsonObject("shopView").deepCopy();
        view.add("categories", db.seed.getAsJsonArray("categories"));
        JsonObject map = new JsonObject();
        db.categories.forEach(map::add);
        view.add("categoryMap", map);
        JsonArray featured = new JsonArray();
        for (JsonElement id : arr(view, "featuredProductIds")) {
            featured.add(db.fullProduct(db.product(id.getAsString()), viewer(req)));
        }
        view.remove("featuredProductIds");
        view.add("featuredProducts", featured);
        return view;
    }

    /** The seed's root categories; for a store, those holding a product the store stocks. */
    private Object categories(BackendServer.Req req) {
        String storeId = req.query("storeId");
        JsonArray roots = db.seed.getAsJsonArray("categories");
        if (storeId == null) {
            return roots;
        }
        Set<String> held = new HashSet<>();
        for (JsonObject p : db.products.values()) {
            if (stocks(storeId, p)) {
                held.addAll(db.categoryPath(p));
            }
        }
        JsonArray stocked = new JsonArray();
        for (JsonElement c : roots) {
            if (held.contains(str(c.getAsJsonObject(), "id"))) {
                stocked.add(c);
            }
        }
        return stocked;
    }

    /** Whether the store has any of the product's skus in stock. */
    private boolean stocks(String storeId, JsonObject p) {
        for (JsonElement s : arr(p, "skus")) {
            if (db.storeStock(storeId, str(s.getAsJsonObject(), "id")) > 0) {
                return true;
            }
        }
        return false;
    }

    private Object product(BackendServer.Req req) {
        JsonObject p = db.product(req.path("id"));
        User viewer = viewer(req);
        if (viewer != null) {
            viewer.viewed.remove(str(p, "id"));
            viewer.viewed.add(0, str(p, "id"));
        }
        return db.fullProduct(p, viewer);
    }

    /**
     * The product page loads a style with this route (the style id in the second slot): that style's
     * product. Otherwise the second slot names a store: the product with the stock of that store.
     */
    private Object storeProduct(BackendServer.Req req) {
        JsonObject p = db.fullProduct(db.product(req.path("id")), viewer(req));
        for (JsonElement s : arr(p, "skus")) {
            String style = str(s.getAsJsonObject(), "style");
            if (req.path("storeId").equalsIgnoreCase(style) || req.path("storeId").equals(str(p, "id"))) {
                return p;
            }
        }
        String storeId = str(db.store(req.path("storeId")), "id");
        boolean any = false;
        for (JsonElement s : arr(p, "skus")) {
            JsonObject sku = s.getAsJsonObject();
            int qty = db.storeStock(storeId, str(sku, "id"));
            sku.addProperty("availableQuantity", qty);
            sku.addProperty("isAvailable", qty > 0);
            any |= qty > 0;
        }
        p.addProperty("availableForInStorePickup", any);
        return p;
    }

    // ---- search ----

    static Set<String> values(Db db, JsonObject p, String facet) {
        Set<String> values = new LinkedHashSet<>();
        switch (facet) {
            case "c_brand":
                if (str(p, "brand") != null) {
                    values.add(str(p, "brand"));
                }
                break;
            case "c_gender":
                if (str(p, "gender") != null) {
                    values.add(str(p, "gender"));
                }
                break;
            case "cgid":
                values.addAll(db.categoryPath(p));
                break;
            default:
                for (JsonElement s : arr(p, "skus")) {
                    JsonObject sku = s.getAsJsonObject();
                    if (facet.equals("c_size") && str(sku, "size") != null) {
                        values.add(str(sku, "size"));
                    }
                    if (facet.equals("c_color") && sku.get("color") != null && sku.get("color").isJsonObject()) {
                        values.add(str(sku.getAsJsonObject("color"), "label"));
                    }
                }
        }
        return values;
    }

    /** refine_N=attr=v1|v2 pairs (and plain attr=v1|v2 ones), without the c_isHideOCAPI switch. */
    static Map<String, Set<String>> refinements(BackendServer.Req req) {
        Map<String, Set<String>> refine = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : req.query.entrySet()) {
            for (String value : e.getValue()) {
                String pair = e.getKey().startsWith("refine") ? value : e.getKey().startsWith("c_") || e.getKey().equals("price") ? e.getKey() + "=" + value : null;
                if (pair == null || !pair.contains("=") || pair.startsWith("c_isHideOCAPI")) {
                    continue;
                }
                String attr = pair.substring(0, pair.indexOf('='));
                refine.computeIfAbsent(attr, k -> new LinkedHashSet<>()).addAll(Arrays.asList(pair.substring(pair.indexOf('=') + 1).split("\\|")));
            }
        }
        return refine;
    }

    static boolean matches(Db db, JsonObject p, Map<String, Set<String>> refine, String skip) {
        for (Map.Entry<String, Set<String>> r : refine.entrySet()) {
            if (r.getKey().equals(skip)) {
                continue;
            }
            if (r.getKey().equals("price")) {
                String range = r.getValue().iterator().next().replaceAll("[()\\s]", "");
                String[] bounds = range.split("\\.\\.");
                double price = p.get("discountedPrice").getAsDouble();
                if (bounds.length == 2 && (price < Double.parseDouble(bounds[0]) || price > Double.parseDouble(bounds[1]))) {
                    return false;
                }
                continue;
            }
            Set<String> have = values(db, p, r.getKey());
            if (have.stream().noneMatch(v -> r.getValue().stream().anyMatch(v::equalsIgnoreCase))) {
                return false;
            }
        }
        return true;
    }

    private Object search(BackendServer.Req req) {
        User viewer = viewer(req);
        String cat = req.query("cat");
        String keyword = req.query("keyword");
        String storeId = req.query("storeId");
        if (cat != null && !db.categories.containsKey(cat)) {
            throw new ApiFailure(404, 404, "Category " + cat + " not found");
        }
        List<JsonObject> base = new ArrayList<>();
        for (JsonObject p : db.products.values()) {
            if ((cat == null || db.categoryPath(p).contains(cat)) && matchesKeyword(p, keyword)
                    && (storeId == null || stocks(storeId, p))) {
                base.add(p);
            }
        }
        Map<String, Set<String>> refine = refinements(req);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : base) {
            if (matches(db, p, refine, null)) {
                found.add(p);
            }
        }
        JsonArray sortOptions = db.seed.getAsJsonArray("sortOptions").deepCopy();
        JsonObject sort = sortOptions.get(0).getAsJsonObject();
        for (JsonElement o : sortOptions) {
            if (str(o.getAsJsonObject(), "sort").equals(req.query("sort"))) {
                sort = o.getAsJsonObject();
            }
        }
        for (JsonElement o : sortOptions) {
            o.getAsJsonObject().addProperty("isSelected", o == sort);
        }
        sort(found, sort);
        JsonArray filters = filters(base, refine);
        JsonObject result = page(found, req.intQuery("offset", 0), req.intQuery("limit", 24), viewer);
        for (JsonElement e : result.getAsJsonArray("products")) {
            // A product's first look, for the grid's outfit tiles.
            JsonArray looks = outfits(null, str(e.getAsJsonObject(), "id"), null, 1);
            if (looks.size() > 0) {
                e.getAsJsonObject().add("outfit", looks.get(0));
            }
        }
        result.add("filters", filters);
        JsonArray top = new JsonArray();
        for (JsonElement f : filters) {
            if (str(f.getAsJsonObject(), "id").equals("c_size")) {
                JsonObject t = f.getAsJsonObject().deepCopy();
                t.addProperty("selectedSizeFilterPosition", 0);
                top.add(t);
            }
        }
        result.add("topLevelFilters", top);
        result.add("sortOptions", sortOptions);
        return result;
    }

    private boolean matchesKeyword(JsonObject p, String keyword) {
        if (keyword == null || keyword.isBlank()) {
            return true;
        }
        String text = (str(p, "name") + " " + str(p, "description") + " " + str(p, "brand") + " " + arr(p, "tags")).toLowerCase();
        for (String word : keyword.toLowerCase().trim().split("\\s+")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private void sort(List<JsonObject> products, JsonObject option) {
        Comparator<JsonObject> order;
        String key = str(option, "key");
        if ("price".equals(key)) {
            order = Comparator.comparingDouble(p -> p.get("discountedPrice").getAsDouble());
        } else if ("name".equals(key)) {
            order = Comparator.comparing(p -> str(p, "name"));
        } else if ("newest".equals(key)) {
            List<String> ids = new ArrayList<>(db.products.keySet());
            order = Comparator.comparingInt(p -> -ids.indexOf(str(p, "id")));
        } else {
            return;
        }
        products.sort("desc".equals(str(option, "order")) ? order.reversed() : order);
    }

    /** TorvolioFilter list: each facet's values over the products that the other refinements leave. */
    private JsonArray filters(List<JsonObject> base, Map<String, Set<String>> refine) {
        JsonArray filters = new JsonArray();
        for (String[] facet : FACETS) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            Map<String, String> hex = new LinkedHashMap<>();
            for (JsonObject p : base) {
                if (!matches(db, p, refine, facet[0])) {
                    continue;
                }
                for (String v : values(db, p, facet[0])) {
                    counts.merge(v, 1, Integer::sum);
                }
                if (facet[0].equals("c_color")) {
                    for (JsonElement c : db.colors(p)) {
                        hex.put(str(c.getAsJsonObject(), "label"), str(c.getAsJsonObject(), "hex"));
                    }
                }
            }
            if (counts.isEmpty()) {
                continue;
            }
            JsonArray entries = new JsonArray();
            Set<String> selected = refine.getOrDefault(facet[0], new HashSet<>());
            counts.forEach((value, count) -> {
                JsonObject entry = new JsonObject();
                entry.addProperty("isSelected", selected.stream().anyMatch(value::equalsIgnoreCase));
                entry.addProperty("value", value);
                entry.addProperty("label", value);
                entry.addProperty("quantity", count);
                entry.addProperty("hex", hex.get(value));
                entries.add(entry);
            });
            JsonObject filter = new JsonObject();
            filter.add("entries", entries);
            filter.addProperty("id", facet[0]);
            filter.addProperty("name", facet[1]);
            filter.addProperty("isMultiSelect", !facet[0].equals("c_gender"));
            filters.add(filter);
        }
        return filters;
    }

    private JsonObject page(List<JsonObject> found, int offset, int limit, User viewer) {
        JsonArray products = new JsonArray();
        for (int i = Math.max(0, offset); i < found.size() && i < offset + limit; i++) {
            products.add(db.shortProduct(found.get(i), viewer));
        }
        JsonObject result = new JsonObject();
        result.add("products", products);
        result.addProperty("totalResults", found.size());
        result.add("filters", new JsonArray());
        result.add("sortOptions", new JsonArray());
        return result;
    }

    private Object suggestions(BackendServer.Req req) {
        String keyword = req.query("keyword") == null ? "" : req.query("keyword").toLowerCase().trim();
        Set<String> queries = new LinkedHashSet<>();
        JsonArray products = new JsonArray();
        JsonArray categories = new JsonArray();
        if (keyword.length() > 0) {
            for (JsonObject p : db.products.values()) {
                for (String term : new String[] {str(p, "brand"), str(p, "name")}) {
                    if (term != null && term.toLowerCase().contains(keyword) && queries.size() < 5) {
                        queries.add(term.toLowerCase());
                    }
                }
                if (str(p, "name").toLowerCase().contains(keyword) && products.size() < 5) {
                    JsonObject s = new JsonObject();
                    s.addProperty("id", str(p, "id"));
                    s.addProperty("name", str(p, "name"));
                    s.addProperty("price", String.format(java.util.Locale.US, "%.2f", p.get("discountedPrice").getAsDouble()));
                    s.addProperty("currency", "USD");
                    products.add(s);
                }
            }
            for (JsonObject c : db.categories.values()) {
                if (str(c, "name").toLowerCase().contains(keyword) && categories.size() < 5) {
                    JsonObject s = new JsonObject();
                    s.addProperty("id", str(c, "id"));
                    s.addProperty("name", str(c, "name"));
                    JsonArray parents = arr(c, "parentCategoryIds");
                    s.addProperty("parentCategoryName", parents.size() == 0 ? "" : str(db.categories.get(parents.get(0).getAsString()), "name"));
                    categories.add(s);
                }
            }
        }
        JsonObject o = new JsonObject();
        JsonArray q = new JsonArray();
        queries.forEach(q::add);
        o.add("queries", q);
        o.add("categories", categories);
        o.add("products", products);
        return o;
    }

    // ---- recommendations ----

    private String imageUrl(JsonObject p) {
        JsonArray ids = arr(p, "imageIds");
        if (ids.size() == 0) {
            return null;
        }
        for (JsonElement image : arr(p.getAsJsonObject("imageResources"), ids.get(0).getAsString())) {
            if ("medium".equals(str(image.getAsJsonObject(), "usage"))) {
                return str(image.getAsJsonObject(), "url");
            }
        }
        return null;
    }

    private int score(String productId) {
        int[] c = db.vibes.getOrDefault(productId, new int[3]);
        return c[0] + 3 * c[1] + 5 * c[2];
    }

    /**
     * One TorvolioTrendingProduct per chart of the seed's trendingCharts (the ids the widget asks for):
     * the products of the chart's categories, or the customer's for-you picks for a chart without any,
     * by site-vibes activity.
     */
    private Object trending(BackendServer.Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement root : db.seed.getAsJsonArray("trendingCharts")) {
            String id = str(root.getAsJsonObject(), "id");
            JsonArray categoryIds = arr(root.getAsJsonObject(), "categoryIds");
            List<JsonObject> in = categoryIds.size() == 0 ? forYouPicks(viewer(req)) : new ArrayList<>();
            for (JsonObject p : db.products.values()) {
                if (db.categoryPath(p).stream().anyMatch(c -> categoryIds.contains(new JsonPrimitive(c)))) {
                    in.add(p);
                }
            }
            in.sort(Comparator.comparingInt(p -> -score(str(p, "id"))));
            JsonArray products = new JsonArray();
            for (JsonObject p : in.subList(0, Math.min(6, in.size()))) {
                JsonObject t = new JsonObject();
                t.addProperty("id", str(p, "id"));
                t.addProperty("name", str(p, "name"));
                t.addProperty("imageUrl", imageUrl(p));
                products.add(t);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", str(root.getAsJsonObject(), "name"));
            o.add("products", products);
            out.add(o);
        }
        return out;
    }

    /** Products sharing categories with p, the closest first. */
    JsonArray similar(JsonObject p, User viewer, int limit) {
        Set<String> path = db.categoryPath(p);
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject o : db.products.values()) {
            if (o != p && db.categoryPath(o).stream().anyMatch(path::contains)) {
                others.add(o);
            }
        }
        others.sort(Comparator.comparingLong(o -> -db.categoryPath(o).stream().filter(path::contains).count()));
        JsonArray out = new JsonArray();
        others.stream().limit(limit).forEach(o -> out.add(db.shortProduct(o, viewer)));
        return out;
    }

    /** From the categories the customer viewed or bought; the featured products for a newcomer. */
    private Object forYou(BackendServer.Req req) {
        User viewer = viewer(req);
        return page(forYouPicks(viewer), 0, 12, viewer);
    }

    private List<JsonObject> forYouPicks(User viewer) {
        Set<String> seen = new LinkedHashSet<>();
        if (viewer != null) {
            seen.addAll(viewer.viewed);
            for (String orderId : viewer.orderIds) {
                arr(db.orders.get(orderId), "orderItems").forEach(i -> seen.add(str(i.getAsJsonObject(), "masterId")));
            }
        }
        Set<String> cats = new HashSet<>();
        seen.forEach(id -> cats.addAll(db.categoryPath(db.product(id))));
        List<JsonObject> picks = new ArrayList<>();
        for (JsonObject p : db.products.values()) {
            if (!seen.contains(str(p, "id")) && (cats.isEmpty() ? arr(db.seed.getAsJsonObject("shopView"), "featuredProductIds").contains(p.get("id"))
                    : db.categoryPath(p).stream().anyMatch(cats::contains))) {
                picks.add(p);
            }
        }
        return picks;
    }

    private Object recentlyViewed(BackendServer.Req req) {
        User viewer = viewer(req);
        JsonObject o = new JsonObject();
        o.addProperty("id", "recently_viewed");
        o.addProperty("name", "Recently Viewed");
        JsonArray products = new JsonArray();
        if (viewer != null) {
            viewer.viewed.stream().limit(10).forEach(id -> products.add(db.shortProduct(db.product(id), viewer)));
        }
        o.add("products", products);
        return o;
    }

    // ---- content, media, outfits ----

    private Object content(BackendServer.Req req) {
        JsonObject content = db.contents.get(req.path("contentId"));
        if (content == null) {
            throw new ApiFailure(404, 404, "Content " + req.path("contentId") + " not found");
        }
        JsonObject o = content.deepCopy();
        for (JsonElement e : arr(o, "items")) {
            JsonObject item = e.getAsJsonObject();
            JsonArray products = new JsonArray();
            for (JsonElement id : arr(item, "productIds")) {
                JsonObject p = db.product(id.getAsString());
                JsonObject s = db.shortProduct(p, null);
                s.addProperty("tag", Db.nz(str(item, "name")));
                s.addProperty("vendorCost", 0);
                products.add(s);
            }
            item.remove("productIds");
            item.add("products", products);
        }
        return o;
    }

    private Object olapic(BackendServer.Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (String tag : Db.nz(req.query("tags")).split(",")) {
            if (tag.isBlank()) {
                continue;
            }
            JsonObject found = null;
            for (JsonElement e : db.seed.getAsJsonArray("olapic")) {
                if (tag.trim().equals(str(e.getAsJsonObject(), "tag"))) {
                    found = e.getAsJsonObject();
                }
            }
            if (found == null) {
                found = new JsonObject();
                found.addProperty("tag", tag.trim());
                found.add("media", new JsonArray());
            }
            JsonObject copy = found.deepCopy();
            copy.add("outfits", outfits(tag.trim(), null, null, 4));
            out.add(copy);
        }
        return out;
    }

    JsonArray outfits(String tag, String productId, String colorId, int limit) {
        JsonArray out = new JsonArray();
        int position = 0;
        for (JsonElement e : db.seed.getAsJsonArray("outfits")) {
            JsonObject outfit = e.getAsJsonObject();
            boolean match = tag != null && arr(outfit, "tags").contains(new com.google.gson.JsonPrimitive(tag));
            for (JsonElement p : arr(outfit, "products")) {
                JsonObject op = p.getAsJsonObject();
                match |= productId != null && productId.equals(str(op, "productId"))
                        && (colorId == null || str(op, "colorId") == null || colorId.equals(str(op, "colorId")));
            }
            if (match && out.size() < Math.max(limit, 0)) {
                JsonObject copy = outfit.deepCopy();
                copy.addProperty("position", position++);
                out.add(copy);
            }
        }
        return out;
    }

    // ---- visual similarity ----

    private JsonArray similarFilters(JsonArray products) {
        JsonArray filters = new JsonArray();
        int list = 0;
        for (String name : new String[] {"gender", "brand"}) {
            Set<String> values = new LinkedHashSet<>();
            for (JsonElement p : products) {
                String v = str(db.product(str(p.getAsJsonObject(), "id")), name);
                if (v != null) {
                    values.add(v);
                }
            }
            JsonArray entries = new JsonArray();
            int item = 0;
            for (String v : values) {
                JsonObject value = new JsonObject();
                value.addProperty("value", v);
                value.addProperty("isSelected", false);
                value.addProperty("type", name);
                value.addProperty("itemPosition", item++);
                value.addProperty("listPosition", list);
                entries.add(value);
            }
            JsonObject filter = new JsonObject();
            filter.add("values", entries);
            filter.addProperty("name", name);
            filter.addProperty("isExpanded", false);
            filters.add(filter);
            list++;
        }
        return filters;
    }

    private Object similarById(BackendServer.Req req) {
        JsonArray products = similar(db.product(req.path("productId")), viewer(req), 12);
        JsonObject o = new JsonObject();
        o.add("filters", similarFilters(products));
        o.add("products", products);
        return o;
    }

    /** One bound over the product in its image, with the similar products that pass the query's filters. */
    private Object similarByImage(BackendServer.Req req) {
        JsonObject p = db.product(req.path("productId"));
        JsonArray all = similar(p, viewer(req), 24);
        JsonArray kept = new JsonArray();
        for (JsonElement e : all) {
            JsonObject full = db.product(str(e.getAsJsonObject(), "id"));
            boolean ok = true;
            for (String name : new String[] {"gender", "brand"}) {
                String wanted = req.query(name);
                ok &= wanted == null || wanted.equalsIgnoreCase(str(full, name));
            }
            if (ok) {
                kept.add(e);
            }
        }
        JsonObject bound = new JsonObject();
        bound.addProperty("bottom", 0.9);
        bound.addProperty("left", 0.1);
        bound.add("products", kept);
        bound.addProperty("right", 0.9);
        bound.addProperty("top", 0.1);
        bound.addProperty("catalog", "torvolio");
        JsonArray cats = arr(p, "categoryIds");
        bound.addProperty("category", cats.size() == 0 ? null : cats.get(0).getAsString());
        bound.addProperty("gender", str(p, "gender"));
        JsonObject rect = new JsonObject();
        rect.addProperty("left", 0.1f);
        rect.addProperty("top", 0.1f);
        rect.addProperty("right", 0.9f);
        rect.addProperty("bottom", 0.9f);
        bound.add("rect", rect);
        bound.addProperty("color", 0xFF2196F3);
        JsonArray result = new JsonArray();
        result.add(bound);
        JsonObject o = new JsonObject();
        o.add("filters", similarFilters(all));
        o.add("result", result);
        return o;
    }

    // ---- stores ----

    private Object stores(BackendServer.Req req) {
        Double lat = parse(req.query("latitude"));
        Double lng = parse(req.query("longitude"));
        double max = parse(req.query("maxDistance")) == null ? 200 : parse(req.query("maxDistance"));
        User viewer = viewer(req);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject store : db.stores.values()) {
            JsonObject s = db.storeJson(store, lat, lng, req.query("productId"), viewer);
            if (s.get("distance").getAsDouble() <= max) {
                out.add(s);
            }
        }
        out.sort(Comparator.comparingDouble(s -> s.get("distance").getAsDouble()));
        return out;
    }

    static Double parse(String value) {
        try {
            return value == null ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            throw new ApiFailure(400, 400, "Not a number: " + value);
        }
    }

    // ---- site vibes ----

    private JsonObject proofItem(String productId, String filterType) {
        int[] c = db.vibes.getOrDefault(productId, new int[3]);
        String[] types = {"pageViews", "addToCart", "orderData"};
        String[] words = {"people viewed this", "people added this to their bag", "people bought this"};
        int kind = Arrays.asList(types).indexOf(filterType);
        if (kind < 0) {
            kind = c[2] > 0 ? 2 : c[1] > 0 ? 1 : 0;
        }
        if (c[kind] == 0) {
            return null;
        }
        JsonObject item = new JsonObject();
        item.addProperty("product_id", productId);
        item.addProperty("social_proof_message", c[kind] + " " + words[kind] + " recently");
        item.addProperty("trending_type", types[kind]);
        item.addProperty("trending_time", "24h");
        return item;
    }

    private Object socialProof(BackendServer.Req req) {
        JsonArray items = new JsonArray();
        String ids = req.query("product_ids") != null ? req.query("product_ids") : req.query("productIds");
        for (String id : Db.nz(ids).split(",")) {
            JsonObject item = id.isBlank() ? null : proofItem(id.trim(), req.query("filter_type") != null ? req.query("filter_type") : req.query("filterType"));
            if (item != null) {
                items.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("page", 1);
        data.add("items", items);
        JsonObject o = new JsonObject();
        o.addProperty("message", "ok");
        o.addProperty("status", true);
        o.add("data", data);
        return o;
    }

    private Object socialProofOne(BackendServer.Req req) {
        JsonObject item = proofItem(req.path("productId"), null);
        JsonObject o = new JsonObject();
        o.addProperty("message", item == null ? "no activity" : "ok");
        o.addProperty("status", item != null);
        o.add("data", item);
        return o;
    }

    /** A product view, add to cart (id, quantity) or order (products) event. */
    private Object vibe(BackendServer.Req req, int kind) {
        JsonObject body = req.body();
        if (kind == 2) {
            for (JsonElement p : arr(body, "products")) {
                db.vibe(str(p.getAsJsonObject(), "id"), 2, p.getAsJsonObject().get("quantity").getAsInt());
            }
        } else {
            db.vibe(str(body, "id"), kind, kind == 1 && body.has("quantity") ? body.get("quantity").getAsInt() : 1);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    // ---- card tokenization service ----

    /** The nonce from users/radial/nonce, sent as the "nonce" header or query. */
    private void checkNonce(BackendServer.Req req) {
        String nonce = req.exchange.getRequestHeaders().getFirst("nonce");
        if (nonce == null) {
            nonce = req.query("nonce");
        }
        Instant until = nonce == null ? null : db.nonces.get(nonce);
        if (until == null || !db.now().isBefore(until)) {
            throw new ApiFailure(401, 401, "The nonce is missing or has expired");
        }
    }

    private JsonObject cardResult(String number) {
        JsonObject o = new JsonObject();
        boolean valid = Db.luhn(number);
        o.addProperty("ActionCode", valid ? "SUCCESS" : "FAILURE");
        if (!valid) {
            o.addProperty("failure_code", "13018");
            o.addProperty("failure_message", "The card number is not valid");
        }
        return o;
    }

    private Object tokenize(BackendServer.Req req) {
        checkNonce(req);
        String number = Db.digits(str(req.body(), "paymentAccountNumber"));
        JsonObject o = cardResult(number);
        String token = "tok_" + UUID.randomUUID().toString().replace("-", "");
        if (Db.luhn(number)) {
            db.cardTokens.put(token, number);
        }
        o.addProperty("account_token", Db.luhn(number) ? token : "");
        return o;
    }

    private Object encrypt(BackendServer.Req req) {
        checkNonce(req);
        JsonObject body = req.body();
        String number = Db.digits(str(body, "paymentAccountNumber"));
        JsonObject o = cardResult(number);
        o.addProperty("encryptedPaymentAccountNumber", Db.encrypt(number));
        o.addProperty("encryptedCardSecurityCode", Db.encrypt(Db.nz(str(body, "cardSecurityCode"))));
        return o;
    }

    // ---- images ----

    private Object image(String name) {
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x808080 | (name.hashCode() & 0x7F7F7F);
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 4; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(200, out.toByteArray(), "image/png");
    }
}
