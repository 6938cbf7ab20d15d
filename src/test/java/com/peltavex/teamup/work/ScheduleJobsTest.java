package com.peltavex.teamup.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltavex.teamup.AppDriver;
import com.peltavex.teamup.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/** Jobs F6-F9 and the todo/schedule notification list, from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobsTest {
    @Before public void startServer() throws Exception {
        // other runs on this machine may hold the port for a while
        for (int i = 0; ; i++) {
            try { StubServer.start(18080); return; } catch (java.net.BindException e) { if (i > 900) throw e; Thread.sleep(200); }
        }
    }

    @After public void stopServer() { StubServer.stop(); }

    /** Alice opens Schedule from the drawer: Erin's hull survey is tomorrow, her own yard walk daily for a week, today a holiday (the seed). */
    private static AppDriver openCalendar() {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        app.openDrawer();
        return app.tap("main_nav_schedule").settle(1000);
    }

    /** The shown views with this id inside the view. */
    private static List<View> shown(AppDriver app, View in, String id) {
        List<View> out = new ArrayList<>();
        if (!in.isShown()) return out;
        if (in.getId() == app.id(id)) out.add(in);
        if (in instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) in).getChildCount(); i++) out.addAll(shown(app, ((ViewGroup) in).getChildAt(i), id));
        return out;
    }

    @Test public void f6_monthCalendarWithHolidaysAndDots() {
        AppDriver app = openCalendar();
        String s = app.screen();
        assertTrue(s, s.contains("#toolbarTitle \"" + YearMonth.now().format(DateTimeFormatter.ofPattern("yyyy.MM")) + "\""));
        View calendar = app.find("calendarView");
        List<String> days = new ArrayList<>();
        for (View v : shown(app, calendar, "day_text")) days.add(((TextView) v).getText().toString());
        assertEquals(YearMonth.now().lengthOfMonth(), days.size());
        assertEquals("1", days.get(0));
        // a dot on each day of the yard walk (today and the six days after) and on the holidays, and nowhere else
        List<Integer> dotted = new ArrayList<>();
        java.util.TreeSet<Integer> expected = new java.util.TreeSet<>();
        for (View v : shown(app, calendar, "day_text")) {
            if (((View) v.getParent()).findViewById(app.id("day_dot")).isShown()) dotted.add(Integer.parseInt(((TextView) v).getText().toString()));
        }
        LocalDate today = LocalDate.now();
        for (LocalDate d = today; d.isBefore(today.plusDays(7)) && d.getMonth() == today.getMonth(); d = d.plusDays(1)) expected.add(d.getDayOfMonth());
        if (today.getYear() <= 2026 && today.getMonthValue() == 12) expected.add(25);
        if (today.getYear() <= 2026 && today.getMonthValue() == 1) expected.add(1);
        assertEquals(new ArrayList<>(expected), dotted);
        // today's list: the holiday, then the yard walk
        assertEquals("Harbour Day", Person.rowText(app, "scheduleRecyclerView", 0, "scheduleTitle"));
        assertEquals("Yard walk", Person.rowText(app, "scheduleRecyclerView", 1, "scheduleTitle"));
    }

    @Test public void f7_scheduleDetailDeletesOneRepeatThenAll() {
        AppDriver app = openCalendar();
        app.row("scheduleRecyclerView", 1);
        assertTrue(app.screen(), app.screen().contains("#schedule_title \"Yard walk\""));
        assertTrue(app.screen(), app.screen().contains("\"Gate 2\""));
        app.menu("schedule_delete");
        assertTrue(app.screen(), app.screen().contains("\"This event\"") && app.screen().contains("\"All events\""));
        app.row("selectListView", 0);
        assertTrue(app.screen(), app.screen().contains("\"Delete this event?\""));
        app.tap("alert_dialog_ok").settle(1000);
        assertEquals("ScheduleMainActivity", app.activityName());
        // today keeps only the holiday; tomorrow's repeat is still there
        assertEquals(1, Person.rows(app, "scheduleRecyclerView"));
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        if (tomorrow.getMonth() == LocalDate.now().getMonth()) {
            app.tap(String.valueOf(tomorrow.getDayOfMonth())).settle(800);
            assertTrue(app.screen(), app.screen().contains("\"Yard walk\""));
            app.tap("Yard walk").menu("schedule_delete").row("selectListView", 2).tap("alert_dialog_ok").settle(1000);
            assertFalse(app.screen(), app.screen().contains("\"Yard walk\""));
        }
    }

    /** The detail is made anew (a rotation) while its delete sheet is open: the screen stays, the sheet closes, and the menu opens it again. */
    @Test public void f7_scheduleDetailMadeAnewWithTheDeleteSheetOpen() {
        AppDriver app = openCalendar();
        app.row("scheduleRecyclerView", 1).menu("schedule_delete");
        app.recreate("ScheduleDetailActivity");
        assertEquals("ScheduleDetailActivity", app.activityName());
        assertFalse(app.screen(), app.screen().contains("\"All events\""));
        app.menu("schedule_delete").row("selectListView", 0);
        assertTrue(app.screen(), app.screen().contains("\"Delete this event?\""));
    }

    @Test public void f8_createAndEditScheduleWithRepeatRule() {
        AppDriver app = openCalendar();
        app.tap("floatingMenu").type("scheduleTitle", "Dock inspection").type("place", "Dock 1");
        // the start at 9 AM today (the default, now, would put the end on the next day late in the evening)
        app.tap("startDate");
        app.type("noonPicker", "0");
        app.type("hourPicker", "9");
        app.tap("dateTimeConfirm");
        // the harmless mistake: an end before the start (1 AM), and the app's own message
        app.tap("endDate");
        app.type("noonPicker", "0");
        app.type("hourPicker", "1");
        app.tap("dateTimeConfirm").menu("action_post_edit_todo");
        assertTrue(app.screen(), app.screen().contains("\"The end must be after the start.\""));
        app.tap("alert_dialog_ok");
        app.tap("endDate");
        app.type("noonPicker", "1");
        app.type("hourPicker", "11");
        app.tap("dateTimeConfirm");
        app.tap("repeat").tap("repeatType").row("selectListView", 2);
        assertTrue(app.screen(), app.screen().contains("#repeatType \"Every week\""));
        app.back();
        assertTrue(app.screen(), app.screen().contains("#repeat \"Weekly on "));
        app.menu("action_post_edit_todo").settle(1000);
        assertEquals("ScheduleMainActivity", app.activityName());
        // shown on the start day, and a week later
        app.tap("todayButton").settle(800);
        assertTrue(app.screen(), app.screen().contains("\"Dock inspection\"") || "Dock inspection".equals(Person.rowText(app, "scheduleRecyclerView", 2, "scheduleTitle")));
        // editing the daily yard walk from today on: the place changes in the detail
        // the toolbar's More holds Edit and Delete, shown as a popup list
        app.row("scheduleRecyclerView", 1).tap("More");
        assertTrue(app.screen(), app.screen().contains("-- popup") && app.screen().contains("#title \"Delete\""));
        app.tap("Edit").type("place", "Gate 3").menu("action_post_edit_todo");
        assertTrue(app.screen(), app.screen().contains("\"This event\"") && app.screen().contains("\"This and following events\""));
        app.row("selectListView", 1).settle(800);
        assertEquals("ScheduleDetailActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("#schedule_place_edit \"Gate 3\""));
        // saved again with nothing changed: no notification of an unnamed change
        app.tap("More").tap("Edit").menu("action_post_edit_todo").row("selectListView", 1).waitFor("changed  of a schedule", 5000);
        assertFalse(app.screen(), app.screen().contains("changed  of a schedule"));
        app.back().settle(800);
        LocalDate nextWeek = LocalDate.now().plusDays(7);
        if (nextWeek.getMonth() == LocalDate.now().getMonth()) {
            app.tap(String.valueOf(nextWeek.getDayOfMonth())).settle(800);
            // a seed holiday on that day (Christmas Day) is listed first
            assertTrue(app.screen(), "Dock inspection".equals(Person.rowText(app, "scheduleRecyclerView", 0, "scheduleTitle"))
                    || "Dock inspection".equals(Person.rowText(app, "scheduleRecyclerView", 1, "scheduleTitle")));
        }
    }

    @Test public void f9_searchSchedules() {
        AppDriver app = openCalendar();
        app.menu("action_schedule_search");
        app.search("survey");
        assertEquals(1, Person.rows(app, "schedule_search_recyclerview"));
        assertTrue(app.screen(), app.screen().contains("#scheduleTitle \"Hull survey\""));
        assertTrue(app.screen(), app.screen().contains("#scheduleCreatorName \"Erin Yoon\""));
    }

    @Test public void notificationListMarksReadAndDeletes() {
        AppDriver app = openCalendar();
        assertTrue(app.screen(), app.screen().contains("#noti_count \"1\""));
        app.tap("action_schedule_noti").settle(800);
        assertTrue(app.screen(), app.screen().contains("#todo_noti_title \"Erin Yoon added you to Hull survey\""));
        app.back().settle(800);
        // the task notices: opening one reads it, then read ones and then all are deleted
        app.back().openDrawer();
        app.tap("main_nav_task").settle(1000).tap("action_todo_noti").settle(800);
        assertEquals(20, Person.rows(app, "recyclerview"));
        assertEquals("Erin Yoon assigned you Check the crane inspection report", Person.rowText(app, "recyclerview", 0, "todo_noti_title"));
        app.tap("todo_noti_front_layout");
        assertEquals("TodoDetailActivity", app.activityName());
        app.back().menu("action_noti_more").tap("Delete read notifications").settle(800);
        assertEquals("Erin Yoon assigned you Paint the hull, section 21", Person.rowText(app, "recyclerview", 0, "todo_noti_title"));
        app.menu("action_noti_more").tap("Delete all").settle(800);
        assertTrue(app.screen(), app.screen().contains("#emptyNoti \"No task notifications.\""));
        app.back();
        assertFalse(app.screen(), app.screen().contains("#noti_count"));
    }

    @Test public void f7_aDetailThatCannotLoadSaysSoAndCloses() {
        AppDriver app = openCalendar();
        StubServer.stop();
        app.row("scheduleRecyclerView", 1).settle(1500);
        assertTrue(app.screen(), app.screen().contains("\"The request failed. Try again later.\""));
        app.tap("alert_dialog_ok").settle(800);
        assertEquals("ScheduleMainActivity", app.activityName());
    }
}
