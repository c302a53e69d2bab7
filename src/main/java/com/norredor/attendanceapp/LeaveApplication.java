/*
 * Lets a logged-in parent submit a leave request. onCreate copies school, student, name, contact,
 * class and section from the parent session. checkData adds the typed subject and message plus
 * today's date and passes them all to insertintoLeaveApp. Success opens Parent_Dashboard; failure
 * shows a network message and keeps the form.
 */
package com.norredor.attendanceapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.norredor.attendanceapp.helper.SqlserverDBHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class LeaveApplication extends AppCompatActivity {
    EditText report_msg, report_sub;
    Button send_report;
    SqlserverDBHelper sql;
    String txtsubjec, txtmsg,date,contact;
    Boolean insertLeave;
    String schoolID,studID,studname,classid,section;

    SessionForParentModule session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_application);
        session = new SessionForParentModule(LeaveApplication.this);

        // These keys must match the ones written by createLoginSession in LoginForParent; a key
        // that is missing gives null.
        HashMap<String, String> user = session.getUserDetails();
        schoolID = user.get("txtschoolid");
        studID = user.get("txtstudentId");
        studname = user.get("txtstudendname");
        contact = user.get("txtcontact");
        classid = user.get("txtstudclass");
        section = user.get("txtstudsection");


        sql = new SqlserverDBHelper();

        report_msg = (EditText) findViewById(R.id.report_msg);

        report_sub = (EditText) findViewById(R.id.report_sub);


        send_report = (Button) findViewById(R.id.send_report);
        send_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkData();


            }
        });

    }
    public String getCurrentDate(){
        Calendar c = Calendar.getInstance();
        // The pattern ends in a space, so the stored date is day/month/year followed by one space,
        // unlike the dd/MM/yyyy form in EditAttendanceActivity.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy ");
        String formattedDate = df.format(c.getTime());
        return formattedDate;

    }

    /**
     * Subject and message are sent as typed, with no empty check, so a blank form is still
     * submitted.
     */
    public void checkData() {
        txtsubjec = report_sub.getText().toString();

        txtmsg = report_msg.getText().toString();
        date = getCurrentDate();


        // Argument order is school, student ID, name, subject, date, contact, message, class,
        // section.
        insertLeave = sql.insertintoLeaveApp(schoolID,studID,studname,txtsubjec,date,contact,txtmsg,classid,section);

        if (insertLeave) {

            Toast.makeText(getApplicationContext(), "Application Submitted", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(getApplicationContext(),Parent_Dashboard.class));
        } else {


            // Any false result is reported as a network problem, whatever caused it.
            Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
        }
    }
}
