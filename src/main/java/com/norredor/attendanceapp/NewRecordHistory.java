/*
 * Menu screen for attendance history with two tappable text entries. One opens HistoryOfStudent;
 * the other opens NewClassHistory, where a class, section and day are picked before a report
 * opens.
 */
package com.norredor.attendanceapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

public class NewRecordHistory extends AppCompatActivity {
    TextView student_record;
    TextView class_record;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_history);
        student_record= findViewById(R.id.student_record);
        student_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new activity on top of this one and passes no extras, so the
                // target screen gathers its own input.
                Intent intent=new Intent(getApplicationContext(),HistoryOfStudent.class);
                startActivity(intent);
            }
        });
        class_record=(TextView)findViewById(R.id.class_record);
        class_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),NewClassHistory.class);
                startActivity(intent);
            }
        });

    }

}
