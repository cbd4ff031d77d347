/*
 * Connects user screens to the REST service and the local greenDAO database: login, token,
 * profile, password, office, user-list and broadcast calls, plus offline login and reading back
 * saved users, tokens, locations and messages. Each network method enqueues a Retrofit call and
 * reports to the caller's CallbackForAPI on a background callback. Successful responses that the
 * rest of the app reads offline are written to the database before success is reported. The
 * methods share DAO fields, and each reassigns a DAO from App.getsDaoSession() before using it, so
 * no method relies on an earlier one having set them. Offline login works only after
 * addUserDetailsListToDb has stored hashed passwords for the same employee code that is typed as
 * the username.
 */
package com.calmenex.powerlink.patrosoft.business;

import android.util.Base64;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.api_manager.request_body.UserLoginReq;
import com.calmenex.powerlink.patrosoft.business.IBusiness.IUserBusiness;
import com.calmenex.powerlink.patrosoft.models.APIError;
import com.calmenex.powerlink.patrosoft.models.BroadcastMessages;
import com.calmenex.powerlink.patrosoft.models.BroadcastMessagesDao;
import com.calmenex.powerlink.patrosoft.models.CurrentLocation;
import com.calmenex.powerlink.patrosoft.models.CurrentLocationDao;
import com.calmenex.powerlink.patrosoft.models.DaoSession;
import com.calmenex.powerlink.patrosoft.models.LoggedInUserList;
import com.calmenex.powerlink.patrosoft.models.LoggedInUserListDao;
import com.calmenex.powerlink.patrosoft.models.OfficeDetails;
import com.calmenex.powerlink.patrosoft.models.Token;
import com.calmenex.powerlink.patrosoft.models.User;
import com.calmenex.powerlink.patrosoft.models.UserDetailsList;
import com.calmenex.powerlink.patrosoft.models.UserDetailsListDao;
import com.calmenex.powerlink.patrosoft.models.User_Rgn_Grp_Ofc_Mapping;
import com.calmenex.powerlink.patrosoft.models.User_Rgn_Grp_Ofc_MappingDao;
import com.calmenex.powerlink.patrosoft.utils.mapping.Coollection;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Query;

public class UserBusiness extends BaseBusiness implements IUserBusiness {

    private static UserBusiness INSTANCE;

