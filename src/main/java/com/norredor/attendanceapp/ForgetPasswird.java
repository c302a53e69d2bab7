/*
 * Looks up a stored password by email and contact number through the database helper. When one is
 * found, it texts it to the entered number and opens the login screen. checkData drives the lookup
 * and branching, and sendPWD only builds the message and hands it to SendMessages.
 */
package com.norredor.attendanceapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.norredor.attendanceapp.helper.SqlserverDBHelper;

public class ForgetPasswird extends AppCompatActivity {
Button querynow;
    EditText txtEmailid,txtcontactnumber;
    String email,phone;
    SqlserverDBHelper sql;
    SendMessages sendSms;
    String password,checkpassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_passwird);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        sql= new SqlserverDBHelper();
        sendSms = new SendMessages();
        txtEmailid= (EditText)findViewById(R.id.txtEmailid);
        txtcontactnumber= (EditText)findViewById(R.id.txtcontactnumber);
        querynow=(Button) findViewById(R.id.querynow) ;
        querynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkData();
            }
        });


    }
    public void checkData(){

       // Both inputs are taken as typed, without trimming, so surrounding spaces reach the lookup.
       email=txtEmailid.getText().toString();
        phone=txtcontactnumber.getText().toString();


        checkpassword =sql.getPassword(email,phone);
        // An empty result is treated as no match: only a toast is shown and the user stays on this
        // screen.
        if (checkpassword.equalsIgnoreCase("")){


            Toast.makeText(getApplicationContext(),"Please check you have entered correct Email-ID & Contact no",Toast.LENGTH_SHORT).show();

        }
        else{
            sendPWD(phone,checkpassword);
            Toast.makeText(getApplicationContext(),"Password is sent to the given Contact no ",Toast.LENGTH_LONG).show();
            startActivity(new Intent(getApplicationContext(),LoginActivity.class));
        }
    }
    public void sendPWD(String phnum, String pwd){

        // Wraps the password in single quotes, so abc is sent as Your password is 'abc'.
        String messageToSend = "Your password is '" + pwd + "'";

        sendSms.sendSms(phnum, messageToSend);
    }
}
