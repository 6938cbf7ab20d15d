/*
 * Logs a user in to the local server at a fixed loopback address with an OAuth2 password-grant
 * form, keeps the returned bearer token, and sends GET, DELETE or JSON POST requests under that
 * token. Every request goes through call, which returns the body as UTF-8 text when the status is
 * below 400 and otherwise throws an IOException naming the method, path, status and body.
 */
package com.peltavex.teamup.chat;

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

/** A second user's session against the stand-in server, over plain HTTP, as another device would have it. */
final class Peer {
    private static final String BASE = "http://127.0.0.1:18080/";
    private final String token;

    private Peer(String token) {
        this.token = token;
    }

    static Peer login(String id, String password) throws IOException {
        // Both values are URL-encoded, so characters such as & or = in an id or password cannot
        // split the form.
        String form = "grant_type=password&username=" + URLEncoder.encode(id, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8");
        String body = call("POST", "auth/oauth2/token", null, "application/x-www-form-urlencoded", form);
        // The token is taken from the JSON body with a regex; a body with no access_token field
        // fails the login here instead of giving a Peer with no token.
        Matcher m = Pattern.compile("\"access_token\"\\s*:\\s*\"([^\"]+)\"").matcher(body);
        if (!m.find()) throw new IOException("no token: " + body);
        return new Peer(m.group(1));
    }

    /** Posts a text message (type 1) into a room; answers the server's body. */
    String say(long room, String text) throws IOException {
        // Only backslashes and double quotes are escaped, in that order, so a quote in the text
        // becomes \" and is not turned into \\".
        String json = "{\"content\":\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
        return call("POST", "edge/v3/message/" + room + "/1", token, "application/json", json);
    }

    String get(String path) throws IOException {
        return call("GET", path, token, null, null);
    }

    String delete(String path) throws IOException {
        return call("DELETE", path, token, null, null);
    }

    private static String call(String method, String path, String token, String type, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
        c.setRequestMethod(method);
        // login passes a null token, so the token request goes out without an Authorization
        // header.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            // Output is enabled only when there is a body, so GET and DELETE send nothing after
            // the headers.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        // For a status of 400 or more the error stream is read instead, so the failure message can
        // include the server's explanation.
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            // getErrorStream can return null when the server sent no body; the text is then empty.
            if (in != null) in.transferTo(buf);
            String text = buf.toString(StandardCharsets.UTF_8);
            if (code >= 400) throw new IOException(method + " " + path + " -> " + code + " " + text);
            return text;
        }
    }
}
