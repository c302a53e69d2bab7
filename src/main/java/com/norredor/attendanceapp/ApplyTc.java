/*
 * Shows the activity_apply_tc layout and sets up no views, listeners or data.
 */
package com.norredor.attendanceapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class ApplyTc extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_tc);
    }
}
