// Stand-in for the platform's server, which can't be had here: a small HTTP server on 127.0.0.1,
// at the address of the app's Env.baseUrl, with in-memory state. It runs in-process in the tests
// and the start (StubServer.start()).
//   POST <path>  -> the handler registered for the path, answering the envelope {err_code, msg, data}
//                   (err_code 1 = success); form (x-www-form-urlencoded) and multipart bodies (Req).
//   GET          -> the web pages of Env and the pictures the data points at (Content).
// Handlers are grouped by area, one class each (Accounts, Content, ...): register() adds its
// routes, seed() (also run by its static initializer) loads its seed data. A new area adds its
// register() to the static block and its seed() to reset() below.
package stub.server;

import com.dorradex.xxlc.application.Env;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StubServer {
    /** Answers a request with the data of a success envelope, or throws Fail. */
    public interface Handler {
        Object handle(Req req);
    }

    /** An error envelope: err_code (not 1) and msg. */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Gson gson = new Gson();
    private static final Map<String, Handler> routes = new HashMap<>();
    private static final String RUNNING = "stub.server.running";
    private static HttpServer server;

    static {
        Accounts.register();
        Content.register();
        Projects.register();
        Discovery.register();
        Profile.register();
        Gold.register();
        Money.register();
        Transfers.register();
        Rewards.register();
    }

    private StubServer() {
    }

    static void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /**
     * Starts the server once (later calls do nothing); returns its address, Env.baseUrl. Each
     * Robolectric sandbox loads its own copy of these classes, with its own state: a server that
     * another copy left running on the port is stopped first (it is found through the JVM-wide
     * system properties), so the app always talks to the state of the code that started it.
     */
    public static synchronized String start() throws IOException {
        Object running = System.getProperties().get(RUNNING);
        if (server == null || running != server) {
            if (running instanceof HttpServer) {
                ((HttpServer) running).stop(0);
            }
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(Env.baseUrl).getPort()), 0);
            server.createContext("/", StubServer::serve);
            server.start();
            System.getProperties().put(RUNNING, server);
        }
        return Env.baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            System.getProperties().remove(RUNNING, server);
            server = null;
        }
    }

    /** Drops all state and loads the seed data again. */
    public static synchronized void reset() {
        Ledger.seed();
        Coupons.seed();
        Messages.seed();
        Investments.seed();
        Accounts.seed();
        Content.seed();
        Projects.seed();
        Discovery.seed();
        Profile.seed();
        Gold.seed();
        Money.seed();
        Transfers.seed();
        Rewards.seed();
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            Req req = new Req(exchange);
            Handler handler = routes.get(req.path);
            if ("POST".equals(req.method) && handler != null) {
                send(exchange, "application/json; charset=utf-8", answer(handler, req).getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(req.method) && Content.page(req.path) != null) {
                send(exchange, "text/html; charset=utf-8", Content.page(req.path).getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(req.method) && Transfers.pdf(req.path) != null) {
                send(exchange, "application/pdf", Transfers.pdf(req.path));
            } else if ("GET".equals(req.method) && req.path.startsWith("/img/")) {
                send(exchange, "image/png", Content.png(req.path));
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        } catch (RuntimeException e) {
            // a handler's bug: the app sees a server error, the log shows why
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private static synchronized String answer(Handler handler, Req req) {
        JsonObject envelope = new JsonObject();
        try {
            Object data = handler.handle(req);
            envelope.addProperty("err_code", 1);
            envelope.addProperty("msg", "成功");
            if (data != null) {
                envelope.add("data", gson.toJsonTree(data));
            }
        } catch (Fail fail) {
            envelope.addProperty("err_code", fail.code);
            envelope.addProperty("msg", fail.getMessage());
        }
        return envelope.toString();
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A JSON object of name/value pairs, as the answers are built. */
    static JsonObject json(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], gson.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    /** An amount as the app shows money: two decimals. */
    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** One page (from 1) of a list, as the app's paged beans read it: {list, paginator}. */
    static JsonObject page(List<?> all, int pageNum, int pageSize) {
        int size = Math.max(1, pageSize);
        int page = Math.max(1, pageNum);
        int pages = (all.size() + size - 1) / size;
        List<?> list = new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
        return json("list", list, "paginator", json("pageNum", page, "pageSize", size, "total", all.size(), "pages", pages,
                "isFirstPage", page == 1, "isLastPage", page >= pages, "hasNextPage", page < pages));
    }

    /** The page that the request's pageNum and pageSize ask for. */
    static JsonObject page(List<?> all, Req req) {
        return page(all, req.getInt("pageNum"), req.getInt("pageSize"));
    }
}
