/*
 * Stand-in for the clinic's web API, which can't be had here: a small HTTP server on 127.0.0.1
 * (an ephemeral port) that answers every path the app calls under URLS.DEFAULT_LINK, doing the
 * work over its own store (Store), and serves uploaded and seeded files under URLS.FILES_LINK.
 * Every answer is HTTP 200 with a JSON object, as the app expects; a refusal is status "failed"
 * with a msg. The endpoints are grouped in AccountsApi, DoctorsApi, ContentApi and ChatApi.
 */
package clinicapi;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class ClinicServer {

    /** The content an administrator enters: read once at start. */
    public static final File DATA_FILE = new File("stubs/server/clinic-data.json");
    private static final File SEEDED_FILES = new File("stubs/server/files");

    private final HttpServer http;
    private final Map<String, Function<ApiRequest, JsonObject>> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    public final Store store;
    /** Where codes are told, as the replacement has no mail or SMS. */
    public PrintStream out = System.out;

    private ClinicServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        store = new Store(this, DATA_FILE);
        AccountsApi.register(this);
        DoctorsApi.register(this);
        ContentApi.register(this);
        ChatApi.register(this);
        http.createContext("/api/", this::answer);
        http.createContext("/files/", this::serveFile);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    /** Starts a server with a fresh store. */
    public static ClinicServer start() throws IOException {
        ClinicServer server = new ClinicServer();
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base the app's URLS.DEFAULT_LINK is set to. */
    public String apiUrl() {
        return base() + "api/";
    }

    /** The base the app's URLS.FILES_LINK is set to. */
    public String filesUrl() {
        return base() + "files/";
    }

    private String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    void route(String path, Function<ApiRequest, JsonObject> handler) {
        routes.put(path, handler);
    }

    /** Keeps an uploaded file and returns the address it is served at. */
    String keep(ApiRequest.FilePart part) {
        String name = uploads.size() + 1 + "-" + part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, part.data);
        return filesUrl() + name;
    }

    /** A stored image value as the app loads it: seeded names are served under files/. */
    String url(String image) {
        if (image == null || image.isEmpty() || image.contains("://")) {
            return image == null ? "" : image;
        }
        return filesUrl() + image;
    }

    void tell(String line) {
        out.println(line);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Function<ApiRequest, JsonObject> handler = routes.get(path);
        if (handler == null) {
            send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject reply;
        try (InputStream in = exchange.getRequestBody()) {
            ApiRequest request = new ApiRequest(path, exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Content-Type"),
                    exchange.getRequestHeaders().getFirst("language"), in.readAllBytes());
            synchronized (store) {
                reply = handler.apply(request);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] data = uploads.get(name);
        File seeded = new File(SEEDED_FILES, name);
        if (data == null && !name.contains("..") && seeded.isFile()) {
            data = Files.readAllBytes(seeded.toPath());
        }
        if (data == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, name.endsWith(".pdf") ? "application/pdf" : "image/png", data);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }
}
