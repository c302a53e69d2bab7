/*
 * Finds the student ID registered to a contact number and texts it back to that number, then opens
 * the login screen. checkNumber does the lookup and chooses the branch, while sendStudentID
 * formats the text and passes it to SendMessages.
 */
package com.norredor.attendanceapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.norredor.attendanceapp.helper.SqlserverDBHelper;

public class Forgot_StudentID extends AppCompatActivity {
    EditText txtcontactnumber;
    Button send_id;
    SendMessages sendMessages;
    SqlserverDBHelper sql;
    String checknumber,cnt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot__student_id);
        sendMessages= new SendMessages();
        sql= new SqlserverDBHelper();
        txtcontactnumber= (EditText) findViewById(R.id.txtcontactnumber);
        send_id= (Button) findViewById(R.id.send_id);
        send_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNumber();
            }
        });
    }


    public void checkNumber(){

        // The number is used as typed, untrimmed, both for the lookup and as the SMS destination.
        cnt=txtcontactnumber.getText().toString();


        checknumber =sql.getStudentID(cnt);
        // An empty result means no student matched; the user only sees a toast and can retry.
        if (checknumber.equalsIgnoreCase("")){


            Toast.makeText(getApplicationContext(),"Please check you have entered correct Contact no",Toast.LENGTH_LONG).show();

        }
        else{
            sendStudentID(cnt,checknumber);
            Toast.makeText(getApplicationContext(),"Student ID is sent to the given Contact no ",Toast.LENGTH_LONG).show();
            startActivity(new Intent(getApplicationContext(),LoginActivity.class));
        }
    }
    public void sendStudentID(String phnum, String id){

        // An ID of 42 is sent as This is Your Student ID '42'.
        String messageToSend = "This is Your Student ID '" + id + "'";

        sendMessages.sendSms(phnum, messageToSend);
    }
}
