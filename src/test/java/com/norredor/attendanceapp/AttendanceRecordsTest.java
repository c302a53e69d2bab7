/*
 * Robolectric tests for the school attendance screens, run against the test database. Before each
 * test the tables are cleared and a school is logged in through the session. Each test seeds
 * attendance rows with Db, drives a screen by typing and clicking, then checks the toast, the next
 * screen started, a stored value, or the texts of the report opened next. In the report tests,
 * rows for another school or date sit beside the expected ones, which shows that the reports
 * filter on them.
 */
package com.norredor.attendanceapp;

import static com.norredor.attendanceapp.Ui.nextScreen;
import static com.norredor.attendanceapp.Ui.openNext;
import static com.norredor.attendanceapp.Ui.texts;
import static com.norredor.attendanceapp.Ui.toast;
import static com.norredor.attendanceapp.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.DatePicker;

import com.norredor.attendanceapp.AttendanceReport.StudFullReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AttendanceRecordsTest {

    @Before
    public void schoolLoggedIn() throws Exception {
        // The session's customer ID, school1, is the SchoolId that seeded rows must carry to
        // appear in this school's screens.
        Db.clear();
        new Sessionmanagement(RuntimeEnvironment.getApplication())
                .createLoginSession("school1", "greenvalley", "Main road", "head@school.example", "9876543210");
    }

    /** What the class report that the activity started shows, once it is opened. */
    private static List<String> report(Activity activity) {
        // The list holds each row's name followed by its status, in row order, as the assertions
        // below expect.
        return texts(openNext(activity, StudFullReportActivity.class).getWindow().getDecorView());
    }

    @Test
    public void takingAttendanceTwiceADayIsRefused() throws Exception {
        Db.attendance("Asha Rao", "Present", Db.today(), "5", "1", "A", "school1", "SAFTStud1");
        ClassID classID = Robolectric.setupActivity(ClassID.class);
        type(classID, R.id.editclsname, "5");
        type(classID, R.id.editsection, "A");
        // A row for class 5 section A dated today already exists, so enter starts no screen;
        // changing only the class to 6 lets it through.
        assertNull(nextScreen(classID, R.id.enter));
        assertEquals("Attendance you have already taken !", toast());

        type(classID, R.id.editclsname, "6");
        assertEquals(TakeAttendanceActivity.class.getName(), nextScreen(classID, R.id.enter));
    }

    @Test
    public void editsTodaysAttendance() throws Exception {
        Db.attendance("Asha Rao", "Present", Db.today(), "5", "3", "A", "school1", "SAFTStud1");
        EditAttendanceActivity edit = Robolectric.setupActivity(EditAttendanceActivity.class);
        type(edit, R.id.class_btn_txt, "5");
        type(edit, R.id.sections, "A");
        type(edit, R.id.rollno, "3");
        edit.findViewById(R.id.radio_absent).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(edit, R.id.edit_btn_submit));
        // The radio choice is written back to the stored row, found here by roll number.
        assertEquals("Absent", Db.value("select StudentAttendance from Demoviewattendance where RollNo = '3'"));
    }

    @Test
    public void editRefusesAnEmptyFieldAndAnUnknownRow() throws Exception {
        EditAttendanceActivity edit = Robolectric.setupActivity(EditAttendanceActivity.class);
        type(edit, R.id.sections, "A");
        type(edit, R.id.rollno, "3");
        // The class field is empty first; once it is filled, the cleared table has no matching
        // row, so a different message appears.
        assertNull(nextScreen(edit, R.id.edit_btn_submit));
        assertEquals("Class name should not be empty", toast());

        type(edit, R.id.class_btn_txt, "5");
        assertNull(nextScreen(edit, R.id.edit_btn_submit));
        assertEquals("Please Check You have Entered Correct Data or Todays Date", toast());
    }

    @Test
    public void showsTodaysAttendanceOfAClass() throws Exception {
        Db.attendance("Asha Rao", "Present", Db.today(), "5", "1", "A", "school1", "SAFTStud1");
        Db.attendance("Ravi Kumar", "Absent", Db.today(), "5", "2", "A", "school1", "SAFTStud2");
        Db.attendance("Other School", "Present", Db.today(), "5", "1", "A", "school2", "SAFTStud3");
        Db.attendance("Asha Rao", "Absent", "01/01/2020", "5", "1", "A", "school1", "SAFTStud1");
        ViewClassAttenance view = Robolectric.setupActivity(ViewClassAttenance.class);
        type(view, R.id.editclsname, "5");
        type(view, R.id.editsection, "A");
        view.findViewById(R.id.enter).performClick();
        // Only the two rows of school1 dated today appear; the other school's row and the older
        // row are left out.
        assertEquals(List.of("Asha Rao", "Present", "Ravi Kumar", "Absent"), report(view));
    }

    @Test
    public void showsAStudentsStatusOnADate() throws Exception {
        Db.attendance("Asha Rao", "Absent", "04/03/2026", "5", "1", "A", "school1", "SAFTStud1");
        HistoryOfStudent history = Robolectric.setupActivity(HistoryOfStudent.class);
        type(history, R.id.studID, "SAFTStud1");
        ((DatePicker) history.findViewById(R.id.datepick)).updateDate(2026, 2, 4);
        history.findViewById(R.id.btnadd).performClick();

        Activity detail = openNext(history, StudentDetail.class);
        assertEquals(List.of("04/03/2026", "Absent"), texts(detail.findViewById(android.R.id.content)));
    }

    @Test
    public void showsAClassOnADate() throws Exception {
        Db.attendance("Asha Rao", "Absent", "04/03/2026", "5", "1", "A", "school1", "SAFTStud1");
        Db.attendance("Asha Rao", "Present", Db.today(), "5", "1", "A", "school1", "SAFTStud1");
        NewRecordHistory records = Robolectric.setupActivity(NewRecordHistory.class);
        // The records screen only routes: one button leads to the student history and the other to
        // the class history.
        assertEquals(HistoryOfStudent.class.getName(), nextScreen(records, R.id.student_record));
        assertEquals(NewClassHistory.class.getName(), nextScreen(records, R.id.class_record));

        NewClassHistory history = Robolectric.setupActivity(NewClassHistory.class);
        type(history, R.id.clsname, "5");
        type(history, R.id.sectionname, "A");
        ((DatePicker) history.findViewById(R.id.date)).updateDate(2026, 2, 4);
        history.findViewById(R.id.btnadd).performClick();
        // Only the row for the picked date shows, not today's row for the same student.
        assertEquals(List.of("Asha Rao", "Absent"), report(history));
    }
}
