/*
 * Shows the class-history-by-date layout and nothing more, with no listeners and no data loading.
 */
package com.norredor.attendanceapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class HistoryOfClassWithDate extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_of_class_with_date);

    }
}
