package com.google.firebase.iid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseInstanceIdTest {

    /** Logout sends the token that login registered, after logout has wiped the app's preferences. */
    @Test
    public void tokenOutlivesLogoutsPreferenceWipe() {
        Context context = RuntimeEnvironment.getApplication();
        String atLogin = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        assertFalse(atLogin.isEmpty());

        // what PrefUtil.delete(context, "itrohostandroid") does at logout
        context.getSharedPreferences("itrohostandroid", Context.MODE_PRIVATE).edit().clear().commit();

        assertEquals(atLogin, FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken());
    }
}
