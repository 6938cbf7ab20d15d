package com.peltavex.teamup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.data.preference.TokenPreferences;
import com.peltavex.teamup.repository.LoginRepository;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Does the device's part for the app under Robolectric: starts the activities and services the app asks for, stops the
 * services it stops or that stop themselves, keeps the back stack, runs the main looper while background work finishes, and reads the screen as
 * text.
 */
public class AppDriver {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<Entry> stack = new ArrayDeque<>();
    /** The running services, each with the id of its latest start. */
    private final Map<Service, Integer> services = new LinkedHashMap<>();
    private int toastsSeen;
    private long clock = System.currentTimeMillis();
    private Bitmap frame;

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        boolean shown;

        Entry(ActivityController<? extends Activity> controller, Intent intent) {
            this.controller = controller;
            this.intent = intent;
        }
    }

    /**
     * A new run of the app, as in a new process on the device: the Kotlin object LoginRepository reads this run's
     * preferences, not those it took in a test before in this JVM.
     */
    public AppDriver() {
        for (Object[] p : new Object[][] {{"sharedPref$delegate", EstSharedPreference.getInstance()},
                {"tokenPref$delegate", TokenPreferences.getInstance()}}) {
            ReflectionHelpers.setField(ReflectionHelpers.getStaticField(LoginRepository.class, (String) p[0]), "_value", p[1]);
        }
    }

    /** Starts the app as the launcher does, and lets it settle. */
    public AppDriver launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(app, "com.peltavex.teamup.ui.launcher.LaunchActivity"));
        return start(intent);
    }

    public AppDriver start(Intent intent) {
        open(intent);
        settle(1500);
        return this;
    }

    /** Launches the app and logs in on the login screen with the given id and password. */
    public static AppDriver login(String id, String password) {
        AppDriver app = new AppDriver().launch();
        return app.type("login_id", id).type("login_pwd", password).tap("loginBtn").settle(2500);
    }

    /** Logs in and goes on to the main screen: the first-login permission step is allowed, the tutorial balloon closed. */
    public static AppDriver loginToMain(String id, String password) {
        AppDriver app = login(id, password);
        if (app.activityName().equals("PermissionActivity")) app.tap("btn_permission_ok").settle(1500);
        if (app.activityName().equals("MainTeamSwitchBalloonActivity")) app.tap("balloon_close_text_view").settle(1500);
        return app;
    }

    public String activityName() {
        return current() == null ? "" : current().getClass().getSimpleName();
    }

    /** Whether an activity of this simple name is on the back stack. */
    public boolean onStack(String name) {
        for (Entry e : stack) if (e.controller.get().getClass().getSimpleName().equals(name)) return true;
        return false;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /**
     * Runs the main looper for about {@code millis} ms while other threads work, following every start and finish. As on a
     * device, the looper's clock moves with the time that passes (delayed work, animations, debounces run) and the
     * current window is drawn once a step (views that slide, such as a drawer, move on in computeScroll()).
     */
    public AppDriver settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            step();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return this;
            }
        } while (System.currentTimeMillis() < end);
        step();
        return this;
    }

    /** Lets the app run until the screen shows this text (or maxMillis pass): server answers take longer on a loaded machine. */
    public AppDriver waitFor(String text, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (!screen().contains(text) && System.currentTimeMillis() < end) {
            // the device's clock moves on as well, so work the app delays (its next event poll) comes due
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            settle(250);
        }
        return this;
    }

    private void step() {
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, now - clock)));
        clock = now;
        follow();
        for (View root : roots()) draw(root);
        follow();
    }

    /** One frame of a window, drawn in software as the device's renderer would. */
    private void draw(View root) {
        if (root.getWidth() <= 0 || root.getHeight() <= 0) return;
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
            frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        }
        root.draw(new Canvas(frame));
    }

    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                open(next);
                changed = true;
            }
            Intent service;
            while ((service = shadowOf(app).getNextStoppedService()) != null) {
                stopService(service);
                changed = true;
            }
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                startService(service);
                changed = true;
            }
            for (Service running : new ArrayList<>(services.keySet())) {
                if (stoppedItself(running)) {
                    destroy(running);
                    changed = true;
                }
            }
            while (!stack.isEmpty() && stack.peek().controller.get().isFinishing()) {
                Entry done = stack.pop();
                Activity finished = done.controller.get();
                // as on the device, the activity below resumes before the finished one stops
                if (done.shown) done.controller.pause();
                if (!stack.isEmpty()) {
                    Entry below = stack.peek();
                    try {
                        shadowOf(below.controller.get()).receiveResult(done.intent,
                                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // started without a request code: nothing to hand back (an error of the app's onActivityResult is its crash)
                        if (!String.valueOf(notForResult.getMessage()).startsWith("No intent matches")) throw notForResult;
                    }
                    below.controller.restart().resume();
                }
                if (done.shown) done.controller.stop();
                done.controller.destroy();
                changed = true;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            allowRequestedPermissions(intent);
            return;
        }
        if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(intent.getAction())) {
            allowOverlay();
            return;
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException | NullPointerException e) {
            System.out.println("(the app asked for an activity that is not here: " + intent + ")");
            return;
        }
        // as on the device, the activity below pauses first and stops once the new one is shown (those under it are stopped)
        Entry below = stack.peek();
        if (below != null) below.controller.pause();
        List<Entry> cleared = new ArrayList<>();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) while (!stack.isEmpty()) cleared.add(stack.pop());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        Entry entry = new Entry(controller, intent);
        stack.push(entry);
        controller.create();
        // as on the device, an activity that finishes in onCreate is never started or resumed
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible().windowFocusChanged(true);
            entry.shown = true;
        }
        if (below != null) below.controller.stop();
        for (Entry e : cleared) e.controller.destroy();
    }

    /** The person taps "Allow" on the system's permission dialog. */
    private void allowRequestedPermissions(Intent intent) {
        Activity a = current();
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        if (request == null || names == null) return;
        shadowOf(app).grantPermissions(names);
        // handed back as the system does, which also ends the activity's pending request
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, answer));
    }

    /** As the system does, a running service gets the new start command; one not running is created first. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Service running = runningService(intent);
            if (running != null) {
                services.put(running, services.get(running) + 1);
                running.onStartCommand(intent, 0, services.get(running));
                return;
            }
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
            services.put(service, 1);
        } catch (ClassNotFoundException | NullPointerException e) {
            System.out.println("(the app asked for a service that is not here: " + intent + ")");
        }
    }

    /** The app stopped a service: as the system does, it is destroyed. */
    private void stopService(Intent intent) {
        Service service = runningService(intent);
        if (service != null) destroy(service);
    }

    /**
     * Whether the service stopped itself: stopSelf() (no id, 0 here), or stopSelf(startId) with the id of its latest start
     * (an older id stops nothing, as the system then has a newer start to serve).
     */
    private boolean stoppedItself(Service service) {
        ShadowService shadow = shadowOf(service);
        return shadow.isStoppedBySelf() && (shadow.getStopSelfId() == 0 || shadow.getStopSelfId() == services.get(service));
    }

    private void destroy(Service service) {
        service.onDestroy();
        services.remove(service);
    }

    /** The running service of the intent's component, or null when none is. */
    private Service runningService(Intent intent) {
        if (intent.getComponent() == null) return null;
        for (Service running : services.keySet()) {
            if (running.getClass().getName().equals(intent.getComponent().getClassName())) return running;
        }
        return null;
    }

    /** Hands a push message to the app's messaging service, as the device does. */
    @SuppressWarnings("unchecked")
    public AppDriver push(String... pairs) throws Exception {
        Bundle data = new Bundle();
        for (String pair : pairs) {
            int eq = pair.indexOf('=');
            data.putString(pair.substring(0, eq), pair.substring(eq + 1));
        }
        Class<? extends Service> type = (Class<? extends Service>) Class.forName("com.peltavex.teamup.fcm.FCMReceiveService");
        Service service = Robolectric.buildService(type).create().get();
        Object message = Class.forName("com.google.firebase.messaging.RemoteMessage").getConstructor(Bundle.class).newInstance(data);
        type.getMethod("onMessageReceived", message.getClass()).invoke(service, message);
        return settle(800);
    }

    // ---- what a person does

    /** Taps a shown view; on words of a text that carry a link (a ClickableSpan), the link. */
    public AppDriver tap(String target) {
        View v = lookup(target);
        if (tapLink(v, target)) return settle(800);
        return tap(v == null ? find(target) : v);
    }

    /**
     * As a touch goes: a view that takes no taps passes the tap to the nearest ancestor that does; a list row without its
     * own click listener gets the list's item click.
     */
    public AppDriver tap(View v) {
        View p = v;
        while (!p.isClickable() && p.getParent() instanceof View && !(p.getParent() instanceof AdapterView)) p = (View) p.getParent();
        if (!p.isClickable() && p.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) p.getParent();
            int pos = list.getPositionForView(p);
            list.performItemClick(p, pos, list.getItemIdAtPosition(pos));
        } else if (p.isEnabled()) { // a disabled view takes the touch and does nothing
            p.performClick();
        }
        return settle(800);
    }

    /**
     * Opens the main screen's drawer as a person does, with the toolbar's menu button. The app leaves the drawer open when
     * one of its entries starts a screen, so back from there it is still open and the person just uses it.
     */
    public AppDriver openDrawer() {
        for (View root : roots()) if (findIn(root, "Close menu") != null) return this;
        return tap("Open menu");
    }

    public AppDriver type(String target, String text) {
        if (spin(target, text)) return settle(300);
        ((TextView) find(target)).setText(text);
        return settle(300);
    }

    public AppDriver back() {
        Dialog dialog = dialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else if (current() != null) {
            current().onBackPressed();
        }
        return settle(800);
    }

    /**
     * The device makes the activity of this simple name on the back stack anew from its saved state, as when the screen
     * turns or the system reclaims it while another screen is on top.
     */
    public AppDriver recreate(String name) {
        for (Entry e : stack) if (e.controller.get().getClass().getSimpleName().equals(name)) e.controller.recreate();
        return settle(800);
    }

    public AppDriver menu(String idName) {
        shadowOf(current()).clickMenuItem(id(idName));
        return settle(800);
    }

    /** Picks row {@code n} (from 0) of the list with the given id. */
    public AppDriver row(String listId, int n) {
        View list = find(listId);
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            rv.scrollToPosition(n);
            settle(200);
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(n);
            if (holder == null) throw new IllegalArgumentException("no row " + n + " in " + listId);
            holder.itemView.performClick();
        } else if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            return tap(av.getChildAt(n - av.getFirstVisiblePosition()));
        } else {
            throw new IllegalArgumentException(listId + " is not a list");
        }
        return settle(800);
    }

    /** A finger held on a shown view: the view, or the nearest ancestor that takes long presses, else the list's item long click. */
    public AppDriver hold(String target) {
        return hold(find(target));
    }

    public AppDriver hold(View v) {
        while (!v.isLongClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (!v.isLongClickable() && v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            if (list.getOnItemLongClickListener() != null) list.getOnItemLongClickListener().onItemLongClick(list, v, pos, list.getItemIdAtPosition(pos));
        } else {
            v.performLongClick();
        }
        return settle(800);
    }

    /** The keyboard's action key on a text field (its IME action; done when it names none); a SearchView submits its query. */
    public AppDriver enter(String target) {
        View v = find(target);
        if (v instanceof androidx.appcompat.widget.SearchView) {
            androidx.appcompat.widget.SearchView search = (androidx.appcompat.widget.SearchView) v;
            search.setQuery(search.getQuery(), true);
        } else if (v instanceof android.widget.SearchView) {
            android.widget.SearchView search = (android.widget.SearchView) v;
            search.setQuery(search.getQuery(), true);
        } else {
            TextView field = (TextView) v;
            int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
            field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        }
        return settle(800);
    }

    /** Types the query into the shown search field and presses the keyboard's search key; the answer comes in. */
    public AppDriver search(String query) {
        return type("search_src_text", query).enter("search_src_text").settle(700);
    }

    /** Scrolls a list until row {@code n} (from 0; 0 is the top, with the list's header) is in view. */
    public AppDriver scroll(String listId, int n) {
        View list = find(listId);
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(n);
        } else if (list instanceof AbsListView) {
            AbsListView rows = (AbsListView) list;
            rows.setSelection(n);
            settle(200);
            // a header the list cannot select stays above its first row: the finger scrolls on until row n is at the top
            for (int i = 0; i < 50 && (rows.getFirstVisiblePosition() > n || rows.getFirstVisiblePosition() == n
                    && rows.getChildCount() > 0 && rows.getChildAt(0).getTop() < rows.getListPaddingTop()); i++) {
                rows.scrollListBy(-rows.getHeight() / 2);
                settle(50);
            }
        } else {
            throw new IllegalArgumentException(listId + " is not a list");
        }
        return settle(800);
    }

    /**
     * A finger on the words {@code target} of a shown text where they carry a link that the text's LinkMovementMethod
     * follows (in the view {@code shown} when it was found by the words): the link is clicked, then the text's own click.
     */
    private boolean tapLink(View shown, String target) {
        for (View root : roots()) {
            List<View> all = new ArrayList<>();
            if (shown == null) collect(root, all); else all.add(shown);
            for (View v : all) {
                if (!(v instanceof TextView) || !(((TextView) v).getMovementMethod() instanceof LinkMovementMethod)) continue;
                TextView text = (TextView) v;
                int at = text.getText().toString().indexOf(target), mid = at + target.length() / 2;
                ClickableSpan[] links = at < 0 ? new ClickableSpan[0] : ((Spanned) text.getText()).getSpans(mid, mid, ClickableSpan.class);
                if (links.length == 0) continue;
                links[0].onClick(text);
                if (text.isClickable()) text.performClick();
                return true;
            }
        }
        return false;
    }

    public int id(String name) {
        Resources res = app.getResources();
        int id = res.getIdentifier(name, "id", app.getPackageName());
        if (id == 0) id = res.getIdentifier(name, "id", "android");
        if (id == 0) throw new IllegalArgumentException("no id " + name);
        return id;
    }

    /**
     * A shown view by id name, its exact text or its content description, looked up in the showing dialog first; a
     * target ending in " #N" is the N-th such view in screen order.
     */
    public View find(String target) {
        View v = lookup(target);
        if (v != null) return v;
        throw new IllegalArgumentException("nothing shown matches '" + target + "'\n" + screen());
    }

    /** " #N" at the end of a target: the N-th shown match. */
    private static final Pattern NTH = Pattern.compile("(.+) #(\\d+)");

    private View lookup(String target) {
        Matcher nth = NTH.matcher(target);
        for (View root : roots()) {
            View v = findIn(root, target, 1);
            if (v == null && nth.matches()) v = findIn(root, nth.group(1), Integer.parseInt(nth.group(2)));
            if (v != null) return v;
        }
        return null;
    }

    private View findIn(View root, String target) {
        return findIn(root, target, 1);
    }

    private View findIn(View root, String target, int n) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        List<View> found = new ArrayList<>();
        for (View v : all) {
            if (v.getId() > 0 && target.equals(name(v.getId()))) found.add(v);
        }
        if (found.isEmpty()) for (View v : all) {
            if (v instanceof TextView && target.contentEquals(((TextView) v).getText())) found.add(v);
        }
        if (found.isEmpty()) for (View v : all) {
            if (v.getContentDescription() != null && target.contentEquals(v.getContentDescription())) found.add(v);
        }
        return found.size() >= n ? found.get(n - 1) : null;
    }

    /** The dialog on top: the newest shown one that still shows (one dismissed over another uncovers it, as on a device). */
    private static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
        return null;
    }

    private List<View> roots() {
        List<View> roots = popups();
        Dialog dialog = dialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) roots.add(dialog.getWindow().getDecorView());
        if (current() != null) roots.add(current().getWindow().getDecorView());
        return roots;
    }

    private static void collect(View v, List<View> out) {
        if (!v.isShown()) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (!covered(g, i)) collect(g.getChildAt(i), out);
        }
    }

    /** A child that a later sibling, shown with an opaque background, draws over whole: a person doesn't see it. */
    private static boolean covered(ViewGroup g, int i) {
        View c = g.getChildAt(i);
        Rect r = new Rect(c.getLeft(), c.getTop(), c.getRight(), c.getBottom());
        for (int j = i + 1; j < g.getChildCount() && !r.isEmpty(); j++) {
            View o = g.getChildAt(j);
            if (o.isShown() && o.getBackground() != null && o.getBackground().getOpacity() == PixelFormat.OPAQUE
                    && new Rect(o.getLeft(), o.getTop(), o.getRight(), o.getBottom()).contains(r)) return true;
        }
        return false;
    }

    private String name(int id) {
        try {
            return app.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    // ---- what a person sees

    /** The text of the last toast shown, or null when none was. */
    public String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen as text: the activity, the shown views that have an id, a text or a content description, a showing dialog, new toasts. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity a = current();
        out.append("== ").append(a == null ? "(no activity)" : a.getClass().getSimpleName());
        if (a != null && a.getTitle() != null && a.getTitle().length() > 0) out.append(" \"").append(a.getTitle()).append('"');
        out.append('\n');
        Dialog dialog = dialog();
        if (a != null) print(a.getWindow().getDecorView(), 1, out);
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            out.append("-- dialog\n");
            print(dialog.getWindow().getDecorView(), 1, out);
        }
        for (View popup : popups()) {
            out.append("-- popup\n");
            print(popup, 1, out);
        }
        printOverlays(out);
        printNotifications(out);
        int toasts = shadowOf(app).getShownToasts().size();
        if (toasts > toastsSeen) out.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        toastsSeen = toasts;
        return out.toString();
    }

    private void print(View v, int depth, StringBuilder out) {
        if (!v.isShown()) return;
        String id = v.getId() > 0 ? name(v.getId()) : null;
        String text = null;
        if (v instanceof EditText) {
            CharSequence t = ((EditText) v).getText();
            CharSequence hint = ((EditText) v).getHint();
            text = "[" + (t.length() > 0 ? t : "") + "]" + (t.length() == 0 && hint != null ? " hint: " + hint : "");
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            text = "\"" + ((TextView) v).getText().toString().replace('\n', ' ') + "\"";
        }
        if (v instanceof WebView) text = page((WebView) v);
        if (v instanceof CompoundButton) text = (text == null ? "" : text + " ") + (((CompoundButton) v).isChecked() ? "(on)" : "(off)");
        CharSequence description = v.getContentDescription();
        if (description != null && description.length() > 0) text = (text == null ? "" : text + " ") + "{" + description + "}";
        boolean list = v instanceof RecyclerView || v instanceof AdapterView;
        if (id != null || text != null) {
            out.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
            if (id != null) out.append(" #").append(id);
            if (text != null) out.append(' ').append(text);
            if (list) out.append(" rows: ").append(rows(v));
            if (!v.isEnabled()) out.append(" (disabled)");
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (!covered(g, i)) print(g.getChildAt(i), id != null || text != null ? depth + 1 : depth, out);
        }
    }

    private static int rows(View list) {
        if (list instanceof RecyclerView) {
            RecyclerView.Adapter<?> a = ((RecyclerView) list).getAdapter();
            return a == null ? 0 : a.getItemCount();
        }
        return ((AdapterView<?>) list).getCount();
    }

    // ---- notifications, the system's pickers and share sheet, number pickers, web views, an incoming call

    /** The notifications the app shows, newest first, as the device's notification shade lists them. */
    public List<StatusBarNotification> notifications() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<StatusBarNotification> shown = new ArrayList<>(Arrays.asList(nm.getActiveNotifications()));
        shown.sort(Comparator.comparingLong(StatusBarNotification::getPostTime).reversed());
        return shown;
    }

    /** The person taps the n-th notification (from 1, newest first): its content intent is sent, an auto-cancel one goes. */
    public AppDriver notification(int n) {
        List<StatusBarNotification> all = notifications();
        if (n < 1 || n > all.size()) throw new IllegalArgumentException("no notification " + n);
        StatusBarNotification shown = all.get(n - 1);
        if ((shown.getNotification().flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) {
            ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(shown.getTag(), shown.getId());
        }
        try {
            shown.getNotification().contentIntent.send();
        } catch (PendingIntent.CanceledException | NullPointerException e) {
            throw new IllegalStateException("notification " + n + " opens nothing");
        }
        return settle(1500);
    }

    private void printNotifications(StringBuilder out) {
        List<StatusBarNotification> shown = notifications();
        for (int i = 0; i < shown.size(); i++) {
            Bundle extras = shown.get(i).getNotification().extras;
            out.append("-- notification ").append(i + 1).append(": ").append(extras.getCharSequence(android.app.Notification.EXTRA_TITLE))
                    .append(": ").append(extras.getCharSequence(android.app.Notification.EXTRA_TEXT)).append('\n');
        }
    }

    /**
     * The person picks this file in the system picker the current screen opened (GET_CONTENT, OPEN_DOCUMENT or PICK):
     * the picker hands back a content URI of the device's media store with the file's type.
     */
    public AppDriver pick(File file) {
        if (!file.isFile()) throw new IllegalArgumentException("no file " + file);
        Activity asking = current();
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(asking).getNextStartedActivityForResult();
        } while (request != null && !Arrays.asList(Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_PICK)
                .contains(request.intent.getAction()));
        if (request == null) throw new IllegalStateException("no picker is open");
        Uri uri = picked(file);
        shadowOf(asking).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setDataAndType(uri, MediaFiles.type(file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        return settle(2000);
    }

    /**
     * Another app shares this text, or the file at this path, through the share sheet: the app's share entry gets the
     * ACTION_SEND intent (text/plain with the text, or the file's type with its content URI).
     */
    public AppDriver share(String textOrPath) {
        File file = new File(textOrPath);
        Intent send = new Intent(Intent.ACTION_SEND);
        if (file.isFile()) {
            send.setType(MediaFiles.type(file)).putExtra(Intent.EXTRA_STREAM, picked(file)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            send.setType("text/plain").putExtra(Intent.EXTRA_TEXT, textOrPath);
        }
        List<android.content.pm.ResolveInfo> entries = app.getPackageManager().queryIntentActivities(send, 0);
        if (entries.isEmpty()) throw new IllegalStateException("the app takes no share of " + send.getType());
        send.setClassName(app, entries.get(0).activityInfo.name);
        return start(send);
    }

    /** A content URI for the file from the device's media store stand-in (what a picker or a sharing app hands over). */
    private Uri picked(File file) {
        Robolectric.setupContentProvider(MediaFiles.class, MediaFiles.AUTHORITY);
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        if (!MimeTypeMap.getSingleton().hasExtension(ext)) shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(ext, MediaFiles.type(file));
        return new Uri.Builder().scheme("content").authority(MediaFiles.AUTHORITY).path(file.getAbsolutePath()).build();
    }

    /** The device's media store as pickers and sharing apps answer: a file's name, type, path and size, and its bytes. */
    public static class MediaFiles extends ContentProvider {
        static final String AUTHORITY = "com.android.providers.media.documents";

        static String type(File file) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            return type == null ? "application/octet-stream" : type;
        }

        @Override public boolean onCreate() {
            return true;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            File file = new File(uri.getPath());
            MatrixCursor row = new MatrixCursor(new String[] {MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE,
                    MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.Images.ImageColumns.ORIENTATION});
            row.addRow(new Object[] {file.getName(), type(file), file.getAbsolutePath(), file.length(), 0});
            return row;
        }

        @Override public String getType(Uri uri) {
            return type(new File(uri.getPath()));
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The device's gallery holds this image as a photo taken on the device: it is copied into the camera folder
     * (DCIM/Camera), and the media store's images list it, newest first, as the app's album reads them.
     */
    public File photo(File image) throws java.io.IOException {
        if (!image.isFile()) throw new IllegalArgumentException("no file " + image);
        File taken = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/" + image.getName());
        taken.getParentFile().mkdirs();
        java.nio.file.Files.copy(image.toPath(), taken.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        if (gallery == null) gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        gallery.photos.add(0, taken);
        return taken;
    }

    private Gallery gallery;

    /** The device's media store (content://media/...): its images' table lists the photos, newest first, as rows. */
    public static class Gallery extends MediaFiles {
        final List<File> photos = new ArrayList<>();

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(projection);
            for (int i = 0; i < photos.size(); i++) {
                File f = photos.get(i);
                long id = photos.size() - i;
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case MediaStore.Images.Media._ID: row[c] = id; break;
                        case MediaStore.Images.Media.DATA: row[c] = f.getAbsolutePath(); break;
                        case MediaStore.Images.Media.DISPLAY_NAME: row[c] = f.getName(); break;
                        case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: row[c] = f.getParentFile().getName(); break;
                        case MediaStore.Images.Media.MIME_TYPE: row[c] = type(f); break;
                        case MediaStore.Images.Media.DATE_MODIFIED: row[c] = f.lastModified() / 1000; break;
                        case MediaStore.Images.Media.SIZE: row[c] = f.length(); break;
                        default: break;
                    }
                }
                rows.addRow(row);
            }
            return rows;
        }
    }

    /**
     * A number picker (or the library's picker around one) shown as {@code target} is turned to the value, a number or one
     * of its shown values, as a person's scroll ends there: its value-change listener is called. False when no picker.
     */
    private boolean spin(String target, String value) {
        View v = find(target);
        if (v instanceof ViewGroup && !(v instanceof NumberPicker) && ((ViewGroup) v).getChildAt(0) instanceof NumberPicker) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        if (!(v instanceof NumberPicker)) return false;
        NumberPicker picker = (NumberPicker) v;
        String[] shown = picker.getDisplayedValues();
        int n = shown != null && Arrays.asList(shown).contains(value) ? picker.getMinValue() + Arrays.asList(shown).indexOf(value) : Integer.parseInt(value);
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, picker, "setValueInternal",
                ClassParameter.from(int.class, n), ClassParameter.from(boolean.class, true));
        return true;
    }

    /** What a web view shows: the address it loaded, its page given as data, or nothing. */
    private static String page(WebView web) {
        ShadowWebView shadow = shadowOf(web);
        if (shadow.getLastLoadedUrl() != null) return "url: " + shadow.getLastLoadedUrl();
        if (shadow.getLastLoadDataWithBaseURL() != null) return "page data, base " + shadow.getLastLoadDataWithBaseURL().baseUrl;
        return shadow.getLastLoadData() != null ? "page data" : "(blank)";
    }

    /** The phone rings with a call from this number: the system's phone-state broadcast with the caller's number. */
    public AppDriver ring(String number) {
        return phoneState(TelephonyManager.EXTRA_STATE_RINGING, number);
    }

    /** The call from this number ends: the phone-state broadcast goes back to idle. */
    public AppDriver hangUp(String number) {
        return phoneState(TelephonyManager.EXTRA_STATE_IDLE, number);
    }

    private AppDriver phoneState(String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        return settle(1500);
    }

    /** The person allows drawing over other apps in the system's settings screen, and comes back to the app. */
    private void allowOverlay() {
        ShadowSettings.setCanDrawOverlays(true);
        if (!stack.isEmpty()) stack.peek().controller.pause().stop().restart().resume();
    }

    /** Windows the app shows over other apps (the caller-ID overlay), as the device shows them over the call screen. */
    private void printOverlays(StringBuilder out) {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (v.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) v.getLayoutParams()).type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW) {
                out.append("-- overlay\n");
                print(v, 1, out);
            }
        }
    }

    /**
     * Popup windows shown over the current screen (a menu item's submenu opens as a popup list), the topmost first; a
     * popup of no width (one that only measures the window) shows nothing.
     */
    private List<View> popups() {
        List<View> popups = new ArrayList<>();
        if (current() == null) return popups;
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (!(v.getLayoutParams() instanceof WindowManager.LayoutParams) || !v.isShown() || v.getWidth() == 0) continue;
            WindowManager.LayoutParams window = (WindowManager.LayoutParams) v.getLayoutParams();
            if (window.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && window.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW
                    && window.token == current().getWindow().getDecorView().getApplicationWindowToken()) popups.add(0, v);
        }
        return popups;
    }
}
