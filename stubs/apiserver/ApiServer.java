// Stand-in for the app's API server, which can't be had here: see the class comment below.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's API server, which can't be had here: a small HTTP server (JDK HttpServer
 * and Gson only) answering the calls declared in network/ApiDescription with JSON shaped like the
 * app's domain classes (model, request, response). Categories, companies, stores, offers, pictures
 * and terms come from one data file (data.json); SMS codes, tokens, favourites, activations and
 * push tokens live in memory. Nothing is canned: offers are filtered, sorted and paged for real.
 *
 * <p>Retrofit base URL: http://localhost:PORT/ (http://10.0.2.2:PORT/ from the Android emulator).
 * Run: {@code java -cp gson.jar:classes apiserver.ApiServer [port [data.json]]}; the data path may
 * also be given with -Dapiserver.data. Sending an SMS prints {@code SMS code for PHONE: CODE}.
 * Authenticated calls take "Authorization: Bearer TOKEN"; a missing or unknown token gets 401.
 * Errors answer with an ErrorResponse body: {"status": "CODE", "message": ..., "errors": [...]}.
 * Times are epoch milliseconds; weekdays are 1 = Monday ... 7 = Sunday; usage time is in minutes.
 */
@SuppressWarnings("deprecation") // new JsonParser().parse(...): deprecated in Gson 2.10, needed for 2.8.5
public final class ApiServer {
    private static final ZoneId ZONE = ZoneId.of("Atlantic/Reykjavik");
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** A user who never opened offers/latest counts offers from this many days back as new. */
    private static final int NEW_OFFER_DAYS = 14;
    private static final int LATEST_COUNT = 10;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final SecureRandom random = new SecureRandom();

    // Data from data.json.
    private final JsonObject data;
    private final Map<Long, JsonObject> categories = new LinkedHashMap<>();
    private final Map<Long, JsonObject> companies = new LinkedHashMap<>();
    private final Map<Long, Offer> offers = new LinkedHashMap<>();

    // In-memory state, guarded by this.
    private final Map<String, Sms> smsByGuid = new HashMap<>();
    private final Map<String, String> lastCodeByPhone = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> accountByToken = new HashMap<>();

    private static final class Offer {
        long id, companyId, validFrom, validTo;
        String title, description, offerLine, picture;
        boolean singleUse;
        int usageTime;
        final List<JsonObject> stores = new ArrayList<>();
        final List<Long> categoryIds = new ArrayList<>();
        final Set<Integer> days = new TreeSet<>(); // empty = every day
    }

    private static final class Sms {
        final String phone, code;
        boolean validated;
        int wrongTries;
        Sms(String phone, String code) { this.phone = phone; this.code = code; }
    }

