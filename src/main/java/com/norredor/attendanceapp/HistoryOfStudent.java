/*
 * Lets the user pick a date and enter a student ID, fetches that student's attendance for the date
 * and passes date, ID and result to StudentDetail. The picker starts at today and toasts each
 * change. next builds a dd/MM/yyyy string, the same form EditAttendanceActivity stamps on updates,
 * so lookups can match stored rows.
 */
package com.norredor.attendanceapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import com.norredor.attendanceapp.helper.SqlserverDBHelper;

import java.util.Calendar;

public class HistoryOfStudent extends AppCompatActivity {
    TextInputEditText sectionname, studID,clsname,fname,lname,rollno;
    Button btnadd;
    SqlserverDBHelper sql;
    private AdapterViewStudent historyadptstudent;
    DatePicker date;
    String attendance,txtday,txtmonth,txtyear;
    public int statuscount=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_history_of_student);
        sql = new SqlserverDBHelper();

        studID=(TextInputEditText)findViewById(R.id.studID) ;

        date = (DatePicker) findViewById(R.id.datepick);

        date.getDayOfMonth();

        date.getMonth();

        date.getYear();

// Get the current date to use in the picker

        Calendar calendar = Calendar.getInstance();

// obtain a date picker with date as current date

        date.init( calendar.get(Calendar.YEAR),  calendar.get(Calendar.MONTH),  calendar.get(Calendar.DAY_OF_MONTH),new DatePicker.OnDateChangedListener() {
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // One is added to the month because the picker counts from zero, so March shows as
                // 3 instead of 2.
                Toast.makeText(getApplicationContext(), "Date : " + date.getDayOfMonth() +
                        "\nMonth : " + (date.getMonth() + 1) +
                        "\nYear : " + date.getYear(), Toast.LENGTH_SHORT).show();
            }
        });
        btnadd=(Button) findViewById(R.id.btnadd);
        btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });

    }



    /**
     * Pads day and month to two digits before joining them, so day 7 with month index 0 becomes
     * 07/01 followed by the year.
     */
    public void next(){

        String txtstudID=studID.getText().toString().trim();
        int day = date.getDayOfMonth();
        if(day<10){
            txtday = "0"+String.valueOf(day);
        }else {
            txtday = String.valueOf(day);
        }
        // Converts the zero-based picker month to the 1 to 12 form used in the date string.
        int month = date.getMonth()+1;
        if(month<10){
            txtmonth = "0"+String.valueOf(month);
        }else {
            txtmonth = String.valueOf(month);
        }
        int year = date.getYear();
        // A four-digit year is used as it is, since padding only applies below 10.
        if(year<10){
            txtyear = "0"+String.valueOf(year);
        }else {
            txtyear = String.valueOf(year);
        }
        String convertdate= txtday+"/"+txtmonth+"/"+txtyear;

        // The result is forwarded as it comes back, without any check, so StudentDetail gets
        // whatever the helper returned.
        attendance = sql.getAttendance(convertdate, txtstudID);
        // StudentDetail receives the values under the keys date, studID and attendance.
        Intent intent = new Intent(getApplicationContext(), StudentDetail.class);
        intent.putExtra("date",convertdate);

        intent.putExtra("studID",txtstudID);
        intent.putExtra("attendance",attendance);


        startActivity(intent);

    }

}
