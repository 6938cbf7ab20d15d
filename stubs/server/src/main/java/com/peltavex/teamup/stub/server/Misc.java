// Stands in for the small services: edge configs and settings, push token host, notice host, app version file, proxy organogram, team portal page, team invite page, document viewer.
package com.peltavex.teamup.stub.server;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Misc {
    /** The app's own version code; the version file asks for no forced update above it unless a run publishes one. */
    static final int APP_VERSION_CODE = 529;

    private final State st;
    private final Storage files;
    /** Push devices by token: {token, uid, user, status, useAllNotice, ...}. */
    private final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
    private final Map<String, String> conversions = new HashMap<>();

    Misc(State st, Storage files) {
        this.st = st;
        this.files = files;
    }

    void routes(Router r) {
        r.host("edge");
        r.open("GET", "", q -> Json.obj("feed_group_max_usercount", 500, "note_max_usercount", 100, "room_placeholder", "Type a message",
            "room_max_usercount", 300, "room_name_usercount", 3, "schedule_max_usercount", 100, "todo_max_usercount", 50, "version", "1.0"));
        r.get("v3/config", q -> {
            Map<String, Object> data = Json.obj();
            List<String> types = q.qs("type");
            if (types.contains("login")) data.put("login_session_timeout", 0);
            if (types.contains("file")) {
                data.put("file_max_count", 10);
                data.put("file_max_size", 300);
                data.put("file_max_total_size", 1000);
            }
            if (types.contains("banner")) data.put("banner_footer", new ArrayList<>());
            return Json.obj("data", data);
        });
        r.get("v3/user/alert", q -> Json.obj("alert", Json.obj("note", q.user.pushAlert ? 1 : 0)));
        r.put("v3/user/alert", q -> {
            q.user.pushAlert = Json.num(Json.map(q.json().get("alert")).get("note"), 1) == 1;
            return null;
        });
        r.get("v3/user/remind", q -> Json.obj("result", remind(q.user)));
        r.post("v3/user/remind", q -> {
            Map<String, Map<String, Object>> byType = new LinkedHashMap<>();
            for (Object o : remind(q.user)) byType.put(Json.str(Json.map(o).get("remindType")), Json.map(o));
            for (Object o : Json.list(q.json().get("remindInfoList"))) {
                Map<String, Object> m = Json.map(o);
                byType.put(Json.str(m.get("remindType")), m);
            }
            q.user.remind = new ArrayList<>(byType.values());
            return null;
        });

        r.host("push");
        r.post("v3/device/2", q -> {
            Map<String, Object> b = q.json();
            b.put("user", q.me());
            b.put("deviceSeq", st.nextId());
            devices.put(Json.str(b.get("token")), b);
            return null;
        });
        // Token update and block-notice settings share PUT v3/device/2; an unknown token is a 403 so the app registers it.
        r.put("v3/device/2", q -> {
            Map<String, Object> b = q.json();
            Map<String, Object> d = device(q, Json.str(b.get("token")));
            if (d == null) throw Req.fail(403, "unknown device");
            b.forEach((k, v) -> { if (v != null) d.put(k, v); });
            return null;
        });
        r.post("v3/device/status/notice", q -> {
            Map<String, Object> d = device(q, Json.str(q.json().get("token")));
            if (d == null) throw Req.notFound("device");
            return Json.obj("deviceSeq", d.get("deviceSeq"), "uid", Json.str(d.getOrDefault("uid", "")),
                "useAllNotice", d.getOrDefault("useAllNotice", 1), "useBlockNotice", d.getOrDefault("useBlockNotice", 0),
                "useBlockNoticeHoliday", d.getOrDefault("useBlockNoticeHoliday", 0),
                "blockNoticeStart", d.getOrDefault("blockNoticeStart", "22:00"), "blockNoticeEnd", d.getOrDefault("blockNoticeEnd", "07:00"));
        });

        r.host("notice");
        r.open("GET", "new", q -> Json.obj("count", noticesAfter(q.q("time")).size()));
        r.open("GET", "", q -> {
            StringBuilder b = new StringBuilder("<html><body><h1>Notices</h1>");
            for (Object o : noticesAfter(null)) {
                Map<String, Object> n = Json.map(o);
                b.append("<h2>").append(n.get("title")).append("</h2><p>").append(n.get("text")).append("</p>");
            }
            return Req.Res.text(200, "text/html; charset=utf-8", b.append("</body></html>").toString());
        });

        r.host("version");
        // A newer required release can be published for a run with -Dstubserver.minVersionCode=N.
        r.open("GET", "app/teamup_android_version.json", q -> {
            int min = Integer.getInteger("stubserver.minVersionCode", APP_VERSION_CODE);
            return Json.obj("curVersionCode", Math.max(min, APP_VERSION_CODE), "curVersionName", "5.0.1.1", "minVersionCode", min);
        });

        r.host("proxy");
        r.get("enterprise/organogram/0", q -> {
            List<Object> out = new ArrayList<>();
            for (State.User u : st.users.values()) {
                if (!u.contractor) continue;
                for (State.Member m : u.teams.values()) out.add(Json.obj("user_index", u.id, "department_index", m.dept));
            }
            return Json.obj("contractor", out);
        });

        r.host("base");
        r.open("GET", "portal/{team}", q -> Req.Res.text(200, "text/html; charset=utf-8",
            "<html><body><h1>" + st.team(q.pl("team")).name + "</h1><p>" + st.members(q.pl("team")).size() + " members</p></body></html>"));

        // The team invite page the drawer's "Invite members" opens in the app's web view.
        r.host("");
        r.open("GET", "team/invite/{team}", q -> Req.Res.text(200, "text/html; charset=utf-8",
            "<html><body><h1>" + st.team(q.pl("team")).name + "</h1><p>Invite link: " + st.base + "/team/invite/" + q.pl("team") + "</p></body></html>"));

        // The document viewer: a job turns a file link into a page the server shows.
        r.host("doc");
        r.open("POST", "jobJson", q -> {
            Map<String, Object> b = q.json();
            String path = Json.str(b.get("filePath"));
            String id = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
            if (!files.blobs.containsKey(id)) throw Req.notFound("file");
            String key = "k" + st.nextId();
            conversions.put(key, id);
            return Json.obj("resultDirPath", "/view", "fileName", files.blob(id).name, "key", key);
        });
        r.open("GET", "status/{key}", q -> {
            String id = conversions.get(q.p("key"));
            if (id == null) throw Req.notFound("job");
            return Json.obj("id", q.p("key"), "htmlErrCode", 0);
        });
        r.open("GET", "view/{key}", q -> {
            String id = conversions.get(q.p("key"));
            if (id == null) throw Req.notFound("job");
            Storage.Blob b = files.blob(id);
            String body = "image".equals(b.type) ? "<img src=\"" + st.base + "/img/" + b.id + "\"/>"
                : "<pre>" + new String(b.data, StandardCharsets.UTF_8).replace("&", "&amp;").replace("<", "&lt;") + "</pre>";
            return Req.Res.text(200, "text/html; charset=utf-8", "<html><body><h1>" + b.name + "</h1>" + body + "</body></html>");
        });
    }

    /** The device of a push token; a device that has no token (no push service here) keeps its settings under its user. */
    private Map<String, Object> device(Req q, String token) {
        if (token != null && !token.isEmpty()) return devices.get(token);
        return devices.computeIfAbsent("user:" + q.me(), k -> Json.obj("token", "", "user", q.me(), "deviceSeq", st.nextId()));
    }

    private List<Object> remind(State.User u) {
        if (u.remind == null) {
            u.remind = new ArrayList<>();
            for (String t : List.of("VOTE", "TO_DO", "SCHEDULE")) u.remind.add(Json.obj("remindType", t, "contentView", "YES", "minute", 30, "status", "YES"));
        }
        return u.remind;
    }

    /** The seed's notices posted after an ISO-8601 time (all when none). */
    private List<Object> noticesAfter(String iso) {
        long after = 0;
        if (iso != null && !iso.isBlank()) {
            try { after = OffsetDateTime.parse(iso).toInstant().toEpochMilli(); } catch (RuntimeException e) {
                try { after = Instant.parse(iso).toEpochMilli(); } catch (RuntimeException ignored) { after = 0; }
            }
        }
        List<Object> out = new ArrayList<>();
        for (Object o : Json.list(st.seed.get("notices"))) {
            Map<String, Object> n = Json.map(o);
            if (Instant.parse(Json.str(n.get("posted"))).toEpochMilli() > after) out.add(n);
        }
        return out;
    }
}
