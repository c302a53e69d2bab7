/*
 * Robolectric tests for school registration, login and password recovery, with the database
 * emptied before each test. fillRegistration starts the registration form and types all six
 * fields, so a test can change one field and press submit. registerSchool inserts a registration
 * row directly for the login and recovery tests. The tests then check the toast, the next screen,
 * SMS recorded by the shadow SmsManager, and row counts in Registrationform.
 */
package com.norredor.attendanceapp;

import static com.norredor.attendanceapp.Ui.nextScreen;
import static com.norredor.attendanceapp.Ui.toast;
import static com.norredor.attendanceapp.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.SmsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class SchoolAccountTest {

    @Before
    public void emptyDatabase() throws Exception {
        Db.clear();
    }

    private SchoolRegisteration fillRegistration(String email, String contact, String username, String password) {
        SchoolRegisteration form = Robolectric.setupActivity(SchoolRegisteration.class);
        type(form, R.id.schoolname, "Green Valley");
        type(form, R.id.address, "Main road");
        type(form, R.id.mailID, email);
        type(form, R.id.contact, contact);
        type(form, R.id.usernameschl, username);
        type(form, R.id.passwordschool, password);
        return form;
    }

    private void registerSchool() throws Exception {
        // The insert names no columns, so values follow the table's column order; the last value
        // is what login must store as the session's customer ID.
        Db.update("insert into Registrationform values (?,?,?,?,?,?,?)",
                "Green Valley", "head@school.example", "Main road", "9876543210", "greenvalley", "secret123", "Green Valley7");
    }

    @Test
    public void registersASchoolAndRefusesATakenUsername() throws Exception {
        SchoolRegisteration form = fillRegistration("head@school.example", "9876543210", "greenvalley", "secret123");
        // A successful submit opens the login screen and stores the email under the chosen
        // username and password.
        assertEquals(LoginActivity.class.getName(), nextScreen(form, R.id.submit));
        assertEquals("Registration Successful", toast());
        assertEquals("head@school.example", Db.value("select OfficialID from Registrationform where Username = ? and Password = ?",
                "greenvalley", "secret123"));

        // Every field but the username differs, so the refusal shows that the username alone
        // decides it.
        form = fillRegistration("office@other.example", "9123456780", "greenvalley", "another123");
        assertNull(nextScreen(form, R.id.submit));
        assertEquals("Username is already Present / Check Your Network Connection", toast());
        assertEquals("1", Db.value("select count(*) from Registrationform"));
    }

    @Test
    public void registrationChecksEachField() throws Exception {
        SchoolRegisteration form = fillRegistration("head@school.example", "9876543210", "greenvalley", "secret123");
        // The username is cleared after filling so only that field is empty; the returned screen
        // is ignored and only the toast is checked.
        type(form, R.id.usernameschl, "");
        nextScreen(form, R.id.submit);
        assertEquals("Username should not be empty", toast());

        // Each form below is valid except for one field: an email without @, a nine-digit contact
        // and a seven-character password, each refused with its own toast.
        assertNull(nextScreen(fillRegistration("head.school.example", "9876543210", "greenvalley", "secret123"), R.id.submit));
        assertEquals("Please Enter valid Email Id", toast());
        assertNull(nextScreen(fillRegistration("head@school.example", "987654321", "greenvalley", "secret123"), R.id.submit));
        assertEquals("Contact number should be 10 digit", toast());
        assertNull(nextScreen(fillRegistration("head@school.example", "9876543210", "greenvalley", "secret1"), R.id.submit));
        assertEquals("Please Enter atleast 8 digit Password", toast());
        // None of the refused submits reached the table.
        assertEquals("0", Db.value("select count(*) from Registrationform"));
    }

    @Test
    public void logsInWithTheRegisteredPasswordOnly() throws Exception {
        registerSchool();
        // The current connection's session ID is a marker: any newer session still open after the
        // login attempts, other than the query's own, would be a connection the app kept open.
        String lastConnection = Db.value("select session_id()");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.username, "greenvalley");
        type(login, R.id.password, "wrongpass1");
        assertNull(nextScreen(login, R.id.login));
        assertEquals("Login Failed", toast());

        type(login, R.id.password, "secret123");
        assertEquals(MainActivity.class.getName(), nextScreen(login, R.id.login));
        assertEquals("Green Valley7", new Sessionmanagement(login).getUserDetails().get("txtcustomerid"));
        assertEquals("each check closes its connection", "0", Db.value(
                "select count(*) from information_schema.sessions where session_id > ? and session_id <> session_id()", lastConnection));
    }

    @Test
    public void loginLinksToRegistrationAndForgotPassword() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(SchoolRegisteration.class.getName(), nextScreen(login, R.id.register));
        assertEquals(ForgetPasswird.class.getName(), nextScreen(login, R.id.forgot_password));
    }

    @Test
    public void sendsTheForgottenPasswordBySms() throws Exception {
        registerSchool();
        ForgetPasswird forgot = Robolectric.setupActivity(ForgetPasswird.class);
        type(forgot, R.id.txtEmailid, "head@school.example");
        type(forgot, R.id.txtcontactnumber, "9876543210");
        assertEquals(LoginActivity.class.getName(), nextScreen(forgot, R.id.querynow));
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("9876543210", sms.getDestinationAddress());
        // The password goes to the contact number given, and only when both email and contact
        // match the stored row; a wrong number sends nothing.
        assertEquals("Your password is 'secret123'", sms.getText());

        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        type(forgot, R.id.txtcontactnumber, "9000000000");
        assertNull(nextScreen(forgot, R.id.querynow));
        assertEquals("Please check you have entered correct Email-ID & Contact no", toast());
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
    }
}
