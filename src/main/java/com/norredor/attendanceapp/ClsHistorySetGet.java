/*
 * Declares an empty class, used as ClassDateHistoryAdapter's list element type.
 */
package com.norredor.attendanceapp;

public class ClsHistorySetGet {
}
