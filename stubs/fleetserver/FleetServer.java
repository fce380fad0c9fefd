// Plain stand-in for the fleet's servers (the fleet API, the IAM service and the sign-in service),
// which cannot be had: a local HTTP server on the loopback address that answers from a data
// folder. Run it with `java stubs/fleetserver/FleetServer.java DATA_DIR [PORT]` (no port, or 0,
// lets the system choose one) and start the app with -Dfleet.server=http://localhost:PORT/.
//
// The folder holds one file for each route and path values, named after the request's path:
// - GET  /a/b/c answers DATA/a/b/c.json (as JSON), else the file DATA/a/b/c itself (any other
//   body, such as a PDF report or a text); without either file it answers 404.
// - POST, PUT and DELETE /a/b/c answer DATA/a/b/c.post.json (.put.json, .delete.json) when the
//   folder holds it, else 204 with no body. A POST or PUT keeps what it sends: a JSON body in
//   DATA/a/b/c.json, which a later GET then answers, any other body in DATA/a/b/c.body. A DELETE
//   removes DATA/a/b/c.json.
// - The sign-in service's calls are routes like the others: the token that `token` (the code's
//   exchange), `userinfo` and `refresh` hand out is the one in DATA/token.post.json,
//   DATA/userinfo.json and DATA/refresh.post.json.
// Query parameters do not select a file.
package fleetserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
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
import java.util.Locale;

/** The stand-in server: one handler for every path, reading and writing the data folder. */
public final class FleetServer {

    private final Path data;

    private FleetServer(Path data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java stubs/fleetserver/FleetServer.java DATA_DIR [PORT]");
            System.exit(2);
        }
        Path data = Paths.get(args[0]).toAbsolutePath().normalize();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new FleetServer(data)::handle);
        server.start();
        System.out.println("fleet server stand-in: " + data + " at http://localhost:"
                + server.getAddress().getPort() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String route = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8)
                    .replaceAll("^/+|/+$", "");
            Path base = data.resolve(route).normalize();
            if (route.isEmpty() || !base.startsWith(data)) {
                send(exchange, method, 404, null, null);
                return;
            }
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            System.out.println(method + " /" + route + (body.length > 0 ? " (" + body.length + " bytes)" : ""));
            switch (method) {
                case "GET":
                case "HEAD":
                    if (Files.isRegularFile(sibling(base, ".json"))) {
                        send(exchange, method, 200, sibling(base, ".json"), "application/json");
                    } else if (Files.isRegularFile(base)) {
                        send(exchange, method, 200, base, Files.probeContentType(base));
                    } else {
                        send(exchange, method, 404, null, null);
                    }
                    return;
                case "POST":
                case "PUT":
                    if (body.length > 0) {
                        String type = exchange.getRequestHeaders().getFirst("Content-Type");
                        Path kept = sibling(base, type != null && type.contains("json") ? ".json" : ".body");
                        Files.createDirectories(kept.getParent());
                        Files.write(kept, body);
                    }
                    break;
                case "DELETE":
                    Files.deleteIfExists(sibling(base, ".json"));
                    break;
                default:
                    send(exchange, method, 405, null, null);
                    return;
            }
            Path reply = sibling(base, "." + method.toLowerCase(Locale.ROOT) + ".json");
            if (Files.isRegularFile(reply)) {
                send(exchange, method, 200, reply, "application/json");
            } else {
                send(exchange, method, 204, null, null);
            }
        }
    }

    private static Path sibling(Path base, String suffix) {
        return base.resolveSibling(base.getFileName() + suffix);
    }

    private static void send(HttpExchange exchange, String method, int status, Path file, String type)
            throws IOException {
        byte[] bytes = file == null ? new byte[0] : Files.readAllBytes(file);
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        boolean empty = bytes.length == 0 || method.equals("HEAD");
        exchange.sendResponseHeaders(status, empty ? -1 : bytes.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
