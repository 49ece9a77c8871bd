/*
 * Stand-in for the app's backend, which is not part of this project: the form API under
 * /api/Login, /api/User and /api/Pay (NetRev replies), the RSA key server
 * /api/encrypt/v1/encrypt/getPublicKey and the activity JSON API /api/activity/v1/... (NetResp
 * replies), as the app's own calls in com.garderio.cosplay.net use them. One
 * server on 127.0.0.1 serves all three roles from one in-memory store, so their state meets; it
 * also serves the seed's pictures (/img/) and the uploaded files (/upload/). Replies are computed
 * from the request and the store. SMS codes are printed on System.out and kept, not sent;
 * payments are recorded unpaid, except Q糖 payments, which are settled against the balance.
 */
package com.garderio.cosplay.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Runs the stand-in backend in-process: get() starts it once (per class loader, i.e. once for the
 * test JVM's single Robolectric sandbox) on a free port and points native-lib's settings
 * (cosplay.baseUrl, cosplay.keyUrl, cosplay.activityUrl) at it; reset() brings the store back to
 * the seed between tests; the remaining public methods are the accessors tests need.
 */
public final class StandInServer {
    private static StandInServer instance;

    private final HttpServer http;
    private final String baseUrl;
    private final Store store;
    private final KeyApi keyApi;
    private final OrderApi orderApi;
    private final Routes routes = new Routes();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Set<String> failing = Collections.synchronizedSet(new HashSet<>());

    /** Who may call a form endpoint. */
    enum Access { OPEN, SESSION, OPTIONAL_SESSION }

    /** The path table: form endpoints and JSON (NetResp) endpoints. */
    final class Routes {
        private final Map<String, Api.Handler> form = new HashMap<>();
        private final Map<String, Access> access = new HashMap<>();
        private final Map<String, Api.Handler> json = new HashMap<>();

        void form(String path, Access a, Api.Handler h) {
            form.put(path, h);
            access.put(path, a);
        }

        void json(String path, Api.Handler h) {
            json.put(path, h);
        }
    }

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(baseUrl);
        keyApi = new KeyApi();
        keyApi.register(routes);
        new AccountApi(store).register(routes);
        new UploadApi(store).register(routes);
        new UserApi(store).register(routes);
        new ZoneApi(store).register(routes);
        TimelineApi timeline = new TimelineApi(store);
        timeline.register(routes);
        new ReplyApi(store, timeline).register(routes);
        new ActivityApi(store, timeline).register(routes);
        ShopApi shop = new ShopApi(store);
        shop.register(routes);
        orderApi = new OrderApi(store, shop);
        orderApi.register(routes);
        new MineApi(store).register(routes);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** The running server, started on first use; the settings point at it. */
    public static synchronized StandInServer get() {
        if (instance == null) {
            try {
                instance = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException("the stand-in server cannot start", e);
            }
        }
        System.setProperty("cosplay.baseUrl", instance.baseUrl);
        System.setProperty("cosplay.keyUrl", instance.baseUrl);
        System.setProperty("cosplay.activityUrl", instance.baseUrl);
        return instance;
    }

    /** http://127.0.0.1:PORT, the base of all three roles. */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Clears the store back to the seed (accounts, sessions, posts, orders ... are dropped). */
    public void reset() {
        synchronized (store) {
            store.reset();
        }
        failing.clear();
    }

    /** The next request to the path gets an empty 500 reply, as a network or server fault would give. */
    public void failNext(String path) {
        failing.add(path);
    }

    /** The SMS code last made for the phone and not yet used, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** The stored account of the phone as get_user_info gives it (password as the app sent it), or null. */
    public Map<String, Object> account(String phone) {
        synchronized (store) {
            Store.Account a = store.accountByPhone(phone);
            return a == null ? null : store.userInfo(a, "");
        }
    }

    /** Stores an account as api_reg would; password as the app sends it (GPub.md5Decode32). */
    public Map<String, Object> addAccount(String phone, String password) {
        synchronized (store) {
            Store.Account a = store.accountByPhone(phone);
            if (a == null) {
                a = store.createAccount(phone, password);
            }
            return store.userInfo(a, "");
        }
    }

    /** Opens a session for the phone's account as api_login does and returns its utoken, or null. */
    public String logIn(String phone) {
        synchronized (store) {
            Store.Account a = store.accountByPhone(phone);
            return a == null ? null : store.openSession(a).token;
        }
    }

    /** Ends every session of the phone's account, as their expiry would. */
    public void expireSessions(String phone) {
        synchronized (store) {
            Store.Account a = store.accountByPhone(phone);
            if (a != null) {
                store.sessions.values().removeIf(s -> s.uid == a.id);
            }
        }
    }

    /** Makes a WeChat OAuth code known, as WeChat would issue it for the open id. */
    public void issueWechatCode(String code, String openId) {
        synchronized (store) {
            store.wechatCodes.put(code, openId);
        }
    }

    /** The activity API's token header for an account, as KeyNet.token makes it. */
    public String activityToken(int accountId) {
        return keyApi.encrypt("{\"accountId\":" + accountId + "}");
    }

    /** Settles the phone's unpaid payments (orders, top-ups) as the payment providers' notifications would; returns how many. */
    public int settlePayments(String phone) {
        synchronized (store) {
            Store.Account a = store.accountByPhone(phone);
            return a == null ? 0 : orderApi.settle(a);
        }
    }

    /** Ships a paid order waiting for shipping (status 0 to 1, 已发货) as the merchant would; false when it cannot. */
    public boolean shipOrder(int orderId, String shipment) {
        synchronized (store) {
            Store.Order o = store.orders.get(orderId);
            if (o == null || !o.paid || o.status != 0) {
                return false;
            }
            o.status = 1;
            o.shipment = shipment;
            o.shipTime = java.time.LocalDateTime.now();
            return true;
        }
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (failing.remove(path)) {
                send(ex, 500, "text/plain", new byte[0]);
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/img/") && path.endsWith(".png")) {
                String name = path.substring(5, path.length() - 4);
                send(ex, 200, "image/png", Png.forName(name));
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/upload/")) {
                Store.Upload u;
                synchronized (store) {
                    u = store.uploads.get(path.substring(8));
                }
                if (u == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, u.contentType, u.data);
                }
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            Req r = new Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
            Object reply;
            synchronized (store) {
                reply = dispatch(r);
            }
            int code = reply == null ? 404 : 200;
            if (reply == null) {
                reply = Api.error("接口不存在：" + path);
            }
            String json = reply instanceof String ? (String) reply : gson.toJson(reply);
            send(ex, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    gson.toJson(Api.error("服务器错误：" + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object dispatch(Req r) throws Exception {
        Api.Handler h = routes.form.get(r.path);
        if (h != null) {
            Access a = routes.access.get(r.path);
            if (a != Access.OPEN) {
                r.token = r.str("utoken");
                r.user = store.accountOfToken(r.token);
                if (r.user == null && a == Access.SESSION) {
                    return Api.needLogin();
                }
            }
            return h.handle(r);
        }
        h = routes.json.get(r.path);
        if (h != null) {
            if (r.path.startsWith("/api/activity/")) {
                String token = r.headers.getFirst("token");
                if (token != null && !token.isEmpty()) {
                    r.user = store.accounts.get(keyApi.accountId(token));
                    if (r.user == null) {
                        return Api.resp(401, "token无效", null);
                    }
                }
                if (r.user == null) {
                    return Api.resp(401, "请先登录", null);
                }
            }
            return h.handle(r);
        }
        return null;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }
}
