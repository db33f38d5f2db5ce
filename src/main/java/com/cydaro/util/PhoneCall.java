package com.cydaro.util;

import android.content.Context;

public class PhoneCall {
    private PhoneCall() {
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void dialPhoneNumber(Context context, String phoneNumber) {
        Util.dialPhoneNumber(context, phoneNumber);
    }
}
