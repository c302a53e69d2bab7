/*
 * Robolectric tests for the parent login, dashboard and assignments screens. Before each test the
 * tables are cleared, the web API is started over the test database with Db.startApi, and one
 * student of class 5 section A of school1 is seeded; after each test the server is stopped.
 * Responses arrive after setup returns, so tests wait with await before checking the toast, badge
 * text, session contents or next screen.
 */
package com.norredor.attendanceapp;

import static com.norredor.attendanceapp.Ui.await;
import static com.norredor.attendanceapp.Ui.click;
import static com.norredor.attendanceapp.Ui.nextScreen;
import static com.norredor.attendanceapp.Ui.texts;
import static com.norredor.attendanceapp.Ui.toast;
import static com.norredor.attendanceapp.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import schoolapi.SchoolApi;

@RunWith(RobolectricTestRunner.class)
public class ParentDashboardTest {

    SchoolApi api;

    @Before
    public void startApi() throws Exception {
        Db.clear();
        api = Db.startApi();
        // This student's school, contact and class are what the login test expects back in the
        // parent session.
        Db.student("Asha Rao", "5", "1", "SAFTStud1", "school1");
    }

    @After
    public void stopApi() {
        api.stop();
    }

    private static void assignment(String date, String subject) throws Exception {
        Db.update("insert into Assignments (ClassID, Section, Date, SubjectName, Topics, Assignments) values (?,?,?,?,?,?)",
                "5", "A", date, subject, "Fractions", "Add 1/2 and 1/3.");
    }

    private static Parent_Dashboard dashboard() throws Exception {
        Parent_Dashboard dashboard = Robolectric.setupActivity(Parent_Dashboard.class);
        TextView badge = dashboard.findViewById(R.id.assignmntscount);
        // The count arrives after setup returns, so this waits until the badge leaves 0 or a toast
        // appears.
        await(() -> !"0".equals(badge.getText().toString()) || toast() != null);
        return dashboard;
    }

    @Test
    public void logsInWithAKnownStudentIdOnly() throws Exception {
        LoginForParent login = Robolectric.setupActivity(LoginForParent.class);
        type(login, R.id.schoolIdParent, "SAFTStud9");
        click(login, R.id.btn_sign);
        await(() -> toast() != null);
        assertEquals("Login Failed", toast());
        assertNull(nextScreen(login));

        type(login, R.id.schoolIdParent, "SAFTStud1");
        click(login, R.id.btn_sign);
        await(() -> "Login Successfull".equals(toast()));
        assertEquals(Parent_Dashboard.class.getName(), nextScreen(login));
        Map<String, String> session = new SessionForParentModule(login).getUserDetails();
        // The session is filled from the student's row: school, name, contact, class and section,
        // in that order here.
        assertEquals(List.of("school1", "Asha Rao", "9876500001", "5", "A"), List.of(session.get("txtschoolid"),
                session.get("txtstudendname"), session.get("txtcontact"), session.get("txtstudclass"), session.get("txtstudsection")));
        assertEquals(Forgot_StudentID.class.getName(), nextScreen(login, R.id.forget_studID));
    }

    @Test
    public void dashboardShowsTheStudentAndCountsOnlyNewAssignments() throws Exception {
        SessionForParentModule session = new SessionForParentModule(Robolectric.setupActivity(HomePageParent.class));
        session.createLoginSession("school1", "SAFTStud1", "Asha Rao", "9876500001", "5", "A");
        assignment("01/03/2026", "Maths");
        assignment("02/03/2026", "Maths");
        Parent_Dashboard dashboard = dashboard();
        // Only the first word of the stored name is shown, and class and section are joined with
        // no space.
        assertEquals("Asha", ((TextView) dashboard.findViewById(R.id.studname)).getText().toString());
        assertEquals("5A", ((TextView) dashboard.findViewById(R.id.clssctn)).getText().toString());
        assertEquals("2", ((TextView) dashboard.findViewById(R.id.assignmntscount)).getText().toString());

        assignment("03/03/2026", "Science");
        // The first dashboard counts both seeded assignments; a fresh one opened after a third is
        // added shows 1, so the badge counts only assignments added since the last one it saw.
        assertEquals("1", ((TextView) dashboard().findViewById(R.id.assignmntscount)).getText().toString());

        // Back does not leave the dashboard; the window shows a message asking to log out first.
        dashboard.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(dashboard.getWindow().getDecorView()).contains("You have to logout first"));

        click(dashboard, R.id.badge2);
        assertEquals("Goto Premium", toast());
        // Each premium tile starts no screen and shows a notice instead.
        for (int premium : new int[] {R.id.view_testresult, R.id.view_impnotes, R.id.view_ApplyTc, R.id.view_ApplyBonafied}) {
            assertNull(nextScreen(dashboard, premium));
            assertTrue(texts(dashboard.getWindow().getDecorView()).contains("Go for Premium"));
        }
        assertEquals(ParentViewReport.class.getName(), nextScreen(dashboard, R.id.view_report));
        assertEquals(LeaveApplication.class.getName(), nextScreen(dashboard, R.id.leave));
        assertEquals(StudentAssignments.class.getName(), nextScreen(dashboard, R.id.view_assignments));

        // Logout returns to the parent home page and clears the logged-in flag that this session
        // object reads.
        assertEquals(HomePageParent.class.getName(), nextScreen(dashboard, R.id.logout));
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void listsTheClassAssignments() throws Exception {
        new SessionForParentModule(Robolectric.setupActivity(HomePageParent.class))
                .createLoginSession("school1", "SAFTStud1", "Asha Rao", "9876500001", "5", "A");
        assignment("01/03/2026", "Maths");
        StudentAssignments assignments = Robolectric.setupActivity(StudentAssignments.class);
        // The activity fills its list asynchronously, so this waits for it before reading the
        // recycler rows.
        await(() -> !assignments.assignmentsList.isEmpty());
        assertEquals(List.of("date : 01/03/2026", "Subject : Maths", "Topic : Fractions", "Add 1/2 and 1/3."),
                texts(assignments.findViewById(R.id.assignmentsRecylerView)));
    }
}
