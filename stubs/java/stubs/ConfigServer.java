// Stand-in for the app's remote config server: a small HTTP server on 127.0.0.1 that serves
// the files under a folder (stubs/server), replacing "{base}" in .json files with its own base
// URL so that the URLs inside point back at it.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ConfigServer {
    private final Path root;
    private final HttpServer server;
    private final ExecutorService executor;

    private ConfigServer(Path root, HttpServer server, ExecutorService executor) {
        this.root = root;
        this.server = server;
        this.executor = executor;
    }

    /** Starts serving root on 127.0.0.1:port (0 = a free port). */
    public static ConfigServer start(File root, int port) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "ConfigServer");
                t.setDaemon(true);
                return t;
            }
        });
        final ConfigServer configServer = new ConfigServer(
                root.getCanonicalFile().toPath(), server, executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                configServer.handle(exchange);
            }
        });
        server.setExecutor(executor);
        server.start();
        return configServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT", what "{base}" becomes in served .json files. */
    public String base() {
        return "http://127.0.0.1:" + port();
    }

    public String url(String path) {
        return base() + "/" + path;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            boolean head = "HEAD".equals(method);
            if (!head && !"GET".equals(method)) {
                send(exchange, 405, "text/plain",
                        "method not allowed\n".getBytes(StandardCharsets.UTF_8), false);
                return;
            }
            String path = exchange.getRequestURI().getPath();
            Path file = null;
            if (path != null && path.indexOf('\0') < 0) {
                while (path.startsWith("/")) {
                    path = path.substring(1);
                }
                file = root.resolve(path).normalize();
            }
            if (file == null || !file.startsWith(root) || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain",
                        "not found\n".getBytes(StandardCharsets.UTF_8), head);
                return;
            }
            String name = file.getFileName().toString().toLowerCase();
            byte[] body = Files.readAllBytes(file);
            String type;
            if (name.endsWith(".json")) {
                type = "application/json; charset=utf-8";
                String text = new String(body, StandardCharsets.UTF_8).replace("{base}", base());
                body = text.getBytes(StandardCharsets.UTF_8);
            } else if (name.endsWith(".png")) {
                type = "image/png";
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                type = "image/jpeg";
            } else {
                type = "application/octet-stream";
            }
            send(exchange, 200, type, body, head);
        } catch (RuntimeException e) {
            send(exchange, 404, "text/plain",
                    "not found\n".getBytes(StandardCharsets.UTF_8), false);
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body,
            boolean head) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (head) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Args: folder (default stubs/server), port (default 0). Runs until killed. */
    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : "stubs/server");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        ConfigServer server = start(folder, port);
        System.out.println(server.base());
    }
}
