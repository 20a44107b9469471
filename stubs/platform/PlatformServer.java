// Stands in for the reader's servers on 127.0.0.1: the distribution platform, the search platform, the
// entitlement server, the content file host and the analytics endpoint, over http and, as the real servers do,
// over https with a certificate for 127.0.0.1 that it makes at its start (trust() hands it to the host). Every
// answer is computed from the request and the sample data in a folder (stubs/platform-data): one folder per
// project with project.json (the project as TWXProjectWithRelations reads it; "{server}" stands for this server's
// address), an items/<item id>/ folder per content item ("{https}" in its html stands for the https address) and
// assets/ for images; accounts.json lists the accounts.
package platform;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class PlatformServer {
    /** Content types sent as a zip of the item's folder; the others are sent as the file in it. */
    private static final List<String> ARCHIVES = Arrays.asList("article", "indesign-article", "embedded-webviewer");
    private static final Pattern WORD = Pattern.compile("[^\\p{L}\\p{N}]+");

    private final File data;
    private final HttpServer server;
    private final HttpsServer httpsServer;
    private final HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build();
    private final byte[] secret;
    /** Devices (udid) that signed in, or sent a valid entitlement token, with the token's account. */
    private final Map<String, String> entitledDevices = new ConcurrentHashMap<>();
    /** What was posted to report-a-problem, register-*, purchase and analytics, for whoever runs the server. */
    public final List<Map<String, String>> received = new CopyOnWriteArrayList<>();

    private PlatformServer(int port, File data) throws IOException {
        this.data = data;
        this.secret = sha256(Files.readAllBytes(new File(data, "accounts.json").toPath()));
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.server.createContext("/", this::handle);
        this.server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        this.httpsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        this.httpsServer.setHttpsConfigurator(new HttpsConfigurator(
                new HandshakeCertificates.Builder().heldCertificate(this.certificate).build().sslContext()));
        this.httpsServer.createContext("/", this::handle);
        this.httpsServer.setExecutor(this.server.getExecutor());
    }

    /** Starts a server on the port (0 for a free one) serving the folder of sample data. */
    public static PlatformServer start(int port, File data) throws IOException {
        PlatformServer platform = new PlatformServer(port, data);
        platform.server.start();
        platform.httpsServer.start();
        return platform;
    }

    /** Arguments: [port] [data folder]; the defaults are 8080 and stubs/platform-data. */
    public static void main(String[] args) throws IOException {
        PlatformServer platform = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "stubs/platform-data"));
        System.out.println("Platform stand-in at " + platform.url() + " and " + platform.httpsUrl());
    }

    /** http://127.0.0.1:port/ */
    public String url() {
        return "http://127.0.0.1:" + this.server.getAddress().getPort() + "/";
    }

    /** https://127.0.0.1:port/ */
    public String httpsUrl() {
        return "https://127.0.0.1:" + this.httpsServer.getAddress().getPort() + "/";
    }

    /** Sockets that trust this server's certificate, for the host to install as a device trusts its servers'. */
    public SSLSocketFactory trust() {
        return new HandshakeCertificates.Builder().addTrustedCertificate(this.certificate.certificate()).build().sslSocketFactory();
    }

    public void stop() {
        this.server.stop(0);
        this.httpsServer.stop(0);
        ((java.util.concurrent.ExecutorService) this.server.getExecutor()).shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String[] path = exchange.getRequestURI().getRawPath().replaceAll("^/+|/+$", "").split("/");
            for (int index = 0; index < path.length; index++) {
                // URLDecoder turns a '+' in a path segment into a space, unlike URI path syntax
                // (RFC 3986), where '+' in a path stays a literal plus.
                path[index] = URLDecoder.decode(path[index], StandardCharsets.UTF_8);
            }
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                body = new GZIPInputStream(new java.io.ByteArrayInputStream(body)).readAllBytes();
            }
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
            }
            String method = exchange.getRequestMethod();
            String route = path[0] + " " + (path.length > 1 ? path[1] : "");
            switch (route) {
                case "distribution application":
                    application(exchange, path[2], params);
                    break;
                case "distribution download":
                    uriForDownload(exchange, path[2], path[3], params);
                    break;
                case "distribution register-test-device":
                case "distribution register-push-token":
                case "distribution report-a-problem":
                case "distribution purchase":
                    post(exchange, method, path, params);
                    break;
                case "search-platform search":
                    search(exchange, path[2], params.get("q"));
                    break;
                case "search-platform download":
                    searchDatabase(exchange, path[2]);
                    break;
                default:
                    if (path[0].equals("files") && (path.length == 3 || path.length == 4)) {
                        file(exchange, path[1], path[2], path.length == 4 ? path[3] : null, params.get("key"));
                    } else if (path[0].equals("assets") && path.length == 3) {
                        sendFile(exchange, new File(new File(project(path[1]), "assets"), path[2]));
                    } else if (path[0].equals("entitlements") && path.length >= 2) {
                        entitlements(exchange, method, path, params);
                    } else if (path[0].equals("analytics") && method.equals("POST")) {
                        Map<String, String> event = new LinkedHashMap<>(params);
                        event.put("path", String.join("/", path));
                        event.put("body", new String(body, StandardCharsets.UTF_8));
                        this.received.add(event);
                        json(exchange, 200, object("received", String.valueOf(body.length)));
                    } else {
                        json(exchange, 404, error("No such resource: " + exchange.getRequestURI().getPath()));
                    }
            }
        } catch (NotFound e) {
            json(exchange, 404, error(e.getMessage()));
        } catch (Exception e) {
            json(exchange, 400, error(String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
    }

    // ---- distribution platform

    private void application(HttpExchange exchange, String id, Map<String, String> params) throws IOException {
        boolean plain = id.endsWith(".json");
        JsonObject project = projectJson(exchange, plain ? id.substring(0, id.length() - 5) : id);
        String token = params.get("entitlement_token");
        if (!plain && token != null && params.containsKey("udid")) {
            String account = accountOf(token);
            if (account != null) {
                this.entitledDevices.put(params.get("udid"), account);
            }
        }
        // A collection's dates are numbers, 0 for one the data lacks (unpublished).
        for (JsonElement collection : project.getAsJsonArray("collections")) {
            for (String date : List.of("published_on", "created_on")) {
                if (!collection.getAsJsonObject().has(date)) {
                    collection.getAsJsonObject().addProperty(date, 0);
                }
            }
        }
        if ("1".equals(params.get("omit_raw_data"))) {
            for (JsonElement item : project.getAsJsonArray("content_items")) {
                item.getAsJsonObject().remove("content_data");
            }
        }
        json(exchange, 200, project);
    }

    private void uriForDownload(HttpExchange exchange, String projectId, String itemId, Map<String, String> params) throws IOException {
        JsonObject item = item(exchange, projectId, itemId);
        if (!bool(item, "has_content")) {
            throw new NotFound("Content item " + itemId + " has no content");
        }
        String url = server(exchange) + "/files/" + projectId + "/" + itemId;
        if (!bool(item, "is_free")) {
            String account = params.containsKey("entitlement_token") ? accountOf(params.get("entitlement_token"))
                    : this.entitledDevices.get(String.valueOf(params.get("udid")));
            if (account == null) {
                json(exchange, 403, error("Content item " + itemId + " requires a valid entitlement"));
                return;
            }
            url += "?key=" + hmac(projectId + "/" + itemId);
        }
        json(exchange, 200, object("url", url));
    }

    private void post(HttpExchange exchange, String method, String[] path, Map<String, String> params) throws IOException {
        if (!method.equals("POST")) {
            json(exchange, 405, error(path[1] + " takes a POST"));
            return;
        }
        String action = path[1];
        List<String> required = new ArrayList<>(List.of("udid"));
        switch (action) {
            case "register-push-token":
                required.add("token");
                break;
            case "report-a-problem":
                required.addAll(List.of("email", "report_text"));
                break;
            case "purchase":
                required.add("transactions");
                break;
            default:
        }
        for (String name : required) {
            if (params.get(name) == null || params.get(name).isEmpty()) {
                json(exchange, 400, error("Missing field " + name));
                return;
            }
        }
        if (path.length > 2) {
            project(path[2]);
        }
        Map<String, String> record = new LinkedHashMap<>(params);
        record.put("path", String.join("/", path));
        this.received.add(record);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        if (action.equals("purchase")) {
            JsonArray transactions = JsonParser.parseString(params.get("transactions")).getAsJsonArray();
            answer.addProperty("message", transactions.size() + " transactions received for " + path[2]);
        } else if (action.equals("report-a-problem")) {
            answer.addProperty("message", "Report " + this.received.size() + " received from " + params.get("email"));
        } else {
            answer.addProperty("message", "Device " + params.get("udid") + " registered for " + path[2]);
        }
        json(exchange, 200, answer);
    }

    /** The item's content, or the file of that name in its folder (for a link whose address ends in the file's name). */
    private void file(HttpExchange exchange, String projectId, String itemId, String name, String key) throws IOException {
        JsonObject item = item(exchange, projectId, itemId);
        if (!bool(item, "is_free") && !hmac(projectId + "/" + itemId).equals(key)) {
            json(exchange, 403, error("Content item " + itemId + " requires a valid entitlement"));
            return;
        }
        File folder = new File(new File(project(projectId), "items"), itemId);
        File[] files = folder.listFiles();
        if (files == null || files.length == 0) {
            throw new NotFound("Content item " + itemId + " has no file");
        }
        if (name != null) {
            sendFile(exchange, new File(folder, name));
        } else if (ARCHIVES.contains(string(item, "content_type"))) {
            send(exchange, zip(folder, httpsUrl()), "application/zip");
        } else {
            sendFile(exchange, files[0]);
        }
    }

    // ---- search platform

    private void search(HttpExchange exchange, String projectId, String query) throws IOException {
        if (query == null || query.isBlank()) {
            json(exchange, 400, error("Missing query q"));
            return;
        }
        JsonObject project = projectJson(exchange, projectId);
        String[] terms = WORD.split(query.toLowerCase(Locale.ROOT).trim());
        JsonArray results = new JsonArray();
        for (Map.Entry<String, String> text : texts(projectId, project).entrySet()) {
            Set<String> words = new HashSet<>(Arrays.asList(WORD.split(text.getValue().toLowerCase(Locale.ROOT))));
            if (Arrays.stream(terms).allMatch(term -> words.stream().anyMatch(word -> word.startsWith(term)))) {
                results.add(text.getKey());
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("query", query);
        answer.add("results", results);
        json(exchange, 200, answer);
    }

    /** The project's search database: an FTS4 table search_index(ContentItemUUID, body) of its texts. */
    private void searchDatabase(HttpExchange exchange, String projectId) throws Exception {
        Map<String, String> texts = texts(projectId, projectJson(exchange, projectId));
        String etag = '"' + hex(sha256(texts.toString().getBytes(StandardCharsets.UTF_8))) + '"';
        exchange.getResponseHeaders().set("ETag", etag);
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        if (etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
            exchange.sendResponseHeaders(304, -1);
            return;
        }
        File file = File.createTempFile("search", ".sqlite");
        // DriverManager hands a connection only to the class loader that registered the driver: each
        // Robolectric sandbox registers its own.
        Class.forName("org.sqlite.JDBC");
        try {
            try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + file.getPath());
                 Statement create = db.createStatement()) {
                create.execute("CREATE VIRTUAL TABLE search_index USING fts4(ContentItemUUID, body, notindexed=ContentItemUUID)");
                PreparedStatement insert = db.prepareStatement("INSERT INTO search_index (ContentItemUUID, body) VALUES (?, ?)");
                for (Map.Entry<String, String> text : texts.entrySet()) {
                    insert.setString(1, text.getKey());
                    insert.setString(2, text.getValue());
                    insert.executeUpdate();
                }
                insert.close();
            }
            send(exchange, Files.readAllBytes(file.toPath()), "application/x-sqlite3");
        } finally {
            file.delete();
        }
    }

    /** The searchable text of each content item: its name, title, text library and the text of its files. */
    private Map<String, String> texts(String projectId, JsonObject project) throws IOException {
        Map<String, String> texts = new LinkedHashMap<>();
        for (JsonElement element : project.getAsJsonArray("content_items")) {
            JsonObject item = element.getAsJsonObject();
            StringBuilder text = new StringBuilder(string(item, "name") + " " + string(item, "title"));
            if (item.has("text_library") && item.get("text_library").isJsonObject()) {
                item.getAsJsonObject("text_library").entrySet().forEach(entry -> text.append(' ').append(entry.getValue().getAsString()));
            }
            File[] files = new File(new File(project(projectId), "items"), string(item, "id")).listFiles();
            for (File file : files == null ? new File[0] : files) {
                if (file.getName().endsWith(".html")) {
                    text.append(' ').append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replaceAll("<[^>]*>", " "));
                }
            }
            texts.put(string(item, "id"), text.toString().replaceAll("\\s+", " ").trim());
        }
        return texts;
    }

    // ---- entitlement server

    private void entitlements(HttpExchange exchange, String method, String[] path, Map<String, String> params) throws IOException {
        project(path[1]);
        String action = path.length > 2 ? path[2] : params.get("do");
        if (!"signin".equals(action) || !method.equals("POST")) {
            json(exchange, 400, error("Unknown action " + method + " " + action));
            return;
        }
        JsonArray accounts = JsonParser.parseString(new String(Files.readAllBytes(new File(this.data, "accounts.json").toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
        for (JsonElement element : accounts) {
            JsonObject account = element.getAsJsonObject();
            if (string(account, "username").equals(params.get("username")) && string(account, "password").equals(params.get("password"))) {
                if (params.containsKey("udid")) {
                    this.entitledDevices.put(params.get("udid"), params.get("username"));
                }
                json(exchange, 200, object("token", params.get("username") + ":" + hmac(params.get("username"))));
                return;
            }
        }
        json(exchange, 401, error("Unknown user name or password"));
    }

    /** The account that a token was given to, or null when the token is not one of this server's. */
    private String accountOf(String token) {
        int colon = token.lastIndexOf(':');
        return colon > 0 && hmac(token.substring(0, colon)).equals(token.substring(colon + 1)) ? token.substring(0, colon) : null;
    }

    // ---- sample data

    private File project(String projectId) {
        File folder = new File(this.data, projectId);
        if (projectId.contains("..") || !new File(folder, "project.json").isFile()) {
            throw new NotFound("No project " + projectId);
        }
        return folder;
    }

    private JsonObject projectJson(HttpExchange exchange, String projectId) throws IOException {
        String text = new String(Files.readAllBytes(new File(project(projectId), "project.json").toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace("{server}", server(exchange))).getAsJsonObject();
    }

    private JsonObject item(HttpExchange exchange, String projectId, String itemId) throws IOException {
        for (JsonElement item : projectJson(exchange, projectId).getAsJsonArray("content_items")) {
            if (string(item.getAsJsonObject(), "id").equals(itemId)) {
                return item.getAsJsonObject();
            }
        }
        throw new NotFound("No content item " + itemId + " in project " + projectId);
    }

    /** A zip of the folder, the same bytes on every request so that a Range continues it. */
    private static byte[] zip(File folder, String https) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            File[] files = folder.listFiles();
            Arrays.sort(files);
            for (File file : files) {
                ZipEntry entry = new ZipEntry(file.getName());
                entry.setTime(file.lastModified() / 2000 * 2000);
                zip.putNextEntry(entry);
                byte[] content = Files.readAllBytes(file.toPath());
                zip.write(file.getName().endsWith(".html")
                        ? new String(content, StandardCharsets.UTF_8).replace("{https}", https).getBytes(StandardCharsets.UTF_8) : content);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    // ---- HTTP helpers

    private static String server(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return (exchange instanceof HttpsExchange ? "https://" : "http://") + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
    }

    private static void sendFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            throw new NotFound("No file " + file.getName());
        }
        String type = Files.probeContentType(file.toPath());
        send(exchange, Files.readAllBytes(file.toPath()), type != null ? type : "application/octet-stream");
    }

    /** Sends the bytes, or the part a "Range: bytes=first-[last]" asks for, with their Content-Length. */
    private static void send(HttpExchange exchange, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = exchange.getRequestHeaders().getFirst("Range");
        int first = 0;
        int last = bytes.length - 1;
        int status = 200;
        if (range != null && range.startsWith("bytes=")) {
            String[] bounds = range.substring(6).split("-", -1);
            // Only a single "first-[last]" range is read here, unlike RFC 9110 servers, which
            // answer "bytes=-500" with the last 500 bytes and a range list with the listed parts.
            // Here "bytes=-500" fails Integer.parseInt on the empty first bound, and
            // "bytes=0-10,20-30" fails on "10,20". Either failure ends in handle's 400 answer.
            first = Integer.parseInt(bounds[0]);
            if (!bounds[1].isEmpty()) {
                last = Math.min(last, Integer.parseInt(bounds[1]));
            }
            if (first > last) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + bytes.length);
        }
        exchange.sendResponseHeaders(status, last - first + 1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes, first, last - first + 1);
        }
    }

    private static void json(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int equals = pair.indexOf('=');
                String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
                params.putIfAbsent(name, equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static JsonObject object(String name, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(name, value);
        return object;
    }

    private static JsonObject error(String message) {
        return object("error", message);
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static boolean bool(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() && object.get(name).getAsBoolean();
    }

    private String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(this.secret, "HmacSHA256"));
            return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha256(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(bytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte value : bytes) {
            hex.append(String.format("%02x", value));
        }
        return hex.toString();
    }

    private static final class NotFound extends RuntimeException {
        NotFound(String message) {
            super(message);
        }
    }
}
