/*
 * Holds the four strings of one assignment (date, subject, topic and question), read by
 * AssignmentAdapter. The setters and getters simply store and return each string. The fields are
 * public, so code can also read or write them directly.
 */
package com.norredor.attendanceapp;

public class Assignments {

    public Assignments() {
    }

    public void setassign_date(String assign_date) {
        this.assign_date = assign_date;
    }

    public String getassign_date() {
        return assign_date;
    }

    public void setassign_subject(String assign_subject) {
        this.assign_subject = assign_subject;
    }

    public String getassign_subject() {
        return assign_subject;
    }

    public void setassign_topic(String assign_topic) {
        this.assign_topic = assign_topic;
    }

    public String getassign_topic() {
        return assign_topic;
    }

    public void setassign_question(String assign_question) {
        this.assign_question = assign_question;
    }

    public String getassign_question() {
        return assign_question;
    }

    /**
     * All four start as null until set.
     */
    public String assign_date,assign_subject,assign_topic,assign_question;



}
