/*
 * Holds the school dashboard. onCreate finds five cards and gives each one a listener from opens,
 * which starts the matching screen; the logout row ends the session through Sessionmanagement.
 * None of these intents carry extras.
 */
package com.norredor.attendanceapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

/**
 * School dashboard: each card opens one of the school screens; logout ends the school session.
 */
public class MainActivity extends AppCompatActivity {

    CardView take_attendance, edit_attendance, view_attendance, add_student, view_history;
    LinearLayout logout;
    Sessionmanagement session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        session = new Sessionmanagement(this);

        take_attendance = (CardView) findViewById(R.id.take_attendance);
        take_attendance.setOnClickListener(opens(ClassID.class));

        edit_attendance = (CardView) findViewById(R.id.edit_attendance);
        edit_attendance.setOnClickListener(opens(EditAttendanceActivity.class));

        view_attendance = (CardView) findViewById(R.id.view_attendance);
        view_attendance.setOnClickListener(opens(ViewClassAttenance.class));

        add_student = (CardView) findViewById(R.id.add_student);
        add_student.setOnClickListener(opens(AddStudent.class));

        view_history = (CardView) findViewById(R.id.view_history);
        view_history.setOnClickListener(opens(NewRecordHistory.class));

        logout = (LinearLayout) findViewById(R.id.logout);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // logoutUser clears every stored session value and opens the parent home page with
                // task-clearing flags.
                session.logoutUser();
            }
        });
    }

    /**
     * Returns a new listener for each target class; screen is final so the anonymous class can
     * capture it.
     */
    private View.OnClickListener opens(final Class<?> screen) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), screen));
            }
        };
    }
}
