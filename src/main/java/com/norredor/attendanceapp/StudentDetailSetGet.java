/*
 * Declares a class with no fields and no methods.
 */
package com.norredor.attendanceapp;

public class StudentDetailSetGet {
}
