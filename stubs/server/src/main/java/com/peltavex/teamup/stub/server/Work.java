// Stands in for the edge host's work services: notes, votes, todos (with change logs and notices) and schedules (with notices, holidays).
package com.peltavex.teamup.stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Work {
    static final class Note {
        long id, team, user, created, sendTime, parent;
        int type = 1;
        String title = "", content = "";
        List<Long> to = new ArrayList<>(), cc = new ArrayList<>(), tagUsers = new ArrayList<>(), tagFeeds = new ArrayList<>();
        List<String> files = new ArrayList<>();
        final Map<Long, Long> read = new LinkedHashMap<>(), retrieved = new LinkedHashMap<>();
        final Set<Long> deletedBy = new LinkedHashSet<>();
        Long vote;
    }

    /** Times (created, endTime) are in seconds, as the app reads and sends them. */
    static final class Vote {
        long id, team, user, created, endTime, send2;
        String title = "", description = "", itemType = "TEXT_TYPE", status = "YES", sendType = "CHAT";
        final List<Map<String, Object>> items = new ArrayList<>();
        final List<Object> options = new ArrayList<>();
        /** user -> picked item seqs */
        final Map<Long, List<Long>> picks = new LinkedHashMap<>();
        final List<Long> audience = new ArrayList<>();
        int nextItem = 1;
    }

    /** Times (deadline, created, lastUpdate) are in seconds, as the app reads them. */
    static final class Todo {
        long id, team, user, created, deadline, lastUpdate;
        String title = "", description = "", type = "PLAN";
        List<Long> users = new ArrayList<>();
        final List<Map<String, Object>> log = new ArrayList<>();
    }

    static final class Schedule {
        long id, team, user, created;
        Map<String, Object> body = new LinkedHashMap<>();
        /** Days taken out of a repeat one by one (deleted or edited as "this one only"). */
        final Set<java.time.LocalDate> skipped = new LinkedHashSet<>();
    }

    /** A todo or schedule notice for one user; type ASSIGN, UPDATE or DELETE; created in seconds. */
    static final class Notice {
        long id, team, user, actor, target, created;
        String kind, type, title = "", startDate;
        int status;
    }

    private final State st;
    private final Storage files;
    final Map<Long, Note> notes = new LinkedHashMap<>();
    final Map<Long, Vote> votes = new LinkedHashMap<>();
    final Map<Long, Todo> todos = new LinkedHashMap<>();
    final Map<Long, Schedule> schedules = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();

    Work(State st, Storage files) {
        this.st = st;
        this.files = files;
        seed();
    }

    /**
     * The seed's todos, schedules and votes, made as their writers make them (with the notices they send). Dates are days from
     * today (inDays, repeatInDays); a todo with a count is made that many times, its title numbered.
     */
    private void seed() {
        java.time.LocalDate today = java.time.LocalDate.now();
        for (Object o : Json.list(st.seed.get("todos"))) {
            Map<String, Object> t = Json.map(o);
            for (int i = 1; i <= Json.num(t.get("count"), 1); i++) {
                Map<String, Object> b = new LinkedHashMap<>(t);
                b.put("title", String.format(Json.str(t.get("title")), i));
                b.put("deadline", today.plusDays(Json.num(t.get("inDays"), 0)).atTime(18, 0).atZone(java.time.ZoneId.systemDefault()).toEpochSecond());
                createTodo(as(t, b));
            }
        }
        for (Object o : Json.list(st.seed.get("schedules"))) {
            Map<String, Object> b = new LinkedHashMap<>(Json.map(o));
            java.time.LocalDate start = today.plusDays(Json.num(b.get("inDays"), 0));
            b.put("startDate", format(start, ""));
            b.put("endDate", format(start.plusDays(Json.num(b.get("days"), 1) - 1), ""));
            if (b.get("repeatInDays") != null) b.put("repeatEndDate", format(start.plusDays(Json.num(b.get("repeatInDays"), 0)), ""));
            createSchedule(as(b, b));
        }
        for (Object o : Json.list(st.seed.get("votes"))) {
            Map<String, Object> v = new LinkedHashMap<>(Json.map(o));
            v.put("endTime", today.plusDays(Json.num(v.get("inDays"), 0)).atTime(18, 0).atZone(java.time.ZoneId.systemDefault()).toEpochSecond());
            createVote(v, Json.num(v.get("team"), 0), Json.num(v.get("user"), 0), "NOTE", 0, Json.longs(v.get("audience")));
        }
    }

    /** An error as the edge host answers it; the message starts with the error code the app's error mappers read. */
    private Req.Fail fail(int status, String message) {
        return new Req.Fail(status, Json.obj("timestamp", st.now(), "status", (long) status, "errorCode", Json.num(message.split(" ")[0], 0),
            "message", message, "val", "", "path", ""));
    }

    /** A request with the given body from the seed entry's user. */
    private Req as(Map<String, Object> entry, Map<String, Object> body) {
        Req q = new Req("POST", "edge", "", null, new com.sun.net.httpserver.Headers(), Json.write(body).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        q.user = st.users.get(Json.num(entry.get("user"), 0));
        return q;
    }

    void routes(Router r) {
        r.host("edge");
        // notes
        r.post("v3/note/{team}/{type}", this::postNote);
        r.get("v3/notes/{count}/{way}/{start}", this::noteList);
        r.get("v3/notes/{count}/{way}", this::noteList);
        r.get("v3/note/{note}", this::noteDetail);
        r.get("v3/note/summary/{note}", q -> {
            Note n = note(q.pl("note"));
            return Json.obj("team", n.team, "user", n.user, "title", n.title, "created", sec(n.created));
        });
        r.delete("v3/note/{note}", q -> {
            Note n = note(q.pl("note"));
            n.deletedBy.add(q.me());
            // A sender deleting a reserved note cancels it: it never reaches the receivers.
            if (n.user == q.me() && n.sendTime > st.now()) n.deletedBy.addAll(recipients(n));
            st.emit(List.of(q.me()), "note.removenote", n.team, q.me(), "note", noteEvent(n, 0));
            return null;
        });
        // type 1 inbox, 2 sent, 3 unread, 4 reserved (sent, not yet due), 5 read
        r.delete("v3/notes/{type}", q -> {
            long type = q.pl("type");
            boolean sent = type == 2 || type == 4;
            for (Note n : notes.values()) {
                if (!inBox(n, q.me(), sent) || q.qL("team") != null && n.team != q.ql("team", 0)) continue;
                if (type == 3 && n.read.containsKey(q.me()) || type == 5 && !n.read.containsKey(q.me()) || type == 4 && n.sendTime <= st.now()) continue;
                n.deletedBy.add(q.me());
            }
            st.emit(List.of(q.me()), "note.removenoteall", q.ql("team", 0), q.me(), "note", Json.obj("team", q.ql("team", 0), "type", type));
            return null;
        });
        r.post("v3/note/retrieve/{note}", q -> {
            Note n = note(q.pl("note"));
            if (n.user != q.me()) throw Req.fail(403, "not the sender");
            for (Long u : recipients(n)) if (!n.read.containsKey(u)) n.retrieved.put(u, st.now());
            st.emit(recipients(n), "note.removenote", n.team, q.me(), "note", noteEvent(n, 0));
            return null;
        });
        r.get("v3/note/search/{team}/{count}/{start}/{query}", this::searchNotes);

        // votes
        r.get("v3/vote", q -> Json.obj("result", voteInfo(vote(q.ql("voteSeq", 0)).id, q.me())));
        r.get("v3/vote/box", this::voteList);
        r.post("v3/vote/user/pick", this::pick);
        r.post("v3/vote/item", this::addItem);
        r.put("v3/vote/end", q -> {
            Vote v = vote(Json.num(q.json().get("voteSeq"), 0));
            if (v.user != q.me()) throw fail(400, "1011 not the creator");
            if ("END".equals(v.status)) throw fail(400, "1014 already ended");
            v.status = "END";
            st.emit(v.audience, "vote.end", v.team, q.me(), "vote", voteEvent(v));
            return null;
        });
        r.delete("v3/vote/delete", q -> {
            Vote v = vote(q.ql("voteSeq", 0));
            if (v.user != q.me()) throw fail(400, "1011 not the creator");
            v.status = "NO";
            st.emit(v.audience, "vote.detach", v.team, q.me(), "vote", voteEvent(v));
            return null;
        });

        // todos
        r.post("v3/todo", this::createTodo);
        r.get("v3/todo/box", this::todoList);
        r.get("v3/todo/inform", q -> noticeList(q, "todo"));
        r.put("v3/todo/inform", q -> noticeStatus(q, "todo"));
        r.delete("v3/todo/inform", q -> noticeDelete(q, "todo", null));
        r.delete("v3/todo/inform/{noti}", q -> noticeDelete(q, "todo", q.pl("noti")));
        r.get("v3/todo/{todo}", q -> {
            Todo t = todo(q.pl("todo"));
            read(q.me(), "todo", t.id);
            return Json.obj("result", Json.obj("teamSeq", t.team, "todoSeq", t.id, "title", t.title, "deadline", t.deadline,
                "lastUpdate", t.lastUpdate, "userSeq", t.user, "todoType", t.type, "created", t.created,
                "assignUsers", t.users, "describe", t.description));
        });
        r.put("v3/todo/{todo}", this::updateTodo);
        r.delete("v3/todo/{todo}", q -> {
            Todo t = todo(q.pl("todo"));
            if (t.user != q.me()) throw fail(403, "1306 not the writer");
            todos.remove(t.id);
            tell(t.team, audience(t), q.me(), "todo", t.id, "DELETE", t.title, null);
            st.emit(audience(t), "todo.remove", t.team, q.me(), "todo", todoEvent(t));
            return null;
        });
        r.get("v3/todo/{todo}/changelog", q -> {
            Todo t = todo(q.pl("todo"));
            List<Map<String, Object>> list = paged(t.log, "changeLogSeq", q);
            // a page reads from its oldest entry down, as the screen shows it
            java.util.Collections.reverse(list);
            return Json.obj("result", Json.obj("changeLogList", list));
        });
        r.post("v3/todo/{todo}/changelog", q -> {
            Todo t = todo(q.pl("todo"));
            // a comment is no change the app's todo.edit can name (its LogType has no comment): no event
            log(t, q.me(), "MANUAL", List.of(), Json.str(q.json().get("detail")));
            return null;
        });
        r.put("v3/todo/{todo}/changelog/{log}", q -> {
            Map<String, Object> entry = logEntry(todo(q.pl("todo")), q.pl("log"));
            if (Json.num(entry.get("userSeq"), 0) != q.me()) throw fail(403, "1314 not the writer");
            entry.put("detailManual", Json.str(q.json().get("detail")));
            return null;
        });
        r.delete("v3/todo/{todo}/changelog/{log}", q -> {
            Todo t = todo(q.pl("todo"));
            Map<String, Object> entry = logEntry(t, q.pl("log"));
            if (Json.num(entry.get("userSeq"), 0) != q.me()) throw fail(403, "1314 not the writer");
            t.log.remove(entry);
            return null;
        });

        // schedules
        r.post("v3/schedule", this::createSchedule);
        r.get("v3/schedule", q -> {
            Schedule s = schedule(q.ql("scheduleSeq", 0));
            read(q.me(), "schedule", s.id);
            return Json.obj("result", scheduleDetail(s, day(q.q("startDate"))));
        });
        r.put("v3/schedule", this::updateSchedule);
        // changeType CURRENT takes out one repeat, AFTER ends the repeat before startDate, ALL (or none) removes the schedule.
        r.delete("v3/schedule", q -> {
            Schedule s = schedule(q.ql("scheduleSeq", 0));
            if (s.user != q.me()) throw fail(403, "2204 not the writer");
            java.time.LocalDate from = day(q.q("startDate"));
            if ("CURRENT".equals(q.q("changeType")) && from != null) s.skipped.add(from);
            if ("AFTER".equals(q.q("changeType")) && from != null) s.body.put("repeatEndDate", format(from.minusDays(1), ""));
            if (from == null || starts(s, null).isEmpty()) schedules.remove(s.id);
            tell(s.team, attendees(s), q.me(), "schedule", s.id, "DELETE", Json.str(s.body.get("title")), Json.str(s.body.get("startDate")));
            st.emit(attendees(s), "schedule.remove", s.team, q.me(), "schedule", scheduleEvent(s));
            return null;
        });
        r.get("v3/user/schedule", this::scheduleDays);
        r.get("v3/user/schedule/simple", q -> {
            Set<String> days = new java.util.TreeSet<>();
            for (Schedule s : mySchedules(q.me(), q.ql("teamSeq", 0))) days.addAll(daysOf(s, q.q("startDate"), q.q("endDate")));
            return Json.obj("result", new ArrayList<>(days));
        });
        r.get("v3/schedule/search", this::searchSchedules);
        r.get("v3/schedule/holiday", q -> {
            List<Object> out = new ArrayList<>();
            for (Object o : Json.list(st.seed.get("holidays"))) {
                Map<String, Object> h = Json.map(o);
                // a seed holiday may fall a number of days from today instead of on a date
                String day = h.get("inDays") != null ? format(java.time.LocalDate.now().plusDays(Json.num(h.get("inDays"), 0)), "") : digits(Json.str(h.get("date")));
                // month 0 asks for the whole year
                String month = q.ql("month", 0) == 0 ? String.format("%04d", q.ql("year", 0)) : String.format("%04d%02d", q.ql("year", 0), q.ql("month", 0));
                if (day.startsWith(month)) {
                    out.add(Json.obj("seq", Json.num(day, 0), "holiday", day, "description", Json.str(h.get("name"))));
                }
            }
            return Json.obj("result", out);
        });
        r.get("v3/schedule/inform", q -> noticeList(q, "schedule"));
        r.put("v3/schedule/inform", q -> noticeStatus(q, "schedule"));
        r.delete("v3/schedule/inform", q -> noticeDelete(q, "schedule", null));
        r.delete("v3/schedule/inform/{noti}", q -> noticeDelete(q, "schedule", q.pl("noti")));
    }

    // ---- counts for the badges ------------------------------------------------------------------

    long unreadNotes(long user, long team) {
        return notes.values().stream().filter(n -> n.team == team && recipients(n).contains(user) && !n.read.containsKey(user)
            && !n.retrieved.containsKey(user) && !n.deletedBy.contains(user) && n.sendTime <= st.now()).count();
    }

    long openVotes(long user, long team) {
        return votes.values().stream().filter(v -> v.team == team && "YES".equals(v.status) && v.audience.contains(user) && !v.picks.containsKey(user)).count();
    }

    long unreadTodoNotis(long user, long team) { return unreadNotices(user, team, "todo"); }

    long unreadScheduleNotis(long user, long team) { return unreadNotices(user, team, "schedule"); }

    private long unreadNotices(long user, long team, String kind) {
        return notices.stream().filter(n -> n.user == user && n.team == team && kind.equals(n.kind) && n.status == 0).count();
    }

    // ---- notes ------------------------------------------------------------------------------

    private Note note(long id) {
        Note n = notes.get(id);
        if (n == null) throw Req.notFound("note " + id);
        return n;
    }

    private static List<Long> recipients(Note n) {
        List<Long> out = new ArrayList<>(n.to);
        for (Long u : n.cc) if (!out.contains(u)) out.add(u);
        return out;
    }

    private boolean inBox(Note n, long user, boolean sent) {
        if (n.deletedBy.contains(user)) return false;
        return sent ? n.user == user : recipients(n).contains(user) && n.sendTime <= st.now() && !n.retrieved.containsKey(user);
    }

    private Map<String, Object> noteEvent(Note n, long type) {
        return Json.obj("note", n.id, "team", n.team, "user", n.user, "type", type);
    }

    private static List<Long> noteUsers(Object list) {
        List<Long> out = new ArrayList<>();
        for (Object o : Json.list(list)) out.add(o instanceof Map ? Json.num(Json.map(o).get("user"), 0) : Json.num(o, 0));
        return out;
    }

    private Object postNote(Req q) {
        Map<String, Object> b = q.json();
        Note n = new Note();
        n.id = st.nextId();
        n.team = q.pl("team");
        n.type = (int) q.pl("type");
        n.user = q.me();
        n.parent = q.ql("parent", 0);
        n.to = noteUsers(b.get("to"));
        n.cc = noteUsers(b.get("cc"));
        if (n.to.isEmpty()) throw Req.fail(400, "no receiver");
        n.title = b.get("title") == null ? "" : Json.str(b.get("title"));
        n.content = b.get("content") == null ? "" : Json.str(b.get("content"));
        n.tagUsers = Json.longs(b.get("tagusers"));
        n.tagFeeds = Json.longs(b.get("tagfeeds"));
        n.files = Json.strings(b.get("files"));
        n.created = st.now();
        n.sendTime = Json.num(b.get("sendtime"), 0) * 1000;
        files.attach(n.files, 0, 0, 0, 0, n.id);
        if (b.get("vote") instanceof Map) n.vote = createVote(Json.map(b.get("vote")), n.team, q.me(), "NOTE", n.id, recipients(n));
        notes.put(n.id, n);
        // The sender's own devices hear of it too, for their sent box.
        List<Long> told = recipients(n);
        told.add(q.me());
        st.emit(told, "note.note", n.team, q.me(), "note", noteEvent(n, 1));
        return Json.obj("note", n.id);
    }

    private Map<String, Object> receiver(Note n, long u) {
        return Json.obj("user", u, "readtime", sec(n.read.getOrDefault(u, -1L)));
    }

    /** The note routes give times in seconds (-1 for none); the state keeps milliseconds. */
    private static long sec(long ms) {
        return ms < 0 ? ms : ms / 1000;
    }

    private Map<String, Object> noteEntry(Note n, long me) {
        List<Object> to = new ArrayList<>(), cc = new ArrayList<>();
        for (Long u : n.to) to.add(receiver(n, u));
        for (Long u : n.cc) cc.add(receiver(n, u));
        Map<String, Object> j = Json.obj("team", n.team, "note", n.id, "user", n.user, "to", to, "cc", cc, "title", n.title,
            "created", sec(n.created), "sendtime", sec(n.sendTime), "status", n.sendTime > st.now() ? 1L : n.sendTime > 0 ? 2L : 0L,
            "filecount", n.files.size());
        // The sender has no read time of their own, so the key is left out.
        if (n.user != me) j.put("readtime", sec(n.read.getOrDefault(me, -1L)));
        return j;
    }

    /** box=inbox|sent, filtertype=all|unread|reserve; way 0 newest, 1 older than start, 2 newer than start. */
    private Object noteList(Req q) {
        boolean sent = "sent".equals(q.q("box"));
        String filter = q.q("filtertype") == null ? "all" : q.q("filtertype");
        Long team = q.qL("team");
        List<Note> list = new ArrayList<>();
        for (Note n : notes.values()) {
            if (team != null && n.team != team || !inBox(n, q.me(), sent)) continue;
            if ("unread".equals(filter) && (sent || n.read.containsKey(q.me()))) continue;
            if ("reserve".equals(filter) && n.sendTime <= st.now()) continue;
            list.add(n);
        }
        int way = (int) q.pl("way"), count = (int) Math.max(1, q.pl("count"));
        Long start = q.p("start") == null ? null : q.pl("start");
        List<Object> out = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0 && out.size() < count; i--) {
            Note n = list.get(i);
            if (way == 1 && start != null && n.id >= start || way == 2 && start != null && n.id <= start) continue;
            out.add(noteEntry(n, q.me()));
        }
        return Json.obj("notes", out);
    }

    private Object noteDetail(Req q) {
        Note n = note(q.pl("note"));
        if (n.user != q.me() && !recipients(n).contains(q.me())) throw Req.fail(403, "not a receiver");
        if (n.user != q.me() && !n.read.containsKey(q.me())) {
            n.read.put(q.me(), st.now());
            st.emit(List.of(n.user), "note.read", n.team, q.me(), "note", noteEvent(n, 2));
            st.emit(List.of(q.me()), "note.readitself", n.team, q.me(), "note", noteEvent(n, 2));
        }
        List<Object> to = new ArrayList<>(), cc = new ArrayList<>();
        for (Long u : n.to) to.add(Json.obj("user", u, "readtime", sec(n.read.getOrDefault(u, -1L)), "retrievetime", sec(n.retrieved.getOrDefault(u, -1L))));
        for (Long u : n.cc) cc.add(Json.obj("user", u, "readtime", sec(n.read.getOrDefault(u, -1L)), "retrievetime", sec(n.retrieved.getOrDefault(u, -1L))));
        List<Object> fl = new ArrayList<>();
        for (Storage.Blob b : files.attach(n.files, 0, 0, 0, 0, 0)) {
            Map<String, Object> j = Json.obj("name", b.name, "size", (long) b.data.length, "created", b.created, "id", b.id, "owner", b.owner, "type", b.type);
            if ("image".equals(b.type) || "video".equals(b.type)) j.put("thumbnail", st.thumbnail(b.id));
            fl.add(j);
        }
        Map<String, Object> j = Json.obj("team", n.team, "user", n.user, "to", to, "cc", cc, "type", n.type, "title", n.title,
            "content", n.content, "created", sec(n.created), "tagusers", join(n.tagUsers), "tagfeeds", join(n.tagFeeds),
            "sendtime", sec(n.sendTime), "status", n.sendTime > st.now() ? 1L : 0L, "files", fl);
        if (n.vote != null) j.put("vote", voteInfo(n.vote, q.me()));
        return j;
    }

    private Object searchNotes(Req q) {
        boolean sent = "sent".equals(q.q("box"));
        String query = (q.q("query") != null ? q.q("query") : q.p("query")).toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        List<Note> list = new ArrayList<>(notes.values());
        java.util.Collections.reverse(list);
        // start is 0 for the first page, then the last note id shown: the next page is older than it.
        long start = q.pl("start");
        int count = (int) Math.max(1, q.pl("count"));
        for (Note n : list) {
            if (n.team != q.pl("team") || !inBox(n, q.me(), sent) || start > 0 && n.id >= start || out.size() >= count) continue;
            if (!n.title.toLowerCase(Locale.ROOT).contains(query) && !n.content.toLowerCase(Locale.ROOT).contains(query)) continue;
            List<Object> to = new ArrayList<>();
            for (Long u : n.to) to.add(Json.obj("user", u));
            out.add(Json.obj("note", n.id, "user", n.user, "to", to, "created", sec(n.created), "title", n.title, "status", 0L));
        }
        return Json.obj("notes", out);
    }

    private static String join(List<Long> ids) {
        StringBuilder b = new StringBuilder();
        for (Long id : ids) b.append(b.length() == 0 ? "" : "|").append(id);
        return b.toString();
    }

    // ---- votes ------------------------------------------------------------------------------

    private Vote vote(long id) {
        Vote v = votes.get(id);
        if (v == null) throw fail(400, "1009 vote not found");
        return v;
    }

    /** Creates a vote from a VoteCreationRequest posted with a message (CHAT), feed (FEED) or note (NOTE), for the given audience. */
    Long createVote(Map<String, Object> req, long team, long user, String sendType, long target, List<Long> audience) {
        Vote v = new Vote();
        v.id = st.nextId();
        v.team = team;
        v.user = user;
        v.created = st.now() / 1000;
        v.title = Json.str(req.getOrDefault("title", ""));
        v.description = Json.str(req.getOrDefault("description", ""));
        v.endTime = Json.num(req.get("endTime"), 0);
        v.itemType = req.get("itemType") == null ? "TEXT_TYPE" : Json.str(req.get("itemType"));
        v.sendType = sendType.toUpperCase(Locale.ROOT);
        v.send2 = target;
        v.options.addAll(Json.list(req.get("voteOptionInfoList")));
        for (Object o : Json.list(req.get("voteItemInfoList"))) {
            Map<String, Object> item = Json.map(o);
            v.items.add(Json.obj("itemSeq", (long) v.nextItem++, "itemTitle", Json.str(item.getOrDefault("itemTitle", "")),
                "voteFileInfo", voteFile(item.get("voteFileInfo"), team), "userSeq", Json.num(item.get("userSeq"), user)));
        }
        if (v.items.isEmpty()) throw fail(400, "1006 no vote items");
        v.audience.addAll(audience);
        if (!v.audience.contains(user)) v.audience.add(user);
        votes.put(v.id, v);
        st.emit(v.audience, "vote.vote", team, user, "vote", voteEvent(v));
        return v.id;
    }

    /** A vote item's file as the app reads it back: {fileId, team, voteFileType, fileInfo} from the stored upload. */
    private Map<String, Object> voteFile(Object requested, long team) {
        Map<String, Object> r = Json.map(requested);
        Storage.Blob b = r.get("fileId") == null ? null : files.blobs.get(Json.str(r.get("fileId")));
        if (b == null) return null;
        Map<String, Object> thumb = st.thumbnail(b.id);
        return Json.obj("fileId", b.id, "team", team, "voteFileType", r.get("voteFileType") == null ? b.type.toUpperCase(Locale.ROOT) : Json.str(r.get("voteFileType")),
            "fileInfo", Json.obj("id", b.id, "owner", b.owner, "name", b.name, "type", b.type, "host", thumb.get("host"), "path", thumb.get("path"),
                "width", 400, "height", 400, "created", b.created, "modified", b.modified, "size", (long) b.data.length,
                "feedcount", 0, "chatcount", 0, "notecount", 0, "thumbnail", thumb));
    }

    private boolean option(Vote v, String type) {
        for (Object o : v.options) {
            Map<String, Object> m = Json.map(o);
            if (type.equals(Json.str(m.get("optionType")))) return "YES".equals(Json.str(m.get("status")));
        }
        return false;
    }

    private String status(Vote v) {
        return "YES".equals(v.status) && v.endTime > 0 && v.endTime < st.now() / 1000 ? "END" : v.status;
    }

    private List<Object> items(Vote v) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> item : v.items) {
            long seq = Json.num(item.get("itemSeq"), 0);
            long count = v.picks.values().stream().filter(p -> p.contains(seq)).count();
            Map<String, Object> j = Json.obj("itemSeq", seq, "itemTitle", item.get("itemTitle"), "count", count);
            if (item.get("voteFileInfo") != null) j.put("voteFileInfo", item.get("voteFileInfo"));
            out.add(j);
        }
        return out;
    }

    Map<String, Object> simpleVote(long id) {
        Vote v = votes.get(id);
        if (v == null) return Json.obj("voteSeq", id, "status", "NO");
        return Json.obj("voteSeq", v.id, "title", v.title, "userSeq", v.user, "endTime", v.endTime, "status", status(v),
            "created", v.created, "team", v.team, "sendType", v.sendType,
            "firstItemTitle", v.items.isEmpty() ? null : v.items.get(0).get("itemTitle"), "voteOptionInfoList", v.options);
    }

    Map<String, Object> voteInfo(long id, long me) {
        Vote v = vote(id);
        List<Object> participants = new ArrayList<>();
        List<Long> absent = new ArrayList<>();
        boolean anonymous = option(v, "ANONYMOUS");
        for (Long u : v.audience) {
            if (v.picks.containsKey(u)) participants.add(Json.obj("userSeq", u, "userItemInfoList", anonymous && u != me ? List.of() : v.picks.get(u)));
            else absent.add(u);
        }
        long top = 0;
        List<Object> items = items(v);
        for (Object o : items) top = Math.max(top, Json.num(Json.map(o).get("count"), 0));
        List<Long> first = new ArrayList<>();
        if (top > 0) for (Object o : items) if (Json.num(Json.map(o).get("count"), 0) == top) first.add(Json.num(Json.map(o).get("itemSeq"), 0));
        return Json.obj("voteSeq", v.id, "userSeq", v.user, "title", v.title, "endTime", v.endTime, "itemType", v.itemType,
            "description", v.description, "created", v.created, "status", status(v), "firstGradeItemSeqList", first,
            "shareStr", v.title, "team", v.team,
            "voteSenderInfo", Json.obj("sendType", v.sendType, "send1Seq", v.team, "send2Seq", v.send2, "send3Seq", 0L),
            "voteItemInfoList", items, "voteOptionInfoList", v.options,
            "userVoteResult", Json.obj("participationUserList", participants, "nonParticipationUserList", absent));
    }

    private Map<String, Object> voteEvent(Vote v) {
        return Json.obj("vote", v.id, "team", v.team, "title", v.title, "endTime", v.endTime, "sendType", v.sendType,
            "send1Seq", v.team, "send2Seq", v.send2, "send3Seq", 0L, "contentView", "YES");
    }

    private Object pick(Req q) {
        Map<String, Object> b = q.json();
        Vote v = vote(Json.num(b.get("voteSeq"), 0));
        if (!"YES".equals(status(v))) throw fail(400, "1014 vote ended");
        List<Long> picked = Json.longs(b.get("pickItemSeqList"));
        if (picked.size() > 1 && !option(v, "MULTI_CHOICE")) throw fail(400, "1017 not multiple choice");
        if (picked.isEmpty()) v.picks.remove(q.me());
        else v.picks.put(q.me(), picked);
        st.emit(v.audience, "vote.pick", v.team, q.me(), "vote", voteEvent(v));
        return Json.obj("result", "SUCCESS");
    }

    private Object addItem(Req q) {
        Map<String, Object> b = q.json();
        Vote v = vote(Json.num(b.get("voteSeq"), 0));
        if (!option(v, "ITEM_ADD") && v.user != q.me()) throw fail(400, "1015 adding items not allowed");
        if (!"YES".equals(status(v))) throw fail(400, "1016 vote ended");
        long seq = v.nextItem++;
        v.items.add(Json.obj("itemSeq", seq, "itemTitle", Json.str(b.getOrDefault("itemTitle", "")), "voteFileInfo", voteFile(b.get("voteFileInfo"), v.team), "userSeq", q.me()));
        st.emit(v.audience, "vote.itemadd", v.team, q.me(), "vote", voteEvent(v));
        return Json.obj("result", (int) seq);
    }

    /** status YES: voted, NO: not voted (open), END: ended, ALL; way 0 newest, 1 older than start, 2 newer. */
    private Object voteList(Req q) {
        String status = q.q("status") == null ? "ALL" : q.q("status");
        String search = q.q("search") == null ? "" : q.q("search").toLowerCase(Locale.ROOT);
        List<Vote> list = new ArrayList<>();
        for (Vote v : votes.values()) {
            if (v.team != q.ql("team", 0) || "NO".equals(v.status) || !v.audience.contains(q.me())) continue;
            String s = status(v);
            boolean voted = v.picks.containsKey(q.me());
            if ("YES".equals(status) && !(voted && "YES".equals(s)) || "NO".equals(status) && !(!voted && "YES".equals(s))
                || "END".equals(status) && !"END".equals(s)) continue;
            if (!v.title.toLowerCase(Locale.ROOT).contains(search)) continue;
            list.add(v);
        }
        list.sort(Comparator.comparingLong((Vote v) -> v.id).reversed());
        Long start = q.qL("start");
        int way = (int) q.ql("way", 0), count = (int) Math.max(1, q.ql("count", 20));
        List<Object> out = new ArrayList<>();
        for (Vote v : list) {
            if (out.size() >= count) break;
            if (start != null && start > 0 && (way == 1 && v.id >= start || way == 2 && v.id <= start)) continue;
            out.add(Json.obj("vote", simpleVote(v.id), "isCreated", v.user == q.me() ? "YES" : "NO",
                "isParticipation", v.picks.containsKey(q.me()) ? "YES" : "NO"));
        }
        return Json.obj("result", out);
    }

    // ---- todo and schedule notices --------------------------------------------------------------

    private void tell(long team, List<Long> users, long actor, String kind, long target, String type, String title, String startDate) {
        for (Long u : users) {
            if (u == actor) continue;
            Notice n = new Notice();
            n.id = st.nextId();
            n.team = team;
            n.user = u;
            n.actor = actor;
            n.kind = kind;
            n.target = target;
            n.type = type;
            n.title = title == null ? "" : title;
            n.startDate = startDate;
            n.created = st.now() / 1000;
            notices.add(n);
        }
    }

    private Object noticeList(Req q, String kind) {
        long team = q.ql("team", 0);
        Long start = q.qL("start");
        int way = (int) q.ql("way", 0), count = (int) Math.max(1, q.ql("count", 20));
        List<Object> out = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0 && out.size() < count; i--) {
            Notice n = notices.get(i);
            if (n.user != q.me() || n.team != team || !kind.equals(n.kind)) continue;
            if (start != null && start > 0 && (way == 1 && n.id >= start || way == 2 && n.id <= start)) continue;
            out.add("todo".equals(kind)
                ? Json.obj("notiSeq", n.id, "teamSeq", n.team, "todoSeq", n.target, "userSeq", n.user, "createdUserSeq", n.actor,
                    "type", n.type, "detailType", List.of(), "status", n.status, "title", n.title, "created", n.created)
                : Json.obj("notiSeq", n.id, "teamSeq", n.team, "scheduleSeq", n.target, "userSeq", n.user, "createdUser", n.actor,
                    "title", n.title, "created", n.created, "type", n.type, "detailType", List.of(), "status", n.status, "startDate", n.startDate));
        }
        return Json.obj("result", Json.obj("notis", out));
    }

    /** Opening a todo or schedule reads the user's notices about it. */
    private void read(long user, String kind, long target) {
        for (Notice n : notices) if (n.user == user && n.target == target && kind.equals(n.kind)) n.status = 1;
    }

    private Object noticeStatus(Req q, String kind) {
        Map<String, Object> b = q.json();
        long id = Json.num(b.get("notifySeq"), 0);
        for (Notice n : notices) if (n.id == id && n.user == q.me() && kind.equals(n.kind)) n.status = (int) Json.num(b.get("status"), 1);
        st.emit(List.of(q.me()), kind + ".informread", Json.num(b.get("team"), 0), q.me());
        return null;
    }

    private Object noticeDelete(Req q, String kind, Long id) {
        // type READ (all of them) takes only the notices already read
        boolean readOnly = id == null && "READ".equals(q.q("type"));
        notices.removeIf(n -> n.user == q.me() && kind.equals(n.kind) && n.team == q.ql("team", n.team) && (id == null || n.id == id) && (!readOnly || n.status != 0));
        st.emit(List.of(q.me()), kind + ".informremove", q.ql("team", 0), q.me());
        return null;
    }

    private static List<Map<String, Object>> paged(List<Map<String, Object>> all, String key, Req q) {
        Long start = q.qL("start");
        int way = (int) q.ql("way", 0), count = (int) Math.max(1, q.ql("count", 20));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) {
            long id = Json.num(all.get(i).get(key), 0);
            if (start != null && start > 0 && (way == 1 && id >= start || way == 2 && id <= start)) continue;
            out.add(all.get(i));
        }
        return out;
    }

    // ---- todos ------------------------------------------------------------------------------

    private Todo todo(long id) {
        Todo t = todos.get(id);
        if (t == null) throw fail(404, "1304 todo " + id + " not found");
        return t;
    }

    private static List<Long> audience(Todo t) {
        List<Long> out = new ArrayList<>(t.users);
        if (!out.contains(t.user)) out.add(t.user);
        return out;
    }

    private Map<String, Object> todoEvent(Todo t) {
        return Json.obj("todo", t.id, "team", t.team, "title", t.title, "user", t.user, "endTime", t.deadline, "contentView", "YES");
    }

    private void log(Todo t, long user, String type, List<String> changed, String manual) {
        Map<String, Object> e = Json.obj("changeLogSeq", st.nextId(), "userSeq", user, "created", st.now() / 1000, "detailType", type,
            "updateType", changed, "detailTodo", t.title, "detailStatus", t.type, "detailUser", new ArrayList<>(t.users),
            "detailExpired", t.deadline, "detailTitle", t.title, "detailDesc", t.description, "detailManual", manual);
        t.log.add(e);
    }

    private Map<String, Object> logEntry(Todo t, long id) {
        for (Map<String, Object> e : t.log) if (Json.num(e.get("changeLogSeq"), 0) == id) return e;
        throw fail(404, "1312 change log " + id + " not found");
    }

    private Object createTodo(Req q) {
        Map<String, Object> b = q.json();
        Todo t = new Todo();
        t.id = st.nextId();
        t.team = Json.num(b.get("team"), 0);
        t.user = q.me();
        t.title = Json.str(b.getOrDefault("title", ""));
        t.description = Json.str(b.getOrDefault("description", ""));
        t.deadline = Json.num(b.get("deadline"), 0);
        t.users = Json.longs(b.get("users"));
        t.type = b.get("todoType") == null ? "PLAN" : Json.str(b.get("todoType"));
        t.created = t.lastUpdate = st.now() / 1000;
        if (t.title.isBlank()) throw Req.fail(400, "title required");
        todos.put(t.id, t);
        log(t, q.me(), "TODO", List.of(), null);
        tell(t.team, audience(t), q.me(), "todo", t.id, "ASSIGN", t.title, null);
        st.emit(audience(t), "todo.todo", t.team, q.me(), "todo", todoEvent(t));
        return null;
    }

    private Object updateTodo(Req q) {
        Todo t = todo(q.pl("todo"));
        if (!audience(t).contains(q.me())) throw fail(403, "1305 not a member");
        Map<String, Object> b = q.json();
        List<String> changed = new ArrayList<>();
        if (b.get("title") != null && !Json.str(b.get("title")).equals(t.title)) { t.title = Json.str(b.get("title")); changed.add("TITLE"); }
        if (b.get("description") != null && !Json.str(b.get("description")).equals(t.description)) { t.description = Json.str(b.get("description")); changed.add("DESC"); }
        if (b.get("deadline") != null && Json.num(b.get("deadline"), 0) != t.deadline) { t.deadline = Json.num(b.get("deadline"), 0); changed.add("EXPIRED"); }
        if (b.get("users") != null && !Json.longs(b.get("users")).equals(t.users)) { t.users = Json.longs(b.get("users")); changed.add("USER"); }
        if (b.get("todoType") != null && !Json.str(b.get("todoType")).equals(t.type)) { t.type = Json.str(b.get("todoType")); changed.add("STATUS"); }
        t.lastUpdate = st.now() / 1000;
        log(t, q.me(), "UPDATE", changed, null);
        tell(t.team, audience(t), q.me(), "todo", t.id, "UPDATE", t.title, null);
        Map<String, Object> event = todoEvent(t);
        event.put("user", q.me());
        event.put("logType", changed);
        if (!changed.isEmpty()) st.emit(audience(t), "todo.edit", t.team, q.me(), "todo", event);
        return null;
    }

    /** Mine or assigned to me; todoType filters the state (ALL for all); sort TODO (by title)|DEADLINE|UPDATED, orderBy ASC|DESC. */
    private Object todoList(Req q) {
        String type = q.q("todoType");
        String search = q.q("search") == null ? "" : q.q("search").toLowerCase(Locale.ROOT);
        List<Todo> list = new ArrayList<>();
        for (Todo t : todos.values()) {
            if (t.team != q.ql("team", 0) || !audience(t).contains(q.me())) continue;
            if (type != null && !type.isEmpty() && !"ALL".equals(type) && !type.equals(t.type)) continue;
            if (!t.title.toLowerCase(Locale.ROOT).contains(search)) continue;
            list.add(t);
        }
        String sort = "", dir = "DESC";
        for (String v : new String[]{q.q("sort"), q.q("orderBy")}) {
            if ("ASC".equals(v) || "DESC".equals(v)) dir = v;
            else if (v != null) sort = v;
        }
        Comparator<Todo> c = "DEADLINE".equals(sort) ? Comparator.comparingLong((Todo t) -> t.deadline)
            : "UPDATED".equals(sort) ? Comparator.comparingLong((Todo t) -> t.lastUpdate).thenComparingLong(t -> t.id)
            : "TODO".equals(sort) ? Comparator.comparing((Todo t) -> t.title.toLowerCase(Locale.ROOT)) : Comparator.comparingLong((Todo t) -> t.id);
        if ("DESC".equals(dir)) c = c.reversed();
        list.sort(c);
        Long start = q.qL("start");
        int way = (int) q.ql("way", 0), count = (int) Math.max(1, q.ql("count", 20));
        int from = 0;
        if (start != null && start > 0 && way != 0) {
            for (int i = 0; i < list.size(); i++) if (list.get(i).id == start) from = i + 1;
        }
        List<Object> out = new ArrayList<>();
        for (Todo t : list.subList(Math.min(from, list.size()), Math.min(from + count, list.size()))) out.add(todoSimple(t));
        return Json.obj("result", Json.obj("todoList", out));
    }

    private Map<String, Object> todoSimple(Todo t) {
        return Json.obj("todoSeq", t.id, "title", t.title, "deadline", t.deadline, "lastUpdate", t.lastUpdate, "userSeq", t.user, "todoType", t.type);
    }

    // ---- schedules --------------------------------------------------------------------------

    private Schedule schedule(long id) {
        Schedule s = schedules.get(id);
        if (s == null) throw fail(404, "2206 schedule " + id + " not found");
        return s;
    }

    private static List<Long> attendees(Schedule s) {
        List<Long> out = Json.longs(s.body.get("attendees"));
        if (!out.contains(s.user)) out.add(s.user);
        return out;
    }

    private List<Schedule> mySchedules(long user, long team) {
        List<Schedule> out = new ArrayList<>();
        for (Schedule s : schedules.values()) if (s.team == team && attendees(s).contains(user)) out.add(s);
        return out;
    }

    private Map<String, Object> scheduleEvent(Schedule s) {
        return Json.obj("schedule", s.id, "team", s.team, "title", s.body.get("title"), "user", s.user, "startDate", s.body.get("startDate"));
    }

    private static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }

    /**
     * The first days of a schedule's repeats up to hi (a year on when null), by the app's repeat rule: repeatStatus DAY; WEEK
     * with repeatInfo the weekday (0 Sunday); MONTH with repeatType DAY (repeatInfo the day) or WEEK (repeatInfo the weekday,
     * repeatPeriod the week of the month, days 1-7 being week 1); YEAR with MONTH_DAY (repeatInfo "month,day") or MONTH_WEEK
     * ("month,weekday" and repeatPeriod); until repeatEndDate, less the days taken out.
     */
    private static List<java.time.LocalDate> starts(Schedule s, java.time.LocalDate hi) {
        Map<String, Object> b = s.body;
        java.time.LocalDate a = day(Json.str(b.get("startDate")));
        List<java.time.LocalDate> out = new ArrayList<>();
        if (a == null) return out;
        String rule = b.get("repeatStatus") == null ? "NONE" : Json.str(b.get("repeatStatus")), type = Json.str(b.get("repeatType"));
        java.time.LocalDate end = "NONE".equals(rule) ? a : day(Json.str(b.get("repeatEndDate")));
        java.time.LocalDate limit = hi == null ? a.plusYears(1) : hi;
        if (end == null || end.isAfter(limit)) end = limit;
        String[] info = b.get("repeatInfo") == null ? new String[]{"0", "0"} : (Json.str(b.get("repeatInfo")) + ",0").split(",");
        int i0 = Integer.parseInt(info[0].trim()), i1 = Integer.parseInt(info[1].trim()), period = (int) Json.num(b.get("repeatPeriod"), 0);
        for (java.time.LocalDate d = a; !d.isAfter(end); d = d.plusDays(1)) {
            int weekday = d.getDayOfWeek().getValue() % 7, week = (d.getDayOfMonth() - 1) / 7 + 1;
            boolean on;
            switch (rule) {
                case "DAY": on = true; break;
                case "WEEK": on = weekday == i0; break;
                case "MONTH": on = "WEEK".equals(type) ? weekday == i0 && week == period : d.getDayOfMonth() == i0; break;
                case "YEAR": on = d.getMonthValue() == i0 && ("MONTH_WEEK".equals(type) ? weekday == i1 && week == period : d.getDayOfMonth() == i1); break;
                default: on = d.equals(a);
            }
            if (on && !s.skipped.contains(d)) out.add(d);
        }
        return out;
    }

    /** The length of one repeat in days beyond its first (0 for a schedule within one day). */
    private static long span(Schedule s) {
        java.time.LocalDate a = day(Json.str(s.body.get("startDate"))), b = day(Json.str(s.body.get("endDate")));
        return a == null || b == null || b.isBefore(a) ? 0 : java.time.temporal.ChronoUnit.DAYS.between(a, b);
    }

    /** The date written in the form of like: yyyyMMdd when like is all digits, else with like's separator. */
    private static String format(java.time.LocalDate d, String like) {
        String sep = like != null && like.length() > 4 && !Character.isDigit(like.charAt(4)) ? String.valueOf(like.charAt(4)) : "";
        return String.format("%04d%s%02d%s%02d", d.getYear(), sep, d.getMonthValue(), sep, d.getDayOfMonth());
    }

    /** The first day of each repeat that touches [from, to] (any when null). */
    private static List<java.time.LocalDate> startsIn(Schedule s, String from, String to) {
        java.time.LocalDate lo = day(from), hi = day(to);
        List<java.time.LocalDate> out = new ArrayList<>();
        for (java.time.LocalDate d : starts(s, hi)) if (lo == null || !d.plusDays(span(s)).isBefore(lo)) out.add(d);
        return out;
    }

    /** The days (formatted like the request's start date) in [from, to] on which a schedule or one of its repeats falls. */
    private List<String> daysOf(Schedule s, String from, String to) {
        java.time.LocalDate lo = day(from), hi = day(to);
        Set<String> out = new LinkedHashSet<>();
        for (java.time.LocalDate a : startsIn(s, from, to)) {
            for (java.time.LocalDate d = a; !d.isAfter(a.plusDays(span(s))); d = d.plusDays(1)) {
                if (lo != null && d.isBefore(lo) || hi != null && d.isAfter(hi)) continue;
                out.add(format(d, from == null ? "-" : from));
            }
        }
        return new ArrayList<>(out);
    }

    private static java.time.LocalDate day(String s) {
        String d = digits(s);
        if (d.length() < 8) return null;
        try { return java.time.LocalDate.of(Integer.parseInt(d.substring(0, 4)), Integer.parseInt(d.substring(4, 6)), Integer.parseInt(d.substring(6, 8))); }
        catch (RuntimeException e) { return null; }
    }

    /** The schedule as its repeat starting on the given day shows it (the first when null). */
    private Map<String, Object> scheduleDetail(Schedule s, java.time.LocalDate on) {
        Map<String, Object> b = s.body;
        String start = Json.str(b.getOrDefault("startDate", "")), end = Json.str(b.getOrDefault("endDate", ""));
        if (on != null && day(start) != null) {
            end = format(on.plusDays(span(s)), start);
            start = format(on, start);
        }
        return Json.obj("scheduleSeq", s.id, "allTime", Boolean.TRUE.equals(b.get("allTime")), "title", Json.str(b.getOrDefault("title", "")),
            "place", b.get("place"), "startDate", start, "endDate", end,
            "startTime", b.get("startTime") == null ? "" : Json.str(b.get("startTime")), "endTime", b.get("endTime") == null ? "" : Json.str(b.get("endTime")),
            "creatorSeq", s.user, "url", null, "attendees", Json.longs(b.get("attendees")), "description", b.get("description"), "teamSeq", s.team,
            "repeatStatus", b.get("repeatStatus"), "repeatType", b.get("repeatType"), "repeatInfo", b.get("repeatInfo"),
            "repeatPeriod", b.get("repeatPeriod"), "repeatEndDate", b.get("repeatEndDate"));
    }

    /** One repeat of a schedule, starting on the given day. */
    private Map<String, Object> scheduleItem(Schedule s, long user, java.time.LocalDate on) {
        Map<String, Object> b = s.body;
        String like = Json.str(b.getOrDefault("startDate", ""));
        return Json.obj("teamSeq", s.team, "scheduleSeq", s.id, "allTime", Boolean.TRUE.equals(b.get("allTime")), "title", Json.str(b.getOrDefault("title", "")),
            "place", b.get("place"), "startDate", format(on, like), "endDate", format(on.plusDays(span(s)), like),
            "startTime", b.get("startTime"), "endTime", b.get("endTime"), "userSeq", user, "url", null,
            "repeatStatus", b.get("repeatStatus") == null ? "NO" : Json.str(b.get("repeatStatus")), "repeatEndDate", b.get("repeatEndDate"));
    }

    private Object createSchedule(Req q) {
        Map<String, Object> b = q.json();
        if (b.get("title") == null || Json.str(b.get("title")).isBlank()) throw Req.fail(400, "title required");
        Schedule s = new Schedule();
        s.id = st.nextId();
        s.team = Json.num(b.get("teamSeq"), 0);
        s.user = q.me();
        s.created = st.now();
        s.body = b;
        schedules.put(s.id, s);
        tell(s.team, attendees(s), q.me(), "schedule", s.id, "ASSIGN", Json.str(b.get("title")), Json.str(b.get("startDate")));
        st.emit(attendees(s), "schedule.schedule", s.team, q.me(), "schedule", scheduleEvent(s));
        return null;
    }

    /** changeType CURRENT moves the repeat on the body's start date out into a schedule of its own, AFTER splits the repeat there. */
    private Object updateSchedule(Req q) {
        Schedule s = schedule(q.ql("scheduleSeq", 0));
        if (s.user != q.me()) throw fail(403, "2204 not the writer");
        java.time.LocalDate from = day(Json.str(q.json().get("startDate")));
        if (("CURRENT".equals(q.q("changeType")) || "AFTER".equals(q.q("changeType"))) && from != null) {
            Schedule part = new Schedule();
            part.id = st.nextId();
            part.team = s.team;
            part.user = s.user;
            part.created = st.now();
            part.body = new LinkedHashMap<>(s.body);
            if ("CURRENT".equals(q.q("changeType"))) {
                s.skipped.add(from);
                part.body.put("repeatStatus", "NONE");
            } else {
                s.body.put("repeatEndDate", format(from.minusDays(1), ""));
            }
            if (starts(s, null).isEmpty()) schedules.remove(s.id);
            schedules.put(part.id, part);
            s = part;
        }
        Schedule edited = s;
        // the event's logType names what changed: TITLE, DATE, REPEAT, PLACE, USER, DESC
        List<String> changed = new ArrayList<>();
        q.json().forEach((k, v) -> {
            if (v == null) return;
            String kind = k.equals("title") ? "TITLE" : k.equals("place") ? "PLACE" : k.equals("attendees") ? "USER" : k.equals("description") ? "DESC"
                : k.startsWith("repeat") ? "REPEAT" : k.equals("allTime") || k.endsWith("Date") || k.endsWith("Time") ? "DATE" : null;
            if (kind != null && !v.equals(edited.body.getOrDefault(k, "")) && !changed.contains(kind)) changed.add(kind);
            edited.body.put(k, v);
        });
        s = edited;
        tell(s.team, attendees(s), q.me(), "schedule", s.id, "UPDATE", Json.str(s.body.get("title")), Json.str(s.body.get("startDate")));
        Map<String, Object> event = scheduleEvent(s);
        event.put("logType", changed);
        if (!changed.isEmpty()) st.emit(attendees(s), "schedule.edit", s.team, q.me(), "schedule", event);
        return Json.obj("result", s.id);
    }

    private Object scheduleDays(Req q) {
        long team = q.ql("teamSeq", 0);
        Map<String, List<Object>> byDay = new java.util.TreeMap<>(), todosByDay = new java.util.TreeMap<>();
        for (Schedule s : mySchedules(q.me(), team)) {
            java.time.LocalDate lo = day(q.q("startDate")), hi = day(q.q("endDate"));
            for (java.time.LocalDate on : startsIn(s, q.q("startDate"), q.q("endDate"))) {
                for (java.time.LocalDate d = on; !d.isAfter(on.plusDays(span(s))); d = d.plusDays(1)) {
                    if (lo != null && d.isBefore(lo) || hi != null && d.isAfter(hi)) continue;
                    byDay.computeIfAbsent(format(d, q.q("startDate") == null ? "-" : q.q("startDate")), k -> new ArrayList<>()).add(scheduleItem(s, q.me(), on));
                }
            }
        }
        String sep = q.q("startDate") != null && q.q("startDate").length() > 4 && !Character.isDigit(q.q("startDate").charAt(4)) ? q.q("startDate").substring(4, 5) : "-";
        java.time.LocalDate lo = day(q.q("startDate")), hi = day(q.q("endDate"));
        for (Todo t : todos.values()) {
            if (t.team != team || !audience(t).contains(q.me()) || t.deadline <= 0) continue;
            java.time.LocalDate d = java.time.Instant.ofEpochSecond(t.deadline).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
            if (lo != null && d.isBefore(lo) || hi != null && d.isAfter(hi)) continue;
            String key = String.format("%04d%s%02d%s%02d", d.getYear(), sep, d.getMonthValue(), sep, d.getDayOfMonth());
            todosByDay.computeIfAbsent(key, k -> new ArrayList<>()).add(todoSimple(t));
        }
        Set<String> days = new java.util.TreeSet<>(byDay.keySet());
        days.addAll(todosByDay.keySet());
        List<Object> out = new ArrayList<>();
        for (String d : days) out.add(Json.obj("date", d, "scheduleList", byDay.getOrDefault(d, List.of()), "scheduleTodoList", todosByDay.getOrDefault(d, List.of())));
        return Json.obj("result", out);
    }

    private Object searchSchedules(Req q) {
        String search = q.q("search") == null ? "" : q.q("search").toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (Schedule s : mySchedules(q.me(), q.ql("team", 0))) {
            Map<String, Object> b = s.body;
            if (!Json.str(b.getOrDefault("title", "")).toLowerCase(Locale.ROOT).contains(search)) continue;
            if (daysOf(s, q.q("startDate"), q.q("endDate")).isEmpty() && q.q("startDate") != null) continue;
            out.add(Json.obj("seq", s.id, "userSeq", q.me(), "teamSeq", s.team, "creatorSeq", s.user, "scheduleSeq", s.id,
                "scheduleGroupSeq", s.id, "title", Json.str(b.getOrDefault("title", "")), "place", b.get("place"),
                "allTime", Boolean.TRUE.equals(b.get("allTime")), "remindSend", "NO", "startDate", Json.str(b.getOrDefault("startDate", "")),
                "startTime", b.get("startTime"), "endDate", Json.str(b.getOrDefault("endDate", "")), "endTime", b.get("endTime"),
                "repeatStatus", b.get("repeatStatus"), "repeatEndDate", b.get("repeatEndDate"), "url", null, "created", s.created));
        }
        return Json.obj("result", out);
    }
}
