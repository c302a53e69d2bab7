/*
 * Robolectric tests for the parent forgot-ID, daily status and leave application screens. Before
 * each test the tables are cleared and a parent session for student SAFTStud1 of class 5 section A
 * is stored. The tests check the SMS recorded by Robolectric's SmsManager shadow, the status text
 * the report screen sets, and the row the leave form writes.
 */
package com.norredor.attendanceapp;

import static com.norredor.attendanceapp.Ui.click;
import static com.norredor.attendanceapp.Ui.nextScreen;
import static com.norredor.attendanceapp.Ui.toast;
import static com.norredor.attendanceapp.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.SmsManager;
import android.widget.DatePicker;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class ParentRecordsTest {

    @Before
    public void parentLoggedIn() throws Exception {
        Db.clear();
        new SessionForParentModule(RuntimeEnvironment.getApplication())
                .createLoginSession("school1", "SAFTStud1", "Asha Rao", "9876500001", "5", "A");
    }

    @Test
    public void sendsTheForgottenStudentIdBySms() throws Exception {
        Db.student("Asha Rao", "5", "1", "SAFTStud1", "school1");
        Forgot_StudentID forgot = Robolectric.setupActivity(Forgot_StudentID.class);
        type(forgot, R.id.txtcontactnumber, "9876500001");
        assertEquals(LoginActivity.class.getName(), nextScreen(forgot, R.id.send_id));
        // Robolectric's shadow records the last text message instead of sending it, so its number
        // and text can be compared.
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("9876500001", sms.getDestinationAddress());
        assertEquals("This is Your Student ID 'SAFTStud1'", sms.getText());

        // Clearing the record first lets the later null check show that the unknown number sent
        // nothing.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        type(forgot, R.id.txtcontactnumber, "9000000000");
        assertNull(nextScreen(forgot, R.id.send_id));
        assertEquals("Please check you have entered correct Contact no", toast());
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
    }

    @Test
    public void showsTheStatusOfAPickedDate() throws Exception {
        Db.attendance("Asha Rao", "Present", "04/03/2026", "5", "1", "A", "school1", "SAFTStud1");
        ParentViewReport report = Robolectric.setupActivity(ParentViewReport.class);
        DatePicker date = report.findViewById(R.id.date_pick);
        TextView status = report.findViewById(R.id.statuss);

        // Month 2 is the third month because DatePicker counts from zero, which matches the seeded
        // row; the next day has no row, so the fallback text appears.
        date.updateDate(2026, 2, 4);
        click(report, R.id.check);
        assertEquals("Present", status.getText().toString());

        date.updateDate(2026, 2, 5);
        click(report, R.id.check);
        assertEquals("Data not Available", status.getText().toString());
    }

    @Test
    public void storesALeaveApplication() throws Exception {
        LeaveApplication leave = Robolectric.setupActivity(LeaveApplication.class);
        type(leave, R.id.report_sub, "Sick leave");
        type(leave, R.id.report_msg, "Asha has fever today.");
        assertEquals(Parent_Dashboard.class.getName(), nextScreen(leave, R.id.send_report));
        assertEquals("Application Submitted", toast());
        // The message is looked up by the session's student ID, which shows the form stores it
        // under the logged-in student.
        assertEquals("Asha has fever today.", Db.value("select Message from LeaveApp where StudentID = ? and Subject = ?",
                "SAFTStud1", "Sick leave"));
    }
}
