/*
 * Home screen for a logged-in parent. It reads the student's name, class and section from
 * SessionForParentModule, shows the first name and the class with its section, and routes each
 * card tap. The report, leave and assignments cards open their screens, while the other cards and
 * the badge only show a premium message. On creation it fetches the class's assignment list
 * through the shared Volley queue and turns its length, measured against a count kept in the
 * session, into the badge number. Logout goes through the session, and back presses are
 * intercepted.
 */
package com.norredor.attendanceapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.norredor.attendanceapp.Synchronization.ApiUrl;
import com.norredor.attendanceapp.Synchronization.MySingletontkattRequestQueue;

import java.util.HashMap;

import org.json.JSONArray;

public class Parent_Dashboard extends AppCompatActivity {

    CardView view_report;
    TextView studname,clssctn;
    CardView leave,view_assignments,view_testresult,view_impnotes,view_ApplyTc,view_ApplyBonafied;
    LinearLayout parentlayout,logout;
    SessionForParentModule studsession;
    String txtstudname,txtcls,txtsctn;
    FrameLayout badge2;
    /**
     * assignmentscount holds the latest server list length; finalassignmntcount is the number
     * shown on the badge.
     */
    int assignmentscount =0;
    int finalassignmntcount = 0;
    TextView assignmntscount;
    LinearLayout gotoNotify;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent__dashboard);
        studsession = new SessionForParentModule(this);

        HashMap<String,String> studdetails = studsession.getUserDetails();

        studname = (TextView) findViewById(R.id.studname);
        clssctn = (TextView) findViewById(R.id.clssctn);
        assignmntscount = (TextView) findViewById(R.id.assignmntscount);

        // These three values feed both the header text and the assignment query URL, so they must
        // be set before prepareAssignmentsListcount runs.
        txtstudname = studdetails.get("txtstudendname");
        txtcls = studdetails.get("txtstudclass");
        txtsctn = studdetails.get("txtstudsection");
        parentlayout=(LinearLayout)findViewById(R.id.parentlayout);
        logout=(LinearLayout)findViewById(R.id.logout);

        // Show only the first name
        int index = txtstudname.indexOf(" ");
        // A name with no space keeps its full text, because indexOf returns -1.
        txtstudname = index >= 0 ? txtstudname.substring(0,index) : txtstudname;
        studname.setText(txtstudname);
        // Class and section are joined with no separator, so "5" and "A" show as "5A".
        clssctn.setText(String.format( "%s%s",txtcls,txtsctn));


        view_report=(CardView)findViewById(R.id.view_report);
        view_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),ParentViewReport.class);
                startActivity(intent);
            }
        });

        leave=(CardView)findViewById(R.id.leave);
        leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),LeaveApplication.class);
                startActivity(intent);
            }
        });

        // The badge frame is not a route; tapping it only shows a toast.
        badge2 = (FrameLayout)findViewById(R.id.badge2);
        badge2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(),"Goto Premium",Toast.LENGTH_SHORT).show();
            }
        });


        view_assignments=(CardView)findViewById(R.id.view_assignments);
        view_assignments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),StudentAssignments.class);
                startActivity(intent);
            }
        });

        // The notes, test result, ApplyTc and ApplyBonafied cards all show the same snackbar
        // anchored on parentlayout and open nothing.
        view_impnotes=(CardView)findViewById(R.id.view_impnotes);
        view_impnotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(parentlayout,"Go for Premium",Snackbar.LENGTH_LONG).show();
            }
        });

        view_testresult=(CardView)findViewById(R.id.view_testresult);
        view_testresult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(parentlayout,"Go for Premium",Snackbar.LENGTH_LONG).show();
            }
        });

        view_ApplyTc=(CardView)findViewById(R.id.view_ApplyTc);
        view_ApplyTc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(parentlayout,"Go for Premium",Snackbar.LENGTH_LONG).show();
            }
        });

        view_ApplyBonafied=(CardView)findViewById(R.id.view_ApplyBonafied);
        view_ApplyBonafied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    Snackbar.make(parentlayout,"Go for Premium",Snackbar.LENGTH_LONG).show();
            }
        });

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout is left to the session; this screen does not finish itself here.
                studsession.logoutUser();
            }
        });
        // This runs last because the URL is built from txtcls and txtsctn, which are set above.
        // The reply arrives later on a Volley callback, so the badge keeps its layout text until
        // then.
        prepareAssignmentsListcount();

    }

    public void prepareAssignmentsListcount()
    {
        // ApiUrl.of builds the base for the path, and class and section are appended as raw query
        // values.
        String url = ApiUrl.of("api/Student/Getassignmentforstudent?classID=")+txtcls+"&section="+txtsctn;
        JsonArrayRequest request = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                if (response != null) {
                    // The badge counts list entries, not any field inside them.
                    assignmentscount = response.length();
                    // Badge shows assignments beyond the count stored in the session
                    if (studsession.getAssignmentscount() <= 0)
                    {
                        // The baseline is stored only while the saved count is zero or less, so
                        // later fetches are measured against it. With a baseline of 4, a reply of
                        // 7 gives a badge of 3. With no baseline, a reply of 7 is stored and the
                        // badge shows 7.
                        studsession.setassignmentcount(assignmentscount);
                        finalassignmntcount = assignmentscount;
                    }
                    else
                    {
                        finalassignmntcount = (assignmentscount-studsession.getAssignmentscount());
                    }

                    assignmntscount.setText(String.valueOf(finalassignmntcount));
                } else
                {
                    Toast.makeText(Parent_Dashboard.this, "please check your internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and parse failures land here, and the badge keeps its previous text.
                Toast.makeText(Parent_Dashboard.this, "Server Error...", Toast.LENGTH_SHORT).show();

            }

        });
        // The singleton queue is fetched with this activity as context; Volley runs the request
        // off the main thread and calls both listeners on it.
        MySingletontkattRequestQueue.getInstance(this).addToRequestQueue(request);
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back never leaves this screen. A logged-in
        // parent is told to log out; otherwise the press is silently ignored.
        if(studsession.checkLogin())
        {
            Snackbar.make(parentlayout,"You have to logout first",Snackbar.LENGTH_LONG).show();
        }
    }
}
