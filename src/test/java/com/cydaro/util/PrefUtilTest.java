/*
 * Parses a login reply with Gson, saves it with PrefUtil.saveDataUser and reads it back, starting
 * from an empty store. Then it checks the token and the user's scalar, nested object and list
 * fields one by one.
 */
package com.cydaro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.cydaro.model.Data;
import com.cydaro.model.User;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Login saves the server's Data with PrefUtil.saveDataUser, and every later screen and the token
 * refresh read it back with getDataUser: the user, its type and the bearer token must survive.
 */
@RunWith(RobolectricTestRunner.class)
public class PrefUtilTest {

    @Test
    public void savedLoginSurvivesRoundTrip() {
        Context context = RuntimeEnvironment.getApplication();
        // Before anything is saved, getDataUser must give null rather than an empty Data.
        assertNull(PrefUtil.getDataUser(context));

        // The reply mixes snake_case keys, a nested department object and a locations array. The
        // round trip must keep nested objects and lists, not only top-level fields.
        String reply = "{\"token\":\"abc.def\",\"user\":{\"id\":7,\"name\":\"Staff\",\"type\":5,"
                + "\"priority\":10,\"project_id\":1,\"quarter_id\":2,"
                + "\"department\":{\"id\":2,\"name\":\"Housekeeping\"},\"locations\":[{\"id\":3,\"name\":\"Lobby\"}]}}";
        PrefUtil.saveDataUser(new Gson().fromJson(reply, Data.class), context);

        Data saved = PrefUtil.getDataUser(context);
        assertEquals("abc.def", saved.getToken());
        User user = saved.getUser();
        assertEquals(Integer.valueOf(7), user.getId());
        assertEquals(Integer.valueOf(5), user.getType());
        // project_id and quarter_id are checked separately because they are snake_case in the
        // JSON. They must still reach getProjectId and getQuarterId after the save and the read.
        assertEquals(Integer.valueOf(1), user.getProjectId());
        assertEquals(Integer.valueOf(2), user.getQuarterId());
        assertEquals("Housekeeping", user.getDepartment().getName());
        assertEquals("Lobby", user.getLocations().get(0).getName());
    }
}
