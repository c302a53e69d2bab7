/*
 * Robolectric tests that drive the student form and the attendance screens against a SchoolApi
 * started by Db.startApi, then check both what the screens show and the rows that Db queries find.
 * Before each test the data is cleared, the API is started and a login session for school1 is
 * stored, and after each test the API is stopped, so no rows or server carry over. Any step that
 * depends on an API answer polls with Ui.await instead of checking at once.
 */
package com.norredor.attendanceapp;

import static com.norredor.attendanceapp.Ui.await;
import static com.norredor.attendanceapp.Ui.click;
import static com.norredor.attendanceapp.Ui.nextScreen;
import static com.norredor.attendanceapp.Ui.openNext;
import static com.norredor.attendanceapp.Ui.texts;
import static com.norredor.attendanceapp.Ui.toast;
import static com.norredor.attendanceapp.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import schoolapi.SchoolApi;

@RunWith(RobolectricTestRunner.class)
public class StudentsAndAttendanceTest {

    SchoolApi api;

    @Before
    public void startApi() throws Exception {
        // The data is cleared before the API starts. The session goes into the application
        // context, so every activity built later in the test sees school1 as the logged-in school.
        Db.clear();
        api = Db.startApi();
        new Sessionmanagement(RuntimeEnvironment.getApplication())
                .createLoginSession("school1", "greenvalley", "Main road", "head@school.example", "9876543210");
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /**
     * Fills every field for class 5, section A, and varies only the roll number and phone. It
     * presses generateID so the studentID field holds an ID, but it does not press btnadd; callers
     * submit the form themselves.
     */
    private static AddStudent fillStudent(String roll, String phone) {
        AddStudent form = Robolectric.setupActivity(AddStudent.class);
        type(form, R.id.fname, "Asha");
        type(form, R.id.lname, "Rao");
        type(form, R.id.clsname, "5");
        type(form, R.id.sectionname, "A");
        type(form, R.id.rollno, roll);
        type(form, R.id.gender, "F");
        type(form, R.id.address, "Main road");
        type(form, R.id.phone, phone);
        click(form, R.id.generateID);
        return form;
    }

    /**
     * Builds TakeAttendanceActivity directly from clsname and section extras, with the section
     * always A, without going through the ClassID screen.
     */
    private static TakeAttendanceActivity roster(String cls) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeAttendanceActivity.class)
                .putExtra("clsname", cls).putExtra("section", "A");
        return Robolectric.buildActivity(TakeAttendanceActivity.class, intent).setup().get();
    }

    @Test
    public void addsAStudentToTheClassRoster() throws Exception {
        AddStudent form = fillStudent("7", "9876500001");
        String studentId = ((TextView) form.findViewById(R.id.studentID)).getText().toString();
        click(form, R.id.btnadd);
        // The toast text must match exactly. Otherwise the wait gives up after 500 polls of 20 ms,
        // about 10 s, and fails with the no-answer error.
        await(() -> "Added Successfull".equals(toast()));
        assertEquals(AddStudent.class.getName(), nextScreen(form));
        assertEquals("Asha Rao", Db.value("select StudentName from AddStudent where StudentID = ? and SchoolID = ?", studentId, "school1"));

        List<String> shown = texts(roster("5").findViewById(R.id.studentRecylerView));
        // Only the first seven texts are compared: the initials AR from Asha and Rao, then the
        // name, roll 7, section A, class 5, the phone and the generated ID.
        assertEquals(List.of("AR", "Asha Rao", "7", "A", "5", "9876500001", studentId), shown.subList(0, 7));
    }

    @Test
    public void givesANewStudentAnIdThatNoOtherStudentHolds() throws Exception {
        // system_range(0, 999) includes both ends, so the table holds 1000 taken IDs, SAFTStud0 to
        // SAFTStud999.
        Db.update("insert into AddStudent (StudentID) select concat('SAFTStud', x) from system_range(0, 999)");
        String studentId = ((TextView) fillStudent("7", "9876500001").findViewById(R.id.studentID)).getText().toString();
        // The form was never submitted, so a count of 0 means the generated ID is not among the
        // stored ones.
        assertEquals("0", Db.value("select count(*) from AddStudent where StudentID = ?", studentId));
    }

    @Test
    public void addStudentRefusesATakenRollNumberAndAShortPhoneNumber() throws Exception {
        // Ravi Kumar already holds roll 7 in class 5 of school1, so the form's roll 7 below
        // clashes with it.
        Db.student("Ravi Kumar", "5", "7", "SAFTStud2", "school1");
        click(fillStudent("7", "9876500001"), R.id.btnadd);
        assertEquals("Duplicate Entries are not allowed ", toast());

        // The phone here has nine digits, one fewer than in the other tests, and the app answers
        // it with its empty-phone message.
        click(fillStudent("8", "987650000"), R.id.btnadd);
        assertEquals("Phone number should not be empty", toast());
        // Only the seeded student is in the table, so neither refused form reached the database.
        assertEquals("1", Db.value("select count(*) from AddStudent"));
    }

    @Test
    public void takesAttendanceOfEachStudentOfTheClass() throws Exception {
        Db.student("Asha Rao", "5", "1", "SAFTStud1", "school1");
        Db.student("Ravi Kumar", "5", "2", "SAFTStud2", "school1");
        // The school2 student is in class 5 and the class 6 student is in school1. Each matches
        // the roster on only one of the two, so the count of 2 below shows the roster filters by
        // both school and class.
        Db.student("Other School", "5", "1", "SAFTStud3", "school2");
        Db.student("Next Class", "6", "1", "SAFTStud4", "school1");
        ClassID classID = Robolectric.setupActivity(ClassID.class);
        type(classID, R.id.editclsname, "5");
        type(classID, R.id.editsection, "A");
        click(classID, R.id.enter);
        TakeAttendanceActivity take = openNext(classID, TakeAttendanceActivity.class);
        RecyclerView rows = take.findViewById(R.id.studentRecylerView);
        assertEquals(2, rows.getChildCount());

        View first = rows.getChildAt(0);
        View second = rows.getChildAt(1);
        first.findViewById(R.id.attendanceswitch1).performClick();
        await(() -> first.findViewById(R.id.submitted).isShown());
        // Only the first row has been marked, so proceeding starts no screen and shows a warning
        // instead.
        assertNull(nextScreen(take, R.id.clkToPro));
        assertEquals("Some students had not taken their attendance", toast());

        second.findViewById(R.id.attendanceswitch2).performClick();
        await(() -> second.findViewById(R.id.submitted).isShown());
        // Choosing one switch takes the other out of the layout (GONE, not merely invisible).
        assertEquals(View.GONE, second.findViewById(R.id.attendanceswitch1).getVisibility());
        assertEquals(MainActivity.class.getName(), nextScreen(take, R.id.clkToPro));
        // Between them, the two queries check the date and school on the first row and the class
        // and section on the second.
        assertEquals("Present", Db.value("select StudentAttendance from Demoviewattendance where StudentID = ? and Date = ? and SchoolId = ?",
                "SAFTStud1", Db.today(), "school1"));
        assertEquals("Absent", Db.value("select StudentAttendance from Demoviewattendance where StudentID = ? and ClassID = ? and Section = ?",
                "SAFTStud2", "5", "A"));

        // Class 9 has no students, and for an empty result the app shows the same toast it uses
        // for a failed connection.
        roster("9");
        assertEquals("No students found / Check Your Network Connection", toast());
    }
}
