// Stands in for the edge host's chat service: rooms, members, messages, read cursors, reactions, room files; queues chat.* events.
package com.peltavex.teamup.stub.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Keeps chat rooms and their messages in the rooms map, seeded from State's seed rooms and bots
 * when it is built, and serves them on the "edge" host through the handlers that routes()
 * registers. Each new message goes through post(), which takes an id from State.nextId, attaches
 * the message's files in Storage and moves the sender's read cursor to that message. Handlers then
 * queue chat.* events to room members with State.emit, and event() and roomInfo() build the
 * payloads. Message lists, searches and file lists leave out messages a user deleted for
 * themselves, and unread counts are taken from each user's read cursor. Votes are created and
 * shown only when the work field is set.
 */
final class Chat {
    static final class Room {
        long id, team, created;
        String name = "";
        final List<Long> members = new ArrayList<>();
        final List<Long> kicked = new ArrayList<>();
        final List<Msg> msgs = new ArrayList<>();
        /** Per user: last read message, alert on/off, favorite, pin order (0 = not pinned), translation. */
        final Map<Long, Long> read = new HashMap<>();
        final Map<Long, Integer> alert = new HashMap<>(), star = new HashMap<>(), pin = new HashMap<>(), translation = new HashMap<>();
        final Map<Long, Long> favorite = new HashMap<>();

        /** Own-notes room (0), 1:1 (1) or group (2): the kind it was made as; a member leaving does not change it. */
        int type;

        /** The kind of a room made of these members, under this name. */
        static int kind(int members, String name) { return members <= 1 ? 0 : members == 2 && name.isEmpty() ? 1 : 2; }
        Msg last() { return msgs.isEmpty() ? null : msgs.get(msgs.size() - 1); }
        /** The newest message this user has not deleted for themselves. */
        Msg last(long user) { for (int i = msgs.size() - 1; i >= 0; i--) if (!msgs.get(i).hidden.contains(user)) return msgs.get(i); return null; }
    }

    static final class Msg {
        long id, room, user, created, parent;
        int type;
        String content = "";
        List<String> files = new ArrayList<>();
        List<Long> users = new ArrayList<>();
        List<Long> tagFeeds = new ArrayList<>();
        Object extras;
        Long vote;
        /** Users who deleted it for themselves: it is gone from their answers only. */
        final List<Long> hidden = new ArrayList<>();
        /** emoji -> users, in the order first used. */
        final Map<String, List<Long>> reactions = new LinkedHashMap<>();
    }

    private final State st;
    private final Storage files;
    Work work;
    final Map<Long, Room> rooms = new LinkedHashMap<>();
    /** Per bot: the message (text and extras) it opens a conversation with. */
    private final Map<Long, Map<String, Object>> botInits = new HashMap<>();

    Chat(State st, Storage files) {
        this.st = st;
        this.files = files;
        for (Object o : Json.list(st.seed.get("rooms"))) {
            Map<String, Object> m = Json.map(o);
            Room r = new Room();
            r.id = Json.num(m.get("id"), st.nextId());
            r.team = Json.num(m.get("team"), 0);
            r.name = m.get("name") == null ? "" : Json.str(m.get("name"));
            r.members.addAll(Json.longs(m.get("members")));
            r.type = Room.kind(r.members.size(), r.name);
            r.created = sec();
            rooms.put(r.id, r);
            for (Object t : Json.list(m.get("messages"))) {
                Map<String, Object> tm = Json.map(t);
                long user = Json.num(tm.get("user"), 0);
                // "image": a file message of an image by that name (a plain square), uploaded as the app uploads a chat file
                List<String> ids = tm.get("image") == null ? List.of()
                    : List.of(files.add(r.team, user, Json.str(tm.get("image")), "image/png", squarePng(), "stash", "").id);
                post(r, user, ids.isEmpty() ? 1 : 2, Json.str(tm.get("text")), ids, 0, List.of(), null, null, false);
            }
        }
        // Each bot's 1:1 rooms start empty: the bot speaks first when the app asks it to (bot/init).
        for (Object o : Json.list(st.seed.get("bots"))) {
            Map<String, Object> b = Json.map(o);
            long bot = Json.num(b.get("id"), 0);
            botInits.put(bot, Json.map(b.get("init")));
            for (Object t : Json.list(b.get("rooms"))) {
                Map<String, Object> tm = Json.map(t);
                Room r = new Room();
                r.id = Json.num(tm.get("id"), st.nextId());
                r.team = Json.num(b.get("team"), 0);
                r.members.add(Json.num(tm.get("with"), 0));
                r.members.add(bot);
                r.type = 1;
                r.created = sec();
                rooms.put(r.id, r);
            }
        }
    }

