// Stands in for the routing of the app's servers: a table of (method, host, path pattern) -> handler.
package com.peltavex.teamup.stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Router {
    interface Handler {
        /** Returns a JSON value (Map, List, String, Number, Boolean), a Req.Res, or null for an empty 200. */
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method, host;
        final String[] segs;
        final boolean open;
        final Handler handler;

        Route(String method, String host, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.host = host;
            this.segs = pattern.isEmpty() ? new String[0] : pattern.split("/");
            this.open = open;
            this.handler = handler;
        }

        /** One char per segment: 2 literal, 1 parameter, 0 rest; a higher string is the more specific route. */
        String rank() {
            StringBuilder b = new StringBuilder();
            for (String s : segs) b.append(s.startsWith("{*") ? '0' : s.startsWith("{") ? '1' : '2');
            return b.toString();
        }

        boolean match(List<String> path, Map<String, String> params) {
            for (int i = 0; i < segs.length; i++) {
                String s = segs[i];
                if (s.startsWith("{*")) {
                    if (i >= path.size()) return false;
                    params.put(s.substring(2, s.length() - 1), String.join("/", path.subList(i, path.size())));
                    return true;
                }
                if (i >= path.size()) return false;
                if (s.startsWith("{")) params.put(s.substring(1, s.length() - 1), path.get(i));
                else if (!s.equals(path.get(i))) return false;
            }
            return segs.length == path.size();
        }

        @Override
        public String toString() { return method + " /" + host + (host.isEmpty() ? "" : "/") + String.join("/", segs) + (open ? "  (no login)" : ""); }
    }

    final List<Route> routes = new ArrayList<>();
    private String host = "";

    /** Routes added after this call belong to the given host prefix. */
    Router host(String host) {
        this.host = host;
        return this;
    }

    void get(String pattern, Handler h) { add("GET", pattern, false, h); }
    void post(String pattern, Handler h) { add("POST", pattern, false, h); }
    void put(String pattern, Handler h) { add("PUT", pattern, false, h); }
    void delete(String pattern, Handler h) { add("DELETE", pattern, false, h); }

    /** A route that needs no login. */
    void open(String method, String pattern, Handler h) { add(method, pattern, true, h); }

    private void add(String method, String pattern, boolean open, Handler h) {
        routes.add(new Route(method, host, pattern, open, h));
    }

    Route find(String method, String host, List<String> path, Map<String, String> params) {
        Route best = null;
        String bestRank = null;
        for (Route r : routes) {
            if (!r.method.equals(method) || !r.host.equals(host)) continue;
            Map<String, String> p = new java.util.HashMap<>();
            if (!r.match(path, p)) continue;
            String rank = r.rank();
            if (best == null || rank.compareTo(bestRank) > 0) {
                best = r;
                bestRank = rank;
                params.clear();
                params.putAll(p);
            }
        }
        return best;
    }
}
