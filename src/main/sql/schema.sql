-- The app's SQL Server database: the tables and views that helper/SqlserverDBHelper and the school
-- web API read and write. Dates are stored as the text the app gives (dd/MM/yyyy).
-- Run it with sqlcmd, whose GO lines end each batch.

-- schools; SchoolRegisteration inserts the values in this order
CREATE TABLE Registrationform (
    SchoolName NVARCHAR(100),
    OfficialID NVARCHAR(100),
    Address NVARCHAR(200),
    ContactNo NVARCHAR(20),
    Username NVARCHAR(50),
    Password NVARCHAR(50),
    SchoolID NVARCHAR(110)
)
GO
CREATE VIEW SchoolRegistration AS SELECT * FROM Registrationform
GO

-- students, as AddStudent's form posts them to api/Student/Addstudent
CREATE TABLE AddStudent (
    StudentName NVARCHAR(100),
    Class NVARCHAR(20),
    Section NVARCHAR(20),
    RollNo NVARCHAR(20),
    AdmDate NVARCHAR(20),
    AdmClass NVARCHAR(20),
    StudentID NVARCHAR(50),
    DOB NVARCHAR(20),
    BirthPlace NVARCHAR(100),
    AadharNo NVARCHAR(20),
    Gender NVARCHAR(20),
    Caste NVARCHAR(50),
    Category NVARCHAR(50),
    MotherName NVARCHAR(100),
    FatherName NVARCHAR(100),
    Address NVARCHAR(200),
    PhoneNo NVARCHAR(20),
    RegistrationNo NVARCHAR(50),
    LastSchAtt NVARCHAR(100),
    UploadImg NVARCHAR(200),
    SchoolID NVARCHAR(110)
)
GO
CREATE VIEW StudentRegistration AS SELECT * FROM AddStudent
GO

-- one row a student a day, as TakeAttendanceActivity posts it to api/Student/AddDemoviewattendance
CREATE TABLE Demoviewattendance (
    StudentName NVARCHAR(100),
    StudentAttendance NVARCHAR(20),
    Date NVARCHAR(20),
    ClassID NVARCHAR(20),
    RollNo NVARCHAR(20),
    Section NVARCHAR(20),
    SchoolId NVARCHAR(110),
    PhoneNo NVARCHAR(20),
    StudentID NVARCHAR(50)
)
GO

-- leave applications; LeaveApplication inserts the values in this order
CREATE TABLE LeaveApp (
    SchoolID NVARCHAR(110),
    StudentID NVARCHAR(50),
    StudentName NVARCHAR(100),
    Subject NVARCHAR(200),
    Date NVARCHAR(20),
    ContactNo NVARCHAR(20),
    Message NVARCHAR(2000),
    ClassID NVARCHAR(20),
    Section NVARCHAR(20)
)
GO

-- assignments of a class, served by api/Student/Getassignmentforstudent
CREATE TABLE Assignments (
    ClassID NVARCHAR(20),
    Section NVARCHAR(20),
    Date NVARCHAR(20),
    SubjectName NVARCHAR(100),
    Topics NVARCHAR(200),
    Assignments NVARCHAR(2000)
)
GO

CREATE TABLE Student_Record_Table (
    Record NVARCHAR(200)
)
GO
CREATE TABLE addstudentname (
    StudentName NVARCHAR(100)
)
GO
CREATE TABLE Student_Attendance (
    StudentName NVARCHAR(100),
    StudentAttendance NVARCHAR(20)
)
GO
