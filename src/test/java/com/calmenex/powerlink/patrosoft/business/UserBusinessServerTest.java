package com.calmenex.powerlink.patrosoft.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.calmenex.powerlink.patrosoft.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserBusinessServerTest extends ServerTestBase {

    @Test
    public void theDeviceTokenReachesTheServer() {
        signIn("E101", "pass101");
        User user = userBusiness.getUserDetailsFromDb();
        user.DeviceID = "fcm-token-1";

        assertNotNull(this.<String>got(cb -> userBusiness.UpdateUserDetailsAPI(cb, user)).body);
        assertEquals("fcm-token-1", server.user("E101").get("DeviceID").getAsString());
    }
}
