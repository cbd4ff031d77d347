/*
 * Tests UserBusiness against the test server. It checks that a device token reaches the server's
 * user record, and that users downloaded for an office can sign in offline without their passwords
 * being stored as the server keeps them.
 */
package com.calmenex.powerlink.patrosoft.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.calmenex.powerlink.patrosoft.api_manager.request_body.UserLoginReq;
import com.calmenex.powerlink.patrosoft.models.User;
import com.calmenex.powerlink.patrosoft.models.UserDetailsList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserBusinessServerTest extends ServerTestBase {

    @Test
    public void theDeviceTokenReachesTheServer() {
        signIn("E101", "pass101");
        User user = userBusiness.getUserDetailsFromDb();
        // The token is set on the stored user and sent through UpdateUserDetailsAPI. The server's
        // own record is then read to confirm it arrived.
        user.DeviceID = "fcm-token-1";

        assertNotNull(this.<String>got(cb -> userBusiness.UpdateUserDetailsAPI(cb, user)).body);
        assertEquals("fcm-token-1", server.user("E101").get("DeviceID").getAsString());
    }

    @Test
    public void anOfficeUserAddedToTheDeviceSignsInOfflineWithTheirPasswordOnly() {
        signIn("E101", "pass101");
        // Downloads the users of office 1 and marks user 101 as logged in on this device, which
        // the offline sign-in checks below depend on.
        this.<List<UserDetailsList>>got(cb -> userBusiness.getUserDetailsListByOffice(cb, 1));
        userBusiness.setLoggedInUserIDToUserDetails(Arrays.asList(101L));

        for (UserDetailsList u : userBusiness.getUserDetailsListFromDb()) {
            // No stored password may equal the server's value for the same employee code.
            assertNotEquals(server.user(u.Emp_Code).get("Password").getAsString(), u.Password);
        }
        // Only the right code and password pass. A wrong password fails, and so does another
        // employee code used with E101's password.
        assertTrue(userBusiness.loginUserOffline(new UserLoginReq("E101", "pass101")));
        assertFalse(userBusiness.loginUserOffline(new UserLoginReq("E101", "pass102")));
        assertFalse(userBusiness.loginUserOffline(new UserLoginReq("E102", "pass101")));
    }
}
