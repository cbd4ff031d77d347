/*
 * Declares the server's HTTP endpoints as a Retrofit interface. Each method returns an unexecuted
 * Call that the caller runs with execute or enqueue, and the Retrofit instance's converter turns
 * the response body into the declared type. The same converter serializes @Body objects, while
 * @Query values are appended to the URL and @Field values are sent as a form body. Paths starting
 * with "/" resolve from the host root and the others resolve relative to the base URL's path.
 * HeadInterceptor may then rewrite the host, port and path prefix of each request.
 */
package com.calmenex.powerlink.patrosoft.api_manager;

import com.calmenex.powerlink.patrosoft.models.BroadcastMessages;
import com.calmenex.powerlink.patrosoft.models.LineDetails;
import com.calmenex.powerlink.patrosoft.models.OfficeDetails;
import com.calmenex.powerlink.patrosoft.models.QuestionAnswerDetails;
import com.calmenex.powerlink.patrosoft.models.QuestionDetails;
import com.calmenex.powerlink.patrosoft.models.Token;
import com.calmenex.powerlink.patrosoft.models.TowerConfiguration;
import com.calmenex.powerlink.patrosoft.models.TowerDetails;
import com.calmenex.powerlink.patrosoft.models.TowerImage;
import com.calmenex.powerlink.patrosoft.models.User;
import com.calmenex.powerlink.patrosoft.models.UserDetailsList;
import com.calmenex.powerlink.patrosoft.models.UserSchedule;
import com.calmenex.powerlink.patrosoft.models.UserScheduleCache;
import com.calmenex.powerlink.patrosoft.models.UserScheduleLogAudio;
import com.calmenex.powerlink.patrosoft.models.UserScheduleLogSelfie;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RestService {

    @GET("/api/Tower/GetAllTowerDetailsMobile")
    Call<List<TowerDetails>> getAllTowerDetails();

    @FormUrlEncoded
    @POST("token")
    Call<Token> getToken(@Field("username") String userName,@Field("password") String passWord,@Field("grant_type") String grant_Type);

    @GET("api/Tower/GetAllOfficeDetailsMobile")
    Call<List<OfficeDetails>> getOfficeDetails();

    @GET("api/Tower/GetUserDetailsOfSelectedOfficeMobile")
    Call<List<UserDetailsList>> getUserDetailsListByOffice(@Query("OfficeId") long OfficeId);

    /**
     * All three arguments are Strings sent as query parameters, so callers must keep the order
     * confirmPassword, newPassword, oldPassword; swapped arguments still compile.
     */
    @GET("api/Tower/ChangePasswordMobile")
    Call<String> changePassword(@Query("confirmPassword") String confirmPassword,@Query("newPassword") String newPassword,@Query("oldPassword") String oldPassword);

    @GET("api/Tower/ForgotPasswordMobile")
    Call<String> forgotPassword(@Query("EmailId") String emailId);

    @GET("api/Tower/GetAllLineDetailsList")
    Call<List<LineDetails>> getAllLineDetailsList();

    @GET("api/Tower/GetAllTowerConfigurationMobile")
    Call<List<TowerConfiguration>> getAllTowerConfiguationList();

    @GET("/api/Tower/GetAllQuestionsMobile")
    Call<List<QuestionDetails>> getAllQuestions(@Query("towerId")long towerId);

    @GET("api/Tower/GetAllQuestionWithAnswerLastSubmission")
    Call<List<QuestionAnswerDetails>> getAllQuestionWithAnswerLastSubmission(@Query("towerId")long towerId, @Query("inspectionType")long inspectionType);

    @POST("/api/Tower/AddNewTowerRecordMobile")
    Call<TowerDetails> addNewTowerRecord(@Body TowerDetails towerDetails);

    @POST("/api/Tower/UpdateTowerDetailsMobile")
    Call<Boolean> updateTowerDetails(@Body TowerDetails towerDetails);

    @POST("/api/Tower/UpdateUserDetailsMobile")
    Call<String> updateUserDetails(@Body User user);

    @GET("api/Tower/GetLoginUserDetailsMobile")
    Call<User> getUserDetails();

    @POST("/api/Tower/SaveTowerImageOfAScheduleMobile")
    Call<Boolean> saveTowerImageOfAScheduleMobile(@Body TowerImage towerImage);

    @POST("/api/Tower/SaveSelfieOfAScheduleMobile")
    Call<Boolean> saveSelfieOfAScheduleMobile(@Body UserScheduleLogSelfie userScheduleLogSelfie);

    @POST("/api/Tower/SaveAudioOfAScheduleMobile")
    Call<Boolean> saveAudioOfAScheduleMobile(@Body UserScheduleLogAudio userScheduleLogAudio);

    @GET("/api/Tower/GetAllTheTowersOfMyGroupMobile")
    Call<List<TowerDetails>> getAllTowerDetailsOfGroup();

    /**
     * The request body is a UserScheduleCache, but the reply is converted into a UserSchedule.
     */
    @POST("/api/Tower/SaveTowerStatusReportDetailsMobile")
    Call<UserSchedule> saveTowerStatusReport(@Body UserScheduleCache userSchedule);

    @GET("/api/Tower/GetBroadCastMsgByUserIDMobile")
    Call<List<BroadcastMessages>> getBroadCastMsg(@Query("broadCastMsgID") long broadCastMsgID);

    /**
     * The whole list is sent as one body, which a Gson converter such as ServiceGenerator's
     * serializes as a JSON array.
     */
    @POST("/api/Tower/SaveScheduleForUserMobile")
    Call<String> saveScheduleForUser(@Body List<UserSchedule> userSchedule);

    @GET("/api/Tower/GetListTowerAssignedMobile")
    Call<List<TowerDetails>> getListTowerAssigned(@Query("maxUserScheduleId") long maxUserScheduleId);

    @POST("api/Tower/GetAllUserSchedulesOfMyGroupMobile")
    Call<List<UserSchedule>> getAllUserSchedulesOfMyGroup(@Body UserSchedule userSchedule);
}
