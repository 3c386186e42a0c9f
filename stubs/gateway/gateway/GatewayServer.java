// Stand-in for the bank's pay gateway (a billing server), on 127.0.0.1, for tests and runs only.
// It answers unpaid unless a test's own call to accept() says otherwise.
package gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GatewayServer {
    /** Each request received, as path?body. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private volatile boolean accepting = false;

    public GatewayServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void accept() {
        accepting = true;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        received.add(path + "?" + body);
        String answer;
        if (!accepting) {
            answer = "{\"SUCCESS\":\"false\",\"ERRCODE\":\"530551\",\"ERRMSG\":\"unpaid\"}";
        } else if (path.equals("/gateway/main")) {
            answer = "{\"SUCCESS\":\"true\",\"PAYURL\":\"" + address() + "/qrcode?" + body + "\"}";
        } else {
            answer = "{\"SUCCESS\":\"true\",\"QRURL\":\"" + address() + "/h5pay?" + body + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
