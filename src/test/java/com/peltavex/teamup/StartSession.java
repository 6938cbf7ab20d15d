package com.peltavex.teamup;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start runner's session: commands, one a line, on standard input; the screen after each.
 * <pre>
 * tap ID|TEXT|DESCRIPTION        type ID TEXT       back          menu ID        row LIST_ID N
 * hold ID|TEXT|DESCRIPTION       enter ID           scroll LIST_ID N   (tap, type, hold: " #N" after the ID picks the N-th)
 * wait [MS]          screen             push KEY=VALUE ...  (a push message, as the device hands it to the app)
 * notification N   pick PATH          share TEXT|PATH     ring NUMBER
 * photo PATH   (the device's gallery holds this image, as a photo taken on the device)
 * quit
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
public class StartSession {
    @Test
    public void session() throws Exception {
        AppDriver app = new AppDriver().launch();
        System.out.print(app.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            // the pause before the command passes on the device first (a notice shown a while ago times out)
            app.settle(0);
            System.out.println("> " + line);
            String[] w = line.split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "tap": app.tap(line.substring(4).trim()); break;
                    case "type":
                        // "type ID #N TEXT" types into the N-th shown field with that id
                        String[] nth = w.length > 2 && w[2].matches("#\\d+(\\s.*)?") ? w[2].split("\\s+", 2) : null;
                        if (nth != null) app.type(w[1] + " " + nth[0], nth.length > 1 ? nth[1] : "");
                        else app.type(w[1], w.length > 2 ? w[2] : "");
                        break;
                    case "back": app.back(); break;
                    case "menu": app.menu(w[1]); break;
                    case "row": app.row(w[1], Integer.parseInt(w[2])); break;
                    case "hold": app.hold(line.substring(5).trim()); break;
                    case "enter": app.enter(w[1]); break;
                    case "scroll": app.scroll(w[1], Integer.parseInt(w[2])); break;
                    case "wait": app.settle(w.length > 1 ? Long.parseLong(w[1]) : 2000); break;
                    case "screen": break;
                    case "push": app.push(pairs(line.substring(4))); break;
                    case "notification": app.notification(Integer.parseInt(w[1])); break;
                    case "pick": app.pick(new java.io.File(line.substring(5).trim())); break;
                    case "share": app.share(line.substring(6).trim()); break;
                    case "photo": System.out.println("(in the gallery: " + app.photo(new java.io.File(line.substring(6).trim())) + ")"); break;
                    case "ring":
                        app.ring(w[1]);
                        System.out.print(app.screen());
                        System.out.println("(the call ends)");
                        app.hangUp(w[1]);
                        break;
                    case "quit": return;
                    default: System.out.println("(unknown command)"); continue;
                }
            } catch (RuntimeException e) {
                System.out.println("(" + e.getMessage() + ")");
            }
            System.out.print(app.screen());
        }
    }

    /** The KEY=VALUE words of a push; a value in double quotes may hold spaces (the quotes go). */
    private static String[] pairs(String words) {
        List<String> pairs = new ArrayList<>();
        Matcher m = Pattern.compile("(\\S+?=)(?:\"([^\"]*)\"|(\\S*))").matcher(words);
        while (m.find()) pairs.add(m.group(1) + (m.group(2) != null ? m.group(2) : m.group(3)));
        return pairs.toArray(new String[0]);
    }
}
