// Stands in for the app's server (AppInterfaceConfig.BASE_URL), which can't be had: a small HTTP server on
// 127.0.0.1 that answers every path the app calls from the request and an in-memory store (Store, seeded from
// stubs/server/data.json). Start: Server.start(port) in a test (0 = any free port), or main(port) from the
// command line; point the app at it with -Dapp.base.url=<baseUrl()>. Paths and their answers are in Routes.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Server {

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Store store = new Store();
    private final Routes routes = new Routes(store);

    private Server(int port) throws IOException {
        store.reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
        routes.baseUrl = baseUrl();
    }

    public static Server start(int port) throws IOException {
        return new Server(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address to give the app as app.base.url; ends in a slash like BASE_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The store behind the answers: reset() to the seed, load(json) or table(name) to set up a test. */
    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
            path = URLDecoder.decode(path, "UTF-8");
            byte[] body = readAll(exchange.getRequestBody());
            String method = exchange.getRequestMethod();
            // Object upload (the OSS SDK's PutObject). Sent to the OSS host with this server as proxy, the
            // bucket is in the host, so the object is kept (and served) by its key, the path.
            if ("PUT".equals(method)) {
                store.putFile(path, body);
                // The ETag here is the hex of Arrays.hashCode of the body, unlike OSS, whose ETag
                // for a simple PutObject is the MD5 of the content in uppercase hex, so a check of
                // the ETag against a locally computed MD5 will not match this stub.
                exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
                exchange.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
                send(exchange, 200, new byte[0], null);
                return;
            }
            byte[] file = store.file(path);
            if (file != null && ("GET".equals(method) || "HEAD".equals(method))) {
                // The content type is guessed only from the key's file extension, and any
                // Content-Type sent with the PUT is not kept, unlike OSS, which returns the type
                // stored with the object when it was uploaded.
                String type = URLConnection.guessContentTypeFromName(path);
                send(exchange, 200, "HEAD".equals(method) ? new byte[0] : file, type == null ? "application/octet-stream" : type);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> uploads = new LinkedHashMap<>();
            parseQuery(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null) type = "";
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params, uploads);
            } else if (type.startsWith("application/json") || (body.length > 0 && body[0] == '{')) {
                JSONObject json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
                if (json != null) {
                    for (String key : json.keySet()) {
                        Object v = json.get(key);
                        if (v != null) params.put(key, v instanceof String ? (String) v : JSON.toJSONString(v));
                    }
                }
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            }
            JSONObject answer = routes.handle(path, params, uploads);
            if (answer == null) {
                JSONObject missing = Routes.fail(404, "no such path: " + path);
                send(exchange, 404, missing.toJSONString().getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
            } else if (answer.containsKey(Routes.HTML)) {
                send(exchange, 200, answer.getString(Routes.HTML).getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
            } else {
                send(exchange, 200, JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, Routes.fail(500, String.valueOf(e)).toJSONString().getBytes(StandardCharsets.UTF_8),
                    "application/json;charset=UTF-8");
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts become params; parts with a filename become uploads (name -> bytes, filename in params). */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> uploads) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, delimiter, headerStart);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (name != null) {
                if (filename != null && !filename.isEmpty()) {
                    uploads.put(name, content);
                    params.put(name, filename);
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static String attribute(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** Start command: java stub.server.Server [port]; prints the base URL and serves until stopped. */
    public static void main(String[] args) throws IOException {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }
}
