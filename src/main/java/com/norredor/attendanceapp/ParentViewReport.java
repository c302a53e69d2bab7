/*
 * Lets a parent pick a day and see the attendance text stored for their student on that day. The
 * student ID is read once from the parent session in onCreate. Each tap on check rebuilds a
 * dd/MM/yyyy string from the picker, asks SqlserverDBHelper for the matching status and shows the
 * result in statuss.
 */
package com.norredor.attendanceapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.norredor.attendanceapp.helper.SqlserverDBHelper;

import java.util.HashMap;

public class ParentViewReport extends AppCompatActivity {
    SessionForParentModule session;
    DatePicker date;
    SqlserverDBHelper sql;
    String studID,txtdate;
    String txtday, txtmonth,txtyear,attendance;
    Button check;
    TextView statuss;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_view_report);
        session = new SessionForParentModule(ParentViewReport.this);
        HashMap<String,String> user = session.getUserDetails();
        studID = user.get("txtstudentId");
        sql = new SqlserverDBHelper();
        statuss = (TextView) findViewById(R.id.statuss);
        date=(DatePicker)findViewById(R.id.date_pick);
        int mday = date.getDayOfMonth();
        int mmonth = date.getMonth();
        int myear = date.getYear();

        check=(Button)findViewById(R.id.check);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkStatus();
            }
        });
    }
    public void checkStatus()
    {

        // Date parts are zero-padded to build a dd/MM/yyyy string
        int dayofmonth = date.getDayOfMonth();
        if (dayofmonth<10) {
            // An int plus a String concatenates rather than adds, so 0 + "7" gives "07"; the month
            // and year branches pad the same way.
            txtday = 0 + String.valueOf(dayofmonth);
        }
        else
        {
            txtday = String.valueOf(dayofmonth);
        }
        // getMonth is zero-based: index 10 becomes 11 and needs no padding, while index 2 becomes
        // 3 and is padded to "03".
        int monthcount = date.getMonth()+1;
        if (monthcount<10)
        {
            txtmonth = 0+String.valueOf(monthcount);
        }
        else
        {
            txtmonth = String.valueOf(monthcount);
        }
        int year = date.getYear();
        if (year<10)
        {
            txtyear = 0+String.valueOf(year);
        }
        else
        {
            txtyear = String.valueOf(year);
        }

        String selectedDate = (txtday+"/"+txtmonth+"/"+txtyear);

        // The call returns the status directly inside the click handler, and a null result is
        // treated as no record for that student on that day.
        attendance = sql.getAttendanceParent(studID,selectedDate);
        if (attendance == null)
        {
            statuss.setText("Data not Available");
        }
        else
        {
            statuss.setText(attendance);
        }


    }
}
