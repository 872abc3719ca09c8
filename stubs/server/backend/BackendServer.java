package backend;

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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

/**
 * Replacement of the app's backend (JDK only), answering from the files of its data folder:
 * list/&lt;categoryId&gt;.tsv holds a category's entries, one a line (id, title, type, cover,
 * description, author, view, content, tab-separated; cover and content are paths under the
 * server's root), and files/ holds the records, covers and videos served under /files/.
 * <p>
 * Start: {@code java stubs/server/backend/BackendServer.java [port] [dataDir]}; the port is the
 * first argument, else the system property "server.port", else 8089.
 */
public class BackendServer {
    private static final String[] FIELDS =
            {"id", "title", "type", "cover", "description", "author", "view", "content"};

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dataDir;
    private final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();

    private BackendServer(HttpServer server, Path dataDir) {
        this.server = server;
        this.dataDir = dataDir;
        this.executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/api/list", this::list);
        server.createContext("/api/detail", this::detail);
        server.createContext("/api/report", this::report);
        server.createContext("/files/", this::file);
    }

    /**
     * Serves dataDir on the loopback address at port; a port in use throws BindException.
     */
    public static BackendServer start(int port, Path dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(server, dataDir);
        server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("server.port", "8089"));
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        start(port, dataDir);
        System.out.println("backend on http://127.0.0.1:" + port + "/ serving " + dataDir.toAbsolutePath());
    }

    /** GET /api/list?categoryId=&page=&size= : one page (from 1) of a category's entries. */
    private void list(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        String categoryId = query.getOrDefault("categoryId", "");
        Path file = dataDir.resolve("list").resolve(categoryId + ".tsv");
        if (!categoryId.matches("[0-9]+") || !Files.isRegularFile(file)) {
            send(exchange, 200, "{\"code\":404,\"msg\":\"no such category\"}");
            return;
        }
        int page;
        int size;
        try {
            page = Integer.parseInt(query.getOrDefault("page", "1"));
            size = Integer.parseInt(query.getOrDefault("size", "20"));
        } catch (NumberFormatException e) {
            send(exchange, 200, "{\"code\":400,\"msg\":\"bad page or size\"}");
            return;
        }
        List<String[]> entries = readEntries(file);
        int from = Math.max(0, Math.min(entries.size(), (page - 1) * size));
        int to = Math.max(from, Math.min(entries.size(), from + size));
        StringBuilder data = new StringBuilder("[");
        for (int i = from; i < to; i++) {
            data.append(i > from ? "," : "").append(toJson(exchange, entries.get(i), false));
        }
        send(exchange, 200, "{\"code\":200,\"data\":" + data + "]}");
    }

    /** GET /api/detail?id= : one entry with content, the URL of its file. */
    private void detail(HttpExchange exchange) throws IOException {
        String id = parseForm(exchange.getRequestURI().getRawQuery()).get("id");
        try (Stream<Path> files = Files.list(dataDir.resolve("list"))) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                for (String[] entry : readEntries(file)) {
                    if (entry[0].equals(id)) {
                        send(exchange, 200, "{\"code\":200,\"data\":" + toJson(exchange, entry, true) + "}");
                        return;
                    }
                }
            }
        }
        send(exchange, 200, "{\"code\":404,\"msg\":\"no such item\"}");
    }

    /** The ad events received so far, in order of arrival. */
    public List<Map<String, String>> reports() {
        return reports;
    }

    /** POST /api/report (form fields): logs and keeps one ad event. */
    private void report(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = parseForm(body);
        reports.add(fields);
        System.out.println("ad report " + fields);
        send(exchange, 200, "{\"code\":200}");
    }

    /** GET /files/... : a file of dataDir/files. */
    private void file(HttpExchange exchange) throws IOException {
        Path root = dataDir.resolve("files").toAbsolutePath().normalize();
        String path = exchange.getRequestURI().getPath().substring("/files/".length());
        Path file = root.resolve(path).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            send(exchange, 404, "{\"code\":404,\"msg\":\"not found\"}");
            return;
        }
        String name = file.getFileName().toString();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
                : "application/x-go-sgf";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, Files.size(file));
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file, out);
        }
    }

    /** The lines of a category file; lines starting with "#" are comments. */
    private static List<String[]> readEntries(Path file) throws IOException {
        List<String[]> entries = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                entries.add(line.split("\t", -1));
            }
        }
        return entries;
    }

    /**
     * An entry as a JSON object of strings; cover and content become URLs on the host the request
     * was sent to, content with a query string.
     */
    private static String toJson(HttpExchange exchange, String[] entry, boolean withContent) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        String base = "http://" + host + "/";
        StringBuilder json = new StringBuilder("{");
        int count = withContent ? FIELDS.length : FIELDS.length - 1;
        for (int i = 0; i < count; i++) {
            String value = entry[i];
            if (FIELDS[i].equals("cover")) {
                value = base + value;
            } else if (FIELDS[i].equals("content")) {
                value = base + value + "?id=" + entry[0];
            }
            json.append(i > 0 ? "," : "").append('"').append(FIELDS[i]).append("\":\"")
                    .append(value.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return json.append('}').toString();
    }

    /** Decodes "a=1&b=2" (a query or a form body). */
    private static Map<String, String> parseForm(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
