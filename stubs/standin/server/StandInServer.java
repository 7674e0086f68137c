/*
 * Stand-in for the water company's HTTP server, used for local runs and tests.
 * It is NOT the real server: it keeps a small set of customer cards in memory
 * (seeded from server-data/cards.tsv) and computes every answer from that state.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    private static final String BASE = "/ExampleApp/ExampleWeb/AjaxEx";
    private static final String LOGIN = BASE + "/Applet/Login/LoginHandler.ashx";
    private static final String REGISTER = BASE + "/Applet/Register/RegisterHandler.ashx";
    private static final String SEND_MSG = BASE + "/SendMsg/SendMsg.ashx";
    private static final String APP = BASE + "/Applet/App/AppHandler.ashx";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One customer card; all access goes through the server's lock. */
    private static final class Card {
        String cardNumber, dwbh, dwmc, telMobile, userName, passwordMd5;
        boolean registered;
        int permission;
    }

    private final Path dataDir;
    private final Path filesDir;
    private final List<Card> cards;
    private final List<String> outbox = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    private StandInServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        this.filesDir = dataDir.resolve("files").toAbsolutePath().normalize();
        this.cards = loadCards(dataDir.resolve("cards.tsv"));
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    public static StandInServer start(int port) throws IOException {
        Path dataDir = Paths.get(System.getProperty("standin.data", "stubs/server-data"));
        StandInServer server = new StandInServer(port, dataDir);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public List<String> outbox() {
        synchronized (outbox) {
            return new ArrayList<>(outbox);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Stand-in server running at " + server.url());
    }

    private static List<Card> loadCards(Path file) throws IOException {
        List<Card> list = new ArrayList<>();
        boolean header = true;
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            if (header) { header = false; continue; }
            String[] f = line.split("\t", -1);
            Card c = new Card();
            c.cardNumber = f[0]; c.dwbh = f[1]; c.dwmc = f[2]; c.telMobile = f[3];
            c.registered = "1".equals(f[4]); c.userName = f[5]; c.passwordMd5 = f[6];
            c.permission = Integer.parseInt(f[7].trim());
            list.add(c);
        }
        return list;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path);
                return;
            }
            Map<String, String> form = readForm(ex);
            Map<String, Object> answer = switch (path) {
                case LOGIN -> login(form);
                case REGISTER -> register(form);
                case SEND_MSG -> sendMsg(form);
                case APP -> app(form);
                default -> null;
            };
            if (answer == null) send(ex, 404, "text/plain; charset=utf-8", new byte[0]);
            else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", new byte[0]);
        } finally {
            ex.close();
        }
    }

    private synchronized Map<String, Object> login(Map<String, String> form) {
        String who = form.getOrDefault("TelMobile", "");
        String md5 = form.getOrDefault("CardPassword", "");
        for (Card c : cards) {
            if (c.registered && (who.equals(c.cardNumber) || who.equals(c.telMobile)) && md5.equals(c.passwordMd5)) {
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("CardNumber", c.cardNumber);
                user.put("DWBH", c.dwbh);
                user.put("DWName", c.dwmc);
                user.put("IDCard", "");
                user.put("ISDel", 0);
                user.put("IsRegister", 1);
                user.put("TelMobile", c.telMobile);
                user.put("UserName", c.userName);
                user.put("UserPermission", c.permission);
                return answer(true, user);
            }
        }
        return answer(true, null);
    }

    private synchronized Map<String, Object> register(Map<String, String> form) {
        Card c = findCard(form.getOrDefault("CardNumber", ""));
        switch (form.getOrDefault("Type", "")) {
            case "1": {
                if (c == null) return answer(true, null);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("CardNum", c.cardNumber);
                info.put("DWBH", c.dwbh);
                info.put("DWMC", c.dwmc);
                info.put("TelMobile", c.telMobile);
                info.put("Type", c.registered ? "1" : "0");
                return answer(true, info);
            }
            case "2": {
                if (c == null || c.registered || !c.dwbh.equals(form.get("DWBH"))) return answer(true, 0);
                c.registered = true;
                c.userName = form.getOrDefault("Name", "");
                c.telMobile = form.getOrDefault("Mobile", "");
                c.passwordMd5 = form.getOrDefault("Password", "");
                return answer(true, 1);
            }
            case "3": {
                if (c == null || !c.registered) return answer(false, null);
                c.passwordMd5 = form.getOrDefault("Password", "");
                return answer(true, null);
            }
            default:
                return answer(false, null);
        }
    }

    private Map<String, Object> sendMsg(Map<String, String> form) {
        String phone = form.getOrDefault("Phone", "");
        String text = form.getOrDefault("Remark", "");
        System.out.println("SMS to " + phone + ": " + text);
        outbox.add(text);
        return answer(true, null);
    }

    private Map<String, Object> app(Map<String, String> form) throws IOException {
        if (!"1".equals(form.get("Type"))) return answer(false, null);
        Properties p = new Properties();
        try (InputStream in = Files.newInputStream(dataDir.resolve("version.properties"))) {
            p.load(in);
        }
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("VersionCode", Integer.parseInt(p.getProperty("VersionCode", "0").trim()));
        version.put("VersionName", p.getProperty("VersionName", ""));
        version.put("VersionText", p.getProperty("VersionText", ""));
        version.put("Url", p.getProperty("Url", ""));
        return answer(true, version);
    }

    private Card findCard(String cardNumber) {
        for (Card c : cards) if (c.cardNumber.equals(cardNumber)) return c;
        return null;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        Path file = filesDir.resolve(path.replaceFirst("^/+", "")).normalize();
        if (!file.startsWith(filesDir) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain; charset=utf-8", new byte[0]);
            return;
        }
        send(ex, 200, "application/octet-stream", Files.readAllBytes(file));
    }

    private static Map<String, Object> answer(boolean success, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Success", success);
        m.put("Data", data);
        return m;
    }

    private static Map<String, String> readForm(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
