package com.norredor.attendanceapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Wraps the school-side login session kept in the "SchoolSession" preferences file. The school ID
 * is stored under "txtcustomerid", the key that the school screens read.
 */
public class Sessionmanagement {

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;

    private static final String PREF_NAME = "SchoolSession";

    private static final String IS_LOGIN = "IsLoggedIn";

    public static final String KEY_CUSTOMERID = "txtcustomerid";

    public static final String KEY_USERNAME = "txtusername";

    public static final String KEY_ADDRESS = "txtaddress";

    public static final String KEY_EMAIL = "txtemail";

    public static final String KEY_CONTACTNO = "txtcontact";

    public Sessionmanagement(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * Returns true when a school is logged in; the caller opens the login screen otherwise.
     */
    public boolean checkLogin() {
        return pref.getBoolean(IS_LOGIN, false);
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        user.put(KEY_CUSTOMERID, pref.getString(KEY_CUSTOMERID, null));
        user.put(KEY_USERNAME, pref.getString(KEY_USERNAME, null));
        user.put(KEY_ADDRESS, pref.getString(KEY_ADDRESS, null));
        user.put(KEY_EMAIL, pref.getString(KEY_EMAIL, null));
        user.put(KEY_CONTACTNO, pref.getString(KEY_CONTACTNO, null));
        return user;
    }

    public void createLoginSession(String customerid, String username, String address, String email, String contact) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(KEY_CUSTOMERID, customerid);
        editor.putString(KEY_USERNAME, username);
        editor.putString(KEY_ADDRESS, address);
        editor.putString(KEY_EMAIL, email);
        editor.putString(KEY_CONTACTNO, contact);
        editor.commit();
    }

    /**
     * Clears the session and opens the home page.
     */
    public void logoutUser() {
        editor.clear();
        editor.commit();

        Intent i = new Intent(_context, HomePageParent.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _context.startActivity(i);
    }
}
