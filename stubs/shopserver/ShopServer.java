// Stand-in for the shop's backend server, which can't be had: a small HTTP server (the JDK's
// com.sun.net.httpserver with Gson) answering every endpoint dao/ECommerceApiCaller calls. It works
// on in-memory state seeded from stubs/shopserver/data.json (or the file named by the system
// property shopserver.data) and answers in the JSON shapes of the app's models, failing in the
// app's error envelope {code, message, fields}. OTP codes are printed on the console in place of
// SMS and e-mail; images are solid PNGs it draws itself, served with the uploads over HTTPS on a
// second port (the app loads every picture over https) with the self-signed localhost key in
// stubs/shopserver/localhost.p12 (or the file named by the system property shopserver.keystore).
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ShopServer {
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,}$");
    private static final Pattern MOBILE = Pattern.compile("^0\\d{8,9}$");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    /** POSTs answered as HTTPClient's async jobs: {"ref"} first, the result on a GET with a ref header. */
    private static final Set<String> ASYNC = Set.of("/api/member/otp", "/api/member/register", "/api/member/email",
            "/api/member/requestchannelotp", "/api/member/forgotmobile", "/api/member/forgotemail", "/api/voucher/redeem",
            "/api/member/voucher", "/api/voucher/usenow", "/api/order/review");
    /** Paths whose last segment is an id. */
    private static final String[] ID_PATHS = {"/api/address/child", "/api/member/shippingaddress", "/api/member/creditcard",
            "/api/product", "/api/products/favourites", "/api/checkout", "/api/payment/transaction", "/api/myorders",
            "/api/brand", "/api/campaign", "/api/stores", "/api/vouchers", "/api/promotions", "/api/notifications", "/img", "/upload"};
    /** Order states in the order they follow each other. */
    private static final List<String> FLOW = List.of("to_pay", "ready_to_ship", "to_receive", "delivered", "completed", "completed_review");

    private static ShopServer running;

    /** An error answer, written as {code, message, fields}. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String code;
        final JsonObject fields;

        ApiError(int status, String code, String message, JsonObject fields) {
            super(message);
            this.status = status;
            this.code = code;
            this.fields = fields;
        }
    }

    /** One request: method, path, id segment, query, JSON body and raw bytes. */
    static final class Req {
        String method, path, id, auth, ref;
        Map<String, String> q = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw;
        String contentType;

        String q(String k) { return q.getOrDefault(k, ""); }
        String b(String k) { return s(body, k); }
    }

    private final HttpServer http;
    private final HttpsServer images;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final JsonObject cfg;
    private final Map<String, JsonObject> products = new LinkedHashMap<>(), categories = new LinkedHashMap<>(),
            brands = new LinkedHashMap<>(), campaigns = new LinkedHashMap<>(), promotions = new LinkedHashMap<>(),
            vouchers = new LinkedHashMap<>(), stores = new LinkedHashMap<>(), channels = new LinkedHashMap<>(),
            places = new LinkedHashMap<>(), members = new LinkedHashMap<>(), sessions = new HashMap<>(),
            otps = new HashMap<>(), checkouts = new HashMap<>(), orders = new LinkedHashMap<>();
    private final List<JsonObject> banners = new ArrayList<>(), reviews = new ArrayList<>();
    private final Map<String, String> payments = new HashMap<>(), lastOtp = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>(), pngs = new HashMap<>();
    private final Map<String, Object[]> jobs = new HashMap<>();
    private int seq = 1000;

    // ---------------------------------------------------------------- start, stop, state

    /** Starts the server on port (0 picks a free one), replacing one already running. */
    public static synchronized ShopServer start(int port) throws IOException {
        stop();
        running = new ShopServer(port);
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.images.stop(0);
            running.pool.shutdownNow();
            running = null;
        }
    }

    /** The running server, or null. */
    public static synchronized ShopServer current() { return running; }

    public int port() { return http.getAddress().getPort(); }

    /** Where the pictures are: the HTTPS port. */
    String imageBase() { return "https://localhost:" + images.getAddress().getPort(); }

    /** The last OTP code sent to a mobile number or e-mail address, or null. */
    public static synchronized String lastOtp(String target) {
        if (running == null) return null;
        synchronized (running) {
            return running.lastOtp.get(target);
        }
    }

    /** Runs the server alone: java shopserver.ShopServer [port], from the project root. */
    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("[shopserver] listening on http://localhost:" + s.port() + ", pictures on " + s.imageBase());
    }

    private ShopServer(int port) throws IOException {
        String file = System.getProperty("shopserver.data", "stubs/shopserver/data.json");
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get(file))).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        images = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.setHttpsConfigurator(new HttpsConfigurator(tls()));
        cfg = seed.getAsJsonObject("config");
        tree(seed.getAsJsonArray("categories"), categories, "tag_id", null);
        tree(seed.getAsJsonArray("addresses"), places, "addr_id", null);
        index(seed, "products", "product_id", products);
        index(seed, "brands", "tag_id", brands);
        index(seed, "campaigns", "tag_id", campaigns);
        index(seed, "promotions", "id", promotions);
        index(seed, "vouchers", "voucher_id", vouchers);
        index(seed, "stores", "store_id", stores);
        index(seed, "payment_channels", "alias", channels);
        index(seed, "members", "member_id", members);
        for (JsonElement e : seed.getAsJsonArray("banners")) banners.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("reviews")) reviews.add(e.getAsJsonObject());
        for (JsonObject m : members.values()) {
            m.add("cart", obj("cart_id", "CART-" + s(m, "member_id"), "lines", new JsonArray()));
            for (JsonObject o : objs(arr(m, "orders"))) seedOrder(m, o);
            m.remove("orders");
        }
        for (HttpServer h : List.of(http, images)) {
            h.createContext("/", this::exchange);
            h.setExecutor(pool);
            h.start();
        }
    }

    /** TLS with the self-signed localhost key that every run and test trusts (javax.net.ssl.trustStore). */
    private static SSLContext tls() throws IOException {
        char[] pass = "shopserver".toCharArray();
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("shopserver.keystore", "stubs/shopserver/localhost.p12")))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, pass);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, pass);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static void index(JsonObject seed, String key, String id, Map<String, JsonObject> into) {
        for (JsonElement e : seed.getAsJsonArray(key)) into.put(s(e.getAsJsonObject(), id), e.getAsJsonObject());
    }

    /** Flattens a tree of {id, child[]} nodes, giving each its parent_id. */
    private static void tree(JsonArray nodes, Map<String, JsonObject> into, String id, String parent) {
        for (JsonObject n : objs(nodes)) {
            if (parent != null) n.addProperty("parent_id", parent);
            into.put(s(n, id), n);
            if (n.has("child")) tree(n.getAsJsonArray("child"), into, id, s(n, id));
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void exchange(HttpExchange x) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = read(x);
            Object result;
            synchronized (this) {
                result = r.ref != null && r.method.equals("GET") ? job(r.ref) : route(r);
                if (result instanceof JsonObject && r.method.equals("POST") && ASYNC.contains(r.path)) {
                    String ref = token();
                    jobs.put(ref, new Object[]{result});
                    result = obj("ref", ref);
                    status = 202;
                }
            }
            if (result instanceof byte[]) {
                out = (byte[]) result;
                type = "image/png";
            } else {
                out = GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = GSON.toJson(obj("code", e.code, "message", e.getMessage(), "fields", e.fields)).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(obj("code", "ALERT", "message", "Something went wrong: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, out.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(out);
        }
    }

    private Req read(HttpExchange x) throws IOException {
        Req r = new Req();
        r.method = x.getRequestMethod();
        r.path = x.getRequestURI().getPath().replaceAll("/+$", "");
        r.auth = x.getRequestHeaders().getFirst("Authorization");
        r.ref = x.getRequestHeaders().getFirst("ref");
        r.contentType = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        String query = x.getRequestURI().getRawQuery();
        if (query != null) {
            for (String kv : query.split("&")) {
                String[] p = kv.split("=", 2);
                r.q.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
        }
        r.raw = x.getRequestBody().readAllBytes();
        if (!r.contentType.startsWith("multipart/") && r.raw.length > 0) {
            try {
                JsonElement e = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) r.body = e.getAsJsonObject();
            } catch (RuntimeException e) {
                throw fail("The request body is not JSON.");
            }
        }
        return r;
    }

    private Object job(String ref) {
        Object[] j = jobs.remove(ref);
        if (j == null) throw notFound("No job " + ref);
        return j[0];
    }

    private Object route(Req r) {
        String key = r.method + " " + r.path;
        for (String base : ID_PATHS) {
            if (r.path.startsWith(base + "/")) {
                r.id = r.path.substring(base.length() + 1);
                key = r.method + " " + base + "/*";
                break;
            }
        }
        switch (key) {
            // member and sign-in
            case "POST /api/member/login": return login(r);
            case "POST /api/member/loginline": return socialLogin(r, "line_token");
            case "POST /api/member/loginfacebook": return socialLogin(r, "facebook_token");
            case "POST /api/member/logout": sessions.remove(bearer(r)); return ok();
            case "POST /api/member/otp": return requestOtp(r, "register", "mobile", r.b("mobile"));
            case "POST /api/member/email": return requestOtp(r, "register", "email", r.b("email"));
            case "POST /api/member/forgotmobile": return requestOtp(r, "forgot", "mobile", r.b("mobile"));
            case "POST /api/member/forgotemail": return requestOtp(r, "forgot", "email", r.b("email"));
            case "POST /api/member/requestchannelotp": return requestProfileOtp(r);
            case "POST /api/member/otp/verify": return verifyOtp(r);
            case "POST /api/member/otp/verifychannelotp": return verifyProfileOtp(r);
            case "POST /api/member/register": return register(r);
            case "PUT /api/member/password": return changePassword(r);
            case "GET /api/member/myprofile": return profile(member(r));
            case "PUT /api/member/profile": return updateProfile(r);
            case "POST /api/uploader/profile": return upload(r);
            case "GET /api/member/initialreward": return initialReward(member(r));
            case "POST /api/member/pushnoti": arr(member(r), "push_tokens").add(need(r, "push_token")); return ok();
            case "GET /api/address/child": return places(null);
            case "GET /api/address/child/*": return places(r.id);
            // addresses and cards
            case "GET /api/member/shippingaddresses": return page(r, addresses(member(r)));
            case "POST /api/member/shippingaddress": return saveAddress(member(r), null, r);
            case "PUT /api/member/shippingaddress/*": return saveAddress(member(r), r.id, r);
            case "DELETE /api/member/shippingaddress/*": return deleteAddress(member(r), r.id);
            case "GET /api/member/creditcards": return page(r, objs(arr(member(r), "credit_cards")));
            case "DELETE /api/member/creditcard/*": return deleteCard(member(r), r.id);
            case "GET /api/payment-channels": return paymentChannels();
            // catalogue
            case "GET /api/products": return productList(r);
            case "GET /api/product/*": return productJson(find(products, r.id, "product"));
            case "GET /api/categories": return categoryList();
            case "GET /api/products/favourites": return favourites(member(r));
            case "POST /api/products/favourites": return addFavourite(member(r), need(r, "product_id"));
            case "DELETE /api/products/favourites/*": return removeFavourite(member(r), r.id);
            case "GET /api/member/productfavorite/ids": return favouriteIds(member(r));
            case "GET /api/brands": return page(r, new ArrayList<>(brands.values()), this::tagJson);
            case "GET /api/brand/*": return tagJson(find(brands, r.id, "brand"));
            case "GET /api/campaign/*": return tagJson(find(campaigns, r.id, "campaign"));
            case "GET /api/banners": return bannerList(r);
            case "GET /api/order/review": return reviewList(r);
            case "POST /api/order/review": return review(member(r), r);
            // cart, checkout, orders and payment
            case "GET /api/cart": return cartJson(member(r));
            case "POST /api/cart/product/add": return addToCart(member(r), r);
            case "POST /api/cart/product/remove": return removeFromCart(member(r), r);
            case "POST /api/cart/product/select": return selectInCart(member(r), r);
            case "POST /api/cart/voucher/apply": return applyVoucher(member(r), need(r, "barcode_id"));
            case "POST /api/cart/voucher/remove": return removeVoucher(member(r), r.b("barcode_id"));
            case "POST /api/checkout": return checkout(member(r));
            case "PUT /api/checkout/*": return updateCheckout(member(r), r);
            case "POST /api/order/create": return createOrder(member(r), r);
            case "GET /api/order/myorders": return orderList(member(r), r);
            case "GET /api/myorders/*": return orderJson(order(member(r), r.id));
            case "POST /api/paymenttoken": return paymentToken(member(r), r);
            case "GET /api/payment/transaction/*": return transaction(member(r), r.id);
            // stores, vouchers, promotions, notifications
            case "GET /api/stores": return storeList(r);
            case "GET /api/stores/*": return storeJson(find(stores, r.id, "store"), null, null);
            case "GET /api/vouchers": return voucherList(r);
            case "GET /api/vouchers/*": return voucherJson(find(vouchers, r.id, "voucher"), optMember(r));
            case "POST /api/voucher/redeem": return redeem(member(r), need(r, "voucher_id"), false);
            case "POST /api/voucher/usenow": return redeem(member(r), need(r, "voucher_id"), true);
            case "GET /api/member/vouchers": return myVouchers(member(r), r);
            case "POST /api/member/voucher": return useVoucher(member(r), r);
            case "GET /api/promotions": return page(r, filter(promotions.values(), this::published), this::promotionJson);
            case "GET /api/promotions/*": return promotionJson(find(promotions, r.id, "promotion"));
            case "GET /api/notifications": return page(r, objs(arr(member(r), "notifications")), this::notificationJson);
            case "GET /api/notifications/*": return openNotification(member(r), r.id);
            // files
            case "GET /img/*": return png(r.id.replace(".png", ""));
            case "GET /upload/*": return uploaded(r.id);
            default: throw notFound("No such endpoint: " + key);
        }
    }

    // ---------------------------------------------------------------- JSON and value helpers

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        try {
            String v = s(o, k);
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String k) { return (int) d(o, k); }

    static boolean b(JsonObject o, String k) { return "true".equalsIgnoreCase(s(o, k)); }

    static boolean empty(String v) { return v == null || v.isEmpty(); }

    /** The array under k, created when absent. */
    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static List<String> strs(JsonArray a) {
        List<String> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    /** An object of key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n + 1 < kv.length; n += 2) {
            Object v = kv[n + 1];
            String k = (String) kv[n];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    /** Copies the named keys of from into a new object. */
    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k));
        return o;
    }

    static JsonArray array(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    static <T> List<T> filter(Iterable<T> all, Predicate<T> p) {
        List<T> l = new ArrayList<>();
        for (T t : all) if (p.test(t)) l.add(t);
        return l;
    }

    /** Money as the app shows it: "290", "12.5". */
    static String money(double v) {
        return BigDecimal.valueOf(Math.round(v * 100) / 100.0).stripTrailingZeros().toPlainString();
    }

    static String now() { return LocalDateTime.now(ZoneOffset.UTC).format(DATE); }

    static String later(long minutes) { return LocalDateTime.now(ZoneOffset.UTC).plusMinutes(minutes).format(DATE); }

    /** True when the GMT+0 date text is in the past. */
    static boolean past(String date) {
        return !empty(date) && LocalDateTime.parse(date.substring(0, 19), DATE).isBefore(LocalDateTime.now(ZoneOffset.UTC));
    }

    static String token() {
        byte[] b = new byte[18];
        RANDOM.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private String nextId(String prefix) { return prefix + (++seq); }

    private String img(String color) {
        return empty(color) ? "" : imageBase() + "/img/" + color.replace("#", "") + ".png";
    }

    static ApiError fail(String message) { return new ApiError(400, "FAIL", message, null); }

    /** A 404 in the app's ALERT code: Helper.handleErrorCode shows ALERT's message and ignores NOT_FOUND. */
    static ApiError notFound(String message) { return new ApiError(404, "ALERT", message, null); }

    /** A FAIL with one field error. */
    static ApiError field(String name, String code, String message) {
        return new ApiError(400, "FAIL", message, obj(name, obj("code", code, "message", message)));
    }

    static String need(Req r, String k) {
        String v = r.b(k);
        if (empty(v)) throw field(k, "REQUIRED", k.replace('_', ' ') + " is required.");
        return v;
    }

    static JsonObject ok() { return obj("status", "success"); }

    static JsonObject find(Map<String, JsonObject> in, String id, String what) {
        JsonObject o = in.get(id);
        if (o == null) throw notFound("No " + what + " " + id);
        return o;
    }

    static JsonObject findIn(JsonArray a, String key, String id, String what) {
        for (JsonObject o : objs(a)) if (id != null && id.equals(s(o, key))) return o;
        throw notFound("No " + what + " " + id);
    }

    /** One page of items: {items, current, next, prev, total}; next is "" on the last page. */
    private JsonObject page(Req r, List<JsonObject> all, java.util.function.Function<JsonObject, JsonObject> view) {
        int size = Math.max(1, i(cfg, "page_size"));
        int p = 1;
        try {
            p = Math.max(1, Integer.parseInt(r.q("page")));
        } catch (NumberFormatException ignored) {
        }
        List<JsonObject> items = new ArrayList<>();
        for (int n = (p - 1) * size; n < Math.min(all.size(), p * size); n++) items.add(view.apply(all.get(n)));
        return obj("items", array(items), "current", String.valueOf(p), "next", p * size < all.size() ? String.valueOf(p + 1) : "",
                "prev", p > 1 ? String.valueOf(p - 1) : "", "total", all.size());
    }

    private JsonObject page(Req r, List<JsonObject> all) { return page(r, all, o -> o); }

    // ---------------------------------------------------------------- sessions, OTP, members

    private String bearer(Req r) {
        return r.auth != null && r.auth.startsWith("Bearer ") ? r.auth.substring(7).trim() : null;
    }

    /** The member of the request's access token, or UNAUTHORIZED. */
    private JsonObject member(Req r) {
        JsonObject m = optMember(r);
        if (m == null) throw new ApiError(401, "UNAUTHORIZED", "Your session has ended. Please log in again.", null);
        return m;
    }

    private JsonObject optMember(Req r) {
        String t = bearer(r);
        JsonObject sess = t == null ? null : sessions.get(t);
        if (sess == null || past(s(sess, "expire"))) return null;
        return members.get(s(sess, "member_id"));
    }

    /** New access and refresh tokens for m, in LoginResultModel's shape. */
    private JsonObject tokens(JsonObject m) {
        String access = token(), expire = later(60L * i(cfg, "token_hours"));
        sessions.put(access, obj("member_id", s(m, "member_id"), "expire", expire));
        return obj("access_token", access, "access_token_expire", expire + " +0000", "refresh_token", token(),
                "refresh_token_expire", later(60L * 24 * 30) + " +0000", "member_id", s(m, "member_id"));
    }

    private JsonObject memberBy(String channel, String value) {
        for (JsonObject m : members.values()) if (value != null && value.equalsIgnoreCase(s(m, channel))) return m;
        return null;
    }

    private JsonObject login(Req r) {
        String user = need(r, "username").trim(), password = need(r, "password");
        JsonObject m = user.contains("@") ? memberBy("email", user) : memberBy("mobile", user);
        if (m == null || !password.equals(s(m, "password")))
            throw field("password", "INVALID", "The mobile number or password is incorrect.");
        return tokens(m);
    }

    /** LINE or Facebook sign-in: a token no member has (or linked) signs up a new member registered by line or facebook. */
    private JsonObject socialLogin(Req r, String key) {
        String token = need(r, key);
        JsonObject m = memberBy(key, token);
        return tokens(m != null ? m : newMember(key.replace("_token", ""), obj(key, token, "firstname", "", "lastname", "")));
    }

    /** Sends a 4-digit code to target (printed on the console) and returns the verify token. */
    private JsonObject sendOtp(String purpose, String channel, String target, String memberId) {
        String code = String.format("%04d", RANDOM.nextInt(10000)), verify = token(), expire = later(i(cfg, "otp_minutes"));
        StringBuilder ref = new StringBuilder();
        for (int n = 0; n < 4; n++) ref.append((char) ('A' + RANDOM.nextInt(26)));
        otps.put(verify, obj("purpose", purpose, "channel", channel, "target", target, "code", code, "reference", ref.toString(),
                "expire", expire, "member_id", memberId));
        lastOtp.put(target, code);
        System.out.println("[shopserver] OTP " + code + " (ref " + ref + ") for " + target);
        return obj("verify_token", verify, "verify_token_expire", expire + " +0000", "mobile", channel.equals("mobile") ? target : null,
                "email", channel.equals("email") ? target : null, "reference", ref.toString());
    }

    private JsonObject requestOtp(Req r, String purpose, String channel, String target) {
        target = checkContact(channel, target);
        JsonObject m = memberBy(channel, target);
        if (purpose.equals("register") && m != null) throw field(channel, "DUPLICATE", "This " + channel + " is already registered.");
        if (purpose.equals("forgot") && m == null) throw field(channel, "NOT_FOUND", "No member has this " + channel + ".");
        return sendOtp(purpose, channel, target, null);
    }

    private static String checkContact(String channel, String value) {
        value = value == null ? "" : value.trim();
        if (!(channel.equals("mobile") ? MOBILE : EMAIL).matcher(value).matches())
            throw field(channel, "INVALID", "Please enter a valid " + (channel.equals("mobile") ? "mobile number." : "e-mail address."));
        return value;
    }

    /** A new contact channel for the signed-in member; the code goes to the e-mail when given, else the mobile. */
    private JsonObject requestProfileOtp(Req r) {
        JsonObject m = member(r);
        String channel = empty(r.b("email")) ? "mobile" : "email";
        return sendOtp("profile", channel, checkContact(channel, r.b(channel)), s(m, "member_id"));
    }

    /** The verify-token record of the request, unless it has expired. */
    private JsonObject otpSession(Req r) {
        JsonObject o = otps.get(String.valueOf(bearer(r)));
        if (o == null || past(s(o, "expire"))) throw fail("This code has expired. Please request a new OTP.");
        return o;
    }

    /** Checks the code; on success the verify token is swapped for a verified one. */
    private JsonObject checkOtp(Req r) {
        JsonObject o = otpSession(r);
        if (b(o, "verified") || !need(r, "otp").equals(s(o, "code"))) throw fail("The OTP code is incorrect.");
        otps.remove(bearer(r));
        String verified = token(), expire = later(30);
        JsonObject v = o.deepCopy();
        v.addProperty("verified", true);
        v.addProperty("expire", expire);
        otps.put(verified, v);
        return obj("verify_token", verified, "verify_token_expire", expire + " +0000",
                "mobile", s(o, "channel").equals("mobile") ? s(o, "target") : null, "reference", s(o, "reference"));
    }

    private JsonObject verifyOtp(Req r) { return checkOtp(r); }

    /** Authorised by the verify token alone, which names the member who asked for the code. */
    private JsonObject verifyProfileOtp(Req r) {
        JsonObject o = otpSession(r), m = members.get(String.valueOf(s(o, "member_id")));
        if (!"profile".equals(s(o, "purpose")) || m == null) throw fail("This code is not for a contact change.");
        checkOtp(r);
        m.addProperty("contact_" + s(o, "channel"), s(o, "target"));
        return profile(m);
    }

    /** The verified OTP record of the request for one of the purposes; removed when used. */
    private JsonObject verified(Req r, String... purposes) {
        JsonObject o = otpSession(r);
        if (!b(o, "verified") || !Arrays.asList(purposes).contains(s(o, "purpose")))
            throw fail("Please verify your OTP code first.");
        return o;
    }

    private static String checkPassword(String password) {
        if (empty(password) || !PASSWORD.matcher(password).matches())
            throw field("password", "INVALID", "The password needs 8 or more letters and digits, with at least one of each.");
        return password;
    }

    private JsonObject register(Req r) {
        JsonObject o = verified(r, "register");
        String first = need(r, "firstname"), last = need(r, "lastname"), password = checkPassword(r.b("password"));
        String channel = s(o, "channel"), target = s(o, "target");
        if (memberBy(channel, target) != null) throw fail("This " + channel + " is already registered.");
        otps.remove(bearer(r));
        return tokens(newMember(channel, obj("firstname", first, "lastname", last, "gender", r.b("gender"), "birth_date", r.b("birthdate"),
                "email", channel.equals("email") ? target : r.b("email"), "mobile", channel.equals("mobile") ? target : null,
                "contact_email", r.b("contact_email"), "contact_mobile", r.b("contact_mobile"), "password", password,
                "language", empty(r.b("language")) ? "en" : r.b("language").toLowerCase(), "consent_ids", r.b("consentIDs"))));
    }

    /** A new member registered by channel with the given details: a new member card, an empty cart and the welcome voucher. */
    private JsonObject newMember(String channel, JsonObject details) {
        String id = "M" + nextId("");
        JsonObject m = obj("member_id", id, "member_card_no", String.format("88%014d", seq), "member_class", s(cfg, "new_member_class"),
                "member_point", 0, "registered_by", channel, "language", "en", "notification_on", true);
        details.entrySet().forEach(e -> m.add(e.getKey(), e.getValue()));
        m.add("cart", obj("cart_id", "CART-" + id, "lines", new JsonArray()));
        members.put(id, m);
        JsonObject welcome = vouchers.get(s(cfg, "welcome_voucher_id"));
        if (welcome != null) grant(m, welcome, "available");
        notify(m, "Welcome", "Thanks for joining" + (empty(s(m, "firstname")) ? "" : ", " + s(m, "firstname")) + "!", "draveria://mycard");
        return m;
    }

    private JsonObject changePassword(Req r) {
        JsonObject o = verified(r, "forgot");
        String password = checkPassword(r.b("password"));
        JsonObject m = memberBy(s(o, "channel"), s(o, "target"));
        if (m == null) throw notFound("No member has this " + s(o, "channel") + ".");
        otps.remove(bearer(r));
        m.addProperty("password", password);
        return tokens(m);
    }

    private JsonObject profile(JsonObject m) {
        JsonObject p = pick(m, "member_id", "member_card_no", "member_class", "member_point", "firstname", "lastname", "gender",
                "birth_date", "email", "mobile", "contact_email", "contact_mobile", "registered_by", "address_detail", "country",
                "province", "district", "sub_district", "zipcode", "language", "notification_on");
        p.addProperty("image_profile_url", m.has("image_profile_url") ? s(m, "image_profile_url") : img(s(m, "image")));
        p.addProperty("has_facebook", m.has("facebook_token"));
        p.addProperty("has_line", m.has("line_token"));
        p.addProperty("has_wechat", m.has("wechat_token"));
        return p;
    }

    private JsonObject updateProfile(Req r) {
        JsonObject m = member(r), body = r.body;
        if (body.has("firstname") && empty(r.b("firstname"))) throw field("firstname", "REQUIRED", "First name is required.");
        if (body.has("lastname") && empty(r.b("lastname"))) throw field("lastname", "REQUIRED", "Last name is required.");
        if (!empty(r.b("contact_email"))) checkContact("email", r.b("contact_email"));
        for (String k : new String[]{"firstname", "lastname", "contact_email", "contact_mobile", "gender", "address_detail", "country",
                "province", "district", "sub_district", "zipcode", "line_id", "line_token", "facebook_id", "facebook_token", "wechat_id",
                "wechat_token", "notification_on"}) {
            if (body.has(k) && !body.get(k).isJsonNull()) m.add(k, body.get(k));
        }
        if (!empty(r.b("birthdate"))) m.addProperty("birth_date", r.b("birthdate"));
        if (!empty(r.b("language"))) m.addProperty("language", r.b("language").toLowerCase());
        if (!empty(r.b("profile_image"))) m.addProperty("image_profile_url", r.b("profile_image"));
        return profile(m);
    }

    /** Keeps the "file" part of a multipart upload and answers its URL. */
    private JsonObject upload(Req r) {
        member(r);
        int at = r.contentType.indexOf("boundary=");
        if (at < 0) throw fail("Send the picture as multipart/form-data.");
        String boundary = "--" + r.contentType.substring(at + 9).replace("\"", "").trim();
        String raw = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("filename=")) continue;
            String data = part.substring(head + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String id = nextId("U");
            uploads.put(id, data.getBytes(StandardCharsets.ISO_8859_1));
            return obj("url", imageBase() + "/upload/" + id);
        }
        throw field("file", "REQUIRED", "No picture was sent.");
    }

    private byte[] uploaded(String id) {
        byte[] b = uploads.get(id);
        if (b == null) throw notFound("No upload " + id);
        return b;
    }

    /** The welcome reward picture of a member who got the welcome voucher. */
    private JsonObject initialReward(JsonObject m) {
        for (JsonObject mv : objs(arr(m, "vouchers")))
            if (s(mv, "voucher_id").equals(s(cfg, "welcome_voucher_id")))
                return obj("initial_reward_url", img(s(vouchers.get(s(mv, "voucher_id")), "image")));
        return obj("initial_reward_url", "");
    }

    private void notify(JsonObject m, String title, String text, String url) {
        arr(m, "notifications").add(obj("id", nextId("N"), "title", title, "description", text, "url", url, "created_date", now(),
                "is_open", "false"));
    }

    private JsonObject notificationJson(JsonObject n) {
        JsonObject o = pick(n, "id", "title", "description", "url", "created_date", "is_open", "pixel", "flex");
        o.addProperty("thumbnail_url", img(s(n, "image")));
        return o;
    }

    private JsonObject openNotification(JsonObject m, String id) {
        JsonObject n = findIn(arr(m, "notifications"), "id", id, "notification");
        n.addProperty("is_open", "true");
        return notificationJson(n);
    }

    // ---------------------------------------------------------------- address tree, shipping addresses, cards

    private JsonObject placeJson(JsonObject p) {
        return obj("addr_id", s(p, "addr_id"), "name", s(p, "name"), "name_default", s(p, "name_default"),
                "parent_id", s(p, "parent_id"), "type", s(p, "type"), "child_id", p.has("child") ? s(objs(p.getAsJsonArray("child")).get(0), "addr_id") : null);
    }

    private JsonObject places(String parent) {
        if (parent != null) find(places, parent, "address");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : places.values()) if (parent == null ? !p.has("parent_id") : parent.equals(s(p, "parent_id"))) items.add(placeJson(p));
        return obj("items", array(items));
    }

    private String placeName(String id) { return id == null || !places.containsKey(id) ? null : s(places.get(id), "name"); }

    private JsonObject addressJson(JsonObject a) {
        JsonObject o = a.deepCopy();
        for (String level : new String[]{"country", "province", "district", "sub_district", "zipcode"})
            o.addProperty(level + "_title", placeName(s(a, level + "_id")));
        return o;
    }

    private List<JsonObject> addresses(JsonObject m) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : objs(arr(m, "shipping_addresses"))) l.add(addressJson(a));
        return l;
    }

    private static final String[] LEVELS = {"country_id", "province_id", "district_id", "sub_district_id", "zipcode_id"};

    private JsonObject saveAddress(JsonObject m, String id, Req r) {
        JsonArray list = arr(m, "shipping_addresses");
        JsonObject a = id == null ? obj("shipping_address_id", nextId("A")) : findIn(list, "shipping_address_id", id, "address");
        String name = need(r, "name_of_shipping"), detail = need(r, "address_detail"), mobile = need(r, "mobile");
        if (!mobile.matches("\\d{9,10}")) throw field("mobile", "INVALID", "The mobile number needs 9 or 10 digits.");
        String parent = null;
        JsonObject picked = new JsonObject();
        for (String level : LEVELS) {
            String v = r.b(level);
            if (empty(v) && level.equals("country_id")) v = "TH";
            if (empty(v)) throw field(level, "REQUIRED", level.replace("_id", "").replace('_', '-') + " is required.");
            JsonObject place = places.get(v);
            if (place == null || (parent != null && !parent.equals(s(place, "parent_id"))))
                throw field(level, "INVALID", level.replace("_id", "").replace('_', '-') + " does not match the address above it.");
            picked.addProperty(level, v);
            parent = v;
        }
        picked.entrySet().forEach(e -> a.add(e.getKey(), e.getValue()));
        a.addProperty("name_of_shipping", name);
        a.addProperty("address_detail", detail);
        a.addProperty("mobile", mobile);
        if (id == null) list.add(a);
        for (String flag : new String[]{"is_default", "is_tax_default"}) {
            boolean on = r.body.has(flag) ? b(r.body, flag) : list.size() == 1;
            if (on) for (JsonObject other : objs(list)) other.addProperty(flag, false);
            a.addProperty(flag, on || list.size() == 1);
        }
        return addressJson(a);
    }

    private JsonObject deleteAddress(JsonObject m, String id) {
        JsonArray list = arr(m, "shipping_addresses");
        JsonObject a = findIn(list, "shipping_address_id", id, "address");
        list.remove(a);
        for (String flag : new String[]{"is_default", "is_tax_default"})
            if (b(a, flag) && list.size() > 0) list.get(0).getAsJsonObject().addProperty(flag, true);
        return ok();
    }

    private JsonObject deleteCard(JsonObject m, String id) {
        JsonArray cards = arr(m, "credit_cards");
        JsonObject c = findIn(cards, "credit_card_id", id, "card");
        cards.remove(c);
        if (b(c, "is_primary") && cards.size() > 0) cards.get(0).getAsJsonObject().addProperty("is_primary", true);
        return ok();
    }

    private JsonObject channelJson(JsonObject c) {
        JsonObject o = pick(c, "payment_channel_id", "alias", "name", "description", "payment_method", "provider_id", "shipping_alias", "is_active");
        o.addProperty("logo_image_url", img(s(c, "logo")));
        return o;
    }

    private JsonObject paymentChannels() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : channels.values()) if (b(c, "is_active")) l.add(channelJson(c));
        return obj("items", array(l), "next", "", "total", String.valueOf(l.size()));
    }

    // ---------------------------------------------------------------- catalogue

    /** The category and its ancestors, root first. */
    private List<JsonObject> categoryPath(String id) {
        List<JsonObject> path = new ArrayList<>();
        for (JsonObject c = categories.get(id); c != null; c = categories.get(s(c, "parent_id"))) path.add(0, c);
        return path;
    }

    private JsonObject categoryJson(JsonObject c) {
        List<JsonObject> child = new ArrayList<>();
        for (JsonObject k : objs(c.getAsJsonArray("child"))) child.add(categoryJson(k));
        return obj("tag_id", s(c, "tag_id"), "alias", s(c, "alias"), "title", s(c, "title"), "icon_image_url", img(s(c, "icon")),
                "parent_id", s(c, "parent_id"), "section", s(c, "section"), "slug", s(c, "alias"), "child", array(child));
    }

    private JsonObject categoryList() {
        List<JsonObject> roots = new ArrayList<>();
        for (JsonObject c : categories.values()) if (!c.has("parent_id")) roots.add(categoryJson(c));
        return obj("items", array(roots), "current", "1", "next", "", "prev", "");
    }

    /** Every alias a product answers to: its categories, brand and tags (campaigns included). */
    private List<String> aliases(JsonObject p) {
        List<String> l = new ArrayList<>(strs(p.getAsJsonArray("tags")));
        for (JsonObject c : categoryPath(s(p, "category"))) l.add(s(c, "alias"));
        JsonObject brand = brands.get(s(p, "brand"));
        if (brand != null) l.add(s(brand, "alias"));
        return l;
    }

    private JsonObject productList(Req r) {
        List<String> want = filter(Arrays.asList(r.q("alias").split(",")), a -> !a.isBlank());
        String keyword = r.q("keyword").trim().toLowerCase();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : products.values()) {
            boolean byAlias = want.isEmpty() || aliases(p).stream().anyMatch(want::contains);
            JsonObject brand = brands.get(s(p, "brand"));
            String text = (s(p, "title") + " " + s(p, "description") + " " + (brand == null ? "" : s(brand, "title"))).toLowerCase();
            if (byAlias && (keyword.isEmpty() || text.contains(keyword))) hits.add(p);
        }
        if (want.contains("new-arrival")) hits.sort((a, b) -> s(b, "created_date").compareTo(s(a, "created_date")));
        return page(r, hits, this::productJson);
    }

    private JsonObject sku(JsonObject p, String skuId) {
        for (JsonObject k : objs(p.getAsJsonArray("skus"))) if (k.get("sku_id").getAsString().equals(skuId)) return k;
        return null;
    }

    /** Option id → {option, group} of a product. */
    private Map<String, JsonObject[]> optionIndex(JsonObject p) {
        Map<String, JsonObject[]> m = new HashMap<>();
        for (JsonObject g : objs(p.getAsJsonArray("options")))
            for (JsonObject o : objs(g.getAsJsonArray("children"))) m.put(s(o, "option_id"), new JsonObject[]{o, g});
        return m;
    }

    private List<JsonObject> skuOptions(JsonObject p, JsonObject k) {
        Map<String, JsonObject[]> index = optionIndex(p);
        List<JsonObject> l = new ArrayList<>();
        for (String id : strs(k.getAsJsonArray("options"))) {
            JsonObject[] og = index.get(id);
            if (og != null) l.add(obj("option_id", id, "alias", s(og[0], "alias"), "title", s(og[0], "title"),
                    "parent", obj("option_id", s(og[1], "option_id"), "title", s(og[1], "title"))));
        }
        return l;
    }

    private String skuImage(JsonObject p, JsonObject k) {
        Map<String, JsonObject[]> index = optionIndex(p);
        for (String id : strs(k.getAsJsonArray("options")))
            if (index.containsKey(id) && index.get(id)[0].has("color")) return img(s(index.get(id)[0], "color"));
        return img(strs(p.getAsJsonArray("images")).get(0));
    }

    static double unitPrice(JsonObject k) { return d(k, "price_promotion") > 0 ? d(k, "price_promotion") : d(k, "price"); }

    private List<JsonObject> skuPromotions(String skuId) {
        return filter(promotions.values(), pr -> published(pr) && strs(pr.getAsJsonArray("skus")).contains(skuId));
    }

    private JsonObject prices(JsonObject k) {
        return obj("price", money(d(k, "price")), "price_promotion", money(d(k, "price_promotion")), "currency", s(cfg, "currency"));
    }

    private JsonObject skuJson(JsonObject p, JsonObject k) {
        List<JsonObject> promos = new ArrayList<>();
        for (JsonObject pr : skuPromotions(s(k, "sku_id")))
            promos.add(obj("promotion_id", s(pr, "id"), "title", s(pr, "title"), "short_description", s(pr, "short_description"),
                    "cover_image_url", img(s(pr, "cover")), "remaining", s(pr, "publish_end_date")));
        JsonArray prices = new JsonArray();
        prices.add(prices(k));
        return obj("sku_id", s(k, "sku_id"), "sku", s(k, "sku"), "barcode", s(k, "sku"), "image_url", skuImage(p, k),
                "is_active", true, "options", array(skuOptions(p, k)), "price", money(d(k, "price")),
                "price_promotion", money(d(k, "price_promotion")), "prices", prices, "stock", i(k, "stock"),
                "shipping_fixrate", i(cfg, "shipping_fee"), "promotions", array(promos));
    }

    private JsonObject brandRef(JsonObject p) {
        JsonObject b = brands.get(s(p, "brand"));
        return b == null ? null : obj("tag_id", s(b, "tag_id"), "title", s(b, "title"), "logo_image_url", img(s(b, "logo")));
    }

    private JsonObject categoriesRef(JsonObject p) {
        JsonObject out = null;
        List<JsonObject> path = categoryPath(s(p, "category"));
        for (int n = path.size() - 1; n >= 0; n--) out = obj("tag_id", s(path.get(n), "tag_id"), "title", s(path.get(n), "title"), "child", out);
        return out;
    }

    private JsonArray galleries(JsonObject p) {
        JsonArray g = new JsonArray();
        int n = 0;
        for (String c : strs(p.getAsJsonArray("images"))) g.add(obj("gallery_id", s(p, "product_id") + "-" + (++n), "image_url", img(c)));
        return g;
    }

    private JsonObject productJson(JsonObject p) {
        List<JsonObject> skus = objs(p.getAsJsonArray("skus")), skuViews = new ArrayList<>(), optionImages = new ArrayList<>(), optionTexts = new ArrayList<>();
        double price = Double.MAX_VALUE, promo = Double.MAX_VALUE;
        List<String> promoTitles = new ArrayList<>();
        for (JsonObject k : skus) {
            skuViews.add(skuJson(p, k));
            price = Math.min(price, d(k, "price"));
            if (d(k, "price_promotion") > 0) promo = Math.min(promo, d(k, "price_promotion"));
            for (JsonObject pr : skuPromotions(s(k, "sku_id"))) if (!promoTitles.contains(s(pr, "title"))) promoTitles.add(s(pr, "title"));
        }
        for (JsonObject g : objs(p.getAsJsonArray("options"))) {
            JsonObject parent = obj("option_id", s(g, "option_id"), "title", s(g, "title"));
            List<JsonObject> children = new ArrayList<>();
            for (JsonObject o : objs(g.getAsJsonArray("children"))) {
                if ("image".equals(s(g, "display_type"))) {
                    JsonArray one = new JsonArray();
                    one.add(obj("option_id", s(o, "option_id"), "alias", s(o, "alias"), "title", s(o, "title"), "parent", parent));
                    optionImages.add(obj("image_url", img(s(o, "color")), "title", s(o, "title"), "options", one));
                } else {
                    children.add(obj("option_id", s(o, "option_id"), "title", s(o, "title"), "type", "option"));
                }
            }
            if (!"image".equals(s(g, "display_type")))
                optionTexts.add(obj("option_id", s(g, "option_id"), "title", s(g, "title"), "type", "option", "display_type", "text", "children", array(children)));
        }
        List<JsonObject> tags = new ArrayList<>(), promoJson = new ArrayList<>();
        for (String t : strs(p.getAsJsonArray("tags"))) tags.add(obj("alias", t, "tag_id", t, "title", t, "type", campaigns.values().stream().anyMatch(c -> t.equals(s(c, "alias"))) ? "campaign" : "tag"));
        for (String t : promoTitles) promoJson.add(obj("title", t));
        List<JsonObject> rs = filter(reviews, rv -> s(p, "product_id").equals(s(rv, "product_id")));
        int score = 0;
        for (JsonObject rv : rs) score += i(rv, "review_rate");
        String first = img(strs(p.getAsJsonArray("images")).get(0));
        return obj("product_id", s(p, "product_id"), "title", s(p, "title"), "description", s(p, "description"), "image_url", first,
                "thumbnail_url", first, "price", money(price), "price_promotion", promo == Double.MAX_VALUE ? null : money(promo),
                "is_promotion", !promoTitles.isEmpty(), "created_date", s(p, "created_date"),
                "publish_start_date", s(p, "created_date"), "shipping", money(i(cfg, "shipping_fee")), "brand", brandRef(p),
                "categories", categoriesRef(p), "galleries", galleries(p), "skus", array(skuViews), "sku", skuViews.isEmpty() ? null : skuViews.get(0),
                "tags", array(tags), "option_images", array(optionImages), "options", array(optionTexts), "promotions", array(promoJson),
                "rating", rs.isEmpty() ? 0 : (float) score / rs.size(), "rating_total_reviewers", rs.size(), "rating_total_score", score);
    }

    private JsonObject favourites(JsonObject m) {
        List<JsonObject> l = new ArrayList<>();
        List<JsonObject> favs = objs(arr(m, "favourites"));
        for (int n = favs.size() - 1; n >= 0; n--) if (products.containsKey(s(favs.get(n), "product_id"))) l.add(productJson(products.get(s(favs.get(n), "product_id"))));
        return obj("items", array(l), "current", "1", "next", "", "prev", "", "total", l.size());
    }

    private JsonObject favouriteIds(JsonObject m) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : objs(arr(m, "favourites"))) l.add(obj("product_id", s(f, "product_id")));
        return obj("items", array(l), "current", "1", "next", "", "prev", "");
    }

    private JsonObject addFavourite(JsonObject m, String id) {
        find(products, id, "product");
        for (JsonObject f : objs(arr(m, "favourites"))) if (id.equals(s(f, "product_id"))) return f;
        JsonObject f = obj("product_id", id, "created_date", now());
        arr(m, "favourites").add(f);
        return f;
    }

    private JsonObject removeFavourite(JsonObject m, String id) {
        JsonObject f = findIn(arr(m, "favourites"), "product_id", id, "favourite");
        arr(m, "favourites").remove(f);
        return f;
    }

    /** A brand or campaign with the banners of its alias. */
    private JsonObject tagJson(JsonObject t) {
        return obj("tag_id", s(t, "tag_id"), "alias", s(t, "alias"), "title", s(t, "title"), "logo_image_url", img(s(t, "logo")),
                "cover_image_url", img(s(t, "cover")), "alt_logo_image", s(t, "title"), "alt_cover_image", s(t, "title"),
                "background_color", s(t, "background_color"), "section", s(t, "section"), "slug", s(t, "alias"),
                "banners", array(banners(List.of(s(t, "alias")))));
    }

    private List<JsonObject> banners(List<String> aliases) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : banners)
            if (strs(b.getAsJsonArray("alias")).stream().anyMatch(aliases::contains))
                l.add(obj("banner_id", s(b, "banner_id"), "title", s(b, "title"), "cover_image_url", img(s(b, "cover")),
                        "link_app_url", s(b, "link_app_url"), "link_web_url", s(b, "link_web_url")));
        return l;
    }

    /** Banners of the asked aliases; none asked means the home banners. */
    private JsonObject bannerList(Req r) {
        List<String> want = filter(Arrays.asList(r.q("alias").split(",")), a -> !a.isBlank());
        List<JsonObject> l = banners(want.isEmpty() ? List.of("home") : want);
        return obj("items", array(l), "total", String.valueOf(l.size()), "next", "");
    }

    private JsonObject reviewList(Req r) {
        String id = r.q("product_id");
        find(products, id, "product");
        List<JsonObject> l = filter(reviews, rv -> id.equals(s(rv, "product_id")));
        l.sort((a, b) -> s(b, "review_date").compareTo(s(a, "review_date")));
        return page(r, l, rv -> {
            JsonObject m = members.get(s(rv, "member_id"));
            JsonObject o = pick(rv, "id", "product_id", "review_date", "review_rate", "review_text", "images", "option_title", "language");
            if (m != null) o.add("member", obj("profile_display", profile(m).get("image_profile_url").getAsString(),
                    "firstname", s(m, "firstname"), "lastname", s(m, "lastname")));
            return o;
        });
    }

    // ---------------------------------------------------------------- prices, cart, checkout

    /** Totals of some cart lines with the promotions they earn and the voucher of barcode. */
    private final class Totals {
        double before, promo, discount, total;
        int items;
        List<JsonObject> promos = new ArrayList<>(), recommended = new ArrayList<>();
        JsonObject voucher;
        boolean voucherValid;

        Totals(JsonObject m, List<JsonObject> lines, List<JsonObject> allLines, String barcode) {
            for (JsonObject l : lines) {
                before += line(l);
                items += i(l, "quantity");
            }
            for (JsonObject pr : promotions.values()) {
                if (!published(pr) || d(pr, "percent") <= 0) continue;
                List<String> skus = strs(pr.getAsJsonArray("skus"));
                double base = 0;
                int qty = 0;
                JsonArray hit = new JsonArray();
                for (JsonObject l : lines)
                    if (skus.contains(s(l, "sku_id"))) {
                        base += line(l);
                        qty += i(l, "quantity");
                        hit.add(obj("sku_id", s(l, "sku_id")));
                    }
                JsonObject view = obj("promotion_id", s(pr, "id"), "title", s(pr, "title"), "short_description", s(pr, "short_description"),
                        "cover_image_url", img(s(pr, "cover")), "skus", hit);
                if (qty > 0 && qty >= Math.max(1, i(pr, "min_quantity"))) {
                    double off = Math.round(base * d(pr, "percent")) / 100.0;
                    promo += off;
                    view.addProperty("total_discount", money(off));
                    promos.add(view);
                } else if (allLines.stream().anyMatch(l -> skus.contains(s(l, "sku_id")))) {
                    view.addProperty("total_discount", "0");
                    view.addProperty("sentiment_message", "Add " + (Math.max(1, i(pr, "min_quantity")) - qty) + " more to get "
                            + money(d(pr, "percent")) + "% off");
                    recommended.add(view);
                }
            }
            double afterPromo = before - promo;
            JsonObject mv = barcode == null ? null : memberVoucher(m, barcode);
            if (mv != null) {
                JsonObject v = vouchers.get(s(mv, "voucher_id"));
                voucher = voucherJson(v, m, mv);
                String reason = !"available".equals(status(mv)) ? "This voucher is " + status(mv) + "."
                        : lines.isEmpty() ? "Select items to use this voucher."
                        : afterPromo < d(v, "minimum_buy") ? "Spend at least " + money(d(v, "minimum_buy")) + " " + s(cfg, "currency") + "." : null;
                voucherValid = reason == null;
                if (voucherValid) discount = Math.min(afterPromo, "percent".equals(s(v, "discount_type"))
                        ? Math.round(afterPromo * d(v, "value")) / 100.0 : d(v, "value"));
                voucher.addProperty("is_valid", voucherValid);
                voucher.addProperty("invalid_reason", reason);
            }
            total = Math.max(0, afterPromo - discount);
        }

        double line(JsonObject l) {
            JsonObject k = sku(products.get(s(l, "product_id")), s(l, "sku_id"));
            return unitPrice(k) * i(l, "quantity");
        }

        /** Writes the totals in the field names shared by the cart, the checkout and the order. */
        JsonObject into(JsonObject o) {
            o.addProperty("currency", s(cfg, "currency"));
            o.addProperty("total_item", items);
            o.addProperty("total_price_before_discount", money(before));
            o.addProperty("total_discount_promotion", money(promo));
            o.addProperty("total_discount", money(discount));
            o.addProperty("total_cash_voucher", "0");
            o.addProperty("total_price_after_discount", money(total));
            o.addProperty("total_price", money(total));
            JsonArray vs = new JsonArray();
            if (voucher != null) vs.add(voucher);
            o.add("vouchers", vs);
            return o;
        }
    }

    private JsonObject cart(JsonObject m) { return m.getAsJsonObject("cart"); }

    private List<JsonObject> selected(List<JsonObject> lines) { return filter(lines, l -> b(l, "is_select")); }

    /** A cart line as ProductInCart. */
    private JsonObject lineJson(JsonObject l) {
        JsonObject p = products.get(s(l, "product_id")), k = sku(p, s(l, "sku_id"));
        JsonArray prices = new JsonArray();
        prices.add(prices(k));
        return obj("product_id", s(p, "product_id"), "sku_id", s(k, "sku_id"), "title", s(p, "title"), "description", s(p, "description"),
                "quantity", i(l, "quantity"), "is_select", b(l, "is_select"), "shipping", money(i(cfg, "shipping_fee")),
                "unit_price", money(unitPrice(k)), "total_price", money(unitPrice(k) * i(l, "quantity")),
                "sku", obj("image_url", skuImage(p, k), "prices", prices, "stock", i(k, "stock"), "options", array(skuOptions(p, k))));
    }

    private JsonObject cartJson(JsonObject m) {
        JsonObject c = cart(m);
        List<JsonObject> lines = objs(c.getAsJsonArray("lines")), sel = selected(lines), views = new ArrayList<>();
        Totals t = new Totals(m, sel, lines, s(c, "voucher"));
        for (JsonObject l : lines) views.add(lineJson(l));
        boolean inStock = sel.stream().allMatch(l -> i(sku(products.get(s(l, "product_id")), s(l, "sku_id")), "stock") >= i(l, "quantity"));
        return t.into(obj("cart_id", s(c, "cart_id"), "member_id", s(m, "member_id"), "products", array(views),
                "promotions", array(t.promos), "recommended_promotions", array(t.recommended), "can_checkout", !sel.isEmpty() && inStock));
    }

    private JsonObject cartLine(JsonObject m, String productId, String skuId) {
        for (JsonObject l : objs(cart(m).getAsJsonArray("lines")))
            if (productId.equals(s(l, "product_id")) && skuId.equals(s(l, "sku_id"))) return l;
        return null;
    }

    private JsonObject addToCart(JsonObject m, Req r) {
        JsonObject p = find(products, need(r, "product_id"), "product");
        List<JsonObject> skus = objs(p.getAsJsonArray("skus"));
        String skuId = r.b("sku_id");
        if (empty(skuId) && skus.size() == 1) skuId = s(skus.get(0), "sku_id");
        JsonObject k = empty(skuId) ? null : sku(p, skuId);
        if (k == null) throw field("sku_id", "REQUIRED", "Please choose the product options.");
        int qty = i(r.body, "quantity");
        if (qty < 1) throw field("quantity", "INVALID", "The quantity must be at least 1.");
        JsonObject line = cartLine(m, s(p, "product_id"), skuId);
        int total = line == null || b(r.body, "replace_amount") ? qty : i(line, "quantity") + qty;
        if (total > i(k, "stock")) throw fail(i(k, "stock") == 0 ? s(p, "title") + " is out of stock." : "Only " + i(k, "stock") + " left in stock.");
        if (line == null) cart(m).getAsJsonArray("lines").add(obj("product_id", s(p, "product_id"), "sku_id", skuId, "quantity", total, "is_select", true));
        else line.addProperty("quantity", total);
        return cartJson(m);
    }

    private List<JsonObject> namedLines(JsonObject m, Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : objs(r.body.getAsJsonArray("products"))) {
            JsonObject line = cartLine(m, String.valueOf(s(p, "product_id")), String.valueOf(s(p, "sku_id")));
            if (line != null) l.add(line);
        }
        return l;
    }

    private JsonObject removeFromCart(JsonObject m, Req r) {
        for (JsonObject l : namedLines(m, r)) cart(m).getAsJsonArray("lines").remove(l);
        return cartJson(m);
    }

    private JsonObject selectInCart(JsonObject m, Req r) {
        for (JsonObject l : namedLines(m, r)) l.addProperty("is_select", b(r.body, "is_select"));
        return cartJson(m);
    }

    private JsonObject applyVoucher(JsonObject m, String barcode) {
        JsonObject mv = memberVoucher(m, barcode);
        if (mv == null) throw notFound("No voucher " + barcode);
        JsonObject v = vouchers.get(s(mv, "voucher_id"));
        if (!"ONLINE".equalsIgnoreCase(s(v, "use_type"))) throw fail("This voucher is used in store, not online.");
        if (!"available".equals(status(mv))) throw fail("This voucher is " + status(mv) + ".");
        cart(m).addProperty("voucher", barcode);
        return cartJson(m);
    }

    private JsonObject removeVoucher(JsonObject m, String barcode) {
        if (empty(barcode) || barcode.equals(s(cart(m), "voucher"))) cart(m).remove("voucher");
        return cartJson(m);
    }

    private JsonObject checkout(JsonObject m) {
        JsonObject c = cart(m);
        List<JsonObject> sel = selected(objs(c.getAsJsonArray("lines")));
        if (sel.isEmpty()) throw fail("Please select the items to check out.");
        checkStock(sel);
        JsonObject def = null, tax = null;
        for (JsonObject a : objs(arr(m, "shipping_addresses"))) {
            if (b(a, "is_default") || def == null) def = a;
            if (b(a, "is_tax_default")) tax = a;
        }
        JsonObject co = obj("checkout_id", nextId("CO"), "member_id", s(m, "member_id"), "cart_id", s(c, "cart_id"),
                "lines", array(sel.stream().map(JsonObject::deepCopy).collect(java.util.stream.Collectors.toList())),
                "voucher", s(c, "voucher"), "shipping_address_id", def == null ? null : s(def, "shipping_address_id"),
                "tax_address_id", tax == null ? null : s(tax, "shipping_address_id"), "created_date", now());
        checkouts.put(s(co, "checkout_id"), co);
        return checkoutJson(m, co);
    }

    private void checkStock(List<JsonObject> lines) {
        for (JsonObject l : lines) {
            JsonObject p = products.get(s(l, "product_id")), k = sku(p, s(l, "sku_id"));
            if (i(k, "stock") < i(l, "quantity")) throw fail(s(p, "title") + ": only " + i(k, "stock") + " left in stock.");
        }
    }

    /** The member's address as ShippingAddressResultModel; null when it is gone. */
    private JsonObject address(JsonObject m, String id) {
        for (JsonObject a : objs(arr(m, "shipping_addresses"))) if (!empty(id) && id.equals(s(a, "shipping_address_id"))) return addressJson(a);
        return null;
    }

    private JsonObject ownAddress(JsonObject m, String id) {
        return addressJson(findIn(arr(m, "shipping_addresses"), "shipping_address_id", id, "address"));
    }

    /** Shipping is free from free_shipping_over (after discounts) on; COD adds its channel fee. */
    private double[] fees(Totals t, String channel) {
        double ship = t.items == 0 || t.total >= d(cfg, "free_shipping_over") ? 0 : d(cfg, "shipping_fee");
        JsonObject ch = channel == null ? null : channels.get(channel);
        return new double[]{ship, ch != null && "COD".equals(s(ch, "payment_method")) ? d(ch, "fee") : 0};
    }

    private JsonObject productInOrder(JsonObject l) {
        JsonObject p = products.get(s(l, "product_id")), k = sku(p, s(l, "sku_id"));
        JsonObject o = productJson(p);
        o.add("sku", skuJson(p, k));
        o.addProperty("sku_id", s(k, "sku_id"));
        o.addProperty("quantity", i(l, "quantity"));
        o.addProperty("unit_price", money(unitPrice(k)));
        o.addProperty("total_price", money(unitPrice(k) * i(l, "quantity")));
        o.addProperty("image_url", skuImage(p, k));
        return o;
    }

    private JsonObject checkoutJson(JsonObject m, JsonObject co) {
        List<JsonObject> lines = objs(co.getAsJsonArray("lines")), items = new ArrayList<>();
        Totals t = new Totals(m, lines, lines, s(co, "voucher"));
        double[] fees = fees(t, s(co, "payment_channel"));
        for (JsonObject l : lines) items.add(productInOrder(l));
        List<JsonObject> promos = new ArrayList<>();
        for (JsonObject pr : t.promos) {
            JsonObject x = pr.deepCopy();
            List<JsonObject> skus = new ArrayList<>();
            for (JsonObject l : lines) for (JsonObject hit : objs(pr.getAsJsonArray("skus")))
                if (s(hit, "sku_id").equals(s(l, "sku_id"))) skus.add(skuJson(products.get(s(l, "product_id")), sku(products.get(s(l, "product_id")), s(l, "sku_id"))));
            x.add("skus", array(skus));
            promos.add(x);
        }
        JsonObject ch = channels.get(String.valueOf(s(co, "payment_channel")));
        return t.into(obj("checkout_id", s(co, "checkout_id"), "cart_id", s(co, "cart_id"), "created_date", s(co, "created_date"),
                "products", array(items), "promotions", array(promos), "shipping_address", address(m, s(co, "shipping_address_id")),
                "tax_address", address(m, s(co, "tax_address_id")), "shipping_provider", cfg.get("shipping_provider"),
                "shipping_fee", money(fees[0]), "cod_fee", money(fees[1]), "payment_channel", ch == null ? null : channelJson(ch),
                "amount", money(t.total + fees[0] + fees[1])));
    }

    /** The member's checkout; once it is an order, only when allowUnpaidOrder is set and the order is unpaid. */
    private JsonObject openCheckout(JsonObject m, String id, boolean allowUnpaidOrder) {
        JsonObject co = checkouts.get(id);
        if (co == null || !s(m, "member_id").equals(s(co, "member_id"))) throw notFound("No checkout " + id);
        if (co.has("order_id") && !(allowUnpaidOrder && List.of("to_pay", "payment_failed").contains(s(orders.get(s(co, "order_id")), "status"))))
            throw fail("This checkout is already an order.");
        return co;
    }

    /** Sets the address or the payment method; an unpaid order's checkout takes the payment method alone, and the order keeps it too. */
    private JsonObject updateCheckout(JsonObject m, Req r) {
        JsonObject co = openCheckout(m, r.id, empty(r.b("shipping_address_id")));
        JsonObject o = co.has("order_id") ? orders.get(s(co, "order_id")) : null;
        if (!empty(r.b("shipping_address_id"))) co.addProperty("shipping_address_id", s(ownAddress(m, r.b("shipping_address_id")), "shipping_address_id"));
        if (!empty(r.b("payment_channel_alias"))) {
            JsonObject ch = channels.get(r.b("payment_channel_alias"));
            if (ch == null || !b(ch, "is_active")) throw field("payment_channel_alias", "INVALID", "This payment method is not available.");
            co.addProperty("payment_channel", s(ch, "alias"));
            if (o != null) o.addProperty("payment_channel", s(ch, "alias"));
        }
        JsonObject out = checkoutJson(m, co);
        // An order keeps the prices and voucher it was made with.
        if (o != null) for (String k : List.of("total_price_before_discount", "total_discount_promotion", "total_discount",
                "total_price_after_discount", "total_price", "vouchers", "shipping_fee", "cod_fee", "amount")) out.add(k, o.get(k));
        return out;
    }

    // ---------------------------------------------------------------- orders and payment

    private JsonObject createOrder(JsonObject m, Req r) {
        JsonObject co = openCheckout(m, need(r, "checkout_id"), false);
        if (empty(s(co, "shipping_address_id"))) throw field("shipping_address_id", "REQUIRED", "Please choose a shipping address.");
        boolean tax = b(r.body, "is_require_tax");
        if (tax) {
            need(r, "tax_name");
            need(r, "tax_id");
            ownAddress(m, need(r, "tax_address_id"));
        }
        List<JsonObject> lines = objs(co.getAsJsonArray("lines"));
        checkStock(lines);
        Totals t = new Totals(m, lines, lines, s(co, "voucher"));
        JsonObject o = newOrder(m, lines, t, s(co, "payment_channel"), ownAddress(m, s(co, "shipping_address_id")), now());
        o.addProperty("checkout_id", s(co, "checkout_id"));
        o.addProperty("is_required_tax", tax);
        if (tax) {
            o.add("tax_address", address(m, r.b("tax_address_id")));
            o.addProperty("tax_name", r.b("tax_name"));
            o.addProperty("tax_id", r.b("tax_id"));
        }
        for (JsonObject l : lines) {
            JsonObject k = sku(products.get(s(l, "product_id")), s(l, "sku_id"));
            k.addProperty("stock", i(k, "stock") - i(l, "quantity"));
            JsonObject inCart = cartLine(m, s(l, "product_id"), s(l, "sku_id"));
            if (inCart != null) cart(m).getAsJsonArray("lines").remove(inCart);
        }
        if (t.voucherValid) {
            JsonObject mv = memberVoucher(m, s(co, "voucher"));
            mv.addProperty("status", "used");
            mv.addProperty("used_date", now());
            cart(m).remove("voucher");
        }
        co.addProperty("order_id", s(o, "order_id"));
        notify(m, "Order " + s(o, "order_code"), "We have your order of " + money(d(o, "amount")) + " " + s(cfg, "currency") + ".", null);
        return orderJson(o);
    }

    /** Stores a new order of lines priced by t. */
    private JsonObject newOrder(JsonObject m, List<JsonObject> lines, Totals t, String channel, JsonObject address, String date) {
        double[] fees = fees(t, channel);
        JsonObject ch = channel == null ? null : channels.get(channel);
        boolean cod = ch != null && "COD".equals(s(ch, "payment_method"));
        String id = nextId("O");
        JsonArray history = new JsonArray();
        history.add(obj("created_date", date, "status", cod ? "ready_to_ship" : "to_pay"));
        JsonArray vs = new JsonArray();
        if (t.voucherValid) {
            JsonObject v = vouchers.get(t.voucher.get("voucher_id").getAsString());
            vs.add(obj("voucher_id", s(v, "voucher_id"), "title", s(v, "title"), "description", s(v, "description"), "condition", s(v, "condition"),
                    "discount_amount", money(t.discount), "discount_type", s(v, "discount_type"), "image_url", img(s(v, "image")),
                    "member_available_is_all", false, "minimum_buy", money(d(v, "minimum_buy"))));
        }
        JsonObject o = t.into(obj("order_id", id, "order_code", "DR" + date.substring(2, 10).replace("-", "") + seq, "member_id", s(m, "member_id"),
                "status", s(history.get(0).getAsJsonObject(), "status"), "order_status", history, "created_date", date, "transaction_date", date,
                "lines", array(lines.stream().map(l -> obj("product_id", s(l, "product_id"), "sku_id", s(l, "sku_id"), "quantity", i(l, "quantity"),
                        "is_review", false)).collect(java.util.stream.Collectors.toList())),
                "shipping_address", address, "payment_channel", channel, "shipping_fee", money(fees[0]), "cod_fee", money(fees[1]),
                "amount", money(t.total + fees[0] + fees[1]), "payments", new JsonArray(), "is_required_tax", false));
        o.add("vouchers", vs);
        orders.put(id, o);
        return o;
    }

    /** A seed order: priced like a new one, then moved on to its seeded state. */
    private void seedOrder(JsonObject m, JsonObject seed) {
        List<JsonObject> lines = objs(seed.getAsJsonArray("lines"));
        JsonObject address = address(m, s(seed, "shipping_address_id"));
        JsonObject o = newOrder(m, lines, new Totals(m, lines, lines, null), s(seed, "payment_channel"), address, s(seed, "created_date"));
        orders.remove(s(o, "order_id"));
        o.addProperty("order_id", s(seed, "order_id"));
        if (seed.has("tracking_number")) {
            o.add("tracking_number", seed.get("tracking_number"));
            o.add("tracking", seed.get("tracking"));
        }
        orders.put(s(seed, "order_id"), o);
        moveTo(o, s(seed, "status"), s(seed, "created_date"));
    }

    /** Walks the order along FLOW to status, noting each step. */
    private void moveTo(JsonObject o, String status, String date) {
        int from = FLOW.indexOf(s(o, "status")), to = FLOW.indexOf(status);
        for (int n = from + 1; n <= to; n++) arr(o, "order_status").add(obj("created_date", date, "status", FLOW.get(n)));
        if (to < 0) arr(o, "order_status").add(obj("created_date", date, "status", status));
        o.addProperty("status", status);
    }

    private JsonObject order(JsonObject m, String id) {
        JsonObject o = orders.get(id);
        if (o == null || !s(m, "member_id").equals(s(o, "member_id"))) throw notFound("No order " + id);
        return o;
    }

    private JsonObject orderJson(JsonObject o) {
        JsonObject m = members.get(s(o, "member_id"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject l : objs(o.getAsJsonArray("lines"))) {
            JsonObject p = productInOrder(l);
            p.addProperty("is_review", b(l, "is_review"));
            if (o.has("tracking_number"))
                p.getAsJsonObject("sku").add("tracking_infos", array(List.of(obj("item_quantity", i(l, "quantity"),
                        "tracking_number", s(o, "tracking_number"), "statuses", trackingStatuses(o)))));
            items.add(pick(p, "product_id", "sku_id", "title", "quantity", "unit_price", "total_price", "image_url", "brand",
                    "categories", "galleries", "sku", "is_review"));
        }
        JsonObject out = o.deepCopy();
        out.remove("lines");
        out.remove("tracking");
        out.add("products", array(items));
        out.add("member", obj("member_id", s(m, "member_id"), "firstname", s(m, "firstname"), "lastname", s(m, "lastname"),
                "member_card_no", s(m, "member_card_no")));
        JsonObject sender = cfg.getAsJsonObject("sender_address").deepCopy();
        out.add("sender_address", addressJson(sender));
        out.add("shipping_provider", cfg.get("shipping_provider"));
        out.addProperty("is_free_shipping_promotion", d(o, "shipping_fee") == 0);
        return out;
    }

    private JsonArray trackingStatuses(JsonObject o) {
        JsonArray a = new JsonArray();
        for (JsonObject t : objs(o.has("tracking") ? o.getAsJsonArray("tracking") : null)) {
            JsonObject x = t.deepCopy();
            x.addProperty("con_no", s(o, "tracking_number"));
            x.addProperty("ref_no", s(o, "order_code"));
            x.addProperty("update_date", s(t, "status_date"));
            a.add(x);
        }
        return a;
    }

    private JsonObject orderList(JsonObject m, Req r) {
        List<String> want = filter(Arrays.asList(r.q("status").split(",")), x -> !x.isBlank());
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : orders.values())
            if (s(m, "member_id").equals(s(o, "member_id")) && (want.isEmpty() || want.contains(s(o, "status")))) l.add(0, o);
        return page(r, l, this::orderJson);
    }

    /** Starts a card payment of an unpaid order; the token doubles as the transaction id. */
    private JsonObject paymentToken(JsonObject m, Req r) {
        JsonObject o = order(m, need(r, "order_id"));
        if (!List.of("to_pay", "payment_failed").contains(s(o, "status"))) throw fail("This order has nothing left to pay.");
        JsonArray cards = arr(m, "credit_cards");
        String cardId = r.b("credit_card_id");
        JsonObject card = empty(cardId) ? null : findIn(cards, "credit_card_id", cardId, "card");
        if (card == null && b(r.body, "is_save_card")) {
            card = obj("credit_card_id", nextId("CC"), "card_type", r.b("card_type"), "card_no", need(r, "card_no"), "provider", "2c2p",
                    "card_token", token(), "is_primary", cards.size() == 0);
            cards.add(card);
        }
        if (card != null && b(r.body, "is_primary")) {
            for (JsonObject c : objs(cards)) c.addProperty("is_primary", false);
            card.addProperty("is_primary", true);
        }
        String ref = token();
        JsonObject ch = channels.get("credit-card-debit-card");
        arr(o, "payments").add(obj("ref", ref, "amount", (int) Math.round(d(o, "amount")), "channel", s(ch, "alias"),
                "channel_id", s(ch, "payment_channel_id"), "provider", s(ch, "provider_id"), "card_id", card == null ? null : s(card, "credit_card_id"),
                "status", "pending", "timestamp", now(), "payment_date", now()));
        payments.put(ref, s(o, "order_id"));
        return obj("merchant_id", s(cfg, "merchant_id"), "payment_token", ref);
    }

    /** No gateway settles a payment here, so a pending one ends unpaid and the order waits for another try. */
    private JsonObject transaction(JsonObject m, String ref) {
        if (!payments.containsKey(ref)) throw notFound("No transaction " + ref);
        JsonObject o = order(m, payments.get(ref));
        JsonObject pay = findIn(arr(o, "payments"), "ref", ref, "transaction");
        if ("pending".equals(s(pay, "status"))) {
            pay.addProperty("status", "failed");
            pay.addProperty("response_code", "9035");
            pay.addProperty("fail_reason", "No payment was received.");
            if ("to_pay".equals(s(o, "status"))) moveTo(o, "payment_failed", now());
        }
        boolean paid = "paid".equals(s(pay, "status"));
        return obj("transaction_id", ref, "resp_code", paid ? "0000" : "9035", "resp_desc", paid ? "Payment success" : "Payment failed");
    }

    private JsonObject review(JsonObject m, Req r) {
        JsonObject o = order(m, need(r, "order_id"));
        if (FLOW.indexOf(s(o, "status")) < FLOW.indexOf("delivered")) throw fail("You can review once the order is delivered.");
        String productId = need(r, "product_id"), skuId = r.b("sku_id");
        JsonObject line = null;
        for (JsonObject l : objs(o.getAsJsonArray("lines")))
            if (productId.equals(s(l, "product_id")) && (empty(skuId) || skuId.equals(s(l, "sku_id")))) line = l;
        if (line == null) throw notFound("This order has no product " + productId);
        if (b(line, "is_review")) throw fail("You have already reviewed this product.");
        int rate = i(r.body, "review_rate");
        if (rate < 1 || rate > 5) throw field("review_rate", "INVALID", "Please rate from 1 to 5 stars.");
        String text = need(r, "review_text");
        JsonObject p = products.get(productId), k = sku(p, s(line, "sku_id"));
        StringBuilder option = new StringBuilder();
        for (JsonObject opt : skuOptions(p, k)) option.append(option.length() == 0 ? "" : ", ").append(s(opt, "title"));
        reviews.add(obj("id", nextId("R"), "product_id", productId, "sku_id", s(k, "sku_id"), "member_id", s(m, "member_id"),
                "review_rate", rate, "review_text", text, "review_date", now(), "option_title", option.toString(),
                "language", s(m, "language"), "images", r.body.has("images") ? r.body.get("images") : new JsonArray()));
        line.addProperty("is_review", true);
        if ("completed".equals(s(o, "status")) && objs(o.getAsJsonArray("lines")).stream().allMatch(l -> b(l, "is_review")))
            moveTo(o, "completed_review", now());
        return ok();
    }

    // ---------------------------------------------------------------- stores, vouchers, promotions

    private JsonObject storeJson(JsonObject st, Double lat, Double lng) {
        JsonObject o = pick(st, "store_id", "title", "address", "telephone", "fax", "open_time", "close_time", "working_hours", "is_daily",
                "country_id", "province_id", "district_id", "sub_district_id", "zipcode_id");
        o.addProperty("is_active", true);
        o.add("location", obj("lat", d(st, "lat"), "lon", d(st, "lon")));
        if (lat != null) {
            double dLat = Math.toRadians(d(st, "lat") - lat), dLng = Math.toRadians(d(st, "lon") - lng);
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(d(st, "lat"))) * Math.pow(Math.sin(dLng / 2), 2);
            o.addProperty("distance", money(6371 * 2 * Math.asin(Math.sqrt(h))));
        }
        return o;
    }

    private JsonObject storeList(Req r) {
        Double lat = null, lng = null;
        try {
            lat = Double.parseDouble(r.q("lat"));
            lng = Double.parseDouble(r.q("lng"));
        } catch (NumberFormatException e) {
            lat = null;
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject st : stores.values()) l.add(storeJson(st, lat, lng));
        if (lat != null) l.sort((a, b) -> Double.compare(d(a, "distance"), d(b, "distance")));
        return page(r, l);
    }

    private JsonObject memberVoucher(JsonObject m, String barcode) {
        for (JsonObject mv : objs(arr(m, "vouchers"))) if (barcode != null && barcode.equals(s(mv, "barcode_id"))) return mv;
        return null;
    }

    /** "available", "used" or "expired". */
    private static String status(JsonObject mv) {
        return "available".equals(s(mv, "status")) && past(s(mv, "expire")) ? "expired" : s(mv, "status");
    }

    /** A reward voucher as VoucherResultModel; with mv, as the member's own copy of it. */
    private JsonObject voucherJson(JsonObject v, JsonObject m, JsonObject mv) {
        JsonObject o = obj("voucher_id", s(v, "voucher_id"), "title", s(v, "title"), "description", s(v, "description"),
                "condition", s(v, "condition"), "point", i(v, "point"), "image_url", img(s(v, "image")), "use_type", s(v, "use_type"),
                "unit_voucher_value", money(d(v, "value")), "remaining", String.valueOf(i(v, "stock")));
        if (mv == null) {
            String why = i(v, "stock") <= 0 ? "Fully redeemed" : m != null && i(m, "member_point") < i(v, "point") ? "Not enough points" : null;
            o.addProperty("can_use", why == null);
            o.addProperty("can_use_text", why == null ? "Redeem for " + i(v, "point") + " points" : why);
            o.addProperty("expire", later(60L * 24 * i(v, "valid_days")));
            o.addProperty("remaining_text", i(v, "stock") + " left");
            o.addProperty("remaining_short_text", i(v, "stock") + " left");
        } else {
            String status = status(mv);
            o.addProperty("barcode_id", s(mv, "barcode_id"));
            o.addProperty("status", status);
            o.addProperty("expire", s(mv, "expire"));
            o.addProperty("can_use", "available".equals(status));
            o.addProperty("can_use_text", "available".equals(status) ? "Use before " + s(mv, "expire").substring(0, 10) : "This voucher is " + status);
            o.addProperty("remaining_text", "Valid until " + s(mv, "expire").substring(0, 10));
            o.addProperty("remaining_short_text", s(mv, "expire").substring(0, 10));
            o.addProperty("member_id", s(m, "member_id"));
            o.addProperty("member_card_no", s(m, "member_card_no"));
        }
        return o;
    }

    private JsonObject voucherJson(JsonObject v, JsonObject m) { return voucherJson(v, m, null); }

    private JsonObject voucherList(Req r) {
        JsonObject m = optMember(r);
        return page(r, filter(vouchers.values(), v -> !b(v, "hidden")), v -> voucherJson(v, m));
    }

    private JsonObject grant(JsonObject m, JsonObject v, String status) {
        JsonObject mv = obj("voucher_id", s(v, "voucher_id"), "barcode_id", String.format("BC%08d", ++seq), "status", status,
                "redeem_date", now(), "expire", later(60L * 24 * i(v, "valid_days")));
        if (status.equals("used")) mv.addProperty("used_date", now());
        arr(m, "vouchers").add(mv);
        v.addProperty("stock", i(v, "stock") - 1);
        return mv;
    }

    /** Spends the member's points on a voucher; useNow uses it in store at once. */
    private JsonObject redeem(JsonObject m, String id, boolean useNow) {
        JsonObject v = find(vouchers, id, "voucher");
        if (b(v, "hidden")) throw notFound("No voucher " + id);
        if (useNow && !"OFFLINE".equalsIgnoreCase(s(v, "use_type"))) throw fail("This voucher is used online, in the cart.");
        if (i(v, "stock") <= 0) throw fail("This voucher has been fully redeemed.");
        if (i(m, "member_point") < i(v, "point")) throw fail("You need " + i(v, "point") + " points for this voucher.");
        m.addProperty("member_point", i(m, "member_point") - i(v, "point"));
        JsonObject mv = grant(m, v, useNow ? "used" : "available");
        JsonObject o = voucherJson(v, m, mv);
        if (useNow) o.addProperty("barcode", s(mv, "barcode_id"));
        return o;
    }

    private JsonObject myVouchers(JsonObject m, Req r) {
        String type = r.q("type");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject mv : objs(arr(m, "vouchers"))) {
            JsonObject v = vouchers.get(s(mv, "voucher_id"));
            if (type.isEmpty() || type.equalsIgnoreCase(s(v, "use_type"))) l.add(0, voucherJson(v, m, mv));
        }
        l.sort((x, y) -> Boolean.compare(!b(x, "can_use"), !b(y, "can_use")));
        return page(r, l);
    }

    /** Uses an in-store voucher: it is marked used and its barcode is shown at the counter. */
    private JsonObject useVoucher(JsonObject m, Req r) {
        JsonObject mv = memberVoucher(m, need(r, "barcode_id"));
        if (mv == null || (!empty(r.b("voucher_id")) && !r.b("voucher_id").equals(s(mv, "voucher_id")))) throw notFound("No voucher " + r.b("barcode_id"));
        JsonObject v = vouchers.get(s(mv, "voucher_id"));
        if (!"OFFLINE".equalsIgnoreCase(s(v, "use_type"))) throw fail("This voucher is used online, in the cart.");
        if (!"available".equals(status(mv))) throw fail("This voucher is " + status(mv) + ".");
        mv.addProperty("status", "used");
        mv.addProperty("used_date", now());
        JsonObject o = voucherJson(v, m, mv);
        o.addProperty("barcode", s(mv, "barcode_id"));
        return o;
    }

    private boolean published(JsonObject pr) {
        return !past(s(pr, "publish_end_date")) || b(pr, "is_never_expire");
    }

    private JsonObject promotionJson(JsonObject pr) {
        return obj("id", s(pr, "id"), "alias", s(pr, "alias"), "title", s(pr, "title"), "description", s(pr, "description"),
                "cover_image_url", img(s(pr, "cover")), "is_never_expire", s(pr, "is_never_expire"), "slug", s(pr, "alias"),
                "publish_start_date", s(pr, "publish_start_date"), "publish_end_date", s(pr, "publish_end_date"));
    }

    // ---------------------------------------------------------------- images

    /** A 16x16 PNG of one colour (hex RRGGBB). */
    private byte[] png(String hex) {
        if (!hex.matches("[0-9A-Fa-f]{6}")) throw notFound("No image " + hex);
        return pngs.computeIfAbsent(hex.toUpperCase(), h -> {
            int rgb = Integer.parseInt(h, 16), size = 16;
            ByteArrayOutputStream rows = new ByteArrayOutputStream();
            for (int y = 0; y < size; y++) {
                rows.write(0);
                for (int x = 0; x < size; x++) rows.writeBytes(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
            ByteArrayOutputStream zipped = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
                z.write(rows.toByteArray());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put(new byte[3]).array());
            chunk(out, "IDAT", zipped.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        });
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
