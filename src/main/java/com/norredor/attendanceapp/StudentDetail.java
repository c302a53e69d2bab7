/*
 * Displays the date and attendance status carried in the launching intent's "date" and
 * "attendance" extras. If an extra is absent, getStringExtra returns null and the matching view
 * shows empty text.
 */
package com.norredor.attendanceapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.norredor.attendanceapp.helper.SqlserverDBHelper;

public class StudentDetail extends AppCompatActivity {
    String roll, fullname, section, clsname, date, att;
    TextView classname, rollstud, txtfullname, txtsection, txtdate, status;
    SqlserverDBHelper sql;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_detail);
        sql = new SqlserverDBHelper();
        Intent intent = getIntent();
        txtdate = (TextView) findViewById(R.id.date);
        date = intent.getStringExtra("date");
        txtdate.setText(date);
        status = (TextView) findViewById(R.id.statuss);
        att = intent.getStringExtra("attendance");
        status.setText(att);

    }

}
