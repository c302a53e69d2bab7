/*
 * Loads a class section's students into a one-column list and posts each student's attendance as a
 * form to one web endpoint through a shared request queue. Students come from
 * sqlserDB.getClassById as JSON, and their count becomes the target. Each row can be posted alone
 * through present or absent, or the adapter's whole list can be posted by submitAttandence, or by
 * submitAttendancerecord inside AsyncTaskRunner. Each answer taken as a success raises the shared
 * submitcount, which checkAttendanceEntries compares with the student count before returning to
 * MainActivity. Fields such as name, status and rollno are scratch space that the submit paths
 * rewrite.
 */
package com.norredor.attendanceapp;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norredor.attendanceapp.Synchronization.ApiUrl;
import com.norredor.attendanceapp.Synchronization.MySingletontkattRequestQueue;
import com.norredor.attendanceapp.helper.SqlserverDBHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

public class TakeAttendanceActivity extends AppCompatActivity {
    Toolbar toolbar;
    LinearLayout main_Parent;
    RecyclerView studentRecylerView;
    Button clkToPro,btn, del,btnpresent,btnabsent;
    TextView nametxtview,studentIDtxtview, rollnotxtview, contacttxtview, submittedtxtview;
    ProgressDialog progressDialog;

    public int totalcost = 0;
    /**
     * Set by prepareStudentList to the number of JSON rows returned, before any row is parsed.
     */
    public int studentfinalcount = 0;
    /**
     * Raised by the success callbacks in submitAttandence, submitAttendancerecord and
     * submitAttendancerecord2 and never reset, so it totals accepted posts from every path since
     * the activity was created.
     */
    public int submitcount = 0;
    /**
     * Backing list handed to the adapter in onCreate; prepareStudentList appends to this same
     * instance so the adapter sees the rows.
     */
    public List<Students> studentList = new ArrayList<>();
    /**
     * Replaced with sAdapter.retrieveData() at the start of each bulk submit, and that is the list
     * the bulk loops post.
     */
    public List<Students> newstudentlist = new ArrayList<>();
    private StudentAdapter sAdapter;
    String usercartsessionid;
    String userID, schlID, classid, sectionid;
    String name, roll, contactno,studentID;
    String sections,orderdatetrim, status, attendancedate, clsname, rollno;
    String websiteURL;
    /**
     * submitAttendancerecord appends one JSON object per student on every call, so it keeps
     * growing across calls.
     */
    JSONArray jArray = new JSONArray();
    Sessionmanagement session;
    SqlserverDBHelper sqlserDB;
    /**
     * Endpoint that every request in this class posts to, with form fields supplied by getParams.
     */
    String url =ApiUrl.of("api/Student/AddDemoviewattendance");
    Switch switch1;
    /**
     * Result flag set from submitcount after submits; onPostExecute unboxes it, so it has to be
     * set before that runs, which submitAttendancerecord does.
     */
    Boolean insertstatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_attendance);
        sqlserDB = new SqlserverDBHelper();

        session = new Sessionmanagement(this);
        HashMap<String, String> user = session.getUserDetails();
        // The session's customer id is what every post sends as SchoolId and what getClassById
        // receives.
        userID = user.get("txtcustomerid");

        studentRecylerView = (RecyclerView) findViewById(R.id.studentRecylerView);
        Intent intent = getIntent();
        // Class and section from the launching intent drive the student query and are sent as
        // ClassID and Section by present and absent.
        clsname = intent.getStringExtra("clsname");
        sections = intent.getStringExtra("section");

        clkToPro = (Button) findViewById(R.id.clkToPro);
        websiteURL = "http://www.website.example/";
        // The adapter wraps studentList while it is still empty; prepareStudentList fills it and
        // then notifies the adapter, so this order must stay.
        sAdapter = new StudentAdapter(getApplicationContext(), studentList);
        // A grid with one span lays the rows out as a single column.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        studentRecylerView.setLayoutManager(mLayoutManager);
        studentRecylerView.setItemAnimator(new DefaultItemAnimator());
        studentRecylerView.setAdapter(sAdapter);

        // The query result is used as soon as it returns, so the list is filled before onCreate
        // finishes.
        prepareStudentList();

        clkToPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is only left when every loaded student has an accepted post.
                checkAttendanceEntries();
            }
        });
    }

    /**
     * Compares accepted posts with the loaded count: with 30 students, 28 accepted answers show
     * the toast and 30 open MainActivity. Rows whose post failed keep their buttons, so they can
     * be retried until the counts match.
     */
    public void  checkAttendanceEntries()
    {
        if(submitcount==studentfinalcount)
        {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
        }
        else
        {
            Toast.makeText(getApplicationContext(), "Some students had not taken their attendance", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Posts every student in the adapter's current data in one pass, one request each, behind a
     * progress dialog that closes when the last request answers, whether it succeeded or failed.
     */
    public void submitAttandence()
    {
        sqlserDB.deleterecord();

        newstudentlist = sAdapter.retrieveData();
        // counted down by each answer; the dialog closes with the last one
        final CountDownLatch answers = new CountDownLatch(newstudentlist.size());

        // Shown before any request is queued, so the callbacks always have a dialog to dismiss.
        progressDialog = ProgressDialog.show(TakeAttendanceActivity.this, "Submitting", "wait for a few seconds");

        for (int i = 0; i < newstudentlist.size(); i++) {
            JSONObject object = new JSONObject();
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("dd");

//get current date time with Date()
            Date date = new Date();
            // Two-digit day of the month, such as "07" on the seventh; it is stored but not put in
            // the params.
            orderdatetrim = simpleDateFormat.format(date);

            attendancedate=getCurrentDate();




            name = newstudentlist.get(i).studentname;
            status = newstudentlist.get(i).attendence_status;
            // A student with no status chosen is posted with the literal "false", not "Absent".
            if (status == null)
                status = "false";

            classid = newstudentlist.get(i).classid;
            sectionid = newstudentlist.get(i).section;
            rollno =newstudentlist.get(i).rollno;
            contactno=newstudentlist.get(i).contactno;
            studentID=newstudentlist.get(i). studentID;

            // built now so each request keeps this student's values; getParams runs only when the request is sent
            final Map<String, String> params = new HashMap<String, String>();
            params.put("StudentName", name);
            params.put("StudentAttendance", status);
            params.put("Date", attendancedate);
            params.put("ClassID", classid);
            params.put("RollNo", rollno);
            params.put("Section", sectionid);
            params.put("SchoolId", userID);
            params.put("PhoneNo", contactno);
            params.put("StudentID", studentID);

            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            //perform operation here after getting response

                            submitcount++;
                            // Counting down before the check lets the last answer, success or
                            // failure, see a count of zero.
                            answers.countDown();
                            if (answers.getCount() == 0) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(TakeAttendanceActivity.this, response, Toast.LENGTH_LONG).show();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Failures count down too but leave submitcount alone, so
                            // checkAttendanceEntries still treats them as missing.
                            answers.countDown();
                            if (answers.getCount() == 0) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(TakeAttendanceActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                        }
                    }){
                @Override
                protected Map<String, String> getParams(){
                    return params;
                }

            };

            // Requests run asynchronously, so the loop ends before any answer arrives.
            MySingletontkattRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
        }
        // an empty list has no answer to wait for
        if (answers.getCount() == 0) {

            progressDialog.dismiss();

        }

    }
    /**
     * Posts one row as Present. The tapped view's grandparent has to be the row's LinearLayout,
     * because the row's text views and both buttons are looked up inside it; other nesting breaks
     * the cast or yields null views.
     */
    public void present(View view)
    {
        main_Parent =(LinearLayout) view.getParent().getParent();
        nametxtview=(TextView)main_Parent.findViewById(R.id.name);
        rollnotxtview=(TextView)main_Parent.findViewById(R.id.rollno);
        contacttxtview=(TextView)main_Parent.findViewById(R.id.phoneno);
        studentIDtxtview=(TextView)main_Parent.findViewById(R.id.studentID);
        submittedtxtview=(TextView)main_Parent.findViewById(R.id.submitted);
        btnpresent=(Button)main_Parent.findViewById(R.id.attendanceswitch1);
        btnabsent=(Button)main_Parent.findViewById(R.id.attendanceswitch2);


        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("dd");

//get current date time with Date()
        Date date = new Date();
        orderdatetrim = simpleDateFormat.format(date);

        attendancedate=getCurrentDate();


        // The row's visible texts become the posted values; class and section come from the intent
        // rather than the row.
        name=nametxtview.getText().toString();
        status="Present";
        classid=clsname;
        sectionid=sections;
        rollno=rollnotxtview.getText().toString();
        contactno=contacttxtview.getText().toString();
        studentID=studentIDtxtview.getText().toString();

        // The row's own views are passed along so the answer updates exactly this row, even after
        // other taps overwrite the shared fields.
        submitAttendancerecord2(name,status,attendancedate,classid,rollno,sectionid,userID,contactno,studentID,submittedtxtview,btnpresent,btnabsent);
    }

    /**
     * Same steps as present, but posts the status "Absent".
     */
    public void absent(View view)
    {
        main_Parent =(LinearLayout) view.getParent().getParent();
        nametxtview=(TextView)main_Parent.findViewById(R.id.name);
        rollnotxtview=(TextView)main_Parent.findViewById(R.id.rollno);
        contacttxtview=(TextView)main_Parent.findViewById(R.id.phoneno);
        studentIDtxtview=(TextView)main_Parent.findViewById(R.id.studentID);
        submittedtxtview=(TextView)main_Parent.findViewById(R.id.submitted);
        btnpresent=(Button)main_Parent.findViewById(R.id.attendanceswitch1);
        btnabsent=(Button)main_Parent.findViewById(R.id.attendanceswitch2);




        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("dd");

//get current date time with Date()
        Date date = new Date();
        orderdatetrim = simpleDateFormat.format(date);

        attendancedate=getCurrentDate();


        name=nametxtview.getText().toString();
        status="Absent";
        classid=clsname;
        sectionid=sections;
        rollno=rollnotxtview.getText().toString();
        contactno=contacttxtview.getText().toString();
        studentID=studentIDtxtview.getText().toString();

        submitAttendancerecord2(name,status,attendancedate,classid,rollno,sectionid,userID,contactno,studentID,submittedtxtview,btnpresent,btnabsent);
    }

    /**
     * Bulk variant for a worker thread: it queues one post per student, blocks in await until
     * every answer has arrived, then sets insertstatus from submitcount. AsyncTaskRunner calls it
     * from doInBackground.
     */
    public void submitAttendancerecord()
    {


        sqlserDB.deleterecord();

        newstudentlist = sAdapter.retrieveData();
        // counted down by each answer; the status below is read once they have all come
        final CountDownLatch answers = new CountDownLatch(newstudentlist.size());



        for (int i=0; i<newstudentlist.size();i++)
        {
            JSONObject object = new JSONObject();
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("dd");

//get current date time with Date()
            Date date = new Date();
            orderdatetrim = simpleDateFormat.format(date);

            attendancedate=getCurrentDate();


            name = newstudentlist.get(i).studentname;
            status = newstudentlist.get(i).attendence_status;
            // A missing status is sent as "false" here as well.
            if (status == null)
                status = "false";

            classid = newstudentlist.get(i).classid;
            sectionid = newstudentlist.get(i).section;
            rollno =newstudentlist.get(i).rollno;
            studentID=newstudentlist.get(i). studentID;
            contactno=newstudentlist.get(i).contactno;


            // Mirrors each student into jArray; a JSON failure is swallowed and the post below is
            // still queued.
            try {
                object.put("userID",userID);
                object.put("name", name);
                object.put("status", status);
                object.put("attendancedate", attendancedate);
                object.put("class" , classid);
                object.put("sectionid", sectionid);
                object.put("rollno",rollno);
                object.put("studentID",studentID);
                jArray.put(object);

            } catch (Exception e) {

            }

            // built now so each request keeps this student's values; getParams runs only when the request is sent
            final Map<String, String> params = new HashMap<String, String>();
            params.put("StudentName", name);
            params.put("StudentAttendance", status);
            params.put("Date", attendancedate);
            params.put("ClassID", classid);
            params.put("RollNo", rollno);
            params.put("Section", sectionid);
            params.put("SchoolId", userID);
            params.put("PhoneNo", contactno);
            params.put("StudentID", studentID);

            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            //perform operation here after getting response

                            submitcount++;
                            answers.countDown();


                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Failures count down without raising submitcount, so only successes
                            // can make insertstatus true.
                            answers.countDown();

                            Toast.makeText(TakeAttendanceActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                        }
                    }){
                @Override
                protected Map<String, String> getParams(){
                    return params;

                }


            };

            MySingletontkattRequestQueue.getInstance(getApplicationContext()).getRequestQueue();
            MySingletontkattRequestQueue.getInstance(this).addToRequestQueue(stringRequest);

        }
        try {
            // Blocks the calling thread until the latch reaches zero; with an empty list it
            // returns at once.
            answers.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // submitcount is cumulative, so accepted posts from earlier row taps also make this true:
        // 0 bulk successes after 3 row posts still gives true.
        if (submitcount>0)

        {
            insertstatus=true;
        }
        else
        {insertstatus=false;
        }


    }

    /**
     * Posts one student's attendance and updates that student's row when the answer comes. On
     * acceptance the row shows its submitted label and hides both buttons; otherwise the buttons
     * come back for a retry.
     */
    public void submitAttendancerecord2(final String txtname,final String txtstatus,final String txtattendancedate,final String txtclassid,
                                        final String txtrollno,final String txtsectionid,final String txtuserID,
                                        final String txtcontactno,final String txtstudentID,final TextView submittedtxtview,final Button btnpresent, final Button btnabsent) {


        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //perform operation here after getting response

                        if (response.equalsIgnoreCase("{\"results\":\"error\"}"))

                        {
                            submittedtxtview.setVisibility(View.GONE);
                            btnpresent.setVisibility(View.VISIBLE);
                            btnabsent.setVisibility(View.VISIBLE);

                            Toast.makeText(TakeAttendanceActivity.this, "please try again", Toast.LENGTH_LONG).show();

                        }
                        else
                        {
                            submitcount++;
                            submittedtxtview.setVisibility(View.VISIBLE);
                            btnpresent.setVisibility(View.GONE);
                            btnabsent.setVisibility(View.GONE);


                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        submittedtxtview.setVisibility(View.GONE);
                        btnpresent.setVisibility(View.VISIBLE);
                        btnabsent.setVisibility(View.VISIBLE);

                    }
                }){
            @Override
            protected Map<String, String> getParams(){
                // Built from the final arguments, not the shared fields, so later taps that
                // overwrite those fields cannot change this request.
                Map<String, String> params = new HashMap<String, String>();
                params.put("StudentName", txtname);
                params.put("StudentAttendance", txtstatus);
                params.put("Date", txtattendancedate);
                params.put("ClassID", txtclassid);
                params.put("RollNo", txtrollno);
                params.put("Section", txtsectionid);
                params.put("SchoolId", txtuserID);
                params.put("PhoneNo", txtcontactno);
                params.put("StudentID", txtstudentID);
                return params;


            }


        };

        MySingletontkattRequestQueue.getInstance(getApplicationContext()).getRequestQueue();
        MySingletontkattRequestQueue.getInstance(this).addToRequestQueue(stringRequest);

        // Runs right after queueing, before this request's answer, so it reflects only answers
        // already received.
        if (submitcount>0)

        {
            insertstatus=true;
        }
        else
        {insertstatus=false;
        }


    }


    /**
     * Queues a prepared request on the same shared queue the submit methods use.
     */
    public void initializerequestqueue(StringRequest stringRequest)
    {

        MySingletontkattRequestQueue.getInstance(getApplicationContext()).getRequestQueue();
        MySingletontkattRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }
    /**
     * Date in the device's default zone as a two-digit day, two-digit month and four-digit year,
     * separated by slashes; this is the Date field every post sends.
     */
    public String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(c.getTime());
        return formattedDate;
    }

    /**
     * Clock time at a fixed offset of five and a half hours from GMT, in 12-hour form with an
     * AM/PM marker, so 14:05 there reads "02:05 PM". The Calendar's zone does not change the
     * instant; the formatter's zone sets the shown time.
     */
    public String getcurrentTime()
    {
        Date currenttime = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30")).getTime();
        DateFormat formatter = new SimpleDateFormat("hh:mm a");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        String indianStandardTime = formatter.format(currenttime);

        return indianStandardTime;
    }

    /**
     * Turns each element into its String.valueOf text, so the result depends on the Students
     * toString and a null element becomes "null"; an empty list gives an empty array.
     */
    public static String[] GetStringArray(List<Students> arr) {

        // declaration and initialise String Array
        String str[] = new String[arr.size()];

        // ArrayList to Array Conversion
        for (int j = 0; j < arr.size(); j++) {

            str[j] = String.valueOf(arr.get(j));
        }

        return str;
    }

    /**
     * Fills studentList from the JSON string returned by getClassById. It expects an array under
     * rptstudentArrayList whose objects carry name, roll number, section, phone and id keys; the
     * class id comes from the intent, not the JSON.
     */
    public void prepareStudentList() {
        try {
            String response=sqlserDB.getClassById(clsname,sections,userID);

            JSONObject responseJSON =new JSONObject(response);
            JSONArray rptstudentArrayListJSON= responseJSON.getJSONArray("rptstudentArrayList");

            // Set before any row is parsed, so if a row fails part way the target stays at the
            // full length while fewer rows are listed.
            studentfinalcount= rptstudentArrayListJSON.length();

            for (int i = 0; i < rptstudentArrayListJSON.length(); i++) {
                Students studentObject = new Students();
                JSONObject rptstudentArrayListJSONdata = rptstudentArrayListJSON.getJSONObject(i);

                studentObject.settitle(rptstudentArrayListJSONdata.getString("rptstudentname"));
                studentObject.setRollno(rptstudentArrayListJSONdata.getString("rptstudentrollno"));
                studentObject.setsection(rptstudentArrayListJSONdata.getString("rptstudentsection"));
                studentObject.setClassid(clsname);
                studentObject.setPhoneNo(rptstudentArrayListJSONdata.getString("rptstudentphno"));
                studentObject.setStudentID(rptstudentArrayListJSONdata.getString("rptstudentID"));


                studentList.add(studentObject);


            }

            }
            catch (Exception e)
            {
                // Any failure lands here, whether a null response, bad JSON or a missing key; rows
                // added before it stay in the list.
                Toast.makeText(getApplicationContext(), "No students found / Check Your Network Connection", Toast.LENGTH_SHORT).show();
            }


        // Runs after success and failure alike, so the adapter shows whatever rows were added.
        sAdapter.notifyDataSetChanged();
    }


    /**
     * Runs submitAttendancerecord off the main thread so its await does not freeze the screen,
     * then reports the outcome and returns to MainActivity.
     */
    @SuppressLint("StaticFieldLeak")
    public class AsyncTaskRunner extends AsyncTask<String, String, String> {
        /**
         * Its own dialog, separate from the activity's progressDialog field.
         */
        ProgressDialog progressDialog;

        private Context context;

        public AsyncTaskRunner(Context c) {
            this.context = c;

        }

        @Override
        protected void onPreExecute() {
            progressDialog= ProgressDialog.show(TakeAttendanceActivity.this, "Submiting...", "wait for a few seconds");
        }

        @Override
        protected String doInBackground(String... params) {

            submitAttendancerecord();

            return null;
        }

        @Override
        protected void onPostExecute(String response) {
            progressDialog.dismiss();

            // Both branches open MainActivity; only the message differs.
            if(insertstatus==true)
            {
                Toast.makeText(getApplicationContext(),"Attendance Submitted Successfully", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);

                startActivity(intent);

            }
            else
            {
                Toast.makeText(getApplicationContext()," Not Submitted ", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);

                startActivity(intent);
            }

        }

    }

    /**
     * Checked exception whose message is the key passed in.
     */
    public static class JsonObjectExtensionConflictException extends Exception {

        public JsonObjectExtensionConflictException(String key) {

            super(key);
        }

    }

    public enum ConflictStrategy {

        THROW_EXCEPTION,

        PREFER_FIRST_OBJ,

        PREFER_SECOND_OBJ,

        PREFER_NON_NULL
    }

    /**
     * Converts density-independent pixels with the screen's display metrics and rounds the result:
     * at density 2.0, 8 dp gives 16 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
        return px;
    }
    /**
     * Splits spacing across columns so each item gets the same total horizontal inset and
     * neighbours share one gap. With includeEdge the outer edges also get full spacing; without it
     * they get none.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // The column comes from the adapter position, which assumes every item takes a single
            // span.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Integer math multiplies before dividing. With 3 columns and spacing 30, columns
                // 0, 1 and 2 get left 30, 20, 10 and right 10, 20, 30, so each gap between
                // neighbours is 10+20 or 20+10, which is 30.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top inset; every item gets a bottom inset, so rows are
                // one spacing apart.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Same example without edges: left 0, 10, 20 and right 20, 10, 0, so inner gaps
                // are still 30 and the outer sides get none.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // The first row gets no top inset; later rows get spacing above them, which
                // separates rows by one gap.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }


}
