// Stands in for all of the app's remote services (auth, edge, event, file, push, proxy, notice, version hosts) in one local HTTP server.
package com.peltavex.teamup.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One port, one path prefix per host: http://127.0.0.1:PORT/auth/ , /edge/ , /event/ , /file/ , /push/ , /proxy/ ,
 * /notice/ , /version/ , /base/ , /doc/ ; images are served at the root (/img/..., /r400x400/img/...).
 * Usage: java -jar teamup-stub-server-1.0.jar [port]   (default 18080; --routes lists the routes); tests call StubServer.start(port) / stop().
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 18080;
    static final Set<String> HOSTS = Set.of("auth", "edge", "event", "file", "push", "proxy", "notice", "version", "base", "doc");

    private static StubServer running;

    final State state = new State();
    final Router router = new Router();
    private final Accounts accounts;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    /** Prints each request and its status (on with -Dstubserver.log=true). */
    boolean log = Boolean.getBoolean("stubserver.log");
    /** How long GET v3/events waits for an event before answering with an empty list. */
    long pollWaitMs = 3000;

    private StubServer(int port) throws IOException {
        try (InputStream seed = StubServer.class.getResourceAsStream("/seed.json")) {
            state.load(seed);
        }
        state.base = "http://127.0.0.1:" + port;
        Storage files = new Storage(state);
        Work work = new Work(state, files);
        Chat chat = new Chat(state, files);
        Feeds feeds = new Feeds(state, files);
        chat.work = work;
        feeds.chat = chat;
        feeds.work = work;
        // The seeded objects are history, not news: nobody has an event waiting when the server starts.
        state.queues.clear();
        accounts = new Accounts(state, files);
        accounts.routes(router);
        new Events(state, this).routes(router);
        files.routes(router);
        chat.routes(router);
        feeds.routes(router);
        work.routes(router);
        new Misc(state, files).routes(router);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    /** Starts a fresh server (new state from the seed) on 127.0.0.1:port, stopping one started earlier. */
    public static synchronized StubServer start(int port) throws IOException {
        stop();
        running = new StubServer(port);
        running.http.start();
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.pool.shutdownNow();
            running = null;
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length > 0 && args[0].equals("--routes")) {
            StubServer s = new StubServer(0);
            s.describe().forEach(System.out::println);
            System.exit(0);
        }
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer s = start(port);
        s.log = true;
        System.out.println("stub server on " + s.state.base + "/  (hosts: /auth/ /edge/ /event/ /file/ /push/ /proxy/ /notice/ /version/ /base/ /doc/)");
        for (State.User u : s.state.users.values()) System.out.println("  user " + u.id + "  " + u.login + " / " + u.password + "  " + u.name);
    }

    private void serve(HttpExchange ex) throws IOException {
        Req.Res res;
        String method = ex.getRequestMethod();
        String rawPath = ex.getRequestURI().getRawPath();
        try {
            List<String> segs = new ArrayList<>();
            for (String s : rawPath.split("/")) if (!s.isEmpty()) segs.add(Req.decode(s));
            String host = !segs.isEmpty() && HOSTS.contains(segs.get(0)) ? segs.remove(0) : "";
            // The POST put/... and POST delete/... twins of PUT and DELETE routes.
            if (method.equals("POST") && !segs.isEmpty() && (segs.get(0).equals("put") || segs.get(0).equals("delete"))) {
                method = segs.remove(0).toUpperCase();
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            Req r = new Req(method, host, String.join("/", segs), ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
            Map<String, String> params = new HashMap<>();
            Router.Route route = router.find(method, host, segs, params);
            if (route == null) {
                res = Req.Res.json(404, Json.obj("error", "no route for " + method + " " + rawPath));
            } else {
                r.params.putAll(params);
                r.user = state.userForAuthorization(ex.getRequestHeaders().getFirst("Authorization"));
                if (!route.open && r.user == null) {
                    res = Req.Res.json(401, Json.obj("error", "invalid_token", "error_description", "login required"));
                } else if (route.host.equals("event") && method.equals("GET")) {
                    // The long poll waits without the lock, so other requests (and the events they queue) go on.
                    res = toRes(route.handler.handle(r));
                } else {
                    synchronized (state) {
                        res = toRes(route.handler.handle(r));
                    }
                }
            }
        } catch (Req.Fail f) {
            res = f.res;
        } catch (InterruptedException e) {
            // The server is stopping while a poll waits.
            res = Req.Res.json(503, Json.obj("error", "stopping"));
        } catch (Exception e) {
            e.printStackTrace();
            res = Req.Res.json(500, Json.obj("error", "server_error", "message", String.valueOf(e)));
        }
        if (log) System.out.println(method + " " + ex.getRequestURI() + " -> " + res.status);
        if (res.type != null) ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        if (res.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(res.body);
            }
        }
        ex.close();
    }

    private static Req.Res toRes(Object v) {
        if (v instanceof Req.Res) return (Req.Res) v;
        if (v == null) return new Req.Res(200, null, new byte[0]);
        return Req.Res.json(200, v);
    }

    /** Sets how long GET v3/events holds a poll that finds no event (3 s unless set). */
    public StubServer pollWait(long ms) {
        pollWaitMs = ms;
        return this;
    }

    /** The last SMS code the server "sent" to a login (there is no phone here), for tests of the password reset. */
    public static String smsCode(String login) { return running == null ? null : running.accounts.smsCode(login); }

    /** The routes, one per line, for the README and the report. */
    List<String> describe() {
        List<String> out = new ArrayList<>();
        for (Router.Route r : router.routes) out.add(r.toString());
        return out;
    }
}
