/*
 * Loads the student-history-with-date layout and binds its five text views, student_history,
 * cls_history, section, rollno and status, to fields during onCreate, with no other work.
 */
package com.norredor.attendanceapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class HistoryOfStudentWithDate extends AppCompatActivity {

    TextView student_history,cls_history,section,rollno,status;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_of_student_with_date);
        student_history=(TextView)findViewById(R.id.student_history) ;
        cls_history=(TextView)findViewById(R.id.cls_history) ;
        section=(TextView)findViewById(R.id.section) ;
        rollno=(TextView)findViewById(R.id.rollno) ;
        status=(TextView)findViewById(R.id.status) ;

    }
}
