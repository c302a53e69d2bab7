/*
 * Lets a user pick a class and section and start taking attendance for today. On Enter, the
 * trimmed class and section, today's date and the session's user id go to
 * SqlserverDBHelper.checktodaysattendance. If it reports attendance already taken, a toast appears
 * and nothing else happens. Otherwise TakeAttendanceActivity is opened with the class and section
 * as extras. The toolbar's Up arrow acts as Back.
 */
package com.norredor.attendanceapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.norredor.attendanceapp.helper.SqlserverDBHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ClassID extends AppCompatActivity {

    EditText editclsname, editsection;
    EditText schlID;
    Button enter;

    Sessionmanagement session;
    String userID;
    SqlserverDBHelper sql;

    public int already = 0;
    String attendancedate;

    Boolean clssStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_id);

        session = new Sessionmanagement(ClassID.this);
        // The id kept in the session under "txtcustomerid" identifies whose attendance is checked;
        // AddStudent reads the same key as its school id.
        userID  = session.getUserDetails().get("txtcustomerid");

        sql = new SqlserverDBHelper();

        editclsname = (EditText) findViewById(R.id.editclsname);
        editsection = (EditText) findViewById(R.id.editsection);

        enter = (Button) findViewById(R.id.enter);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed but not checked, so empty text is passed on as it is.
                String clsName = editclsname.getText().toString().trim();
                String section = editsection.getText().toString().trim();

                // The date is recomputed on every press, so a press after midnight checks the new
                // day.
                attendancedate= getCurrentDate();

                // A true result means a record already exists for this class, section, date and
                // user, so a second attendance for the same day is refused.
                if (sql.checktodaysattendance(clsName,section,attendancedate,userID)){
                    Toast.makeText(getApplicationContext(),"Attendance you have already taken !",Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(getApplicationContext(), TakeAttendanceActivity.class);
                    // The class and section travel under the keys "clsname" and "section".
                    intent.putExtra("clsname", clsName);
                    intent.putExtra("section", section);
                    startActivity(intent);
                }
            }
        });
        initToolbar();
    }

    /*
   ................................................................................................................................
                                                                       INITIALIZE ACTIVITY
   ................................................................................................................................
   */
    public void initToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
    }

    /*
    ...............................................................................................................................
                                                                       METHOD TO GO BACK TO PREVIOUS ACTIVITY
    ...............................................................................................................................
   */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Today's date in the device's time zone and default locale, as dd/MM/yyyy: the form in which
     * TakeAttendanceActivity stores attendance.
     */
    public String  getCurrentDate(){
        Calendar cal = Calendar.getInstance();
        // A new formatter is made on every call, so no SimpleDateFormat instance is shared between
        // calls; day and month are always two digits with a leading zero.
        SimpleDateFormat calFormat = new SimpleDateFormat("dd/MM/yyyy");
        return  calFormat.format(cal.getTime());
    }
}
