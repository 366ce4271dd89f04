// Stand-in for the wallpaper/ringtone/call-button server that RetrofitModule names by its fixed
// address. A loopback HTTP server (com.sun.net.httpserver) on an ephemeral port that serves what
// ServiceWallpaper and the screens call, from the data files in stubs/catalogue/data (or the
// folder named by the system property "catalogue.dir"):
//   POST api/wallpapers/all   form category_id (and page): that category's wallpapers.json items
//   GET  video-wallpapers.json  query page: video-wallpapers.json, with have_next_page
//   GET  call-button.json       call-button.json
//   POST api/ringtone/rings   form category_id (and page): that category's ringtones.json items
//   GET  files/...            the files the lists link (images, mp3, mp4, zips of button images)
// Links in the data files are relative; they are answered as absolute URLs under this server.
// start() also sets the system property "catalogue.baseUrl", which RetrofitModule.provideBaseUrl
// reads; stop() leaves it pointing at the closed loopback port, never at the fixed address.
package catalogue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.concurrent.Executors;

public final class CatalogueServer {
    public static final String BASE_URL_PROPERTY = "catalogue.baseUrl";
    public static final String DIR_PROPERTY = "catalogue.dir";
    static final int PAGE_SIZE = 12;

    private static HttpServer server;
    private static String baseUrl;
    private static Path dir;
    private static final List<String> requests = new ArrayList<>();

    private CatalogueServer() {
    }

    /** Starts the server on 127.0.0.1 (once) and answers its base URL, ending in "/". */
    public static synchronized String start() throws IOException {
        if (server == null) {
            dir = Paths.get(System.getProperty(DIR_PROPERTY, "stubs/catalogue/data")).toAbsolutePath();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", CatalogueServer::handle);
            server.setExecutor(Executors.newFixedThreadPool(2, r -> {
                Thread t = new Thread(r, "catalogue-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            requests.clear();
        }
        System.setProperty(BASE_URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The requests served so far, as "METHOD path params", e.g. "POST api/wallpapers/all category_id=1". */
    public static synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                params.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            synchronized (CatalogueServer.class) {
                StringJoiner query = new StringJoiner("&");
                new TreeMap<>(params).forEach((k, v) -> query.add(k + "=" + v));
                requests.add((ex.getRequestMethod() + " " + path + " " + query).trim());
            }
            String key = ex.getRequestMethod() + " " + path;
            switch (key) {
                case "POST api/wallpapers/all":
                    byCategory(ex, params, "wallpapers.json", "url");
                    break;
                case "POST api/ringtone/rings":
                    byCategory(ex, params, "ringtones.json", "url");
                    break;
                case "GET video-wallpapers.json": {
                    int page = number(params.get("page"), 1);
                    JsonArray all = list("video-wallpapers.json", "thumbnail", "video");
                    JsonObject out = new JsonObject();
                    out.addProperty("code", 200);
                    out.add("data", page(all, page));
                    out.addProperty("have_next_page", page * PAGE_SIZE < all.size() ? 1 : 0);
                    out.addProperty("status", "success");
                    json(ex, 200, out);
                    break;
                }
                case "GET call-button.json": {
                    JsonObject out = new JsonObject();
                    out.add("data", list("call-button.json", "answer", "decline", "zip"));
                    out.addProperty("status", "success");
                    json(ex, 200, out);
                    break;
                }
                default:
                    file(ex, path);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Answers {data, msg, res} with the items of the asked category_id, PAGE_SIZE per page. */
    private static void byCategory(HttpExchange ex, Map<String, String> params, String file, String link)
            throws IOException {
        JsonObject out = new JsonObject();
        int category = number(params.get("category_id"), -1);
        if (category < 0) {
            out.add("data", new JsonArray());
            out.addProperty("msg", "category_id is required");
            out.addProperty("res", false);
            json(ex, 400, out);
            return;
        }
        JsonArray matching = new JsonArray();
        for (JsonElement item : list(file, link)) {
            if (item.getAsJsonObject().get("cat_id").getAsInt() == category) {
                matching.add(item);
            }
        }
        out.add("data", page(matching, number(params.get("page"), 1)));
        out.addProperty("msg", "success");
        out.addProperty("res", true);
        json(ex, 200, out);
    }

    private static JsonArray list(String file, String... links) throws IOException {
        JsonArray items = new Gson().fromJson(new String(Files.readAllBytes(dir.resolve(file)), StandardCharsets.UTF_8),
                JsonArray.class);
        for (JsonElement item : items) {
            for (String link : links) {
                JsonObject o = item.getAsJsonObject();
                o.addProperty(link, baseUrl + o.get(link).getAsString());
            }
        }
        return items;
    }

    private static JsonArray page(JsonArray all, int page) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static void file(HttpExchange ex, String path) throws IOException {
        Path file = dir.resolve(path).normalize();
        if (!path.startsWith("files/") || !file.startsWith(dir) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getFileName().toString();
        String type = name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".webp") ? "image/webp"
                : name.endsWith(".mp3") ? "audio/mpeg" : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".zip") ? "application/zip" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file));
    }

    private static void json(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> out = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return out;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                out.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
