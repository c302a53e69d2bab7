/*
 * Robolectric tests that press the navigation buttons on the launcher and on the school dashboard,
 * and check which activity class each click starts, using the intent that Ui.nextScreen reads back
 * from the shadow. The dashboard test stores a login session before it builds MainActivity, then
 * ends with logout and checks that the session reports logged out and holds nothing under the
 * txtcustomerid key.
 */
package com.norredor.attendanceapp;

import static com.norredor.attendanceapp.Ui.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void launcherOpensTheSchoolAndTheParentLogin() {
        HomePageParent home = Robolectric.buildActivity(HomePageParent.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextScreen(home, R.id.view_school));
        assertEquals(LoginForParent.class.getName(), nextScreen(home, R.id.view_parent));
    }

    @Test
    public void dashboardOpensEachSchoolScreenAndLogsOut() {
        // The session is written before MainActivity is built, so it is already in place when
        // MainActivity's setup runs.
        Sessionmanagement session = new Sessionmanagement(Robolectric.setupActivity(HomePageParent.class));
        session.createLoginSession("school1", "admin", "Main road", "head@school.example", "9876543210");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(ClassID.class.getName(), nextScreen(main, R.id.take_attendance));
        assertEquals(EditAttendanceActivity.class.getName(), nextScreen(main, R.id.edit_attendance));
        assertEquals(ViewClassAttenance.class.getName(), nextScreen(main, R.id.view_attendance));
        assertEquals(AddStudent.class.getName(), nextScreen(main, R.id.add_student));
        assertEquals(NewRecordHistory.class.getName(), nextScreen(main, R.id.view_history));

        // Logout is pressed last because it clears the session, which the two assertions after it
        // then check.
        assertEquals(HomePageParent.class.getName(), nextScreen(main, R.id.logout));
        assertFalse(session.checkLogin());
        assertEquals(null, session.getUserDetails().get("txtcustomerid"));
    }
}
