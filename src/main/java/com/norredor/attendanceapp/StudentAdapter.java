/*
 * Binds a list of Students to a RecyclerView: each holder inflates one student_row and caches its
 * views, and each bind fills them from the student at that position. The adapter holds the
 * caller's list by reference, so changes show only after the caller notifies the adapter, and
 * retrieveData returns that same list. The avatar shows initials built from the trimmed name.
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

public class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.MyViewHolder> {

    public Context mContext;
    public List<Students> studentList;

    /**
     * This constructor leaves studentList null, so getItemCount and binding throw until the field
     * is set.
     */
    public StudentAdapter() {
    }

    public StudentAdapter(Context context, List<Students> studentsList) {
        this.mContext = context;
        this.studentList = studentsList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameavatar, name, rollno, section, classid, phoneno, submitted,studentID;
        Button del, wishlist;
        public Button attendanceswitch1, attendanceswitch2;

        public MyViewHolder(View view) {
            super(view);
            nameavatar = (TextView) view.findViewById(R.id.nameavatar);
            name = (TextView) view.findViewById(R.id.name);
            attendanceswitch1 = (Button) view.findViewById(R.id.attendanceswitch1);
           attendanceswitch2 = (Button) view.findViewById(R.id.attendanceswitch2);
            rollno = (TextView) view.findViewById(R.id.rollno);
            section = (TextView) view.findViewById(R.id.section);
            classid = (TextView) view.findViewById(R.id.classid);
            phoneno = (TextView) view.findViewById(R.id.phoneno);
            studentID=(TextView)view.findViewById(R.id.studentID);
            submitted = (TextView) view.findViewById(R.id.submitted);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Students s = studentList.get(position);
        String studentname = s.gettitle();
        String rollno = s.getRollno();
        // Trimming first stops a leading space from making indexOf return 0 and yielding an empty
        // first name.
        String studentname1 = studentname.trim();
        rollno = rollno.trim();
        int l = studentname1.length();

        // For "Asha Rao" the first space is at index 4, giving "A" and "R", so "AR". With more
        // words only the first letter after the first space counts: "Asha Devi Rao" also gives
        // "AD".
        int pos1 = studentname1.indexOf(" ");

        String initials;
        if (pos1 < 0) {
            // Single-word name: use its first letter only
            initials = studentname1.isEmpty() ? "" : String.valueOf(studentname1.charAt(0));
        } else {
            String firstname = studentname1.substring(0, pos1);

            String lastname = studentname1.substring(pos1 + 1, l);


            char fi = firstname.charAt(0);
            char li = lastname.charAt(0);
            initials = String.valueOf(fi) + String.valueOf(li);
        }
        holder.nameavatar.setText(initials);
        holder.name.setText(s.gettitle());
        holder.rollno.setText(s.getRollno());
        holder.section.setText(s.getsection());
        holder.classid.setText(s.getClassid());
        holder.phoneno.setText(s.getPhoneNo());
        holder.studentID.setText(s.getStudentID());
    }
    public List<Students> retrieveData() {
        return studentList;
    }
    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so it is only correct after the list
        // owner has notified the adapter of changes.
        return studentList.size();
    }
}
