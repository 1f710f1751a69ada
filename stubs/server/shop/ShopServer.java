/*
 * Stand-in for the shop's HTTP server behind https://api.shop.example, https://app.shop.example and
 * https://api.store.example, which can't be had. One in-process com.sun.net.httpserver on 127.0.0.1 at a
 * free port; start() puts its address into the system property stubs.server, which the stand-in
 * transports in stubs/java honour (path and query kept). All paths start with /app and the path spaces of
 * the three hosts don't collide, so one router answers all three with one user/token store.
 * The catalogue comes from /shop/catalogue.json beside this file (or the JSON a test passes to start);
 * users, tokens, SMS codes, carts, orders, comments, favourites, addresses, coupons, sign-in and the
 * referral ledger live in memory. Envelope {"code":1,"message":"","data":...}; code 401 and HTTP 401
 * where a login is needed; data null for an empty page. The live-message stand-in (LiveServer) starts
 * and stops with it and gets a line for each login, daily sign-in and order.
 */
package shop;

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
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final int PAGE = 10;
    static final double RATE_DIRECT = 0.10, RATE_INDIRECT = 0.05;   // 返佣比例
    static final int POINTS_PER_YUAN = 100;
    static final String[] ACT_TAGS = {"赠品", "满减", "折扣", "买赠"};

    interface Handler {
        JsonElement run(Req r, String[] p) throws Exception;
    }

    /** A failed call: HTTP status, envelope code and message. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int http, code;

        Fail(int http, int code, String message) {
            super(message);
            this.http = http;
            this.code = code;
        }
    }

    static final class Req {
        String method, path, token, imei;
        final Map<String, List<String>> query = new HashMap<>();
        JsonObject body = new JsonObject();
        final List<byte[]> files = new ArrayList<>();
        final List<String> fileNames = new ArrayList<>();

        String q(String k) {
            List<String> v = query.get(k);
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        List<String> qs(String k) {
            List<String> v = query.get(k);
            return v == null ? new ArrayList<String>() : v;
        }
    }

    static final class User {
        int id;
        String mobile, password, idcard, inviteCode = "", regTime, signDay;
        int signDays;
        double balance, frozen;
        User parent;
        JsonObject data = new JsonObject(), withdrawInfo;
        final Set<Integer> favGoods = new LinkedHashSet<>(), favTopics = new LinkedHashSet<>();
        final LinkedList<Integer> browseGoods = new LinkedList<>(), browseTopics = new LinkedList<>();
        final List<JsonObject> addresses = new ArrayList<>(), bonuses = new ArrayList<>(),
                records = new ArrayList<>(), withdraws = new ArrayList<>();
    }

    static final class Order {
        String sn, state = "unpay", created, payName = "", postscript = "", reason = "", waybill;
        User user;
        JsonObject supplier, address, bonus;
        final List<JsonObject> items = new ArrayList<>();
        final List<String[]> log = new ArrayList<>();
        final Set<Integer> commented = new HashSet<>();
        double price, shipping, tax, favorable, bonusMoney, pointsMoney, userMoney, amount;
        int points;
        boolean deleted;
    }

    private final HttpServer http;
    private final String base;
    private final LiveServer live;
    private final JsonObject cat;
    private final List<Object[]> routes = new ArrayList<>();
    private final Random random = new Random();
    private int seq = 5000;

    private final Map<Integer, JsonObject> goods = new LinkedHashMap<>(), topics = new LinkedHashMap<>(),
            brands = new LinkedHashMap<>(), suppliers = new HashMap<>(), cats = new LinkedHashMap<>(),
            bonusTypes = new LinkedHashMap<>();
    private final Map<Integer, Integer> catParent = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, List<JsonObject>> carts = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>(), rebates = new ArrayList<>(), outstock = new ArrayList<>();
    private final Map<Integer, Set<String>> likes = new HashMap<>(), shares = new HashMap<>();
    private final Map<String, Integer> searchCounts = new HashMap<>();
    private final Map<String, User> invites = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    public static ShopServer start() {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop/catalogue.json")) {
            return start(new String(readAll(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts a server on the given catalogue (JSON text shaped like catalogue.json). */
    public static ShopServer start(String catalogueJson) {
        try {
            return new ShopServer(catalogueJson);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
        System.clearProperty("stubs.server");
        live.close();
    }

    public String url() {
        return base;
    }

    /** The last verification code sent to a mobile number or e-mail address, or null. */
    public synchronized String lastSmsCode(String target) {
        return sms.get(target);
    }

    /** The orders of the user with this mobile, as the order detail JSON plus "state". */
    public synchronized JsonArray orders(String mobile) {
        JsonArray a = new JsonArray();
        for (Order o : orders) {
            if (mobile.equals(o.user.mobile)) {
                JsonObject d = orderDetail(o);
                d.addProperty("state", o.deleted ? "deleted" : o.state);
                a.add(d);
            }
        }
        return a;
    }

    /** The cart lines ({_id, goods_id, number, checked}) of the user with this mobile. */
    public synchronized JsonArray cart(String mobile) {
        return list(listIn(carts, "u" + byMobile(mobile).id));
    }

    /** The user with this mobile as UserData JSON (without a token), or null. */
    public synchronized JsonObject user(String mobile) {
        User u = byMobile(mobile);
        return u == null ? null : userOut(u, null);
    }

    /** The restock notices asked for, oldest first: {"goods_id", "mobile"}. */
    public synchronized JsonArray outstock() {
        return GSON.toJsonTree(outstock).getAsJsonArray();
    }

    /** Runs the server alone: java shop.ShopServer [catalogue.json]. */
    public static void main(String[] args) throws Exception {
        ShopServer s = args.length > 0
                ? start(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8)) : start();
        System.out.println(s.url());
        System.out.println(s.live.url());
    }

    private ShopServer(String catalogueJson) throws IOException {
        cat = JsonParser.parseString(catalogueJson).getAsJsonObject();
        for (JsonElement e : arr(cat, "goods")) {
            JsonObject g = e.getAsJsonObject();
            goods.put(i(g, "goods_id"), g);
        }
        for (JsonElement e : arr(cat, "topics")) {
            topics.put(i(e.getAsJsonObject(), "topic_id"), e.getAsJsonObject());
        }
        for (JsonElement e : arr(cat, "brands")) {
            brands.put(i(e.getAsJsonObject(), "brand_id"), e.getAsJsonObject());
        }
        for (JsonElement e : arr(cat, "suppliers")) {
            suppliers.put(i(e.getAsJsonObject(), "supplier_id"), e.getAsJsonObject());
        }
        for (JsonElement e : arr(cat, "bonus_types")) {
            bonusTypes.put(i(e.getAsJsonObject(), "type_id"), e.getAsJsonObject());
        }
        indexCategories(arr(cat, "categories"), 0);
        for (JsonElement e : arr(cat, "comments")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            for (String k : new String[]{"comment_two", "comment_two_time", "comment_admin_reply", "order_sn", "order_time"}) {
                if (!c.has(k)) {
                    c.addProperty(k, "");
                }
            }
            if (!c.has("comment_append_imgs")) {
                c.add("comment_append_imgs", new JsonArray());
            }
            comments.add(c);
            seq = Math.max(seq, i(c, "comment_id"));
        }
        for (JsonElement e : arr(cat, "users")) {
            JsonObject s = e.getAsJsonObject();
            User u = newUser(s(s, "mobile"), s(s, "password"));
            for (String k : s.keySet()) {
                if (!k.equals("mobile") && !k.equals("password")) {
                    u.data.add(k, s.get(k));
                }
            }
        }
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        System.setProperty("stubs.server", base);
        live = LiveServer.open();
    }

    private void indexCategories(JsonArray list, int parent) {
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            cats.put(i(c, "cat_id"), c);
            catParent.put(i(c, "cat_id"), parent);
            indexCategories(arr(c, "child"), i(c, "cat_id"));
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject env = new JsonObject();
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/upload/") && uploads.containsKey(path.substring(8))) {
                byte[] img = uploads.get(path.substring(8));
                ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                ex.sendResponseHeaders(200, img.length);
                ex.getResponseBody().write(img);
                ex.close();
                return;
            }
            JsonElement data = route(request(ex));
            env.addProperty("code", 1);
            env.addProperty("message", "");
            env.add("data", data);
        } catch (Fail f) {
            status = f.http;
            env.addProperty("code", f.code);
            env.addProperty("message", f.getMessage());
            env.add("data", JsonNull.INSTANCE);
        } catch (Exception e) {
            status = 500;
            env.addProperty("code", 500);
            env.addProperty("message", String.valueOf(e));
            env.add("data", JsonNull.INSTANCE);
        }
        byte[] out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Req request(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getRawPath();
        r.token = ex.getRequestHeaders().getFirst("authorization-token");
        r.imei = ex.getRequestHeaders().getFirst("imei");
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            // the app sends some values unencoded (payment_name=支付宝): the request line arrives as Latin-1
            parseForm(new String(query.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), r.query);
        }
        byte[] raw = readAll(ex.getRequestBody());
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("--")) {
            multipart(raw, r);
        } else if (text.startsWith("{")) {
            r.body = JsonParser.parseString(text).getAsJsonObject();
        } else if (!text.isEmpty()) {
            // the one form post (goods/outstock) is urlencoded whatever its Content-Type says
            Map<String, List<String>> form = new HashMap<>();
            parseForm(text, form);
            for (Map.Entry<String, List<String>> e : form.entrySet()) {
                r.body.addProperty(e.getKey(), e.getValue().get(0));
            }
        }
        return r;
    }

    private static void parseForm(String s, Map<String, List<String>> into) throws IOException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            List<String> list = into.get(k);
            if (list == null) {
                into.put(k, list = new ArrayList<>());
            }
            list.add(v);
        }
    }

    /** Multipart body, read with the boundary of its first line (the declared Content-Type may lack it). */
    private static void multipart(byte[] raw, Req r) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        String boundary = all.substring(0, all.indexOf("\r\n"));
        for (String part : all.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                r.files.add(content.getBytes(StandardCharsets.ISO_8859_1));
                r.fileNames.add(file.group(1));
            } else if (name.find()) {
                r.body.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private JsonElement route(Req r) throws Exception {
        boolean pathKnown = false;
        for (Object[] route : routes) {
            Matcher m = ((Pattern) route[1]).matcher(r.path);
            if (m.matches()) {
                pathKnown = true;
                if (route[0].equals(r.method)) {
                    String[] p = new String[m.groupCount()];
                    for (int k = 0; k < p.length; k++) {
                        p[k] = URLDecoder.decode(m.group(k + 1), "UTF-8");
                    }
                    JsonElement data = ((Handler) route[2]).run(r, p);
                    return data == null ? JsonNull.INSTANCE : data;
                }
            }
        }
        throw pathKnown ? new Fail(405, 405, "不支持的请求方法") : new Fail(404, 404, "接口不存在");
    }

    private void on(String method, String template, Handler h) {
        routes.add(new Object[]{method, Pattern.compile(template.replaceAll("\\{\\w+\\}", "([^/]*)")), h});
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // home (api.shop.example)
        on("GET", "/app/nav", (r, p) -> arr(cat, "nav"));
        on("GET", "/app/ad", (r, p) -> arr(cat, "ads"));
        on("GET", "/app/ad/slideshow", (r, p) -> arr(cat, "slideshow"));
        on("GET", "/app/subject", (r, p) -> cat.get("subject"));
        on("GET", "/app/popup", (r, p) -> cat.get("popup"));
        on("GET", "/app/app/startup/slider", (r, p) -> arr(cat, "startup"));
        on("GET", "/app/app/version", (r, p) -> cat.get("version"));
        on("GET", "/app/hotgoods/{page}", (r, p) -> {
            List<JsonObject> list = onSale();
            list.sort(Comparator.comparingInt((JsonObject g) -> -i(g, "sales_count")));
            return page(goodsList(list, user(r)), p[0]);
        });
        on("GET", "/app/user/issendbonus", (r, p) -> {
            JsonObject d = new JsonObject();
            d.addProperty("isSend", hasBonusType(me(r), num(r.q("id"))));
            return d;
        });
        on("POST", "/app/user/sendbonus", this::sendBonus);

        // categories and search (api.shop.example; called by ApiClient and CategoryApi)
        on("GET", "/app/category", (r, p) -> {
            JsonObject d = new JsonObject();
            d.add("category", arr(cat, "categories"));
            d.add("brand", brandList(new ArrayList<>(goods.values())));
            return d;
        });
        on("GET", "/app/search/hotkeyword", this::hotKeywords);
        on("GET", "/app/brand", (r, p) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : onSale()) {
                if ((num(r.q("cat_id")) == 0 || inCat(i(g, "catId"), num(r.q("cat_id"))))
                        && (r.q("keyword").isEmpty() || matches(g, r.q("keyword")))) {
                    list.add(g);
                }
            }
            return brandList(list);
        });
        on("GET", "/app/search", (r, p) -> search(r, 0, r.q("keyword"), num(r.q("type"))));
        on("GET", "/app/search/category/{catId}", (r, p) -> search(r, num(p[0]), "", 0));

        // goods, comments, cart, checkout (app.shop.example)
        on("GET", "/app/goods/{id}", this::goodsDetail);
        on("GET", "/app/goods/barcode/{code}", (r, p) -> {
            for (JsonObject g : goods.values()) {
                if (p[0].equals(s(g, "barcode"))) {
                    return goodsOut(g, user(r));
                }
            }
            return null;
        });
        on("POST", "/app/goods/outstock/{id}", (r, p) -> {
            me(r);
            JsonObject n = new JsonObject();
            n.addProperty("goods_id", goodsOf(num(p[0])).get("goods_id").getAsInt());
            n.addProperty("mobile", need(r.body, "mobile", "请输入手机号"));
            outstock.add(n);
            return null;
        });
        on("PUT", "/app/user/collection/goods/follow/{id}", (r, p) -> toggle(me(r).favGoods, i(goodsOf(num(p[0])), "goods_id")));
        on("GET", "/app/comment/goods/{goodsId}/{page}", (r, p) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : newestComments()) {
                if (i(c, "comment_goods_id") == num(p[0])) {
                    list.add(c);
                }
            }
            return page(list, p[1]);
        });
        on("PUT", "/app/comment/up/{id}", this::likeComment);
        on("POST", "/app/cart/add", (r, p) -> addToCart(r, listOf(r.body)));
        on("POST", "/app/cart/adds", (r, p) -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : arr(r.body, "items")) {
                items.add(e.getAsJsonObject());
            }
            return addToCart(r, items);
        });
        on("GET", "/app/cart/view", (r, p) -> cartData(cart(r, r.q("mark"))));
        on("POST", "/app/cart/checked", (r, p) -> {
            List<JsonObject> lines = null;
            for (String id : r.body.keySet()) {
                if (!id.matches("\\d+")) {
                    continue;   // not a cart line (a signature field)
                }
                lines = lines == null ? cartOfLine(r, num(id)) : lines;
                line(lines, num(id)).addProperty("checked", r.body.get(id).getAsBoolean());
            }
            return cartData(lines == null ? cart(r, "") : lines);
        });
        on("PUT", "/app/cart/update", (r, p) -> {
            List<JsonObject> lines = cartOfLine(r, i(r.body, "id"));
            JsonObject l = line(lines, i(r.body, "id"));
            int n = i(r.body, "number");
            if (n < 1) {
                throw fail("数量不正确");
            }
            checkStock(goodsOf(i(l, "goods_id")), n);
            l.addProperty("number", n);
            return cartData(lines);
        });
        on("DELETE", "/app/cart/delete/{id}", (r, p) -> {
            List<JsonObject> lines = cartOfLine(r, num(p[0]));
            lines.remove(line(lines, num(p[0])));
            return size(lines);
        });
        on("GET", "/app/cart/clearing", (r, p) -> {
            List<JsonObject> lines = selected(r);
            for (JsonObject l : lines) {
                checkStock(goodsOf(i(l, "goods_id")), i(l, "number"));
            }
            JsonArray groups = new JsonArray();
            for (List<JsonObject> g : bySupplier(lines).values()) {
                groups.add(checkoutGroup(g));
            }
            return groups.size() == 0 ? null : groups;
        });
        on("GET", "/app/checkout/view", this::checkoutView);
        on("POST", "/app/checkout/submit", this::submitCheckout);

        // orders, pay, order comments (api.store.example; idcard on api.shop.example)
        String[] lists = {"", "/unpay", "/unbaoguan", "/unreceipt", "/unevaluation"};
        for (final String l : lists) {
            on("GET", "/app/user/order/list" + l + "/{page}", (r, p) -> orderList(r, l.isEmpty() ? "" : l.substring(1), p[0]));
        }
        on("GET", "/app/user/order/detail/{sn}", (r, p) -> orderDetail(order(r, p[0])));
        on("POST", "/app/user/order/cancel/{sn}/{reason}", (r, p) -> {
            Order o = order(r, p[0]);
            expect(o, "unpay");
            o.reason = p[1];
            release(o);
            setState(o, "cancelled", "订单已取消");
            return new JsonPrimitive(true);
        });
        on("POST", "/app/user/order/received/{sn}", (r, p) -> {
            Order o = order(r, p[0]);
            expect(o, "unreceipt");
            setState(o, "unevaluation", "已签收");
            settleRebates(o, 2);
            return null;
        });
        on("POST", "/app/user/order/delete/{sn}", (r, p) -> {
            Order o = order(r, p[0]);
            expect(o, "cancelled", "refunded", "returned", "done");
            o.deleted = true;
            return null;
        });
        on("POST", "/app/user/order/refund", (r, p) -> {
            Order o = order(r, s(r.body, "sn"));
            expect(o, "unbaoguan");
            o.reason = s(r.body, "reason");
            release(o);
            setState(o, "refunded", "退款成功：" + o.reason);
            settleRebates(o, 3);
            return new JsonPrimitive(true);
        });
        on("POST", "/app/user/order/repair", (r, p) -> {
            Order o = order(r, s(r.body, "sn"));
            expect(o, "unreceipt", "unevaluation");
            o.reason = s(r.body, "reason");
            Set<Integer> ids = new HashSet<>();
            for (JsonElement e : arr(r.body, "goods_ids")) {
                ids.add(e.getAsInt());
            }
            for (JsonObject it : o.items) {
                if (ids.isEmpty() || ids.contains(i(it, "goods_id"))) {
                    it.addProperty("is_returned", 1);
                }
            }
            setState(o, "returned", ("换货".equals(s(r.body, "type")) ? "换货" : "退货") + "申请已提交：" + o.reason);
            settleRebates(o, 3);
            return new JsonPrimitive(true);
        });
        on("GET", "/app/user/order/waybill/{sn}", (r, p) -> waybill(order(r, p[0])));
        on("PUT", "/app/user/pay/doneok/{sn}", this::payDone);
        on("PUT", "/app/user/pay/idcard/{sn}", (r, p) -> {
            User u = me(r);
            if (!r.q("idcard").matches("\\d{17}[\\dXx]")) {
                throw fail("身份证号码不正确");
            }
            u.idcard = r.q("idcard");
            Order o = order(r, p[0]);
            if (o.state.equals("unbaoguan")) {
                ship(o);
            }
            return null;
        });
        on("GET", "/app/user/comment/order/list/{sn}", (r, p) -> {
            Order o = order(r, p[0]);
            JsonArray list = new JsonArray();
            for (JsonObject it : o.items) {
                JsonObject g = it.deepCopy();
                g.add("goods_ext", goodsExt(o.commented.contains(i(it, "goods_id"))));
                list.add(g);
            }
            JsonObject d = new JsonObject();
            d.add("goods", list);
            return d;
        });
        on("GET", "/app/user/comment/order/{sn}/{goodsId}", (r, p) -> {
            User u = me(r);
            for (JsonObject c : comments) {
                if (i(c, "user_id") == u.id && p[0].equals(s(c, "order_sn")) && i(c, "comment_goods_id") == num(p[1])) {
                    return commentDetail(c, u);
                }
            }
            throw fail("评论不存在");
        });
        on("GET", "/app/comment/{id}", (r, p) -> {
            JsonObject c = comment(num(p[0]));
            c.addProperty("comment_views", i(c, "comment_views") + 1);
            return commentDetail(c, user(r));
        });
        on("PUT", "/app/user/comment/shareing/{id}", (r, p) -> {
            User u = me(r);
            int id = i(comment(num(p[0])), "comment_id");
            set(shares, id).add("u" + u.id);
            JsonObject d = new JsonObject();
            d.addProperty("comment_id", id);
            d.addProperty("share_count", shares.get(id).size());
            return d;
        });
        on("PUT", "/app/user/comment/isshare/{id}", (r, p) -> new JsonPrimitive(set(shares, num(p[0])).contains("u" + me(r).id)));
        on("POST", "/app/user/comment/new", this::newComment);
        on("POST", "/app/user/comment/append", (r, p) -> {
            User u = me(r);
            JsonObject c = comment(i(r.body, "comment_id"));
            if (i(c, "user_id") != u.id) {
                throw fail("只能追加自己的评论");
            }
            if (!s(c, "comment_two").isEmpty()) {
                throw fail("已经追加过评论了");
            }
            c.addProperty("comment_two", need(r.body, "content", "请输入评论内容"));
            c.addProperty("comment_two_time", now());
            c.add("comment_append_imgs", saveFiles(r));
            return null;
        });
        on("POST", "/app/user/comment/community/new", (r, p) -> {
            JsonObject c = addComment(me(r), 0, "", 5, need(r.body, "content", "请输入内容"), saveFiles(r));
            c.addProperty("labels", s(r.body, "labels"));
            return commentId(c);
        });

        // health plans ("hjk") and sign-in (app.shop.example)
        on("GET", "/app/hjk", (r, p) -> {
            JsonObject d = new JsonObject();
            d.add("ads", cat.get("health_ads"));
            d.add("user", healthUser(user(r)));
            return d;
        });
        on("GET", "/app/hjk/{page}", (r, p) -> {
            JsonElement list = page(topicList(new ArrayList<>(topics.values())), p[0]);
            if (list.isJsonNull()) {
                return null;
            }
            JsonObject d = new JsonObject();
            d.add("topics", list);
            d.add("user", healthUser(user(r)));
            return d;
        });
        on("GET", "/app/hjk/hotcomment/{page}", (r, p) -> {
            List<JsonObject> list = newestComments();
            list.sort(Comparator.comparingInt((JsonObject c) -> -i(c, "helpful_count")));
            return page(list, p[0]);
        });
        on("GET", "/app/hjk/cat/{cat}", (r, p) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : topics.values()) {
                if (inCat(i(t, "cat_id"), num(p[0]))) {
                    list.add(t);
                }
            }
            return list.isEmpty() ? null : list(topicList(list));
        });
        on("GET", "/app/hjk/topic/{id}", this::topicArticle);
        on("PUT", "/app/user/collection/topic/follow/{id}", (r, p) -> toggle(me(r).favTopics, i(topicOf(num(p[0])), "topic_id")));
        on("POST", "/app/user/qd", this::signIn);
        on("GET", "/app/user/qd", (r, p) -> {
            User u = me(r);
            JsonObject d = new JsonObject();
            d.addProperty("days", streak(u));
            d.addProperty("point", i(u.data, "point"));
            return d;
        });

        // user and account (api.shop.example)
        on("POST", "/app/user/login", (r, p) -> login(r, false));
        on("POST", "/app/user/weixin/binding", (r, p) -> login(r, true));
        on("POST", "/app/user/weixin/login", (r, p) -> {
            JsonObject d = new JsonObject();
            User found = null;
            for (User u : users.values()) {
                if (!s(r.body, "openid").isEmpty() && s(r.body, "openid").equals(s(u.data, "aiteId"))) {
                    found = u;
                }
            }
            d.addProperty("state", found != null);
            d.add("user", found == null ? JsonNull.INSTANCE : userOut(found, issue(found)));
            return d;
        });
        on("POST", "/app/user/weixin/reg", (r, p) -> {
            User u = register(r);
            u.data.addProperty("aiteId", need(r.body, "openid", "缺少openid"));
            u.data.addProperty("avatar", s(r.body, "avatar"));
            return userOut(u, issue(u));
        });
        on("POST", "/app/user/logout", (r, p) -> {
            me(r);
            tokens.remove(r.token);
            return null;
        });
        on("POST", "/app/user/reg/sms", (r, p) -> {
            if (byMobile(s(r.body, "mobile_phone")) != null) {
                throw fail("该手机号已注册");
            }
            return sendCode(s(r.body, "mobile_phone"));
        });
        on("POST", "/app/user/forget/sms", (r, p) -> sendCode(registered(s(r.body, "mobile_phone")).mobile));
        on("POST", "/app/user/mobile_fast/sms", (r, p) -> sendCode(registered(s(r.body, "mobile_phone")).mobile));
        on("POST", "/app/user/reg", (r, p) -> {
            User u = register(r);
            return userOut(u, issue(u));
        });
        on("POST", "/app/user/forget", (r, p) -> {
            User u = registered(s(r.body, "mobile_phone"));
            checkCode(u.mobile, s(r.body, "code"));
            u.password = need(r.body, "password", "请输入新密码");
            return userOut(u, issue(u));
        });
        on("POST", "/app/user/mobile_fast/login", (r, p) -> {
            User u = registered(s(r.body, "mobile_phone"));
            checkCode(u.mobile, s(r.body, "code"));
            return userOut(u, issue(u));
        });
        on("PUT", "/app/user/upload_photo", (r, p) -> {
            User u = me(r);
            JsonArray urls = saveFiles(r);
            if (urls.size() == 0) {
                throw fail("请选择图片");
            }
            u.data.add("avatar", urls.get(0));
            return urls.get(0);
        });
        on("POST", "/app/user/rename", (r, p) -> profile(r, "userName", need(r.body, "username", "请输入昵称")));
        on("POST", "/app/user/sex", (r, p) -> profile(r, "sex", num(s(r.body, "sex"))));
        on("POST", "/app/user/birthday", (r, p) -> profile(r, "birthday", need(r.body, "birthday", "请选择生日")));
        on("POST", "/app/user/new_password", (r, p) -> {
            User u = me(r);
            if (!u.password.equals(s(r.body, "password"))) {
                throw fail("原密码错误");
            }
            u.password = need(r.body, "new_password", "请输入新密码");
            return null;
        });
        on("POST", "/app/user/mobile/sms", (r, p) -> {
            me(r);
            User other = byMobile(s(r.body, "mobile_phone"));
            if (other != null) {
                throw fail("该手机号已被使用");
            }
            return sendCode(need(r.body, "mobile_phone", "请输入手机号"));
        });
        on("POST", "/app/user/email/sec_code", (r, p) -> {
            me(r);
            return sendCode(need(r.body, "email", "请输入邮箱"));
        });
        on("POST", "/app/user/mobile", (r, p) -> {
            User u = me(r);
            checkCode(s(r.body, "mobile_phone"), s(r.body, "sec_code"));
            u.mobile = s(r.body, "mobile_phone");
            return null;
        });
        on("POST", "/app/user/email", (r, p) -> {
            User u = me(r);
            checkCode(s(r.body, "mobile_phone"), s(r.body, "sec_code"));
            u.data.addProperty("email", s(r.body, "mobile_phone"));
            return null;
        });
        on("GET", "/app/user/center", this::userCenter);
        on("PUT", "/app/user/notice/{key}/{value}", (r, p) -> {
            if (!p[0].matches("sms_notice|weixin_notice|order_sms|pay_sms|reg_sms|dz_sms") || !p[1].matches("[01]")) {
                throw fail("参数错误");
            }
            return profile(r, p[0], num(p[1]));
        });
        on("POST", "/app/user/weixin/unbinding", (r, p) -> profile(r, "aiteId", ""));
        on("POST", "/app/user/weixin/binding2", (r, p) -> {
            User u = me(r);
            if (!u.password.equals(s(r.body, "password"))) {
                throw fail("密码错误");
            }
            u.data.addProperty("aiteId", need(r.body, "openid", "缺少openid"));
            return null;
        });

        // addresses and regions, coupons, favourites and history (api.shop.example)
        on("GET", "/app/user/address/list", (r, p) -> list(me(r).addresses));
        on("GET", "/app/region/{id}", (r, p) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(cat, "regions")) {
                JsonArray reg = e.getAsJsonArray();
                if (reg.get(1).getAsInt() == num(p[0])) {
                    JsonObject l = new JsonObject();
                    l.add("region_id", reg.get(0));
                    l.add("region_name", reg.get(2));
                    list.add(l);
                }
            }
            return list;
        });
        on("POST", "/app/user/address/action", this::saveAddress);
        on("POST", "/app/user/address/default/{id}", (r, p) -> {
            User u = me(r);
            JsonObject a = address(u, num(p[0]));
            for (JsonObject o : u.addresses) {
                o.addProperty("isdef", o == a);
            }
            return null;
        });
        on("DELETE", "/app/user/address/{id}", (r, p) -> {
            User u = me(r);
            JsonObject a = address(u, num(p[0]));
            u.addresses.remove(a);
            if (b(a, "isdef") && !u.addresses.isEmpty()) {
                u.addresses.get(0).addProperty("isdef", true);
            }
            return null;
        });
        on("GET", "/app/user/bonus/list", (r, p) -> {
            JsonObject d = new JsonObject();
            JsonArray notUse = new JsonArray(), used = new JsonArray();
            for (JsonObject bo : me(r).bonuses) {
                (b(bo, "used") || expired(bo) ? used : notUse).add(bo);
            }
            d.add("not_use", notUse);
            d.add("used", used);
            return d;
        });
        on("GET", "/app/user/browse/goods/{page}", (r, p) -> page(goodsList(goodsOfIds(me(r).browseGoods), user(r)), p[0]));
        on("GET", "/app/user/browse/topic/{page}", (r, p) -> page(topicList(topicsOfIds(me(r).browseTopics)), p[0]));
        on("PUT", "/app/user/browse/clear", (r, p) -> {
            User u = me(r);
            u.browseGoods.clear();
            u.browseTopics.clear();
            return null;
        });
        on("GET", "/app/user/collection/goods/{page}", (r, p) -> page(goodsList(goodsOfIds(reversed(me(r).favGoods)), user(r)), p[0]));
        on("GET", "/app/user/collection/topic/{page}", (r, p) -> page(topicList(topicsOfIds(reversed(me(r).favTopics))), p[0]));

        // referral, rebates, account and withdrawal (api.shop.example)
        on("GET", "/app/user/recommend", (r, p) -> {
            User u = me(r);
            JsonObject d = new JsonObject();
            d.addProperty("balance", round(u.balance));
            d.addProperty("frozen_money", round(u.frozen));
            d.addProperty("member", members(u).size());
            d.addProperty("rebate_order", rebatesOf(u).size());
            d.addProperty("total_rebate", sumRebates(u, 0, 2));
            d.addProperty("unrebate", sumRebates(u, 0, 1));
            return d;
        });
        on("GET", "/app/user/recommend/member/list/{page}", (r, p) -> {
            List<JsonObject> list = new ArrayList<>();
            for (User m : members(me(r))) {
                boolean bozhu = i(m.data, "userRank") == 21;
                if (r.q("bozhu_flag").isEmpty() || bozhu == r.q("bozhu_flag").equals("1")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("user_id", m.id);
                    o.addProperty("user_name", s(m.data, "userName"));
                    o.addProperty("rank_name", s(m.data, "rank_name"));
                    o.addProperty("invite_code", m.inviteCode);
                    o.addProperty("reg_time", m.regTime);
                    list.add(0, o);
                }
            }
            return wrap("recommends", page(list, p[0]));
        });
        on("GET", "/app/user/recommend/member/info/{userId}", (r, p) -> {
            User u = me(r);
            double total = 0, unconfirm = 0, direct = 0, indirect = 0;
            for (JsonObject rb : rebatesOf(u)) {
                if (i(rb, "via") == num(p[0]) && i(rb, "status") != 3) {
                    total += d(rb, "money");
                    unconfirm += i(rb, "status") == 1 ? d(rb, "money") : 0;
                    direct += i(rb, "way") == 1 ? d(rb, "money") : 0;
                    indirect += i(rb, "way") == 2 ? d(rb, "money") : 0;
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("total", round(total));
            d.addProperty("unconfirm", round(unconfirm));
            d.addProperty("direct", round(direct));
            d.addProperty("indirect", round(indirect));
            return d;
        });
        on("GET", "/app/user/recommend/member/rebateorder/{page}", (r, p) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject rb : rebatesOf(me(r))) {
                if ((num(r.q("way")) == 0 || i(rb, "way") == num(r.q("way")))
                        && (num(r.q("type")) == 0 || i(rb, "type") == num(r.q("type")))
                        && (r.q("userId").isEmpty() || i(rb, "via") == num(r.q("userId")))) {
                    list.add(0, rebateOut(rb));
                }
            }
            return page(list, p[0]);
        });
        on("GET", "/app/user/recommend/member/rebateorder/info/{sn}/{way}/{status}", (r, p) -> {
            for (JsonObject rb : rebatesOf(me(r))) {
                if (p[0].equals(s(rb, "order_sn")) && i(rb, "way") == num(p[1])) {
                    Order o = orderBySn(p[0]);
                    JsonObject d = orderDetail(o);
                    JsonObject out = new JsonObject();
                    for (String k : new String[]{"order_sn", "distribution", "create_time", "status", "amount", "money", "price"}) {
                        out.add(k, d.get(k));
                    }
                    out.addProperty("order_dis", o.postscript);
                    out.add("rebate", rebateOut(rb));
                    return out;
                }
            }
            return null;
        });
        on("GET", "/app/user/account/list/{page}", (r, p) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject rec : me(r).records) {
                if (num(r.q("type")) == 0 || i(rec, "type") == num(r.q("type"))) {
                    list.add(0, rec);
                }
            }
            return wrap("account_records", page(list, p[0]));
        });
        on("GET", "/app/user/withdraw/list/{page}", (r, p) -> {
            List<JsonObject> list = new ArrayList<>(me(r).withdraws);
            Collections.reverse(list);
            return page(list, p[0]);
        });
        on("GET", "/app/user/withdraw/verify", (r, p) -> new JsonPrimitive(me(r).withdrawInfo != null));
        on("POST", "/app/user/withdraw/sms/fillinfo", (r, p) -> {
            me(r);
            return sendCode(need(r.body, "mobile", "请输入手机号"));
        });
        on("POST", "/app/user/withdraw/sms/take", (r, p) -> {
            me(r);
            return sendCode(need(r.body, "mobile", "请输入手机号"));
        });
        on("POST", "/app/user/withdraw/fillinfo", (r, p) -> {
            User u = me(r);
            checkCode(s(r.body, "mobile"), s(r.body, "code"));
            u.data.addProperty("realName", need(r.body, "realname", "请输入真实姓名"));
            u.withdrawInfo = r.body;
            return null;
        });
        on("POST", "/app/user/withdraw/apply", this::applyWithdraw);
        on("GET", "/app/user/withdraw/banks", (r, p) -> {
            me(r);
            return arr(cat, "banks");
        });
        on("POST", "/app/user/invite", (r, p) -> {
            User u = me(r);
            int rank = num(s(r.body, "rank"));
            String code = null;
            for (Map.Entry<String, User> e : invites.entrySet()) {
                if (e.getValue() == u && e.getKey().startsWith("R" + rank) && !e.getKey().endsWith("S")) {
                    code = e.getKey();
                }
            }
            if (code == null || s(r.body, "issingle").equals("1")) {
                // a single-use code ends in S and is dropped once someone registers with it
                code = "R" + rank + "U" + u.id + "N" + (++seq) + (s(r.body, "issingle").equals("1") ? "S" : "");
                invites.put(code, u);
            }
            JsonObject d = new JsonObject();
            d.addProperty("invite_code", code);
            d.addProperty("url", "http://m.shop.example/invite?code=" + code);
            return d;
        });
    }

    // ---------------------------------------------------------------- catalogue and search

    private List<JsonObject> onSale() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            if (b(g, "is_on_sale")) {
                list.add(g);
            }
        }
        return list;
    }

    private JsonObject goodsOf(int id) {
        JsonObject g = goods.get(id);
        if (g == null) {
            throw fail("商品不存在");
        }
        return g;
    }

    private JsonObject topicOf(int id) {
        JsonObject t = topics.get(id);
        if (t == null) {
            throw fail("方案不存在");
        }
        return t;
    }

    static double price(JsonObject g) {
        return b(g, "is_promote") ? d(g, "promote_price") : d(g, "goods_price");
    }

    private JsonObject goodsOut(JsonObject g, User u) {
        JsonObject o = g.deepCopy();
        o.addProperty("goods_price", price(g));
        o.addProperty("goods_market_price", d(g, "market_price"));
        o.addProperty("follow", u != null && u.favGoods.contains(i(g, "goods_id")));
        o.addProperty("purchaser_count", i(g, "sales_count"));
        int rated = 0, good = 0;
        for (JsonObject c : comments) {
            if (i(c, "comment_goods_id") == i(g, "goods_id")) {
                rated++;
                good += i(c, "comment_rank") >= 4 ? 1 : 0;
            }
        }
        o.addProperty("goods_rating", rated == 0 ? "" : 100 * good / rated + "%");
        JsonObject sup = suppliers.get(i(g, "supplier_id"));
        if (sup != null) {
            o.addProperty("suppliers_name", s(sup, "suppliers_name"));
            o.addProperty("supplier_name", s(sup, "suppliers_name"));
        }
        return o;
    }

    private List<JsonObject> goodsList(List<JsonObject> list, User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : list) {
            out.add(goodsOut(g, u));
        }
        return out;
    }

    private List<JsonObject> goodsOfIds(Iterable<Integer> ids) {
        List<JsonObject> list = new ArrayList<>();
        for (int id : ids) {
            if (goods.containsKey(id)) {
                list.add(goods.get(id));
            }
        }
        return list;
    }

    private List<JsonObject> topicsOfIds(Iterable<Integer> ids) {
        List<JsonObject> list = new ArrayList<>();
        for (int id : ids) {
            if (topics.containsKey(id)) {
                list.add(topics.get(id));
            }
        }
        return list;
    }

    private static List<JsonObject> topicList(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list) {
            JsonObject o = t.deepCopy();
            o.remove("combo");
            o.addProperty("_id", i(t, "topic_id"));
            out.add(o);
        }
        return out;
    }

    private boolean inCat(int catId, int target) {
        for (int c = catId; c != 0 && catParent.containsKey(c); c = catParent.get(c)) {
            if (c == target) {
                return true;
            }
        }
        return target == 0;
    }

    private boolean matches(JsonObject g, String keyword) {
        String k = keyword.toLowerCase();
        JsonObject brand = brands.get(i(g, "brand_id"));
        JsonObject c = cats.get(i(g, "catId"));
        return (s(g, "goods_name") + " " + s(g, "goods_brief") + " " + s(g, "country") + " "
                + (brand == null ? "" : s(brand, "name")) + " " + (c == null ? "" : s(c, "name"))).toLowerCase().contains(k);
    }

    private JsonArray brandList(List<JsonObject> goodsList) {
        Set<Integer> ids = new HashSet<>();
        for (JsonObject g : goodsList) {
            ids.add(i(g, "brand_id"));
        }
        JsonArray a = new JsonArray();
        for (JsonObject b : brands.values()) {
            if (ids.contains(i(b, "brand_id"))) {
                a.add(b);
            }
        }
        return a;
    }

    /**
     * Search by keyword (catId 0) or category: filter=FILTER_COUNTRY:x / FILTER_STOCK:true|false /
     * FILTER_BRAND:id, sort=SORT_SALESCOUNT|SORT_PRICE|SORT_CLICKCOUNT|SORT_ADDTIME, order=asc|desc,
     * page (from 1), size; type 0 all, 1 goods, 2 topics.
     */
    private JsonObject search(Req r, int catId, String keyword, int type) {
        String country = null;
        int brand = 0;
        boolean stock = false;
        for (String f : r.qs("filter")) {
            String v = f.substring(f.indexOf(':') + 1);
            if (f.startsWith("FILTER_COUNTRY:")) {
                country = v;
            } else if (f.startsWith("FILTER_STOCK:")) {
                stock = Boolean.parseBoolean(v);
            } else if (f.startsWith("FILTER_BRAND:")) {
                brand = num(v);
            }
        }
        if (!keyword.isEmpty() && num(r.q("page")) <= 1) {
            Integer n = searchCounts.get(keyword);
            searchCounts.put(keyword, n == null ? 1 : n + 1);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : onSale()) {
            if (inCat(i(g, "catId"), catId) && (keyword.isEmpty() || matches(g, keyword))
                    && (country == null || country.equals(s(g, "country")))
                    && (brand == 0 || i(g, "brand_id") == brand) && (!stock || i(g, "goods_number") > 0)) {
                found.add(g);
            }
        }
        String sort = r.q("sort");
        Comparator<JsonObject> by = null;
        if (sort.equals("SORT_SALESCOUNT")) {
            by = Comparator.comparingInt(g -> i(g, "sales_count"));
        } else if (sort.equals("SORT_PRICE")) {
            by = Comparator.comparingDouble(ShopServer::price);
        } else if (sort.equals("SORT_CLICKCOUNT")) {
            by = Comparator.comparingInt(g -> i(g, "click_count"));
        } else if (sort.equals("SORT_ADDTIME")) {
            by = Comparator.comparing(g -> s(g, "add_time"));
        }
        if (by != null) {
            found.sort(r.q("order").equals("asc") ? by : by.reversed());
        }
        List<JsonObject> plans = new ArrayList<>();
        for (JsonObject t : topics.values()) {
            if (brand == 0 && inCat(i(t, "cat_id"), catId) && (keyword.isEmpty()
                    || (s(t, "title") + s(t, "description")).toLowerCase().contains(keyword.toLowerCase()))) {
                plans.add(t);
            }
        }
        if (sort.equals("SORT_CLICKCOUNT") || sort.equals("SORT_ADDTIME")) {   // 方案也有浏览数和发布时间
            plans.sort(r.q("order").equals("asc") ? by : by.reversed());
        }
        if (type == 1) {
            plans.clear();
        } else if (type == 2) {
            found.clear();
        }
        // categories to refine by: the children of the category, or the categories a keyword spans
        Set<Integer> refine = new HashSet<>();
        for (JsonObject g : found) {
            for (int c = i(g, "catId"); c != 0 && catParent.containsKey(c); c = catParent.get(c)) {
                if (keyword.isEmpty() ? catId != 0 && catParent.get(c) == catId : arr(cats.get(c), "child").size() == 0) {
                    refine.add(c);
                }
            }
        }
        JsonArray category = new JsonArray();
        for (int c : cats.keySet()) {
            if (refine.contains(c) && (keyword.isEmpty() || refine.size() > 1)) {
                JsonObject o = new JsonObject();
                o.addProperty("_id", c);
                o.addProperty("name", s(cats.get(c), "name"));
                category.add(o);
            }
        }
        int page = Math.max(1, num(r.q("page"))), size = r.q("size").isEmpty() ? PAGE : Math.max(1, num(r.q("size")));
        JsonObject d = new JsonObject();
        d.add("goods", slice(goodsList(found, user(r)), page, size));
        d.add("topic", slice(topicList(plans), page, size));
        JsonObject total = new JsonObject();
        total.addProperty("goods", found.size());
        total.addProperty("topic", plans.size());
        d.add("total", total);
        d.add("category", category);
        return d;
    }

    private JsonArray hotKeywords(Req r, String[] p) {
        List<String> searched = new ArrayList<>(searchCounts.keySet());
        searched.sort(Comparator.comparingInt(k -> -searchCounts.get(k)));
        Set<String> words = new LinkedHashSet<>(searched);
        for (JsonElement e : arr(cat, "hot_keywords")) {
            words.add(e.getAsString());
        }
        JsonArray a = new JsonArray();
        for (String w : words) {
            if (a.size() < 10) {
                a.add(w);
            }
        }
        return a;
    }

    private JsonObject goodsDetail(Req r, String[] p) {
        JsonObject g = goodsOf(num(p[0]));
        int id = i(g, "goods_id");
        User u = user(r);
        g.addProperty("click_count", i(g, "click_count") + 1);
        if (u != null) {
            u.browseGoods.remove((Integer) id);
            u.browseGoods.addFirst(id);
        }
        JsonObject o = goodsOut(g, u);
        JsonObject ext = goodsExt(false);
        JsonArray related = new JsonArray();
        for (JsonObject rg : goodsOfIds(ints(arr(g, "relation")))) {
            related.add(goodsOut(rg, u));
        }
        ext.add("related_goods", related);
        JsonObject pref = new JsonObject();
        JsonArray promotions = new JsonArray(), bonuses = new JsonArray(), groups = new JsonArray();
        for (JsonElement e : arr(cat, "activities")) {
            JsonObject act = e.getAsJsonObject();
            if (ints(arr(act, "goods")).contains(id)) {
                promotions.add(tagged(ACT_TAGS[i(act, "act_type")], s(act, "name")));
            }
        }
        for (JsonObject bt : bonusTypes.values()) {
            if (inRange(bt, g)) {
                bonuses.add(tagged("券", s(bt, "name") + " 满" + fmt(d(bt, "min_money")) + "减" + fmt(d(bt, "money"))));
            }
        }
        for (JsonObject t : topics.values()) {
            for (JsonElement e : arr(t, "combo")) {
                JsonObject combo = e.getAsJsonObject();
                if (i(combo, "goods_id") != id && goods.containsKey(i(combo, "goods_id"))) {
                    double parts = 0;
                    boolean has = false;
                    for (JsonElement pe : arr(combo, "goods")) {
                        JsonObject part = pe.getAsJsonObject();
                        has |= i(part, "goods_id") == id;
                        parts += goods.containsKey(i(part, "goods_id")) ? price(goods.get(i(part, "goods_id"))) * i(part, "goods_number") : 0;
                    }
                    if (has) {
                        JsonObject info = new JsonObject();
                        info.addProperty("tag", "套餐");
                        info.addProperty("goods_id", i(combo, "goods_id"));
                        info.addProperty("group_save", round(parts - price(goods.get(i(combo, "goods_id")))));
                        groups.add(info);
                    }
                }
            }
        }
        pref.add("promotions", promotions);
        pref.add("bonuses", bonuses);
        pref.add("group_goods_info", groups);
        ext.add("preferential", pref);
        JsonArray latest = new JsonArray();
        int total = 0;
        for (JsonObject c : newestComments()) {
            if (i(c, "comment_goods_id") == id && total++ < 3) {
                latest.add(c);
            }
        }
        ext.add("comments", latest);
        ext.addProperty("comments_total", total);
        o.add("goods_ext", ext);
        return o;
    }

    private static JsonObject goodsExt(boolean evaluation) {
        JsonObject ext = new JsonObject();
        ext.addProperty("evaluation", evaluation);
        return ext;
    }

    private static JsonObject tagged(String tag, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("tag", tag);
        o.addProperty("name", name);
        return o;
    }

    private JsonObject topicArticle(Req r, String[] p) {
        JsonObject t = topicOf(num(p[0]));
        User u = user(r);
        int id = i(t, "topic_id");
        t.addProperty("click_count", i(t, "click_count") + 1);
        if (u != null) {
            u.browseTopics.remove((Integer) id);
            u.browseTopics.addFirst(id);
        }
        JsonObject d = new JsonObject();
        for (String k : new String[]{"url_uri", "top_pic", "summery", "detail"}) {
            d.addProperty(k, s(t, k));
        }
        d.addProperty("follow", u != null && u.favTopics.contains(id));
        JsonArray combos = new JsonArray();
        for (JsonElement e : arr(t, "combo")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject g = goodsOf(i(c, "goods_id"));
            JsonObject out = new JsonObject();
            out.addProperty("goods_id", i(g, "goods_id"));
            out.addProperty("name", s(g, "goods_name"));
            out.addProperty("goods_price", price(g));
            out.addProperty("shiyong_info", s(g, "shiyong_info"));
            JsonArray parts = new JsonArray();
            for (JsonElement pe : arr(c, "goods")) {
                JsonObject part = goodsOut(goodsOf(i(pe.getAsJsonObject(), "goods_id")), u);
                part.addProperty("goods_number", i(pe.getAsJsonObject(), "goods_number"));
                parts.add(part);
            }
            out.add("goods", parts);
            combos.add(out);
        }
        d.add("combo", combos);
        return d;
    }

    // ---------------------------------------------------------------- users and sessions

    private User user(Req r) {
        return r.token == null ? null : tokens.get(r.token);
    }

    private User me(Req r) {
        User u = user(r);
        if (u == null) {
            throw new Fail(401, 401, "请登录");
        }
        return u;
    }

    private User byMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private User registered(String mobile) {
        User u = byMobile(mobile);
        if (u == null) {
            throw new Fail(200, 404, "该手机号未注册");
        }
        return u;
    }

    private User newUser(String mobile, String password) {
        User u = new User();
        u.id = users.size() + 1;
        u.mobile = mobile;
        u.password = password;
        u.regTime = now();
        u.data.addProperty("userName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        u.data.addProperty("avatar", "");
        u.data.addProperty("sex", 0);
        u.data.addProperty("birthday", "");
        u.data.addProperty("email", "");
        u.data.addProperty("userRank", 1);
        u.data.addProperty("rank_name", "普通会员");
        u.data.addProperty("point", 0);
        u.data.addProperty("aiteId", "");
        u.data.addProperty("realName", "");
        for (String k : new String[]{"sms_notice", "weixin_notice", "order_sms", "pay_sms", "reg_sms", "dz_sms"}) {
            u.data.addProperty(k, 1);
        }
        users.put(u.id, u);
        return u;
    }

    /** reg and weixin/reg: {mobile_phone, code, password, imei[, invite_code]}. */
    private User register(Req r) {
        String mobile = need(r.body, "mobile_phone", "请输入手机号");
        if (byMobile(mobile) != null) {
            throw fail("该手机号已注册");
        }
        checkCode(mobile, s(r.body, "code"));
        User parent = invites.get(s(r.body, "invite_code"));
        if (!s(r.body, "invite_code").isEmpty() && parent == null) {
            throw fail("邀请码无效");
        }
        User u = newUser(mobile, need(r.body, "password", "请输入密码"));
        if (parent != null) {
            u.parent = parent;
            u.inviteCode = s(r.body, "invite_code");
            boolean bozhu = u.inviteCode.startsWith("R2");
            u.data.addProperty("userRank", bozhu ? 21 : 15);
            u.data.addProperty("rank_name", bozhu ? "博主" : "VIP会员");
            if (u.inviteCode.endsWith("S")) {
                invites.remove(u.inviteCode);
            }
        }
        return u;
    }

    private String issue(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    private JsonObject login(Req r, boolean bindWeixin) {
        User u = byMobile(s(r.body, "username"));
        if (u == null || !u.password.equals(s(r.body, "password"))) {
            throw fail("用户名或密码错误");
        }
        if (bindWeixin) {
            u.data.addProperty("aiteId", need(r.body, "openid", "缺少openid"));
            if (s(u.data, "avatar").isEmpty()) {
                u.data.addProperty("avatar", s(r.body, "avatar"));
            }
        }
        live.send(s(u.data, "userName") + " 刚刚登录了");
        return userOut(u, issue(u));
    }

    private JsonObject userOut(User u, String token) {
        JsonObject o = u.data.deepCopy();
        o.addProperty("token", token);
        o.addProperty("mobile", u.mobile);
        int bonus = 0;
        for (JsonObject bo : u.bonuses) {
            bonus += b(bo, "used") || expired(bo) ? 0 : 1;
        }
        o.addProperty("bonus", bonus);
        o.addProperty("collects", u.favGoods.size() + u.favTopics.size());
        o.addProperty("browse", u.browseGoods.size());
        return o;
    }

    private JsonElement profile(Req r, String key, Object value) {
        JsonObject data = me(r).data;
        data.add(key, GSON.toJsonTree(value));
        return null;
    }

    private JsonObject userCenter(Req r, String[] p) {
        User u = me(r);
        JsonObject d = new JsonObject();
        d.add("user", userOut(u, r.token));
        int[] n = new int[4];
        String[] states = {"unpay", "unbaoguan", "unreceipt", "unevaluation"};
        for (Order o : ordersOf(u)) {
            for (int k = 0; k < 4; k++) {
                n[k] += o.state.equals(states[k]) ? 1 : 0;
            }
        }
        JsonObject order = new JsonObject();
        order.addProperty("unpay", n[0]);
        order.addProperty("declaration", n[1]);
        order.addProperty("unrecevied", n[2]);
        order.addProperty("unevaluation", n[3]);
        d.add("order", order);
        JsonObject rec = new JsonObject();
        rec.addProperty("member", members(u).size());
        rec.addProperty("rebate_order", rebatesOf(u).size());
        rec.addProperty("balance", round(u.balance + u.frozen));
        rec.addProperty("user_money", round(u.balance));
        d.add("recommend", rec);
        return d;
    }

    private JsonElement sendCode(String target) {
        if (target.isEmpty()) {
            throw fail("请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(target, code);
        return null;
    }

    private void checkCode(String target, String code) {
        if (code.isEmpty() || !code.equals(sms.get(target))) {
            throw fail("验证码错误");
        }
    }

    private int streak(User u) {
        String today = LocalDate.now().toString(), yesterday = LocalDate.now().minusDays(1).toString();
        return today.equals(u.signDay) || yesterday.equals(u.signDay) ? u.signDays : 0;
    }

    /** POST /app/user/qd: today's sign-in; days in a row, and the points it gave (5 a day, 10 from the 7th). */
    private JsonObject signIn(Req r, String[] p) {
        User u = me(r);
        String today = LocalDate.now().toString();
        if (today.equals(u.signDay)) {
            throw fail("今天已经签到过了");
        }
        u.signDays = streak(u) + 1;
        u.signDay = today;
        int point = u.signDays >= 7 ? 10 : 5;
        u.data.addProperty("point", i(u.data, "point") + point);
        live.send(s(u.data, "userName") + " 签到成功，连续签到 " + u.signDays + " 天，获得 " + point + " 积分");
        JsonObject d = new JsonObject();
        d.addProperty("days", u.signDays);
        d.addProperty("point", point);
        return d;
    }

    private JsonElement healthUser(User u) {
        if (u == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject o = new JsonObject();
        o.addProperty("userName", s(u.data, "userName"));
        o.addProperty("point", i(u.data, "point"));
        o.addProperty("avatar", s(u.data, "avatar"));
        o.addProperty("days", streak(u));
        return o;
    }

    private JsonPrimitive toggle(Set<Integer> set, int id) {
        if (!set.remove(id)) {
            set.add(id);
        }
        return new JsonPrimitive(set.contains(id));
    }

    private JsonObject saveAddress(Req r, String[] p) {
        User u = me(r);
        JsonObject a;
        if (num(s(r.body, "address_id")) == 0) {
            a = new JsonObject();
            a.addProperty("address_id", ++seq);
            a.addProperty("isdef", u.addresses.isEmpty());
            u.addresses.add(a);
        } else {
            a = address(u, num(s(r.body, "address_id")));
        }
        a.addProperty("consignee", need(r.body, "consignee", "请输入收货人"));
        a.addProperty("mobile", need(r.body, "mobile", "请输入手机号"));
        a.addProperty("address", need(r.body, "address", "请输入详细地址"));
        for (String k : new String[]{"province", "city", "district"}) {
            int id = num(s(r.body, k));
            a.addProperty(k, id);
            a.addProperty(k + "Name", regionName(id));
        }
        return a;
    }

    private JsonObject address(User u, int id) {
        for (JsonObject a : u.addresses) {
            if (i(a, "address_id") == id) {
                return a;
            }
        }
        throw fail("地址不存在");
    }

    private String regionName(int id) {
        for (JsonElement e : arr(cat, "regions")) {
            if (e.getAsJsonArray().get(0).getAsInt() == id) {
                return e.getAsJsonArray().get(2).getAsString();
            }
        }
        throw fail("请选择所在地区");
    }

    private JsonElement sendBonus(Req r, String[] p) {
        User u = me(r);
        for (String id : s(r.body, "ids").split(",")) {
            JsonObject bt = bonusTypes.get(num(id.trim()));
            if (bt != null && !hasBonusType(u, num(id.trim()))) {
                JsonObject bo = bt.deepCopy();
                bo.addProperty("bonus_id", ++seq);
                bo.addProperty("used", false);
                u.bonuses.add(bo);
            }
        }
        return null;
    }

    private boolean hasBonusType(User u, int type) {
        for (JsonObject bo : u.bonuses) {
            if (i(bo, "type_id") == type) {
                return true;
            }
        }
        return false;
    }

    private static boolean expired(JsonObject bo) {
        return s(bo, "endtime").compareTo(LocalDate.now().toString()) < 0;
    }

    /** Whether a coupon or coupon type covers the goods: rang 0 all, 1 category, 2 brand, 3 goods. */
    private boolean inRange(JsonObject bo, JsonObject g) {
        List<Integer> ids = ints(arr(bo, "range_ids"));
        switch (i(bo, "rang")) {
            case 1:
                for (int c : ids) {
                    if (inCat(i(g, "catId"), c)) {
                        return true;
                    }
                }
                return false;
            case 2:
                return ids.contains(i(g, "brand_id"));
            case 3:
                return ids.contains(i(g, "goods_id"));
            default:
                return true;
        }
    }

    private boolean usable(JsonObject bo, List<JsonObject> lines) {
        double total = 0;
        for (JsonObject l : lines) {
            JsonObject g = goods.get(i(l, "goods_id"));
            total += inRange(bo, g) ? price(g) * i(l, "number") : 0;
        }
        return !b(bo, "used") && !expired(bo) && total > 0 && total >= d(bo, "min_money");
    }

    // ---------------------------------------------------------------- carts and checkout

    /** The cart of the logged-in user (a guest cart under the same mark is merged in), else of the mark. */
    private List<JsonObject> cart(Req r, String mark) {
        User u = user(r);
        if (mark.isEmpty()) {
            mark = r.imei == null ? "" : r.imei;
        }
        if (u == null) {
            return listIn(carts, "m" + mark);
        }
        List<JsonObject> mine = listIn(carts, "u" + u.id);
        List<JsonObject> guest = carts.remove("m" + mark);
        if (guest != null) {
            for (JsonObject l : guest) {
                JsonObject same = lineOfGoods(mine, i(l, "goods_id"));
                if (same == null) {
                    mine.add(l);
                } else {
                    same.addProperty("number", i(same, "number") + i(l, "number"));
                }
            }
        }
        return mine;
    }

    /** The cart holding a line: the user's cart, or for a guest whichever device cart holds it. */
    private List<JsonObject> cartOfLine(Req r, int lineId) {
        User u = user(r);
        if (u != null) {
            return cart(r, s(r.body, "mark").isEmpty() ? r.q("mark") : s(r.body, "mark"));
        }
        for (Map.Entry<String, List<JsonObject>> e : carts.entrySet()) {
            if (e.getKey().startsWith("m")) {
                for (JsonObject l : e.getValue()) {
                    if (i(l, "_id") == lineId) {
                        return e.getValue();
                    }
                }
            }
        }
        throw fail("购物车中没有该商品");
    }

    private JsonObject line(List<JsonObject> lines, int lineId) {
        for (JsonObject l : lines) {
            if (i(l, "_id") == lineId) {
                return l;
            }
        }
        throw fail("购物车中没有该商品");
    }

    private static JsonObject lineOfGoods(List<JsonObject> lines, int goodsId) {
        for (JsonObject l : lines) {
            if (i(l, "goods_id") == goodsId) {
                return l;
            }
        }
        return null;
    }

    private static void checkStock(JsonObject g, int number) {
        if (!b(g, "is_on_sale")) {
            throw fail(s(g, "goods_name") + " 已下架");
        }
        if (number > i(g, "goods_number")) {
            throw fail(s(g, "goods_name") + " 库存不足");
        }
    }

    /** Items {goodsId, number, mark}; answers {size}, the number of pieces in the cart. */
    private JsonObject addToCart(Req r, List<JsonObject> items) {
        List<JsonObject> lines = cart(r, s(r.body, "mark"));
        for (JsonObject it : items) {
            JsonObject g = goodsOf(i(it, "goodsId"));
            int n = Math.max(1, i(it, "number"));
            JsonObject l = lineOfGoods(lines, i(g, "goods_id"));
            checkStock(g, n + (l == null ? 0 : i(l, "number")));
            if (l == null) {
                l = new JsonObject();
                l.addProperty("_id", ++seq);
                l.addProperty("goods_id", i(g, "goods_id"));
                l.addProperty("number", 0);
                l.addProperty("checked", true);
                lines.add(l);
            }
            l.addProperty("number", i(l, "number") + n);
        }
        return size(lines);
    }

    private static JsonObject size(List<JsonObject> lines) {
        int n = 0;
        for (JsonObject l : lines) {
            n += i(l, "number");
        }
        JsonObject d = new JsonObject();
        d.addProperty("size", n);
        return d;
    }

    private JsonObject lineOut(JsonObject l) {
        JsonObject o = goodsOut(goods.get(i(l, "goods_id")), null);
        o.addProperty("_id", i(l, "_id"));
        o.addProperty("goods_number", i(l, "number"));
        o.addProperty("checked", b(l, "checked"));
        return o;
    }

    /** The promotions reached by the lines: {name, value} with value the money off; gift goods ids into gifts. */
    private List<JsonObject> favourables(List<JsonObject> lines, List<Integer> gifts) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(cat, "activities")) {
            JsonObject act = e.getAsJsonObject();
            double total = 0;
            for (JsonObject l : lines) {
                total += ints(arr(act, "goods")).contains(i(l, "goods_id")) ? price(goods.get(i(l, "goods_id"))) * i(l, "number") : 0;
            }
            if (total > 0 && total >= d(act, "min_amount")) {
                double value = i(act, "act_type") == 1 ? d(act, "value") : i(act, "act_type") == 2 ? total * (1 - d(act, "value")) : 0;
                if (act.has("gift_id")) {
                    gifts.add(i(act, "gift_id"));
                }
                JsonObject f = new JsonObject();
                f.addProperty("name", s(act, "name"));
                f.addProperty("value", round(value));
                list.add(f);
            }
        }
        return list;
    }

    private static double favourableMoney(List<JsonObject> favourables) {
        double sum = 0;
        for (JsonObject f : favourables) {
            sum += d(f, "value");
        }
        return round(sum);
    }

    private static List<JsonObject> checked(List<JsonObject> lines) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : lines) {
            if (b(l, "checked")) {
                list.add(l);
            }
        }
        return list;
    }

    /** CartData: one group per promotion with its prompt, each other line alone (prompt null). */
    private JsonObject cartData(List<JsonObject> lines) {
        JsonArray groups = new JsonArray();
        Set<JsonObject> grouped = new HashSet<>();
        for (JsonElement e : arr(cat, "activities")) {
            JsonObject act = e.getAsJsonObject();
            JsonArray in = new JsonArray();
            for (JsonObject l : lines) {
                if (!grouped.contains(l) && ints(arr(act, "goods")).contains(i(l, "goods_id"))) {
                    grouped.add(l);
                    in.add(lineOut(l));
                }
            }
            if (in.size() > 0) {
                JsonObject prompt = new JsonObject();
                prompt.addProperty("act_type", i(act, "act_type"));
                prompt.addProperty("goods_id", act.has("gift_id") ? i(act, "gift_id") : i(in.get(0).getAsJsonObject(), "goods_id"));
                prompt.addProperty("name", s(act, "name"));
                JsonArray prompts = new JsonArray();
                prompts.add(prompt);
                JsonObject g = new JsonObject();
                g.add("goods", in);
                g.add("prompt", prompts);
                groups.add(g);
            }
        }
        for (JsonObject l : lines) {
            if (!grouped.contains(l)) {
                JsonArray one = new JsonArray();
                one.add(lineOut(l));
                JsonObject g = new JsonObject();
                g.add("goods", one);
                g.add("prompt", JsonNull.INSTANCE);
                groups.add(g);
            }
        }
        List<Integer> giftIds = new ArrayList<>();
        JsonArray favorable = list(favourables(checked(lines), giftIds));
        JsonArray gifts = new JsonArray();
        for (JsonObject g : goodsOfIds(giftIds)) {
            gifts.add(goodsOut(g, null));
        }
        JsonObject cg = new JsonObject();
        cg.add("gifts", gifts);
        cg.add("goodsList", groups);
        JsonObject d = new JsonObject();
        d.addProperty("total_number", size(lines).get("size").getAsInt());
        d.add("goods", cg);
        d.add("favorable", favorable);
        return d;
    }

    /** The lines named by the repeated id (query, or the "ids" of a body), else the checked lines. */
    private List<JsonObject> selected(Req r) {
        List<JsonObject> lines = cart(r, "");
        Set<Integer> ids = new HashSet<>();
        for (String id : r.qs("id")) {
            ids.add(num(id));
        }
        JsonElement body = r.body.get("ids");
        if (body != null && body.isJsonArray()) {
            ids.addAll(ints(body.getAsJsonArray()));
        } else if (body != null && !body.isJsonNull()) {
            for (String id : body.getAsString().split(",")) {
                ids.add(num(id.trim()));
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : ids.isEmpty() ? checked(lines) : lines) {
            if (ids.isEmpty() || ids.contains(i(l, "_id"))) {
                list.add(l);
            }
        }
        if (list.isEmpty()) {
            throw fail("请选择要结算的商品");
        }
        return list;
    }

    private Map<Integer, List<JsonObject>> bySupplier(List<JsonObject> lines) {
        Map<Integer, List<JsonObject>> map = new LinkedHashMap<>();
        for (JsonObject l : lines) {
            int sup = i(goods.get(i(l, "goods_id")), "supplier_id");
            listIn(map, sup).add(l);
        }
        return map;
    }

    /** CheckOutGoodS of one warehouse: free shipping from free_over, tax at tax_rate. */
    private JsonObject checkoutGroup(List<JsonObject> lines) {
        JsonObject sup = suppliers.get(i(goods.get(i(lines.get(0), "goods_id")), "supplier_id"));
        double total = 0;
        int number = 0;
        JsonArray list = new JsonArray();
        for (JsonObject l : lines) {
            total += price(goods.get(i(l, "goods_id"))) * i(l, "number");
            number += i(l, "number");
            list.add(lineOut(l));
        }
        double shipping = total >= d(sup, "free_over") ? 0 : d(sup, "shipping");
        double tax = round(total * d(sup, "tax_rate"));
        JsonObject g = new JsonObject();
        g.addProperty("total_number", number);
        g.addProperty("goods_total", round(total));
        g.addProperty("suppliers_address", s(sup, "suppliers_address"));
        g.add("goods", list);
        g.addProperty("shipping_money", shipping);
        g.addProperty("guanshui_money", tax);
        g.addProperty("total", round(total + shipping + tax));
        return g;
    }

    private JsonObject defaultAddress(User u) {
        for (JsonObject a : u.addresses) {
            if (b(a, "isdef")) {
                return a;
            }
        }
        return u.addresses.isEmpty() ? null : u.addresses.get(0);
    }

    private JsonObject checkoutView(Req r, String[] p) {
        User u = me(r);
        List<JsonObject> lines = selected(r);
        JsonArray groups = new JsonArray();
        double goodsTotal = 0, favorable = 0;
        for (List<JsonObject> g : bySupplier(lines).values()) {
            JsonObject group = checkoutGroup(g);
            goodsTotal += d(group, "goods_total");
            favorable += favourableMoney(favourables(g, new ArrayList<Integer>()));
            groups.add(group);
        }
        JsonArray yes = new JsonArray(), no = new JsonArray();
        JsonObject best = null;
        for (JsonObject bo : u.bonuses) {
            if (b(bo, "used")) {
                continue;
            }
            if (usable(bo, lines)) {
                yes.add(bo);
                best = best == null || d(bo, "money") > d(best, "money") ? bo : best;
            } else {
                no.add(bo);
            }
        }
        JsonObject bonus = new JsonObject();
        bonus.add("selectBonusData", best);
        bonus.add("yes", yes);
        bonus.add("no", no);
        JsonObject d = new JsonObject();
        d.addProperty("pay_points", i(u.data, "point"));
        d.addProperty("user_money", round(u.balance));
        d.add("address", defaultAddress(u));
        d.add("goods", groups);
        d.add("bonus", bonus);
        d.addProperty("max_pay_points", maxPoints(u, goodsTotal));
        d.addProperty("favorable_money", round(favorable));
        return d;
    }

    /** Points pay at most a tenth of the goods, 100 points a yuan. */
    private static int maxPoints(User u, double goodsTotal) {
        return Math.min(i(u.data, "point"), (int) (goodsTotal * 0.1 * POINTS_PER_YUAN));
    }

    /**
     * POST /app/checkout/submit {ids, address_id, bonus_id, pay_points, user_money, postscript}: one order
     * per warehouse, coupon, points and balance taken off in turn; the lines leave the cart, stock is held.
     */
    private JsonObject submitCheckout(Req r, String[] p) {
        User u = me(r);
        List<JsonObject> lines = selected(r);
        JsonObject address = num(s(r.body, "address_id")) == 0 ? defaultAddress(u) : address(u, num(s(r.body, "address_id")));
        if (address == null) {
            throw fail("请填写收货地址");
        }
        double goodsTotal = 0;
        for (JsonObject l : lines) {
            JsonObject g = goods.get(i(l, "goods_id"));
            checkStock(g, i(l, "number"));
            goodsTotal += price(g) * i(l, "number");
        }
        JsonObject bonus = null;
        if (num(s(r.body, "bonus_id")) != 0) {
            for (JsonObject bo : u.bonuses) {
                bonus = i(bo, "bonus_id") == num(s(r.body, "bonus_id")) ? bo : bonus;
            }
            if (bonus == null || !usable(bonus, lines)) {
                throw fail("优惠券不可用");
            }
        }
        int points = num(s(r.body, "pay_points"));
        double money = d(r.body, "user_money");
        if (points < 0 || points > maxPoints(u, goodsTotal)) {
            throw fail("积分不足");
        }
        if (money < 0 || money > u.balance + 0.001) {
            throw fail("余额不足");
        }
        double bonusLeft = bonus == null ? 0 : d(bonus, "money"), pointsLeft = (double) points / POINTS_PER_YUAN;
        boolean idcard = false;
        JsonArray created = new JsonArray();
        for (List<JsonObject> group : bySupplier(lines).values()) {
            JsonObject sum = checkoutGroup(group);
            Order o = new Order();
            o.sn = new SimpleDateFormat("yyyyMMdd").format(new Date()) + (++seq);
            o.user = u;
            o.created = now();
            o.supplier = suppliers.get(i(goods.get(i(group.get(0), "goods_id")), "supplier_id"));
            o.address = address.deepCopy();
            o.postscript = s(r.body, "postscript");
            for (JsonElement e : arr(sum, "goods")) {
                JsonObject it = e.getAsJsonObject();
                it.addProperty("goods_count", i(it, "goods_number"));
                it.remove("checked");
                o.items.add(it);
                JsonObject g = goods.get(i(it, "goods_id"));
                g.addProperty("goods_number", i(g, "goods_number") - i(it, "goods_count"));
            }
            o.price = d(sum, "goods_total");
            o.shipping = d(sum, "shipping_money");
            o.tax = d(sum, "guanshui_money");
            o.favorable = favourableMoney(favourables(group, new ArrayList<Integer>()));
            double due = d(sum, "total") - o.favorable;
            boolean covered = false;   // the coupon goes to the first order holding goods it covers
            for (JsonObject l : group) {
                covered |= bonus != null && inRange(bonus, goods.get(i(l, "goods_id")));
            }
            o.bonusMoney = covered ? Math.min(bonusLeft, due) : 0;
            bonusLeft -= o.bonusMoney;
            o.pointsMoney = round(Math.min(pointsLeft, due - o.bonusMoney));
            pointsLeft -= o.pointsMoney;
            o.userMoney = round(Math.min(money, due - o.bonusMoney - o.pointsMoney));
            money -= o.userMoney;
            o.amount = round(due - o.bonusMoney - o.pointsMoney - o.userMoney);
            if (o.bonusMoney > 0) {
                o.bonus = bonus;
                bonus.addProperty("used", true);
                bonus.addProperty("order_sn", o.sn);
            }
            o.points = (int) Math.round(o.pointsMoney * POINTS_PER_YUAN);
            u.data.addProperty("point", i(u.data, "point") - o.points);
            if (o.userMoney > 0) {
                u.balance -= o.userMoney;
                record(u, -o.userMoney, 0, "订单支付 " + o.sn, 1);
            }
            o.log.add(new String[]{o.created, "订单已提交，等待付款"});
            orders.add(o);
            live.send(s(u.data, "userName") + " 刚刚下单了 " + s(o.items.get(0), "goods_name")
                    + (o.items.size() > 1 ? " 等 " + o.items.size() + " 件商品" : ""));
            idcard |= b(o.supplier, "need_idcard") && u.idcard == null;
            JsonObject sn = new JsonObject();
            sn.addProperty("order_sn", o.sn);
            created.add(sn);
            cart(r, "").removeAll(group);
        }
        JsonObject d = new JsonObject();
        d.addProperty("idcard", idcard);
        d.add("order", created);
        return d;
    }

    // ---------------------------------------------------------------- orders

    private static final Map<String, String> STATUS = new HashMap<>();
    private static final Map<String, int[]> ACTIONS = new HashMap<>();   // {list action (OrderAction), detail action}

    static {
        String[][] table = {{"unpay", "待付款", "1", "1"}, {"unbaoguan", "待报关", "2", "2"}, {"unreceipt", "待收货", "4", "4"},
                {"unevaluation", "待评价", "5", "8"}, {"done", "已完成", "3", "9"}, {"cancelled", "已取消", "6", "6"},
                {"refunded", "已退款", "6", "10"}, {"returned", "已退货", "6", "10"}};
        for (String[] row : table) {
            STATUS.put(row[0], row[1]);
            ACTIONS.put(row[0], new int[]{Integer.parseInt(row[2]), Integer.parseInt(row[3])});
        }
    }

    private List<Order> ordersOf(User u) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.user == u && !o.deleted) {
                list.add(o);
            }
        }
        return list;
    }

    private Order orderBySn(String sn) {
        for (Order o : orders) {
            if (o.sn.equals(sn) && !o.deleted) {
                return o;
            }
        }
        throw fail("订单不存在");
    }

    private Order order(Req r, String sn) {
        User u = me(r);
        Order o = orderBySn(sn);
        if (o.user != u) {
            throw fail("订单不存在");
        }
        return o;
    }

    private static void expect(Order o, String... states) {
        for (String s : states) {
            if (o.state.equals(s)) {
                return;
            }
        }
        throw fail("订单当前状态（" + STATUS.get(o.state) + "）不能进行此操作");
    }

    private static void setState(Order o, String state, String event) {
        o.state = state;
        o.log.add(new String[]{now(), event});
    }

    /** Gives back what an order held: stock, coupon, points, balance. */
    private void release(Order o) {
        for (JsonObject it : o.items) {
            JsonObject g = goods.get(i(it, "goods_id"));
            g.addProperty("goods_number", i(g, "goods_number") + i(it, "goods_count"));
        }
        if (o.bonus != null) {
            o.bonus.addProperty("used", false);
            o.bonus.remove("order_sn");
        }
        o.user.data.addProperty("point", i(o.user.data, "point") + o.points);
        if (o.userMoney > 0) {
            o.user.balance += o.userMoney;
            record(o.user, o.userMoney, 0, "订单退回 " + o.sn, 1);
        }
    }

    private JsonElement orderList(Req r, String state, String page) {
        Set<String> sns = new HashSet<>(r.qs("sn"));
        List<JsonObject> list = new ArrayList<>();
        for (Order o : ordersOf(me(r))) {
            if ((state.isEmpty() || o.state.equals(state)) && (sns.isEmpty() || sns.contains(o.sn))) {
                JsonObject first = o.items.get(0);
                JsonObject d = new JsonObject();
                d.addProperty("order_sn", o.sn);
                d.addProperty("status", STATUS.get(o.state));
                d.addProperty("amount", o.amount);
                d.addProperty("action", ACTIONS.get(o.state)[0]);
                d.addProperty("time", o.created);
                d.addProperty("img", s(first, "goods_img"));
                d.addProperty("goods_id", i(first, "goods_id"));
                d.addProperty("goods_name", s(first, "goods_name"));
                JsonArray items = new JsonArray();
                for (JsonObject it : o.items) {
                    JsonObject item = new JsonObject();
                    item.addProperty("goods_id", i(it, "goods_id"));
                    item.addProperty("goods_count", i(it, "goods_count"));
                    item.addProperty("img", s(it, "goods_img"));
                    items.add(item);
                }
                // an order of one goods is shown from img/goods_name, with items null
                d.add("items", o.items.size() == 1 ? JsonNull.INSTANCE : items);
                list.add(0, d);
            }
        }
        return page(list, page);
    }

    private JsonObject orderDetail(Order o) {
        JsonObject d = new JsonObject();
        d.addProperty("order_sn", o.sn);
        d.addProperty("status", STATUS.get(o.state));
        d.addProperty("create_time", o.created);
        d.add("distribution", o.address);
        d.addProperty("pay_name", o.payName);
        d.addProperty("amount", o.amount);
        d.addProperty("postscript", o.postscript);
        d.add("items", list(o.items));
        d.addProperty("price", o.price);
        JsonArray money = new JsonArray();
        String[] keys = {"运费", "关税", "优惠", "优惠券", "积分抵扣", "余额支付"};
        double[] values = {o.shipping, o.tax, -o.favorable, -o.bonusMoney, -o.pointsMoney, -o.userMoney};
        for (int k = 0; k < keys.length; k++) {
            if (k < 2 || values[k] != 0) {
                JsonObject m = new JsonObject();
                m.addProperty("key", keys[k]);
                m.addProperty("value", round(values[k]));
                money.add(m);
            }
        }
        d.add("money", money);
        JsonObject transport = null;
        if (o.waybill != null) {
            transport = new JsonObject();
            transport.addProperty("name", s(o.supplier, "express"));
            transport.addProperty("number", o.waybill);
        }
        d.add("transport", transport);
        d.addProperty("action", ACTIONS.get(o.state)[1]);
        return d;
    }

    /** PUT /app/user/pay/doneok/{sn}: paid; code 1 when the customs still need the buyer's ID card, 2 when not. */
    private JsonElement payDone(Req r, String[] p) {
        Order o = order(r, p[0]);
        expect(o, "unpay");
        o.payName = r.q("payment_name");
        setState(o, "unbaoguan", "订单已支付（" + o.payName + "）");
        for (JsonObject it : o.items) {
            JsonObject g = goods.get(i(it, "goods_id"));
            g.addProperty("sales_count", i(g, "sales_count") + i(it, "goods_count"));
        }
        int way = 1;
        for (User up = o.user.parent; up != null && way <= 2; up = up.parent, way++) {
            JsonObject rb = new JsonObject();
            rb.addProperty("order_sn", o.sn);
            rb.addProperty("money", round(o.price * (way == 1 ? RATE_DIRECT : RATE_INDIRECT)));
            rb.addProperty("time", now());
            rb.addProperty("status", 1);
            rb.addProperty("way", way);
            rb.addProperty("type", 1);
            rb.addProperty("user_id", up.id);
            rb.addProperty("via", way == 1 ? o.user.id : o.user.parent.id);
            rebates.add(rb);
            up.frozen += d(rb, "money");
            record(up, 0, d(rb, "money"), "订单返佣（待确认） " + o.sn, 3);
        }
        if (b(o.supplier, "need_idcard") && o.user.idcard == null) {
            return null;
        }
        ship(o);
        throw new Fail(200, 2, "支付成功");
    }

    private void ship(Order o) {
        o.waybill = o.sn.substring(8) + String.format("%04d", o.user.id);
        setState(o, "unreceipt", "已清关，" + s(o.supplier, "express") + "已揽件，运单号 " + o.waybill);
    }

    /** Rebates of an order become paid (2: balance) or cancelled (3). */
    private void settleRebates(Order o, int status) {
        for (JsonObject rb : rebates) {
            if (rb.get("order_sn").getAsString().equals(o.sn) && i(rb, "status") == 1) {
                User up = users.get(i(rb, "user_id"));
                double m = d(rb, "money");
                rb.addProperty("status", status);
                up.frozen -= m;
                up.balance += status == 2 ? m : 0;
                record(up, status == 2 ? m : 0, -m, (status == 2 ? "返佣到账 " : "返佣取消 ") + o.sn, status == 2 ? 2 : 3);
            }
        }
    }

    private JsonObject waybill(Order o) {
        JsonObject d = new JsonObject();
        if (o.waybill == null) {
            d.addProperty("errCode", 1);
            d.addProperty("message", "订单尚未发货");
            return d;
        }
        List<JsonObject> steps = new ArrayList<>();
        for (String[] e : o.log) {
            JsonObject step = new JsonObject();
            step.addProperty("time", e[0]);
            step.addProperty("context", e[1]);
            steps.add(0, step);
        }
        d.addProperty("errCode", 0);
        d.addProperty("message", "");
        d.addProperty("expSpellName", s(o.supplier, "express"));
        d.addProperty("nu", o.waybill);
        d.addProperty("tel", s(o.supplier, "express_tel"));
        d.addProperty("status", o.state.equals("unreceipt") ? 1 : o.state.equals("returned") ? 4 : 3);
        d.add("data", list(steps));
        return d;
    }

    // ---------------------------------------------------------------- comments

    private List<JsonObject> newestComments() {
        List<JsonObject> list = new ArrayList<>(comments);
        list.sort(Comparator.comparing((JsonObject c) -> s(c, "comment_time")).reversed());
        return list;
    }

    private JsonObject comment(int id) {
        for (JsonObject c : comments) {
            if (i(c, "comment_id") == id) {
                return c;
            }
        }
        throw fail("评论不存在");
    }

    private JsonObject commentDetail(JsonObject c, User u) {
        JsonObject d = new JsonObject();
        d.add("comment", c);
        d.add("goods", goods.containsKey(i(c, "comment_goods_id")) ? goodsOut(goods.get(i(c, "comment_goods_id")), u) : null);
        d.addProperty("belong_to_cur", u != null && i(c, "user_id") == u.id ? 1 : 0);
        return d;
    }

    private JsonElement likeComment(Req r, String[] p) {
        JsonObject c = comment(num(p[0]));
        User u = user(r);
        String who = u != null ? "u" + u.id : "d" + r.imei;
        if (!set(likes, i(c, "comment_id")).add(who)) {
            throw fail("您已经赞过了");
        }
        c.addProperty("helpful_count", i(c, "helpful_count") + 1);
        return new JsonPrimitive(i(c, "helpful_count"));
    }

    /** Multipart order_sn ("0": a share without an order), goods_id, rating, content, file parts. */
    private JsonObject newComment(Req r, String[] p) {
        User u = me(r);
        String sn = s(r.body, "order_sn");
        int goodsId = i(r.body, "goods_id");
        goodsOf(goodsId);
        Order o = null;
        if (!sn.equals("0") && !sn.isEmpty()) {
            o = order(r, sn);
            expect(o, "unevaluation");
            boolean bought = false;
            for (JsonObject it : o.items) {
                bought |= i(it, "goods_id") == goodsId;
            }
            if (!bought || o.commented.contains(goodsId)) {
                throw fail("该商品不能评价");
            }
        }
        int rating = i(r.body, "rating");
        JsonObject c = addComment(u, goodsId, o == null ? "" : o.sn, rating < 1 || rating > 5 ? 5 : rating,
                need(r.body, "content", "请输入评论内容"), saveFiles(r));
        if (o != null) {
            c.addProperty("order_time", o.created);
            o.commented.add(goodsId);
            if (o.commented.size() == o.items.size()) {
                setState(o, "done", "评价完成");
            }
        }
        return commentId(c);
    }

    private JsonObject addComment(User u, int goodsId, String sn, int rating, String content, JsonArray imgs) {
        JsonObject c = new JsonObject();
        c.addProperty("comment_id", ++seq);
        c.addProperty("comment_goods_id", goodsId);
        c.addProperty("user_id", u.id);
        c.addProperty("order_sn", sn);
        c.addProperty("order_time", "");
        c.addProperty("comment_user_name", s(u.data, "userName"));
        c.addProperty("comment_user_photo", s(u.data, "avatar"));
        c.addProperty("comment_time", now());
        c.addProperty("comment_comment", content);
        c.addProperty("comment_rank", rating);
        c.addProperty("helpful_count", 0);
        c.addProperty("comment_views", 0);
        c.add("comment_imgs", imgs);
        c.addProperty("comment_two", "");
        c.addProperty("comment_two_time", "");
        c.add("comment_append_imgs", new JsonArray());
        c.addProperty("comment_admin_reply", "");
        comments.add(c);
        return c;
    }

    private static JsonObject commentId(JsonObject c) {
        JsonObject d = new JsonObject();
        d.addProperty("commentId", String.valueOf(i(c, "comment_id")));
        return d;
    }

    /** Keeps the uploaded files and answers their URLs (served by this server under /upload/). */
    private JsonArray saveFiles(Req r) {
        JsonArray urls = new JsonArray();
        for (int k = 0; k < r.files.size(); k++) {
            String name = (++seq) + "_" + r.fileNames.get(k).replaceAll("[^\\w.]", "");
            uploads.put(name, r.files.get(k));
            urls.add(base + "/upload/" + name);
        }
        return urls;
    }

    // ---------------------------------------------------------------- referral, account, withdrawal

    private List<User> members(User u) {
        List<User> list = new ArrayList<>();
        for (User m : users.values()) {
            if (m.parent == u) {
                list.add(m);
            }
        }
        return list;
    }

    private List<JsonObject> rebatesOf(User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rb : rebates) {
            if (i(rb, "user_id") == u.id) {
                list.add(rb);
            }
        }
        return list;
    }

    private double sumRebates(User u, int way, int status) {
        double sum = 0;
        for (JsonObject rb : rebatesOf(u)) {
            sum += (way == 0 || i(rb, "way") == way) && i(rb, "status") == status ? d(rb, "money") : 0;
        }
        return round(sum);
    }

    private static JsonObject rebateOut(JsonObject rb) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"order_sn", "money", "time", "status", "way"}) {
            o.add(k, rb.get(k));
        }
        return o;
    }

    /** Account record; type 1 balance, 2 unfrozen, 3 pending. */
    private static void record(User u, double money, double frozen, String action, int type) {
        JsonObject rec = new JsonObject();
        rec.addProperty("user_money", round(money));
        rec.addProperty("frozen_money", round(frozen));
        rec.addProperty("action_type", action);
        rec.addProperty("change_time", now());
        rec.addProperty("type", type);
        u.records.add(rec);
    }

    private JsonElement applyWithdraw(Req r, String[] p) {
        User u = me(r);
        if (u.withdrawInfo == null) {
            throw fail("请先完善提现信息");
        }
        checkCode(s(r.body, "mobile"), s(r.body, "code"));
        double amount = d(r.body, "amount");
        if (amount <= 0 || amount > u.balance + 0.001) {
            throw fail("提现金额超出余额");
        }
        String payment = need(r.body, "payment", "请选择提现方式");
        String account = payment.contains("支付宝") ? need(r.body, "alipayAccount", "请输入支付宝账号")
                : need(r.body, "bankName", "请选择银行") + " " + need(r.body, "card", "请输入卡号");
        u.balance -= amount;
        u.frozen += amount;
        record(u, -amount, amount, "提现申请", 1);
        JsonObject w = new JsonObject();
        w.addProperty("_id", ++seq);
        w.addProperty("amount", round(-amount));
        w.addProperty("status", "审核中");
        w.addProperty("apply_date", now());
        w.addProperty("user_name", s(u.data, "userName"));
        w.addProperty("note", s(r.body, "userNote"));
        w.addProperty("payment", payment);
        w.addProperty("realname", s(u.withdrawInfo, "realname"));
        w.addProperty("account", account);
        u.withdraws.add(w);
        return null;
    }

    // ---------------------------------------------------------------- small helpers

    static Fail fail(String message) {
        return new Fail(200, 0, message);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** Numbers arrive as numbers or as strings ("12"); anything else counts as 0. */
    static int num(String v) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        return num(s(o, k));
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String k) {
        return s(o, k).equals("true");
    }

    static String need(JsonObject o, String k, String message) {
        if (s(o, k).trim().isEmpty()) {
            throw fail(message);
        }
        return s(o, k).trim();
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    static List<Integer> ints(JsonArray a) {
        List<Integer> list = new ArrayList<>();
        for (JsonElement e : a) {
            list.add(num(e.getAsString()));
        }
        return list;
    }

    static JsonArray list(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    static List<JsonObject> listOf(JsonObject o) {
        List<JsonObject> list = new ArrayList<>();
        list.add(o);
        return list;
    }

    static <K> List<JsonObject> listIn(Map<K, List<JsonObject>> map, K key) {
        List<JsonObject> list = map.get(key);
        if (list == null) {
            map.put(key, list = new ArrayList<>());
        }
        return list;
    }

    static Set<String> set(Map<Integer, Set<String>> map, int key) {
        Set<String> set = map.get(key);
        if (set == null) {
            map.put(key, set = new HashSet<>());
        }
        return set;
    }

    static List<Integer> reversed(Set<Integer> ids) {
        List<Integer> list = new ArrayList<>(ids);
        Collections.reverse(list);
        return list;
    }

    /** One page of a list (pages from 1, PAGE rows); null when the page is empty. */
    static JsonElement page(List<JsonObject> all, String page) {
        JsonArray a = slice(all, Math.max(1, num(page)), PAGE);
        return a.size() == 0 ? JsonNull.INSTANCE : a;
    }

    static JsonArray slice(List<JsonObject> all, int page, int size) {
        JsonArray a = new JsonArray();
        for (int k = (page - 1) * size; k < Math.min(all.size(), page * size); k++) {
            a.add(all.get(k));
        }
        return a;
    }

    static JsonElement wrap(String key, JsonElement page) {
        if (page.isJsonNull()) {
            return page;
        }
        JsonObject o = new JsonObject();
        o.add(key, page);
        return o;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
