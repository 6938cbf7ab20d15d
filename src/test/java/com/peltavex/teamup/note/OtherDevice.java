package com.peltavex.teamup.note;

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

/** Another person's device: logs in to the stand-in server and sends a note over its HTTP API, as that person's app would. */
final class OtherDevice {
    private static final String BASE = "http://127.0.0.1:18080/";
    private final String token;

    private OtherDevice(String token) {
        this.token = token;
    }

    /** Logs in (erin, whose login asks for her one-time code, through the OTP route). */
    static OtherDevice login(String id, String password, String otp) throws IOException {
        String form = "grant_type=password&username=" + URLEncoder.encode(id, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
                + (otp == null ? "" : "&otp=" + otp);
        String answer = call("POST", "auth/oauth2/token" + (otp == null ? "" : "/otp"), "application/x-www-form-urlencoded", form, null);
        Matcher m = Pattern.compile("\"access_token\"\\s*:\\s*\"([^\"]+)\"").matcher(answer);
        if (!m.find()) throw new IOException("no token: " + answer);
        return new OtherDevice(m.group(1));
    }

    /** Sends an HTML note in the team to the receivers (user ids), with an optional reservation time (ms); answers the server's reply. */
    String sendNote(long team, String title, String html, long sendTime, long... to) throws IOException {
        return sendNote(team, title, html, sendTime, null, to);
    }

    /** The same with one attached file (an id from upload), or none when null. */
    String sendNote(long team, String title, String html, long sendTime, String file, long... to) throws IOException {
        StringBuilder users = new StringBuilder();
        for (long u : to) users.append(users.length() == 0 ? "" : ",").append("{\"user\":").append(u).append('}');
        String body = "{\"to\":[" + users + "],\"cc\":[],\"title\":\"" + title + "\",\"content\":\"" + html + "\""
                + (sendTime > 0 ? ",\"sendtime\":" + sendTime / 1000 : "") + (file == null ? "" : ",\"files\":[\"" + file + "\"]") + "}";
        return call("POST", "edge/v3/note/" + team + "/2", "application/json", body, token);
    }

    /** Uploads a file to the team's stash, as a note's attachment is uploaded; answers the stored file's id. */
    String upload(long team, String name, String text) throws IOException {
        String boundary = "notes-boundary";
        String body = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"files[]\"; filename=\"" + name + "\"\r\n"
                + "Content-Type: text/plain\r\n\r\n" + text + "\r\n--" + boundary + "--\r\n";
        String answer = call("POST", "file/v3/files/" + team + "?stash=1", "multipart/form-data; boundary=" + boundary, body, token);
        Matcher m = Pattern.compile("\"id\"\\s*:\\s*\"([^\"]+)\"").matcher(answer);
        if (!m.find()) throw new IOException("no file id: " + answer);
        return m.group(1);
    }

    /** What the server answers this person for a GET on an edge path (the stored state, as their app would read it). */
    String get(String path) throws IOException {
        return call("GET", "edge/" + path, "application/json", null, token);
    }

    private static String call(String method, String path, String type, String body, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", type);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        if (in != null) in.transferTo(buf);
        return buf.toString(StandardCharsets.UTF_8);
    }
}