    /** A seed image: a plain black square, as PNG. */
    private static byte[] squarePng() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    void routes(Router r) {
        r.host("edge");
        r.get("v3/rooms/{team}", this::rooms);
        r.get("v3/room/{room}", q -> listed(room(q), q.me()));
        r.post("v3/room/{team}", this::createRoom);
        r.post("v3/room/join/{room}", this::invite);
        r.put("v3/room/{room}", this::configure);
        r.delete("v3/room/{room}", this::exit);
        r.delete("v3/force/room/{room}/{*users}", this::kick);
        r.delete("v3/messages/all/{room}", q -> {
            room(q);
            return null;
        });
        r.put("v3/room/{room}/favorite", q -> {
            Room room = room(q);
            long fav = room.favorite.getOrDefault(q.me(), 0L) == 0 ? 1L : 0L;
            room.favorite.put(q.me(), fav);
            return Json.obj("room", room.id, "favorite", fav);
        });
        r.put("v3/room/pin/{room}/{state}", q -> {
            Room room = room(q);
            int next = 1 + rooms.values().stream().mapToInt(x -> x.pin.getOrDefault(q.me(), 0)).max().orElse(0);
            room.pin.put(q.me(), q.pl("state") == 1 ? next : 0);
            return null;
        });
        r.post("v3/message/{room}/{type}", this::postMessage);
        r.get("v3/messages/{room}/{count}/{way}", q -> messages(q, null));
        r.get("v3/messages/{room}/{count}/{way}/{start}", q -> messages(q, q.pl("start")));
        r.get("v3/messages/count/{room}/{start}", q -> Json.obj("count",
            room(q).msgs.stream().filter(m -> m.id > q.pl("start")).count()));
        r.get("v3/messages/remove/count/{room}", q -> Json.obj("count", room(q).msgs.stream().filter(m -> m.type == 5).count()));
        r.get("v3/messages/status/{room}/{read}", q -> Json.obj("statuses", readStatuses(room(q))));
        r.get("v3/message/{room}/{msg}", q -> Req.Res.text(200, "text/plain; charset=utf-8", msg(room(q), q.pl("msg")).content));
        r.get("v3/message/summary/{room}/{msg}/{confirm}", q -> chatInfo(room(q), msg(room(q), q.pl("msg"))));
        r.delete("v3/message/{room}/{msg}/{target}", this::deleteMessage);
        r.post("v3/message/{msg}/reaction", this::react);
        r.post("v3/message/bot/init/{room}/{user}", this::botInit);
        r.get("v3/message/search/{team}/{count}/{start}", this::search);
        r.get("v3/room/files/{room}/{count}/{start}", q -> roomFiles(q, null));
        r.get("v3/room/files/{room}/{count}", q -> roomFiles(q, q.qL("msg")));
        r.get("v3/room/files/search/{team}/{count}/{start}", this::searchFiles);
    }

    // ---- rooms ------------------------------------------------------------------------------

    private Room room(Req q) {
        Room room = rooms.get(q.pl("room"));
        if (room == null) throw Req.notFound("room " + q.p("room"));
        return room;
    }

    private Msg msg(Room room, long id) {
        for (Msg m : room.msgs) if (m.id == id) return m;
        throw Req.notFound("message " + id);
    }

    /** Lists carry at most this many characters of a message; len tells the whole length, and the app asks for the rest. */
    static final int SHOWN = 500;

