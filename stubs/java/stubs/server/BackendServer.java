// Replacement for the unavailable backend, for tests and local runs:
// a small HTTP server on 127.0.0.1 answering the app's API from its own in-memory state.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** System property naming the seed file; the default is relative to the working directory (the project root). */
    public static final String SEED_PROPERTY = "valrimex.seed";
    public static final String DEFAULT_SEED = "stubs/data/seed.json";

    /** Doubles in plain notation (12862300, not 1.28623E7). */
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .registerTypeAdapter(Double.class, (JsonSerializer<Double>) (v, t, c) ->
                    new JsonPrimitive(new BigDecimal(BigDecimal.valueOf(v).toPlainString())))
            .create();

    private final HttpServer server;
    private final ExecutorService pool;
    private final State state;
    private final Map<String, Api.Handler> routes = new HashMap<String, Api.Handler>();

    private BackendServer(HttpServer server, ExecutorService pool, State state) {
        this.server = server;
        this.pool = pool;
        this.state = state;
        CmsApi.register(routes);
        UserApi.register(routes);
        ProductApi.register(routes);
        MoneyApi.register(routes);
    }

    /** Starts a server with fresh state from the seed file; port 0 picks a free port. */
    public static BackendServer start(int port) {
        State state = State.load(System.getProperty(SEED_PROPERTY, DEFAULT_SEED));
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend-stub");
                t.setDaemon(true);
                return t;
            });
            BackendServer s = new BackendServer(http, pool, state);
            http.createContext("/", s::handle);
            http.setExecutor(pool);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    /** The code the latest text message or voice call to that phone carried, as its owner reads it. */
    public String smsCode(String phone) {
        synchronized (state) {
            return state.sms.get(phone);
        }
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("BASE_URL=" + s.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) {
        try {
            // "//api/X" parses as authority "api" + path "/X": put the authority back before collapsing slashes
            java.net.URI uri = ex.getRequestURI();
            String raw = uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
            String path = (raw == null ? "/" : raw).replaceAll("/+", "/");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String key = path.toLowerCase(Locale.ROOT);
            if (key.equals("/help/getservicedatetime")) {
                send(ex, 200, "text/plain; charset=utf-8", CmsApi.serviceTime().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (key.startsWith("/upload/")) {
                send(ex, 200, "image/png", image(path));
                return;
            }
            Api.Handler h = routes.get(key);
            if (h == null) {
                send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Api.Req req;
            try {
                req = Api.Req.parse(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody());
            } catch (JsonParseException | IllegalArgumentException e) {
                send(ex, 400, "text/plain; charset=utf-8", "Bad Request".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> env;
            synchronized (state) {
                state.settle();
                try {
                    env = envelope(true, "", h.call(state, req));
                } catch (Api.Fail f) {
                    env = envelope(false, f.getMessage(), null);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "application/json; charset=utf-8",
                        GSON.toJson(envelope(false, "服务器内部错误", null)).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client is gone
            }
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> envelope(boolean ok, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("isBizSuccess", ok);
        m.put("bizErrorMsg", msg);
        m.put("data", data);
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Placeholder picture (2:1) for banner and collateral paths, coloured by the path. */
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(640, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
        g.fillRect(0, 0, 640, 320);
        g.setColor(Color.WHITE);
        g.fillRect(0, 250, 640, 20);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
