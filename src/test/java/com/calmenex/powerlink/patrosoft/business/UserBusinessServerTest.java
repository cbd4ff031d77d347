package com.calmenex.powerlink.patrosoft.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.calmenex.powerlink.patrosoft.api_manager.request_body.UserLoginReq;
import com.calmenex.powerlink.patrosoft.models.BroadcastMessages;
import com.calmenex.powerlink.patrosoft.models.LoggedInUserList;
import com.calmenex.powerlink.patrosoft.models.OfficeDetails;
import com.calmenex.powerlink.patrosoft.models.Token;
import com.calmenex.powerlink.patrosoft.models.User;
import com.calmenex.powerlink.patrosoft.models.UserDetailsList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UserBusinessServerTest extends ServerTestBase {

    @Test
    public void signInStoresTheUserItsTokenAndMappings_aWrongPasswordIs400() {
        assertEquals(Integer.valueOf(400), this.<Token>got(cb -> userBusiness.getTokenAPI(cb, new UserLoginReq("E101", "wrong"))).failure);

        Token token = signIn("E101", "pass101");

        User user = userBusiness.getUserDetailsFromDb();
        assertEquals("E101", user.Emp_Code);
        assertEquals(10L, user.User_Rgn_Grp_Ofc_Mapping.get(0).Group_Id);
        LoggedInUserList loggedIn = userBusiness.getLoggedInUserByIdFromDb(101L);
        assertEquals(token.access_token, loggedIn.access_token);
        assertEquals("Asha Rao", loggedIn.User_Name);
        assertTrue(userBusiness.getExpiredLoggedInUserFromDb().isEmpty());
    }

    @Test
    public void forgotPasswordAnswersTrueForAKnownEmail_401ForAnUnknownOne() {
        assertEquals("true", this.<String>got(cb -> userBusiness.forgotPassword(cb, "e102@powerlink.example")).body);
        assertEquals(Integer.valueOf(401), this.<String>got(cb -> userBusiness.forgotPassword(cb, "nobody@powerlink.example")).failure);
    }

    @Test
    public void changePasswordChangesTheServersPasswordOnlyWithTheRightOldOne() {
        signIn("E102", "pass102");
        // the first String is the confirmation
        assertEquals(Integer.valueOf(-1), this.<String>got(cb -> userBusiness.changePassword(cb, "new102", "new102", "wrong")).failure);
        assertEquals("pass102", server.user("E102").get("Password").getAsString());

        assertNotNull(this.<String>got(cb -> userBusiness.changePassword(cb, "new102", "new102", "pass102")).body);
        assertEquals("new102", server.user("E102").get("Password").getAsString());
    }

    @Test
    public void officesAndTheUsersOfAnOfficeAreStoredForTheDevice() {
        signIn("E103", "pass103");
        List<OfficeDetails> offices = this.<List<OfficeDetails>>got(userBusiness::getOfficeDetailsList).body;
        assertEquals("Belgaum Office", offices.get(1).Office_Name);

        this.<List<UserDetailsList>>got(cb -> userBusiness.getUserDetailsListByOffice(cb, offices.get(0).Office_Id));

        List<UserDetailsList> stored = userBusiness.getUserDetailsListFromDb();
        assertEquals(Arrays.asList("E101", "E102", "E103"), stored.stream().map(u -> u.Emp_Code).sorted().collect(Collectors.toList()));
        assertEquals("pass102", stored.stream().filter(u -> u.Emp_Code.equals("E102")).findFirst().get().Password);
    }

    @Test
    public void broadcastMessagesNewerThanTheStoredMaxIdAreAddedForTheUser() {
        signIn("E101", "pass101");
        userBusiness.addBroadcastMessageToDb(Collections.singletonList(new BroadcastMessages(2, 101, "Please inspect T-002 this month.", null)));

        this.<List<BroadcastMessages>>got(cb -> userBusiness.getBroadCastMsgAPI(cb, userBusiness.getMaximumIdForBroadcastMessageFromDb()));

        // 1 is older than the stored 2, 3 is another user's
        assertEquals(Arrays.asList(4L, 2L), userBusiness.getAllBroadcastMessageFromDb(101).stream()
                .map(BroadcastMessages::getBroadcast_messages_ID).collect(Collectors.toList()));
        assertEquals(4, userBusiness.getMaximumIdForBroadcastMessageFromDb());
    }

    @Test
    public void theDeviceTokenReachesTheServer() {
        signIn("E101", "pass101");
        User user = userBusiness.getUserDetailsFromDb();
        user.DeviceID = "fcm-token-1";

        assertNotNull(this.<String>got(cb -> userBusiness.UpdateUserDetailsAPI(cb, user)).body);
        assertEquals("fcm-token-1", server.user("E101").get("DeviceID").getAsString());
    }
}
