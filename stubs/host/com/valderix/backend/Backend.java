// Stand-in for the app's REST backend, which can't be had here: a small HTTP server on 127.0.0.1 that
// keeps real state in memory (accounts, sessions, the account's paid state) and answers the calls the
// app's jobs make, in the JSON that the app's parsers read. The app reaches it through the setting
// HostRunner.BASE_URL_SETTING (com.valderix.host). Accounts are unpaid and write-disabled; only a test's own call to
// setPaid() changes that.
package com.valderix.backend;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {
    static final String PREFIX = "/api/";
    private static final ObjectMapper JSON = new ObjectMapper();

    /** One account of the app's user (a doctor). */
    public static class Account {
        public final String uid = UUID.randomUUID().toString();
        public final long userId;
        public String name, email, mobile, password;
        public boolean paid, writeDisabled = true;
        /** Onboarding steps still to do, in order (NUX step codes such as "M-V-PEND", "WORK-PEND"). */
        public final List<String> pendingSteps = new ArrayList<>();
        /** VFD verified, PAL under verification, PAD not verified. */
        public String verificationStatus = "PAD";
        public boolean mobileVerified, networkAllowed = true, growAllowed = true;
        /** When the account was created (epoch ms). */
        public final long created = System.currentTimeMillis();

        Account(long userId) {
            this.userId = userId;
        }
    }

    /**
     * What one call brought: its path below /api/, its parameters (query, form and the text parts of a
     * multipart body), its raw body (a JSON body stays there), the bytes of each file part and its session.
     */
    public static class Request {
        public final String method, path, body;
        public final Map<String, String> params;
        public final Map<String, byte[]> files;
        public final Account account;

        Request(String method, String path, Map<String, String> params, Map<String, byte[]> files, String body, Account account) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.files = files;
            this.body = body;
            this.account = account;
        }

        /** The JSON body, read as a tree. */
        public com.fasterxml.jackson.databind.JsonNode json() throws IOException {
            return JSON.readTree(body);
        }
    }

    public interface Route {
        /** Returns the response body (serialised as JSON; a String or byte[] is sent as it is), or an HTTP status as an Integer. */
        Object handle(Request request) throws Exception;
    }

    private final HttpServer server;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    final Map<String, Account> sessions = new ConcurrentHashMap<>();
    final List<Account> accounts = new ArrayList<>();
    /** Every call received, "METHOD path", in order. */
    public final List<String> calls = new ArrayList<>();

    // The calls of each part of the app, with the state they keep.
    public final CoreRoutes core;
    public final OnboardingRoutes onboarding;
    public final AppointmentRoutes appointments;
    public final PatientRoutes patients;
    public final PrescriptionRoutes prescriptions;
    public final PracticeRoutes practice;
    public final ConsultRoutes consult;
    public final ConsultExtraRoutes consultExtra;
    public final GrowRoutes grow;
    public final FeedRoutes feed;
    public final ProfileRoutes profile;
    public final DoctorChatRoutes doctorChat;

    private Backend(HttpServer server) {
        this.server = server;
        // An unknown or ended session is told so in the body (status 401), which signs the app out.
        route("get/account/status", r -> r.account == null ? Map.of("status", status(401, "Session expired. Please sign in again.")) : ok(accountStatus(r.account)));
        core = new CoreRoutes(this);
        onboarding = new OnboardingRoutes(this);
        appointments = new AppointmentRoutes(this);
        patients = new PatientRoutes(this);
        prescriptions = new PrescriptionRoutes(this);
        practice = new PracticeRoutes(this);
        consult = new ConsultRoutes(this);
        consultExtra = new ConsultExtraRoutes(this);
        grow = new GrowRoutes(this);
        feed = new FeedRoutes(this);
        profile = new ProfileRoutes(this);
        doctorChat = new DoctorChatRoutes(this);
    }

    private static Backend shared;

    /** The one backend of this JVM, started on first use. */
    public static synchronized Backend shared() {
        if (shared == null)
            shared = start();
        return shared;
    }

    public static Backend start() {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            Backend backend = new Backend(server);
            server.createContext("/", backend::serve);
            server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        server.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public synchronized Account createAccount(String name, String email, String mobile, String password) {
        Account a = new Account(1000 + accounts.size());
        a.name = name;
        a.email = email;
        a.mobile = mobile;
        a.password = password;
        accounts.add(a);
        return a;
    }

    /** Opens a session for the account and returns its token. */
    public String signIn(Account account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        return token;
    }

    /** Only a test calls this: marks an account paid and allowed to write. */
    public void setPaid(Account account, boolean paid) {
        account.paid = paid;
        account.writeDisabled = !paid;
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", status(200, "Success"));
        body.put("data", data);
        return body;
    }

    static Map<String, Object> status(int code, String message) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("code", code);
        status.put("message", message);
        return status;
    }

    /** The account state with what the parts hold: the doctor's clinics and how many patients. */
    private Map<String, Object> accountStatus(Account a) {
        return core.withPracticeCounts(accountState(a), a);
    }

    static Map<String, Object> accountState(Account a) {
        Map<String, Object> sro = new LinkedHashMap<>();
        sro.put("uid", a.uid);
        sro.put("userId", a.userId);
        sro.put("paid", a.paid);
        sro.put("writeDisabled", a.writeDisabled);
        sro.put("referCode", "DR" + a.userId);
        sro.put("phxMyDoctorCode", "DC" + a.userId);
        sro.put("userVerificationStatus", a.verificationStatus);
        sro.put("username", a.email);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accountStateSRO", sro);
        data.put("upec", a.uid);
        return data;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        path = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path.substring(1);
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] in = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded"))
            parseForm(new String(in, StandardCharsets.UTF_8), params);
        if (type != null && type.startsWith("multipart/"))
            parseMultipart(new String(in, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9), params, files);
        String token = params.get("authToken");
        if (token == null && type != null && type.startsWith("application/json"))
            token = jsonAuthToken(new String(in, StandardCharsets.UTF_8));
        Account account = token == null ? null : sessions.get(token);
        synchronized (calls) {
            calls.add(ex.getRequestMethod() + " " + path);
        }
        Route route = routes.get(path);
        int code = 200;
        byte[] out;
        try {
            Object result = route == null ? Integer.valueOf(404)
                    : route.handle(new Request(ex.getRequestMethod(), path, params, files, new String(in, StandardCharsets.UTF_8), account));
            if (result instanceof Integer) {
                code = (Integer) result;
                out = JSON.writeValueAsBytes(Map.of("status", status(code, "error")));
            } else if (result instanceof byte[]) {
                out = (byte[]) result;
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            } else {
                out = result instanceof String ? ((String) result).getBytes(StandardCharsets.UTF_8) : JSON.writeValueAsBytes(result);
            }
        } catch (Exception e) {
            code = 500;
            out = JSON.writeValueAsBytes(Map.of("status", status(500, String.valueOf(e))));
        }
        if (!ex.getResponseHeaders().containsKey("Content-Type"))
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The session token a JSON body carries (the app's V2 calls put it there, not in the query), or null. */
    private static String jsonAuthToken(String body) {
        try {
            com.fasterxml.jackson.databind.JsonNode token = JSON.readTree(body).get("authToken");
            return token == null || token.isNull() ? null : token.asText();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The text parts of a multipart body by name; a file part gives its file name, and its bytes into files. */
    private static void parseMultipart(String raw, String boundary, Map<String, String> into, Map<String, byte[]> files) {
        for (String part : raw.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0)
                continue;
            String headers = part.substring(0, head);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find())
                continue;
            String value = part.substring(head + 4).replaceAll("\r\n$", "");
            boolean isFile = file.find();
            into.put(name.group(1), isFile ? file.group(1)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            if (isFile)
                files.put(name.group(1), part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length()).getBytes(StandardCharsets.ISO_8859_1));
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty())
            return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
