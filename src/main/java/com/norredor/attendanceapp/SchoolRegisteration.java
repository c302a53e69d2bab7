/*
 * Registers a school from a form. Submit runs checkEmpty, which stops at the first blank required
 * field with a toast. When all of them are filled, othervalidation checks the email pattern, the
 * contact length and the password length. Only then does registeruser check the username with
 * SqlserverDBHelper, insert the school row and open LoginActivity on success. Each step calls the
 * next, so a toast ends the chain at the first rule that fails.
 */
package com.norredor.attendanceapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.Toolbar;

import com.norredor.attendanceapp.helper.SqlserverDBHelper;

import java.util.Random;

public class SchoolRegisteration extends AppCompatActivity {
    EditText schoolname,mailID;
    EditText usernameschl,passwordschool;
    EditText contact;
    String getcontact;
    String get,getuser,getusername;
    Boolean registertionstatus;
    EditText address;
    String txtschoolID,txtschl,txtschlname,txtcontact,txtfullAddress,txtmail,txtuser,txtpswd;
    Button submit;
    Toolbar toolbar;

    SqlserverDBHelper sql;
    public int statuscount=0;
    String apilink ="https://api.textlocal.in/send/";

    Random rndnumber = new Random();

    /**
     * Drawn once per activity instance, from 0 to 999, and appended to the school name to form the
     * school ID, so repeated submits on the same screen reuse the same number.
     */
    public int ID = rndnumber.nextInt(1000);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_registeration);
        sql = new SqlserverDBHelper();
        schoolname= findViewById(R.id.schoolname);
        txtschl =schoolname.getText().toString();
        address= findViewById(R.id.address);
        mailID= findViewById(R.id.mailID);
        contact= findViewById(R.id.contact);
        getcontact=contact.getText().toString();


        usernameschl= findViewById(R.id.usernameschl);
        getusername=usernameschl.getText().toString();

        passwordschool= findViewById(R.id.passwordschool);

        toolbar= findViewById(R.id.toolbar);
        submit= findViewById(R.id.submit);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                checkEmpty();

            }
        });
    }

    public boolean validation()
    {
        checkEmpty();
        if ( statuscount<=0)
        {
            return  false;
        }
        else
        {
            return true;
        }
    }

    public void checkEmpty()
    {
        // Fields are compared untrimmed, so only a field with no characters at all is reported;
        // address is not among the required fields.
        if (schoolname.getText().toString().equalsIgnoreCase(""))
        {
            Toast.makeText(getApplicationContext(),"School name should not be empty",Toast.LENGTH_SHORT).show();
        }
        else if (mailID.getText().toString().equalsIgnoreCase(""))
        {
            Toast.makeText(getApplicationContext(),"Email id should not be empty",Toast.LENGTH_SHORT).show();
        }
        else if (contact.getText().toString().equalsIgnoreCase(""))
        {
            Toast.makeText(getApplicationContext(),"Contact number should not be empty",Toast.LENGTH_SHORT).show();
        }
        else if (usernameschl.getText().toString().equalsIgnoreCase(""))
        {
            Toast.makeText(getApplicationContext(),"Username should not be empty",Toast.LENGTH_SHORT).show();
        }
        else if (passwordschool.getText().toString().equalsIgnoreCase(""))
        {
            Toast.makeText(getApplicationContext(),"Password should not be empty",Toast.LENGTH_SHORT).show();
        }
        else
        {
            othervalidation();
        }
    }
    public void othervalidation()
    {
        // The email must pass before the contact and password checks run, so an invalid email
        // hides their messages.
        if (isEmail(mailID) == true)
        {
            // Only lengths are compared: the contact needs exactly ten characters of any kind, and
            // a password of seven or fewer characters fails, so eight is the minimum.
            if (contact.getText().toString().length() != 10)
        {
            Toast.makeText(getApplicationContext(), "Contact number should be 10 digit", Toast.LENGTH_SHORT).show();
        }
        else if (passwordschool.getText().toString().length() <= 7)
        {
            Toast.makeText(getApplicationContext(), "Please Enter atleast 8 digit Password", Toast.LENGTH_SHORT).show();
        }
        else
            {
            registeruser();
        }
        }
        else
        {
            Toast.makeText(getApplicationContext(),"Please Enter valid Email Id",Toast.LENGTH_SHORT).show();
        }
    }
    boolean isEmail(EditText text) {
        CharSequence email = text.getText().toString();
        // Patterns.EMAIL_ADDRESS decides the format, and the emptiness test first keeps a blank
        // string from reaching the matcher.
        return (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

     boolean isEmpty(EditText text) {
        CharSequence str = text.getText().toString();
        return TextUtils.isEmpty(str);
    }
    public void submitID(String schlname,String mobile)
    {
    }

    public void registeruser() {
        txtschlname = schoolname.getText().toString().trim();
        // A trimmed name "Oak School" with ID 42 gives the school ID "Oak School42".
        txtschoolID = txtschlname + ID;
        txtcontact = contact.getText().toString().trim();
        txtfullAddress = address.getText().toString().trim();
        txtmail = mailID.getText().toString().trim();
        txtuser = usernameschl.getText().toString().trim();
        txtpswd = passwordschool.getText().toString().trim();

        // An existing username blocks the insert
        Boolean status = sql.checkUsernameFromRegTable(txtuser);
        // When the name is taken, the insert is skipped and the status is set to false, so this
        // case shares its failure message with a failed insert.
        if (status)
        {
            registertionstatus =false;
        }
        else
        {
            registertionstatus = sql.insertintoSchoolReg(txtschlname, txtmail
                    , txtfullAddress, txtcontact, txtuser, txtpswd, txtschoolID);
        }
        if ((registertionstatus)) {
            Toast.makeText(getApplicationContext(),"Registration Successful",Toast.LENGTH_SHORT).show();
            // The login screen opens on top, and this activity is not finished here.
            startActivity(new Intent(getApplicationContext(),LoginActivity.class));
        } else {
            Toast.makeText(getApplicationContext(), "Username is already Present / Check Your Network Connection",Toast.LENGTH_LONG).show();
        }

    }
}