    private static String cut(String s) {
        return s.codePointCount(0, s.length()) <= SHOWN ? s : s.substring(0, s.offsetByCodePoints(0, SHOWN));
    }

    private static long len(String s) { return s.codePointCount(0, s.length()); }

    /** The app's times are in seconds. */
    private long sec() { return st.now() / 1000; }

    /** A room's members other than the viewer (the app counts itself in). */
    private static List<Long> others(Room room, long user) {
        List<Long> out = new ArrayList<>(room.members);
        out.remove(user);
        return out;
    }

    /** Messages after the user's read cursor that others sent. */
    long unread(Room room, long user) {
        long cursor = room.read.getOrDefault(user, 0L);
        return room.msgs.stream().filter(m -> m.id > cursor && m.user != user && m.type != 5).count();
    }

    /** Unread messages of a user over the rooms of a team. */
    long unreadInTeam(long user, long team) {
        long n = 0;
        for (Room room : rooms.values()) if (room.team == team && room.members.contains(user)) n += unread(room, user);
        return n;
    }

    /** RoomInfo as one member sees it: last message, unread count and their own settings. */
    Map<String, Object> roomInfo(Room room, long user) {
        Msg last = room.last(user);
        long cursor = room.read.getOrDefault(user, 0L);
        long firstNew = room.msgs.stream().filter(m -> m.id > cursor && m.user != user).mapToLong(m -> m.id).min().orElse(0);
        Map<String, Object> j = Json.obj("room", room.id, "team", room.team, "roomtype", room.type, "name", room.name,
            "state", room.members.contains(user) ? 1 : 0, "alert", room.alert.getOrDefault(user, 1), "star", room.star.getOrDefault(user, 0),
            "users", new ArrayList<>(room.members), "tousers", new ArrayList<>(room.kicked),
            "user", last == null ? 0L : last.user, "msg", last == null ? 0L : last.id, "msgtype", last == null ? 0 : last.type,
            "content", last == null ? "" : cut(last.content), "len", last == null ? 0L : len(last.content),
            "created", last == null ? room.created : last.created, "newcount", unread(room, user), "newmsg", firstNew,
            "pinstate", room.pin.getOrDefault(user, 0) > 0 ? 1 : 0, "pinseq", room.pin.getOrDefault(user, 0) > 0 ? room.pin.get(user) : -1,
            "favorite", room.favorite.getOrDefault(user, 0L), "translation", room.translation.getOrDefault(user, 0));
        if (last != null && !last.files.isEmpty() && files.blobs.containsKey(last.files.get(0))) j.put("file", files.info(files.blob(last.files.get(0))));
        return j;
    }

    /** RoomInfo as the room list and a single room give it: "users" names the other members only (the app counts itself in). */
    private Map<String, Object> listed(Room room, long user) {
        Map<String, Object> j = roomInfo(room, user);
        j.put("users", others(room, user));
        return j;
    }

    private Object rooms(Req q) {
        long team = q.pl("team");
        boolean favoriteOnly = q.ql("favorite", 0) == 1;
        List<Room> mine = new ArrayList<>();
        for (Room room : rooms.values()) {
            if (room.team != team || !room.members.contains(q.me())) continue;
            if (favoriteOnly && room.favorite.getOrDefault(q.me(), 0L) == 0) continue;
            mine.add(room);
        }
        mine.sort(Comparator.comparingLong((Room x) -> x.last(q.me()) == null ? x.id : x.last(q.me()).id).reversed());
        List<Object> out = new ArrayList<>();
        for (Room room : mine) out.add(listed(room, q.me()));
        return Json.obj("rooms", out, "time", st.now());
    }

