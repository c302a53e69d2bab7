/*
 * Each path registered in the constructor decodes its input with form, from the URL query for the
 * two lookups or from the URL-encoded request body for the two inserts. It runs one prepared
 * statement over a new DriverManager connection to the given JDBC URL and answers with status 200
 * and JSON through reply: an array of row objects for a lookup, or an object whose results field
 * says success or error for an insert. start loads the jTDS driver class before the server starts,
 * so that DriverManager can resolve the URL.
 */
package schoolapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the school web API (api/Student/...), on 127.0.0.1. It reads and writes the same
 * database as the app, through the JDBC URL that it is given, and serves only the calls that the
 * app makes: the parent login, a class's assignments, and the posts that store a student and a day's
 * attendance of one student.
 */
public class SchoolApi {

    private static final String[] STUDENT_FORM = {"StudentName", "Class", "Section", "RollNo", "AdmDate", "AdmClass",
            "StudentID", "DOB", "BirthPlace", "AadharNo", "Gender", "Caste", "Category", "MotherName", "FatherName",
            "Address", "PhoneNo", "RegistrationNo", "LastSchAtt", "UploadImg", "SchoolID"};
    private static final String[] ATTENDANCE_FORM = {"StudentName", "StudentAttendance", "Date", "ClassID", "RollNo",
            "Section", "SchoolId", "PhoneNo", "StudentID"};

    private final HttpServer server;
    private final String database;

    private SchoolApi(int port, String database) throws IOException {
        this.database = database;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/Student/LoginStudent", exchange -> {
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            reply(exchange, rows("select SchoolID, StudentID, StudentName, PhoneNo, Class, Section from AddStudent"
                    + " where StudentID = ?", new String[] {"SchoolID", "StudentID", "StudentName", "PhoneNo", "Class", "Section"},
                    query.get("studentID")).toString());
        });
        server.createContext("/api/Student/Getassignmentforstudent", exchange -> {
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            reply(exchange, rows("select Date, SubjectName, Topics, Assignments from Assignments where ClassID = ? and Section = ?",
                    new String[] {"Date", "SubjectName", "Topics", "Assignments"},
                    query.get("classID"), query.get("section")).toString());
        });
        server.createContext("/api/Student/Addstudent", exchange -> reply(exchange, insert(exchange, "AddStudent", STUDENT_FORM)));
        server.createContext("/api/Student/AddDemoviewattendance",
                exchange -> reply(exchange, insert(exchange, "Demoviewattendance", ATTENDANCE_FORM)));
    }

    /** Starts the API on the port (0: any free one), over the database at the JDBC URL. */
    public static SchoolApi start(int port, String database) throws Exception {
        Class.forName("net.sourceforge.jtds.jdbc.Driver");
        SchoolApi api = new SchoolApi(port, database);
        api.server.start();
        return api;
    }

    /** The base address for the app's "api.url" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private JSONArray rows(String sql, String[] columns, String... values) throws IOException {
        JSONArray rows = new JSONArray();
        try (Connection con = DriverManager.getConnection(database); PreparedStatement st = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                st.setString(i + 1, values[i]);
            }
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                JSONObject row = new JSONObject();
                for (String column : columns) {
                    row.put(column, rs.getString(column));
                }
                rows.put(row);
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        return rows;
    }

    private String insert(HttpExchange exchange, String table, String[] columns) throws IOException {
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String sql = "insert into " + table + " (" + String.join(", ", columns) + ") values (?"
                + ", ?".repeat(columns.length - 1) + ")";
        try (Connection con = DriverManager.getConnection(database); PreparedStatement st = con.prepareStatement(sql)) {
            for (int i = 0; i < columns.length; i++) {
                st.setString(i + 1, form.get(columns[i]));
            }
            st.executeUpdate();
            return "{\"results\":\"success\"}";
        } catch (SQLException e) {
            return "{\"results\":\"error\"}";
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> form = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
