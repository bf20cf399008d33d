/*
 * Stand-in for the app's backend (the REST server behind UrlConfig.BASE_URL_V3), for runs and tests on
 * this machine. A small HTTP server on 127.0.0.1 that answers the paths of
 * com/wx/lorvotix/http/apiservice/* in the app's envelope {"xcode", "msg", "data"}. It keeps its state in
 * memory, seeded from the seed-*.json files beside it, and computes every answer from the request and that
 * state. The paths of each area are registered by the classes in standin.routes.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.routes.CommonRoutes;
import standin.routes.DynamicRoutes;
import standin.routes.FindRoutes;
import standin.routes.HomeRoutes;
import standin.routes.MineRoutes;
import standin.routes.OrderRoutes;
import standin.routes.SportsRoutes;
import standin.routes.StartRoutes;
import standin.routes.UserRoutes;

public class StandInServer {

    /** The path prefix of the app's base URL. */
    public static final String PREFIX = "/rest/";

    private static StandInServer running;

    public final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    /** Answers one path. Returns the envelope's data; throws ApiError for an error envelope. */
    public interface Route {
        Object handle(Call call) throws ApiError;
    }

    public StandInServer(Store store) {
        this.store = store;
        StartRoutes.register(this);
        UserRoutes.register(this);
        CommonRoutes.register(this);
        HomeRoutes.register(this);
        FindRoutes.register(this);
        SportsRoutes.register(this);
        DynamicRoutes.register(this);
        MineRoutes.register(this);
        OrderRoutes.register(this);
    }

    /** Registers a path relative to /rest/, e.g. "user/login". */
    public void on(String path, Route route) {
        if (routes.put(path, route) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
    }

    public boolean handles(String path) {
        return routes.containsKey(path);
    }

    /** The server the app is pointed at by the lorvotix.baseUrl setting, started once. */
    public static synchronized StandInServer ensureStarted() throws IOException {
        if (running == null) {
            URI base = URI.create(System.getProperty("lorvotix.baseUrl", "http://127.0.0.1:18080/rest/"));
            StandInServer server = new StandInServer(Store.seeded());
            server.start(base.getPort());
            running = server;
        }
        return running;
    }

    public static StandInServer running() {
        return running;
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.createContext("/upload/", this::serveUpload);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Files uploaded through common/clientUploadImage, by their save name ("upload/…"), served back as they came. */
    public final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();

    /** The address that serves an uploaded file, by its save name. */
    public String uploadUrl(String saveName) {
        return "http://127.0.0.1:" + port() + "/" + saveName;
    }

    private void serveUpload(HttpExchange exchange) throws IOException {
        byte[] file = uploads.get(exchange.getRequestURI().getPath().substring(1));
        exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (file != null) {
                out.write(file);
            }
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject envelope = new JSONObject(true);
        try {
            Call call = Call.read(exchange, store);
            Route route = call.path.startsWith(PREFIX) ? routes.get(call.path.substring(PREFIX.length())) : null;
            if (route == null) {
                throw new ApiError(404, 404, "no such path: " + call.path);
            }
            Object data;
            synchronized (store) {
                data = route.handle(call);
            }
            envelope.put("xcode", 0);
            envelope.put("msg", data instanceof Reply ? ((Reply) data).msg : "ok");
            envelope.put("data", data instanceof Reply ? ((Reply) data).data : data);
        } catch (ApiError e) {
            status = e.httpStatus;
            envelope.put("xcode", e.xcode);
            envelope.put("msg", e.getMessage());
            envelope.put("data", null);
        } catch (RuntimeException e) {
            status = 500;
            envelope.put("xcode", 500);
            envelope.put("msg", String.valueOf(e));
        }
        byte[] body = JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A success envelope whose message the app shows, with its data. */
    public static class Reply {
        public final Object data;
        public final String msg;

        public Reply(Object data, String msg) {
            this.data = data;
            this.msg = msg;
        }
    }

    /** An error envelope: the HTTP status, the app's xcode and the message the app shows. */
    public static class ApiError extends Exception {
        public final int httpStatus;
        public final int xcode;

        public ApiError(int httpStatus, int xcode, String msg) {
            super(msg);
            this.httpStatus = httpStatus;
            this.xcode = xcode;
        }

        /**
         * A refused request: HTTP 400 with the app's xcode and message. The app hands every 2xx body to
         * onSuccess (HttpResult.isSuccess), so a refusal must not be a 2xx.
         */
        public static ApiError refused(int xcode, String msg) {
            return new ApiError(400, xcode, msg);
        }
    }

    /** One request: its path, parameters (query and form), uploaded files and the signed-in user. */
    public static class Call {
        public String method;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        /** The user whose token came in XX-Token, or null. */
        public JSONObject user;

        static Call read(HttpExchange exchange, Store store) throws IOException {
            Call call = new Call();
            call.method = exchange.getRequestMethod();
            call.path = exchange.getRequestURI().getPath();
            exchange.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
            parseQuery(exchange.getRequestURI().getRawQuery(), call.params);
            byte[] body = readAll(exchange.getRequestBody());
            String type = call.headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), call.params);
            } else if (type.startsWith("multipart/form-data")) {
                Multipart.parse(body, type, call.params, call.files);
            }
            String token = call.headers.get("xx-token");
            if (token != null) {
                call.user = store.userByToken(token);
            }
            return call;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        public String require(String name) throws ApiError {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw ApiError.refused(-1, "缺少参数 " + name);
            }
            return value;
        }

        /** The signed-in user, or a 401 answer the app turns into a login. */
        public JSONObject requireUser() throws ApiError {
            if (user == null) {
                throw new ApiError(401, 401, "无效的token");
            }
            return user;
        }
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
