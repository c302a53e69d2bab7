/*
 * Test helper that reaches the app's SQL Server tables through the jTDS driver. update and value
 * each open a connection, bind every argument in order as a string parameter, and close both
 * connection and statement on return. The seeding methods build on update, and startApi points the
 * app's API address at a server over the same database.
 */
package com.norredor.attendanceapp;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import schoolapi.SchoolApi;

/** Rows that the tests write and read through the same driver that the app uses. */
class Db {

    static final String URL = "jdbc:jtds:sqlserver://localhost/YOUR_DATABASE;user=test;password=test;";

    static Connection connect() throws Exception {
        // Loading the driver class registers it with DriverManager, so the following getConnection
        // can accept the jtds URL.
        Class.forName("net.sourceforge.jtds.jdbc.Driver");
        return DriverManager.getConnection(URL);
    }

    static void clear() throws Exception {
        for (String table : new String[] {"Registrationform", "AddStudent", "Demoviewattendance", "LeaveApp", "Assignments"}) {
            // Table names cannot be bound as parameters, so they are joined into the text; they
            // come only from the fixed array above.
            update("delete from " + table);
        }
    }

    static void update(String sql, String... values) throws Exception {
        try (Connection con = connect(); PreparedStatement st = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                // JDBC parameters are 1-based, so values[0] binds the first placeholder.
                st.setString(i + 1, values[i]);
            }
            st.executeUpdate();
        }
    }

    /** The first column of the first row, or null when no row matches. */
    static String value(String sql, String... values) throws Exception {
        try (Connection con = connect(); PreparedStatement st = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                st.setString(i + 1, values[i]);
            }
            ResultSet rs = st.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /** Starts the web API stand-in over this database and points the app at it. */
    static SchoolApi startApi() throws Exception {
        SchoolApi api = SchoolApi.start(0, URL);
        // The server's url() becomes the api.url property, which ApiUrl reads each time it builds
        // an address, so requests made from here on go to it.
        System.setProperty("api.url", api.url());
        return api;
    }

    static void student(String name, String cls, String roll, String id, String school) throws Exception {
        update("insert into AddStudent (StudentName, Class, Section, RollNo, StudentID, PhoneNo, SchoolID) values (?,?,?,?,?,?,?)",
                name, cls, "A", roll, id, "9876500001", school);
    }

    static String today() {
        // Uses the same dd/MM/yyyy pattern as the app, so rows seeded with this value count as
        // today's.
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }

    static void attendance(String name, String status, String date, String cls, String roll, String section,
                           String school, String studentId) throws Exception {
        update("insert into Demoviewattendance (StudentName, StudentAttendance, Date, ClassID, RollNo, Section, SchoolId, PhoneNo, StudentID)"
                + " values (?,?,?,?,?,?,?,?,?)", name, status, date, cls, roll, section, school, "9876500001", studentId);
    }
}
