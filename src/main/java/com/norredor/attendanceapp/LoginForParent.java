/*
 * Signs a parent in by student ID. checkID sends a GET for the LoginStudent endpoint through a
 * shared Volley queue. The response listener reads school, student, name, phone, class and section
 * from the returned array, stores them with createLoginSession and opens Parent_Dashboard. A null
 * or empty array, a parse error or a network error each shows a toast and leaves the user here.
 * forget_studID opens Forgot_StudentID.
 */
package com.norredor.attendanceapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.norredor.attendanceapp.Synchronization.ApiUrl;
import com.norredor.attendanceapp.Synchronization.MySingletontkattRequestQueue;
import com.norredor.attendanceapp.helper.SqlserverDBHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginForParent extends AppCompatActivity {
    TextInputEditText schoolIdParent;
    TextView forget_studID;
    Button btn_sign;
    SqlserverDBHelper sql;
    /**
     * Hold the values of the last parsed response row until they are written into the parent
     * session.
     */
    String txtstudID,txtschoolid,sessionstudID,sessionstudname,sessionPhone,studclass,studsection;
    SessionForParentModule session;
    Boolean loginstatus,studIdStatus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_for_parent);
        session = new SessionForParentModule(LoginForParent.this);
        sql = new SqlserverDBHelper();
        schoolIdParent = (TextInputEditText) findViewById(R.id.schoolIdParent);
        btn_sign = (Button) findViewById(R.id.btn_sign);
        btn_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            checkID();
            }
        });


        forget_studID = (TextView) findViewById(R.id.forget_studID);
forget_studID.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent i = new Intent(getApplicationContext(), Forgot_StudentID.class);
        startActivity(i);
    }
});

    }

    public void checkID() {

        txtstudID = schoolIdParent.getText().toString().trim();

        // Uri.encode escapes the typed ID so spaces or ampersands cannot break the query, for
        // example A 1 becomes A%201.
        String url = ApiUrl.of("api/Student/LoginStudent?studentID=") + Uri.encode(txtstudID);

        // Volley delivers both callbacks on the main thread, so the toasts and startActivity calls
        // inside them can touch the UI directly.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                JSONObject jsonObject = null;

                // An empty array means no student matched the ID, and no session is created.
                if (response == null || response.length() == 0) {
                    Toast.makeText(getApplicationContext(), "Login Failed", Toast.LENGTH_SHORT).show();
                } else {
                    // Each row overwrites the same fields, so when several rows come back the last
                    // one is stored in the session.
                    for (int i = 0; i < response.length(); i++) {
                        try {


                            jsonObject = response.getJSONObject(i);
                            if (jsonObject != null) {

                                txtschoolid = jsonObject.getString("SchoolID");
                                sessionstudID = jsonObject.getString("StudentID");
                                sessionstudname = jsonObject.getString("StudentName");
                                sessionPhone = jsonObject.getString("PhoneNo");
                                studclass = jsonObject.getString("Class");
                                studsection = jsonObject.getString("Section");


                            } else {
                                Toast.makeText(getApplicationContext(), "Login Failed", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A missing key throws here; the exception message is shown and the
                            // return skips session creation, so one bad row stops the whole login.
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            return;

                        }
                    }
                    Toast.makeText(getApplicationContext(), "Login Successfull", Toast.LENGTH_SHORT).show();
                    // Argument order must match the keys LeaveApplication reads back: txtschoolid,
                    // txtstudentId, txtstudendname, txtcontact, txtstudclass, txtstudsection.
                    session.createLoginSession(txtschoolid,sessionstudID,sessionstudname,sessionPhone,studclass,studsection);
                    Intent intent = new Intent(getApplicationContext(), Parent_Dashboard.class);

                    startActivity(intent);
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(LoginForParent.this, "Server Error...", Toast.LENGTH_SHORT).show();
            }
        });
        // The request runs asynchronously, so checkID returns at once and all outcomes are handled
        // in the two listeners.
        MySingletontkattRequestQueue.getInstance(this).addToRequestQueue(jsonArrayRequest);


    }
    @Override
    public void onBackPressed() {

        // Back always opens HomePageParent instead of returning to the previous screen.
        startActivity(new Intent(getApplicationContext(),HomePageParent.class));

    }
}
