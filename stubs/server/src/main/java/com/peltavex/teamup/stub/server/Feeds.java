// Stands in for the edge host's feed service: feed groups, feeds, replies, likes, bookmarks, tags, news (notis) and badge counts; queues feed.* events.
package com.peltavex.teamup.stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Feeds {
    static final class Group {
        long id, team, created;
        String name, description = "", cover = "";
        int isPublic, freeze, alertType;
        /** Permissions as the app sends them: 1 every member, 2 admins only. */
        int write = 1, remove = 1, replyWrite = 1, replyRemove = 1, invite = 1;
        boolean deleted;
        final List<Long> members = new ArrayList<>(), admins = new ArrayList<>(), pins = new ArrayList<>();
        /** Per user: star, watchfeed, alertfeed, alertreply; and the newest feed they have seen. */
        final Map<Long, int[]> settings = new HashMap<>();
        final Map<Long, Long> seen = new HashMap<>();

        int[] of(long user) { return settings.computeIfAbsent(user, k -> new int[]{0, 1, 1, 1}); }
    }

    static final class Feed {
        long id, group, team, user, created;
        int type = 1, push = 1;
        String content = "";
        List<String> files = new ArrayList<>();
        List<Long> tagUsers = new ArrayList<>(), tagFeeds = new ArrayList<>();
        final Map<Long, Long> likes = new LinkedHashMap<>(), reads = new LinkedHashMap<>();
        final Set<Long> bookmarks = new LinkedHashSet<>();
        Long vote;
    }

    static final class Reply {
        long id, feed, parent, user, created;
        String content = "";
        List<String> files = new ArrayList<>();
        List<Long> tagUsers = new ArrayList<>(), tagFeeds = new ArrayList<>();
        final Map<Long, Long> likes = new LinkedHashMap<>();
    }

    static final class Noti {
        long id, team, owner, actor, feed, group, reply, parentReply, parentReplyUser, created;
        String type, content = "";
        int status, watch;
    }

    private final State st;
    private final Storage files;
    Chat chat;
    Work work;
    final Map<Long, Group> groups = new LinkedHashMap<>();
    final Map<Long, Feed> feeds = new LinkedHashMap<>();
    final Map<Long, Reply> replies = new LinkedHashMap<>();
    final List<Noti> notis = new ArrayList<>();
    private final Map<Long, List<Long>> starOrder = new HashMap<>();
    private final Map<Long, List<Object>> starTags = new HashMap<>();

    Feeds(State st, Storage files) {
        this.st = st;
        this.files = files;
        for (Object o : Json.list(st.seed.get("feedGroups"))) {
            Map<String, Object> m = Json.map(o);
            Group g = new Group();
            g.id = Json.num(m.get("id"), st.nextId());
            g.team = Json.num(m.get("team"), 0);
            g.name = Json.str(m.get("name"));
            g.description = m.get("description") == null ? "" : Json.str(m.get("description"));
            g.isPublic = (int) Json.num(m.get("public"), 0);
            g.members.addAll(Json.longs(m.get("members")));
            g.admins.addAll(Json.longs(m.get("admins")));
            g.created = sec();
            groups.put(g.id, g);
            for (Object f : Json.list(m.get("feeds"))) {
                Map<String, Object> fm = Json.map(f);
                addFeed(g, Json.num(fm.get("user"), 0), 1, Json.str(fm.get("text")), List.of(), List.of(), List.of(), null, false);
            }
        }
    }

    void routes(Router r) {
        r.host("edge");
        // feed groups
        r.get("v3/feedgroups/{team}", q -> Json.obj("feedgroups", groupList(q.pl("team"), q.me())));
        r.get("v3/feedgroups/public/{team}", this::publicGroups);
        r.get("v3/feedgroups/public/count/{team}", q -> Json.obj("count",
            groups.values().stream().filter(g -> g.team == q.pl("team") && g.isPublic == 1 && !g.deleted).count()));
        r.get("v3/feedgroups/star", q -> Json.obj("feedgroups", stars(q.me(), null)));
        r.get("v3/feedgroups/star/{team}", q -> Json.obj("feedgroups", stars(q.me(), q.pl("team"))));
        r.put("v3/feedgroups/star", q -> {
            List<Long> order = new ArrayList<>();
            for (String s : q.qs("feedgroups")) order.add(Json.num(s, 0));
            starOrder.put(q.me(), order);
            return null;
        });
        r.get("v3/feedgroups/star/tag", this::starTags);
        r.put("v3/feedgroups/star/tag", this::putStarTags);
        r.get("v3/feedgroups/freeze", q -> Json.obj("feedgroups", frozen(q.me(), null)));
        r.get("v3/feedgroups/freeze/{team}", q -> Json.obj("feedgroups", frozen(q.me(), q.pl("team"))));
        r.post("v3/feedgroup/{team}", this::createGroup);
        r.get("v3/feedgroup/{group}", q -> groupInfo(group(q), q.me()));
        r.get("v3/feedgroup/base/{group}", q -> groupInfo(group(q), q.me()));
        r.put("v3/feedgroup/{group}", this::setMine);
        r.put("v3/feedgroup/base/{group}", this::configure);
        r.post("v3/feedgroup/join/{group}", this::invite);
        r.get("v3/feedgroup/users/{group}", q -> groupUsers(group(q), 0));
        r.get("v3/feedgroup/users/{group}/{type}", q -> groupUsers(group(q), q.pl("type")));
        r.put("v3/feedgroup/admins/{group}", this::setAdmins);
        r.delete("v3/feedgroup/user/{group}", q -> leave(group(q), q.me(), q.me()));
        r.delete("v3/feedgroup/user/{group}/{user}", q -> leave(group(q), q.pl("user"), q.me()));
        r.delete("v3/feedgroup/user/prepare/{group}", this::exitCondition);
        r.post("v3/feedgroup/public/join/{group}", q -> subscribe(group(q), q.me(), true));
        r.delete("v3/feedgroup/public/join/{group}", q -> subscribe(group(q), q.me(), false));
        r.get("v3/feedgroup/files/{group}/{count}/{start}", this::groupFiles);
        r.get("v3/feedgroup/files/search/{team}/{count}/{start}", this::searchFiles);

        // feeds
        r.get("v3/feeds/{count}/{way}", q -> feedList(q, null, false));
        r.get("v3/feeds/{count}/{way}/{start}", q -> feedList(q, q.pl("start"), false));
        r.get("v3/feeds/bookmark/{count}/{way}", q -> feedList(q, null, true));
        r.get("v3/feeds/bookmark/{count}/{way}/{start}", q -> feedList(q, q.pl("start"), true));
        r.get("v3/feeds/count/{start}", q -> Json.obj("count",
            visibleFeeds(q, false).stream().filter(f -> f.id > q.pl("start")).count()));
        r.post("v3/feed/{group}/{type}", this::postFeed);
        r.get("v3/feed/{feed}", q -> feedInfo(read(feed(q.pl("feed")), q.me()), q.me(), true));
        r.get("v3/feed/summary/{feed}/{confirm}", q -> feedInfo(feed(q.pl("feed")), q.me(), false));
        r.get("v3/feed/markup/{feed}", q -> Req.Res.text(200, "text/html; charset=utf-8", feed(q.pl("feed")).content));
        r.put("v3/feed/{feed}/{type}", this::editFeed);
        r.delete("v3/feed/{feed}", this::deleteFeed);
        r.put("v3/feed/pin/{feed}/{state}", this::pin);
        r.put("v3/feed/bookmark/{team}/{feed}/{state}", q -> {
            Feed f = feed(q.pl("feed"));
            if (q.pl("state") == 1) f.bookmarks.add(q.me());
            else f.bookmarks.remove(q.me());
            st.emit(List.of(q.me()), "feed.bookmark", f.team, q.me(), "feed", feedInfo(f, q.me(), false));
            return Json.obj("bookmark", f.bookmarks.contains(q.me()) ? 1 : 0);
        });
        r.put("v3/feed/watch/{feed}/{watch}", q -> {
            feed(q.pl("feed"));
            return null;
        });
        r.post("v3/feed/like/{feed}", q -> likeFeed(q, true));
        r.delete("v3/feed/like/{feed}", q -> likeFeed(q, false));
        r.get("v3/feed/likes/{feed}/{count}", q -> likes(feed(q.pl("feed")).likes, q));
        r.get("v3/feed/likes/{feed}/{count}/{start}", q -> likes(feed(q.pl("feed")).likes, q));
        r.get("v3/feed/files/{feed}/{count}", this::feedFiles);
        r.get("v3/feed/files/{feed}/{count}/{start}", this::feedFiles);
        r.get("v3/feed/search/{team}/{count}/{start}", this::search);

        // replies
        r.get("v3/feed/replies/{feed}/{count}/{way}", q -> replyList(q, null));
        r.get("v3/feed/replies/{feed}/{count}/{way}/{start}", q -> replyList(q, q.pl("start")));
        r.get("v3/feed/replies/count/{feed}", q -> Json.obj("count", repliesOf(q.pl("feed")).size()));
        r.post("v3/feed/reply/{feed}", this::postReply);
        r.get("v3/feed/reply/{reply}", q -> replyInfo(reply(q.pl("reply")), q.me()));
        r.get("v3/feed/reply/summary/{feed}/{reply}", q -> replyInfo(reply(q.pl("reply")), q.me()));
        r.put("v3/feed/reply/{reply}", this::editReply);
        r.delete("v3/feed/reply/{reply}", this::deleteReply);
        r.post("v3/feed/reply/like/{reply}", q -> likeReply(q, true));
        r.delete("v3/feed/reply/like/{reply}", q -> likeReply(q, false));
        r.get("v3/feed/reply/likes/{reply}", q -> likes(reply(q.pl("reply")).likes, q));
        r.get("v3/feed/reply/likes/{reply}/{count}", q -> likes(reply(q.pl("reply")).likes, q));
        r.get("v3/feed/reply/likes/{reply}/{count}/{start}", q -> likes(reply(q.pl("reply")).likes, q));

        // tags
        r.get("v3/tag/users/{group}/{count}/{start}/{query}", this::tagUsers);
        r.get("v3/tag/feeds/{team}/{count}/{start}/{feed}", this::tagFeeds);
        r.get("v3/tag/team/users/{team}/{count}/{start}/{query}", this::teamUserTags);

        // news and badges
        r.get("v3/inform/feeds/{watch}/{count}", q -> news(q, 0, null));
        r.get("v3/inform/feeds/{watch}/{count}/{way}", q -> news(q, (int) q.pl("way"), null));
        r.get("v3/inform/feeds/{watch}/{count}/{way}/{start}", q -> news(q, (int) q.pl("way"), q.pl("start")));
        r.get("v3/inform/feeds/count/{watch}/{start}", q -> Json.obj("cnt", notisOf(q).stream()
            .filter(n -> n.created > q.pl("start") && n.status == 0).count()));
        r.put("v3/inform/feed/reset/{noti}", q -> {
            for (Noti n : notis) if (n.id == q.pl("noti") && n.owner == q.me()) n.status = 2;
            st.emit(List.of(q.me()), "inform.readfeed", 0, q.me());
            return null;
        });
        r.delete("v3/inform/feeds/{watch}", q -> {
            boolean readOnly = q.ql("read", 0) == 1;
            List<Noti> mine = notisOf(q);
            notis.removeIf(n -> mine.contains(n) && (!readOnly || n.status != 0));
            return null;
        });
        r.delete("v3/inform/feeds/{watch}/{noti}", q -> {
            notis.removeIf(n -> n.id == q.pl("noti") && n.owner == q.me());
            return null;
        });
        r.put("v3/inform/feeds/{watch}", q -> {
            List<Long> ids = Json.longs(q.json().get("notis"));
            notis.removeIf(n -> ids.contains(n.id) && n.owner == q.me());
            return null;
        });
        r.get("v3/news/{type}", q -> newsCount(q.me(), q.ql("team", 0), (int) q.pl("type")));
        r.get("v3/news/team/{type}", q -> {
            List<Object> badges = new ArrayList<>();
            for (String t : q.qs("teams")) {
                long team = Json.num(t, 0);
                Map<String, Object> c = newsCount(q.me(), team, (int) q.pl("type"));
                badges.add(Json.obj("team", team, "chat", c.get("chat"), "newsgroup", c.get("newsgroup"),
                    "informfeed", c.get("informfeed"), "informwatch", unreadNotis(q.me(), team, 1), "note", c.get("note")));
            }
            return Json.obj("badges", badges);
        });
    }

    /** The servers' times are in seconds. */
    private long sec() { return st.now() / 1000; }

    // ---- groups -----------------------------------------------------------------------------

    private Group group(Req q) {
        Group g = groups.get(q.pl("group"));
        if (g == null || g.deleted) throw Req.notFound("feed group " + q.p("group"));
        return g;
    }

    private long newFeeds(Group g, long user) {
        long seen = g.seen.getOrDefault(user, 0L);
        return feeds.values().stream().filter(f -> f.group == g.id && f.id > seen && f.user != user).count();
    }

    Map<String, Object> groupInfo(Group g, long user) {
        int[] s = g.of(user);
        boolean admin = g.admins.contains(user);
        List<Object> pins = new ArrayList<>();
        for (Long id : g.pins) if (feeds.containsKey(id)) pins.add(Json.obj("feed", id, "content", feeds.get(id).content));
        Map<String, Object> j = Json.obj("feedgroup", g.id, "team", g.team, "groupname", g.name, "description", g.description,
            "usercount", g.members.size(), "membertype", admin ? 2 : g.members.contains(user) ? 1 : 0,
            "watchfeed", s[1], "alertfeed", s[2], "alertreply", s[3], "alerttype", g.alertType, "star", s[0],
            "write", g.write, "remove", g.remove, "replywrite", g.replyWrite, "replyremove", g.replyRemove,
            "writable", g.members.contains(user) && (g.write != 2 || admin) && g.freeze == 0 ? 1 : 0,
            "freeze", g.freeze, "invite", g.invite, "feedcount", feeds.values().stream().filter(f -> f.group == g.id).count(),
            "ispublic", g.isPublic, "issubscribed", g.members.contains(user) ? 1 : 0, "isgroupdeleted", g.deleted ? 1 : 0,
            "newfeed", newFeeds(g, user), "pins", pins);
        if (!g.cover.isEmpty() && files.blobs.containsKey(g.cover)) j.put("thumbnail", st.thumbnail(g.cover));
        return j;
    }

    private List<Object> groupList(long team, long user) {
        List<Object> out = new ArrayList<>();
        for (Group g : groups.values()) if (g.team == team && !g.deleted && g.members.contains(user)) out.add(groupInfo(g, user));
        return out;
    }

    private Object publicGroups(Req q) {
        String search = q.q("search") == null ? "" : q.q("search").toLowerCase(Locale.ROOT);
        List<Group> list = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.team == q.pl("team") && g.isPublic == 1 && !g.deleted && g.name.toLowerCase(Locale.ROOT).contains(search)) list.add(g);
        }
        Comparator<Group> c = "name".equals(q.q("order")) ? Comparator.comparing((Group g) -> g.name)
            : "usercount".equals(q.q("order")) ? Comparator.comparingInt((Group g) -> g.members.size()) : Comparator.comparingLong((Group g) -> g.created);
        if (q.ql("reverse", 0) == 1) c = c.reversed();
        list.sort(c);
        int start = (int) q.ql("start", 0), count = (int) q.ql("count", 20);
        List<Object> out = new ArrayList<>();
        for (Group g : list.subList(Math.min(start, list.size()), Math.min(start + count, list.size()))) {
            Map<String, Object> j = Json.obj("team", g.team, "feedgroup", g.id, "groupname", g.name, "state", g.members.contains(q.me()) ? 1 : 0,
                "usercount", g.members.size(), "feedcount", feeds.values().stream().filter(f -> f.group == g.id).count(),
                "description", g.description, "created", g.created);
            if (!g.cover.isEmpty() && files.blobs.containsKey(g.cover)) j.put("thumbnail", st.thumbnail(g.cover));
            out.add(j);
        }
        return Json.obj("feedgroups", out);
    }

    private List<Long> stars(long user, Long team) {
        List<Long> out = new ArrayList<>();
        for (Long id : starOrder.getOrDefault(user, List.of())) {
            Group g = groups.get(id);
            if (g != null && g.of(user)[0] == 1 && (team == null || g.team == team)) out.add(id);
        }
        for (Group g : groups.values()) {
            if (g.of(user)[0] == 1 && !out.contains(g.id) && (team == null || g.team == team) && g.members.contains(user)) out.add(g.id);
        }
        return out;
    }

    private List<Long> frozen(long user, Long team) {
        List<Long> out = new ArrayList<>();
        for (Group g : groups.values()) if (g.freeze == 1 && g.members.contains(user) && (team == null || g.team == team)) out.add(g.id);
        return out;
    }

    private Object starTags(Req q) {
        List<Object> out = new ArrayList<>();
        for (Object o : starTags.getOrDefault(q.me(), List.of())) {
            Map<String, Object> tag = Json.map(o);
            List<Object> list = new ArrayList<>();
            for (Object e : Json.list(tag.get("feedgroups"))) {
                Group g = groups.get(e instanceof Map ? Json.num(Json.map(e).get("feedgroup"), 0) : Json.num(e, 0));
                if (g == null || g.deleted) continue;
                Map<String, Object> j = Json.obj("team", g.team, "feedgroup", g.id, "feedgroupname", g.name, "newfeed", newFeeds(g, q.me()));
                if (!g.cover.isEmpty() && files.blobs.containsKey(g.cover)) j.put("thumbnail", st.thumbnail(g.cover));
                list.add(j);
            }
            out.add(Json.obj("tag", tag.get("tag"), "feedgroups", list));
        }
        return Json.obj("starinfos", out);
    }

    private Object putStarTags(Req q) {
        Object body = Json.parse(q.text());
        if (body instanceof Map) body = Json.map(body).get("starinfos");
        if (!(body instanceof List)) throw Req.fail(400, "a list of {tag, feedgroups} expected");
        starTags.put(q.me(), Json.list(body));
        // The folders hold the user's favourites: a group is starred while some folder holds it.
        Set<Long> inFolders = new LinkedHashSet<>();
        for (Object o : Json.list(body)) {
            for (Object e : Json.list(Json.map(o).get("feedgroups"))) {
                inFolders.add(e instanceof Map ? Json.num(Json.map(e).get("feedgroup"), 0) : Json.num(e, 0));
            }
        }
        for (Group g : groups.values()) if (g.members.contains(q.me())) g.of(q.me())[0] = inFolders.contains(g.id) ? 1 : 0;
        return null;
    }

    private Object createGroup(Req q) {
        long team = q.pl("team");
        st.team(team);
        Map<String, Object> b = q.json();
        String name = Json.str(b.get("name"));
        if (name == null || name.isBlank()) throw Req.fail(400, "name required");
        Group g = new Group();
        g.id = st.nextId();
        g.team = team;
        g.name = name;
        g.description = b.get("description") == null ? "" : Json.str(b.get("description"));
        g.cover = b.get("coverimage") == null ? "" : Json.str(b.get("coverimage"));
        g.isPublic = (int) Json.num(b.get("ispublic"), 0);
        g.invite = (int) Json.num(b.get("invite"), 1);
        g.created = sec();
        g.members.add(q.me());
        g.admins.add(q.me());
        for (Long u : Json.longs(b.get("users"))) if (!g.members.contains(u)) g.members.add(u);
        groups.put(g.id, g);
        st.emit(g.members, "feedgroup.join", team, q.me(), "feedgroup", groupInfo(g, q.me()));
        return Json.obj("feedgroup", g.id);
    }

    private Object setMine(Req q) {
        Group g = group(q);
        Map<String, Object> b = q.json();
        int[] s = g.of(q.me());
        String[] keys = {"star", "watchfeed", "alertfeed", "alertreply"};
        for (int i = 0; i < keys.length; i++) if (b.get(keys[i]) != null) s[i] = (int) Json.num(b.get(keys[i]), s[i]);
        // An unstarred group leaves the user's favourite folders.
        if (s[0] == 0) {
            for (Object o : starTags.getOrDefault(q.me(), List.of())) {
                Json.list(Json.map(o).get("feedgroups")).removeIf(e -> (e instanceof Map ? Json.num(Json.map(e).get("feedgroup"), 0) : Json.num(e, 0)) == g.id);
            }
        }
        return null;
    }

    private Object configure(Req q) {
        Group g = group(q);
        if (!g.admins.contains(q.me())) throw Req.fail(403, "admins only");
        Map<String, Object> b = q.json();
        if (b.get("name") != null) g.name = Json.str(b.get("name"));
        if (b.get("description") != null) g.description = Json.str(b.get("description"));
        if (b.get("coverimage") != null) g.cover = Json.str(b.get("coverimage"));
        if (b.get("write") != null) g.write = (int) Json.num(b.get("write"), 0);
        if (b.get("remove") != null) g.remove = (int) Json.num(b.get("remove"), 0);
        if (b.get("replywrite") != null) g.replyWrite = (int) Json.num(b.get("replywrite"), 0);
        if (b.get("replyremove") != null) g.replyRemove = (int) Json.num(b.get("replyremove"), 0);
        if (b.get("invite") != null) g.invite = (int) Json.num(b.get("invite"), 0);
        if (b.get("freeze") != null) g.freeze = (int) Json.num(b.get("freeze"), 0);
        if (b.get("ispublic") != null) g.isPublic = (int) Json.num(b.get("ispublic"), 0);
        if (b.get("alerttype") != null) g.alertType = (int) Json.num(b.get("alerttype"), 0);
        st.emit(g.members, "feedgroup.config", g.team, q.me(), "feedgroup", groupInfo(g, q.me()));
        return null;
    }

    private Object invite(Req q) {
        Group g = group(q);
        if (g.invite == 2 && !g.admins.contains(q.me())) throw Req.fail(403, "admins only");
        List<Long> added = new ArrayList<>();
        for (Long u : Json.longs(q.json().get("users"))) if (!g.members.contains(u)) added.add(u);
        g.members.addAll(added);
        for (Long u : added) noti(g.team, u, q.me(), "join", 0, g.id, 0, 0, 0, g.name, 0);
        st.emit(g.members, "feedgroup.join", g.team, q.me(), "feedgroup", groupInfo(g, q.me()), "user", State.about(g.team, q.me(), added));
        return null;
    }

    private Object groupUsers(Group g, long type) {
        List<Object> out = new ArrayList<>();
        for (Long u : g.members) {
            int mt = g.admins.contains(u) ? 2 : 1;
            if (type == 0 || type == mt) out.add(Json.obj("user", u, "membertype", mt));
        }
        return Json.obj("users", out);
    }

    private Object setAdmins(Req q) {
        Group g = group(q);
        if (!g.admins.contains(q.me())) throw Req.fail(403, "admins only");
        List<Long> admins = Json.longs(q.json().get("users"));
        g.admins.clear();
        for (Long u : admins) if (g.members.contains(u)) g.admins.add(u);
        for (Long u : g.admins) noti(g.team, u, q.me(), "admin", 0, g.id, 0, 0, 0, g.name, 0);
        st.emit(g.members, "feedgroup.admin", g.team, q.me(), "feedgroup", groupInfo(g, q.me()));
        return null;
    }

    private Object leave(Group g, long user, long actor) {
        if (user != actor && !g.admins.contains(actor)) throw Req.fail(403, "admins only");
        List<Long> before = new ArrayList<>(g.members);
        g.members.remove(user);
        g.admins.remove(user);
        if (g.members.isEmpty()) g.deleted = true;
        else if (g.admins.isEmpty()) g.admins.add(g.members.get(0));
        st.emit(before, "feedgroup.detach", g.team, actor, "feedgroup", groupInfo(g, user),
            "user", State.about(g.team, actor, List.of(user)));
        return null;
    }

    private Object exitCondition(Req q) {
        Group g = group(q);
        boolean admin = g.admins.contains(q.me());
        return Json.obj("membertype", admin ? 2 : 1, "needadmin", admin && g.admins.size() == 1 && g.members.size() > 1 ? 1 : 0,
            "removegroup", g.members.size() == 1 ? 1 : 0);
    }

    private Object subscribe(Group g, long user, boolean join) {
        if (g.isPublic != 1) throw Req.fail(403, "not a public group");
        if (join && !g.members.contains(user)) {
            g.members.add(user);
            st.emit(g.members, "feedgroup.publicjoin", g.team, user, "feedgroup", groupInfo(g, user));
        } else if (!join) {
            leave(g, user, user);
        }
        return Json.obj("usercount", g.members.size(), "feedcount", feeds.values().stream().filter(f -> f.group == g.id).count());
    }

    // ---- feeds ------------------------------------------------------------------------------

    private Feed feed(long id) {
        Feed f = feeds.get(id);
        if (f == null) throw Req.notFound("feed " + id);
        return f;
    }

    private Feed read(Feed f, long user) {
        if (!f.reads.containsKey(user)) {
            f.reads.put(user, sec());
            st.emit(List.of(f.user), "feed.read", f.team, user, "feed", Json.obj("feed", f.id, "feedgroup", f.group, "team", f.team, "user", f.user));
        }
        Group g = groups.get(f.group);
        if (g != null && g.seen.getOrDefault(user, 0L) < f.id) g.seen.put(user, f.id);
        return f;
    }

    private static String join(List<Long> ids) {
        StringBuilder b = new StringBuilder();
        for (Long id : ids) b.append(b.length() == 0 ? "" : "|").append(id);
        return b.toString();
    }

    private int mediaCount(List<String> ids) {
        int n = 0;
        for (String id : ids) {
            Storage.Blob b = files.blobs.get(id);
            if (b != null && ("image".equals(b.type) || "video".equals(b.type))) n++;
        }
        return n;
    }

    /** A markup post (type 2) is given as its text; v3/feed/markup keeps the markup. */
    static String text(Feed f) {
        return f.type == 2 ? f.content.replaceAll("<[^>]*>", "") : f.content;
    }

    Map<String, Object> feedInfo(Feed f, long user, boolean detail) {
        Group g = groups.get(f.group);
        List<Object> likes = new ArrayList<>(), reads = new ArrayList<>();
        f.likes.forEach((u, t) -> likes.add(Json.obj("user", u, "created", t)));
        f.reads.forEach((u, t) -> reads.add(Json.obj("user", u, "created", t)));
        List<Reply> rs = repliesOf(f.id);
        String content = text(f);
        Map<String, Object> j = Json.obj("feed", f.id, "feedgroup", f.group, "team", f.team, "groupname", g == null ? "" : g.name,
            "user", f.user, "type", f.type, "content", content, "len", content.length(), "created", f.created,
            "filecount", f.files.size(), "mediacount", mediaCount(f.files), "likecount", f.likes.size(),
            "liked", f.likes.containsKey(user) ? 1 : 0, "likes", likes, "readcount", (long) f.reads.size(), "reads", reads,
            "replycount", rs.size(), "bookmark", f.bookmarks.contains(user) ? 1L : 0L, "push", f.push,
            "removable", f.user == user && (g == null || g.remove != 2) || (g != null && g.admins.contains(user)) ? 1 : 0,
            "tagusers", join(f.tagUsers), "tagfeeds", join(f.tagFeeds), "inform", 0);
        List<Object> replyList = new ArrayList<>();
        if (detail) for (Reply r : rs) replyList.add(replyInfo(r, user));
        j.put("replies", replyList);
        j.put("files", detail ? files.infos(files.attach(f.files, 0, 0, 0, 0, 0)) : new ArrayList<>());
        if (f.vote != null && work != null) j.put("vote", work.voteInfo(f.vote, user));
        return j;
    }

    private Feed addFeed(Group g, long user, int type, String content, List<String> fileIds, List<Long> tagUsers,
                         List<Long> tagFeeds, Long vote, boolean notify) {
        Feed f = new Feed();
        f.id = st.nextId();
        f.group = g.id;
        f.team = g.team;
        f.user = user;
        f.type = type;
        f.content = content == null ? "" : content;
        f.files = new ArrayList<>(fileIds);
        f.tagUsers = new ArrayList<>(tagUsers);
        f.tagFeeds = new ArrayList<>(tagFeeds);
        f.vote = vote;
        f.created = sec();
        f.reads.put(user, f.created);
        files.attach(fileIds, 0, 0, f.id, 0, 0);
        feeds.put(f.id, f);
        g.seen.put(user, f.id);
        if (notify) {
            Map<String, Object> info = feedInfo(f, user, false);
            for (Long m : g.members) {
                if (m == user) continue;
                boolean tagged = f.tagUsers.contains(m);
                noti(g.team, m, user, tagged ? "tagfeed" : "feed", f.id, g.id, 0, 0, 0, text(f), 0);
            }
            st.emit(g.members, "feed.feed", g.team, user, "feed", info);
            List<Long> tagged = new ArrayList<>(f.tagUsers);
            tagged.retainAll(g.members);
            if (!tagged.isEmpty()) st.emit(tagged, "feed.tagfeed", g.team, user, "feed", info);
            st.emit(g.members, "feedgroup.newfeed", g.team, user, "feedgroup", Json.obj("feedgroup", g.id, "team", g.team, "groupname", g.name));
        }
        return f;
    }

    private Object postFeed(Req q) {
        Group g = group(q);
        if (!g.members.contains(q.me())) throw Req.fail(403, "not a member");
        if (g.write == 2 && !g.admins.contains(q.me())) throw Req.fail(403, "admins only");
        Map<String, Object> b = q.json();
        Long vote = null;
        if (b.get("vote") instanceof Map && work != null) vote = work.createVote(Json.map(b.get("vote")), g.team, q.me(), "FEED", g.id, g.members);
        Feed f = addFeed(g, q.me(), (int) q.pl("type"), Json.str(b.get("content")), Json.strings(b.get("ids")),
            Json.longs(b.get("tagusers")), Json.longs(b.get("tagfeeds")), vote, true);
        f.push = (int) Json.num(b.get("push"), 1);
        return Json.obj("feed", f.id);
    }

    private Object editFeed(Req q) {
        Feed f = feed(q.pl("feed"));
        if (f.user != q.me()) throw Req.fail(403, "not the writer");
        Map<String, Object> b = q.json();
        f.type = (int) q.pl("type");
        f.content = Json.str(b.get("content"));
        if (b.containsKey("ids")) {
            f.files = Json.strings(b.get("ids"));
            files.attach(f.files, 0, 0, f.id, 0, 0);
        }
        if (b.containsKey("tagusers")) f.tagUsers = Json.longs(b.get("tagusers"));
        if (b.containsKey("tagfeeds")) f.tagFeeds = Json.longs(b.get("tagfeeds"));
        st.emit(groups.get(f.group).members, "feed.changefeed", f.team, q.me(), "feed", feedInfo(f, q.me(), false));
        return null;
    }

    private Object deleteFeed(Req q) {
        Feed f = feed(q.pl("feed"));
        Group g = groups.get(f.group);
        if ((f.user != q.me() || g.remove == 2) && !g.admins.contains(q.me())) throw Req.fail(403, "not allowed");
        feeds.remove(f.id);
        replies.values().removeIf(r -> r.feed == f.id);
        g.pins.remove(f.id);
        notis.removeIf(n -> n.feed == f.id);
        st.emit(g.members, "feed.removefeed", f.team, q.me(), "feed", Json.obj("feed", f.id, "feedgroup", g.id, "team", f.team, "user", f.user));
        return null;
    }

    private Object pin(Req q) {
        Feed f = feed(q.pl("feed"));
        Group g = groups.get(f.group);
        if (!g.admins.contains(q.me())) throw Req.fail(403, "admins only");
        g.pins.remove(f.id);
        if (q.pl("state") == 1) g.pins.add(0, f.id);
        st.emit(g.members, "feedgroup.config", g.team, q.me(), "feedgroup", groupInfo(g, q.me()));
        return null;
    }

    private List<Feed> visibleFeeds(Req q, boolean bookmarks) {
        Long team = q.qL("team"), group = q.qL("group"), user = q.qL("user");
        String search = q.q("search") == null ? null : q.q("search").toLowerCase(Locale.ROOT);
        List<Feed> out = new ArrayList<>();
        for (Feed f : feeds.values()) {
            Group g = groups.get(f.group);
            if (g == null || g.deleted || !(g.members.contains(q.me()) || g.isPublic == 1 && group != null)) continue;
            if (team != null && f.team != team || group != null && f.group != group || user != null && f.user != user) continue;
            if (bookmarks && !f.bookmarks.contains(q.me())) continue;
            if (q.qL("filecount") != null && q.ql("filecount", 0) > 0 && f.files.isEmpty()) continue;
            if (search != null && !search.isEmpty() && !f.content.toLowerCase(Locale.ROOT).contains(search)) continue;
            out.add(f);
        }
        return out;
    }

    /** way 0: newest count; 1: count older than start; 2: count newer than start. Newest first. */
    private Object feedList(Req q, Long start, boolean bookmarks) {
        List<Feed> all = visibleFeeds(q, bookmarks);
        all.sort(Comparator.comparingLong((Feed f) -> f.id));
        int count = (int) Math.max(1, q.pl("count"));
        int way = (int) q.pl("way");
        List<Feed> picked;
        if (way == 2 && start != null) {
            List<Feed> newer = new ArrayList<>();
            for (Feed f : all) if (f.id > start) newer.add(f);
            picked = newer.subList(0, Math.min(count, newer.size()));
        } else {
            List<Feed> older = new ArrayList<>();
            for (Feed f : all) if (way != 1 || start == null || f.id < start) older.add(f);
            picked = older.subList(Math.max(0, older.size() - count), older.size());
        }
        Long group = q.qL("group");
        if (group != null && groups.containsKey(group) && !picked.isEmpty()) {
            Group g = groups.get(group);
            long newest = picked.get(picked.size() - 1).id;
            if (g.seen.getOrDefault(q.me(), 0L) < newest) g.seen.put(q.me(), newest);
        }
        List<Object> out = new ArrayList<>();
        for (int i = picked.size() - 1; i >= 0; i--) out.add(feedInfo(picked.get(i), q.me(), false));
        return Json.obj("feeds", out);
    }

    private Object feedFiles(Req q) {
        Feed f = feed(q.pl("feed"));
        String type = q.q("type");
        List<Storage.Blob> list = new ArrayList<>();
        for (Storage.Blob b : files.attach(f.files, 0, 0, 0, 0, 0)) {
            boolean media = "image".equals(b.type) || "video".equals(b.type);
            if ("media".equals(type) && !media || "normal".equals(type) && media) continue;
            list.add(b);
        }
        int start = (int) q.pl("start"), count = (int) Math.max(1, q.pl("count"));
        List<Storage.Blob> page = list.subList(Math.min(start, list.size()), Math.min(start + count, list.size()));
        return Json.obj("cnt", list.size(), "files", files.infos(page));
    }

    private List<Storage.Blob> groupBlobs(Group g, String type, boolean own, boolean withReplies, long me) {
        List<Storage.Blob> out = new ArrayList<>();
        for (Storage.Blob b : files.blobs.values()) {
            if (b.feed == 0 || !feeds.containsKey(b.feed) || feeds.get(b.feed).group != g.id) continue;
            if (b.reply > 0 && !withReplies || own && b.owner != me) continue;
            boolean media = "image".equals(b.type) || "video".equals(b.type);
            if ("media".equals(type) && !media || "normal".equals(type) && media) continue;
            out.add(b);
        }
        return out;
    }

    private Object groupFiles(Req q) {
        List<Storage.Blob> list = groupBlobs(group(q), q.q("type"), q.ql("own", 0) == 1, q.ql("replies", 1) == 1, q.me());
        if (q.ql("reverse", 1) == 1) java.util.Collections.reverse(list);
        int start = (int) q.pl("start"), count = (int) Math.max(1, q.pl("count"));
        return Json.obj("cnt", list.size(), "files", files.infos(list.subList(Math.min(start, list.size()), Math.min(start + count, list.size()))));
    }

    private Object searchFiles(Req q) {
        String query = q.q("query") == null ? "" : q.q("query").toLowerCase(Locale.ROOT);
        Long only = q.qL("group");
        List<Storage.Blob> hits = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.team != q.pl("team") || !g.members.contains(q.me()) || only != null && only != g.id) continue;
            for (Storage.Blob b : groupBlobs(g, q.q("type"), q.ql("own", 0) == 1, true, q.me())) if (b.name.toLowerCase(Locale.ROOT).contains(query)) hits.add(b);
        }
        if (q.ql("reverse", 1) == 1) java.util.Collections.reverse(hits);
        int start = (int) q.pl("start"), count = (int) Math.max(1, q.pl("count"));
        List<Object> out = new ArrayList<>();
        for (Storage.Blob b : hits.subList(Math.min(start, hits.size()), Math.min(start + count, hits.size()))) {
            Feed f = feeds.get(b.feed);
            Reply r = replies.get(b.reply);
            Map<String, Object> j = Json.obj("feed", f.id, "feedgroup", f.group, "groupname", groups.get(f.group).name, "user", f.user,
                "name", b.name, "size", (long) b.data.length, "created", b.created, "id", b.id, "type", b.type, "owner", b.owner);
            if (r != null) {
                j.put("reply", r.id);
                j.put("parent", r.parent);
            }
            if ("image".equals(b.type) || "video".equals(b.type)) j.put("thumbnail", st.thumbnail(b.id));
            out.add(j);
        }
        return Json.obj("cnt", hits.size(), "files", out);
    }

    private Object search(Req q) {
        String query = q.q("query") == null ? "" : q.q("query").toLowerCase(Locale.ROOT);
        Long only = q.qL("group");
        List<Feed> hits = new ArrayList<>();
        for (Feed f : feeds.values()) {
            Group g = groups.get(f.group);
            if (f.team != q.pl("team") || !g.members.contains(q.me()) || only != null && only != g.id) continue;
            boolean inReplies = repliesOf(f.id).stream().anyMatch(r -> r.content.toLowerCase(Locale.ROOT).contains(query));
            if (f.content.toLowerCase(Locale.ROOT).contains(query) || inReplies) hits.add(f);
        }
        hits.sort(Comparator.comparingLong((Feed f) -> f.id).reversed());
        // start is 0 for the first page, then the last feed id shown: the next page is older than it.
        long start = q.pl("start");
        int count = (int) Math.max(1, q.pl("count"));
        List<Object> out = new ArrayList<>();
        for (Feed f : hits) if ((start <= 0 || f.id < start) && out.size() < count) out.add(feedInfo(f, q.me(), false));
        return Json.obj("feeds", out);
    }

    // ---- likes ------------------------------------------------------------------------------

    private Object likes(Map<Long, Long> likes, Req q) {
        List<Object> users = new ArrayList<>();
        likes.forEach((u, t) -> users.add(Json.obj("user", u, "created", t)));
        int start = (int) q.pl("start"), count = q.p("count") == null ? users.size() : (int) Math.max(1, q.pl("count"));
        List<Object> page = users.subList(Math.min(start, users.size()), Math.min(start + count, users.size()));
        return Json.obj("cnt", likes.size(), "users", new ArrayList<>(page), "liked", likes.containsKey(q.me()) ? 1 : 0);
    }

    private Object likeFeed(Req q, boolean like) {
        Feed f = feed(q.pl("feed"));
        Group g = groups.get(f.group);
        if (like) {
            if (f.likes.putIfAbsent(q.me(), sec()) == null && f.user != q.me()) {
                noti(f.team, f.user, q.me(), "like", f.id, f.group, 0, 0, 0, text(f), 0);
            }
        } else {
            f.likes.remove(q.me());
        }
        st.emit(g.members, like ? "feed.like" : "feed.removelike", f.team, q.me(), "feed", feedInfo(f, q.me(), false));
        return null;
    }

    private Object likeReply(Req q, boolean like) {
        Reply r = reply(q.pl("reply"));
        Feed f = feed(r.feed);
        if (like) {
            if (r.likes.putIfAbsent(q.me(), sec()) == null && r.user != q.me()) {
                noti(f.team, r.user, q.me(), "likereply", f.id, f.group, r.id, r.parent, 0, r.content, 0);
            }
        } else {
            r.likes.remove(q.me());
        }
        st.emit(groups.get(f.group).members, like ? "feed.likereply" : "feed.removelikereply", f.team, q.me(), "feed", replyEvent(f, r, q.me()));
        return null;
    }

    // ---- replies ----------------------------------------------------------------------------

    private Reply reply(long id) {
        Reply r = replies.get(id);
        if (r == null) throw Req.notFound("reply " + id);
        return r;
    }

    List<Reply> repliesOf(long feed) {
        List<Reply> out = new ArrayList<>();
        for (Reply r : replies.values()) if (r.feed == feed) out.add(r);
        return out;
    }

    Map<String, Object> replyInfo(Reply r, long user) {
        Feed f = feeds.get(r.feed);
        Group g = f == null ? null : groups.get(f.group);
        List<Object> fl = new ArrayList<>();
        for (Storage.Blob b : files.attach(r.files, 0, 0, 0, 0, 0)) fl.add(files.info(b));
        return Json.obj("reply", r.id, "parent", r.parent, "user", r.user, "content", r.content, "len", (long) r.content.length(),
            "created", r.created, "files", fl, "likecount", r.likes.size(), "liked", r.likes.containsKey(user) ? 1 : 0,
            "removable", r.user == user && (g == null || g.replyRemove != 2) || (g != null && g.admins.contains(user)) ? 1 : 0,
            "tagusers", join(r.tagUsers), "tagfeeds", join(r.tagFeeds), "team", f == null ? 0 : f.team,
            "feedgroup", f == null ? 0 : f.group, "groupname", g == null ? "" : g.name, "feeduser", f == null ? 0 : f.user,
            "joined", g != null && g.members.contains(user) ? 1 : 0, "contain", 0L);
    }

    /** way 0: newest count; 1: count before start; 2: count after start. Oldest first; parent picks one thread. */
    private Object replyList(Req q, Long start) {
        long parent = q.ql("parent", 0);
        List<Reply> all = new ArrayList<>();
        for (Reply r : repliesOf(q.pl("feed"))) if (parent == 0 || r.parent == parent || r.id == parent) all.add(r);
        int count = (int) Math.max(1, q.pl("count"));
        int way = (int) q.pl("way");
        List<Reply> picked;
        if (way == 2 && start != null) {
            List<Reply> newer = new ArrayList<>();
            for (Reply r : all) if (r.id > start) newer.add(r);
            picked = newer.subList(0, Math.min(count, newer.size()));
        } else {
            List<Reply> older = new ArrayList<>();
            for (Reply r : all) if (way != 1 || start == null || r.id < start) older.add(r);
            picked = older.subList(Math.max(0, older.size() - count), older.size());
        }
        List<Object> out = new ArrayList<>();
        for (Reply r : picked) out.add(replyInfo(r, q.me()));
        return Json.obj("replies", out);
    }

    private List<String> replyFiles(Map<String, Object> b) {
        List<String> ids = new ArrayList<>(Json.strings(b.get("ids")));
        if (b.get("id") != null) ids.add(Json.str(b.get("id")));
        ids.removeIf(s -> s == null || s.isEmpty() || s.equals("null"));
        return ids;
    }

    private Object postReply(Req q) {
        Feed f = feed(q.pl("feed"));
        Group g = groups.get(f.group);
        if (!g.members.contains(q.me())) throw Req.fail(403, "not a member");
        if (g.replyWrite == 2 && !g.admins.contains(q.me())) throw Req.fail(403, "admins only");
        Map<String, Object> b = q.json();
        Reply r = new Reply();
        r.id = st.nextId();
        r.feed = f.id;
        // a top-level reply carries its own id as parent; an answer carries its reply's id
        r.parent = q.ql("parent", r.id);
        r.user = q.me();
        r.created = sec();
        r.content = Json.str(b.get("content")) == null ? "" : Json.str(b.get("content"));
        r.files = replyFiles(b);
        r.tagUsers = Json.longs(b.get("tagusers"));
        r.tagFeeds = Json.longs(b.get("tagfeeds"));
        files.attach(r.files, 0, 0, f.id, r.id, 0);
        replies.put(r.id, r);
        // The feed's writer, the writers of earlier replies and the tagged users hear of it.
        Set<Long> watchers = new LinkedHashSet<>();
        watchers.add(f.user);
        for (Reply o : repliesOf(f.id)) watchers.add(o.user);
        long parentUser = r.parent != r.id && replies.containsKey(r.parent) ? replies.get(r.parent).user : 0;
        for (Long u : watchers) {
            if (u == q.me() || r.tagUsers.contains(u)) continue;
            noti(f.team, u, q.me(), "reply", f.id, f.group, r.id, r.parent, parentUser, r.content, u == f.user ? 0 : 1);
        }
        for (Long u : r.tagUsers) if (u != q.me()) noti(f.team, u, q.me(), "tagreply", f.id, f.group, r.id, r.parent, parentUser, r.content, 0);
        Map<String, Object> info = feedInfo(f, q.me(), false);
        info.put("reply", r.id);
        // The writer's screen adds its own reply from the answer; the other members hear of it.
        List<Long> others = new ArrayList<>(g.members);
        others.remove(q.me());
        st.emit(others, "feed.reply", f.team, q.me(), "feed", info);
        if (!r.tagUsers.isEmpty()) st.emit(r.tagUsers, "feed.tagreply", f.team, q.me(), "feed", info);
        return Json.obj("reply", r.id);
    }

    /** A reply event's feed object names the reply too. */
    private Map<String, Object> replyEvent(Feed f, Reply r, long user) {
        Map<String, Object> info = feedInfo(f, user, false);
        info.put("reply", r.id);
        return info;
    }

    private Object editReply(Req q) {
        Reply r = reply(q.pl("reply"));
        if (r.user != q.me()) throw Req.fail(403, "not the writer");
        Map<String, Object> b = q.json();
        r.content = Json.str(b.get("content"));
        if (b.containsKey("ids") || b.containsKey("id")) r.files = replyFiles(b);
        if (b.containsKey("tagusers")) r.tagUsers = Json.longs(b.get("tagusers"));
        if (b.containsKey("tagfeeds")) r.tagFeeds = Json.longs(b.get("tagfeeds"));
        Feed f = feed(r.feed);
        st.emit(groups.get(f.group).members, "feed.changereply", f.team, q.me(), "feed", replyEvent(f, r, q.me()));
        return null;
    }

    private Object deleteReply(Req q) {
        Reply r = reply(q.pl("reply"));
        Feed f = feed(r.feed);
        Group g = groups.get(f.group);
        if ((r.user != q.me() || g.replyRemove == 2) && !g.admins.contains(q.me())) throw Req.fail(403, "not allowed");
        replies.values().removeIf(x -> x.id == r.id || x.parent == r.id);
        notis.removeIf(n -> n.reply == r.id);
        st.emit(g.members, "feed.removereply", f.team, q.me(), "feed", replyEvent(f, r, q.me()));
        return null;
    }

    // ---- tags -------------------------------------------------------------------------------

    private Object tagUsers(Req q) {
        Group g = group(q);
        String query = q.p("query").toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (Long id : st.members(g.team)) {
            State.User u = st.user(id);
            if (!u.name.toLowerCase(Locale.ROOT).contains(query) && !query.equals("*")) continue;
            State.Dept d = st.depts.get(u.teams.get(g.team).dept);
            out.add(Json.obj("user", u.id, "name", u.name, "profile", st.profileImage(u), "user_position", u.position,
                "department_name", d == null ? "" : d.name, "joined", g.members.contains(u.id) ? 1 : 0));
        }
        int start = (int) q.pl("start"), count = (int) Math.max(1, q.pl("count"));
        return Json.obj("users", new ArrayList<>(out.subList(Math.min(start, out.size()), Math.min(start + count, out.size()))));
    }

    private Object tagFeeds(Req q) {
        long feed = q.pl("feed");
        List<Object> out = new ArrayList<>();
        for (Feed f : feeds.values()) {
            Group g = groups.get(f.group);
            if (f.team != q.pl("team") || !f.tagFeeds.contains(feed) || !g.members.contains(q.me())) continue;
            out.add(Json.obj("feedgroup", g.id, "groupname", g.name, "feed", f.id, "user", f.user, "len", (long) f.content.length(), "content", f.content));
        }
        int start = (int) q.pl("start"), count = (int) Math.max(1, q.pl("count"));
        return Json.obj("feeds", new ArrayList<>(out.subList(Math.min(start, out.size()), Math.min(start + count, out.size()))));
    }

    private Object teamUserTags(Req q) {
        String query = q.p("query").toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (Long id : st.members(q.pl("team"))) {
            State.User u = st.user(id);
            if (u.name.toLowerCase(Locale.ROOT).contains(query)) out.add(Json.obj("user", u.id, "name", u.name));
        }
        int start = (int) q.pl("start"), count = (int) Math.max(1, q.pl("count"));
        return Json.obj("users", new ArrayList<>(out.subList(Math.min(start, out.size()), Math.min(start + count, out.size()))));
    }

    // ---- news -------------------------------------------------------------------------------

    void noti(long team, long owner, long actor, String type, long feed, long group, long reply, long parentReply,
              long parentReplyUser, String content, int watch) {
        Noti n = new Noti();
        n.id = st.nextId();
        n.team = team;
        n.owner = owner;
        n.actor = actor;
        n.type = type;
        n.feed = feed;
        n.group = group;
        n.reply = reply;
        n.parentReply = parentReply;
        n.parentReplyUser = parentReplyUser;
        n.content = content == null ? "" : content;
        n.watch = watch;
        n.created = sec();
        notis.add(n);
    }

    private List<Noti> notisOf(Req q) {
        Long team = q.qL("team");
        int watch = (int) q.pl("watch");
        List<Noti> out = new ArrayList<>();
        for (Noti n : notis) if (n.owner == q.me() && n.watch == watch && (team == null || n.team == team)) out.add(n);
        return out;
    }

    private Map<String, Object> newsInfo(Noti n) {
        Group g = groups.get(n.group);
        Feed f = feeds.get(n.feed);
        return Json.obj("noti", n.id, "type", n.type, "team", n.team, "user", n.actor, "feed", n.feed, "feedgroup", n.group,
            "groupname", g == null ? "" : g.name, "feeduser", f == null ? 0L : f.user, "content", n.content,
            "len", (long) n.content.length(), "reply", n.reply, "parent", n.parentReply, "replyuser", n.parentReplyUser,
            "created", n.created, "status", n.status, "push", 1, "joincount", 1);
    }

    /** way 0: newest count; 1: count before start; 2: count after start (start is a noti id). Newest first. */
    private Object news(Req q, int way, Long start) {
        List<Noti> all = notisOf(q);
        int count = (int) Math.max(1, q.pl("count"));
        Predicate<Noti> side = way == 1 && start != null ? n -> n.id < start : way == 2 && start != null ? n -> n.id > start : n -> true;
        List<Noti> picked = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && picked.size() < count; i--) if (side.test(all.get(i))) picked.add(all.get(i));
        for (Noti n : picked) if (n.status == 0) n.status = 1;
        List<Object> out = new ArrayList<>();
        for (Noti n : picked) out.add(newsInfo(n));
        return Json.obj("news", out);
    }

    long unreadNotis(long user, long team, int watch) {
        return notis.stream().filter(n -> n.owner == user && n.team == team && n.watch == watch && n.status == 0).count();
    }

    /** InitNewsCountInfo for the kinds the bit mask asks for: 1 chat, 2 group feed, 4 feed news, 16 note, 32 vote, 64 todo, 128 schedule. */
    Map<String, Object> newsCount(long user, long team, int mask) {
        long groupFeeds = 0;
        for (Group g : groups.values()) if (g.team == team && g.members.contains(user) && !g.deleted) groupFeeds += newFeeds(g, user);
        return Json.obj("chat", (mask & 1) != 0 && chat != null ? chat.unreadInTeam(user, team) : 0,
            "newsgroup", (mask & 2) != 0 ? groupFeeds : 0,
            "informfeed", (mask & 4) != 0 ? unreadNotis(user, team, 0) : 0,
            "note", (mask & 16) != 0 && work != null ? work.unreadNotes(user, team) : 0,
            "vote", (mask & 32) != 0 && work != null ? work.openVotes(user, team) : 0,
            "todo", (mask & 64) != 0 && work != null ? work.unreadTodoNotis(user, team) : 0,
            "schedule", (mask & 128) != 0 && work != null ? work.unreadScheduleNotis(user, team) : 0);
    }
}
