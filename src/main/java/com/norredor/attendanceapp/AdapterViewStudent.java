/*
 * Fills a RecyclerView with one row per SetGetViewStudent, showing the student's full title and a
 * one- or two-letter initials avatar. onCreateViewHolder inflates row_view_student, and
 * MyViewHolder looks up its two TextViews once per row. onBindViewHolder then derives the initials
 * from the title at that position. The adapter works on the caller's own list: retrieveData hands
 * that same list back, and any change made to it shows only after the RecyclerView is told the
 * data changed.
 */
package com.norredor.attendanceapp;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class AdapterViewStudent extends RecyclerView.Adapter<AdapterViewStudent.MyViewHolder> {
    public Context mContext;

    /**
     * Holds the caller's list by reference, not a copy, so getItemCount and onBindViewHolder
     * always read its current contents.
     */
    public List<SetGetViewStudent> studentList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name,nameavatar;

        public MyViewHolder(View view) {
            super(view);
            nameavatar = (TextView) view.findViewById(R.id.nameavatar);
            name = (TextView) view.findViewById(R.id.name);

        }
    }


    public AdapterViewStudent(Context mContext, List<SetGetViewStudent> studentList) {
        this.mContext = mContext;
        this.studentList = studentList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_view_student, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SetGetViewStudent student = studentList.get(position);
        // A title that is empty or only spaces leaves fname empty, and fname.charAt(0) below then
        // throws StringIndexOutOfBoundsException.
        String title = student.gettitle().trim();
        int length = title.length();
        // A title with no space is all first name, and its avatar has one letter.
        int firstspaacecharater = title.indexOf(" ");
        String fname  = firstspaacecharater < 0 ? title : title.substring(0,firstspaacecharater);
        // Everything after the first space, trimmed, counts as the last name, so "Ab  Cd Ef" gives
        // "Ab", "Cd Ef" and the avatar "AC".
        String lname = firstspaacecharater < 0 ? "" : title.substring(firstspaacecharater+1,length).trim();

        char avatar1 = fname.charAt(0);
        String avatar2 = lname.isEmpty() ? "" : String.valueOf(lname.charAt(0));
        String avatarname = String.valueOf(avatar1)+avatar2;
        holder.nameavatar.setText(avatarname);
        // The name line shows the title as stored, untrimmed, while the avatar is built from the
        // trimmed copy.
        holder.name.setText(student.gettitle());

    }

    /**
     * Returns the live list the adapter renders, so edits through it change what is shown once the
     * RecyclerView is notified.
     */
    public List<SetGetViewStudent> retrieveData() {
        return studentList;
    }


    @Override
    public int getItemCount() {
        return studentList.size();
    }
}