    private Object createRoom(Req q) {
        long team = q.pl("team");
        st.team(team);
        Map<String, Object> b = q.json();
        List<Long> members = new ArrayList<>();
        members.add(q.me());
        for (Long u : Json.longs(b.get("users"))) if (!members.contains(u)) members.add(u);
        String name = b.get("name") == null ? "" : Json.str(b.get("name"));
        // One room per pair (or per person for the own-notes room) unless a name makes it a new group room.
        if (name.isEmpty() && members.size() <= 2) {
            for (Room room : rooms.values()) {
                if (room.team == team && room.name.isEmpty() && room.type == Room.kind(members.size(), name)
                    && room.members.size() == members.size() && room.members.containsAll(members)) {
                    return Json.obj("room", room.id);
                }
            }
        }
        Room room = new Room();
        room.id = st.nextId();
        room.team = team;
        room.name = name;
        room.members.addAll(members);
        room.type = Room.kind(members.size(), name);
        room.created = sec();
        rooms.put(room.id, room);
        st.emit(room.members, "chat.room", team, q.me(), "chat", roomInfo(room, q.me()));
        return Json.obj("room", room.id);
    }

    private Object invite(Req q) {
        Room room = room(q);
        List<Long> added = new ArrayList<>();
        for (Long u : Json.longs(q.json().get("users"))) if (!room.members.contains(u)) added.add(u);
        room.members.addAll(added);
        room.kicked.removeAll(added);
        // a 1:1 room becomes a group room once a third member is in it
        if (room.type == 1 && room.members.size() > 2) room.type = 2;
        if (!added.isEmpty()) {
            Msg m = post(room, q.me(), 3, "", List.of(), 0, added, null, null, false);
            st.emit(room.members, "chat.join", room.team, q.me(), "chat", event(room, m), "user", State.about(room.team, q.me(), added));
        }
        return Json.obj("room", room.id);
    }

    /** RoomConfiguration {name, alert, favorite, translation}: with translation set, name carries the language instead. */
    private Object configure(Req q) {
        Room room = room(q);
        Map<String, Object> b = q.json();
        if (b.get("translation") != null) room.translation.put(q.me(), (int) Json.num(b.get("translation"), 0));
        else if (b.get("name") != null) room.name = Json.str(b.get("name"));
        if (b.get("alert") != null) room.alert.put(q.me(), (int) Json.num(b.get("alert"), 1));
        if (b.get("favorite") != null) room.star.put(q.me(), (int) Json.num(b.get("favorite"), 0));
        st.emit(room.members, "chat.room", room.team, q.me(), "chat", roomInfo(room, q.me()));
        return null;
    }

    private Object exit(Req q) {
        Room room = room(q);
        if (!room.members.remove(q.me())) throw Req.notFound("membership");
        // a leave names no users (a kick names those removed)
        Msg m = post(room, q.me(), 4, "", List.of(), 0, List.of(), null, null, false);
        st.emit(List.of(q.me()), "chat.detach", room.team, q.me(), "chat", event(room, m));
        st.emit(room.members, "chat.message", room.team, q.me(), "chat", event(room, m));
        return null;
    }

    private Object kick(Req q) {
        Room room = room(q);
        List<Long> out = Json.longs(q.p("users"));
        room.members.removeAll(out);
        for (Long u : out) if (!room.kicked.contains(u)) room.kicked.add(u);
        Msg m = post(room, q.me(), 4, "", List.of(), 0, out, null, null, false);
        st.emit(out, "chat.forcedetach", room.team, q.me(), "chat", event(room, m), "user", State.about(room.team, q.me(), out));
        st.emit(room.members, "chat.forcedetach", room.team, q.me(), "chat", event(room, m), "user", State.about(room.team, q.me(), out));
        st.emit(room.members, "chat.message", room.team, q.me(), "chat", event(room, m));
        return null;
    }

    // ---- messages ---------------------------------------------------------------------------

    /** Appends a message (the sender has read it) and, when notify is set, queues chat.message for every member. */
    Msg post(Room room, long user, int type, String content, List<String> fileIds, long parent, List<Long> users,
             Object extras, Long vote, boolean notify) {
        Msg m = new Msg();
        m.id = st.nextId();
        m.room = room.id;
        m.user = user;
        m.type = type;
        m.created = sec();
        m.parent = parent;
        m.users = new ArrayList<>(users);
        m.extras = extras;
        m.vote = vote;
        m.files = new ArrayList<>(fileIds);
        files.attach(fileIds, room.id, m.id, 0, 0, 0);
        // A file message carries the file ids; it shows the first file's name, an image message the number of its images
        // (the app's image cell reads that number).
        Storage.Blob first = fileIds.isEmpty() ? null : files.blobs.get(fileIds.get(0));
        m.content = first == null ? content == null ? "" : content : "image".equals(first.type) ? String.valueOf(fileIds.size()) : first.name;
        room.msgs.add(m);
        room.read.put(user, m.id);
        if (notify) st.emit(room.members, "chat.message", room.team, user, "chat", event(room, m));
        return m;
    }

