/*
 * Keeps a single Volley RequestQueue for the process. getInstance creates the holder on its first
 * call and returns the same one afterwards, the queue itself is built lazily on first use, and
 * addToRequestQueue hands requests to it.
 */
package com.norredor.attendanceapp.Synchronization;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One Volley request queue for the whole app, built on the application context.
 */
public class MySingletontkattRequestQueue {

    private static MySingletontkattRequestQueue mInstance;
    private final Context mCtx;
    private RequestQueue mRequestQueue;

    private MySingletontkattRequestQueue(Context context) {
        // Keeping the application context means this static instance does not hold on to a
        // caller's activity.
        mCtx = context.getApplicationContext();
    }

    public static synchronized MySingletontkattRequestQueue getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MySingletontkattRequestQueue(context);
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mCtx);
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }
}
