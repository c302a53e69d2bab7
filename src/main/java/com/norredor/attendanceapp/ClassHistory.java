/*
 * Shows a form with class and section fields and a button that opens HistoryOfClassWithDate. The
 * text typed into the fields is not read here, and the date field is declared but never looked up.
 */
package com.norredor.attendanceapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;

public class ClassHistory extends AppCompatActivity {

    TextInputEditText clsname, sectionname;
    Button btnadd;
    CalendarView date;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_history);

        clsname = findViewById(R.id.clsname);
        sectionname = findViewById(R.id.sectionname);
        btnadd = findViewById(R.id.btnadd);

        btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new screen is started with no extras, so nothing entered on this screen
                // reaches it.
                Intent it = new Intent(getApplicationContext(),HistoryOfClassWithDate.class);
                startActivity(it);
            }
        });
    }
}