    /** The RoomInfo an event carries for a message. */
    private Map<String, Object> event(Room room, Msg m) {
        Map<String, Object> j = Json.obj("room", room.id, "team", room.team, "roomtype", room.type, "name", room.name,
            "msg", m.id, "user", m.user, "msgtype", m.type, "content", cut(m.content), "len", len(m.content),
            "created", m.created, "users", new ArrayList<>(m.users.isEmpty() ? room.members : m.users));
        if (!m.files.isEmpty() && files.blobs.containsKey(m.files.get(0))) j.put("file", files.info(files.blob(m.files.get(0))));
        return j;
    }

    private Object postMessage(Req q) {
        Room room = room(q);
        if (!room.members.contains(q.me())) throw Req.fail(403, "not a member");
        Map<String, Object> b = q.json();
        int type = (int) q.pl("type");
        String content = Json.str(b.get("content"));
        List<String> fileIds = type == 2 || type == 6 ? Json.strings(content) : List.of();
        Long vote = null;
        if (b.get("vote") instanceof Map && work != null) vote = work.createVote(Json.map(b.get("vote")), room.team, q.me(), "CHAT", room.id, room.members);
        Msg m = post(room, q.me(), type == 0 ? 1 : type, content, fileIds, Json.num(b.get("parentMsg"), 0),
            List.of(), b.get("extras"), vote, false);
        m.tagFeeds = Json.longs(b.get("tagfeeds"));
        st.emit(room.members, "chat.message", room.team, q.me(), "chat", event(room, m));
        return Json.obj("msg", m.id);
    }

    /** The room's bot opens the conversation with its init message (text and extras); a room it has spoken in is left as it is. */
    private Object botInit(Req q) {
        Room room = room(q);
        long bot = q.pl("user");
        if (!room.members.contains(q.me()) || !room.members.contains(bot) || !st.user(bot).bot) throw Req.fail(400, "no bot of this room");
        if (room.msgs.stream().noneMatch(m -> m.user == bot)) {
            Map<String, Object> init = botInits.get(bot);
            post(room, bot, 1, Json.str(init.get("text")), List.of(), 0, List.of(), init.get("extras"), null, true);
        }
        return null;
    }

