/*
 * Fills a RecyclerView with one row per Assignments item, inflating students_assignment_row for
 * each row. MyViewHolder looks up the row's four TextViews once. onBindViewHolder then trims each
 * of the item's four strings and writes date, subject and topic with a label and the question with
 * none. The list is the caller's own, read at bind time.
 */
package com.norredor.attendanceapp;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

public class AssignmentAdapter   extends RecyclerView.Adapter<AssignmentAdapter.MyViewHolder> {

    public Context mContext;

    public List<Assignments> AssignmentsList;

    /**
     * Leaves mContext and AssignmentsList null; the list must be assigned before the RecyclerView
     * calls getItemCount or binds a row.
     */
    public AssignmentAdapter() {
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView assign_date,assign_subject,assign_topic,assign_question;
        Button del, wishlist;

        public MyViewHolder(View view) {
            super(view);
            assign_date = (TextView) view.findViewById(R.id.assign_date);
            assign_subject = (TextView) view.findViewById(R.id.assign_subject);
            assign_topic = (TextView) view.findViewById(R.id.assign_topic);
            assign_question = (TextView) view.findViewById(R.id.assign_question);

        }
    }


    /**
     * Keeps the caller's list itself, so later changes to it show once the RecyclerView is
     * notified.
     */
    public AssignmentAdapter(Context mContext, List<Assignments> AssignmentsList) {
        this.mContext = mContext;
        this.AssignmentsList = AssignmentsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.students_assignment_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Assignments assignment = AssignmentsList.get(position);
        // Each getter's value is trimmed, so a null field in an Assignments item would throw here.
        String date = assignment.getassign_date().trim();
        String subject = assignment.getassign_subject().trim();
        String topic = assignment.getassign_topic().trim();
        String question = assignment.getassign_question().trim();

        // Each value is prefixed with its label, so a subject of "Math" shows as "Subject : Math";
        // the question on the last line appears bare.
        holder.assign_date.setText(String.format("date : %s", date));
        holder.assign_subject.setText(String.format("Subject : %s", subject));
        holder.assign_topic.setText(String.format("Topic : %s", topic));
        holder.assign_question.setText( question);

    }

    @Override
    public int getItemCount() {
        return AssignmentsList.size();
    }
}
