// Stands in for the account, organisation and event store of the app's servers: users, teams, departments, tokens, event queues.
package com.peltavex.teamup.stub.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

final class State {
    /** Base of the URLs the server hands out (images, file links); set by StubServer.start. */
    String base = "http://127.0.0.1:18080";

    static final class User {
        long id;
        String login, password, name, email = "", mobile = "", phone = "", position = "", jobTitle = "", duty = "";
        String message = "", birthday = "", etc = "", userStatus = "", otp, pin, image = "", language = "en";
        boolean visibleMobile = true, visibleEmail = true, contractor;
        /** A bot the service runs (UserInfo is_b): a team user kept out of the organisation tree, whom nobody logs in as. */
        boolean bot;
        final Map<Long, Member> teams = new LinkedHashMap<>();
        String bookmarks = "[]";
        boolean pushAlert = true;
        List<Object> remind;
        String alternative;
    }

    static final class Member {
        long team, dept;
        String role = "user", status = "approval";
    }

    static final class Team {
        long id, time;
        String name, license = "premium";
        final List<Long> depts = new ArrayList<>();
    }

    static final class Dept {
        long id, team, parent;
        String name;
    }

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Team> teams = new LinkedHashMap<>();
    final Map<Long, Dept> depts = new LinkedHashMap<>();
    final Map<String, Long> accessTokens = new ConcurrentHashMap<>();
    final Map<String, Long> refreshTokens = new ConcurrentHashMap<>();
    /** Seed data other parts read at start (feed groups, rooms). */
    Map<String, Object> seed = new LinkedHashMap<>();

    private final AtomicLong ids = new AtomicLong(1000);

    /** A new id, unique across every kind of object. */
    long nextId() { return ids.incrementAndGet(); }

    long now() { return System.currentTimeMillis(); }

    // ---- seed -------------------------------------------------------------------------------

