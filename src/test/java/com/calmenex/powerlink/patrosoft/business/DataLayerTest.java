/*
 * Tests UserBusiness against App's real database session under Robolectric. One test checks which
 * stored logins count as expired. The other checks that a user stored through UserBusiness can be
 * read back through GenericRepo.
 */
package com.calmenex.powerlink.patrosoft.business;

import static org.junit.Assert.assertEquals;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.models.DaoSession;
import com.calmenex.powerlink.patrosoft.models.LoggedInUserList;
import com.calmenex.powerlink.patrosoft.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

/** The data jobs of the business layer, on App's own database. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private DaoSession session;
    private UserBusiness userBusiness;

    @Before
    public void setUp() {
        session = App.getsDaoSession();
        userBusiness = new UserBusiness();
    }

    /**
     * Builds a login that started minutesAgo minutes before now; for example, 120 gives a
     * LoggedIn_Time two hours in the past.
     */
    private LoggedInUserList account(long id, String token, long minutesAgo, String expiresIn) {
        LoggedInUserList account = new LoggedInUserList();
        account.User_Id = id;
        account.access_token = token;
        account.expires_in = expiresIn;
        account.LoggedIn_Time = new Date(System.currentTimeMillis() - minutesAgo * 60000);
        return account;
    }

    @Test
    public void expiredLoginsAreFoundButNotLiveOrLoggedOutOnes() {
        // Logins 1 and 3 are two hours old and login 2 is ten minutes old, all with expires_in
        // "3600". The test relies on two hours counting as expired and ten minutes as live.
        session.getLoggedInUserListDao().insert(account(1, "tok-1", 120, "3600"));
        session.getLoggedInUserListDao().insert(account(2, "tok-2", 10, "3600"));
        session.getLoggedInUserListDao().insert(account(3, "tok-3", 120, "3600"));
        // Deleting login 3 leaves login 1 as the only expired row, which is why exactly one result
        // is expected.
        userBusiness.deleteLoggedInUserByIdFromDb(3L);

        List<LoggedInUserList> expired = userBusiness.getExpiredLoggedInUserFromDb();
        assertEquals(1, expired.size());
        assertEquals(1, expired.get(0).User_Id);
    }

    @Test
    public void theGenericRepoReadsTheStoredUser() {
        User user = new User();
        user.User_Id = 7L;
        user.User_Name = "Asha Rao";
        userBusiness.addUserDetailsToDb(user);

        // Reads the user back through the generic repository, so the test checks that both paths
        // reach the same stored row.
        assertEquals("Asha Rao", new GenericRepo<>(User.class).getUserFromDb().User_Name);
    }
}
