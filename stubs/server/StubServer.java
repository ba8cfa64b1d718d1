/* Stand-in for the publisher's admin panel (/Adminpanel/...) and the marketing server (/topnewmarketing/...):
   answers from data.json and the PNGs in images/ next to it. */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Requests reach it through http.proxyHost/http.proxyPort, so the request URI may be absolute;
 * routing uses only its path and raw query. The data file (System property stubserver.data, default
 * stubs/server/data.json) is read again for every request; images are looked up in the images
 * folder beside it.
 */
public final class StubServer {

    private static HttpServer server;

    private StubServer() {
    }

    /** Starts the server once and points the JVM's HTTP proxy settings at it; returns its port. */
    public static synchronized int start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/", StubServer::handle);
            // Started from a daemon thread: the server's dispatcher thread inherits that, so it
            // does not keep the JVM alive.
            Thread starter = new Thread(server::start, "stub-server-start");
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath() == null ? "" : uri.getPath();
            File dataFile = new File(System.getProperty("stubserver.data", "stubs/server/data.json"));
            JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
            if (path.equals("/Adminpanel/CategoryJson.php")) {
                Map<String, String> query = query(uri.getRawQuery());
                if (query.containsKey("category")) {
                    sendJson(exchange, categories(data).toString());
                } else if (query.containsKey("product")) {
                    sendJson(exchange, wallpapers(data, query.get("id")).toString());
                } else if (query.containsKey("adz")) {
                    sendJson(exchange, data.getJSONArray("ads").toString());
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.equals("/topnewmarketing/get_all_products.php")) {
                JSONObject answer = new JSONObject();
                answer.put("success", data.has("products") ? 1 : 0);
                answer.put("products", data.optJSONArray("products") == null ? new JSONArray() : data.getJSONArray("products"));
                sendJson(exchange, answer.toString());
            } else if (path.startsWith("/Adminpanel/image/") || path.startsWith("/topnewmarketing/image/")) {
                String name = path.substring(path.indexOf("/image/") + "/image/".length());
                File image = new File(new File(dataFile.getAbsoluteFile().getParentFile(), "images"), name);
                if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".") || !image.isFile()) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "image/png", Files.readAllBytes(image.toPath()));
                }
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException | RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** All categories as {"id","name"}. */
    private static JSONArray categories(JSONObject data) throws JSONException {
        JSONArray all = data.getJSONArray("categories");
        JSONArray answer = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject category = all.getJSONObject(i);
            answer.put(new JSONObject().put("id", category.getString("id")).put("name", category.getString("name")));
        }
        return answer;
    }

    /** The wallpapers of category id as {"uid","image"}; an unknown id has none. */
    private static JSONArray wallpapers(JSONObject data, String id) throws JSONException {
        JSONArray all = data.getJSONArray("categories");
        JSONArray answer = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject category = all.getJSONObject(i);
            if (category.getString("id").equals(id)) {
                JSONArray images = category.getJSONArray("wallpapers");
                for (int k = 0; k < images.length(); k++) {
                    answer.put(new JSONObject().put("uid", id).put("image", images.getString(k)));
                }
            }
        }
        return answer;
    }

    /** "product&id=3" gives {product="", id="3"}. */
    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String part : raw.split("&")) {
                int eq = part.indexOf('=');
                String key = eq < 0 ? part : part.substring(0, eq);
                String value = eq < 0 ? "" : part.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
