package stubserver;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend (the real one can't be reached here). It serves every endpoint of
 * net/ApiServise under http://127.0.0.1:PORT/youyi-dl-web/dl/ with the JDK's HTTP server and Gson,
 * reading form-encoded and multipart bodies and the User-Token and deviceId headers, and answers
 * {code, msg, data} computed from the request and its in-memory state. Catalogue data and seeded
 * accounts come from data.json beside it. SMS codes are printed on the console instead of sent;
 * payments are never confirmed. The app reaches it through the system property
 * gamegeneration.baseUrl (see MyApplication.getBaseUrl).
 * Run alone: mvn -q test-compile exec:java -Dexec.mainClass=stubserver.BackendStub -Dexec.classpathScope=test
 */
public class BackendStub {
    static final String PREFIX = "/youyi-dl-web/dl/";
    static final String APK = "app/download/update.apk";

    interface Handler {
        Object handle(Req r);
    }

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final State state;
    private final Map<String, Handler> routes = new HashMap<>();
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "backend-stub");
        t.setDaemon(true);
        return t;
    });

    private BackendStub(HttpServer server, State state) {
        this.server = server;
        this.state = state;
        UserApi.register(routes);
        OrderApi.register(routes);
        MoneyApi.register(routes);
        NewsApi.register(routes);
        ServiceApi.register(routes);
    }

    /** Starts on 127.0.0.1 (port 0 = a free one) with stubs/server/data.json of the project dir. */
    public static BackendStub start(int port) {
        return start(port, Paths.get("stubs/server/data.json"));
    }

    public static BackendStub start(int port, Path dataFile) {
        try {
            State state = new State(dataFile);
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendStub stub = new BackendStub(server, state);
            state.baseUrl = stub.baseUrl();
            state.files.put(APK, apk());
            int hue = 0;
            for (JsonElement a : state.data.getAsJsonArray("activities")) {
                state.files.put(a.getAsJsonObject().get("activityCover").getAsString(), cover(hue += 70));
            }
            for (String line : state.seed()) System.out.println("[BackendStub] " + line);
            server.createContext(PREFIX, stub::serve);
            server.setExecutor(stub.pool);
            server.start();
            System.out.println("[BackendStub] serving at " + stub.baseUrl());
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        server.stop(0);
        pool.shutdown();
    }

    /** The last SMS code made for a mobile (null if none). */
    public String lastCode(String mobile) {
        synchronized (state) {
            return state.codes.get(mobile);
        }
    }

    public State state() {
        return state;
    }

    /** Arguments: a port and a data file, both optional; -Dstubserver.port also sets the port. */
    public static void main(String[] args) {
        int port = Integer.getInteger("stubserver.port", 0);
        Path data = Paths.get("stubs/server/data.json");
        for (String a : args) {
            if (a.matches("\\d+")) port = Integer.parseInt(a);
            else data = Paths.get(a);
        }
        start(port, data);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(PREFIX.length());
        byte[] out;
        try {
            Req r = new Req(state);
            r.token = ex.getRequestHeaders().getFirst("User-Token");
            r.deviceId = ex.getRequestHeaders().getFirst("deviceId");
            parse(ex, r);
            Map<String, Object> env;
            synchronized (state) {
                byte[] file = state.files.get(path);
                if (file != null) {
                    String ft = path.endsWith(".apk") ? "application/vnd.android.package-archive" : URLConnection.guessContentTypeFromName(path);
                    send(ex, file, ft == null ? "application/octet-stream" : ft);
                    return;
                }
                Handler h = routes.get(path);
                if (h == null) {
                    env = State.row("code", 404, "msg", "接口不存在：" + path);
                } else {
                    try {
                        Object data = h.handle(r);
                        env = State.row("code", 200, "msg", r.msg, "data", data);
                    } catch (Req.Fail f) {
                        env = State.row("code", f.code, "msg", f.getMessage());
                    }
                }
            }
            out = State.GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = State.GSON.toJson(State.row("code", 500, "msg", "服务器错误")).getBytes(StandardCharsets.UTF_8);
        }
        send(ex, out, "application/json;charset=UTF-8");
    }

    private static void send(HttpExchange ex, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Reads the query string and a form-encoded or multipart body into r. */
    private static void parse(HttpExchange ex, Req r) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        form(ex.getRequestURI().getRawQuery(), r);
        if (ct.startsWith("multipart/")) {
            byte[] delim = ("--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delim, 0);
            while (at >= 0) {
                int start = at + delim.length + 2;
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                Matcher name = PART_NAME.matcher(head), file = FILE_NAME.matcher(head);
                if (name.find()) {
                    if (file.find()) r.files.add(new Req.Upload(name.group(1), file.group(1), content));
                    else r.p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
                at = next;
            }
        } else {
            form(new String(body, StandardCharsets.UTF_8), r);
        }
    }

    private static void form(String s, Req r) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            r.p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int k = 0; k < needle.length; k++) if (hay[i + k] != needle[k]) continue outer;
            return i;
        }
        return -1;
    }

    /** A plain coloured picture for an activity cover. */
    private static byte[] cover(int hue) throws IOException {
        BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(hue / 360f, 0.5f, 0.9f);
        for (int x = 0; x < 320; x++) for (int y = 0; y < 160; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bytes);
        return bytes.toByteArray();
    }

    /** The placeholder the version answer points at: a small zip, as an apk is. */
    private static byte[] apk() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("assets/readme.txt"));
            zip.write("placeholder update package served by the backend stand-in\n".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