    private static final class Account {
        final Set<Long> favorites = new LinkedHashSet<>();  // in the order added
        final List<long[]> uses = new ArrayList<>();       // {offerId, time}, oldest first
        final List<String> pushTokens = new ArrayList<>(); // every settings/push, oldest first
        long lastLook;                                     // last time offers/latest was read
    }

    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }

    // ------------------------------------------------------------------ public API

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer server = start(port, args.length > 1 ? args[1] : null);
        System.out.println("API server stand-in listening on http://localhost:" + server.port() + "/");
        System.out.flush();
    }

    /** Starts on the loopback address; port 0 picks a free port; dataPath null = default. */
    public static ApiServer start(int port, String dataPath) {
        if (dataPath == null) {
            dataPath = System.getProperty("apiserver.data", "stubs/apiserver/data.json");
        }
        try {
            ApiServer server = new ApiServer(port, dataPath);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code "sent" to a phone number (as the app sends it, digits only), or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastCodeByPhone.get(phone);
    }

    /** The push tokens settings/push was sent for a phone's account, oldest first. */
    public synchronized List<String> pushTokens(String phone) {
        Account a = accounts.get("phone:" + phone);
        return a == null ? new ArrayList<>() : new ArrayList<>(a.pushTokens);
    }

    // ------------------------------------------------------------------ setup

    private ApiServer(int port, String dataPath) throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(dataPath), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("categories")) {
            categories.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("companies")) {
            companies.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("offers")) {
            JsonObject j = e.getAsJsonObject();
            Offer o = new Offer();
            o.id = j.get("id").getAsLong();
            o.companyId = j.get("companyId").getAsLong();
            o.title = str(j, "title");
            o.description = str(j, "description");
            o.offerLine = str(j, "offerLine");
            o.picture = str(j, "picture");
            o.singleUse = j.get("singleUse").getAsBoolean();
            o.usageTime = j.get("usageTime").getAsInt();
            o.validFrom = date(j.get("validFrom"), 0);
            o.validTo = date(j.get("validTo"), 1) - 1;
            for (JsonElement c : j.getAsJsonArray("categoryIds")) {
                if (!categories.containsKey(c.getAsLong())) {
                    throw new IllegalArgumentException("offer " + o.id + ": unknown category " + c);
                }
                o.categoryIds.add(c.getAsLong());
            }
            if (j.has("days")) {
                for (JsonElement d : j.getAsJsonArray("days")) {
                    o.days.add(d.getAsInt());
                }
            }
            JsonObject company = companies.get(o.companyId);
            if (company == null) {
                throw new IllegalArgumentException("offer " + o.id + ": unknown company " + o.companyId);
            }
            List<Long> storeIds = new ArrayList<>();
            if (j.has("storeIds")) {
                for (JsonElement s : j.getAsJsonArray("storeIds")) {
                    storeIds.add(s.getAsLong());
                }
            }
            for (JsonElement s : company.getAsJsonArray("stores")) {
                if (storeIds.isEmpty() || storeIds.contains(s.getAsJsonObject().get("id").getAsLong())) {
                    o.stores.add(s.getAsJsonObject());
                }
            }
            offers.put(o.id, o);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** A number is days from today, a string an ISO date; gives the start of that day + plusDays. */
    private static long date(JsonElement e, int plusDays) {
        LocalDate day = e.getAsJsonPrimitive().isNumber()
                ? LocalDate.now(ZONE).plusDays(e.getAsLong()) : LocalDate.parse(e.getAsString());
        return day.plusDays(plusDays).atStartOfDay(ZONE).toInstant().toEpochMilli();
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.matches("/pictures/[A-Za-z0-9_-]+\\.png") && "GET".equals(ex.getRequestMethod())) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            JsonElement body;
            synchronized (this) {
                body = route(ex, path);
            }
            send(ex, 200, "application/json; charset=utf-8",
                    body == null ? null : GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (ApiError e) {
            sendError(ex, e.status, e.getMessage());
        } catch (JsonParseException e) {
            sendError(ex, 400, "Malformed JSON body: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendError(ex, 500, "Internal error: " + e);
        }
    }

    private JsonElement route(HttpExchange ex, String path) throws IOException {
        // Numeric path segments become {} so that "GET /offers/12" matches "GET /offers/{}".
        List<Long> ids = new ArrayList<>();
        StringBuilder key = new StringBuilder(ex.getRequestMethod());
        key.append(' ');
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (segment.matches("-?\\d{1,18}")) {
                ids.add(Long.parseLong(segment));
                segment = "{}";
            }
            key.append('/').append(segment);
        }
        Map<String, String> q = query(ex);
        switch (key.toString()) {
            case "POST /users/sms":           return sms(body(ex));
            case "POST /users/validate":      return validate(ex, body(ex));
            case "POST /users/signin":        return signIn(body(ex), "email", "email:");
            case "POST /users/fb":            return signIn(body(ex), "token", "fb:");
            case "GET /users/refresh":        return refresh(ex);
            case "GET /users/logout":         accountByToken.remove(token(ex)); return null;
            case "GET /categories":           return categories(ex);
            case "GET /categories/{}":        return category(ex, ids.get(0));
            case "GET /offers":               return offers(ex, q);
            case "GET /offers/latest":        return latest(ex);
            case "GET /offers/locations":     return locations(ex);
            case "GET /offers/use":           return use(ex, q);
            case "GET /offers/{}":            return offer(ex, ids.get(0));
            case "GET /pictures":             return pictures(ex);
            case "POST /users/favorites/{}":  return favorite(ex, ids.get(0), true);
            case "DELETE /users/favorites/{}": return favorite(ex, ids.get(0), false);
            case "GET /users/favorites":      return favorites(ex, q);
            case "GET /users/stats":          return stats(ex, q);
            case "GET /users/badgeCount":     return badgeCount(ex);
            case "POST /settings/push":       return push(ex, body(ex));
            case "GET /settings/terms":       return data.getAsJsonObject("terms");
            case "GET /settings/error/{}":    return error(ids.get(0));
            default: throw new ApiError(404, "No endpoint " + ex.getRequestMethod() + " " + path);
        }
    }

    private static void sendError(HttpExchange ex, int status, String message) throws IOException {
        send(ex, status, "application/json; charset=utf-8",
                GSON.toJson(errorJson(status, message)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (body == null || status < 200 || status == 204 || status == 304) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length);
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    /** The ErrorResponse shape. */
    private static JsonObject errorJson(int status, String message) {
        JsonObject j = new JsonObject();
        j.addProperty("status", String.valueOf(status));
        j.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(message);
        j.add("errors", errors);
        return j;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        JsonElement e = new JsonParser().parse(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        if (!e.isJsonObject()) {
            throw new ApiError(400, "Expected a JSON object as the request body");
        }
        return e.getAsJsonObject();
    }

    private static Map<String, String> query(HttpExchange ex) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                q.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return q;
    }

    /** A string field, or null when missing, null, not a primitive or blank. */
    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || !e.isJsonPrimitive()) {
            return null;
        }
        String s = e.getAsString().trim();
        return s.isEmpty() ? null : s;
    }

    private static Long longParam(Map<String, String> q, String name) {
        String v = q.get(name);
        try {
            return v == null || v.isEmpty() ? null : Long.valueOf(v);
        } catch (NumberFormatException e) {
            throw new ApiError(400, name + " must be a whole number");
        }
    }

    private static int intParam(Map<String, String> q, String name, int fallback) {
        Long v = longParam(q, name);
        if (v != null && (v < 0 || v > Integer.MAX_VALUE)) {
            throw new ApiError(400, name + " must not be negative");
        }
        return v == null ? fallback : v.intValue();
    }

    private static Double doubleParam(Map<String, String> q, String name) {
        String v = q.get(name);
        try {
            return v == null || v.isEmpty() ? null : Double.valueOf(v);
        } catch (NumberFormatException e) {
            throw new ApiError(400, name + " must be a number");
        }
    }

    private static Boolean boolParam(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null || v.isEmpty()) {
            return null;
        }
        if (!v.equals("true") && !v.equals("false")) {
            throw new ApiError(400, name + " must be true or false");
        }
        return Boolean.valueOf(v);
    }

    /** Turns a server-relative URL (starting with /) into an absolute one on the host asked. */
    private static String url(HttpExchange ex, String url) {
        if (url == null || !url.startsWith("/")) {
            return url;
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "localhost:" + ex.getLocalAddress().getPort()) + url;
    }

    private static <T> List<T> page(List<T> list, int offset, int limit) {
        int from = Math.min(offset, list.size());
        return list.subList(from, (int) Math.min((long) from + limit, list.size()));
    }

    // ------------------------------------------------------------------ users

    private Account account(String key) {
        Account a = accounts.get(key);
        if (a == null) {
            a = new Account();
            a.lastLook = LocalDate.now(ZONE).minusDays(NEW_OFFER_DAYS).atStartOfDay(ZONE).toInstant().toEpochMilli();
            accounts.put(key, a);
        }
        return a;
    }

    private String newToken(Account a) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        accountByToken.put(token, a);
        return token;
    }

    /** The caller's valid token from "Authorization: Bearer TOKEN", or 401. */
    private String token(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || header.trim().isEmpty()) {
            throw new ApiError(401, "Missing Authorization header");
        }
        String token = header.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) {
            token = token.substring(7).trim();
        }
        if (!accountByToken.containsKey(token)) {
            throw new ApiError(401, "Unknown or expired token");
        }
        return token;
    }

    private Account auth(HttpExchange ex) {
        return accountByToken.get(token(ex));
    }

    private JsonObject sms(JsonObject body) {
        String phone = str(body, "phone");
        if (phone == null || !phone.matches("\\d{3,15}")) {
            throw new ApiError(400, "phone must be a phone number");
        }
        String code = String.format("%04d", random.nextInt(10000));
        String guid = UUID.randomUUID().toString();
        smsByGuid.put(guid, new Sms(phone, code));
        lastCodeByPhone.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        System.out.flush();
        JsonObject r = new JsonObject();
        r.addProperty("guid", guid);
        return r;
    }

    private JsonObject validate(HttpExchange ex, JsonObject body) {
        String guid = str(body, "guid");
        Sms sms = guid == null ? null : smsByGuid.get(guid);
        if (sms == null) {
            throw new ApiError(400, "Unknown guid; ask for a new SMS code");
        }
        if (sms.validated) {
            throw new ApiError(400, "This SMS code has already been used");
        }
        if (!sms.code.equals(str(body, "smsCode"))) {
            if (++sms.wrongTries >= 5) {
                smsByGuid.remove(guid);
            }
            throw new ApiError(400, "Wrong SMS code");
        }
        sms.validated = true;
        // Numbers not in phoneStatus are customers who get a token at once; "signin" customers
        // go on to users/signin or users/fb; "unregistered" ones get the registration URL.
        JsonElement s = data.getAsJsonObject("phoneStatus").get(sms.phone);
        String status = s == null ? "customer" : s.getAsString();
        JsonObject r = new JsonObject();
        r.addProperty("customer", !status.equals("unregistered"));
        if (status.equals("customer")) {
            r.addProperty("token", newToken(account("phone:" + sms.phone)));
        } else if (status.equals("unregistered")) {
            r.addProperty("registrUrl", url(ex, data.get("registrationUrl").getAsString()) + "?phone=" + sms.phone);
        }
        return r;
    }

    /** users/signin (field email) and users/fb (field token); a validated SMS guid ties in the phone. */
    private JsonObject signIn(JsonObject body, String idField, String keyPrefix) {
        String id = str(body, idField);
        if (id == null) {
            throw new ApiError(400, idField + " is required");
        }
        String key = keyPrefix + id.toLowerCase(Locale.ROOT);
        String guid = str(body, "guid");
        if (guid != null) {
            Sms sms = smsByGuid.get(guid);
            if (sms == null || !sms.validated) {
                throw new ApiError(400, "guid does not belong to a validated SMS code");
            }
            key = "phone:" + sms.phone;
        }
        JsonObject r = new JsonObject();
        r.addProperty("token", newToken(account(key)));
        return r;
    }

    private JsonObject refresh(HttpExchange ex) {
        Account a = accountByToken.remove(token(ex));
        JsonObject r = new JsonObject();
        r.addProperty("token", newToken(a));
        return r;
    }

    private JsonElement push(HttpExchange ex, JsonObject body) {
        Account a = auth(ex);
        String pushToken = str(body, "pushToken");
        if (pushToken == null) {
            throw new ApiError(400, "pushToken is required");
        }
        a.pushTokens.add(pushToken);
        return null;
    }

    // ------------------------------------------------------------------ catalogue

    private JsonObject categoryJson(HttpExchange ex, long id) {
        JsonObject c = categories.get(id).deepCopy();
        c.addProperty("icon", url(ex, str(c, "icon")));
        return c;
    }

    private JsonArray categories(HttpExchange ex) {
        auth(ex);
        JsonArray list = new JsonArray();
        for (long id : categories.keySet()) {
            list.add(categoryJson(ex, id));
        }
        return list;
    }

    private JsonObject category(HttpExchange ex, long id) {
        auth(ex);
        if (!categories.containsKey(id)) {
            throw new ApiError(404, "No category " + id);
        }
        return categoryJson(ex, id);
    }

    private JsonArray pictures(HttpExchange ex) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("pictures")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("url", url(ex, str(p, "url")));
            list.add(p);
        }
        return list;
    }

    private static boolean isActive(Offer o, long now) {
        return o.validFrom <= now && now <= o.validTo;
    }

    private static int today() {
        return LocalDate.now(ZONE).getDayOfWeek().getValue();
    }

    private static boolean isUsed(Account a, long offerId) {
        for (long[] use : a.uses) {
            if (use[0] == offerId) {
                return true;
            }
        }
        return false;
    }

    private static boolean canBeUsedToday(Offer o, Account a) {
        return isActive(o, System.currentTimeMillis()) && (o.days.isEmpty() || o.days.contains(today()))
                && !(o.singleUse && isUsed(a, o.id));
    }

    private String color(Offer o) {
        return str(categories.get(o.categoryIds.get(0)), "color");
    }

    /** Active offers available at a store. */
    private List<Long> offersAt(long storeId) {
        List<Long> ids = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Offer o : offers.values()) {
            for (JsonObject s : o.stores) {
                if (s.get("id").getAsLong() == storeId && isActive(o, now)) {
                    ids.add(o.id);
                }
            }
        }
        return ids;
    }

    /** The Store shape; offerId is the offer the store is shown for (0 in a company's list). */
    private JsonObject storeJson(JsonObject store, long offerId, String color) {
        JsonObject s = new JsonObject();
        for (String f : new String[] {"id", "title", "address", "latitude", "longitude"}) {
            s.add(f, store.get(f));
        }
        s.addProperty("color", color);
        s.addProperty("offerId", offerId);
        JsonArray ids = new JsonArray();
        for (long id : offersAt(store.get("id").getAsLong())) {
            ids.add(id);
        }
        s.add("offers", ids);
        return s;
    }

    /** The Company shape. */
    private JsonObject companyJson(HttpExchange ex, long companyId) {
        JsonObject c = companies.get(companyId);
        JsonObject j = new JsonObject();
        j.add("id", c.get("id"));
        j.add("name", c.get("name"));
        j.addProperty("logoUrl", url(ex, str(c, "logoUrl")));
        j.add("url", c.get("url"));
        JsonArray stores = new JsonArray();
        for (JsonElement s : c.getAsJsonArray("stores")) {
            stores.add(storeJson(s.getAsJsonObject(), 0, null));
        }
        j.add("companyStores", stores);
        return j;
    }

    private static double km(JsonObject store, double lat, double lon) {
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(store.get("latitude").getAsDouble());
        double dLat = la2 - la1, dLon = Math.toRadians(store.get("longitude").getAsDouble() - lon);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** The offer's store nearest to lat/lon, or its first store without a position. */
    private static JsonObject nearestStore(Offer o, Double lat, Double lon) {
        JsonObject best = o.stores.get(0);
        if (lat != null && lon != null) {
            for (JsonObject s : o.stores) {
                if (km(s, lat, lon) < km(best, lat, lon)) {
                    best = s;
                }
            }
        }
        return best;
    }

    /** The Offer shape as seen by one user; usedAt overrides usedDate (stats rows). */
    private JsonObject offerJson(HttpExchange ex, Offer o, Account a, Double lat, Double lon, Long usedAt) {
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("title", o.title);
        j.addProperty("description", o.description);
        j.addProperty("picture", url(ex, o.picture));
        j.addProperty("offerLine", o.offerLine);
        j.addProperty("singleUse", o.singleUse);
        j.addProperty("validFrom", o.validFrom);
        j.addProperty("validTo", o.validTo);
        j.addProperty("usageTime", o.usageTime);
        JsonObject store = nearestStore(o, lat, lon);
        j.add("address", store.get("address"));
        j.add("latitude", store.get("latitude"));
        j.add("longitude", store.get("longitude"));
        j.add("offerCompany", companyJson(ex, o.companyId));
        JsonArray stores = new JsonArray();
        for (JsonObject s : o.stores) {
            stores.add(storeJson(s, o.id, color(o)));
        }
        j.add("offerStores", stores);
        JsonArray activations = new JsonArray();  // newest first
        long lastUse = 0;
        for (int i = a.uses.size() - 1; i >= 0; i--) {
            if (a.uses.get(i)[0] == o.id) {
                JsonObject la = new JsonObject();
                la.addProperty("lastActivated", a.uses.get(i)[1]);
                activations.add(la);
                lastUse = Math.max(lastUse, a.uses.get(i)[1]);
            }
        }
        j.addProperty("usedDate", usedAt != null ? usedAt : lastUse);
        j.add("userOffers", activations);
        JsonArray cats = new JsonArray();
        for (long id : o.categoryIds) {
            cats.add(categoryJson(ex, id));
        }
        j.add("offerCategories", cats);
        j.addProperty("canBeUsedToday", canBeUsedToday(o, a));
        j.addProperty("isFavorite", a.favorites.contains(o.id));
        return j;
    }

    private Offer findOffer(long id) {
        Offer o = offers.get(id);
        if (o == null) {
            throw new ApiError(404, "No offer " + id);
        }
        return o;
    }

    private static Set<Integer> days(String value) {
        Set<Integer> days = new TreeSet<>();
        if (value == null || value.trim().isEmpty()) {
            return days;
        }
        for (String d : value.split(",")) {
            try {
                int day = Integer.parseInt(d.trim());
                if (day < 1 || day > 7) {
                    throw new NumberFormatException();
                }
                days.add(day);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "days must be weekday numbers, 1 (Monday) to 7 (Sunday), comma separated");
            }
        }
        return days;
    }

    private boolean matches(Offer o, String text) {
        String all = (o.title + " " + o.description + " " + o.offerLine + " "
                + str(companies.get(o.companyId), "name")).toLowerCase(Locale.ROOT);
        return all.contains(text);
    }

    private static int newestFirst(Offer x, Offer y) {
        return x.validFrom != y.validFrom ? Long.compare(y.validFrom, x.validFrom) : Long.compare(y.id, x.id);
    }

    private static JsonObject offersResponse(JsonArray list, int single, int nonSingle) {
        JsonObject r = new JsonObject();
        r.add("offers", list);
        r.addProperty("totalNonSingleUse", nonSingle);
        r.addProperty("totalSingleUse", single);
        return r;
    }

    /** Filters, sorts (nearest first with lat/lon, else newest first) and pages the offers. */
    private JsonObject offers(HttpExchange ex, Map<String, String> q) {
        Account a = auth(ex);
        Long category = longParam(q, "category");
        Boolean singleUse = boolParam(q, "singleUse");
        Boolean active = boolParam(q, "active");  // missing = true; false = also expired/upcoming
        Set<Integer> days = days(q.get("days"));
        final Double lat = doubleParam(q, "lat"), lon = doubleParam(q, "lon");
        if ((lat == null) != (lon == null)) {
            throw new ApiError(400, "lat and lon go together");
        }
        String text = q.get("query") == null ? "" : q.get("query").trim().toLowerCase(Locale.ROOT);
        int limit = intParam(q, "limit", 20), offset = intParam(q, "offset", 0);
        long now = System.currentTimeMillis();
        List<Offer> found = new ArrayList<>();
        for (Offer o : offers.values()) {
            if ((category == null || o.categoryIds.contains(category))
                    && (Boolean.FALSE.equals(active) || isActive(o, now))
                    && (days.isEmpty() || o.days.isEmpty() || !Collections.disjoint(days, o.days))
                    && (text.isEmpty() || matches(o, text))) {
                found.add(o);
            }
        }
        int single = 0;
        for (Offer o : found) {
            single += o.singleUse ? 1 : 0;
        }
        int nonSingle = found.size() - single;  // totals ignore singleUse and paging
        if (singleUse != null) {
            found.removeIf(o -> o.singleUse != singleUse);
        }
        if (lat != null) {
            found.sort((x, y) -> Double.compare(km(nearestStore(x, lat, lon), lat, lon),
                    km(nearestStore(y, lat, lon), lat, lon)));
        } else {
            found.sort(ApiServer::newestFirst);
        }
        JsonArray list = new JsonArray();
        for (Offer o : page(found, offset, limit)) {
            list.add(offerJson(ex, o, a, lat, lon, null));
        }
        return offersResponse(list, single, nonSingle);
    }

    private JsonObject offer(HttpExchange ex, long id) {
        Account a = auth(ex);
        Offer o = findOffer(id);
        JsonArray list = new JsonArray();
        list.add(offerJson(ex, o, a, null, null, null));
        return offersResponse(list, o.singleUse ? 1 : 0, o.singleUse ? 0 : 1);
    }

    /** The newest active offers; reading them clears the badge count. */
    private JsonArray latest(HttpExchange ex) {
        Account a = auth(ex);
        long now = System.currentTimeMillis();
        List<Offer> found = new ArrayList<>();
        for (Offer o : offers.values()) {
            if (isActive(o, now)) {
                found.add(o);
            }
        }
        found.sort(ApiServer::newestFirst);
        JsonArray list = new JsonArray();
        for (Offer o : page(found, 0, LATEST_COUNT)) {
            list.add(offerJson(ex, o, a, null, null, null));
        }
        a.lastLook = now;
        return list;
    }

    /** Active offers that started after the user last read offers/latest. */
    private JsonObject badgeCount(HttpExchange ex) {
        Account a = auth(ex);
        long now = System.currentTimeMillis();
        int count = 0;
        for (Offer o : offers.values()) {
            count += isActive(o, now) && o.validFrom > a.lastLook ? 1 : 0;
        }
        JsonObject r = new JsonObject();
        r.addProperty("badgeCount", count);
        return r;
    }

    /** One Location per company with active offers; its stores are the ones with active offers. */
    private JsonArray locations(HttpExchange ex) {
        auth(ex);
        JsonArray list = new JsonArray();
        for (JsonObject c : companies.values()) {
            JsonArray stores = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("stores")) {
                List<Long> ids = offersAt(e.getAsJsonObject().get("id").getAsLong());
                if (!ids.isEmpty()) {
                    stores.add(storeJson(e.getAsJsonObject(), ids.get(0), color(offers.get(ids.get(0)))));
                }
            }
            if (stores.size() == 0) {
                continue;
            }
            JsonObject first = stores.get(0).getAsJsonObject();
            JsonObject loc = new JsonObject();
            loc.add("id", c.get("id"));
            loc.add("title", c.get("name"));
            loc.add("address", first.get("address"));
            loc.add("latitude", first.get("latitude"));
            loc.add("longitude", first.get("longitude"));
            loc.add("color", first.get("color"));
            loc.add("stores", stores);
            list.add(loc);
        }
        return list;
    }

    // ------------------------------------------------------------------ per-user offers

    private JsonObject use(HttpExchange ex, Map<String, String> q) {
        Account a = auth(ex);
        Long id = longParam(q, "id");
        if (id == null) {
            throw new ApiError(400, "id is required");
        }
        Offer o = findOffer(id);
        long now = System.currentTimeMillis();
        if (!isActive(o, now)) {
            throw new ApiError(400, "This offer is not valid now");
        }
        if (o.singleUse && isUsed(a, o.id)) {
            throw new ApiError(409, "This offer can only be used once and has already been used");
        }
        if (!canBeUsedToday(o, a)) {
            throw new ApiError(400, "This offer can't be used today");
        }
        a.uses.add(new long[] {o.id, now});
        JsonObject r = new JsonObject();
        r.addProperty("offerTitle", o.title);
        r.add("name", companies.get(o.companyId).get("name"));
        r.addProperty("usageStartDate", now);
        r.addProperty("timeToUse", o.usageTime);
        return r;
    }

    private JsonElement favorite(HttpExchange ex, long id, boolean add) {
        Account a = auth(ex);
        findOffer(id);
        if (add) {
            a.favorites.add(id);
        } else {
            a.favorites.remove(id);
        }
        return null;
    }

    /** Favourites, most recently added first. */
    private JsonArray favorites(HttpExchange ex, Map<String, String> q) {
        Account a = auth(ex);
        List<Long> ids = new ArrayList<>(a.favorites);
        Collections.reverse(ids);
        JsonArray list = new JsonArray();
        for (long id : page(ids, intParam(q, "offset", 0), intParam(q, "limit", 20))) {
            list.add(offerJson(ex, offers.get(id), a, null, null, null));
        }
        return list;
    }

    /** Used offers grouped by month (month 1-12), newest month first; paged over months. */
    private JsonArray stats(HttpExchange ex, Map<String, String> q) {
        Account a = auth(ex);
        Map<YearMonth, JsonArray> months = new LinkedHashMap<>();
        for (int i = a.uses.size() - 1; i >= 0; i--) {
            long[] use = a.uses.get(i);
            YearMonth month = YearMonth.from(Instant.ofEpochMilli(use[1]).atZone(ZONE));
            if (!months.containsKey(month)) {
                months.put(month, new JsonArray());
            }
            months.get(month).add(offerJson(ex, offers.get(use[0]), a, null, null, use[1]));
        }
        JsonArray list = new JsonArray();
        List<YearMonth> keys = new ArrayList<>(months.keySet());
        for (YearMonth month : page(keys, intParam(q, "offset", 0), intParam(q, "limit", 12))) {
            JsonObject m = new JsonObject();
            m.addProperty("month", month.getMonthValue());
            m.addProperty("year", month.getYear());
            m.add("offerStats", months.get(month));
            list.add(m);
        }
        return list;
    }

    private static JsonElement error(long code) {
        if (code < 200 || code > 599) {
            throw new ApiError(400, "code must be an HTTP status from 200 to 599");
        }
        throw new ApiError((int) code, "Error " + code + " as asked");
    }

    // ------------------------------------------------------------------ pictures

    /** A small PNG: a colour square with a lighter disc, the colour taken from the file name. */
    private static byte[] png(String name) throws IOException {
        int size = 64, h = name.hashCode();
        int[] rgb = {64 + (h & 0x7f), 64 + ((h >> 7) & 0x7f), 64 + ((h >> 14) & 0x7f)};
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                z.write(0);  // filter type: none
                for (int x = 0; x < size; x++) {
                    boolean disc = (x - 32) * (x - 32) + (y - 32) * (y - 32) < 18 * 18;
                    for (int c : rgb) {
                        z.write(disc ? (c + 255) / 2 : c);
                    }
                }
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream hd = new DataOutputStream(header);
        hd.writeInt(size);
        hd.writeInt(size);
        hd.write(new byte[] {8, 2, 0, 0, 0});  // 8-bit RGB
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return bytes.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] content) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(content);
        out.writeInt(content.length);
        out.write(t);
        out.write(content);
        out.writeInt((int) crc.getValue());
    }
}