    /** way 0: the newest count messages; 1: count messages before start; 2: count messages after start (oldest first). */
    private Object messages(Req q, Long start) {
        Room room = room(q);
        int count = (int) Math.max(1, q.pl("count"));
        int way = (int) q.pl("way");
        List<Msg> picked = new ArrayList<>();
        if (way == 2 && start != null) {
            for (Msg m : room.msgs) if (m.id > start && !m.hidden.contains(q.me()) && picked.size() < count) picked.add(m);
        } else {
            List<Msg> older = new ArrayList<>();
            for (Msg m : room.msgs) if ((way != 1 || start == null || m.id < start) && !m.hidden.contains(q.me())) older.add(m);
            picked.addAll(older.subList(Math.max(0, older.size() - count), older.size()));
        }
        // Reading the newest messages moves the reader's cursor; the others learn it from chat.read.
        if (way != 1 && !room.msgs.isEmpty() && room.members.contains(q.me())) {
            long newest = room.last().id;
            if (room.read.getOrDefault(q.me(), 0L) < newest) {
                room.read.put(q.me(), newest);
                Map<String, Object> info = event(room, room.last());
                info.put("user", q.me());
                st.emit(room.members, "chat.read", room.team, q.me(), "chat", info);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Msg m : picked) out.add(chatInfo(room, m));
        return Json.obj("messages", out);
    }

    Map<String, Object> chatInfo(Room room, Msg m) {
        Map<String, Object> j = Json.obj("msg", m.id, "room", room.id, "team", room.team, "user", m.user, "type", m.type,
            "content", cut(m.content), "len", len(m.content), "created", m.created, "users", new ArrayList<>(m.users),
            "name", st.userName(m.user), "reactions", reactions(m));
        if (!m.tagFeeds.isEmpty()) j.put("tagfeeds", join(m.tagFeeds));
        if (m.extras != null) j.put("extras", m.extras);
        if (!m.files.isEmpty() && files.blobs.containsKey(m.files.get(0))) j.put("file", files.info(files.blob(m.files.get(0))));
        if (m.vote != null && work != null) j.put("vote", work.simpleVote(m.vote));
        if (m.parent > 0) {
            Msg p = room.msgs.stream().filter(x -> x.id == m.parent).findFirst().orElse(null);
            j.put("parentMsg", p == null ? Json.obj("msg", m.parent, "existence", false)
                : Json.obj("msg", p.id, "user", p.user, "type", p.type, "content", cut(p.content), "len", len(p.content),
                    "created", p.created, "existence", p.type != 5));
        }
        return j;
    }

    private static String join(List<Long> ids) {
        StringBuilder b = new StringBuilder();
        for (Long id : ids) b.append(b.length() == 0 ? "" : "|").append(id);
        return b.toString();
    }

    private List<Object> reactions(Msg m) {
        List<Object> out = new ArrayList<>();
        m.reactions.forEach((emoji, users) -> out.add(Json.obj("emoji", emoji, "count", users.size(), "users", new ArrayList<>(users))));
        return out;
    }

    private Object deleteMessage(Req q) {
        Room room = room(q);
        Msg m = msg(room, q.pl("msg"));
        // target 0 deletes it from the caller's own answers (any message of the room); 1 recalls the sender's own for everyone
        if (q.pl("target") == 0) {
            if (!m.hidden.contains(q.me())) m.hidden.add(q.me());
            return null;
        }
        if (m.user != q.me()) throw Req.fail(403, "not the sender");
        m.type = 5;
        m.content = "";
        m.files.clear();
        st.emit(room.members, "chat.retrieve", room.team, q.me(), "chat", event(room, m));
        return null;
    }

    private Object react(Req q) {
        long id = q.pl("msg");
        Map<String, Object> b = q.json();
        Object e = b.containsKey("emoji") ? b.get("emoji") : b.containsKey("reaction") ? b.get("reaction") : b.values().stream().filter(v -> v instanceof String).findFirst().orElse(null);
        if (e == null) throw Req.fail(400, "emoji expected");
        for (Room room : rooms.values()) {
            for (Msg m : room.msgs) {
                if (m.id != id) continue;
                List<Long> users = m.reactions.computeIfAbsent(Json.str(e), k -> new ArrayList<>());
                if (!users.remove((Long) q.me())) users.add(q.me());
                if (users.isEmpty()) m.reactions.remove(Json.str(e));
                st.emit(room.members, "chat.reaction", room.team, q.me(), "chat", event(room, m));
                return null;
            }
        }
        throw Req.notFound("message " + id);
    }

    /** Runs of messages with the same number of members who have not read them yet: [{cnt, msgstart, msgend}]. */
    private List<Object> readStatuses(Room room) {
        List<Object> out = new ArrayList<>();
        Map<String, Object> run = null;
        for (Msg m : room.msgs) {
            long cnt = room.members.stream().filter(u -> room.read.getOrDefault(u, 0L) < m.id).count();
            if (run != null && Json.num(run.get("cnt"), -1) == cnt) {
                run.put("msgend", m.id);
            } else {
                run = Json.obj("cnt", cnt, "msgstart", m.id, "msgend", m.id);
                out.add(run);
            }
        }
        return out;
    }

    private Object search(Req q) {
        long team = q.pl("team");
        String query = q.q("query") == null ? "" : q.q("query").toLowerCase(Locale.ROOT);
        Long only = q.qL("room");
        List<Object[]> hits = new ArrayList<>();
        for (Room room : rooms.values()) {
            if (room.team != team || !room.members.contains(q.me()) || (only != null && only != room.id)) continue;
            for (Msg m : room.msgs) if (m.type != 5 && !m.hidden.contains(q.me()) && m.content.toLowerCase(Locale.ROOT).contains(query)) hits.add(new Object[]{room, m});
        }
        hits.sort(Comparator.comparingLong((Object[] h) -> ((Msg) h[1]).id).reversed());
        // start is 0 for the first page, then the last message id shown: the next page is older than it.
        long start = q.pl("start");
        int count = (int) Math.max(1, q.pl("count"));
        List<Object> out = new ArrayList<>();
        for (Object[] h : hits) if ((start <= 0 || ((Msg) h[1]).id < start) && out.size() < count) out.add(chatInfo((Room) h[0], (Msg) h[1]));
        return Json.obj("messages", out);
    }

    private List<Storage.Blob> blobsOf(Room room, String type, boolean own, long me) {
        List<Storage.Blob> out = new ArrayList<>();
        for (Msg m : room.msgs) {
            if (m.hidden.contains(me)) continue;
            for (String id : m.files) {
                Storage.Blob b = files.blobs.get(id);
                if (b == null || (own && b.owner != me)) continue;
                boolean media = "image".equals(b.type) || "video".equals(b.type);
                if ("media".equals(type) && !media || "normal".equals(type) && media) continue;
                out.add(b);
            }
        }
        return out;
    }

    /** Without msg: a page ({count}/{start}); with msg: count files before it (reverse=1; msg 0: the newest) or after it, oldest first. */
    private Object roomFiles(Req q, Long msg) {
        Room room = room(q);
        List<Storage.Blob> all = blobsOf(room, q.q("type"), q.ql("own", 0) == 1, q.me());
        List<Storage.Blob> page;
        int count = (int) Math.max(1, q.pl("count"));
        if (msg != null) {
            boolean before = q.ql("reverse", 0) == 1;
            List<Storage.Blob> side = new ArrayList<>();
            for (Storage.Blob b : all) if (before ? msg == 0 || b.msg < msg : b.msg > msg) side.add(b);
            page = before ? side.subList(Math.max(0, side.size() - count), side.size()) : side.subList(0, Math.min(count, side.size()));
        } else {
            if (q.ql("reverse", 1) == 1) java.util.Collections.reverse(all);
            int start = (int) q.pl("start");
            page = all.subList(Math.min(start, all.size()), Math.min(start + count, all.size()));
        }
        return Json.obj("cnt", all.size(), "files", files.infos(page));
    }

    private Object searchFiles(Req q) {
        String query = q.q("query") == null ? "" : q.q("query").toLowerCase(Locale.ROOT);
        Long only = q.qL("room");
        List<Storage.Blob> hits = new ArrayList<>();
        for (Room room : rooms.values()) {
            if (room.team != q.pl("team") || !room.members.contains(q.me()) || (only != null && only != room.id)) continue;
            for (Storage.Blob b : blobsOf(room, q.q("type"), q.ql("own", 0) == 1, q.me())) if (b.name.toLowerCase(Locale.ROOT).contains(query)) hits.add(b);
        }
        hits.sort(Comparator.comparingLong((Storage.Blob b) -> b.created));
        if (q.ql("reverse", 1) == 1) java.util.Collections.reverse(hits);
        int start = (int) q.pl("start"), count = (int) Math.max(1, q.pl("count"));
        List<Object> out = new ArrayList<>();
        for (Storage.Blob b : hits.subList(Math.min(start, hits.size()), Math.min(start + count, hits.size()))) {
            Map<String, Object> j = Json.obj("msg", b.msg, "room", b.room, "user", b.owner, "name", b.name, "size", (long) b.data.length,
                "created", b.created, "id", b.id, "type", b.type, "owner", b.owner);
            if ("image".equals(b.type) || "video".equals(b.type)) j.put("thumbnail", st.thumbnail(b.id));
            out.add(j);
        }
        return Json.obj("cnt", hits.size(), "files", out);
    }
}
