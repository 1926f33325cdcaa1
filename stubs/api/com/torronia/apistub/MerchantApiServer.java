/*
 * Stand-in for the merchant API server, for runs and tests on this machine. One file (JDK + the app's Gson), so it
 * can be run by single-file launch:
 *
 *     java -cp <gson jar> stubs/api/com/torronia/apistub/MerchantApiServer.java <port, 0 = any free> [dataFile] [filesDir]
 *
 * or started from tests with MerchantApiServer.start(port, dataFile). It answers the app's JSON POSTs in the
 * envelope {"success","errorCode","errorMsg","data"} from in-memory data seeded from a plain text file
 * (stubs/api/merchant-data.txt; its header describes the lines). errorCode 122 = unknown store, log in again.
 * Besides the app's endpoints: GET|POST /files/<name> serves files (honouring "Range: bytes=N-") from filesDir or
 * the data file's folder, and /echo replies with what it received (method, path, query, form, body, parts, cercode).
 */
package com.torronia.apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MerchantApiServer {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    /** Replies keep their null fields; numbers in requests keep their text (a storeId 1001 stays "1001"). */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create();
    static final int PAGE_SIZE = 10;

    static class Store { String id, account, md5, name, phone; }

    /** An ordinary voucher order: one code, several cards. */
    static class Voucher {
        String id, storeId, code, phone, name, buyTime, endTime, pic, intro, cond;
        double price;
        List<Card> cards = new ArrayList<>();
    }

    /** status: 0 unused, 1 refunding, 2 refunded, 3 used; time = when used or refunded. */
    static class Card { String id, status, time; }

    /** A VIP rights card; status 0 unused, 1 used. */
    static class Vip { String cardNo, storeId, phone, name, img, content, getTime, endTime, status, useTime; }

    /** A store order; status 06 pending, 07 finished, 04 cancelled. products: {name, quantity, unitPrice}. */
    static class Order {
        String id, storeId, status, phone, payType, paid, gold, note, payTime;
        List<String[]> products = new ArrayList<>();
    }

    static class Product { String storeId, name, price; int sold, quantity, warnAt; }

    final Map<String, Store> stores = new LinkedHashMap<>();
    final List<Voucher> vouchers = new ArrayList<>();
    final List<Vip> vips = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Product> products = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;
    private Path filesDir;

    public static MerchantApiServer start(int port, Path dataFile) throws IOException {
        return start(port, dataFile, null);
    }

    /** Loads the seed data and starts serving on 127.0.0.1:port (0 = any free port). */
    public static MerchantApiServer start(int port, Path dataFile, Path filesDir) throws IOException {
        MerchantApiServer s = new MerchantApiServer();
        s.load(dataFile);
        s.filesDir = (filesDir != null ? filesDir : dataFile.toAbsolutePath().getParent()).toAbsolutePath().normalize();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "merchant-api-stub");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::handle);
        s.server.start();
        // Relative image paths ("files/x.png") become URLs on this stand-in, so no run calls another host.
        for (Voucher v : s.vouchers) if (v.pic.startsWith("files/")) v.pic = s.url() + v.pic;
        for (Vip v : s.vips) if (v.img.startsWith("files/")) v.img = s.url() + v.img;
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/api/merchant-data.txt");
        MerchantApiServer s = start(port, data, args.length > 2 ? Paths.get(args[2]) : null);
        System.out.println("MerchantApiServer listening on port " + s.port());
    }

    // ---------------------------------------------------------------- seed data

    void load(Path file) throws IOException {
        Map<String, Voucher> byId = new LinkedHashMap<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "store": {
                    Store s = new Store();
                    s.id = f[1]; s.account = f[2]; s.md5 = f[3]; s.name = f[4]; s.phone = f[5];
                    stores.put(s.id, s);
                    break;
                }
                case "voucher": {
                    Voucher v = new Voucher();
                    v.id = f[1]; v.storeId = f[2]; v.code = f[3]; v.phone = f[4]; v.name = f[5];
                    v.price = Double.parseDouble(f[6]); v.buyTime = when(f[7]); v.endTime = when(f[8]);
                    v.pic = f[9]; v.intro = f[10]; v.cond = f[11];
                    vouchers.add(v);
                    byId.put(v.id, v);
                    break;
                }
                case "card": {
                    Card c = new Card();
                    c.id = f[1]; c.status = f[3]; c.time = when(f[4]);
                    byId.get(f[2]).cards.add(c);
                    break;
                }
                case "vip": {
                    Vip v = new Vip();
                    v.cardNo = f[1]; v.storeId = f[2]; v.phone = f[3]; v.name = f[4]; v.img = f[5]; v.content = f[6];
                    v.getTime = when(f[7]); v.endTime = when(f[8]); v.status = f[9]; v.useTime = when(f[10]);
                    vips.add(v);
                    break;
                }
                case "order": {
                    Order o = new Order();
                    o.id = f[1]; o.storeId = f[2]; o.status = f[3]; o.phone = f[4]; o.payType = f[5]; o.paid = f[6];
                    o.gold = f[7]; o.note = f[8]; o.payTime = when(f[9]);
                    for (String p : f[10].split(";")) o.products.add(p.split("\\*"));
                    orders.add(o);
                    break;
                }
                case "product": {
                    Product p = new Product();
                    p.storeId = f[1]; p.name = f[2]; p.price = f[3];
                    p.sold = Integer.parseInt(f[4]); p.quantity = Integer.parseInt(f[5]); p.warnAt = Integer.parseInt(f[6]);
                    products.add(p);
                    break;
                }
                default:
                    throw new IOException("unknown record: " + line);
            }
        }
    }

    /** "D-3 10:15" = three days ago at 10:15, "D+30 23:59", "D" = today 00:00; anything else is kept as is. */
    static String when(String s) {
        if (!s.startsWith("D")) return s;
        String[] p = s.substring(1).split(" ");
        LocalDate d = LocalDate.now().plusDays(p[0].isEmpty() ? 0 : Integer.parseInt(p[0]));
        return d.atTime(p.length > 1 ? LocalTime.parse(p[1]) : LocalTime.MIDNIGHT).format(TIME);
    }

    // ---------------------------------------------------------------- HTTP

    @SuppressWarnings("unchecked")
    void handle(HttpExchange ex) throws IOException {
        try {
            // The raw URI keeps a doubled leading slash ("//StoreController/login"), which getPath() would read
            // as an authority; take the text and collapse the slashes instead.
            String raw = ex.getRequestURI().toString();
            int q = raw.indexOf('?');
            String path = decode(q < 0 ? raw : raw.substring(0, q)).replaceAll("/{2,}", "/");
            String query = q < 0 ? "" : raw.substring(q + 1);
            byte[] body = readAll(ex.getRequestBody());
            String type = nz(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8);
            Map<String, Object> form = type.contains("application/x-www-form-urlencoded") ? form(text) : new LinkedHashMap<>();
            if (path.startsWith("/files/")) {
                sendFile(ex, path.substring("/files/".length()));
                return;
            }
            if (path.equals("/StoreController/toProvision")) {
                // The privacy policy page the login screen opens in its WebView.
                byte[] out = ("<html><head><meta charset=\"utf-8\"><title>隐私政策</title></head><body><h3>隐私政策</h3>"
                        + "<p>本应用仅为核销与订单管理收集门店账号、设备信息及推送标识，不向第三方出售。</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
                ex.sendResponseHeaders(200, out.length);
                ex.getResponseBody().write(out);
                return;
            }
            if (path.equals("/echo")) {
                sendJson(ex, 200, ok(m("method", ex.getRequestMethod(), "path", path, "query", form(query), "form", form,
                        "body", text, "parts", parts(type, body), "cercode", ex.getRequestHeaders().containsKey("cercode"))));
                return;
            }
            Map<String, Object> params = form(query);
            params.putAll(form);
            if (text.trim().startsWith("{")) params.putAll(GSON.fromJson(text, Map.class));
            Map<String, Object> reply = api(path, params);
            if (reply == null) sendJson(ex, 404, fail(404, "no such endpoint: " + path));
            else sendJson(ex, 200, reply);
        } catch (Exception e) {
            try {
                sendJson(ex, 500, fail(500, String.valueOf(e)));
            } catch (IOException ignored) {
                // headers already sent
            }
        } finally {
            ex.close();
        }
    }

    void sendJson(HttpExchange ex, int code, Object reply) throws IOException {
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
    }

    void sendFile(HttpExchange ex, String name) throws IOException {
        Path f = filesDir.resolve(name).normalize();
        if (name.isEmpty() || !f.startsWith(filesDir) || !Files.isRegularFile(f)) {
            sendJson(ex, 404, fail(404, "no such file: " + name));
            return;
        }
        long len = Files.size(f), from = 0, to = len - 1;
        int code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        if (range != null && range.trim().startsWith("bytes=")) {
            String[] r = range.trim().substring(6).split("-", -1);
            from = Long.parseLong(r[0].trim());
            if (r.length > 1 && !r[1].trim().isEmpty()) to = Math.min(to, Long.parseLong(r[1].trim()));
            if (from >= len || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
        }
        long count = to - from + 1;
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : count == 0 ? -1 : count);
        if (head) return;
        try (InputStream in = Files.newInputStream(f)) {
            long skipped = 0;
            while (skipped < from) skipped += in.skip(from - skipped);
            OutputStream out = ex.getResponseBody();
            byte[] buf = new byte[8192];
            int n;
            while (count > 0 && (n = in.read(buf, 0, (int) Math.min(buf.length, count))) > 0) {
                out.write(buf, 0, n);
                count -= n;
            }
        }
    }

    // ---------------------------------------------------------------- endpoints

    synchronized Map<String, Object> api(String path, Map<String, Object> p) {
        if (path.equals("/StoreController/login")) {
            for (Store s : stores.values()) {
                if (s.account.equals(str(p, "userName")) && s.md5.equalsIgnoreCase(str(p, "password"))) {
                    return ok(m("storeId", s.id, "storeName", s.name, "storePhone", s.phone));
                }
            }
            return fail(1, "账号或密码错误");
        }
        String sid = str(p, "storeId");
        boolean known = stores.containsKey(sid);
        switch (path) {
            case "/StoreController/toVoucherChoose": {
                if (!known) break;
                int sold = 0, used = 0;
                for (Voucher v : vouchers) {
                    if (!v.storeId.equals(sid)) continue;
                    sold += v.cards.size();
                    used += count(v, "3");
                }
                return ok(m("soldCode", String.valueOf(sold), "verificationCode", String.valueOf(used)));
            }
            case "/cardCheck/toVoucherInfomation": {
                if (!known) break;
                Voucher v = voucherByCode(sid, str(p, "cardNo"));
                if (v != null) {
                    return ok(m("flag", "0", "cardNo", v.code, "orderNo", v.id, "phone", v.phone, "productName", v.name,
                            "price", v.price, "buyTime", v.buyTime, "endTime", v.endTime, "picPath", v.pic,
                            "isUse", isUse(v), "cardNos", String.valueOf(count(v, "0")), "introduce", v.intro,
                            "useConditions", v.cond));
                }
                Vip vip = vip(sid, str(p, "cardNo"));
                if (vip == null) return fail(1, "券码不存在");
                String use = vipUse(vip);
                return ok(m("flag", "1", "cardNo", vip.cardNo, "orderNo", vip.cardNo, "phone", vip.phone,
                        "productName", vip.name, "price", 0, "buyTime", vip.getTime, "endTime", vip.endTime,
                        "picPath", vip.img, "isUse", use, "cardNos", "0".equals(use) ? "1" : "0",
                        "levelRightsContent", vip.content));
            }
            case "/StoreController/useCard": {
                if (!known) break;
                Voucher v = voucherByCode(sid, str(p, "cardNo"));
                if (v == null) return fail(1, "券码不存在");
                if (expired(v.endTime)) return fail(1, "券已过期");
                int n = num(str(p, "num"), 0);
                if (n < 1 || n > count(v, "0")) return fail(1, "可核销数量不足");
                String now = LocalDateTime.now().format(TIME);
                List<String> ids = new ArrayList<>();
                for (Card c : v.cards) {
                    if (ids.size() < n && "0".equals(c.status)) {
                        c.status = "3";
                        c.time = now;
                        ids.add(c.id);
                    }
                }
                return ok(ids);
            }
            case "/StoreController/useCardInfo": {
                if (!known) break;
                Voucher v = voucherByCode(sid, str(p, "cardNum"));
                if (v == null) return fail(1, "券码不存在");
                List<String> ids = new ArrayList<>();
                String time = null;
                for (String id : str(p, "cardIds").split(",")) {
                    Card c = card(v, id.trim());
                    if (c == null || !"3".equals(c.status)) return fail(1, "核销记录不存在");
                    ids.add(c.id);
                    if (time == null) time = c.time;
                }
                return ok(m("time", time, "cardIds", ids, "information", m("cardNo", v.code, "phone", v.phone,
                        "productName", v.name, "price", money(v.price), "buyTime", v.buyTime, "endTime", v.endTime,
                        "isUse", isUse(v), "count", String.valueOf(ids.size()), "picPath", v.pic,
                        "introduce", v.intro, "useConditions", v.cond)));
            }
            case "/rightInterests/useCard": {
                if (!known) break;
                Vip vip = vip(sid, str(p, "cardNo"));
                if (vip == null) return fail(1, "券码不存在");
                if (!"0".equals(vip.status)) return fail(1, "权益卡已使用");
                if (expired(vip.endTime)) return fail(1, "权益卡已过期");
                vip.status = "1";
                vip.useTime = LocalDateTime.now().format(TIME);
                return ok(Collections.singletonList(vip.cardNo));
            }
            case "/rightInterests/useCardInfo": {
                if (!known) break;
                Vip vip = vip(sid, str(p, "cardNo"));
                return vip == null ? fail(1, "券码不存在") : ok(vipInfo(vip));
            }
            case "/StoreController/queryList": {
                if (!known) break;
                String[] range = range(str(p, "startTime"), str(p, "endTime"));
                List<Map<String, Object>> rows = records(sid, "1".equals(str(p, "type")), range, str(p, "mobile"));
                double sum = 0;
                for (Map<String, Object> r : rows) sum += (Double) r.get("cash");
                return ok(m("totalPage", pages(rows.size(), PAGE_SIZE),
                        "verifyOrderList", page(rows, num(str(p, "page"), 0), PAGE_SIZE),
                        "orderSumInfoList", Collections.singletonList(m("totalNum", rows.size(), "totalCost", round(sum))),
                        "dateStr", m("startTime", range[0], "endTime", range[1])));
            }
            case "/StoreController/toVoucherDetail": {
                if (!known) break;
                Voucher v = null;
                for (Voucher x : vouchers) if (x.storeId.equals(sid) && x.id.equals(str(p, "orderId"))) v = x;
                if (v == null) return fail(1, "订单不存在");
                List<Object> cards = new ArrayList<>();
                for (Card c : v.cards) cards.add(m("card", c.id, "time", c.time, "status", c.status));
                return ok(m("status", orderStatus(v), "phone", v.phone, "productName", v.name,
                        "totalCost", money(v.price * v.cards.size()), "buyTime", v.buyTime, "endTime", v.endTime,
                        "picPath", v.pic, "introduce", v.intro, "useConditions", v.cond, "cardList", cards));
            }
            case "/rightInterests/queryList": {
                if (!known) break;
                List<Vip> used = new ArrayList<>();
                for (Vip v : vips) {
                    if (v.storeId.equals(sid) && "1".equals(v.status) && v.phone.contains(str(p, "phone"))) used.add(v);
                }
                used.sort(Comparator.comparing((Vip v) -> v.useTime).reversed());
                List<Object> list = new ArrayList<>();
                for (Vip v : used) list.add(vipInfo(v));
                int size = Math.max(1, num(str(p, "pageSize"), PAGE_SIZE));
                return ok(m("totalPage", pages(list.size(), size), "list", page(list, num(str(p, "page"), 1) - 1, size)));
            }
            case "/orderLive/orderLiveStore/queryOrderList": {
                if (!known) break;
                String[] range = range(str(p, "startTime"), str(p, "endTime"));
                List<Order> found = new ArrayList<>();
                for (Order o : orders) {
                    if (o.storeId.equals(sid) && o.status.equals(str(p, "status")) && inRange(o.payTime, range)
                            && o.phone.contains(str(p, "customerPhone"))) found.add(o);
                }
                found.sort(Comparator.comparing((Order o) -> o.payTime).reversed());
                List<Object> rows = new ArrayList<>();
                double sum = 0;
                for (Order o : found) {
                    sum += total(o);
                    List<Object> items = new ArrayList<>();
                    for (String[] it : o.products) items.add(m("productName", it[0], "quantity", it[1], "unitPrice", it[2]));
                    rows.add(m("orderId", o.id, "customerPhone", o.phone, "totalCost", money(total(o)), "note", o.note,
                            "payDateTime", o.payTime, "productList", items));
                }
                return ok(m("dataLStr", m("totalPage", pages(rows.size(), PAGE_SIZE),
                                "orderList", page(rows, num(str(p, "pageNum"), 0), PAGE_SIZE)),
                        "orderSumInfoList", Collections.singletonList(m("totalCount", rows.size(), "totalCost", round(sum))),
                        "dateList", Collections.singletonList(m("startTime", range[0], "endTime", range[1]))));
            }
            case "/orderLive/orderLiveStore/finishOrder":
            case "/orderLive/orderLiveStore/cancelOrder": {
                if (!known) break;
                Order o = order(sid, str(p, "orderId"));
                if (o == null) return fail(1, "订单不存在");
                if (!"06".equals(o.status)) return fail(1, "订单状态已变更");
                boolean finish = path.endsWith("finishOrder");
                o.status = finish ? "07" : "04";
                return ok(finish ? m("isCompleted", "订单已完成") : m("isCanceled", "订单已取消"));
            }
            case "/orderLive/orderLiveStore/toOrderDetail": {
                if (!known) break;
                Order o = order(sid, str(p, "orderId"));
                if (o == null) return fail(1, "订单不存在");
                List<Object> items = new ArrayList<>();
                for (String[] it : o.products) items.add(m("productName", it[0], "quantity", it[1], "unitPrice", it[2]));
                return ok(m("orderid", o.id, "orderdate", o.payTime.substring(0, 10), "paytype", o.payType,
                        "goldAmount", o.gold, "payReturenAmount", o.paid, "status", o.status, "payDateTime", o.payTime,
                        "note", o.note, "customerPhone", o.phone, "productLists", items));
            }
            case "/repertory/vProduct/virtualProductList": {
                if (!known) break;
                // stockWarning = category index: "1" warning rows only, "2" normal rows only, else all.
                String cat = str(p, "stockWarning");
                List<Product> found = new ArrayList<>();
                for (Product x : products) {
                    boolean warn = x.quantity <= x.warnAt;
                    if (x.storeId.equals(sid) && x.name.contains(str(p, "productName"))
                            && !("1".equals(cat) && !warn) && !("2".equals(cat) && warn)) found.add(x);
                }
                String sort = str(p, "sort");
                if (!sort.isEmpty()) {
                    Comparator<Product> c = "0".equals(str(p, "sortName"))
                            ? Comparator.comparingInt((Product x) -> x.sold) : Comparator.comparingInt((Product x) -> x.quantity);
                    found.sort("1".equals(sort) ? c.reversed() : c);
                }
                List<Object> list = new ArrayList<>();
                for (Product x : found) {
                    list.add(m("productName", x.name, "listPrice", x.price, "buyTotalcount", String.valueOf(x.sold),
                            "quantity", String.valueOf(x.quantity), "stockWarning", x.quantity <= x.warnAt));
                }
                return ok(list);
            }
            default:
                return null;
        }
        return fail(122, "登录已失效，请重新登录");
    }

    Voucher voucherByCode(String sid, String code) {
        for (Voucher v : vouchers) if (v.storeId.equals(sid) && v.code.equals(code)) return v;
        return null;
    }

    Vip vip(String sid, String cardNo) {
        for (Vip v : vips) if (v.storeId.equals(sid) && v.cardNo.equals(cardNo)) return v;
        return null;
    }

    Order order(String sid, String id) {
        for (Order o : orders) if (o.storeId.equals(sid) && o.id.equals(id)) return o;
        return null;
    }

    static Card card(Voucher v, String id) {
        for (Card c : v.cards) if (c.id.equals(id)) return c;
        return null;
    }

    static int count(Voucher v, String status) {
        int n = 0;
        for (Card c : v.cards) if (c.status.equals(status)) n++;
        return n;
    }

    /** "0" usable (unused cards left, not expired), "1" all used, "2" not usable (expired, refunded). */
    static String isUse(Voucher v) {
        if (count(v, "0") > 0 && !expired(v.endTime)) return "0";
        return count(v, "0") == 0 && count(v, "3") > 0 ? "1" : "2";
    }

    /** Order state for the detail screen: "1" refunding, "2" all refunded, "0" cards left, else "3" consumed. */
    static String orderStatus(Voucher v) {
        if (count(v, "1") > 0) return "1";
        if (count(v, "2") == v.cards.size()) return "2";
        return count(v, "0") > 0 ? "0" : "3";
    }

    static String vipUse(Vip v) {
        return "0".equals(v.status) && expired(v.endTime) ? "2" : v.status;
    }

    static Map<String, Object> vipInfo(Vip v) {
        return m("status", vipUse(v), "cardNo", v.cardNo, "userPhone", v.phone, "getTime", v.getTime,
                "endTime", v.endTime, "useTime", v.useTime, "userLevelRightsName", v.name,
                "userLevelRightsImg", v.img, "levelRightsContent", v.content);
    }

    /** Verification (or refund) records of a store: its cards grouped by order and time, newest first. */
    List<Map<String, Object>> records(String sid, boolean refund, String[] range, String phone) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Voucher v : vouchers) {
            if (!v.storeId.equals(sid) || !v.phone.contains(phone)) continue;
            for (Card c : v.cards) {
                boolean isRefund = "1".equals(c.status) || "2".equals(c.status);
                if (c.status.equals("0") || isRefund != refund || !inRange(c.time, range)) continue;
                Map<String, Object> r = groups.get(v.id + "|" + c.time);
                if (r == null) {
                    r = m("orderId", v.id, "phone", v.phone, "name", v.name, "num", 0, "cash", 0.0, "ti", c.time);
                    groups.put(v.id + "|" + c.time, r);
                }
                int n = (Integer) r.get("num") + 1;
                r.put("num", n);
                r.put("cash", round(n * v.price));
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>(groups.values());
        rows.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("ti")).reversed());
        return rows;
    }

    /** Date filter {start, end} as yyyyMMdd; empty end = today, empty start = 30 days before the end. */
    static String[] range(String start, String end) {
        LocalDate e = end.isEmpty() ? LocalDate.now() : LocalDate.parse(end, DAY);
        LocalDate s = start.isEmpty() ? e.minusDays(30) : LocalDate.parse(start, DAY);
        return new String[]{s.format(DAY), e.format(DAY)};
    }

    static boolean inRange(String time, String[] range) {
        if (time == null || time.length() < 10) return false;
        String day = time.substring(0, 10).replace("-", "");
        return day.compareTo(range[0]) >= 0 && day.compareTo(range[1]) <= 0;
    }

    static boolean expired(String end) {
        try {
            return LocalDateTime.parse(end, TIME).isBefore(LocalDateTime.now());
        } catch (RuntimeException e) {
            return false;
        }
    }

    static double total(Order o) {
        double t = 0;
        for (String[] it : o.products) t += Integer.parseInt(it[1]) * Double.parseDouble(it[2]);
        return t;
    }

    static int pages(int n, int size) {
        return (n + size - 1) / size;
    }

    static <T> List<T> page(List<T> rows, int index, int size) {
        int from = Math.max(0, index) * size;
        return from >= rows.size() ? new ArrayList<T>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    // ---------------------------------------------------------------- small helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return m("success", true, "errorCode", 0, "errorMsg", "", "data", data);
    }

    static Map<String, Object> fail(int code, String msg) {
        return m("success", false, "errorCode", code, "errorMsg", msg, "data", null);
    }

    static String str(Map<String, Object> p, String key) {
        Object v = p.get(key);
        return v == null ? "" : String.valueOf(v).trim();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static int num(String s, int def) {
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Parses "a=1&b=2" (query string or urlencoded form body). */
    static Map<String, Object> form(String s) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            m.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return m;
    }

    /** Minimal multipart reading: each part's name, filename (if any) and content size in bytes. */
    static List<Object> parts(String type, byte[] body) {
        List<Object> parts = new ArrayList<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!type.startsWith("multipart/") || !bm.find()) return parts;
        String b = "--" + bm.group(1);
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int i = s.indexOf(b);
        while (i >= 0 && !s.startsWith("--", i + b.length())) {
            int start = i + b.length() + 2, next = s.indexOf("\r\n" + b, start);
            if (next < 0) break;
            int h = s.indexOf("\r\n\r\n", start);
            String head = new String(s.substring(start, Math.max(start, h)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Matcher n = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(head), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            parts.add(m("name", n.find() ? n.group(1) : "", "filename", f.find() ? f.group(1) : null,
                    "size", h < 0 ? 0 : Math.max(0, next - h - 4)));
            i = next + 2;
        }
        return parts;
    }
}
