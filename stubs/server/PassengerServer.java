// Stands in for the passenger app's server, which cannot be had: serves the paths of ApiService and
// PayApi on loopback, keeps accounts and orders in memory and reads cities, lines and fares from passenger-data.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Start with {@code java server.PassengerServer PORT}, or in-process with {@link #start(int)}; point the app at
 * {@link #baseUrl()} through the system property passenger.apiBaseUrl. Answers are {"code":0,"msg":..,"data":..};
 * 992 means an unknown token, 993 an expired one (the app then calls sys/refreshToken).
 */
public class PassengerServer {

    /** Path prefix that the app's base URL ends with. */
    public static final String BASE_PATH = "/onlinecar/";
    static final int OK = 0, FAIL = 1, TOKEN_INVALID = 992, TOKEN_EXPIRED = 993;
    static final long TOKEN_SECONDS = 7200, CODE_MILLIS = 5 * 60_000L;
    /** ST_UNPAID (12, 待支付): an intercity order saved and not yet paid; paying it makes it ST_WAITING. */
    static final int ST_WAITING = 1, ST_ACCEPTED = 2, ST_DRIVER_ARRIVED = 3, ST_ON_BOARD = 4, ST_ARRIVED = 5,
            ST_PAID = 6, ST_CANCELLED = 7, ST_UNPAID = 12;

    private static volatile PassengerServer current;

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Random random = new Random();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer http;

    // In-memory state; every handler runs under the server's lock.
    private final Map<String, Account> accountsByPhone = new HashMap<>();
    private final Map<Integer, Account> accountsById = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Long> resetAllowedUntil = new HashMap<>();
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final Map<Long, Integer> bookedSeats = new HashMap<>();
    private final Map<Long, Payment> payments = new LinkedHashMap<>();
    private final List<Map<String, Object>> warnings = new ArrayList<>();
    private int nextUserId = 10001;
    private long nextId = 1;
    private boolean autoAdvance = true;

    interface Handler { Object handle(Request r); }

    static class Request {
        final Map<String, String> params = new HashMap<>();
        JsonObject json;
        Account user;
        String token;
        String get(String k) { return params.get(k); }
        String str(String k, String d) { String v = params.get(k); return v == null || v.isEmpty() || v.equals("null") ? d : v; }
        long num(String k, long d) { try { return (long) Double.parseDouble(str(k, "" + d)); } catch (NumberFormatException e) { return d; } }
        double dbl(String k, double d) { try { return Double.parseDouble(str(k, "" + d)); } catch (NumberFormatException e) { return d; } }
    }

    static class Account {
        int userId; String phone, password, username, work; int age, gender;
        final List<Map<String, Object>> contacts = new ArrayList<>();
        final List<Map<String, Object>> addresses = new ArrayList<>();
    }

    static class Session { int userId; long createTime; boolean expired; }

    static class Code { String code; int type; long expiresAt; }

    static class Order {
        long id, appointmentTime, contactId, routeId, createTime; String orderNo, startPoint, endPoint, endPointName,
                regionCode, startCityCode, endCityCode, routeIds, boardingAddress;
        int type, status = ST_WAITING, vehicleType, passengerNum, polls, score; double startLat, startLng, endLat, endLng,
                price, cancelPrice; boolean paid, evaluated; int userId;
    }

    static class Payment { long payId; String outTradeNo; List<Long> orderIds = new ArrayList<>(); double amount; int payWay; boolean paid; }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
        Fail(String msg) { this(FAIL, msg); }
    }

    // ---------------------------------------------------------------- start, stop, test hooks

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8896;
        PassengerServer s = start(port);
        System.out.println("PassengerServer listening at " + s.baseUrl());
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) and makes it the one the static hooks use. */
    public static PassengerServer start(int port) throws IOException {
        PassengerServer s = new PassengerServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "passenger-server"); t.setDaemon(true); return t; }));
        s.http.start();
        current = s;
        return s;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (current == this) current = null;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + BASE_PATH; }

    private static PassengerServer cur() {
        if (current == null) throw new IllegalStateException("PassengerServer is not running");
        return current;
    }

    /** The last verification code sent to the phone (there is no SMS), or null. */
    public static String lastCode(String phone) {
        PassengerServer s = cur();
        synchronized (s) { Code c = s.codes.get(phone); return c == null ? null : c.code; }
    }

    /** Marks the order, and every payment that covers it, as paid. */
    public static void markPaid(long orderId) {
        PassengerServer s = cur();
        synchronized (s) {
            Order o = s.orders.get(orderId);
            if (o == null) throw new IllegalArgumentException("no order " + orderId);
            s.setPaid(o);
            for (Payment p : s.payments.values()) if (p.orderIds.contains(orderId)) p.paid = true;
        }
    }

    /** Makes every access token of the account expired, so the next call answers 993. */
    public static void expireTokens(String phone) {
        PassengerServer s = cur();
        synchronized (s) {
            Account a = s.accountsByPhone.get(phone);
            for (Session ss : s.sessions.values()) if (a != null && ss.userId == a.userId) ss.expired = true;
        }
    }

    /** With false, polling an order no longer moves its status on (tests then use setOrderStatus). */
    public static void setAutoAdvance(boolean on) { PassengerServer s = cur(); synchronized (s) { s.autoAdvance = on; } }

    public static void setOrderStatus(long orderId, int status) {
        PassengerServer s = cur();
        synchronized (s) { Order o = s.orders.get(orderId); if (o != null) o.status = status; }
    }

    /** Moves the time the order was placed, from which its window to pay or to find a driver runs. */
    public static void setPlacedAt(long orderId, long millis) {
        PassengerServer s = cur();
        synchronized (s) { Order o = s.orders.get(orderId); if (o != null) o.createTime = millis; }
    }

    /** The order's current status, or -1 when there is none. */
    public static int orderStatus(long orderId) {
        PassengerServer s = cur();
        synchronized (s) { Order o = s.orders.get(orderId); return o == null ? -1 : o.status; }
    }

    /** The order as trade/order/detail answers it (rider, servicescore, ...), without moving it on. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> orderDetail(long orderId) {
        PassengerServer s = cur();
        synchronized (s) { return (Map<String, Object>) s.detail(s.orders.get(orderId)); }
    }

    // ---------------------------------------------------------------- HTTP

    PassengerServer() {
        InputStream in = PassengerServer.class.getResourceAsStream("passenger-data.json");
        if (in == null) throw new IllegalStateException("server/passenger-data.json is not on the classpath");
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        routes();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Handler h = null;
        String bestKey = "";
        for (Map.Entry<String, Handler> e : routes.entrySet())
            if (path.endsWith("/" + e.getKey()) && e.getKey().length() > bestKey.length()) { h = e.getValue(); bestKey = e.getKey(); }
        Map<String, Object> answer = new LinkedHashMap<>();
        int status = 200;
        if (h == null) {
            status = 404; answer.put("code", 404); answer.put("msg", "no such path: " + path);
        } else {
            Request r = read(ex);
            try {
                Object d;
                synchronized (this) { d = h.handle(r); }
                if (d instanceof Map && ((Map<?, ?>) d).containsKey("code")) answer.putAll((Map<String, Object>) d);
                else { answer.put("code", OK); answer.put("msg", "成功"); if (d != null) answer.put("data", d); }
            } catch (Fail f) {
                answer.put("code", f.code); answer.put("msg", f.getMessage());
            } catch (RuntimeException e) {
                answer.put("code", 500); answer.put("msg", "服务器错误: " + e);
            }
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Request read(HttpExchange ex) throws IOException {
        Request r = new Request();
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) { in.transferTo(buf); }
        String body = buf.toString(StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            r.json = JsonParser.parseString(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : r.json.entrySet())
                r.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else parseForm(body, r.params);
        r.token = ex.getRequestHeaders().getFirst("token");
        return r;
    }

    /** The app joins values without encoding them, so a value that does not decode is kept as sent. */
    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            try { v = URLDecoder.decode(v, "UTF-8"); } catch (IllegalArgumentException | IOException e) { /* kept raw */ }
            into.put(k, v);
        }
    }

    private void routes() {
        Function<Handler, Handler> auth = h -> r -> { r.user = authenticate(r.token); return h.handle(r); };
        routes.put("user/sendCode", this::sendCode);
        routes.put("user/registe", this::register);
        routes.put("user/login", this::login);
        routes.put("sys/refreshToken", this::refreshToken);
        routes.put("user/checkCode", this::checkCode);
        routes.put("user/resetPassword", this::resetPassword);
        routes.put("user/logout", auth.apply(r -> { sessions.remove(r.token); return null; }));
        routes.put("user/getPassenger", auth.apply(this::profile));
        routes.put("user/edit", auth.apply(this::editProfile));
        routes.put("user/contact/list", auth.apply(this::listContacts));
        routes.put("user/contact/add", auth.apply(this::addContact));
        routes.put("user/contact/edit", auth.apply(this::editContact));
        routes.put("user/contact/remove", auth.apply(this::removeContact));
        routes.put("user/address/add", auth.apply(r -> saveAddress(r, false)));
        routes.put("user/address/edit", auth.apply(r -> { saveAddress(r, true); return null; }));
        routes.put("user/address/listAll", auth.apply(this::listAddresses));
        routes.put("trade/dictionary/queryRegion", this::queryRegion);
        routes.put("trade/dictionary/queryDictionaryInfo", r -> list(data.getAsJsonObject("dictionaries").get(r.str("dictCode", ""))));
        routes.put("position/app/listCityCarRegion", r -> cityCarRegions());
        routes.put("trade/route/getRailList", this::railList);
        routes.put("trade/order/getRouteByDate", this::routeByDate);
        routes.put("trade/route/getPassengerMaxNum", this::passengerMaxNum);
        routes.put("position/app/estimatedFare", this::estimateFare);
        routes.put("trade/order/saveOrder", auth.apply(this::saveOrder));
        routes.put("trade/order/saveCityOrder", auth.apply(this::saveCityOrder));
        routes.put("trade/order/getOrder", auth.apply(this::currentOrders));
        routes.put("trade/order/history", auth.apply(this::history));
        routes.put("trade/order/detail", auth.apply(r -> detail(poll(orderOf(r)))));
        routes.put("position/app/queryDriverPosition", auth.apply(r -> driverPosition(poll(orderOf(r)))));
        routes.put("trade/order/cancelOrderPre", auth.apply(this::cancelPreview));
        routes.put("trade/order/cancelOrder", auth.apply(r -> { cancel(orderOf(r)); return null; }));
        routes.put("trade/order/cancelOrders", auth.apply(this::cancelOrders));
        routes.put("trade/order/pay", auth.apply(r -> payMethods(List.of(orderOf(r)))));
        routes.put("trade/order/payCity", auth.apply(r -> payMethods(ordersOf(r, "orderIds"))));
        routes.put("trade/evaluate/evaluateOrder", auth.apply(this::evaluate));
        routes.put("trade/warning/fastWarning", auth.apply(this::fastWarning));
        routes.put("trade/order/passengerOnCar", auth.apply(this::passengerOnCar));
        routes.put("payment/ali/makeOrderInfo", auth.apply(r -> makePayment(r, 1)));
        routes.put("payment/pay/makeOrderInfo", auth.apply(r -> makePayment(r, (int) r.num("payWay", 1))));
        routes.put("payment/pay/weixin/orderParams", auth.apply(r -> makePayment(r, 3)));
        routes.put("payment/ali/clientNotify", auth.apply(this::aliNotify));
        routes.put("payment/pay/weixin/queryPayStatus", auth.apply(this::wechatStatus));
    }

    // ---------------------------------------------------------------- accounts and sessions

    private Account authenticate(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null) throw new Fail(TOKEN_INVALID, "登录已失效，请重新登录");
        if (s.expired || System.currentTimeMillis() > s.createTime + TOKEN_SECONDS * 1000)
            throw new Fail(TOKEN_EXPIRED, "令牌已过期");
        return accountsById.get(s.userId);
    }

    private Object sendCode(Request r) {
        String phone = r.str("phone", "");
        int type = (int) r.num("codeType", 0);
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式错误");
        if (type == 0 && accountsByPhone.containsKey(phone)) throw new Fail("该手机号已注册");
        if (type == 1 && !accountsByPhone.containsKey(phone)) throw new Fail("该手机号未注册");
        Code c = new Code();
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.type = type;
        c.expiresAt = System.currentTimeMillis() + CODE_MILLIS;
        codes.put(phone, c);
        return map("phone", phone, "codeType", type, "expiresIn", CODE_MILLIS / 1000);
    }

    private void checkCode(String phone, String code) {
        Code c = codes.get(phone);
        if (c == null || !c.code.equals(code)) throw new Fail("验证码错误");
        if (System.currentTimeMillis() > c.expiresAt) throw new Fail("验证码已过期");
        codes.remove(phone);
    }

    private Object register(Request r) {
        String phone = r.str("phone", ""), password = r.str("password", "");
        if (accountsByPhone.containsKey(phone)) throw new Fail("该手机号已注册");
        if (password.isEmpty()) throw new Fail("请输入密码");
        checkCode(phone, r.str("code", ""));
        Account a = new Account();
        a.userId = nextUserId++;
        a.phone = phone;
        a.password = password;
        a.username = "乘客" + phone.substring(phone.length() - 4);
        a.work = "";
        accountsByPhone.put(phone, a);
        accountsById.put(a.userId, a);
        return null;
    }

    private Object login(Request r) {
        Account a = accountsByPhone.get(r.str("phone", ""));
        if (a == null) throw new Fail("该手机号未注册");
        if (!a.password.equalsIgnoreCase(r.str("password", ""))) throw new Fail("密码错误");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        refreshTokens.put(refresh, a.userId);
        return loginAnswer(a, refresh);
    }

    /** LoginData: token, refreshToken, expiresIn (s), createTime, phone (the user id, which the app sends back
     *  as "phone" when refreshing), alias (push alias), account (the phone number). */
    private Map<String, Object> loginAnswer(Account a, String refresh) {
        Session s = new Session();
        s.userId = a.userId;
        s.createTime = System.currentTimeMillis();
        String access = UUID.randomUUID().toString().replace("-", "");
        sessions.put(access, s);
        return map("token", access, "refreshToken", refresh, "expiresIn", TOKEN_SECONDS, "createTime", s.createTime,
                "phone", String.valueOf(a.userId), "alias", "passenger_" + a.userId, "account", a.phone, "username", a.username);
    }

    /** The app sends phone=USER_ID&refreshToken=...; a new access token comes back in the login shape. */
    private Object refreshToken(Request r) {
        String refresh = r.str("refreshToken", "");
        Integer userId = refreshTokens.get(refresh);
        Account a = userId == null ? null : accountsById.get(userId);
        String who = r.str("phone", "");
        if (a == null || !(who.equals(String.valueOf(a.userId)) || who.equals(a.phone)))
            throw new Fail(TOKEN_INVALID, "登录已失效，请重新登录");
        return loginAnswer(a, refresh);
    }

    private Object checkCode(Request r) {
        String phone = r.str("phone", "");
        checkCode(phone, r.str("code", ""));
        resetAllowedUntil.put(phone, System.currentTimeMillis() + 10 * 60_000L);
        return null;
    }

    private Object resetPassword(Request r) {
        String phone = r.str("phone", "");
        Account a = accountsByPhone.get(phone);
        Long until = resetAllowedUntil.get(phone);
        if (a == null) throw new Fail("该手机号未注册");
        if (until == null || System.currentTimeMillis() > until) throw new Fail("请先验证手机号");
        if (r.str("password", "").isEmpty()) throw new Fail("请输入密码");
        a.password = r.str("password", "");
        resetAllowedUntil.remove(phone);
        for (Session s : sessions.values()) if (s.userId == a.userId) s.expired = true;
        return null;
    }

    private Object profile(Request r) {
        Account a = r.user;
        return map("username", a.username, "age", a.age, "gender", a.gender, "work", a.work);
    }

    private Object editProfile(Request r) {
        Account a = r.user;
        a.username = r.str("username", a.username);
        a.age = (int) r.num("age", a.age);
        a.gender = (int) r.num("gender", a.gender);
        a.work = r.str("work", a.work);
        return null;
    }

    // ---------------------------------------------------------------- contacts and addresses

    /** The emergency-contacts screen allows 3 (ContactsActivity). */
    static final int MAX_EMERGENCY_CONTACTS = 3;

    private Object listContacts(Request r) {
        int type = (int) r.num("type", 1);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : r.user.contacts) if (((Number) c.get("type")).intValue() == type) out.add(c);
        return out;
    }

    private Object addContact(Request r) {
        int type = (int) r.num("type", 0);
        String name = r.str("name", ""), phone = r.str("iphone", "");
        if (name.isEmpty() || phone.isEmpty()) throw new Fail("请填写姓名和电话");
        long count = r.user.contacts.stream().filter(c -> ((Number) c.get("type")).intValue() == type).count();
        if (type == 1 && count >= MAX_EMERGENCY_CONTACTS) throw new Fail("最多添加" + MAX_EMERGENCY_CONTACTS + "个紧急联系人");
        Map<String, Object> c = map("id", nextId++, "name", name, "iphone", phone, "type", type, "passengerId", r.user.userId);
        r.user.contacts.add(c);
        return c;
    }

    private Map<String, Object> contactOf(Request r) {
        long id = r.num("id", -1);
        for (Map<String, Object> c : r.user.contacts) if (((Number) c.get("id")).longValue() == id) return c;
        throw new Fail("联系人不存在");
    }

    private Object editContact(Request r) {
        Map<String, Object> c = contactOf(r);
        c.put("name", r.str("name", (String) c.get("name")));
        c.put("iphone", r.str("iphone", (String) c.get("iphone")));
        return null;
    }

    private Object removeContact(Request r) { r.user.contacts.remove(contactOf(r)); return null; }

    /** Types: 0 often used, 1 home, 2 company (one each of the last two). Edit with an unknown id adds. */
    private Object saveAddress(Request r, boolean edit) {
        long id = r.num("id", 0);
        int fromEnd = (int) r.num("fromEnd", 0);
        int type = fromEnd == 4 ? 1 : fromEnd == 5 ? 2 : (int) r.num("type", 0);
        Map<String, Object> a = null;
        for (Map<String, Object> x : r.user.addresses) if (edit && ((Number) x.get("id")).longValue() == id) a = x;
        if (a == null) {
            if (r.str("name", "").isEmpty()) throw new Fail("地址名称不能为空");
            if (type == 1 || type == 2) r.user.addresses.removeIf(x -> ((Number) x.get("type")).intValue() == type);
            if (type == 0) r.user.addresses.removeIf(x -> ((Number) x.get("type")).intValue() == 0 && r.get("name").equals(x.get("name")));
            a = map("id", nextId++, "type", type);
            r.user.addresses.add(a);
        }
        for (String k : new String[]{"name", "detailName", "regionCode"}) if (r.get(k) != null) a.put(k, r.str(k, ""));
        for (String k : new String[]{"lat", "lng"}) if (r.get(k) != null) a.put(k, r.dbl(k, 0));
        a.put("encrypt", (int) r.num("encrypt", 1));
        a.put("oftenUse", type == 0);
        a.put("passengerId", r.user.userId);
        return a;
    }

    /** Home, company and often-used addresses as stored; history from the end points of the account's orders. */
    private Object listAddresses(Request r) {
        List<Object> home = new ArrayList<>(), company = new ArrayList<>(), often = new ArrayList<>(), hist = new ArrayList<>();
        for (Map<String, Object> a : r.user.addresses) {
            int t = ((Number) a.get("type")).intValue();
            (t == 1 ? home : t == 2 ? company : often).add(a);
        }
        List<String> seen = new ArrayList<>();
        for (Order o : ordersOfUser(r.user)) {
            if (seen.contains(o.endPoint) || seen.size() >= 10) continue;
            seen.add(o.endPoint);
            hist.add(map("id", o.id, "name", o.endPoint, "detailName", o.endPointName == null ? o.endPoint : o.endPointName,
                    "lat", o.endLat, "lng", o.endLng, "regionCode", o.regionCode, "type", 3, "encrypt", 1, "oftenUse", false));
        }
        return map("homeAddress", home, "companyAddress", company, "oftenUsedAddress", often, "historyAddress", hist);
    }

    // ---------------------------------------------------------------- regions, fences, lines

    private Object queryRegion(Request r) {
        int level = (int) r.num("level", 2);
        List<Object> out = new ArrayList<>();
        for (JsonElement c : data.getAsJsonArray("cities"))
            if (c.getAsJsonObject().get("level").getAsInt() == level) out.add(c);
        return out;
    }

    private JsonObject city(String code) {
        if (code == null || code.length() < 4) return null;
        for (JsonElement c : data.getAsJsonArray("cities"))
            if (c.getAsJsonObject().get("code").getAsString().startsWith(code.substring(0, 4))) return c.getAsJsonObject();
        return null;
    }

    private static boolean sameCity(String a, String b) {
        return a != null && b != null && a.length() >= 4 && b.length() >= 4 && a.substring(0, 4).equals(b.substring(0, 4));
    }

    /** Cities that have intercity lines, as ListCity {id,name,code,lat,lng}. */
    private Object cityCarRegions() {
        List<Object> out = new ArrayList<>();
        for (JsonElement c : data.getAsJsonArray("cities")) {
            JsonObject o = c.getAsJsonObject();
            boolean served = false;
            for (JsonElement l : data.getAsJsonArray("lines"))
                served |= sameCity(l.getAsJsonObject().get("departureRegion").getAsString(), o.get("code").getAsString());
            if (served) out.add(map("id", o.get("id").getAsLong(), "name", o.get("name").getAsString(), "code", o.get("code").getAsString(),
                    "lat", o.get("lat").getAsDouble(), "lng", o.get("lng").getAsDouble()));
        }
        return out;
    }

    private Object railList(Request r) {
        String code = r.str("regionCode", null);
        List<Object> out = new ArrayList<>();
        for (JsonElement f : data.getAsJsonArray("fences")) {
            JsonObject o = f.getAsJsonObject();
            if (code != null && !sameCity(code, o.get("regionCode").getAsString())) continue;
            List<Object> pts = new ArrayList<>();
            for (JsonElement p : o.getAsJsonArray("points"))
                pts.add(map("lat", p.getAsJsonArray().get(0).getAsDouble(), "lng", p.getAsJsonArray().get(1).getAsDouble()));
            out.add(map("id", o.get("id").getAsLong(), "name", o.get("name").getAsString(), "regionCode", o.get("regionCode").getAsString(),
                    "railDetailDtoList", pts));
        }
        return out;
    }

    private JsonObject line(long lineId) {
        for (JsonElement l : data.getAsJsonArray("lines")) if (l.getAsJsonObject().get("lineId").getAsLong() == lineId) return l.getAsJsonObject();
        return null;
    }

    /** A shift's routeId is yyyyMMdd * 1000 + lineId * 10 + index of its departure time. */
    private Map<String, Object> shift(JsonObject l, String date, int slot) {
        long routeId = Long.parseLong(date.replace("-", "")) * 1000 + l.get("lineId").getAsLong() * 10 + slot;
        String start = l.getAsJsonArray("times").get(slot).getAsString();
        long startMillis = parseTime(date + " " + start);
        int window = data.get("pickupWindowMinutes").getAsInt();
        int seats = l.get("seat").getAsInt() - bookedSeats.getOrDefault(routeId, 0);
        Map<String, Object> s = new LinkedHashMap<>();
        for (String k : new String[]{"lineId", "departure", "departureLat", "departureLng", "departureRegion", "destination",
                "destinationLat", "destinationLng", "destinationRegion", "lineMile", "lineTime", "price", "tags"})
            s.put(k, l.get(k));
        s.put("lineId", l.get("lineId").getAsLong());
        s.put("routeId", routeId);
        s.put("reserveDate", date);
        s.put("reserveStartTime", start);
        s.put("reserveEndTime", new SimpleDateFormat("HH:mm").format(new Date(startMillis + window * 60_000L)));
        s.put("seat", Math.max(seats, 0));
        s.put("scheduleStatus", seats > 0 && startMillis > System.currentTimeMillis() ? 1 : 0);
        s.put("driverId", data.getAsJsonObject("driver").get("driverId").getAsLong());
        s.put("assign", data.getAsJsonObject("driver").get("driverName").getAsString());
        s.put("encrypt", 2);
        s.put("startMillis", startMillis);
        return s;
    }

    private Map<String, Object> shiftById(long routeId) {
        String d = String.valueOf(routeId / 1000);
        JsonObject l = d.length() == 8 ? line(routeId % 1000 / 10) : null;
        int slot = (int) (routeId % 10);
        if (l == null || slot >= l.getAsJsonArray("times").size()) throw new Fail("班次不存在");
        return shift(l, d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6), slot);
    }

    private Object routeByDate(Request r) {
        String from = r.str("departureRegion", ""), to = r.str("destinationRegion", "");
        String date = r.str("queryDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Fail("日期格式错误");
        List<Object> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            if (!sameCity(from, l.get("departureRegion").getAsString()) || !sameCity(to, l.get("destinationRegion").getAsString())) continue;
            for (int i = 0; i < l.getAsJsonArray("times").size(); i++) all.add(shift(l, date, i));
        }
        return page(all, (int) r.num("pageNumber", 1), -1);
    }

    private Map<String, Object> page(List<?> all, int pageNum, int type) {
        int size = 10, from = Math.max(0, (pageNum - 1) * size);
        Map<String, Object> p = map("pageNum", Math.max(pageNum, 1), "pageSize", size, "total", all.size(),
                "pages", (all.size() + size - 1) / size, "list", new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
        if (type >= 0) p.put("type", type);
        return p;
    }

    private Object passengerMaxNum(Request r) {
        int max = data.get("maxPassengersPerOrder").getAsInt();
        for (String id : r.str("routeIds", "").split(","))
            if (!id.trim().isEmpty() && !id.trim().equals("0")) max = Math.min(max, ((Number) shiftById(Long.parseLong(id.trim())).get("seat")).intValue());
        return map("passengerMaxNum", max);
    }

    // ---------------------------------------------------------------- fares and orders

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double round(double v, int places) { double f = Math.pow(10, places); return Math.round(v * f) / f; }

    /** One OrderPriceData: distance (km, road estimate), minutes, vehicleType and the fare parts. */
    private Map<String, Object> fare(String regionCode, double sLat, double sLng, double eLat, double eLng, int vehicleType, long when) {
        JsonObject fares = data.getAsJsonObject("fares");
        String key = regionCode != null && regionCode.length() >= 4 && fares.has(regionCode.substring(0, 4)) ? regionCode.substring(0, 4) : "default";
        JsonObject f = fares.getAsJsonObject(key);
        double dist = round(km(sLat, sLng, eLat, eLng) * data.get("roadFactor").getAsDouble(), 1);
        int minutes = (int) Math.ceil(dist / f.get("speedKmh").getAsDouble() * 60);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(when > 0 ? when : System.currentTimeMillis());
        boolean night = c.get(Calendar.HOUR_OF_DAY) >= 22 || c.get(Calendar.HOUR_OF_DAY) < 6;
        double start = f.get("startFare").getAsDouble();
        double miles = round(Math.max(0, dist - f.get("startMiles").getAsDouble()) * f.get("milesFare").getAsDouble(), 2);
        double duration = round(minutes * f.get("durationFare").getAsDouble(), 2);
        double over = round(Math.max(0, dist - f.get("overMiles").getAsDouble()) * f.get("overMilesFare").getAsDouble(), 2);
        double nightFare = night ? round(dist * f.get("nightFare").getAsDouble(), 2) : 0;
        double total = round(start + miles + duration + over + nightFare, 1);
        Map<String, Object> fare = map("distance", dist, "durationFare", duration, "fareType", night ? "night" : "day", "startFare", start,
                "milesFare", miles, "overMilesFare", over, "nightFare", nightFare, "totalPrice", total);
        return map("distance", dist, "minutes", minutes, "vehicleType", vehicleType, "fare", fare);
    }

    private Object estimateFare(Request r) {
        JsonObject q = r.json;
        if (q == null || !q.has("startPoint") || !q.has("endPoint")) throw new Fail("请选择起点和终点");
        JsonObject s = q.getAsJsonObject("startPoint"), e = q.getAsJsonObject("endPoint");
        long when = q.has("appointmentTime") ? q.get("appointmentTime").getAsLong() : 0;
        String region = q.has("regionCode") ? q.get("regionCode").getAsString() : null;
        List<Object> out = new ArrayList<>();
        JsonArray types = q.has("vehicleType") ? q.getAsJsonArray("vehicleType") : new JsonArray();
        if (types.size() == 0) types.add(1);
        for (JsonElement t : types)
            out.add(fare(region, s.get("lat").getAsDouble(), s.get("lng").getAsDouble(), e.get("lat").getAsDouble(), e.get("lng").getAsDouble(), t.getAsInt(), when));
        return out;
    }

    private Order newOrder(Request r, int type) {
        Order o = new Order();
        o.id = nextId++;
        o.createTime = System.currentTimeMillis();
        o.orderNo = (type >= 4 ? "CJ" : "ZC") + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.createTime)) + o.id;
        o.userId = r.user.userId;
        o.type = type;
        o.vehicleType = (int) r.num("vehicleType", 1);
        o.passengerNum = (int) Math.max(1, r.num("passengerNum", 1));
        o.contactId = r.num("contactId", 0);
        o.appointmentTime = r.num("appointmentTime", 0);
        o.startPoint = r.str("startPoint", "");
        o.startLat = r.dbl("startLat", 0);
        o.startLng = r.dbl("startLng", 0);
        o.endPoint = r.str("endPoint", "");
        o.endPointName = r.str("endPointName", null);
        o.endLat = r.dbl("endLat", 0);
        o.endLng = r.dbl("endLng", 0);
        if (o.startPoint.isEmpty() || o.endPoint.isEmpty() || o.startLat == 0 || o.endLat == 0) throw new Fail("请选择起点和终点");
        orders.put(o.id, o);
        return o;
    }

    /** Special car (type 1 now, 2 booked, 3 airport); the price comes from the fare of the distance. */
    private Object saveOrder(Request r) {
        int type = (int) r.num("type", 1);
        if (type == 1) for (Order x : ordersOfUser(r.user))
            if (x.type == 1 && x.status < ST_ARRIVED) throw new Fail("您有进行中的即时订单，请先完成或取消");
        if (type != 1 && r.num("appointmentTime", 0) < System.currentTimeMillis()) throw new Fail("预约时间必须晚于当前时间");
        Order o = newOrder(r, type);
        o.regionCode = r.str("regionCode", null);
        o.routeId = r.num("routeId", 0);
        o.price = ((Number) ((Map<?, ?>) fare(o.regionCode, o.startLat, o.startLng, o.endLat, o.endLng, o.vehicleType, o.appointmentTime).get("fare")).get("totalPrice")).doubleValue();
        return map("id", o.id, "orderNo", o.orderNo);
    }

    /** Intercity: type 4 with routeIds (one order per leg; the second leg runs back), type 5 booked with a time. */
    private Object saveCityOrder(Request r) {
        int type = (int) r.num("type", 4), n = (int) Math.max(1, r.num("passengerNum", 1));
        String startCode = r.str("startRegionCode", null), endCode = r.str("endRegionCode", null);
        List<Map<String, Object>> legs = new ArrayList<>();
        for (String id : r.str("routeIds", "").split(",")) if (!id.trim().isEmpty()) legs.add(shiftById(Long.parseLong(id.trim())));
        if (type == 4 && legs.isEmpty()) throw new Fail("请选择班次");
        for (Map<String, Object> s : legs) {
            if (((Number) s.get("scheduleStatus")).intValue() == 0) throw new Fail("班次已停止售票");
            if (((Number) s.get("seat")).intValue() < n) throw new Fail("余座不足");
        }
        double linePrice = -1;
        if (legs.isEmpty()) for (JsonElement e : data.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            if (sameCity(startCode, l.get("departureRegion").getAsString()) && sameCity(endCode, l.get("destinationRegion").getAsString()))
                linePrice = l.get("price").getAsDouble();
        }
        if (legs.isEmpty() && linePrice < 0) throw new Fail("该线路暂未开通");
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < Math.max(1, legs.size()); i++) {
            Order o = newOrder(r, type);
            o.status = ST_UNPAID;
            o.passengerNum = n;
            o.startCityCode = startCode;
            o.endCityCode = endCode;
            o.routeIds = r.str("routeIds", null);
            if (i == 1) { // the return leg
                String p = o.startPoint; o.startPoint = o.endPoint; o.endPoint = p;
                double t = o.startLat; o.startLat = o.endLat; o.endLat = t; t = o.startLng; o.startLng = o.endLng; o.endLng = t;
                o.startCityCode = endCode; o.endCityCode = startCode;
            }
            o.regionCode = o.startCityCode;
            if (!legs.isEmpty()) {
                Map<String, Object> s = legs.get(i);
                o.routeId = ((Number) s.get("routeId")).longValue();
                o.appointmentTime = ((Number) s.get("startMillis")).longValue();
                o.price = round(((JsonElement) s.get("price")).getAsDouble() * n, 2);
                bookedSeats.merge(o.routeId, n, Integer::sum);
            } else o.price = round(linePrice * n, 2);
            ids.add(o.id);
        }
        return ids;
    }

    private List<Order> ordersOfUser(Account a) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) if (o.userId == a.userId) out.add(0, o);
        return out;
    }

    private Order orderOf(Request r) {
        for (String k : new String[]{"orderNumber", "orderNo", "orderId", "id", "relatedId"}) {
            String v = r.get(k);
            if (v == null) continue;
            for (Order o : orders.values())
                if (o.userId == r.user.userId && (v.equals(o.orderNo) || v.equals(String.valueOf(o.id)))) return o;
        }
        throw new Fail("订单不存在");
    }

    private List<Order> ordersOf(Request r, String key) {
        List<Order> out = new ArrayList<>();
        String v = r.str(key, "[]");
        JsonArray ids = v.startsWith("[") ? JsonParser.parseString(v).getAsJsonArray() : gson.toJsonTree(v.split(",")).getAsJsonArray();
        for (JsonElement id : ids) {
            Order o = orders.get(id.getAsLong());
            if (o == null || o.userId != r.user.userId) throw new Fail("订单不存在");
            out.add(o);
        }
        if (out.isEmpty()) throw new Fail("订单不存在");
        return out;
    }

    /** The stand-in driver: each detail or position request moves a live order one status on, from the 2nd on. */
    private Order poll(Order o) {
        if (autoAdvance && o.status >= ST_WAITING && o.status < ST_ARRIVED) {
            o.polls++;
            if (o.polls >= 2) o.status++;
            if (o.status == ST_ARRIVED && o.paid) o.status = ST_PAID;
        }
        return o;
    }

    /** Live or arrived and unpaid, or an intercity order waiting for payment; a prepaid intercity order stays current until it arrives. */
    private boolean current(Order o) { return o.status <= ST_ARRIVED || o.status == ST_UNPAID; }

    /** A driver has the order: from accepted to done. */
    private static boolean taken(Order o) { return o.status >= ST_ACCEPTED && o.status <= ST_PAID; }

    /** Not yet on board: unpaid, waiting, accepted or the driver arrived. */
    private static boolean beforeBoarding(Order o) { return o.status == ST_UNPAID || (o.status >= ST_WAITING && o.status < ST_ON_BOARD); }

    /** No driver has taken it yet, or it was paid ahead: cancelling costs nothing. */
    private static boolean freeToCancel(Order o) { return o.status == ST_UNPAID || o.status == ST_WAITING || o.paid; }

    private Object currentOrders(Request r) {
        List<Object> out = new ArrayList<>();
        for (Order o : ordersOfUser(r.user)) if (current(o)) out.add(historyItem(o));
        return out;
    }

    /** type 0: orders in progress (current), type 1: finished or cancelled ones; newest first. */
    private Object history(Request r) {
        int type = (int) r.num("type", 0);
        List<Object> all = new ArrayList<>();
        for (Order o : ordersOfUser(r.user)) if ((current(o) ? 0 : 1) == type) all.add(historyItem(o));
        return page(all, (int) r.num("pageNumber", 1), type);
    }

    private String time(long millis) { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis)); }

    private static long parseTime(String s) {
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(s).getTime(); } catch (java.text.ParseException e) { throw new Fail("时间格式错误"); }
    }

    private void putDriver(Map<String, Object> m, Order o) {
        if (!(o.status == ST_CANCELLED ? o.polls >= 2 : taken(o))) return;
        JsonObject d = data.getAsJsonObject("driver");
        for (String k : new String[]{"driverId", "driverName", "driverPhone", "carNumber", "carType", "driverOrderCount", "avgServiceScore", "driverExperience"})
            m.put(k, d.get(k));
    }

    private Map<String, Object> historyItem(Order o) {
        Map<String, Object> m = map("id", o.id, "orderNo", o.orderNo, "type", o.type, "orderStatus", o.status, "startPoint", o.startPoint,
                "endPoint", o.endPoint, "orderTime", time(o.appointmentTime > 0 ? o.appointmentTime : o.createTime), "price", amountDue(o),
                "startLat", o.startLat, "startLng", o.startLng, "endLat", o.endLat, "endLng", o.endLng, "servicecore", o.score);
        putDriver(m, o);
        return m;
    }

    private Object detail(Order o) {
        Map<String, Object> m = historyItem(o);
        m.remove("servicecore");
        m.put("price", String.valueOf(amountDue(o)));
        m.put("orderSendTime", time(o.createTime));
        m.put("appointmentTime", o.appointmentTime);
        m.put("endPointName", o.endPointName);
        m.put("vehicleType", o.vehicleType);
        m.put("passengerNum", o.passengerNum);
        m.put("contactId", o.contactId);
        m.put("routeId", o.routeId);
        m.put("routeIds", o.routeIds);
        m.put("regionCode", o.regionCode);
        m.put("startCityCode", o.startCityCode);
        m.put("endCityCode", o.endCityCode);
        m.put("servicescore", o.score);
        m.put("passengerId", String.valueOf(o.userId));
        Account a = accountsById.get(o.userId);
        m.put("rider", a.username);
        m.put("riderPhone", a.phone);
        for (Map<String, Object> c : a.contacts)
            if (((Number) c.get("id")).longValue() == o.contactId) { m.put("rider", c.get("name")); m.put("riderPhone", c.get("iphone")); }
        // The time left of the order's window, from when it was placed: to pay an intercity order, or to find a driver.
        String window = o.status == ST_UNPAID ? "payMinutes" : o.status == ST_WAITING ? "dispatchMinutes" : null;
        if (window != null) {
            long allow = data.get(window).getAsLong() * 60_000L;
            m.put("allowTime", allow);
            m.put("remainTime", Math.max(0, o.createTime + allow - System.currentTimeMillis()));
        }
        if (taken(o)) {
            Map<String, Object> pos = driverPosition(o);
            m.put("Lat", pos.get("lat"));
            m.put("Lng", pos.get("lng"));
            m.put("positionList", List.of(pos));
        }
        return m;
    }

    /** Status 1: at the driver's place; 2: halfway to the start; 3: at the start; 4: halfway to the end; 5 on: at the end. */
    private Map<String, Object> driverPosition(Order o) {
        JsonObject d = data.getAsJsonObject("driver");
        double driverPlaceLat = o.startLat + d.get("startOffsetLat").getAsDouble(), driverPlaceLng = o.startLng + d.get("startOffsetLng").getAsDouble();
        double lat, lng;
        switch (o.status) {
            case ST_UNPAID:
            case ST_WAITING: lat = driverPlaceLat; lng = driverPlaceLng; break;
            case ST_ACCEPTED: lat = (driverPlaceLat + o.startLat) / 2; lng = (driverPlaceLng + o.startLng) / 2; break;
            case ST_DRIVER_ARRIVED: lat = o.startLat; lng = o.startLng; break;
            case ST_ON_BOARD: lat = (o.startLat + o.endLat) / 2; lng = (o.startLng + o.endLng) / 2; break;
            default: lat = o.endLat; lng = o.endLng;
        }
        return map("id", o.id * 100 + o.polls, "bussinessId", o.id, "positionType", 2, "userId", d.get("driverId").getAsLong(),
                "orderReceivingState", o.status >= ST_ACCEPTED && o.status <= ST_ON_BOARD ? 3 : 1, "regionCode", o.regionCode,
                "encrynt", 2, "lat", round(lat, 6), "lng", round(lng, 6), "name", d.get("carNumber").getAsString(), "direction", 0, "speed", 8.3);
    }

    private double amountDue(Order o) { return o.status == ST_CANCELLED ? o.cancelPrice : o.price; }

    private int cancelsToday(Account a) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0);
        int n = 0;
        for (Order o : ordersOfUser(a)) if (o.status == ST_CANCELLED && o.createTime >= c.getTimeInMillis()) n++;
        return n;
    }

    /** Free until a driver has taken the order; after that the data file's cancel fee. */
    private Object cancelPreview(Request r) {
        Order o = orderOf(r);
        checkCancellable(o);
        boolean free = freeToCancel(o);
        return map("freeCancel", free, "orderId", o.id, "cancelPrice", free ? 0.0 : data.get("cancelFee").getAsDouble(), "cancelCount", cancelsToday(r.user));
    }

    private void checkCancellable(Order o) {
        if (o.status == ST_CANCELLED) throw new Fail("订单已取消");
        if (!beforeBoarding(o)) throw new Fail("行程已开始，不能取消订单");
    }

    private void cancel(Order o) {
        checkCancellable(o);
        o.cancelPrice = freeToCancel(o) ? 0 : data.get("cancelFee").getAsDouble();
        o.status = ST_CANCELLED;
        if (o.type >= 4 && o.routeId > 0) bookedSeats.merge(o.routeId, -o.passengerNum, Integer::sum);
    }

    private Object cancelOrders(Request r) {
        List<Order> list = ordersOf(r, "orderIds");
        for (Order o : list) checkCancellable(o);
        for (Order o : list) cancel(o);
        return null;
    }

    // ---------------------------------------------------------------- paying, rating, the rest

    /** PayMethodData for one order (arrived, or cancelled with a fee) or the legs of an intercity trip. */
    private Object payMethods(List<Order> list) {
        double total = 0;
        int passengers = 0;
        Map<String, Object> prices = new LinkedHashMap<>();
        long remain = Long.MAX_VALUE;
        for (Order o : list) {
            if (o.paid) throw new Fail("订单已支付");
            if (o.type < 4 && o.status != ST_ARRIVED && !(o.status == ST_CANCELLED && o.cancelPrice > 0)) throw new Fail("行程未结束，暂不能支付");
            if (o.type >= 4 && o.status == ST_CANCELLED) throw new Fail("订单已取消");
            total += amountDue(o);
            passengers += o.passengerNum;
            prices.put(String.valueOf(o.id), amountDue(o));
            remain = Math.min(remain, o.type >= 4 ? Math.max(0, o.createTime + data.get("payMinutes").getAsLong() * 60_000L - System.currentTimeMillis())
                    : data.get("payMinutes").getAsLong() * 60_000L);
        }
        return map("couponId", 0, "count", list.size(), "totalAmount", round(total, 2), "couponAmount", 0.0, "remainPayTime", remain,
                "orderPrice", prices, "passengerNum", passengers, "payWays", data.get("payWays"));
    }

    private void setPaid(Order o) {
        o.paid = true;
        if (o.status == ST_UNPAID) o.status = ST_WAITING;
        if (o.status == ST_ARRIVED) o.status = ST_PAID;
    }

    /** relatedId or relatedIds=[..] and extra; answers AliPayData (payWay 1) or WechatPayData (payWay 3) for a new unpaid payment. */
    private Object makePayment(Request r, int payWay) {
        List<Order> list = r.get("relatedIds") != null ? ordersOf(r, "relatedIds") : List.of(orderOf(r));
        Payment p = new Payment();
        p.payId = nextId++;
        p.outTradeNo = "PAY" + System.currentTimeMillis() + p.payId;
        p.payWay = payWay;
        for (Order o : list) {
            if (o.paid) throw new Fail("订单已支付");
            p.orderIds.add(o.id);
            p.amount += amountDue(o);
        }
        p.amount = round(p.amount, 2);
        // extra = {"couponId":..,"totalAmount":".."}: the sum the app asks the passenger to pay, checked to the cent
        String extra = r.str("extra", "{}");
        JsonElement sent = extra.startsWith("{") ? JsonParser.parseString(extra).getAsJsonObject().get("totalAmount") : null;
        if (sent == null || Math.round(sent.getAsDouble() * 100) != Math.round(p.amount * 100)) throw new Fail("支付金额与订单金额不符");
        payments.put(p.payId, p);
        if (payWay == 3) {
            String nonce = UUID.randomUUID().toString().replace("-", "");
            // WeChat Pay expects these app parameters to carry a prepay id from its own order API
            // and a signature over the parameters made with the merchant key; here the prepay id
            // is made up and sign is only the hex hash code of outTradeNo joined with the nonce.
            return map("appId", "wx_stub_app", "partnerId", "stub_partner", "prePayId", "wx" + p.outTradeNo, "nonceStr", nonce,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "packAge", "Sign=WXPay",
                    "sign", Integer.toHexString((p.outTradeNo + nonce).hashCode()), "orderPayId", String.valueOf(p.payId));
        }
        // Alipay's app payment string is a signed request (method, biz_content, sign_type, sign
        // and more); this one is an unsigned query of four fields.
        String info = "app_id=stub&out_trade_no=" + p.outTradeNo + "&total_amount=" + p.amount + "&subject=" + list.get(0).orderNo;
        return map("orderInfo", info, "outTradeNo", p.outTradeNo);
    }

    /** msg = the Alipay client result as (URL-encoded) JSON with outTradeNo; data is "9000" only once paid. */
    private Object aliNotify(Request r) {
        String msg = r.str("msg", "{}");
        String outTradeNo = msg.startsWith("{") ? JsonParser.parseString(msg).getAsJsonObject().get("outTradeNo").getAsString() : r.str("outTradeNo", "");
        for (Payment p : payments.values())
            if (p.outTradeNo.equals(outTradeNo)) return map("code", OK, "msg", p.paid ? "支付成功" : "未支付", "data", p.paid ? "9000" : "4000");
        throw new Fail("支付单不存在");
    }

    private Object wechatStatus(Request r) {
        Payment p = payments.get(r.num("payId", -1));
        if (p == null) throw new Fail("支付单不存在");
        return map("orderId", p.orderIds.get(0), "orderPayId", p.payId, "payResult", p.paid, "payAmount", p.paid ? p.amount : 0.0,
                "tradeAmount", p.amount, "tradeState", p.paid ? "SUCCESS" : "NOTPAY");
    }

    private Object evaluate(Request r) {
        Order o = orderOf(r);
        if (o.status != ST_ARRIVED && o.status != ST_PAID) throw new Fail("行程未结束，不能评价");
        if (o.evaluated) throw new Fail("订单已评价");
        int score = (int) r.num("serviceScore", 0);
        if (score < 1 || score > 5) throw new Fail("请选择评分");
        o.score = score;
        o.evaluated = true;
        return true;
    }

    private Object fastWarning(Request r) {
        warnings.add(map("userId", r.user.userId, "alarmPosition", r.str("alarmPosition", ""), "alarmLongitude", r.dbl("alarmLongitude", 0),
                "alarmLatitude", r.dbl("alarmLatitude", 0), "time", System.currentTimeMillis()));
        return map("code", OK, "msg", "报警信息已发送");
    }

    /** The passenger sets the boarding point (orderNo, lng, lat, address) before the driver arrives. */
    private Object passengerOnCar(Request r) {
        Order o = orderOf(r);
        if (!beforeBoarding(o)) throw new Fail("当前订单不能修改上车点");
        o.startLat = r.dbl("lat", o.startLat);
        o.startLng = r.dbl("lng", o.startLng);
        o.boardingAddress = r.str("address", o.startPoint);
        o.startPoint = o.boardingAddress;
        return null;
    }

    private Object list(JsonElement e) { return e == null ? new ArrayList<>() : e; }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
