/*
 * Declares the user and session operations of the business layer. Network calls return void and
 * report back only through a CallbackForAPI typed by their result, while the ...FromDb and ...ToDb
 * methods work directly on local storage. Credentials come either as a UserLoginReq, for
 * getTokenAPI and loginUserOffline, or as separate strings for validateCredential.
 */
package com.calmenex.powerlink.patrosoft.business.IBusiness;

import com.calmenex.powerlink.patrosoft.api_manager.request_body.UserLoginReq;
import com.calmenex.powerlink.patrosoft.business.CallbackForAPI;
import com.calmenex.powerlink.patrosoft.models.BroadcastMessages;
import com.calmenex.powerlink.patrosoft.models.CurrentLocation;
import com.calmenex.powerlink.patrosoft.models.LoggedInUserList;
import com.calmenex.powerlink.patrosoft.models.OfficeDetails;
import com.calmenex.powerlink.patrosoft.models.Token;
import com.calmenex.powerlink.patrosoft.models.User;
import com.calmenex.powerlink.patrosoft.models.UserDetailsList;

import java.util.List;

import retrofit2.http.Query;

public interface IUserBusiness {

    Token getTokenFromDb();

    void getTokenAPI(CallbackForAPI<Token> callback, UserLoginReq userLoginReq);

    void addTokenToDb(Token token);

    void addUserDetailsToDb(User userFromJson);

    void UpdateUserDetailsAPI(CallbackForAPI<String> callback, User userDetails);

    void deleteUserDetailsFromDb();

    void getUserDetailsAPI(CallbackForAPI<User> callback, String emailId, LoggedInUserList loggedInUser);

    void addUserDetailsListToDb(List<UserDetailsList> userDetailsLists);

    List<UserDetailsList> getUserDetailsListFromDb();

    User getUserDetailsFromDb();

    boolean validateCredential(String email, String password);

    boolean loginUserOffline(UserLoginReq userLoginReq);

    void addLoggedInUserDetailsToDb(User userDetails, LoggedInUserList loggedInUser);

    List<LoggedInUserList> getLoggedInUserListFromDb();

    /**
     * Takes a boxed Long id, as deleteLoggedInUserByIdFromDb does, so a primitive long argument is
     * autoboxed and null also compiles.
     */
    LoggedInUserList getLoggedInUserByIdFromDb(Long id);

    List<LoggedInUserList> getExpiredLoggedInUserFromDb();

    void deleteLoggedInUserByIdFromDb(Long id);

    void setLoggedInUserIDToUserDetails(List<Long> listUserDetails);

    void addCurrentLocationToDb(CurrentLocation currentLocation);

    CurrentLocation getCurrentLocationFromDb();

    void getOfficeDetailsList(CallbackForAPI<List<OfficeDetails>> callback);

    List<BroadcastMessages> getAllBroadcastMessageFromDb(long userID);
    long getMaximumIdForBroadcastMessageFromDb();
    /**
     * maxid is a long, the type that getMaximumIdForBroadcastMessageFromDb returns, so that value
     * can be passed in directly.
     */
    void getBroadCastMsgAPI(CallbackForAPI<List<BroadcastMessages>> callback, long maxid);
    void addBroadcastMessageToDb(List<BroadcastMessages> broadcastMessages);

    List<UserDetailsList> getAddedUserDetailsListFromDb();

    void changePassword(CallbackForAPI<String> callbackForAPI, String confirmPassword,
                        @Query("newPassword") String newPassword, @Query("oldPassword") String oldPassword);

    void forgotPassword(CallbackForAPI<String> callbackForAPI, String username);

    void getUserDetailsListByOffice(CallbackForAPI<List<UserDetailsList>> callback, long officeId);

    void updateUserDetailListToDb(List<UserDetailsList> userDetailsLists);
}
