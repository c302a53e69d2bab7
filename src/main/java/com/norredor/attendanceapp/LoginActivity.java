/*
 * Signs a school in. onCreate builds the database helper and session, then wires three views: the
 * login button runs checkLogin, and two links open the registration and forgot-password screens.
 * checkLogin passes the trimmed username and password to the helper. On a match it copies the
 * account fields the helper exposes into the session before opening the dashboard; otherwise it
 * only shows a failure toast and stays on this screen.
 */
package com.norredor.attendanceapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norredor.attendanceapp.helper.SqlserverDBHelper;

/**
 * School login. A username and password found in the registration table start the school session
 * and open the dashboard.
 */
public class LoginActivity extends AppCompatActivity {
    EditText username, password;
    Button login;
    TextView register, forgot_password;
    SqlserverDBHelper sql;
    Sessionmanagement session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        sql = new SqlserverDBHelper();
        session = new Sessionmanagement(LoginActivity.this);

        username = (EditText) findViewById(R.id.username);
        password = (EditText) findViewById(R.id.password);
        login = (Button) findViewById(R.id.login);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkLogin();
            }
        });

        register = (TextView) findViewById(R.id.register);
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), SchoolRegisteration.class));
            }
        });

        forgot_password = (TextView) findViewById(R.id.forgot_password);
        forgot_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ForgetPasswird.class));
            }
        });
    }

    public void checkLogin() {
        // Spaces typed around the username or password are dropped before the lookup.
        String txtuser = username.getText().toString().trim();
        String txtpswd = password.getText().toString().trim();

        if (sql.checkUser(txtuser, txtpswd)) {
            // These getters are read only after checkUser succeeds. The first value becomes the
            // session's txtcustomerid, which the report screen reads as the school ID.
            session.createLoginSession(sql.getCustomerid(), sql.getUserName(), sql.getFulladdress(),
                    sql.getEmail(), sql.getContactno());
            Toast.makeText(getApplicationContext(), "Login Successfull", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        } else {
            Toast.makeText(getApplicationContext(), "Login Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
