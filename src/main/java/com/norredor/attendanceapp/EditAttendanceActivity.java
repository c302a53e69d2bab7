/*
 * Lets a logged-in user change one student's attendance status for today, finding the student by
 * class, section and roll number. The submit button shows a progress dialog. checkvalidation then
 * refuses any empty field, and only when all three are filled does update_student read the checked
 * radio button and stamp the current date. It passes these values, with the customer ID from the
 * session, to the database helper. The validation failures, the update failure and notifytoparent
 * each dismiss that dialog, so it must be shown before checkvalidation runs.
 */
package com.norredor.attendanceapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.norredor.attendanceapp.AttendanceReport.ReportAdapter;
import com.norredor.attendanceapp.helper.SqlserverDBHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class EditAttendanceActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    Button btn_update;
    TextInputEditText class_btn_txt,section,rollno;

    RadioGroup radiogroup;
    String text, attendancedate,txtstatus,txtroll;
    Toolbar toolbar;
    View view_parent;
    private ReportAdapter rAdapter;
    String txtclsname,txtsection,userID;
ProgressDialog progressDialog;
    SqlserverDBHelper sql;
    Boolean updatestatus;
    SendMessages sndmsg;
    private RadioButton radioButton;
    Sessionmanagement sessionmanagement;
    String txtfname,txtlname;
    TextInputEditText name_btn_ftxt,name_btn_ltxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_attendance);

        sessionmanagement = new Sessionmanagement(EditAttendanceActivity.this);
        HashMap<String, String> user = sessionmanagement.getUserDetails();
        // The customer ID read from the Sessionmanagement store is sent as the user argument of
        // every attendance update made from this screen.
        userID = user.get("txtcustomerid");

        sql = new SqlserverDBHelper();
        sndmsg= new SendMessages();
        class_btn_txt = (TextInputEditText) findViewById(R.id.class_btn_txt);

        btn_update = (Button) findViewById(R.id.edit_btn_submit);
        section = (TextInputEditText) findViewById(R.id.sections);
        radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        rollno = (TextInputEditText) findViewById(R.id.rollno);

        view_parent = findViewById(R.id.parent_view);


        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept in a field because checkvalidation, update_student and notifytoparent
                // dismiss it later; creating it after checkvalidation would leave those dismiss
                // calls with no dialog.
                progressDialog= ProgressDialog.show(EditAttendanceActivity.this,"Submitting","wait for a few seconds");
                int selectedId = radiogroup.getCheckedRadioButtonId();

                // find the radiobutton by returned id
                radioButton = (RadioButton) findViewById(selectedId);

                checkvalidation();

            }

        });

        initToolbar();
    }
    public void initToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    /**
     * Checks class, then section, then roll number in that order and reports only the first empty
     * one, so two empty fields still give a single toast.
     */
    public void checkvalidation() {
        if (class_btn_txt.getText().toString().equalsIgnoreCase("")) {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Class name should not be empty", Toast.LENGTH_SHORT).show();
        } else if (section.getText().toString().equalsIgnoreCase("")) {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Section should not be empty", Toast.LENGTH_SHORT).show();
        } else if (rollno.getText().toString().equalsIgnoreCase("")) {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Roll No should not be empty", Toast.LENGTH_SHORT).show();
        } else {
            update_student();
        }

    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Shows a long toast naming the picked item, read through the adapter at the given
        // position.
        String item = parent.getItemAtPosition(position).toString();

        // Showing selected spinner item
        Toast.makeText(parent.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * The status stored is the visible label of the checked radio button, so changing a button's
     * text in the layout changes the value written to the database.
     */
    public void update_student(){

        // find the radiobutton by returned id
        radioButton = (RadioButton) findViewById(radiogroup.getCheckedRadioButtonId());

        txtstatus = radioButton.getText().toString();

        // Roll number, class and section are trimmed and kept in fields; submitID reads the same
        // fields later, so it relies on this method having run first.
        txtroll = rollno.getText().toString().trim();
        txtclsname=class_btn_txt.getText().toString().trim();


        txtsection=section.getText().toString().trim();

        // Day and month are zero-padded to two digits, so day 5 of month 3 becomes 05/03 followed
        // by the four-digit year.
        attendancedate = getCurrentDate();


            // The update call runs here on the click thread, and the dialog stays up until its
            // boolean result comes back.
            updatestatus =  sql.updateattendance(txtstatus,txtclsname,txtroll,txtsection,userID,attendancedate);

            if (updatestatus) {


                notifytoparent();


            } else {
                // notifytoparent is not reached on this branch, so the dialog has to be dismissed
                // here.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Please Check You have Entered Correct Data or Todays Date", Toast.LENGTH_SHORT).show();
            }


    }
    /**
     * Closes the progress dialog, confirms with a short toast and opens MainActivity.
     */
    public void notifytoparent(){
        progressDialog.dismiss();
        Toast.makeText(getApplicationContext(), "Done", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(getApplicationContext(),MainActivity.class));
    }
    /**
     * Calendar.getInstance and this SimpleDateFormat use the device's default time zone and
     * locale, so "today" follows the phone's clock.
     */
    public String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(c.getTime());
        return formattedDate;
    }

    /**
     * Fetches student rows for the stored class, section and roll number and texts each student's
     * phone with name and status, then returns to MainActivity for every row. Any exception while
     * parsing or sending ends the loop and is caught without a message.
     */
    public void submitID() {

        try {
            SetGetViewStudent setGetViewStudent;
            // Expects a JSON object holding the array rptstudentArrayList, each entry having
            // rptstudentname, rptstudentphno and attstatus.
            JSONArray userArray = new JSONObject(sql.getStudentbyRoll(txtclsname, txtsection, txtroll)).getJSONArray("rptstudentArrayList");
            for (int i = 0; i < userArray.length(); i++) {
                setGetViewStudent = new SetGetViewStudent();
                JSONObject userDetail = userArray.getJSONObject(i);
                String txtstudent = userDetail.getString("rptstudentname");
                String phno = userDetail.getString("rptstudentphno");
                String status=userDetail.getString("attstatus");
                // Builds two lines, Student Name 'X' followed by Attendance 'Y', each value
                // wrapped in single quotes.
                String msg = "Student Name '" + txtstudent + "'" + "\n" + "Attendance '" + status + "'";
                sndmsg.sendSms(phno, msg);


                Toast.makeText(getApplicationContext(), "Done", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getApplicationContext(),MainActivity.class));

            }
        } catch (Exception e) {


        }
        rAdapter.notifyDataSetChanged();
    }

}
