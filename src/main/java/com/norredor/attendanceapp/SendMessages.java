package com.norredor.attendanceapp;

import android.telephony.SmsManager;

/**
 * Sends text messages from the device.
 */
public class SendMessages {

    public void sendSms(String number, String text) {
        SmsManager.getDefault().sendTextMessage(number, null, text, null, null);
    }
}
