/*
 * Stand-in for: the app's backend server (https://sportsapi.example/), its live-room Socket.IO
 * server, its static host and Qiniu's upload host. One Jetty server on 127.0.0.1 answers all of
 * them from stubs/backend/data/backend.json.
 * 替身：后端服务器。表单 POST 到 /api（按 cmd 分派）与 /live_football/*，返回 {code,msg,resp}；
 * /socket.io/ 为直播间（默认命名空间 /，房间 match_<id>，由连接参数 group 指定）；/img/、/news/、/h5/ 等为静态内容；
 * POST multipart 到 / 或 /qiniu 扮演七牛上传。
 *
 * Run: java backend.BackendServer [port=8089] [data file]
 * Tests: BackendServer s = BackendServer.start(0, dataFile); s.baseUrl(); s.stop();
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.engineio.server.JettyWebSocketHandler;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.WebSocketListener;
import org.eclipse.jetty.websocket.servlet.WebSocketServlet;
import org.eclipse.jetty.websocket.servlet.WebSocketServletFactory;

import javax.servlet.MultipartConfigElement;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;

public final class BackendServer {
    /**
     * The live room's namespace. socket.io-server 1.0.3 parses a non-default namespace with
     * socket.io-client 1.0.0's Url.parse(String), which the app's client 1.0.2 no longer has, so the
     * room lives on the default namespace and the group (room) comes from the connection's query.
     */
    public static final String NAMESPACE = "/";
    /** The query of the engine.io request being handled, so a new namespace socket can join its group. */
    private static final ThreadLocal<Map<String, String>> QUERY = new ThreadLocal<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final boolean QUIET = Boolean.getBoolean("backend.quiet");

    private final Store store;
    private final Api api;
    private final Assets assets;
    private final Server jetty = new Server();
    private final ServerConnector connector = new ServerConnector(jetty);
    private final EngineIoServer engine = new EngineIoServer(EngineIoServerOptions.newFromDefault());
    private final SocketIoNamespace chat;
    private String base;

    static String group(String matchId) { return "match_" + matchId; }

    private BackendServer(File data) throws Exception {
        store = new Store(data);
        chat = new SocketIoServer(engine).namespace(NAMESPACE);
        api = new Api(store, (matchId, line) -> chat.broadcast(group(matchId), "message", line));
        assets = new Assets(store, api);
        chat.on("connection", args -> {
            SocketIoSocket socket = (SocketIoSocket) args[0];
            Map<String, String> q = QUERY.get();
            String g = q == null ? null : q.get("group");
            if (g == null || !g.startsWith("match_")) return;
            socket.joinRoom(g);
            for (String line : api.recentLines(g.substring(6), 20)) socket.send("message", line);
        });
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the given data file (null = the project's). */
    public static BackendServer start(int port, File dataFile) throws Exception {
        BackendServer s = new BackendServer(dataFile != null ? dataFile : defaultData());
        s.run(port);
        return s;
    }

    public int port() { return connector.getLocalPort(); }

    public String baseUrl() { return base; }

    public void stop() {
        try { jetty.stop(); } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** The SMS code last issued for a phone number (it is also written to the log). */
    public String smsCode(String mobile) {
        synchronized (api) { String[] c = store.sms.get(mobile); return c == null ? null : c[0]; }
    }

    /** Logs a phone number in as the app would (code login) and returns the token. */
    public String login(String mobile) {
        Map<String, String> p = new HashMap<>();
        p.put("mobile", mobile);
        synchronized (api) {
            p.put("verify_code", store.issueCode(mobile));
            Map<String, Object> out = api.call("user_login", new Api.Req(p, base, "127.0.0.1", null));
            if (!Integer.valueOf(0).equals(out.get("code"))) throw new IllegalStateException(String.valueOf(out.get("msg")));
            return (String) ((Map<?, ?>) ((Map<?, ?>) ((List<?>) out.get("resp")).get(0)).get("login_token")).get("token");
        }
    }

    static File defaultData() {
        String prop = System.getProperty("backend.data");
        if (prop != null && !prop.isEmpty()) return new File(prop);
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/backend/data/backend.json");
            if (f.isFile()) return f;
        }
        return new File("stubs/backend/data/backend.json");
    }

    private void run(int port) throws Exception {
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        jetty.addConnector(connector);
        jetty.setStopTimeout(2000);
        ServletContextHandler ctx = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        ctx.setContextPath("/");
        ctx.addServlet(new ServletHolder(new EngineServlet()), "/socket.io/*");
        ServletHolder main = new ServletHolder(new MainServlet());
        main.getRegistration().setMultipartConfig(new MultipartConfigElement(System.getProperty("java.io.tmpdir"), 8 << 20, 10 << 20, 1 << 20));
        ctx.addServlet(main, "/");
        jetty.setHandler(ctx);
        jetty.start();
        base = "http://127.0.0.1:" + port() + "/";
        String override = System.getProperty("backend.base_url");
        if (override != null && !override.isEmpty()) base = override.endsWith("/") ? override : override + "/";
    }

    static Map<String, String> firstValues(Map<String, String[]> m) {
        Map<String, String> out = new HashMap<>();
        for (Map.Entry<String, String[]> e : m.entrySet()) if (e.getValue().length > 0) out.put(e.getKey(), e.getValue()[0]);
        return out;
    }

    /** engine.io: polling through the servlet, websocket through the upgrade; the request's query is kept for "connection". */
    private final class EngineServlet extends WebSocketServlet {
        @Override public void configure(WebSocketServletFactory factory) {
            factory.getPolicy().setIdleTimeout(60_000);
            factory.setCreator((req, resp) -> {
                Map<String, String> q = new HashMap<>();
                req.getParameterMap().forEach((k, v) -> { if (!v.isEmpty()) q.put(k, v.get(0)); });
                return new WsBridge(new JettyWebSocketHandler(engine), q);
            });
        }

        @Override protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException, javax.servlet.ServletException {
            if ("websocket".equalsIgnoreCase(req.getHeader("Upgrade"))) { super.service(req, resp); return; }
            QUERY.set(firstValues(req.getParameterMap()));
            try {
                engine.handleRequest(new HttpServletRequestWrapper(req) { @Override public boolean isAsyncSupported() { return false; } }, resp);
            } finally {
                QUERY.remove();
            }
        }
    }

    private static final class WsBridge implements WebSocketListener {
        final JettyWebSocketHandler h; final Map<String, String> q;
        WsBridge(JettyWebSocketHandler h, Map<String, String> q) { this.h = h; this.q = q; }
        void with(Runnable r) { QUERY.set(q); try { r.run(); } finally { QUERY.remove(); } }
        @Override public void onWebSocketConnect(Session s) { with(() -> h.onWebSocketConnect(s)); }
        @Override public void onWebSocketText(String t) { with(() -> h.onWebSocketText(t)); }
        @Override public void onWebSocketBinary(byte[] b, int off, int len) { with(() -> h.onWebSocketBinary(b, off, len)); }
        @Override public void onWebSocketClose(int code, String reason) { h.onWebSocketClose(code, reason); }
        @Override public void onWebSocketError(Throwable t) { h.onWebSocketError(t); }
    }

    /** The API paths, the upload host, and the static content. */
    private final class MainServlet extends HttpServlet {
        @Override protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            String path = req.getRequestURI();
            String ctype = req.getContentType() == null ? "" : req.getContentType();
            if (req.getCharacterEncoding() == null) req.setCharacterEncoding("UTF-8");
            String cmd = null;
            if (path.endsWith("/api")) cmd = req.getParameter("cmd") == null ? "" : req.getParameter("cmd");
            else if (path.matches(".*/live_football/\\w+")) cmd = path.substring(path.lastIndexOf('/') + 1);
            if (cmd != null) {
                Map<String, String> p = firstValues(req.getParameterMap());
                Map<String, Object> out = api.call(cmd, new Api.Req(p, base, req.getRemoteAddr(), null));
                if (!QUIET) System.out.println("[backend] " + path + " cmd=" + cmd + " -> " + out.get("code") + (Integer.valueOf(0).equals(out.get("code")) ? "" : " " + out.get("msg")));
                json(resp, 200, out);
                return;
            }
            if ("POST".equals(req.getMethod()) && ctype.startsWith("multipart/form-data") && (path.equals("/") || path.startsWith("/qiniu"))) {
                upload(req, resp);
                return;
            }
            String rel = path.substring(1);
            Map<String, String> q = firstValues(req.getParameterMap());
            if (rel.isEmpty()) {
                json(resp, 200, Api.m("code", 0, "msg", "stand-in backend", "base", base));
            } else if (rel.startsWith("img/") && rel.endsWith(".png")) {
                byte[] png;
                synchronized (api) { png = assets.image(rel, new TreeMap<>(q)); }
                bytes(resp, "image/png", png);
            } else if (rel.startsWith("files/")) {
                byte[] b;
                synchronized (api) { b = store.uploads.get(rel.substring(6)); }
                if (b == null) resp.sendError(404);
                else bytes(resp, b.length > 3 && b[0] == (byte) 0xFF && b[1] == (byte) 0xD8 ? "image/jpeg" : b.length > 3 && b[1] == 'P' ? "image/png" : "application/octet-stream", b);
            } else if (rel.startsWith("download/")) {
                bytes(resp, "application/vnd.android.package-archive", Assets.apk(rel.substring(9)));
            } else {
                String html = assets.html(rel, q, base);
                if (html == null) {
                    if ("POST".equals(req.getMethod())) json(resp, 404, Api.m("code", 1, "msg", "unknown path " + path));
                    else resp.sendError(404);
                } else {
                    bytes(resp, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            }
        }

        /** Qiniu form upload: token, key, file; answers {"hash","key"} like the real host. */
        private void upload(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            try {
                String token = part(req, "token"), key = part(req, "key");
                Part file = req.getPart("file");
                synchronized (api) {
                    // The only check here is that the token was stored and that its stored
                    // deadline has not passed. Qiniu itself checks the token's signature against
                    // the account keys and the upload policy inside the token, and this lookup
                    // does neither.
                    Long deadline = store.uploadTokens.get(token);
                    if (deadline == null || deadline < System.currentTimeMillis()) {
                        json(resp, 401, Api.m("error", "invalid upload token"));
                        return;
                    }
                }
                if (file == null) { json(resp, 400, Api.m("error", "file is missing")); return; }
                byte[] data;
                try (InputStream in = file.getInputStream()) { data = readAll(in); }
                StringBuilder hash = new StringBuilder();
                // The hash is the lowercase hex SHA-1 of the whole upload. Qiniu instead returns
                // its etag, a URL-safe Base64 string built from SHA-1 digests with a leading
                // marker byte, so clients comparing hashes see a different format here.
                for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) hash.append(String.format("%02x", b));
                if (key == null || key.isEmpty()) key = hash.toString();
                synchronized (api) {
                    store.uploads.put(key, data);
                    // At most 200 uploads are kept. Beyond that, the map's first key is dropped,
                    // so an earlier /files/ link can start answering 404, whereas files stored on
                    // Qiniu stay until they are deleted.
                    if (store.uploads.size() > 200) store.uploads.remove(store.uploads.keySet().iterator().next());
                }
                if (!QUIET) System.out.println("[backend] upload " + key + " (" + data.length + " bytes)");
                resp.setHeader("X-Reqid", "standin" + Long.toHexString(System.nanoTime()));
                json(resp, 200, Api.m("hash", hash.toString(), "key", key));
            } catch (Exception e) {
                json(resp, 400, Api.m("error", String.valueOf(e.getMessage())));
            }
        }
    }

    private static String part(HttpServletRequest req, String name) throws Exception {
        Part p = req.getPart(name);
        if (p == null) return null;
        try (InputStream in = p.getInputStream()) { return new String(readAll(in), StandardCharsets.UTF_8); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void json(HttpServletResponse resp, int status, Object body) throws IOException {
        resp.setStatus(status);
        bytes(resp, "application/json;charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void bytes(HttpServletResponse resp, String type, byte[] b) throws IOException {
        resp.setContentType(type);
        resp.setContentLength(b.length);
        try (OutputStream out = resp.getOutputStream()) { out.write(b); }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8089);
        File data = args.length > 1 ? new File(args[1]) : defaultData();
        BackendServer s = start(port, data);
        System.out.println("[backend] stand-in backend on " + s.baseUrl() + " (data " + data.getPath() + ", socket.io " + s.baseUrl() + "socket.io/ namespace " + NAMESPACE + ")");
        s.jetty.join();
    }
}
