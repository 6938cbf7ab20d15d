// Stands in for the request/response layer of the app's servers: one HTTP request as a route handler sees it.
package com.peltavex.teamup.stub.server;

import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final String method;
    /** The host prefix the request came in on: auth, edge, event, file, push, proxy, notice, version, base, or "" (root). */
    final String host;
    final String path;
    final Headers headers;
    final byte[] body;
    final Map<String, String> params = new HashMap<>();
    final Map<String, List<String>> query = new LinkedHashMap<>();
    State.User user;
    private Object json;

    Req(String method, String host, String path, String rawQuery, Headers headers, byte[] body) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.headers = headers;
        this.body = body;
        parseForm(rawQuery, query);
    }

    static void parseForm(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** A path parameter as text. */
    String p(String name) { return params.get(name); }

    /** A path parameter as a number (0 when it is not one). */
    long pl(String name) { return Json.num(params.get(name), 0); }

    /** The first value of a query parameter, or null. */
    String q(String name) {
        List<String> v = query.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    long ql(String name, long def) { return Json.num(q(name), def); }

    /** A query number, or null when absent or empty. */
    Long qL(String name) {
        String v = q(name);
        return v == null || v.isBlank() ? null : Json.num(v, 0);
    }

    /** All values of a repeated or comma-separated query parameter. */
    List<String> qs(String name) {
        List<String> out = new ArrayList<>();
        for (String v : query.getOrDefault(name, List.of())) for (String p : v.split(",")) if (!p.isBlank()) out.add(p.trim());
        return out;
    }

    String text() { return new String(body, StandardCharsets.UTF_8); }

    /** The body parsed as JSON (an empty map when there is none or it is not an object). */
    Map<String, Object> json() {
        if (json == null) {
            try { json = Json.parse(text()); } catch (RuntimeException e) { json = null; }
            if (json == null) json = new LinkedHashMap<String, Object>();
        }
        return Json.map(json);
    }

    /** The body parsed as application/x-www-form-urlencoded. */
    Map<String, String> form() {
        Map<String, List<String>> f = new LinkedHashMap<>();
        parseForm(text(), f);
        Map<String, String> out = new HashMap<>();
        f.forEach((k, v) -> out.put(k, v.isEmpty() ? "" : v.get(0)));
        return out;
    }

    /** The caller's user id (routes that need a login are only reached with one). */
    long me() { return user == null ? 0 : user.id; }

    /** A non-JSON or non-200 answer. */
    static final class Res {
        final int status;
        final String type;
        final byte[] body;

        Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Res json(int status, Object value) {
            return new Res(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
        }

        static Res text(int status, String type, String text) {
            return new Res(status, type, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Thrown by handlers to answer with an error status and body. */
    static final class Fail extends RuntimeException {
        final Res res;

        Fail(int status, Object body) {
            super("HTTP " + status);
            res = Res.json(status, body);
        }
    }

    static Fail fail(int status, String error) { return new Fail(status, Json.obj("error", error, "status", status)); }

    static Fail notFound(String what) { return fail(404, what + " not found"); }
}
