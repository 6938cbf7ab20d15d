package com.peltavex.teamup.files;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Another device of a user: logs in and calls the stand-in server directly, to put files where the app will find them. */
final class Remote {
    private static final String BASE = "http://127.0.0.1:18080/";
    private final String token;

    Remote(String login, String password) throws IOException {
        String form = "grant_type=password&username=" + URLEncoder.encode(login, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8");
        token = field(call("POST", "auth/oauth2/token", "application/x-www-form-urlencoded", form.getBytes(StandardCharsets.UTF_8)), "access_token");
    }

    /** Uploads one file to the team's drive root (stash=false) or the stash; answers its id. */
    String upload(long team, String name, byte[] data, boolean stash) throws IOException {
        return upload(String.valueOf(team), name, data, stash);
    }

    private String upload(String target, String name, byte[] data, boolean stash) throws IOException {
        String b = "----remote";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"files[]\"; filename=\"" + name + "\"\r\n"
                + "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(data);
        body.write(("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
        String answer = call("POST", "file/v3/files/" + target + (stash ? "?stash=1" : ""), "multipart/form-data; boundary=" + b, body.toByteArray());
        return field(answer, "id");
    }

    /** Creates a folder in the team's drive, in the given parent folder ("" for the root); answers its id. */
    String folder(long team, String parent, String name) throws IOException {
        return field(call("POST", "edge/v3/storage/folder/" + team + "/" + parent, "application/json",
                ("{\"name\":\"" + name + "\"}").getBytes(StandardCharsets.UTF_8)), "id");
    }

    /** Uploads one file into a folder of the team's drive; answers its id. */
    String uploadInto(long team, String folder, String name, byte[] data) throws IOException {
        return upload(team + "/" + folder, name, data, false);
    }

    /** Posts a file message (type 2) with the given stash file to a room. */
    void postFile(long room, String fileId) throws IOException {
        call("POST", "edge/v3/message/" + room + "/2", "application/json",
                ("{\"content\":\"" + fileId + "\"}").getBytes(StandardCharsets.UTF_8));
    }

    /** Posts a feed (type 1) with the given stash file to a feed group. */
    void postFeed(long group, String text, String fileId) throws IOException {
        call("POST", "edge/v3/feed/" + group + "/1", "application/json",
                ("{\"content\":\"" + text + "\",\"ids\":[\"" + fileId + "\"]}").getBytes(StandardCharsets.UTF_8));
    }

    private String call(String method, String path, String type, byte[] body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", type);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        if (c.getResponseCode() >= 300) throw new IOException(method + " " + path + " -> " + c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        if (!m.find()) throw new IllegalStateException(name + " not in " + json);
        return m.group(1);
    }
}
