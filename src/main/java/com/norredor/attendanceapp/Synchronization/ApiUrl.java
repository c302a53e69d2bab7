package com.norredor.attendanceapp.Synchronization;

/**
 * The address of the school web API. The system property "api.url", read each time a URL is built,
 * points a run at another server.
 */
public class ApiUrl {

    public static final String DEFAULT = "https://school-api.example/";

    public static String of(String path) {
        return System.getProperty("api.url", DEFAULT) + path;
    }
}
