/*
 * Runs the attendance app's SQL Server work through one helper object, opening a short-lived jTDS
 * connection for each call. Each public query method gets a connection from connectionclass using
 * the un, pass, db and ip fields and keeps it in the shared con field. It then runs one statement
 * and calls closeConnection before returning. Results come back as booleans taken from row counts,
 * as single column values, or as JSON text built in the shared report arrays after newList empties
 * them. checkUser and checkStudID also copy the matched row into fields that the plain getters at
 * the end read back, so those getters report a lookup only after the matching check has returned
 * true.
 */
package com.norredor.attendanceapp.helper;

import android.os.StrictMode;
import android.util.Log;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class SqlserverDBHelper {

    /**
     * Only the constructor writes this within the class, setting it once to a number from 0 to
     * 999.
     */
    public int rndnumber1;
    /**
     * Shared by every query method: each call overwrites it with a new connection and
     * closeConnection closes whatever it holds, so two calls on the same instance must not run at
     * the same time.
     */
    Connection con;
    Random rndnumber = new Random();
    String websiteURL;
    /**
     * Results kept between calls. checkUser fills customerid, usname, fulladdress, email and
     * contactno; checkStudID fills schoolid, studid, studname and phoneno; the getters at the end
     * return them. stuID, sname, stud_att and password hold the last result of the single-value
     * lookups.
     */
    String customerid, usname, fulladdress, email, contactno, password, schoolid, phoneno, stuID, studentname, sname, studid, studname, stud_att, username;
    /**
     * Per-row scratch values for the JSON report builders and getStatus; they are overwritten row
     * by row, so after a call the ones it touched hold values from the last row read.
     */
    String attstatus, rptstudentID, rptstudentschoolId, rptstudentname, rptstudentphno, rptstudentrollno, rptstudentsection, rptstudentschoolID, status, clsnameId;
    /**
     * Connection settings passed to connectionclass on every call; ip is joined directly in front
     * of db when the URL is built, so ip itself must carry the separator between host and database
     * name.
     */
    String ip = "db.example/";
    String db = "YOUR_DATABASE";
    String un = "YOUR_DB_USER";
    String pass = "YOUR_DB_PASSWORD";

    /**
     * Counts rows appended by the last JSON report method. newList sets it to 0 and each row adds
     * 1, so it equals that report's row count unless reading stopped on an exception. Its value 0
     * also marks the first row, the moment the array gets attached to its wrapping object.
     */
    public int JSCounter = 0;
    /**
     * Result holders for getStudentdata: the array collects one object per row and the object
     * wraps it under the key studentArrayList.
     */
    JSONArray studentListArray = new JSONArray();
    JSONObject studentListObject = new JSONObject();
    /**
     * Result holders used by getNotify, getStudentattrpt, getStudentattrptdemo, getStudentbyRoll
     * and getClassById, which wrap the array under rptstudentArrayList; each of them calls newList
     * first, so a report never carries rows from an earlier one.
     */
    JSONArray rptstudentListArray = new JSONArray();
    JSONObject rptstudentListObject = new JSONObject();
    JSONObject send = new JSONObject();
    JSONArray rptSend = new JSONArray();

    public SqlserverDBHelper() {
        // nextInt(1000) yields a value from 0 through 999 inclusive, and each instance draws from
        // its own Random.
        rndnumber1 = rndnumber.nextInt(1000);
    }

    // resets the connection settings to their defaults
    public void EmsSqlserverDBHelper() {
        // This is a void method, not a constructor, so it runs only when called explicitly; it
        // restores the same four settings the field initialisers give, undoing any change made to
        // them since.
        ip = "db.example/";
        db = "YOUR_DATABASE";
        un = "YOUR_DB_USER";
        pass = "YOUR_DB_PASSWORD";
    }

    // opens a jTDS connection to the SQL Server database
    public Connection connectionclass(String user, String password, String database, String server) {
        // permitAll lifts every StrictMode check for the calling thread, so the blocking network
        // connect below is not reported as a policy violation on whichever thread calls this.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        Connection connection = null;
        try {
            // Loading the jTDS driver class registers it with DriverManager, which then resolves
            // the jdbc:jtds URL built next.
            Class.forName("net.sourceforge.jtds.jdbc.Driver");
            String ConnectionURL = "jdbc:jtds:sqlserver://" + server + database + ";user=" + user
                    + ";password=" + password + ";";
            connection = DriverManager.getConnection(ConnectionURL);
        } catch (SQLException e) {
            Log.e("error here 1 : ", e.getMessage());
        } catch (ClassNotFoundException e) {
            Log.e("error here 2 : ", e.getMessage());
        } catch (Exception e) {
            Log.e("error here 3 : ", e.getMessage());
        }
        // Either a live connection or null; the query methods skip their statement on null and
        // still call closeConnection afterwards.
        return connection;
    }

    // closes the connection that a call opened; its statements and result sets close with it
    private void closeConnection() {
        // The null test covers calls where connectionclass failed, and close errors are only
        // printed, so a caller's return value does not depend on whether closing worked.
        try {
            if (con != null) {
                con.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    // starts the lists that the JSON methods fill anew, so that each call returns only its own rows
    private void newList() {
        // New objects replace the old ones, so the wrapper starts with no key; the key is attached
        // only when a first row arrives, which is why a report with no rows serialises as {}.
        JSCounter = 0;
        studentListArray = new JSONArray();
        studentListObject = new JSONObject();
        rptstudentListArray = new JSONArray();
        rptstudentListObject = new JSONObject();
    }


    // this method is used to compare username and password with sql database
    public boolean checkUser(String username1, String password1) {
//statement is the sentence we send to sql server to execute for specific function , this used for below code.
        con = connectionclass(un, pass, db, ip);
        // i stays 0 when no connection opens, no row matches or the query throws, and all three
        // cases report false.
        int i = 0;
        if (con != null) {
            String query = "select * from Registrationform where Username = ? and Password = ? ";
            PreparedStatement stmt = null;
            try {
                stmt = con.prepareStatement(query);  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                stmt.setString(1, username1);
                stmt.setString(2, password1);
                // Username and Password are bound as parameters and compared by the database; only
                // the first matching row is read even if several exist.
                ResultSet s = stmt.executeQuery();
                if (s.next()) {
                    // Column-to-field mapping: SchoolID goes to customerid, OfficialID to email
                    // and ContactNo to contactno, so getCustomerid and getEmail return those
                    // columns rather than fields with matching names.
                    customerid = s.getString("SchoolID");
                    usname = s.getString("Username");
                    fulladdress = s.getString("Address");
                    email = s.getString("OfficialID");
                    contactno = s.getString("ContactNo");
                    setCustomerid(customerid);
                    setUserName(usname);
                    setFulladdress(fulladdress);
                    setEmail(email);
                    setMobileNumber(contactno);
                    i = 1;
                } else {
                    i = 0;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Reached on every path, including when the connection never opened, so the connection is
        // released before the result is returned.
        closeConnection();
        return i > 0;
    }

    // to get particular student by id from database table StudentRegistration
    public boolean checkStudID(String studentid1) {

        con = connectionclass(un, pass, db, ip);
        int i = 0;
        if (con != null) {
            String query = "select * from StudentRegistration where StudentID = ? ";
            PreparedStatement stmt = null;
            try {
                stmt = con.prepareStatement(query);  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                stmt.setString(1, studentid1);
                ResultSet s = stmt.executeQuery();
                // Only the first row for this StudentID is copied. It feeds getSchoolID,
                // getStudentID(), getStudentname and getContact, and those keep their earlier
                // values when nothing matches.
                if (s.next()) {
                    schoolid = s.getString("SchoolID");
                    studid = s.getString("StudentID");
                    studname = s.getString("StudentName");
                    phoneno = s.getString("Phoneno");
                    setSchoolID(schoolid);
                    setStudID(studid);
                    setStudName(studname);
                    setPhoneNumber(phoneno);
                    i = 1;

                } else {
                    i = 0;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        closeConnection();
        return i > 0;
    }

    // checks if the record exists in AddStudent for class, section and roll number
    public boolean checkUnique(String classNO, String section, String rollNO) {

        con = connectionclass(un, pass, db, ip);
        int i = 0;
        if (con != null) {
            String query = "select * from AddStudent where Class = ? and Section = ? and RollNo = ? ";
            PreparedStatement stmt = null;
            try {
                stmt = con.prepareStatement(query);  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                stmt.setString(1, classNO);
                stmt.setString(2, section);
                stmt.setString(3, rollNO);
                ResultSet s = stmt.executeQuery();
                // One row with the same Class, Section and RollNo is enough to count the
                // combination as taken; the row's contents are not read.
                if (s.next()) {
                    i = 1;   //exist
                } else {
                    i = 0;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        closeConnection();
        return i > 0;
    }

    // this is used to check if the record exist in the reg table for username
    public boolean checkUsernameFromRegTable(String username) {

        con = connectionclass(un, pass, db, ip);
        int i = 0;
        if (con != null) {
            // Searches SchoolRegistration, a different table from the Registrationform that
            // checkUser and insertintoSchoolReg use.
            String query = "select * from SchoolRegistration where UserName = ? ";
            PreparedStatement stmt = null;
            try {
                stmt = con.prepareStatement(query);  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                stmt.setString(1, username);
                ResultSet s = stmt.executeQuery();
                if (s.next()) {
                    i = 1;   //exist
                } else {
                    i = 0;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        closeConnection();
        return i > 0;
    }

    // checks if attendance exists for the given class, section, date and school
    public boolean checktodaysattendance(String classNO, String section, String date, String sId) {

        con = connectionclass(un, pass, db, ip);
        int i = 0;
        if (con != null) {
            String query = "select * from Demoviewattendance where ClassID = ? and Section = ? and Date = ? and SchoolId = ? ";
            PreparedStatement stmt = null;
            try {
                stmt = con.prepareStatement(query);  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                stmt.setString(1, classNO);
                stmt.setString(2, section);
                stmt.setString(3, date);
                stmt.setString(4, sId);
                ResultSet s = stmt.executeQuery();
                // A single stored row for this class, section, date and school returns true,
                // whichever student it belongs to, so the check answers whether that class's
                // attendance has been started for the day.
                if (s.next()) {
                    i = 1;   //exist
                } else {
                    i = 0;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        closeConnection();
        return i > 0;
    }

    // to insert record into sql database : [Demoviewattendance]
    public boolean insertintoStudent_Attendance(String value1, String value2, String value3, String value4, String value5, String value6) {
        con = connectionclass(un, pass, db, ip);
        int i = 0;
        if (con != null) {
            // No column list is given, so the six values fill the table's columns in their
            // declared order and the caller's argument order must match that order.
            String query = "insert into Demoviewattendance values (?,?,?,?,?,?)";
            Statement stmt = null; // SQL
            try {
                stmt = con.createStatement();  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                PreparedStatement st = con.prepareStatement(query);            // for insert ,update query
                st.setString(1, value1);
                st.setString(2, value2);
                st.setString(3, value3);
                st.setString(4, value4);
                st.setString(5, value5);
                st.setString(6, value6);
                // executeUpdate returns the inserted row count, 1 for this single-row insert, so i
                // > 0 below means the row was written; a rejected insert throws and leaves i at 0.
                i = st.executeUpdate();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        closeConnection();
        return i > 0;

    }

    // to insert record into sql database : [Student_Record_Table]
    public boolean insertintoregistertion(String value) {
        con = connectionclass(un, pass, db, ip);
        int i = 0;
        if (con != null) {
            // The single value is positional like the other inserts, so it lands in the table's
            // first column.
            String query = "insert into Student_Record_Table values (?)";
            Statement stmt = null; // SQL
            try {
                stmt = con.createStatement();  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                PreparedStatement st = con.prepareStatement(query);            // for insert ,update query
                st.setString(1, value);
                i = st.executeUpdate();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        closeConnection();
        return i > 0;

    }

    // builds a JSON list of student names from addstudentname
    public String getStudentdata() {
        newList();
        websiteURL = "http://www.school.example/";
        con = connectionclass(un, pass, db, ip);
        if (con != null) {
            String query = "select * from addstudentname";

            Statement stmt = null;
            try {
                stmt = con.createStatement();  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                ResultSet s = stmt.executeQuery(query);
                while (s.next()) {
                    // A local send per row shadows the send field, so every row gets its own
                    // object in the array.
                    JSONObject send = new JSONObject();
                    studentname = s.getString("StudentName");

                    // On the first row the array is also stored under studentArrayList; later rows
                    // only append to that same array object, which the wrapper still references,
                    // so they appear in the output too. For names A and B the result is
                    // {"studentArrayList":[{"studentname":"A"},{"studentname":"B"}]}.
                    if (JSCounter == 0) {
                        try {
                            send.put("studentname", studentname);

                            studentListArray.put(send);
                            studentListObject.put("studentArrayList", studentListArray);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        try {
                            send.put("studentname", studentname);

                            studentListArray.put(send);

                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }
                    }
                    JSCounter++;

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        closeConnection();
        // With no rows, no connection or an exception before the first row, the wrapper never gets
        // its key and this returns {}.
        return studentListObject.toString();
    }

    // to get password from sql database
    public String getPassword(String officialid, String contactno) {
        // Reset first so a failed or empty lookup returns "" rather than the password from an
        // earlier call.
        password = "";
        con = connectionclass(un, pass, db, ip);
        if (con != null) {
            String query = "select * from Registrationform where OfficialID = ? and ContactNo = ?";

            PreparedStatement stmt = null;
            try {
                stmt = con.prepareStatement(query);  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                stmt.setString(1, officialid);
                stmt.setString(2, contactno);
                ResultSet s = stmt.executeQuery();
                // If several rows match, each overwrites password and the last row read wins;
                // errors here are swallowed without printing, yielding whatever was read so far.
                while (s.next()) {
                    password = s.getString("Password");
                }

            } catch (Exception ex) {

            }
        }
        closeConnection();
        return password;

    }

    // looks up AddStudent by phone number
    public String getStudentID(String phoneno) {
        // Follows the same pattern as getPassword: "" when nothing matches, otherwise the
        // StudentID of the last row with that phone number. This is distinct from getStudentID(),
        // which only returns the value stored by checkStudID.
        stuID = "";
        con = connectionclass(un, pass, db, ip);
        if (con != null) {
            String query = "select * from AddStudent where Phoneno = ?";

            PreparedStatement stmt = null;
            try {
                stmt = con.prepareStatement(query);  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                stmt.setString(1, phoneno);
                ResultSet s = stmt.executeQuery();
                while (s.next()) {
                    stuID = s.getString("StudentID");
                }
            } catch (Exception ex) {
            }
        }
        closeConnection();
        return stuID;
    }

    // to get student name from sql database
    public String getStudName(String Studentname) {
        // Starts at null, so a null result means no Demoviewattendance row has this name;
        // otherwise the stored StudentName of the last matching row comes back.
        sname = null;
        con = connectionclass(un, pass, db, ip);
        if (con != null) {
            String query = "select * from Demoviewattendance where StudentName = ?";

            PreparedStatement stmt = null;
            try {
                stmt = con.prepareStatement(query);  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                stmt.setString(1, Studentname);
                ResultSet s = stmt.executeQuery();
                while (s.next()) {
                    sname = s.getString("StudentName");
                }
            } catch (Exception ex) {
            }
        }
        closeConnection();
        return sname;
    }

    // to get attendance of particular student for particular date
    public String getAttendance(String date, String studentid) {
        // Null when the date and student have no row; with several rows for the same pair, the
        // last one read decides the result.
        stud_att = null;
        con = connectionclass(un, pass, db, ip);
        if (con != null) {
            String query = "select * from Demoviewattendance where  Date = ? and StudentID = ?";

            PreparedStatement stmt = null;
            try {
                stmt = con.prepareStatement(query);  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                stmt.setString(1, date);
                stmt.setString(2, studentid);
                ResultSet s = stmt.executeQuery();
                while (s.next()) {
                    stud_att = s.getString("StudentAttendance");
                }
            } catch (Exception ex) {
            }
        }
        closeConnection();
        return stud_att;

    }

    // to insert record into sql db : [LeaveApp]
    public boolean insertintoLeaveApp(String schoolid, String studentid, String studentname, String subject, String date, String contactno, String message, String classid, String section) {
        con = connectionclass(un, pass, db, ip);
        int i = 0;
        if (con != null) {
            // Values are positional, so the argument order must match the LeaveApp column order.
            // Swapping two String arguments at a call site would store them in the wrong columns
            // without any error.
            String query = "insert into LeaveApp values (?,?,?,?,?,?,?,?,?)";
            Statement stmt = null; // SQL
            try {
                stmt = con.createStatement();  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                PreparedStatement st = con.prepareStatement(query);            // for insert ,update query
                st.setString(1, schoolid);
                st.setString(2, studentid);
                st.setString(3, studentname);
                st.setString(4, subject);
                st.setString(5, date);
                st.setString(6, contactno);
                st.setString(7, message);
                st.setString(8, classid);
                st.setString(9, section);
                i = st.executeUpdate();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        closeConnection();
        return i > 0;
    }

    // to insert record into sql db : schoolreg[registrationform]
    public boolean insertintoSchoolReg(String schoolname, String emailid, String address, String phoneno, String username, String password, String schoolid) {
        con = connectionclass(un, pass, db, ip);
        int i = 0;
        if (con != null) {
            // Writes Registrationform, the table that checkUser and getPassword search, so a row
            // added here is what a later login or password lookup matches.
            String query = "insert into Registrationform values (?,?,?,?,?,?,?)";
            Statement stmt = null; // SQL
            try {
                stmt = con.createStatement();  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                PreparedStatement st = con.prepareStatement(query);            // for insert ,update query
                st.setString(1, schoolname);
                st.setString(2, emailid);
                st.setString(3, address);
                st.setString(4, phoneno);
                st.setString(5, username);
                st.setString(6, password);
                st.setString(7, schoolid);
                i = st.executeUpdate();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        closeConnection();
        return i > 0;
    }

    // to delete all records from Demoviewattendance
    public boolean deleterecord() {
        con = connectionclass(un, pass, db, ip);
        // Starts at -1 so a missing connection or a failed delete returns false, while deleting
        // from an already empty table still returns true, since 0 >= 0.
        int i = -1;
        if (con != null) {
            String query = "delete from Demoviewattendance";

            Statement stmt = null;
            try {
                stmt = con.createStatement();  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                i = stmt.executeUpdate(query);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        closeConnection();
        return i >= 0;
    }

    public boolean deleterecorddemo() {
        // Runs the same delete as deleterecord with the same success rule, so calling either one
        // empties Demoviewattendance.
        con = connectionclass(un, pass, db, ip);
        int i = -1;
        if (con != null) {
            String query = "delete from Demoviewattendance";

            Statement stmt = null;
            try {
                stmt = con.createStatement();  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                i = stmt.executeUpdate(query);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        closeConnection();
        return i >= 0;
    }

    // builds a JSON attendance report from Student_Attendance
    public String getNotify() {
        newList();
        websiteURL = "http://www.school.example/";
        con = connectionclass(un, pass, db, ip);
        if (con != null) {
            // Reads every Student_Attendance row with no filter; each entry has rptstudentname and
            // attstatus, giving {"rptstudentArrayList":[…]}, or {} when nothing is read.
            String query = "select * from Student_Attendance";

            Statement stmt = null;
            try {
                stmt = con.createStatement();  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                ResultSet s = stmt.executeQuery(query);
                while (s.next()) {
                    JSONObject send = new JSONObject();
                    rptstudentname = s.getString("StudentName");
                    attstatus = s.getString("StudentAttendance");

                    if (JSCounter == 0) {
                        try {
                            send.put("rptstudentname", rptstudentname);
                            send.put("attstatus", attstatus);

                            rptstudentListArray.put(send);
                            rptstudentListObject.put("rptstudentArrayList", rptstudentListArray);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        try {
                            send.put("rptstudentname", rptstudentname);
                            send.put("attstatus", attstatus);

                            rptstudentListArray.put(send);

                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }
                    }
                    JSCounter++;

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        closeConnection();
        return rptstudentListObject.toString();
    }

    // builds a JSON attendance report from Student_Attendance
    public String getStudentattrpt() {
        newList();
        websiteURL = "http://www.school.example/";
        con = connectionclass(un, pass, db, ip);
        if (con != null) {
            // Same query and same JSON shape as getNotify, so both return identical text for the
            // same table contents.
            String query = "select * from Student_Attendance";

            Statement stmt = null;
            try {
                stmt = con.createStatement();  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                ResultSet s = stmt.executeQuery(query);
                while (s.next()) {
                    JSONObject send = new JSONObject();
                    rptstudentname = s.getString("StudentName");
                    attstatus = s.getString("StudentAttendance");

                    if (JSCounter == 0) {
                        try {
                            send.put("rptstudentname", rptstudentname);
                            send.put("attstatus", attstatus);

                            rptstudentListArray.put(send);
                            rptstudentListObject.put("rptstudentArrayList", rptstudentListArray);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        try {
                            send.put("rptstudentname", rptstudentname);
                            send.put("attstatus", attstatus);

                            rptstudentListArray.put(send);

                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }
                    }
                    JSCounter++;

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        closeConnection();
        return rptstudentListObject.toString();
    }

    // JSON attendance report for a class, section, school and date
    public String getStudentattrptdemo(String classid, String section, String schoolid, String date) {
        newList();
        websiteURL = "http://www.school.example/";
        con = connectionclass(un, pass, db, ip);
        if (con != null) {
            String query = "select * from Demoviewattendance where ClassID= ? and Section = ? and SchoolID = ? and Date = ? ";

            PreparedStatement stmt = null;
            try {
                stmt = con.prepareStatement(query);  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                // The school id is bound third and the date fourth here, the reverse of
                // checktodaysattendance, which binds the date before the school id.
                stmt.setString(1, classid);
                stmt.setString(2, section);
                stmt.setString(3, schoolid);
                stmt.setString(4, date);
                ResultSet s = stmt.executeQuery();
                // Each entry also carries PhoneNo under rptstudentphno; a class with no attendance
                // stored for that date returns {}.
                while (s.next()) {
                    JSONObject send = new JSONObject();
                    rptstudentname = s.getString("StudentName");
                    rptstudentphno = s.getString("PhoneNo");
                    attstatus = s.getString("StudentAttendance");

                    if (JSCounter == 0) {
                        try {
                            send.put("rptstudentname", rptstudentname);
                            send.put("rptstudentphno", rptstudentphno);
                            send.put("attstatus", attstatus);

                            rptstudentListArray.put(send);
                            rptstudentListObject.put("rptstudentArrayList", rptstudentListArray);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        try {
                            send.put("rptstudentname", rptstudentname);
                            send.put("rptstudentphno", rptstudentphno);
                            send.put("attstatus", attstatus);

                            rptstudentListArray.put(send);

                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }
                    }
                    JSCounter++;

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        closeConnection();
        return rptstudentListObject.toString();
    }

    // for search by roll no
    public String getStudentbyRoll(String classid, String section, String rn) {
        newList();
        websiteURL = "http://www.school.example/";
        con = connectionclass(un, pass, db, ip);
        if (con != null) {
            // No date or school filter, so the report holds one entry for every stored row of that
            // roll number in that class and section, in whatever order the database returns them.
            String query = "select * from Demoviewattendance where ClassID= ? and Section = ? and RollNo = ? ";

            PreparedStatement stmt = null;
            try {
                stmt = con.prepareStatement(query);  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                stmt.setString(1, classid);
                stmt.setString(2, section);
                stmt.setString(3, rn);
                ResultSet s = stmt.executeQuery();
                while (s.next()) {
                    JSONObject send = new JSONObject();
                    rptstudentname = s.getString("StudentName");
                    rptstudentphno = s.getString("PhoneNo");
                    attstatus = s.getString("StudentAttendance");

                    if (JSCounter == 0) {
                        try {
                            send.put("rptstudentname", rptstudentname);
                            send.put("rptstudentphno", rptstudentphno);
                            send.put("attstatus", attstatus);

                            rptstudentListArray.put(send);
                            rptstudentListObject.put("rptstudentArrayList", rptstudentListArray);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        try {
                            send.put("rptstudentname", rptstudentname);
                            send.put("rptstudentphno", rptstudentphno);
                            send.put("attstatus", attstatus);

                            rptstudentListArray.put(send);

                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }
                    }
                    JSCounter++;

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        closeConnection();
        return rptstudentListObject.toString();
    }

    // to insert record into sql db : [AddStudent]
    public boolean putStudentData(String stuid, String sname, String Rollno, String phoneno, String Class, String section, String schoolid) {
        con = connectionclass(un, pass, db, ip);
        int i = 0;
        if (con != null) {
            String query = "insert into AddStudent values (?,?,?,?,?,?,?)";
            Statement stmt = null; // SQL
            try {
                stmt = con.createStatement();  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                PreparedStatement st = con.prepareStatement(query);            // for insert ,update query
                st.setString(1, stuid);
                st.setString(2, sname);
                st.setString(3, Rollno);
                st.setString(4, phoneno);
                st.setString(5, Class);
                st.setString(6, section);
                st.setString(7, schoolid);
                i = st.executeUpdate();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        closeConnection();
        return i > 0;
    }

    // to get students of a class, section and school from database table StudentRegistration
    public String getClassById(String classs, String section, String schoolid) {
        newList();
        websiteURL = "http://www.school.example/";
        con = connectionclass(un, pass, db, ip);
        if (con != null) {
            // Reads StudentRegistration rather than Demoviewattendance, so the entries describe
            // enrolled students and carry no attendance status.
            String query = "select * from StudentRegistration where Class = ? and Section = ? and SchoolID = ? ";

            PreparedStatement stmt = null;
            try {
                stmt = con.prepareStatement(query);  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                stmt.setString(1, classs);
                stmt.setString(2, section);
                stmt.setString(3, schoolid);
                ResultSet s = stmt.executeQuery();
                while (s.next()) {
                    JSONObject send = new JSONObject();
                    rptstudentname = s.getString("StudentName");
                    rptstudentrollno = s.getString("RollNo");
                    rptstudentsection = s.getString("Section");
                    rptstudentschoolId = s.getString("SchoolId");
                    rptstudentphno = s.getString("PhoneNo");
                    rptstudentID = s.getString("StudentID");

                    if (JSCounter == 0) {
                        try {
                            send.put("rptstudentname", rptstudentname);
                            send.put("rptstudentrollno", rptstudentrollno);
                            send.put("rptstudentsection", rptstudentsection);
                            // The SchoolId column is emitted under the key rptstudentschoolID, so
                            // readers of this JSON must use that spelling.
                            send.put("rptstudentschoolID", rptstudentschoolId);
                            send.put("rptstudentphno", rptstudentphno);
                            send.put("rptstudentID", rptstudentID);

                            rptstudentListArray.put(send);
                            rptstudentListObject.put("rptstudentArrayList", rptstudentListArray);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        try {
                            send.put("rptstudentname", rptstudentname);
                            send.put("rptstudentrollno", rptstudentrollno);
                            send.put("rptstudentsection", rptstudentsection);
                            send.put("rptstudentschoolID", rptstudentschoolId);
                            send.put("rptstudentphno", rptstudentphno);
                            send.put("rptstudentID", rptstudentID);

                            rptstudentListArray.put(send);

                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }
                    }
                    JSCounter++;

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        closeConnection();
        return rptstudentListObject.toString();
    }

    // to update a student's attendance in Demoviewattendance
    public boolean updateattendance(String status, String classid, String rollno, String section, String schoolid, String date) {
        con = connectionclass(un, pass, db, ip);
        int i = 0;
        if (con != null) {
            String query = "UPDATE Demoviewattendance SET StudentAttendance = ? WHERE ClassID= ? AND RollNo= ? AND Section= ? AND SchoolId= ? AND Date= ? ";
            Statement stmt = null;
            try {
                stmt = con.createStatement();  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                PreparedStatement st = con.prepareStatement(query);            // for insert ,update query
                st.setString(1, status);
                st.setString(2, classid);
                st.setString(3, rollno);
                st.setString(4, section);
                st.setString(5, schoolid);
                st.setString(6, date);
                // executeUpdate returns how many rows changed, so false covers both a failure and
                // the case where no attendance row exists yet for that student, class, section,
                // school and date.
                i = st.executeUpdate();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        closeConnection();
        return i > 0;

    }

    // to get attendance of a student for particular date
    public String getAttendanceParent(String studentid1, String date1) {
        stud_att = null;
        con = connectionclass(un, pass, db, ip);
        if (con != null) {
            // Same lookup as getAttendance but with the arguments in the opposite order, student
            // id first and date second, and the same null-when-absent and last-row-wins results.
            String query = "select * from Demoviewattendance where StudentId = ? AND Date = ? ";

            PreparedStatement stmt = null;
            try {
                stmt = con.prepareStatement(query);  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                stmt.setString(1, studentid1);
                stmt.setString(2, date1);
                ResultSet s = stmt.executeQuery();
                while (s.next()) {
                    stud_att = s.getString("StudentAttendance");
                }
            } catch (Exception ex) {
            }
        }
        closeConnection();
        return stud_att;
    }

    // returns the StudentName of the attendance row matching date, class, roll no and section
    public String getStatus(String date, String classid, String rollno, String section) {
        status = null;
        con = connectionclass(un, pass, db, ip);
        if (con != null) {
            String query = "select * from Demoviewattendance where Date= ? AND ClassID= ? AND RollNo= ? AND Section = ?";

            PreparedStatement stmt = null;
            try {
                stmt = con.prepareStatement(query);  //statement object creation
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                stmt.setString(1, date);
                stmt.setString(2, classid);
                stmt.setString(3, rollno);
                stmt.setString(4, section);
                ResultSet s = stmt.executeQuery();
                while (s.next()) {
                    // Null when nothing matches; with several matches, the last row's StudentName
                    // is returned.
                    status = s.getString("StudentName");
                }
            } catch (Exception ex) {
            }
        }
        closeConnection();
        return status;

    }


    /**
     * These setters write the same fields that checkUser and checkStudID fill, so a value set here
     * is replaced by the next successful check.
     */
    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public void setSchoolID(String schoolID1) {
        this.schoolid = schoolID1;
    }

    public void setPhoneNumber(String phoneno1) {
        this.phoneno = phoneno1;

    }

    public void setStudID(String sid) {
        this.studid = sid;
    }

    public void setStudName(String studname1) {
        this.studname = studname1;
    }

    public void setUserName(String username1) {
        this.usname = username1;
    }

    public void setFulladdress(String fulladdress) {
        this.fulladdress = fulladdress;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNumber(String contactno) {
        this.contactno = contactno;
    }

    /**
     * Returns the SchoolID column stored by the last successful checkUser or the last
     * setCustomerid call, and null before either.
     */
    public String getCustomerid() {
        return customerid;
    }

    public String getSchoolID() {
        return schoolid;
    }

    /**
     * Returns StudentName as stored by checkStudID in studname, not the studentname field that
     * getStudentdata overwrites per row.
     */
    public String getStudentname() {
        return studname;
    }

    /**
     * The no-argument form opens no connection and returns studid from checkStudID, unlike
     * getStudentID(String), which queries AddStudent.
     */
    public String getStudentID() {
        return studid;
    }

    /**
     * Returns the Phoneno column stored by checkStudID; getContactno instead returns the ContactNo
     * column stored by checkUser.
     */
    public String getContact() {
        return phoneno;
    }

    public String getUserName() {
        return usname;
    }

    public String getFulladdress() {
        return fulladdress;
    }

    /**
     * Holds the OfficialID column copied by checkUser, not a column named Email.
     */
    public String getEmail() {
        return email;
    }

    public String getContactno() {
        return contactno;
    }
}
