/*
 * Takes a class name typed by the user and opens StudFullReportActivity with it, trimmed of outer
 * spaces, under the intent extra "clsname".
 */
package com.norredor.attendanceapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norredor.attendanceapp.AttendanceReport.StudFullReportActivity;
import com.norredor.attendanceapp.helper.SqlserverDBHelper;

public class ViewAttendanceOfClass extends AppCompatActivity {
    EditText editclsname;
    Button enter;
    SqlserverDBHelper sql;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_attendance_of_class);
        sql = new SqlserverDBHelper();
        editclsname = (EditText)findViewById(R.id.editclsname);
        enter=(Button)findViewById(R.id.enter);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means an entry of only spaces is sent as an empty string; no other
                // check is made before the screen opens.
                String clsname = editclsname.getText().toString().trim();

                Intent intent = new Intent(getApplicationContext(), StudFullReportActivity.class);
                intent.putExtra("clsname", clsname);
                startActivity(intent);
            }
        });
    }
}
