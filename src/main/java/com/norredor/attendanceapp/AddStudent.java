/*
 * Lets a user enter one student's details and submit them to the server. onCreate reads the school
 * id from the session, draws a student ID the database does not already hold, and wires the
 * listeners. The Generate ID button only shows that ID in its label. The add button reaches
 * validations, which checks fields in a fixed order and toasts the first problem. When every check
 * passes, registeruser snapshots all fields, refuses a repeated class, section and roll number,
 * then posts the form through Volley; on success the activity restarts itself to give an empty
 * form.
 */
package com.norredor.attendanceapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norredor.attendanceapp.Synchronization.ApiUrl;
import com.norredor.attendanceapp.Synchronization.MySingletontkattRequestQueue;
import com.norredor.attendanceapp.helper.SqlserverDBHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class AddStudent extends AppCompatActivity {

    Toolbar toolbar;

    /**
     * Input fields bound in onCreate; each is read as text, and registeruser trims each value
     * before sending it.
     */
    TextInputEditText mname,fname,lname,clsname,rollno,fathername,sectionname,phone,lstschl,
            reg_no,address,admdate,admiClass,dob,birth,caste,gender,aadhar_no,category,father,mother;
    /**
     * Filled only when Generate ID is pressed; validations rejects an empty label, so the user
     * must press that button before a student can be added.
     */
    TextView studentID;
    Sessionmanagement session;
    SqlserverDBHelper sql;

    public int statuscount = 0;
    Boolean registertionstatus = false;

    /**
     * Shown at the start of registeruser and dismissed on each way out: a duplicate entry, a
     * server reply, or a Volley error.
     */
    ProgressDialog progressDialog;

    Button generateID, btnadd;

    /**
     * Also used in onCreate to redraw candidate IDs after the first draw turns out to be taken.
     */
    Random rndnumber = new Random();
    /**
     * Drawn once when the activity is created, in the range 0 to 999999, and fixed for the life of
     * this screen.
     */
    public final int rndnumber1 = rndnumber.nextInt(1000000);


    /**
     * txtschl holds the school id from the session and is checked in validations and sent as
     * SchoolID; txtstudentID holds the ID that Generate ID displays.
     */
    String txtfname, txtlname, txtclsname, txtsection,
            txtrollno, txtschl, txtphone, txtlstchl, txtregNo, txtaddress,
            txtadmdate, txtadmiClass, txtstudentID, txtdob, txtbirth,
            txtaddhar, txtgender, txtcaste, txtcategory, txtmother,
            txtfather, txtfulname, txtenroll;

    /**
     * Set in registeruser and read later inside getParams. Volley calls getParams only when it
     * builds the request body, after registeruser has returned, so these fields must keep their
     * values until the request is sent.
     */
    String txtStudentName,
        txtClass,
        txtSection,
        txtRollNo,
        txtAdmDate,
        txtAdmClass,
        txtStudentID,
        txtDOB,
        txtBirthPlace,
        txtAadharNo,
        txtGender,
        txtCaste,
        txtCategory,
        txtMotherName,
        txtFatherName,
        txtAddress,
        txtPhoneNo,
        txtRegistrationNo,
        txtLastSchAtt,
        txtUploadImg,
        txtSchoolID;

    String uploadIMG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_student);

        session = new Sessionmanagement(AddStudent.this);

        // The session value stored under "txtcustomerid" becomes this student's school id.
        txtschl = session.getUserDetails().get("txtcustomerid");

        sql = new SqlserverDBHelper();

        fname = (TextInputEditText) findViewById(R.id.fname);
        lname = (TextInputEditText) findViewById(R.id.lname);
        mname = (TextInputEditText) findViewById(R.id.mname);
        fathername = (TextInputEditText) findViewById(R.id.fathername);
        clsname = (TextInputEditText) findViewById(R.id.clsname);
        sectionname = (TextInputEditText) findViewById(R.id.sectionname);
        rollno = (TextInputEditText) findViewById(R.id.rollno);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        phone = (TextInputEditText) findViewById(R.id.phone);
        generateID = (Button) findViewById(R.id.generateID);
        studentID = (TextView) findViewById(R.id.studentID);
        lstschl = (TextInputEditText) findViewById(R.id.lstschl);
        reg_no = (TextInputEditText) findViewById(R.id.reg_no);
        address = (TextInputEditText) findViewById(R.id.address);
        admdate = (TextInputEditText) findViewById(R.id.admdate);
        admiClass = (TextInputEditText) findViewById(R.id.admiClass);
        dob = (TextInputEditText) findViewById(R.id.dob);
        birth = (TextInputEditText) findViewById(R.id.birth);
        caste = (TextInputEditText) findViewById(R.id.caste);
        gender = (TextInputEditText) findViewById(R.id.gender);
        aadhar_no = (TextInputEditText) findViewById(R.id.aadhar_no);
        category = (TextInputEditText) findViewById(R.id.category);



        // These reads happen before the user has typed anything; registeruser reads both fields
        // again, and only those later values are sent.
        txtfname = fname.getText().toString().trim();
        txtlname = lname.getText().toString().trim();

        // For example, a draw of 42 gives "SAFTStud42". An ID that a student already holds is
        // drawn again.
        txtstudentID = "SAFTStud"+rndnumber1;
        // A redraw updates only txtstudentID, so after one or more collisions rndnumber1 no longer
        // matches the ID that is shown. checkStudID runs once per candidate, so each collision
        // costs one extra lookup.
        while (sql.checkStudID(txtstudentID)) {
            txtstudentID = "SAFTStud"+rndnumber.nextInt(1000000);
        }


        // The three focus listeners only warn when a field is left empty; they block nothing, and
        // validations makes the binding checks. A field holding only spaces passes this check.
        fname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) {

                    if (fname.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(getApplicationContext(), "First name should not be empty", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        lname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) {

                    if (lname.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(getApplicationContext(), "Lastname should not be empty", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        clsname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) {

                    if (clsname.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(getApplicationContext(), "Class Name should not be empty", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        generateID = (Button) findViewById(R.id.generateID);
        generateID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the ID chosen in onCreate; pressing again shows the same ID, because
                // nothing here draws a new one.
                studentID.setText(txtstudentID);
            }
        });


        btnadd = (Button) findViewById(R.id.btnadd);
        btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean result is not used; validations itself either toasts the first
                // problem or starts registration.
                checkvalidation();
            }
        });

        initToolbar();
    }



    /*
    ................................................................................................................................
                                                                        INITIALIZE ACTIVITY
    ................................................................................................................................
    */
    public void initToolbar() {
        // getSupportActionBar returns the toolbar just set, and the Up arrow it enables is handled
        // by onSupportNavigateUp.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
    }

    /*
...............................................................................................................................
                                                                    METHOD TO GO BACK TO PREVIOUS ACTIVITY
...............................................................................................................................
*/
    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back and simply leaves this screen.
        onBackPressed();
        return true;
    }

    /*
...............................................................................................................................
                                                                    METHOD TO CHECK VAlIDATION
...............................................................................................................................
*/
    public boolean checkvalidation() {
        // The returned flag is taken from statuscount after validations runs; the outcome of the
        // field checks is acted on inside validations.
        validations();

        if (statuscount > 0) {
            return true;

        } else {

            return false;
        }
    }
