/*
 * Holds one student's row data in public fields with setters and getters, which StudentAdapter
 * reads to fill a list row. The name is reached through settitle and gettitle, and setPhoneNo and
 * getPhoneNo store and read the number in contactno.
 */
package com.norredor.attendanceapp;

public class Students {

    public String studentname;
    /**
     * student_id and studentID are separate fields with separate accessors; StudentAdapter shows
     * studentID through getStudentID, so setting only student_id leaves that view blank.
     */
    public String student_id,studentID;
    public String attendence_status;
    public String rollno;
    public String section;
    public String classid;
    public String contactno;

    public void settitle(String name) {this.studentname = name;}

    public String gettitle() {return studentname;}

    public void setstudent_id(String id) {this.student_id = id;}

    public String getstudent_id() {return student_id;}

    public void setattendence_status(String status) {this.attendence_status = status;}

    public String getattendence_status() {return attendence_status;}

    public void setRollno(String rollno) {this.rollno = rollno;}

    public String getRollno() {return rollno;}

    public void setsection(String section) {this.section = section;}

    public String getsection() {return section;}

    public void setClassid(String classid) {this.classid = classid;}

    public String getClassid() {return classid;}

    public void setPhoneNo(String phoneno){this.contactno=phoneno;}

    public String getPhoneNo(){return contactno;}

    public void setStudentID(String s_id){this.studentID=s_id;}

    public String getStudentID(){return studentID;}

}
