/*
 * Shows one day's attendance for a class and section of the logged-in school. onCreate reads the
 * school ID from the session and the class, section and date from the launching intent, then wires
 * an adapter to studentList. prepareReport then queries the helper, turns each JSON row into a
 * Students entry appended to that same list, and notifies the adapter. The adapter must exist
 * before prepareReport runs, because the method ends by notifying it.
 */
package com.norredor.attendanceapp.AttendanceReport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.norredor.attendanceapp.R;
import com.norredor.attendanceapp.Sessionmanagement;
import com.norredor.attendanceapp.Students;
import com.norredor.attendanceapp.helper.SqlserverDBHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists each student of a class and section of this school with the attendance status of one day:
 * the "date" extra when given, else today, in the dd/MM/yyyy form that attendance is stored in.
 */
public class StudFullReportActivity extends AppCompatActivity {
    RecyclerView reportRecyclerView;
    public List<Students> studentList = new ArrayList<>();
    private ReportAdapter rAdapter;
    String clsname, section, date, schoolID;
    SqlserverDBHelper sql;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stud_full_report);
        sql = new SqlserverDBHelper();
        schoolID = new Sessionmanagement(this).getUserDetails().get("txtcustomerid");

        Intent intent = getIntent();
        clsname = intent.getStringExtra("clsname");
        section = intent.getStringExtra("section");
        date = intent.getStringExtra("date");
        if (date == null) {
            // Formatted with the default locale at call time; day and month keep their leading
            // zero, so the text compares equal to stored dates in the same pattern.
            date = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        }

        reportRecyclerView = (RecyclerView) findViewById(R.id.reportRecyclerView);
        rAdapter = new ReportAdapter(getApplicationContext(), studentList);
        reportRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        reportRecyclerView.setAdapter(rAdapter);

        prepareReport();
    }

    public void prepareReport() {
        try {
            // The helper's result is parsed as an object whose rptstudentArrayList holds one row
            // per student, each with rptstudentname and attstatus.
            JSONArray rows = new JSONObject(sql.getStudentattrptdemo(clsname, section, schoolID, date))
                    .getJSONArray("rptstudentArrayList");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                Students student = new Students();
                student.settitle(row.getString("rptstudentname"));
                student.setattendence_status(row.getString("attstatus"));
                studentList.add(student);
            }
        } catch (Exception e) {
            // no rows: the helper returns an empty object
        }
        // This runs even after a parse failure, so rows added before the failure still show; with
        // no rows the list stays empty.
        rAdapter.notifyDataSetChanged();
    }
}
