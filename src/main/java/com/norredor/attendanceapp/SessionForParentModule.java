package com.norredor.attendanceapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.HashMap;

/**
 * Wraps the parent-side login session kept in the "TagsCollective" preferences file. Every
 * instance uses the same file, so a session created through one instance is seen by all.
 */
public class SessionForParentModule {

    SharedPreferences pref;
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Shared pref file name
    private static final String PREF_NAME = "TagsCollective";

    // All Shared Preferences Keys
    private static final String IS_LOGIN = "IsLoggedIn";

    // Student name (make variable public to access from outside)
    public static final String Key_StudentName = "txtstudendname";

    // Student class (make variable public to access from outside)
    public static final String KEY_STUDCLASS = "txtstudclass";

    public static final String KEY_STUDSECTION = "txtstudsection";
    
    public static final String Key_StudentID = "txtstudentId";

    public static final String KEY_SchoolID = "txtschoolid";

    public static final String KEY_CONTACTNO = "txtcontact";

    public static final int Key_assignmentscount=0;


    // Constructor
    public SessionForParentModule(Context context){
        this._context = context;
        // Only this app can read the file.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is kept and reused. Each write method ends with commit(), which writes to
        // disk before returning.
        editor = pref.edit();
    }

    /**
     * Returns true when the login flag is set. Otherwise it opens the parent login screen as a new
     * task, clearing activities above it, shows a short toast and returns false, so the caller can
     * stop its own setup.
     */
    public Boolean checkLogin() {
        if (this.isLoggedIn() == false) {

            Intent i = new Intent(_context, LoginForParent.class);
            // Closing all the Activities
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Add new Flag to start new Activity
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Staring Login Activity
            _context.startActivity(i);
            Toast.makeText(_context, "You should Login first", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    /**
     * Returns all six stored fields, keyed by the public key constants. A field that was never
     * stored comes back as null, not as an empty string.
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        user.put(KEY_SchoolID, pref.getString(KEY_SchoolID, null));

        user.put(Key_StudentID, pref.getString(Key_StudentID, null));

        // student name
        user.put(Key_StudentName, pref.getString(Key_StudentName, null));

        // contact number
        user.put(KEY_CONTACTNO, pref.getString(KEY_CONTACTNO, null));

        user.put(KEY_STUDCLASS, pref.getString(KEY_STUDCLASS,null));

        user.put(KEY_STUDSECTION,pref.getString(KEY_STUDSECTION,null));

        return user;
    }

    public boolean isLoggedIn()
    {
        // Defaults to false when no session was created or after logout.
        return pref.getBoolean(IS_LOGIN, false);
    }

    /**
     * Clears every key in the preferences file, not only the session fields, and then opens the
     * parent home page.
     */
    public void logoutUser(){
        // Clearing all data from Shared Preferences

        editor.clear();
        // commit() makes the clear reach disk before the home page starts and reads the session.
        editor.commit();

        // After logout redirect user to HomePage Activity
        Intent i = new Intent(_context, HomePageParent.class);
        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Add new Flag to start new Activity
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Staring HomePage Activity
        _context.startActivity(i);
    }
    /**
     * Stores the flag and all student fields in one commit, so a reader never sees the flag
     * without its fields. A null argument removes that key, and getUserDetails then returns null
     * for it.
     */
    public void createLoginSession(String schoolid,String sid, String studentname, String contact, String studentclass, String studentsection){
        // Storing login value as TRUE
        editor.putBoolean(IS_LOGIN, true);

        editor.putString(KEY_SchoolID, schoolid);
        
        // Storing student id in pref
        editor.putString(Key_StudentID, sid);

        // Storing name in pref
        editor.putString(Key_StudentName, studentname);

        // Storing contact number in pref
        editor.putString(KEY_CONTACTNO, contact);

        editor.putString(KEY_STUDCLASS,studentclass);

        editor.putString(KEY_STUDSECTION,studentsection);

        editor.commit();
    }
    public void setassignmentcount(int c){
        // The preference key is the text form of Key_assignmentscount, which is "0".
        editor.putInt(String.valueOf(Key_assignmentscount),c);
        editor.commit();
    }
    public int getAssignmentscount(){
        int c=pref.getInt(String.valueOf(Key_assignmentscount),0);
        return c;
    }
}
