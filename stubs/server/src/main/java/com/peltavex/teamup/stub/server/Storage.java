// Stands in for the file host and the cloud drive: multipart uploads, downloads, image URLs, cloud folders, trash and stash.
package com.peltavex.teamup.stub.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Storage {
    static final class Blob {
        String id, name, mime, type, location = "stash", parent = "";
        long team, owner, created, modified, room, msg, feed, reply, note;
        byte[] data = new byte[0];
        boolean folder() { return "folder".equals(type); }
    }

    private final State st;
    final Map<String, Blob> blobs = new LinkedHashMap<>();

    Storage(State st) { this.st = st; }

    void routes(Router r) {
        r.host("file");
        r.post("v3/files/{team}", q -> upload(q, ""));
        r.post("v3/files/{team}/{folder}", q -> upload(q, q.p("folder")));
        r.post("v3/files/premium/{team}", q -> upload(q, ""));
        r.post("v3/files/premium/{team}/{folder}", q -> upload(q, q.p("folder")));
        r.open("GET", "v3/file/{team}/{id}", q -> download(blob(q.p("id"))));

        // Images: <scheme>://<thumbnail.host>/r400x400/<thumbnail.path> and profile URLs with /rNxN/ put before the path.
        r.host("");
        r.open("GET", "img/{id}", q -> download(blob(q.p("id"))));
        r.open("GET", "{size}/img/{id}", q -> download(blob(q.p("id"))));

        r.host("edge");
        r.get("v3/storage/{team}", this::storageInfo);
        r.get("v3/storage/files/{team}/{count}/{start}", this::cloudFiles);
        r.get("v3/storage/trash/{team}/{count}/{start}", q -> fileList(page(select(q.pl("team"), "trash", null, false), q, false)));
        r.get("v3/storage/stash/{team}/{count}/{start}", q -> fileList(page(select(q.pl("team"), "stash", null, false), q, false)));
        r.get("v3/storage/folders/{team}/{id}", this::folders);
        r.get("v3/storage/folders/{team}", this::folders); // the root's id "" leaves the segment empty
        r.get("v3/storage/parents/{team}/{id}/{depth}", this::parents);
        r.post("v3/storage/folder/{team}/{id}", this::createFolder);
        r.post("v3/storage/folder/{team}", this::createFolder);
        r.put("v3/storage/name/{team}/{id}", q -> {
            Blob b = blob(q.p("id"));
            b.name = Json.str(q.json().get("name"));
            b.modified = st.now() / 1000;
            return null;
        });
        r.put("v3/storage/files/{team}/{id}", this::moveTo);
        r.put("v3/storage/files/{team}", this::moveTo);
        r.post("v3/storage/files/{team}", q -> copy(q, ""));
        r.post("v3/storage/files/{team}/{id}", q -> copy(q, q.p("id")));
        r.post("v3/storage/trash/{team}", q -> move(Json.strings(q.json().get("ids")), "trash"));
        r.put("v3/storage/restore/{team}", q -> move(Json.strings(q.json().get("ids")), "normal"));
        r.put("v3/storage/trash/{team}", q -> remove(Json.strings(q.json().get("ids"))));
        r.delete("v3/storage/trash/{team}", q -> {
            List<String> ids = new ArrayList<>();
            for (Blob b : blobs.values()) if (b.team == q.pl("team") && "trash".equals(b.location)) ids.add(b.id);
            return remove(ids);
        });
        r.delete("v3/storage/{team}", q -> remove(Json.strings(q.q("ids"))));
        r.get("v3/search/storage/{team}/{count}/{start}", this::search);
        r.post("v3/link/{team}", this::link);
    }

    // ---- blobs ------------------------------------------------------------------------------

    Blob blob(String id) {
        Blob b = blobs.get(id);
        if (b == null) throw Req.notFound("file " + id);
        return b;
    }

    static String typeOf(String mime, String name) {
        String m = mime == null ? "" : mime.toLowerCase(Locale.ROOT);
        String n = name == null ? "" : name.toLowerCase(Locale.ROOT);
        if (m.startsWith("image/") || n.matches(".*\\.(png|jpe?g|gif|webp|bmp)$")) return "image";
        if (m.startsWith("video/") || n.matches(".*\\.(mp4|3gp|mov|mkv|webm)$")) return "video";
        if (m.startsWith("audio/") || n.matches(".*\\.(mp3|m4a|aac|amr|wav|ogg)$")) return "audio";
        return "normal";
    }

    Blob add(long team, long owner, String name, String mime, byte[] data, String location, String parent) {
        Blob b = new Blob();
        b.id = "f" + st.nextId();
        b.team = team;
        b.owner = owner;
        b.name = name;
        b.mime = mime == null || mime.isEmpty() ? "application/octet-stream" : mime;
        b.type = typeOf(b.mime, name);
        b.data = data;
        b.location = location;
        b.parent = parent;
        b.created = b.modified = st.now() / 1000; // the app reads file times in seconds
        blobs.put(b.id, b);
        return b;
    }

    /** Stores a profile image and returns the id it is served under. */
    String putProfileImage(long user, byte[] data) {
        return add(0, user, "profile-" + user + ".jpg", "image/jpeg", data, "profile", "").id;
    }

    /** FileInfo as the app parses it. */
    Map<String, Object> info(Blob b) {
        Map<String, Object> j = Json.obj("id", b.id, "name", b.name, "type", b.type, "size", (long) b.data.length,
            "owner", b.owner, "created", b.created, "modified", b.modified, "location", b.location,
            "chatcount", b.room > 0 ? 1 : 0, "feedcount", b.feed > 0 ? 1 : 0, "notecount", b.note > 0 ? 1 : 0);
        if (b.room > 0) j.put("room", b.room);
        if (b.msg > 0) j.put("msg", b.msg);
        if (b.feed > 0) j.put("feed", b.feed);
        if (b.reply > 0) j.put("reply", b.reply);
        if ("image".equals(b.type) || "video".equals(b.type)) j.put("thumbnail", st.thumbnail(b.id));
        if (!b.parent.isEmpty() && blobs.containsKey(b.parent)) j.put("folder", Json.obj("id", b.parent, "name", blobs.get(b.parent).name));
        return j;
    }

    List<Object> infos(List<Blob> list) {
        List<Object> out = new ArrayList<>();
        for (Blob b : list) out.add(info(b));
        return out;
    }

    /** The uploaded files named by ids (stash ids from a message, feed, reply or note body), tied to their new owner. */
    List<Blob> attach(List<String> ids, long room, long msg, long feed, long reply, long note) {
        List<Blob> out = new ArrayList<>();
        for (String id : ids) {
            Blob b = blobs.get(id);
            if (b == null) continue;
            if (room > 0) b.room = room;
            if (msg > 0) b.msg = msg;
            if (feed > 0) b.feed = feed;
            if (reply > 0) b.reply = reply;
            if (note > 0) b.note = note;
            out.add(b);
        }
        return out;
    }

    // ---- upload / download ------------------------------------------------------------------

    private Object upload(Req q, String folder) {
        long team = q.pl("team");
        String location = q.ql("stash", 0) == 1 ? "stash" : "normal";
        String ct = q.headers.getFirst("Content-Type");
        if (ct == null || !ct.contains("boundary=")) throw Req.fail(400, "multipart body expected");
        String boundary = ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        List<Object> files = new ArrayList<>();
        for (Part p : parts(q.body, boundary)) {
            if (p.filename == null) continue;
            Blob b = add(team, q.me(), Req.decode(p.filename), p.type, p.data, location, "normal".equals(location) ? folderId(folder) : "");
            files.add(info(b));
        }
        if (files.isEmpty()) throw Req.fail(400, "no files[] part");
        return Json.obj("cnt", files.size(), "files", files);
    }

    private static final class Part {
        String filename, type;
        byte[] data;
    }

    /** Splits a multipart/form-data body into its parts. */
    private static List<Part> parts(byte[] body, String boundary) {
        List<Part> out = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            for (String h : headers.split("\r\n")) {
                String lower = h.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-type:")) p.type = h.substring(13).trim();
                int fn = lower.indexOf("filename=\"");
                if (lower.startsWith("content-disposition:") && fn >= 0) p.filename = h.substring(fn + 10, h.indexOf('"', fn + 10));
            }
            int dataEnd = next - 2; // CRLF before the next delimiter
            p.data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
            out.add(p);
            pos = next;
        }
        return out;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private Req.Res download(Blob b) { return new Req.Res(200, b.mime, b.data); }

    // ---- cloud drive ------------------------------------------------------------------------

    /** The app names the root folder "" (or "0", or "normal" for the drive's root). */
    private static String folderId(String id) { return id == null || id.equals("0") || id.equals("root") || id.equals("normal") ? "" : id; }

    private List<Blob> select(long team, String location, String parent, boolean foldersOnly) {
        List<Blob> out = new ArrayList<>();
        for (Blob b : blobs.values()) {
            if (b.team != team || !location.equals(b.location)) continue;
            if (parent != null && !parent.equals(b.parent)) continue;
            if (foldersOnly && !b.folder()) continue;
            out.add(b);
        }
        return out;
    }

    /** Sorts (order=name|size|modified|created, reverse=1 for descending, folders first) and pages by {count}/{start}. */
    private List<Blob> page(List<Blob> list, Req q, boolean foldersFirst) {
        String order = q.q("order") == null ? "created" : q.q("order");
        Comparator<Blob> c = order.startsWith("name") ? Comparator.comparing((Blob b) -> b.name.toLowerCase(Locale.ROOT))
            : order.startsWith("size") ? Comparator.comparingLong((Blob b) -> b.data.length)
            : order.startsWith("modified") ? Comparator.comparingLong((Blob b) -> b.modified) : Comparator.comparingLong((Blob b) -> b.created);
        if (q.ql("reverse", 0) == 1) c = c.reversed();
        if (foldersFirst) c = Comparator.comparing((Blob b) -> !b.folder()).thenComparing(c);
        list.sort(c);
        int start = (int) Math.max(0, q.pl("start"));
        int count = (int) Math.max(1, q.pl("count"));
        return list.subList(Math.min(start, list.size()), Math.min(start + count, list.size()));
    }

    private Object fileList(List<Blob> list) { return Json.obj("cnt", list.size(), "files", infos(list)); }

    private Object cloudFiles(Req q) {
        List<Blob> all = select(q.pl("team"), "normal", folderId(q.q("parent")), false);
        if (q.ql("folders", 1) == 0) all.removeIf(Blob::folder);
        return fileList(page(all, q, true));
    }

    private Object folders(Req q) {
        List<Object> out = new ArrayList<>();
        for (Blob b : select(q.pl("team"), "normal", folderId(q.p("id")), true)) out.add(Json.obj("id", b.id, "name", b.name, "parent", b.parent));
        return Json.obj("folders", out);
    }

    private Object parents(Req q) {
        List<Object> out = new ArrayList<>();
        Blob b = blobs.get(q.p("id"));
        int depth = (int) Math.max(1, q.pl("depth"));
        while (b != null && !b.parent.isEmpty() && out.size() < depth) {
            b = blobs.get(b.parent);
            if (b != null) out.add(0, Json.obj("id", b.id, "name", b.name, "parent", b.parent));
        }
        return Json.obj("folders", out);
    }

    private Object createFolder(Req q) {
        String name = Json.str(q.json().get("name"));
        if (name == null || name.isBlank()) throw Req.fail(400, "empty name");
        Blob b = add(q.pl("team"), q.me(), name, "", new byte[0], "normal", folderId(q.p("id")));
        b.type = "folder";
        return Json.obj("id", b.id);
    }

    /** The stored files a copy or link body names: file ids, room messages, feed group feeds and note files. */
    private List<String> named(Map<String, Object> body) {
        List<String> ids = new ArrayList<>(Json.strings(body.get("ids")));
        ids.addAll(Json.strings(body.get("noteids")));
        for (Object o : Json.list(body.get("rooms"))) {
            Map<String, Object> room = Json.map(o);
            List<Long> msgs = Json.longs(room.get("msgs"));
            for (Blob b : blobs.values()) if (b.room == Json.num(room.get("room"), -1) && msgs.contains(b.msg)) ids.add(b.id);
        }
        List<Long> msgs = Json.longs(body.get("msgs"));
        for (Blob b : blobs.values()) if (b.msg > 0 && msgs.contains(b.msg)) ids.add(b.id);
        for (Object o : Json.list(body.get("notes"))) ids.addAll(Json.strings(Json.map(o).get("ids")));
        List<Object> feeds = new ArrayList<>(Json.list(body.get("feeds")));
        for (Object g : Json.list(body.get("groups"))) feeds.addAll(Json.list(Json.map(g).get("feeds")));
        for (Object f : feeds) if (f instanceof Map) ids.addAll(Json.strings(Json.map(f).get("ids")));
        return ids;
    }

    /** Copies the named files into the cloud folder (stash=0) or the stash (stash=1); answers {files:[{id, origin}]}. */
    private Object copy(Req q, String folder) {
        String location = q.ql("stash", 0) == 1 ? "stash" : "normal";
        List<Object> out = new ArrayList<>();
        for (String id : named(q.json())) {
            Blob src = blobs.get(id);
            if (src == null) continue;
            Blob b = add(q.pl("team"), q.me(), src.name, src.mime, src.data, location, "normal".equals(location) ? folderId(folder) : "");
            out.add(Json.obj("id", b.id, "origin", src.id));
        }
        return Json.obj("files", out);
    }

    private Object moveTo(Req q) {
        for (String id : Json.strings(q.json().get("ids"))) blob(id).parent = folderId(q.p("id"));
        return null;
    }

    private Object move(List<String> ids, String location) {
        for (String id : ids) {
            Blob b = blob(id);
            b.location = location;
            b.modified = st.now() / 1000;
            for (Blob child : new ArrayList<>(blobs.values())) if (child.parent.equals(id)) move(List.of(child.id), location);
        }
        return null;
    }

    private Object remove(List<String> ids) {
        for (String id : ids) {
            Blob b = blobs.remove(id);
            if (b == null) continue;
            List<String> children = new ArrayList<>();
            for (Blob c : blobs.values()) if (c.parent.equals(id)) children.add(c.id);
            remove(children);
        }
        return null;
    }

    private Object storageInfo(Req q) {
        long team = q.pl("team");
        long use = 0, image = 0, video = 0, stash = 0, trash = 0, chat = 0, feed = 0;
        for (Blob b : blobs.values()) {
            if (b.team != team) continue;
            long n = b.data.length;
            if ("normal".equals(b.location)) use += n;
            if ("stash".equals(b.location)) stash += n;
            if ("trash".equals(b.location)) trash += n;
            if ("image".equals(b.type)) image += n;
            if ("video".equals(b.type)) video += n;
            if (b.room > 0) chat += n;
            if (b.feed > 0) feed += n;
        }
        return Json.obj("usesize", use, "imagesize", image, "videoSize", video, "stashsize", stash, "trashsize", trash,
            "chatsize", chat, "feedsize", feed);
    }

    private Object search(Req q) {
        List<String> words = new ArrayList<>();
        // The app sends the query Base64-encoded; its words must all be in the name.
        for (String w : q.qs("q")) {
            String text = new String(java.util.Base64.getDecoder().decode(w.replace(' ', '+')), StandardCharsets.UTF_8);
            for (String word : text.toLowerCase(Locale.ROOT).split("\\s+")) if (!word.isEmpty()) words.add(word);
        }
        String where = q.q("location");
        List<Blob> hits = new ArrayList<>();
        for (Blob b : blobs.values()) {
            if (b.team != q.pl("team") || "profile".equals(b.location)) continue;
            if (where != null && !where.isEmpty() && !where.equals(b.location)) continue;
            if (where == null && !"normal".equals(b.location)) continue;
            String n = b.name.toLowerCase(Locale.ROOT);
            if (words.stream().allMatch(n::contains)) hits.add(b);
        }
        if (q.ql("topfolders", 1) == 0) hits.removeIf(Blob::folder);
        List<Object> out = new ArrayList<>();
        for (Blob b : page(hits, q, true)) {
            Map<String, Object> j = Json.obj("id", b.id, "type", b.type, "name", b.name, "created", b.created,
                "modified", b.modified, "size", (long) b.data.length, "location", b.location,
                "chatcount", b.room > 0 ? 1 : 0, "feedcount", b.feed > 0 ? 1 : 0, "notecount", b.note > 0 ? 1 : 0);
            if (!b.parent.isEmpty() && blobs.containsKey(b.parent)) j.put("folder", Json.obj("id", b.parent, "name", blobs.get(b.parent).name));
            if ("image".equals(b.type) || "video".equals(b.type)) j.put("thumbnail", st.thumbnail(b.id));
            out.add(j);
        }
        return Json.obj("files", out);
    }

    /** A plain URL the server itself serves, for the document viewer. */
    private Object link(Req q) {
        for (String id : named(q.json())) if (blobs.containsKey(id)) return Json.obj("url", st.base + "/img/" + id);
        throw Req.notFound("file");
    }
}
