/*
 * Registration screen whose onCreate inflates activity_stud_reg and looks up the student, mother,
 * class, username, password, confirm-password, address, state, city and phone fields plus the
 * female and male radio buttons. It stores each view in a field and does not read, check or send
 * their contents.
 */
package com.norredor.attendanceapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatRadioButton;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

public class StudReg extends AppCompatActivity {

    AutoCompleteTextView studenttext,mothertxt,classtxt,usertxt,passtxt,
            confrmpsstxt,addtxt,citytxt;
    EditText statetxt,phntxt;
    AppCompatRadioButton femaleradio,maleradio;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stud_reg);
        studenttext=(AutoCompleteTextView)findViewById(R.id.reg_studentname);
        mothertxt=(AutoCompleteTextView)findViewById(R.id.reg_mothername);
        classtxt=(AutoCompleteTextView)findViewById(R.id.reg_class);
        usertxt=(AutoCompleteTextView)findViewById(R.id.reg_username);
        passtxt=(AutoCompleteTextView)findViewById(R.id.reg_password);
        confrmpsstxt=(AutoCompleteTextView)findViewById(R.id.reg_confmpassword);
        addtxt=(AutoCompleteTextView)findViewById(R.id.reg_address);
        // State and phone are cast to EditText while the other text fields use
        // AutoCompleteTextView, so each cast must match that view's type in the layout or it
        // throws ClassCastException.
        statetxt=(EditText)findViewById(R.id.reg_state);
        citytxt=(AutoCompleteTextView)findViewById(R.id.reg_city);
        phntxt=(EditText)findViewById(R.id.reg_phn);
        femaleradio=(AppCompatRadioButton)findViewById(R.id.radio_female);
        maleradio=(AppCompatRadioButton)findViewById(R.id.radio_male);
    }

}