    /**
     * True only when both strings are non-empty; a null argument throws NullPointerException from
     * equals rather than returning false.
     */
    @Override
    public boolean validateCredential(String username, String password) {
        if (!username.equals("") && !password.equals("")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void forgotPassword(final CallbackForAPI<String> callbackForAPI, String username) {
        // 404 and 401 are reported by status code alone, while every other non-200 status also
        // passes the message parsed from the error body.
        mRestService.forgotPassword(username).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callbackForAPI.callOnSuccess(response.body());
                } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    callbackForAPI.callOnFailure(HttpURLConnection.HTTP_NOT_FOUND);
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    callbackForAPI.callOnFailure(HttpURLConnection.HTTP_UNAUTHORIZED);
                } else {
                    APIError error = mErrorUtils.parseError(response);
                    callbackForAPI.callOnFailure(response.code(), error.message());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callbackForAPI.callOnFailure();
            }
        });
    }

    @Override
    public void changePassword(final CallbackForAPI<String> callbackForAPI, String confirmPassword, @Query("newPassword") String newPassword, @Query("oldPassword") String oldPassword) {
        // Whatever the failing status, the caller only gets the no-argument failure; the parsed
        // error body in the else branch is not forwarded.
        mRestService.changePassword(confirmPassword, newPassword, oldPassword).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callbackForAPI.callOnSuccess(response.body());
                } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    callbackForAPI.callOnFailure();
                } else {
                    mErrorUtils.parseError(response);
                    callbackForAPI.callOnFailure();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callbackForAPI.callOnFailure();
            }
        });
    }

    @Override
    public void getTokenAPI(final CallbackForAPI<Token> callbackForAPI, UserLoginReq userLoginReq) {
        mRestService.getToken(userLoginReq.username, userLoginReq.password, userLoginReq.grant_type)
                .enqueue(new Callback<Token>() {
                    @Override
                    public void onResponse(Call<Token> call, Response<Token> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // The access token is handed to the header interceptor before success
                            // is reported, so it is already set when the caller's callback runs
                            // and makes the next request, such as getUserDetailsAPI, which passes
                            // no token itself.
                            mHeadInterceptor.setInterceptor(response.body().getAccess_token());
                            callbackForAPI.callOnSuccess(response.body());
                        } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                            callbackForAPI.callOnFailure();
                        } else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                            callbackForAPI.callOnFailure(HttpURLConnection.HTTP_BAD_REQUEST);
                        } else {
                            callbackForAPI.callOnFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        callbackForAPI.callOnFailure();
                    }
                });
    }

    @Override
    public void getUserDetailsAPI(final CallbackForAPI<User> callbackForAPI, String accessToken, final LoggedInUserList loggedInUserToken) {
        // On 200 the profile is saved twice: as the single current User row and into the caller's
        // LoggedInUserList row. Both writes finish before the callback fires.
        mRestService.getUserDetails()
                .enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // addUserDetailsToDb clears the User table first, so after this only
                            // the user just fetched remains there.
                            addUserDetailsToDb(response.body());
                            addLoggedInUserDetailsToDb(response.body(), loggedInUserToken);
                            getLoggedInUserListFromDb();
                            callbackForAPI.callOnSuccess(response.body());
                        } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                            callbackForAPI.callOnFailure();
                        } else {
                            callbackForAPI.callOnFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        callbackForAPI.callOnFailure();
                    }
                });
    }

    @Override
    public void UpdateUserDetailsAPI(final CallbackForAPI<String> callbackForAPI, User userDetails) {
        // Sends the edited User as the request body; success passes the server's string reply and
        // nothing is written to the database.
        mRestService.updateUserDetails(userDetails)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            callbackForAPI.callOnSuccess(response.body());
                        } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                            callbackForAPI.callOnFailure();
                        } else {
                            callbackForAPI.callOnFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        callbackForAPI.callOnFailure();
                    }
                });
    }

    @Override
    public void getBroadCastMsgAPI(final CallbackForAPI<List<BroadcastMessages>> callbackForAPI, long maxid) {
        // On 200 the messages are stored before the callback, so getAllBroadcastMessageFromDb
        // called from the callback already sees them.
        mRestService.getBroadCastMsg(maxid)
                .enqueue(new Callback<List<BroadcastMessages>>() {
                    @Override
                    public void onResponse(Call<List<BroadcastMessages>> call, Response<List<BroadcastMessages>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            addBroadcastMessageToDb(response.body());
                            callbackForAPI.callOnSuccess(response.body());
                        } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                            callbackForAPI.callOnFailure();
                        } else {
                            callbackForAPI.callOnFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        callbackForAPI.callOnFailure();
                    }
                });
    }

    @Override
    public void getUserDetailsListByOffice(final CallbackForAPI<List<UserDetailsList>> callbackForAPI, long OfficeId) {
        // addUserDetailsListToDb replaces each Password in the response objects with its hash, so
        // the list passed to callOnSuccess carries hashes rather than the server's values.
        mRestService.getUserDetailsListByOffice(OfficeId)
                .enqueue(new Callback<List<UserDetailsList>>() {
                    @Override
                    public void onResponse(Call<List<UserDetailsList>> call, Response<List<UserDetailsList>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            addUserDetailsListToDb(response.body());
                            callbackForAPI.callOnSuccess(response.body());
                        } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                            callbackForAPI.callOnFailure();
                        } else {
                            callbackForAPI.callOnFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        callbackForAPI.callOnFailure();
                    }
                });
    }

    @Override
    public void getOfficeDetailsList(final CallbackForAPI<List<OfficeDetails>> callbackForAPI) {
        // Office details go straight to the caller and are not stored locally.
        mRestService.getOfficeDetails().enqueue(new Callback<List<OfficeDetails>>() {
            @Override
            public void onResponse(Call<List<OfficeDetails>> call, Response<List<OfficeDetails>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    callbackForAPI.callOnSuccess(response.body());
                } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    callbackForAPI.callOnFailure();
                } else {
                    APIError error = mErrorUtils.parseError(response);
                    callbackForAPI.callOnFailure(response.code(), error.message());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callbackForAPI.callOnFailure();
            }
        });
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * For each requested id, builds a UserDetailsList from the matching logged-in session row and
     * marks it IsAddedToMobile, then writes all of them in one transaction. Ids without a session
     * row are skipped. If the session table is empty, nothing is written.
     */
    @Override
    public void setLoggedInUserIDToUserDetails(List<Long> loggedInUserId) {
        try {
            List<UserDetailsList> userDetailsListList = new ArrayList<>();
            userDetailsListDao = App.getsDaoSession().getUserDetailsListDao();
            loggedInUserListDao = App.getsDaoSession().getLoggedInUserListDao();
            List<LoggedInUserList> loggedInUserLists = loggedInUserListDao.queryBuilder().build().list();

            if (loggedInUserLists.size() > 0) {
                for(int i=0;i<loggedInUserId.size();i++){
                    // Finds the session row whose User_Id equals this id; first() yields null when
                    // none matches, and that id is then skipped.
                    LoggedInUserList l= Coollection.from(loggedInUserLists).where("User_Id", Coollection.eq(loggedInUserId.get(i))).first();
                    if (l != null){
                        // The stored row keeps the fields the session lacks, the password hash among them.
                        UserDetailsList userDetailsList = userDetailsListDao.load(l.User_Id);
                        if (userDetailsList == null)
                            userDetailsList = new UserDetailsList();
                        userDetailsList.User_Id = l.User_Id;
                        userDetailsList.setIsAddedToMobile(true);
                        userDetailsList.User_Name = l.User_Name;
                        userDetailsList.Emp_Code = l.Emp_Code;
                        userDetailsList.Role_Id = l.Role_Id;
                        userDetailsList.User_Email_Id = l.User_Email_Id;
                        userDetailsList.Role_Name = l.Role_Name;
                        userDetailsList.Office_Group_Name = l.Office_Group_Name;
                        userDetailsList.Office_Name = l.Office_Name;
                        userDetailsList.User_Rgn_Grp_Ofc_Mapping = l.User_Rgn_Grp_Ofc_Mapping;
                        userDetailsListList.add(userDetailsList);
                    }
                }
            }
            // The batch write is skipped when no id matched, which avoids an empty transaction.
            if(userDetailsListList.size() > 0)
                userDetailsListDao.insertOrReplaceInTx(userDetailsListList);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // detachAll clears the DAO identity caches so later loads read fresh rows rather than
            // the objects changed here.
            userDetailsListDao.detachAll();
            loggedInUserListDao.detachAll();
        }
    }

    @Override
    public boolean loginUserOffline(UserLoginReq userLoginReq) {
        try {
            // The typed password is hashed with the typed username as salt input, so a row matches
            // only if it was stored under the same Emp_Code and the same password.
            List<UserDetailsList> userDetailsList = App.getsDaoSession().queryBuilder(UserDetailsList.class)
                    .where(UserDetailsListDao.Properties.Emp_Code.eq(userLoginReq.username),
                            UserDetailsListDao.Properties.Password.eq(passwordHash(userLoginReq.username, userLoginReq.password)))
                    .build().list();
            // list() returns an empty list rather than null when nothing matches, and then get(0)
            // throws; the catch turns that into a false result.
            if(userDetailsList != null) {
                // Only the id, e-mail, name and role are copied into the new current User, so
                // fields such as Emp_Code and the office mappings are left unset for an offline
                // session.
                User user = new User();
                user.User_Id = userDetailsList.get(0).User_Id;
                user.User_Email_Id = userDetailsList.get(0).User_Email_Id;
                user.User_Name = userDetailsList.get(0).User_Name;
                user.Role_Id = userDetailsList.get(0).Role_Id;

                addUserDetailsToDb(user);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void addTokenToDb(Token token) {
        // deleteAll before inserting keeps at most one token in the table, which is the row
        // getTokenFromDb reads back.
        tokenDao = App.getsDaoSession().getTokenDao();
        tokenDao.deleteAll();
        tokenDao.insertOrReplaceInTx(token);
    }

    @Override
    public Token getTokenFromDb() {
        Token token = null;
        try {
            // Returns null when no token has been stored, since get(0) on the empty list throws
            // and the exception is caught.
            token = App.getsDaoSession().queryBuilder(Token.class).build().list().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    @Override
    public void addLoggedInUserDetailsToDb(User user, LoggedInUserList loggedInUserList) {
        try {
            loggedInUserList.User_Id = user.User_Id;
            loggedInUserList.Emp_Code = user.Emp_Code;
            loggedInUserList.User_Email_Id = user.User_Email_Id;
            loggedInUserList.User_Name = user.User_Name;
            loggedInUserList.Is_SuperAdmin = user.Is_SuperAdmin;
            loggedInUserList.LoggedIn_Time = user.LoggedIn_Time;
            loggedInUserList.Role_Id = user.Role_Id;
            loggedInUserList.Office_Name = user.Office_Name;
            loggedInUserList.Report_To = user.Report_To;
            loggedInUserList.IsActive = user.IsActive;
            loggedInUserList.Password = user.Password;
            loggedInUserList.Mobile_No = user.Mobile_No;
            loggedInUserList.Role_Name = user.Role_Name;
            loggedInUserList.Office_Group_Name = user.Office_Group_Name;
            // LoggedIn_Time is overwritten with the current time after the copy from the user.
            // getExpiredLoggedInUserFromDb measures expiry from this time.
            loggedInUserList.LoggedIn_Time = new Date();

            loggedInUserListDao = App.getsDaoSession().getLoggedInUserListDao();
            loggedInUserListDao.insertOrReplaceInTx(loggedInUserList);

            user_Rgn_Grp_Ofc_MappingDao = App.getsDaoSession().getUser_Rgn_Grp_Ofc_MappingDao();
            if (user.User_Rgn_Grp_Ofc_Mapping != null) {
                if (user.User_Rgn_Grp_Ofc_Mapping.size() > 0)
                    user_Rgn_Grp_Ofc_MappingDao.insertOrReplaceInTx(user.User_Rgn_Grp_Ofc_Mapping);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            loggedInUserListDao.detachAll();
            user_Rgn_Grp_Ofc_MappingDao.detachAll();
        }
    }

    @Override
    public List<LoggedInUserList> getLoggedInUserListFromDb() {
        List<LoggedInUserList> loggedInUserLists = null;
        try {
            loggedInUserLists = App.getsDaoSession().queryBuilder(LoggedInUserList.class).build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loggedInUserLists;
    }

    @Override
    public LoggedInUserList getLoggedInUserByIdFromDb(Long UserId) {
        LoggedInUserList loggedInUser = null;
        try {
            loggedInUserListDao = App.getsDaoSession().getLoggedInUserListDao();
            // Yields null when no row has this User_Id, because get(0) on the empty result throws
            // and the exception is caught.
            loggedInUser = loggedInUserListDao.queryBuilder().where(LoggedInUserListDao.Properties.User_Id.eq(UserId)).build().list().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loggedInUser;
    }

    @Override
    public List<LoggedInUserList> getExpiredLoggedInUserFromDb() {
        List<LoggedInUserList> loggedInUserLists = new ArrayList<>();
        try {
            List<LoggedInUserList> allloggedInUserLists = App.getsDaoSession().queryBuilder(LoggedInUserList.class).build().list();
            // If any row throws, for example a null LoggedIn_Time or a non-numeric expires_in, the
            // loop stops and only the rows found before it are returned.
            for (int i = 0; i < allloggedInUserLists.size(); i++) {
                long expiryMillis = allloggedInUserLists.get(i).LoggedIn_Time.getTime() + Long.parseLong(allloggedInUserLists.get(i).expires_in) * 1000;
                Date expiryDate = new Date(expiryMillis);
                // A blank access_token marks a session ended by deleteLoggedInUserByIdFromDb, so
                // such rows are never reported as expired.
                if (!"".equals(allloggedInUserLists.get(i).access_token) && new Date().after(expiryDate))
                    loggedInUserLists.add(allloggedInUserLists.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loggedInUserLists;
    }

    @Override
    public void deleteLoggedInUserByIdFromDb(Long UserId) {
        try {
            loggedInUserListDao = App.getsDaoSession().getLoggedInUserListDao();
            LoggedInUserList currentUser = loggedInUserListDao.queryBuilder().where(LoggedInUserListDao.Properties.User_Id.eq(UserId)).list().get(0);
            currentUser.access_token = "";
            loggedInUserListDao.update(currentUser);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            loggedInUserListDao.detachAll();
        }
    }


    @Override
    public void addUserDetailsToDb(User user) {
        try {
            userDao = App.getsDaoSession().getUserDao();
            user_Rgn_Grp_Ofc_MappingDao = App.getsDaoSession().getUser_Rgn_Grp_Ofc_MappingDao();
            userDao.deleteAll();
            userDao.insert(user);
            userDao.detachAll();
        } catch (Exception e) {
        }
    }

    @Override
    public void addUserDetailsListToDb(List<UserDetailsList> user) {
        userDetailsListDao = App.getsDaoSession().getUserDetailsListDao();
        user_Rgn_Grp_Ofc_MappingDao = App.getsDaoSession().getUser_Rgn_Grp_Ofc_MappingDao();
        List<User_Rgn_Grp_Ofc_Mapping> mappingList = new ArrayList<>();
        // len is 0 for a null list, so the loop body never runs and the null list is never
        // indexed.
        for(int i=0,len=user != null ? user.size() : 0;i<len;i++){
            // Only a hash of the password is kept; loginUserOffline compares hashes.
            user.get(i).Password = passwordHash(user.get(i).Emp_Code, user.get(i).Password);
            // Mappings from all users are gathered into one list, so a single transaction writes
            // them.
            if(user.get(i).User_Rgn_Grp_Ofc_Mapping != null)
                mappingList.addAll(user.get(i).User_Rgn_Grp_Ofc_Mapping);
        }
        if (user != null)
            if (user.size() > 0)
                userDetailsListDao.insertOrReplaceInTx(user);

        if (mappingList.size() > 0)
            user_Rgn_Grp_Ofc_MappingDao.insertOrReplaceInTx(mappingList);

        getUserDetailsListFromDb();
    }

    /**
     * PBKDF2 of the password, salted with the employee code; null stays null.
     */
    private static String passwordHash(String empCode, String password) {
        if (password == null)
            return null;
        try {
            // PBKDF2-HMAC-SHA1 with 10000 iterations and a 256-bit key gives 32 bytes. Base64
            // without line wrapping turns them into a 44-character string. An exception is wrapped
            // in IllegalStateException, so a caller without its own catch fails rather than
            // storing an unhashed value.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(
                    password.toCharArray(), ("patrosoft:" + empCode).getBytes("UTF-8"), 10000, 256)).getEncoded();
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void updateUserDetailListToDb(List<UserDetailsList> UserDetailsList) {
        try {
            if (UserDetailsList != null) {
                userDetailsListDao = App.getsDaoSession().getUserDetailsListDao();
                for(int i = 0; i< UserDetailsList.size(); i++) {
                    userDetailsListDao.update(UserDetailsList.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<UserDetailsList> getAddedUserDetailsListFromDb() {
        List<UserDetailsList> user = null;
        try {
            userDetailsListDao = App.getsDaoSession().getUserDetailsListDao();
            // Returns the users flagged by setLoggedInUserIDToUserDetails, or null if the query
            // throws.
            user = userDetailsListDao.queryBuilder()
                    .where(UserDetailsListDao.Properties.IsAddedToMobile.eq(true))
                    .build()
                    .list();
            userDetailsListDao.detachAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    @Override
    public List<UserDetailsList> getUserDetailsListFromDb() {
        // Returns every stored user-list row, or null if the query throws.
        List<UserDetailsList> userDetailsListFromDb = null;
        try {
            userDetailsListFromDb = App.getsDaoSession().queryBuilder(UserDetailsList.class).build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userDetailsListFromDb;
    }

    @Override
    public void deleteUserDetailsFromDb() {
        // Clears the current User row; the office mapping rows are left in place.
        userDao = App.getsDaoSession().getUserDao();
        userDao.deleteAll();
    }

    @Override
    public void addCurrentLocationToDb(CurrentLocation currentLocation) {
        currentLocationDao = App.getsDaoSession().getCurrentLocationDao();
        // CapturedTime is stamped here, so getCurrentLocationFromDb's newest-first order returns
        // the location added most recently.
        currentLocation.CapturedTime = new Date();
        currentLocationDao.insertOrReplaceInTx(currentLocation);
        currentLocationDao.detachAll();
    }

    @Override
    public CurrentLocation getCurrentLocationFromDb() {
        CurrentLocation currentLocation = null;
        User user = getUserDetailsFromDb();
        if (user != null)
            user.getUser_Id().longValue();
        currentLocationDao = App.getsDaoSession().getCurrentLocationDao();

        try {
            // Newest row by CapturedTime, or null when the table is empty, because get(0) then
            // throws and the exception is caught.
            currentLocation = currentLocationDao.queryBuilder().orderDesc(CurrentLocationDao.Properties.CapturedTime).build().list().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentLocation;
    }

    @Override
    public User getUserDetailsFromDb() {
        User user = null;
        try {
            // Reads the single current User, then attaches the mapping rows whose User_Id matches.
            // If the table is empty, get(0) throws and null is returned without the mapping query.
            user = mDaoSession.queryBuilder(User.class).build().list().get(0);
            user.User_Rgn_Grp_Ofc_Mapping = mDaoSession.queryBuilder(User_Rgn_Grp_Ofc_Mapping.class)
                    .where(User_Rgn_Grp_Ofc_MappingDao.Properties.User_Id.eq(user.User_Id))
                    .build()
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    @Override
    public void addBroadcastMessageToDb(List<BroadcastMessages> broadcastMessages) {
        // A null or empty list writes nothing; existing messages with the same key are replaced.
        broadcastMessagesDao = App.getsDaoSession().getBroadcastMessagesDao();
        if (broadcastMessages != null) {
            if (broadcastMessages.size() > 0)
                broadcastMessagesDao.insertOrReplaceInTx(broadcastMessages);
        }
    }

    @Override
    public List<BroadcastMessages> getAllBroadcastMessageFromDb(long User_Id) {
        List<BroadcastMessages> broadcastMessagesListFromDb = null;
        try {
            // Matches rows whose User_Id is the given id or 0, ordered by Broadcast_messages_ID
            // from highest to lowest.
            broadcastMessagesListFromDb = App.getsDaoSession().queryBuilder(BroadcastMessages.class)
                    .whereOr(BroadcastMessagesDao.Properties.User_Id.eq(User_Id), BroadcastMessagesDao.Properties.User_Id.eq(0))
                    .orderDesc(BroadcastMessagesDao.Properties.Broadcast_messages_ID).build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return broadcastMessagesListFromDb;
    }

    @Override
    public long getMaximumIdForBroadcastMessageFromDb() {
        long MaxId = 0;
        BroadcastMessages broadcastMessageFromDb = null;
        try {
            // limit(1) with descending order fetches only the row with the highest id. With an
            // empty table, get(0) throws, the result stays null and 0 is returned.
            broadcastMessageFromDb = App.getsDaoSession().queryBuilder(BroadcastMessages.class)
                    .orderDesc(BroadcastMessagesDao.Properties.Broadcast_messages_ID).limit(1).build().list().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (broadcastMessageFromDb != null)
            MaxId = broadcastMessageFromDb.getBroadcast_messages_ID();
        return MaxId;
    }
}
