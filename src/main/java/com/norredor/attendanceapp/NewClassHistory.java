/*
 * Collects a class name, a section and a day, then opens StudFullReportActivity with them as
 * string extras. The DatePicker starts at today and shows a toast with the picked day, month and
 * year on every change. The add button reads all fields at click time, so the latest picker value
 * is what gets sent.
 */
package com.norredor.attendanceapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import com.norredor.attendanceapp.AttendanceReport.StudFullReportActivity;
import com.norredor.attendanceapp.helper.SqlserverDBHelper;

import java.util.Calendar;

public class NewClassHistory extends AppCompatActivity {
    Button btnadd;
    TextInputEditText clsname,sectionname;
    SqlserverDBHelper sql;
    DatePicker date;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_class_history);
        sql=new SqlserverDBHelper();
        clsname= findViewById(R.id.clsname);
        sectionname= findViewById(R.id.sectionname);
        date= findViewById(R.id.date);

        // The picker is seeded from the device clock; Calendar.MONTH is zero-based, which is what
        // DatePicker.init also expects.
        final Calendar c = Calendar.getInstance();
        date.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
                // getMonth is zero-based, so one is added for display.
                String msg = "Date : " + date.getDayOfMonth() + "\nMonth : " + (date.getMonth() + 1) + "\nYear : " + date.getYear();
                Toast.makeText(NewClassHistory.this.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
        btnadd= findViewById(R.id.btnadd);
        btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String cname=clsname.getText().toString().trim();
                String sname=sectionname.getText().toString().trim();

                int day=date.getDayOfMonth();

                Intent intent=new Intent(getApplicationContext(),StudFullReportActivity.class);
                intent.putExtra("clsname",cname);
                intent.putExtra("section",sname);
                // Builds dd/MM/yyyy with two-digit day and month, so day 5 with month index 2
                // becomes "05/03/" followed by the four-digit year. The receiving screen gets the
                // keys clsname, section and date.
                intent.putExtra("date",String.format("%02d/%02d/%d",day,date.getMonth()+1,date.getYear()));

                startActivity(intent);
            }
        });

    }
}