//..................................................................................................................................
//validation
//...................................................................................................................................

public void validations() {

    // Checks run top to bottom and stop at the first failure, so only one toast shows per press.
    // Each check compares raw, untrimmed text with "", so a field of spaces passes here but is
    // trimmed to empty in registeruser. The phone check is on exact length: ten characters pass,
    // while nine or eleven digits are rejected. Only when every check passes is registeruser
    // called.
    if (fname.getText().toString().equalsIgnoreCase("")) {
        Toast.makeText(getApplicationContext(), "First name should not be empty", Toast.LENGTH_SHORT).show();
    } else if (lname.getText().toString().equalsIgnoreCase("")) {
        Toast.makeText(getApplicationContext(), "Last name should not be empty", Toast.LENGTH_SHORT).show();
    } else if (rollno.getText().toString().equalsIgnoreCase("")) {
        Toast.makeText(getApplicationContext(), "Roll no should not be empty", Toast.LENGTH_SHORT).show();
    } else if (clsname.getText().toString().equalsIgnoreCase("")) {
        Toast.makeText(getApplicationContext(), "Class name should not be empty", Toast.LENGTH_SHORT).show();
    } else if (sectionname.getText().toString().equalsIgnoreCase("")) {
        Toast.makeText(getApplicationContext(), "Section / Batch should not be empty", Toast.LENGTH_SHORT).show();
    } else if (studentID.getText().toString().equalsIgnoreCase("")) {
        Toast.makeText(getApplicationContext(), "Section / Batch should not be empty", Toast.LENGTH_SHORT).show();
    } else if (gender.getText().toString().equalsIgnoreCase("")) {
        Toast.makeText(getApplicationContext(), "Section / Batch should not be empty", Toast.LENGTH_SHORT).show();
    } else if (address.getText().toString().equalsIgnoreCase("")) {
        Toast.makeText(getApplicationContext(), "Section / Batch should not be empty", Toast.LENGTH_SHORT).show();
    } else if (txtschl.equalsIgnoreCase("")) {
        Toast.makeText(getApplicationContext(), "Section / Batch should not be empty", Toast.LENGTH_SHORT).show();
    } else if (studentID.getText().toString().equalsIgnoreCase("")) {
        Toast.makeText(getApplicationContext(), "Section / Batch should not be empty", Toast.LENGTH_SHORT).show();
    } else if (phone.getText().toString().length() != 10) {
        Toast.makeText(getApplicationContext(), "Phone number should not be empty", Toast.LENGTH_SHORT).show();
    }else {
        registeruser();
    }
}

    /*
...............................................................................................................................
                                                                    METHOD TO ENTER INTO CLOUD DATABASE
...............................................................................................................................
 */
    public void registeruser() {

        // The dialog goes up before any check, so every branch below must dismiss it or it stays
        // on screen.
        progressDialog = ProgressDialog.show(AddStudent.this, "Submitting", "wait for a few seconds");
        txtfname = fname.getText().toString().trim();
        txtlname = lname.getText().toString().trim();
        // First and last name are joined with one space: "Ab" and "Cd" give "Ab Cd".
        txtStudentName = txtfname + " " + txtlname;

        txtClass = clsname.getText().toString().trim();
        txtSection = sectionname.getText().toString().trim();
        txtRollNo = rollno.getText().toString().trim();
        txtAdmDate = admdate.getText().toString().trim();
        txtAdmClass = admiClass.getText().toString().trim();
        // The ID sent is the one shown in the label, trimmed, not the txtstudentID field.
        txtStudentID = studentID.getText().toString().trim();
        txtDOB = dob.getText().toString().trim();
        txtBirthPlace = birth.getText().toString().trim();
        txtAadharNo = aadhar_no.getText().toString().trim();
        txtGender = gender.getText().toString().trim();
        txtCaste = caste.getText().toString().trim();
        txtCategory = category.getText().toString().trim();
        txtMotherName = mname.getText().toString().trim();
        txtFatherName = fathername.getText().toString().trim();
        txtAddress = address.getText().toString().trim();
        txtPhoneNo = phone.getText().toString().trim();
        txtRegistrationNo = reg_no.getText().toString().trim();
        txtLastSchAtt = lstschl.getText().toString().trim();
        // No image is ever sent; the field always goes out as an empty string.
        txtUploadImg = "";
        txtSchoolID = txtschl;


        // An existing student with the same class, section and roll number stops the submission
        // before any network request is made.
        if (sql.checkUnique(txtClass,txtSection,txtRollNo)){
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(),"Duplicate Entries are not allowed ",Toast.LENGTH_SHORT).show();

        }else {
            // A POST whose body is built from getParams as form fields; ApiUrl.of turns the
            // relative path into the full endpoint address.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiUrl.of("api/Student/Addstudent"),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progressDialog.dismiss();
                            // Only a reply exactly equal to {"results":"error"}, ignoring case,
                            // counts as a failure; any other body, whatever it says, is treated as
                            // success.
                            if (response.equalsIgnoreCase("{\"results\":\"error\"}")) {
                                Toast.makeText(AddStudent.this, "please try again", Toast.LENGTH_LONG).show();
                                registertionstatus = false;
                            } else {

                                Toast.makeText(getApplicationContext(), "Added Successfull", Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(getApplicationContext(), AddStudent.class);
                                // Finishing and then starting getIntent() relaunches this screen
                                // with its original intent, so the user gets an empty form and
                                // onCreate draws a fresh student ID.
                                finish();
                                startActivity(getIntent());

                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Covers failures Volley reports, such as no connection or an HTTP
                            // error status, and shows the error's text.
                            progressDialog.dismiss();
                            Toast.makeText(AddStudent.this, error.toString(), Toast.LENGTH_LONG).show();
                        }
                    }) {
                // The keys below are the form field names the Addstudent endpoint receives, and
                // each value comes from the snapshot taken in registeruser.
                @Override
                protected Map<String, String> getParams() {
                    //Creating parameters
                    Map<String, String> params = new HashMap<>();
                    //Adding parameters
                    params.put("StudentName", txtStudentName);
                    params.put("Class", txtClass);
                    params.put("Section", txtSection);
                    params.put("RollNo", txtRollNo);
                    params.put("AdmDate", txtAdmDate);
                    params.put("AdmClass", txtAdmClass);
                    params.put("StudentID", txtStudentID);
                    params.put("DOB", txtDOB);
                    params.put("BirthPlace", txtBirthPlace);
                    params.put("AadharNo", txtAadharNo);
                    params.put("Gender", txtGender);
                    params.put("Caste", txtCaste);
                    params.put("Category", txtCategory);
                    params.put("MotherName", txtMotherName);
                    params.put("FatherName", txtFatherName);
                    params.put("Address", txtAddress);
                    params.put("PhoneNo", txtPhoneNo);
                    params.put("RegistrationNo", txtRegistrationNo);
                    params.put("LastSchAtt", txtLastSchAtt);
                    params.put("UploadImg", txtUploadImg);
                    params.put("SchoolID", txtSchoolID);


                    //returning parameters
                    return params;
                }
            };
            MySingletontkattRequestQueue.getInstance(getApplicationContext()).getRequestQueue();
            // Volley runs the request off the main thread and calls the response or error listener
            // back on the main thread.
            MySingletontkattRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
        }

    }}
