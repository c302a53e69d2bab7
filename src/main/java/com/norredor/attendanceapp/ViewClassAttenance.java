/*
 * Collects a class name and a section from two text fields and opens StudFullReportActivity with
 * them as the "clsname" and "section" extras, the same keys TakeAttendanceActivity reads from its
 * intent. A support toolbar with an Up arrow is set up after the click listener, and Up acts like
 * the back button.
 */
package com.norredor.attendanceapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toolbar;

import com.norredor.attendanceapp.AttendanceReport.StudFullReportActivity;
import com.norredor.attendanceapp.helper.SqlserverDBHelper;

public class ViewClassAttenance extends AppCompatActivity {
    Toolbar toolbar;
    EditText schlID,editclsname,editsection;
    Button enter;
    SqlserverDBHelper sql;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_class_attenance);
        sql = new SqlserverDBHelper();
        editclsname = (EditText)findViewById(R.id.editclsname);
        editsection = (EditText)findViewById(R.id.editsection);
        enter=(Button)findViewById(R.id.enter);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed and sent without checks, so blank fields arrive as empty
                // strings.
                String ClsName = editclsname.getText().toString().trim();
                String section = editsection.getText().toString().trim();

                Intent intent = new Intent(getApplicationContext(), StudFullReportActivity.class);
                intent.putExtra("clsname", ClsName);
                intent.putExtra("section", section);
                startActivity(intent);
            }
        });
        initToolbar();
    }


    public void initToolbar() {
        // The support Toolbar type is written out in full because the imported Toolbar is the
        // platform class, which setSupportActionBar does not accept.
        android.support.v7.widget.Toolbar toolbar=(android.support.v7.widget.Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just installed, which is why these calls must
        // follow setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }
    @Override
    public boolean onSupportNavigateUp() {
        // Up returns to whatever screen came before, as Back does; returning true marks the
        // navigation as handled.
        onBackPressed();
        return true;
    }
}
