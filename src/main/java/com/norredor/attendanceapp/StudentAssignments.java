/*
 * Shows assignments for the logged-in student's class and section. onCreate reads both from the
 * parent session, attaches an adapter over assignmentsList to a one-column grid, then requests the
 * list from the server. The response callback refills that same list in place and notifies the
 * adapter, so the adapter and the activity must keep sharing one list object. A failed request
 * only shows a toast and leaves the list as it was.
 */
package com.norredor.attendanceapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.norredor.attendanceapp.Synchronization.ApiUrl;
import com.norredor.attendanceapp.Synchronization.MySingletontkattRequestQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudentAssignments extends AppCompatActivity {
    RecyclerView assignmentsRecylerView;
    public List<Assignments> assignmentsList = new ArrayList<>();
    String studclass,studsection;
    SessionForParentModule studsession;
    private AssignmentAdapter aSAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_assignments);

        studsession=new SessionForParentModule(this);
        assignmentsRecylerView=(RecyclerView)findViewById(R.id.assignmentsRecylerView);
        // If no login session was stored, class and section come back null and the request URL
        // carries the text "null" for each.
        HashMap<String,String>user=studsession.getUserDetails();
        studclass=user.get(SessionForParentModule.KEY_STUDCLASS);
        studsection=user.get(SessionForParentModule.KEY_STUDSECTION);
        aSAdapter=new AssignmentAdapter(getApplicationContext(),assignmentsList);
        // A grid with a span count of 1 lays the cards out as a single column.
        RecyclerView.LayoutManager assignmentLayoutManager = new GridLayoutManager(this, 1);
        assignmentsRecylerView.setLayoutManager(assignmentLayoutManager);
        assignmentsRecylerView.setItemAnimator(new DefaultItemAnimator());
        assignmentsRecylerView.setAdapter(aSAdapter);
        prepareAssignmentsList();
    }

    public void prepareAssignmentsList() {
        final String assignmentserviceurl=ApiUrl.of("api/Student/Getassignmentforstudent?classID=")+studclass+"&section="+studsection;
        JsonArrayRequest assignmentrequest = new JsonArrayRequest(assignmentserviceurl,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Clearing first makes each response replace the list rather than append
                        // to it, so calling prepareAssignmentsList again does not duplicate
                        // entries.
                        assignmentsList.clear();
                        for (int i = 0; i < response.length(); i++) {
                            Assignments assignments = new Assignments();
                            // An item missing any of the four keys throws here and is skipped with
                            // a toast of the error message; later items still load.
                            try {
                                JSONObject obj = response.getJSONObject(i);
                                assignments.setassign_date(obj.getString("Date"));
                                assignments.setassign_subject(obj.getString("SubjectName"));
                                assignments.setassign_topic(obj.getString("Topics"));
                               assignments.setassign_question(obj.getString("Assignments"));
                                assignmentsList.add(assignments);
                            } catch (Exception e) {
                                Toast.makeText(StudentAssignments.this.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Notified once after the loop so the whole batch redraws together.
                        aSAdapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(StudentAssignments.this, "Server Error...", Toast.LENGTH_SHORT).show();
            }
        });
        // The app's one request queue, so that each call does not start another.
        MySingletontkattRequestQueue.getInstance(this).addToRequestQueue(assignmentrequest);
    }
}
