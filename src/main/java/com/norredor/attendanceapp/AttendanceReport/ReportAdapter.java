/*
 * Adapts a list of Students to report_row rows for a RecyclerView. onCreateViewHolder inflates a
 * row and keeps its two TextViews in a holder, onBindViewHolder fills them from the entry at that
 * position, and getItemCount returns the list size. The field keeps the caller's list reference,
 * so the owner adds entries to that same list and then notifies the adapter.
 */
package com.norredor.attendanceapp.AttendanceReport;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norredor.attendanceapp.R;
import com.norredor.attendanceapp.Students;

import java.util.List;

/**
 * Binds Students entries to report_row views: the student's name and attendance status.
 */
public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.MyViewHolder> {

    public Context mContext;
    public List<Students> studentList;

    public ReportAdapter(Context context, List<Students> studentList) {
        this.mContext = context;
        this.studentList = studentList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, status;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            status = (TextView) view.findViewById(R.id.status);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout params are resolved.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.report_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Students s = studentList.get(position);
        holder.name.setText(s.gettitle());
        holder.status.setText(s.getattendence_status());
    }

    @Override
    public int getItemCount() {
        return studentList.size();
    }
}
