/*
 * Robolectric tests that drive the task screens through AppDriver against a StubServer on port
 * 18080, which is started before and stopped after every test. Each test logs in, opens the task
 * box from the drawer, then taps, types and opens menus by view id or visible text. Results are
 * checked on the current activity's name and on the screen() text dump, matched either as a quoted
 * text or as a #viewId "text" pair. One test stops the server part way through, and one changes a
 * task through FeedSteps as a second account while the app watches.
 */
package com.peltavex.teamup.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltavex.teamup.AppDriver;
import com.peltavex.teamup.feed.FeedSteps;
import com.peltavex.teamup.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs F1-F5: the todo box, search and sort, detail, posting and the change log, from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class TodoJobsTest {
    @Before public void startServer() throws Exception {
        // other runs on this machine may hold the port for a while
        for (int i = 0; ; i++) {
            // Only a BindException is retried. i starts at 0, and the failure at i = 901 rethrows,
            // so up to 902 binds are tried with 200 ms sleeps between them, about 180 s in all.
            // Any other exception fails the test at once.
            try { StubServer.start(18080); return; } catch (java.net.BindException e) { if (i > 900) throw e; Thread.sleep(200); }
        }
    }

    @After public void stopServer() { StubServer.stop(); }

    /** Alice opens Tasks from the drawer: Erin gave her 22 tasks (the seed) and she wrote one. */
    private static AppDriver openTodoBox() {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        app.openDrawer();
        return app.tap("main_nav_task").settle(1000);
    }

    @Test public void f1_todoBoxShowsTabsPagesAndTheNoticeBadge() {
        AppDriver app = openTodoBox();
        String s = app.screen();
        // The list below holds 23 task rows (24 rows minus one day row), yet the badge expects 22,
        // so one listed task is outside the badge count.
        assertTrue(s, s.contains("#noti_count \"22\""));
        assertTrue(s, s.contains("\"Order new mooring lines\""));
        assertEquals(21, Person.rows(app, "taskListRecyclerView"));    // a day row and the first page of 20
        // The 24 rows after the scroll are one day row plus 23 tasks: the 22 given and the one
        // written.
        Person.scrollTo(app, "taskListRecyclerView", 20);
        assertEquals(24, Person.rows(app, "taskListRecyclerView"));    // the last 3 came with the next page
        // The In progress tab is expected to hold just two rows: a day row at index 0 and the
        // crane task at index 1.
        app.tap("In progress").settle(1000);
        assertEquals("Check the crane inspection report", Person.rowText(app, "taskListRecyclerView", 1, "todoTitle"));
        assertEquals(2, Person.rows(app, "taskListRecyclerView"));
    }

    @Test public void f2_todoSearchAndSortOrder() {
        AppDriver app = openTodoBox();
        app.menu("action_todo_search");
        app.search("crane");
        assertEquals(1, Person.rows(app, "task_search_recyclerview"));
        assertTrue(app.screen(), app.screen().contains("\"Check the crane inspection report\""));
        app.back();
        app.menu("action_todo_more");
        // no Status or Writer heading with nothing under it
        assertFalse(app.screen(), app.screen().contains("#task_status_section_textview") || app.screen().contains("#task_writer_section_textview"));
        // Title and then Ascending set the order. Back must close only these choices, because the
        // next assertion expects the box still on top.
        app.tap("Title").tap("Ascending").back().settle(1000);
        assertEquals("TodoBoxActivity", app.activityName());
        // by title there are no day rows
        assertEquals("Check the crane inspection report", Person.rowText(app, "taskListRecyclerView", 0, "todoTitle"));
        assertEquals("Order new mooring lines", Person.rowText(app, "taskListRecyclerView", 1, "todoTitle"));
        assertEquals("Paint the hull, section 1", Person.rowText(app, "taskListRecyclerView", 2, "todoTitle"));
    }

    @Test public void f3_todoDetailChangesStatusShowsAssigneesAndDeletes() {
        AppDriver app = openTodoBox();
        // In the default list row 0 is a day row, and row 2 is expected to open the crane task.
        app.row("taskListRecyclerView", 2);
        assertEquals("Check the crane inspection report", ((android.widget.TextView) app.find("todo_title")).getText().toString());
        app.tap("users_edit");
        assertTrue(app.screen(), app.screen().contains("Assignees (1)"));
        // The test returns to the detail, opens edit, picks entry 2 of the status list and
        // confirms. The check after saving shows that this entry reads Done.
        app.back().menu("todo_modify").tap("status_edit").row("select_dialog_listview", 2).tap("OK");
        app.menu("action_post_edit_todo").settle(1000);
        assertEquals("TodoDetailActivity", app.activityName());
        assertTrue(app.screen(), app.screen().contains("#status_edit \"Done\""));
        app.back().settle(1000);
        // her own task: deleted after she confirms
        app.tap("Order new mooring lines");
        assertEquals("Order new mooring lines", ((android.widget.TextView) app.find("todo_title")).getText().toString());
        app.menu("todo_delete");
        assertTrue(app.screen(), app.screen().contains("Delete this task?"));
        // Two dialogs follow. The first OK confirms the delete, and the second dismisses the
        // deleted message and returns to the box.
        app.tap("alert_dialog_ok").settle(1000);
        assertTrue(app.screen(), app.screen().contains("\"This task has been deleted.\""));
        app.tap("alert_dialog_ok").settle(1000);
        assertEquals("TodoBoxActivity", app.activityName());
        assertFalse(app.screen(), app.screen().contains("\"Order new mooring lines\""));
    }

    @Test public void f3_editWhileTheTaskHasNotLoaded() {
        AppDriver app = openTodoBox();
        // the connection drops: the task's detail does not come
        StubServer.stop();
        app.row("taskListRecyclerView", 2);
        assertEquals("TodoDetailActivity", app.activityName());
        // With no task loaded, the edit item must not leave the detail screen, and the next line
        // checks that the activity is unchanged.
        app.menu("todo_modify");
        assertEquals("TodoDetailActivity", app.activityName());
    }

    @Test public void f4_createAndEditTodo() {
        AppDriver app = openTodoBox();
        app.tap("create_todo_button");
        // saved without a title: the app's own message
        app.menu("action_post_edit_todo");
        assertTrue(app.screen(), app.screen().contains("#alert_dialog_title \"Enter a title.\""));
        app.tap("alert_dialog_ok");
        app.type("todo_title", "Order paint for Block B").type("description_edit", "Two tons of red primer.");
        app.menu("action_post_edit_todo").settle(1000);
        assertEquals("TodoBoxActivity", app.activityName());
        // The new task is expected at row 1, directly under the day row.
        assertEquals("Order paint for Block B", Person.rowText(app, "taskListRecyclerView", 1, "todoTitle"));
        // Only the title is retyped, and the check after saving expects the description typed at
        // creation to remain.
        app.row("taskListRecyclerView", 1).menu("todo_modify").type("todo_title", "Order paint for Block C");
        app.menu("action_post_edit_todo").settle(1000);
        assertTrue(app.screen(), app.screen().contains("#todo_title \"Order paint for Block C\""));
        assertTrue(app.screen(), app.screen().contains("\"Two tons of red primer.\""));
    }

    @Test public void f5_changeLogAndComments() {
        AppDriver app = openTodoBox();
        app.tap("Check the crane inspection report").tap("change_log_button");
        assertTrue(app.screen(), app.screen().contains("\"Task created: Check the crane inspection report\""));
        app.type("todo_changelog_insert_edit", "Crane report signed.").tap("todo_changelog_postBtn").settle(1000);
        assertTrue(app.screen(), app.screen().contains("\"Crane report signed.\""));
        // a comment changes nothing of the task: no notification tells of an unnamed change
        app.waitFor("changed .", 5000);
        assertFalse(app.screen(), app.screen().contains("changed ."));
        app.tap("todo_changelog_more");
        assertTrue(app.screen(), app.screen().contains("\"Edit\"") && app.screen().contains("\"Delete\""));
        app.tap("Delete").settle(800);
        assertTrue(app.screen(), app.screen().contains("\"Delete this comment?\""));
        app.tap("alert_dialog_ok").settle(1000);
        assertFalse(app.screen(), app.screen().contains("\"Crane report signed.\""));
        assertTrue(app.screen(), app.screen().contains("\"Task created: Check the crane inspection report\""));
    }

    @Test public void f4_anEditedDescriptionIsNamedInTheNotification() throws Exception {
        AppDriver app = AppDriver.loginToMain("alice", "alice1234");
        // alice's task, edited by erin, its assignee: the notification names erin, who changed it
        String box = FeedSteps.as("erin", "GET", "v3/todo/box?team=2&search=mooring", null);
        String id = box.replaceAll("(?s).*\"todoSeq\":(\\d+).*", "$1");
        FeedSteps.as("erin", "PUT", "v3/todo/" + id, "{\"description\":\"Sign it off by Thursday.\"}");
        app.waitFor("Erin Yoon changed Description changed.", 8000);
        assertTrue(app.screen(), app.screen().contains("Order new mooring lines: Erin Yoon changed Description changed."));
        // the same description again changes nothing: no notification of it
        FeedSteps.as("erin", "PUT", "v3/todo/" + id, "{\"description\":\"Sign it off by Thursday.\"}");
        // The earlier notification reads "... changed Description changed.", with the field name
        // before the period, so it does not contain "changed .". Only a new notification with no
        // field named could match here.
        app.waitFor("Erin Yoon changed .", 5000);
        assertFalse(app.screen(), app.screen().contains("Erin Yoon changed ."));
    }
}