    void load(InputStream in) throws IOException {
        seed = Json.map(Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        for (Object o : Json.list(seed.get("teams"))) {
            Map<String, Object> m = Json.map(o);
            Team t = new Team();
            t.id = Json.num(m.get("id"), 0);
            t.name = Json.str(m.get("name"));
            if (m.get("license") != null) t.license = Json.str(m.get("license"));
            t.time = now();
            teams.put(t.id, t);
        }
        for (Object o : Json.list(seed.get("departments"))) {
            Map<String, Object> m = Json.map(o);
            Dept d = new Dept();
            d.id = Json.num(m.get("id"), 0);
            d.team = Json.num(m.get("team"), 0);
            d.parent = Json.num(m.get("parent"), 0);
            d.name = Json.str(m.get("name"));
            depts.put(d.id, d);
            teams.get(d.team).depts.add(d.id);
        }
        for (Object o : Json.list(seed.get("users"))) {
            Map<String, Object> m = Json.map(o);
            User u = new User();
            u.id = Json.num(m.get("id"), 0);
            u.login = Json.str(m.get("login"));
            u.password = Json.str(m.get("password"));
            u.name = Json.str(m.get("name"));
            u.email = text(m, "email", u.login + "@example.com");
            u.mobile = text(m, "mobile", "");
            u.phone = text(m, "phone", "");
            u.position = text(m, "position", "");
            u.jobTitle = text(m, "jobTitle", "");
            u.message = text(m, "message", "");
            u.otp = Json.str(m.get("otp"));
            u.alternative = Json.str(m.get("alternative"));
            u.contractor = Boolean.TRUE.equals(m.get("contractor"));
            for (Object t : Json.list(m.get("teams"))) {
                Map<String, Object> tm = Json.map(t);
                Member mb = new Member();
                mb.team = Json.num(tm.get("team"), 0);
                mb.dept = Json.num(tm.get("dept"), 0);
                if (tm.get("role") != null) mb.role = Json.str(tm.get("role"));
                u.teams.put(mb.team, mb);
            }
            users.put(u.id, u);
        }
        for (Object o : Json.list(seed.get("bots"))) {
            Map<String, Object> m = Json.map(o);
            User u = new User();
            u.id = Json.num(m.get("id"), 0);
            u.login = Json.str(m.get("account"));
            u.password = UUID.randomUUID().toString();
            u.name = Json.str(m.get("name"));
            u.email = u.login + "@example.com";
            u.bot = true;
            Member mb = new Member();
            mb.team = Json.num(m.get("team"), 0);
            u.teams.put(mb.team, mb);
            users.put(u.id, u);
        }
    }

    private static String text(Map<String, Object> m, String k, String def) {
        Object v = m.get(k);
        return v == null ? def : Json.str(v);
    }

    // ---- lookups ----------------------------------------------------------------------------

    User user(long id) {
        User u = users.get(id);
        if (u == null) throw Req.notFound("user " + id);
        return u;
    }

    User userByLogin(String login) {
        for (User u : users.values()) if (u.login.equalsIgnoreCase(login == null ? "" : login.trim())) return u;
        return null;
    }

    Team team(long id) {
        Team t = teams.get(id);
        if (t == null) throw Req.notFound("team " + id);
        return t;
    }

    /** Ids of the approved members of a team (bots are not placed in it). */
    List<Long> members(long team) {
        List<Long> out = new ArrayList<>();
        for (User u : users.values()) {
            Member m = u.teams.get(team);
            if (m != null && "approval".equals(m.status) && !u.bot) out.add(u.id);
        }
        return out;
    }

    String userName(long id) {
        User u = users.get(id);
        return u == null ? "" : u.name;
    }

    /** Login state counts as "on_line" while a user holds an access token. */
    boolean online(long user) { return accessTokens.containsValue(user); }

    /** The URL the server serves a user's profile image at ("" when none). */
    String profileImage(User u) { return u.image == null || u.image.isEmpty() ? "" : base + "/img/" + u.image; }

    /** The thumbnail object the app turns into base/rNxN/path. */
    Map<String, Object> thumbnail(String fileId) {
        return Json.obj("host", base.replaceFirst("^https?://", ""), "path", "img/" + fileId, "width", 400, "height", 400);
    }

    // ---- tokens -----------------------------------------------------------------------------

    Map<String, Object> issueToken(User u) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, u.id);
        refreshTokens.put(refresh, u.id);
        return Json.obj("access_token", access, "refresh_token", refresh, "token_type", "Bearer", "expires_in", 86400L);
    }

    /** The user an Authorization header value ("Bearer <token>" or the bare token) belongs to, or null. */
    User userForAuthorization(String header) {
        if (header == null || header.isBlank()) return null;
        String[] parts = header.trim().split("\\s+");
        Long id = accessTokens.get(parts[parts.length - 1]);
        return id == null ? null : users.get(id);
    }

    // ---- events -----------------------------------------------------------------------------

    final Map<Long, LinkedBlockingQueue<Map<String, Object>>> queues = new ConcurrentHashMap<>();

    private LinkedBlockingQueue<Map<String, Object>> queue(long user) {
        return queues.computeIfAbsent(user, k -> new LinkedBlockingQueue<>());
    }

    /**
     * Queues an event for each given user. The event is {"type": type, "user": {team, user: actor, users: [actor]}} plus
     * the extra key/value pairs (e.g. "chat", roomInfo). "users" names whom the event is about (the app's isSelfEvent);
     * callers pass their own "user" object when that is not the actor.
     */
    void emit(Collection<Long> to, String type, long team, long actor, Object... extra) {
        Map<String, Object> ev = Json.obj("type", type, "user", about(team, actor, List.of(actor)));
        for (int k = 0; k < extra.length; k += 2) ev.put((String) extra[k], extra[k + 1]);
        for (Long u : new LinkedHashSet<>(to)) queue(u).add(ev);
    }

    /** The "user" part of an event: the team, the acting user and the users the event is about. */
    static Map<String, Object> about(long team, long actor, Collection<Long> users) {
        return Json.obj("team", team, "user", actor, "users", new ArrayList<>(users));
    }

    /** Waits up to waitMs for the user's first event, then returns and removes everything queued. */
    List<Map<String, Object>> takeEvents(long user, long waitMs) throws InterruptedException {
        LinkedBlockingQueue<Map<String, Object>> q = queue(user);
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> first = q.poll(waitMs, TimeUnit.MILLISECONDS);
        if (first != null) {
            out.add(first);
            q.drainTo(out);
        }
        return out;
    }

    void clearEvents(long user) { queue(user).clear(); }

    // ---- JSON views shared by several hosts ----------------------------------------------------

    /** UserInfo (short keys) of a user as a member of a team. */
    Map<String, Object> userInfo(User u, long team) {
        Member m = u.teams.get(team);
        Map<String, Object> j = Json.obj("id", u.id, "team", team, "nm", u.name, "ac", u.login, "eml", u.email,
            "mn", u.mobile, "pn", u.phone, "jp", u.position, "jt", u.jobTitle, "duty", u.duty, "bday", u.birthday,
            "etc", u.etc, "msg", u.message, "ustat", u.userStatus, "pimg", profileImage(u),
            "did", m == null ? 0L : m.dept, "oid", 0L, "stat", m == null ? "exit" : m.status,
            "is_a", 1, "is_b", u.bot ? 1 : 0, "is_d", 0, "is_p", 1, "memo", "", "extra", extra(u),
            "pstat", online(u.id) ? "on_line" : "off_line", "mstat", online(u.id) ? "on_line" : "off_line");
        if (m != null && depts.containsKey(m.dept)) j.put("department", deptInfo(depts.get(m.dept)));
        return j;
    }

    /**
     * The company extras: members of the main team (team 1) carry the HSHI extra, which the app's HSHI features check
     * (and which keeps their photo and phone numbers the company's); a contractor, from outside the company, has none.
     */
    Map<String, Object> extra(User u) {
        return u.teams.containsKey(1L) && !u.contractor ? Json.obj("hshi", Json.obj("auth_type", 1, "user_type", 1)) : Json.obj();
    }

    Map<String, Object> deptInfo(Dept d) {
        // the department extra the app reads: a department below the top tier has top_tier 0
        return Json.obj("index", d.id, "parent", d.parent, "name", d.name, "is_delete", false,
            "extra", Json.obj("nh", Json.obj("contractor", 0, "top_tier", d.parent == 0 ? 1 : 0)));
    }

    /** SimpleUserData (short keys). */
    Map<String, Object> simpleUser(User u, long team) {
        Member m = u.teams.get(team);
        return Json.obj("id", u.id, "nm", u.name, "pimg", profileImage(u), "oid", 0L, "did", m == null ? 0L : m.dept,
            "jp", u.position, "jt", u.jobTitle, "stat", m == null ? "exit" : m.status, "ustat", u.userStatus, "msg", u.message);
    }
}
