// Stands in for the auth host: OAuth2 token grants, server info, teams and organisation tree, users, profiles, statuses, bookmarks, account settings.
package com.peltavex.teamup.stub.server;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Accounts {
    private final State st;
    private final Storage files;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> smsVerified = new HashSet<>();
    private final Random random = new Random();

    Accounts(State st, Storage files) {
        this.st = st;
        this.files = files;
    }

    void routes(Router r) {
        r.host("auth");
        r.open("GET", "v3/server", q -> servers());
        r.open("GET", "v3/server/{email}", q -> servers());
        r.open("POST", "oauth2/token", this::token);
        r.open("POST", "oauth2/token/otp", this::otpToken);
        r.open("POST", "v1/enterprise/password", this::changePassword);
        r.open("POST", "v1/enterprise/user/password", this::newPassword);
        r.open("PUT", "internal/user/password", this::resetPassword);
        r.open("POST", "internal/user/sms/send", this::smsSend);
        r.open("POST", "internal/user/sms/verify", this::smsVerify);

        r.get("v1/teams", q -> myTeams(q.user));
        r.get("v1/user/teams", q -> myTeams(q.user));
        r.get("v3/team/{team}/all", q -> teamTree(q.pl("team"), 0, q.user));
        r.get("v3/team/{team}/change", q -> teamTree(q.pl("team"), q.ql("time", 0), q.user));
        r.get("v3/team/{team}", this::teamInformation);
        r.post("v3/team/child/{team}/department", this::childDepartments);
        r.get("v3/team/child/{team}/{parent}", q -> children(q.pl("team"), List.of(q.pl("parent")), true));
        r.get("v3/team/{team}/users", q -> usersOf(q.pl("team"), q.qs("users")));
        r.post("v3/team/{team}/users/summary", this::usersSummary);
        r.get("v3/user/{user}/team/{team}", q -> st.userInfo(st.user(q.pl("user")), q.pl("team")));
        r.get("v3/user/{user}/team/{team}/{org}", q -> st.userInfo(st.user(q.pl("user")), q.pl("team")));
        r.put("v1/user/team/{team}", this::updateProfile);
        r.delete("v1/user/team/{team}", this::leaveTeam);
        r.get("v1/user", q -> myProfile(q.user));
        r.get("v3/user/bookmark", this::bookmarks);
        r.put("v3/user/bookmark", this::putBookmarks);
        r.get("v3/team/{team}/userstatus", q -> userStatuses());
        r.get("v3/license", q -> license(q.ql("team", 0)));
        r.get("v3/status/usercount", this::userCount);
        r.get("v3/search/{team}/{count}", this::search);
        r.get("v1/user/pcstatus/team/{team}", this::pcStatus);
        r.put("v1/password/pin", q -> {
            q.user.pin = Json.str(q.json().get("password"));
            return q.me();
        });
        r.delete("v1/password/pin", q -> {
            q.user.pin = null;
            return q.me();
        });
        r.put("v3/user/language-code", q -> {
            q.user.language = Json.str(q.json().get("language_cd"));
            return null;
        });

        // The HSHI module asks the host root, without a login, for a user's stand-in while away.
        r.host("");
        r.open("GET", "internal/user/alternative/{team}/{user}", q -> {
            State.User u = st.user(q.pl("user"));
            State.User alt = u.alternative == null ? null : st.userByLogin(u.alternative);
            return alt == null ? Json.obj() : Json.obj("user_index", alt.id);
        });
    }

    /** The server notices: a maintenance message when a run announces one with -Dstubserver.maintenance=TEXT. */
    private static List<Object> servers() {
        String notice = System.getProperty("stubserver.maintenance");
        List<Object> out = new ArrayList<>();
        if (notice != null) out.add(Json.obj("checkMessage", notice));
        return out;
    }

    // ---- tokens -----------------------------------------------------------------------------

    private Object token(Req q) {
        Map<String, String> f = q.form();
        String grant = f.getOrDefault("grant_type", "");
        if (grant.equals("refresh_token")) {
            Long id = st.refreshTokens.remove(f.getOrDefault("refresh_token", ""));
            if (id == null) return Req.Res.json(401, Json.obj("error", "invalid_grant"));
            return st.issueToken(st.user(id));
        }
        State.User u = st.userByLogin(f.get("username"));
        boolean match = u != null && u.password.equals(f.get("password"));
        if (grant.equals("pin")) return Json.obj("result", u != null && u.pin != null && u.pin.equals(f.get("password")));
        // The login screen reads its errors from a 200 body.
        if (!match) return Json.obj("error", "id_pw_not_match");
        if (expired(u)) return Json.obj("error", "expired_password");
        if (u.otp != null) {
            return Req.Res.json(401, Json.obj("error", "otp_required",
                "error_description", Json.obj("otp_to", u.email, "expires", 180L)));
        }
        return st.issueToken(u);
    }

    private Object otpToken(Req q) {
        Map<String, String> f = q.form();
        State.User u = st.userByLogin(f.get("username"));
        if (u == null || !u.password.equals(f.get("password"))) return Json.obj("error", "id_pw_not_match");
        if (u.otp != null && !u.otp.equals(f.get("otp"))) return Json.obj("error", "otp_mismatch");
        return st.issueToken(u);
    }

    // ---- password and SMS -------------------------------------------------------------------

    private Object changePassword(Req q) {
        Map<String, Object> b = q.json();
        State.User u = st.userByLogin(Json.str(b.get("account")));
        if (u == null || !u.password.equals(Json.str(b.get("password")))) throw Req.fail(400, "id_pw_not_match");
        setPassword(u, Json.str(b.get("new_password")));
        return "ok";
    }

    private Object newPassword(Req q) {
        Map<String, Object> b = q.json();
        State.User u = st.userByLogin(Json.str(b.get("account")));
        if (u == null) throw Req.notFound("account");
        setPassword(u, Json.str(b.get("new_password")));
        return "ok";
    }

    private Object resetPassword(Req q) {
        Map<String, Object> b = q.json();
        String account = Json.str(b.get("account"));
        State.User u = st.userByLogin(account);
        if (u == null) throw Req.notFound("account");
        if (!smsVerified.remove(u.login)) throw Req.fail(403, "sms_not_verified");
        setPassword(u, Json.str(b.get("password")));
        return null;
    }

    /** A seed user marked passwordExpired must change the seeded password (by SMS) before logging in. */
    private boolean expired(State.User u) {
        for (Object o : Json.list(st.seed.get("users"))) {
            Map<String, Object> m = Json.map(o);
            if (u.login.equals(m.get("login"))) return Boolean.TRUE.equals(m.get("passwordExpired")) && u.password.equals(m.get("password"));
        }
        return false;
    }

    private void setPassword(State.User u, String pw) {
        if (pw == null || pw.isEmpty()) throw Req.fail(400, "empty_password");
        u.password = pw;
        for (State.Member m : u.teams.values()) st.emit(List.of(u.id), "user.password", m.team, u.id);
    }

    private Object smsSend(Req q) {
        Map<String, Object> b = q.json();
        State.User u = st.userByLogin(Json.str(b.get("account")));
        if (u == null || !digits(u.mobile).equals(digits(Json.str(b.get("mobile"))))) throw Req.fail(400, "mobile_not_match");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(u.login, code);
        // There is no SMS here: the code is printed, and tests read it with smsCode(login).
        System.out.println("stub server: SMS code for " + u.login + " is " + code);
        return null;
    }

    private Object smsVerify(Req q) {
        Map<String, Object> b = q.json();
        State.User u = st.userByLogin(Json.str(b.get("account")));
        if (u == null || !Json.str(b.get("code")).equals(smsCodes.get(u.login))) throw Req.fail(400, "code_not_match");
        smsCodes.remove(u.login);
        smsVerified.add(u.login);
        return null;
    }

    /** The last SMS code sent to a login (there is no phone here). */
    String smsCode(String login) { return smsCodes.get(login); }

    private static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }

    // ---- teams and organisation -------------------------------------------------------------

    private List<Object> myTeams(State.User u) {
        List<Object> out = new ArrayList<>();
        for (State.Member m : u.teams.values()) out.add(teamHead(st.team(m.team), m));
        return out;
    }

    private Map<String, Object> teamHead(State.Team t, State.Member m) {
        return Json.obj("index", t.id, "name", t.name, "status", m == null ? "approval" : m.status,
            "user_role", List.of(m == null ? "user" : m.role), "time", t.time, "profile_image", "", "invite_user", "all");
    }

    /** The whole tree (since = 0) or, for ".../change?time=", the tree only when it changed after that time. */
    private Object teamTree(long team, long since, State.User me) {
        State.Team t = st.team(team);
        Map<String, Object> j = teamHead(t, me.teams.get(team));
        List<Object> depts = new ArrayList<>(), users = new ArrayList<>();
        if (since == 0 || t.time > since) {
            for (Long d : t.depts) depts.add(st.deptInfo(st.depts.get(d)));
            for (Long u : st.members(team)) users.add(st.userInfo(st.user(u), team));
        }
        j.put("department", depts);
        j.put("users", users);
        return j;
    }

    private Object teamInformation(Req q) {
        State.Team t = st.team(q.pl("team"));
        return Json.obj("index", t.id, "name", t.name, "category", "company", "size", String.valueOf(st.members(t.id).size()),
            "sort_type", "name", "invite_user", "all", "invite_domain", List.of("example.com"),
            "direct_url", st.base + "/base/portal/" + t.id, "direct_width", 0, "direct_height", 0);
    }

    private Object childDepartments(Req q) {
        List<Long> ids = Json.longs(q.json().get("departments"));
        return children(q.pl("team"), ids, !"false".equals(q.q("department")));
    }

    /** TeamChildInfo: the child departments of the given departments and the users placed directly in them. */
    private Object children(long team, List<Long> parents, boolean withDepartments) {
        st.team(team);
        List<Object> depts = new ArrayList<>(), users = new ArrayList<>();
        if (withDepartments) {
            for (State.Dept d : st.depts.values()) if (d.team == team && parents.contains(d.parent)) depts.add(st.deptInfo(d));
        }
        for (Long id : st.members(team)) {
            State.User u = st.user(id);
            if (parents.contains(u.teams.get(team).dept)) users.add(st.userInfo(u, team));
        }
        return Json.obj("department", depts, "users", users);
    }

    private Object usersOf(long team, List<String> ids) {
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            State.User u = st.users.get(Json.num(id, 0));
            if (u != null) out.add(st.userInfo(u, team));
        }
        return out;
    }

    private Object usersSummary(Req q) {
        long team = q.pl("team");
        Map<String, Object> b = q.json();
        List<Long> ids = Json.longs(b.get("users"));
        List<Long> deptIds = Json.longs(b.get("departments"));
        List<Object> out = new ArrayList<>();
        for (State.User u : st.users.values()) {
            State.Member m = u.teams.get(team);
            if (m != null && (ids.contains(u.id) || deptIds.contains(m.dept))) out.add(st.simpleUser(u, team));
        }
        return out;
    }

    private Object license(long team) {
        State.Team t = st.team(team);
        return Json.obj("team_index", t.id, "license_type", t.license, "user_count", 100L, "user_disk_size", 10240L,
            "upload_limit", 500L, "start_date", "2024-01-01", "end_date", "2099-12-31", "user_idx", 0L);
    }

    private Object userCount(Req q) {
        long team = q.ql("team", 0);
        long approved = 0, blocked = 0;
        for (State.User u : st.users.values()) {
            State.Member m = u.teams.get(team);
            if (m == null) continue;
            if ("approval".equals(m.status)) approved++;
            else if ("block".equals(m.status)) blocked++;
        }
        return Json.obj("approvalCount", approved, "blockCount", blocked);
    }

    private Object search(Req q) {
        long team = q.pl("team");
        State.Team t = st.team(team);
        String query = q.q("query") == null ? "" : q.q("query").toLowerCase(Locale.ROOT);
        int count = (int) q.pl("count");
        List<Object> depts = new ArrayList<>(), users = new ArrayList<>();
        if (!"false".equals(q.q("department"))) {
            for (Long id : t.depts) {
                State.Dept d = st.depts.get(id);
                if (d.name.toLowerCase(Locale.ROOT).contains(query)) depts.add(simpleDept(d));
            }
        }
        if (!"false".equals(q.q("user"))) {
            for (Long id : st.members(team)) {
                State.User u = st.user(id);
                String hay = (u.name + " " + u.login + " " + u.email + " " + u.position + " " + u.jobTitle + " " + u.mobile).toLowerCase(Locale.ROOT);
                if (hay.contains(query) && users.size() < Math.max(count, 1)) users.add(searchedUser(u, team));
            }
        }
        return Json.obj("index", t.id, "name", t.name, "department", depts, "users", users);
    }

    private Map<String, Object> simpleDept(State.Dept d) {
        return Json.obj("index", d.id, "name", d.name, "parent", d.parent);
    }

    private Map<String, Object> searchedUser(State.User u, long team) {
        State.Member m = u.teams.get(team);
        State.Dept d = st.depts.get(m.dept);
        return Json.obj("index", u.id, "name", u.name, "email", u.email, "account", u.login, "organization_index", 0L,
            "job_title", u.jobTitle, "position", u.position, "duty", u.duty, "user_status", u.userStatus, "status", m.status,
            "is_primary", true, "pc_status", st.online(u.id) ? "on_line" : "off_line",
            "mobile_status", st.online(u.id) ? "on_line" : "off_line", "mobile", u.mobile, "phone", u.phone,
            "message", u.message, "department", d == null ? null : simpleDept(d), "label", "", "label_idx", 0L,
            "profile_image", st.profileImage(u));
    }

    private Object pcStatus(Req q) {
        Map<String, Object> pc = new java.util.LinkedHashMap<>(), mobile = new java.util.LinkedHashMap<>();
        for (String id : q.qs("users")) {
            String s = st.online(Json.num(id, 0)) ? "on_line" : "off_line";
            pc.put(id, s);
            mobile.put(id, s);
        }
        return Json.obj("team_index", q.pl("team"), "users", pc, "usersMobile", mobile);
    }

    private Object userStatuses() {
        List<Object> out = new ArrayList<>();
        int seq = 0;
        for (Object o : Json.list(st.seed.get("userStatuses"))) {
            seq++;
            out.add(Json.obj("index", (long) seq, "name", Json.str(o), "seq", seq));
        }
        return out;
    }

    // ---- profile ----------------------------------------------------------------------------

    private Object myProfile(State.User u) {
        List<Object> teams = new ArrayList<>();
        for (State.Member m : u.teams.values()) {
            State.Team t = st.team(m.team);
            State.Dept d = st.depts.get(m.dept);
            teams.add(Json.obj("index", t.id, "name", t.name, "status", m.status, "role", List.of(m.role), "is_profile", true,
                "message", u.message, "mobile", u.mobile, "phone", u.phone, "position", u.position, "job_title", u.jobTitle,
                "duty", u.duty, "department", d == null ? null : simpleDept(d), "user_status", u.userStatus,
                "birthday", u.birthday, "visible_mobile", u.visibleMobile, "visible_email", u.visibleEmail, "etc", u.etc,
                "profile_image", st.profileImage(u)));
        }
        return Json.obj("index", u.id, "name", u.name, "account", u.login, "email", u.email, "birthday", u.birthday,
            "message", u.message, "mobile", u.mobile, "phone", u.phone, "teams", teams, "extra", st.extra(u),
            "profile_image", st.profileImage(u));
    }

    private Object updateProfile(Req q) {
        State.User u = q.user;
        long team = q.pl("team");
        Map<String, Object> b = q.json();
        if (b.get("profile_image_base64") instanceof String && !((String) b.get("profile_image_base64")).isEmpty()) {
            byte[] img = Base64.getMimeDecoder().decode((String) b.get("profile_image_base64"));
            u.image = files.putProfileImage(u.id, img);
        }
        if (b.containsKey("birthday")) u.birthday = Json.str(b.get("birthday"));
        if (b.containsKey("message")) u.message = Json.str(b.get("message"));
        if (b.containsKey("mobile")) u.mobile = Json.str(b.get("mobile"));
        if (b.containsKey("phone")) u.phone = Json.str(b.get("phone"));
        if (b.containsKey("etc")) u.etc = Json.str(b.get("etc"));
        if (b.containsKey("visible_mobile")) u.visibleMobile = Boolean.TRUE.equals(b.get("visible_mobile"));
        if (b.containsKey("visible_email")) u.visibleEmail = Boolean.TRUE.equals(b.get("visible_email"));
        if (b.containsKey("user_status_index")) {
            long idx = Json.num(b.get("user_status_index"), 0);
            List<Object> names = Json.list(st.seed.get("userStatuses"));
            u.userStatus = idx >= 1 && idx <= names.size() ? Json.str(names.get((int) idx - 1)) : "";
        }
        st.team(team).time = st.now();
        st.emit(st.members(team), "organization.update", team, u.id);
        return Json.obj("image", st.profileImage(u));
    }

    private Object leaveTeam(Req q) {
        long team = q.pl("team");
        List<Long> before = st.members(team);
        State.Member m = q.user.teams.get(team);
        if (m == null) throw Req.notFound("membership");
        m.status = "exit";
        st.team(team).time = st.now();
        st.emit(before, "user.exit", team, q.me());
        return null;
    }

    /** The stored bookmark folders, each user entry (an id or {team_idx, user_idx}) expanded to the user's current data. */
    private Object bookmarks(Req q) {
        List<Object> out = new ArrayList<>();
        long firstTeam = q.user.teams.isEmpty() ? 0 : q.user.teams.keySet().iterator().next();
        for (Object o : Json.list(Json.parse(q.user.bookmarks))) {
            Map<String, Object> folder = Json.map(o);
            List<Object> users = new ArrayList<>();
            for (Object e : Json.list(folder.get("users"))) {
                Map<String, Object> em = Json.map(e);
                long id = e instanceof Map ? Json.num(em.get("user_idx"), 0) : Json.num(e, 0);
                long team = e instanceof Map ? Json.num(em.get("team_idx"), firstTeam) : firstTeam;
                State.User u = st.users.get(id);
                if (u == null) continue;
                State.Member m = u.teams.get(team);
                users.add(Json.obj("team_idx", team, "user_idx", u.id, "department_index", m == null ? null : m.dept,
                    "name", u.name, "email", u.email, "account", u.login, "profile_image", st.profileImage(u),
                    "message", u.message, "status", m == null ? "exit" : m.status,
                    "pc_status", st.online(u.id) ? "on_line" : "off_line", "mobile_status", st.online(u.id) ? "on_line" : "off_line",
                    "phone", u.phone, "mobile", u.mobile, "position", u.position, "job_title", u.jobTitle,
                    "user_status", u.userStatus, "organization_index", 0L, "duty", u.duty));
            }
            out.add(Json.obj("path", Json.str(folder.getOrDefault("path", "")), "users", users));
        }
        return out;
    }

    private Object putBookmarks(Req q) {
        Object parsed = Json.parse(q.text());
        if (!(parsed instanceof List)) throw Req.fail(400, "bookmarks must be a list");
        q.user.bookmarks = Json.write(parsed);
        return null;
    }
}
