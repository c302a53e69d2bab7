/*
 * Opening screen with two cards that route by login state. The parent card opens Parent_Dashboard
 * when the parent session reports a login, and LoginForParent otherwise. The school card does the
 * same with Sessionmanagement, MainActivity and LoginActivity. Back from here ends the app instead
 * of returning.
 */
package com.norredor.attendanceapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

public class HomePageParent extends AppCompatActivity {
CardView view_parent,view_school;
    Sessionmanagement schsession;
    SessionForParentModule studsession;
    LinearLayout homepageparent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_page_parent);

        studsession = new SessionForParentModule(HomePageParent.this);
        schsession = new Sessionmanagement(HomePageParent.this);

        homepageparent = (LinearLayout) findViewById(R.id.homepageparent);
        view_parent = (CardView) findViewById(R.id.view_parent);
        view_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SessionForParentModule tracks parent logins separately from the school session,
                // so being signed in on one side does not open the other.
                if (studsession.checkLogin()) {
                    Intent i = new Intent(getApplicationContext(),Parent_Dashboard.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(getApplicationContext(),LoginForParent.class);
                    startActivity(i);
                }
            }
        });

        view_school = (CardView) findViewById(R.id.view_school);
        view_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same session store EditAttendanceActivity reads the customer ID
                // from.
                if (schsession.checkLogin()) {
                    Intent i = new Intent(getApplicationContext(),MainActivity.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(getApplicationContext(),LoginActivity.class);
                    startActivity(i);
                }


            }
        });


    }
    @Override
    public void onBackPressed() {

        // Sends the task to the background and then kills this process, so pressing back here
        // closes the whole app rather than showing an earlier screen.
        moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }
}
