/*
 * Holds one student's name, id and section in public fields, each with a plain setter and getter;
 * the title accessors read and write the name.
 */
package com.norredor.attendanceapp;

public class SetGetViewStudent {

    public String studentname;
    public String student_id;
    public String section;


    public void settitle(String title) {this.studentname = title;}

    public String gettitle() {return studentname;}

    public void setstudent_id(String s_id) {this.student_id = s_id;}

    public String getstudent_id() {return student_id;}

    public void setsection(String section) {this.section = section;}

    public String getsection() {return section;}

}
