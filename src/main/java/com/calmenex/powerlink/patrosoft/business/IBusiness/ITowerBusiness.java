/*
 * Declares the tower inspection operations of the business layer in two styles. Methods taking a
 * CallbackForAPI or CallBackForTokenExpiry return void, so their results can come back only
 * through that callback, typed by its payload; methods without a callback return their values
 * directly. Many remote fetches have an add...ToDb method that accepts the same list type, so a
 * fetched list can be handed straight to storage. The five uploads that take a
 * CallBackForTokenExpiry each send a type that a no-argument getter here also returns; for
 * example, saveTowerImagesReportAPI and getTowerImage both use TowerImage.
 */
package com.calmenex.powerlink.patrosoft.business.IBusiness;

import com.calmenex.powerlink.patrosoft.business.CallBackForTokenExpiry;
import com.calmenex.powerlink.patrosoft.business.CallbackForAPI;
import com.calmenex.powerlink.patrosoft.models.LineDetails;
import com.calmenex.powerlink.patrosoft.models.LineTowerMapping;
import com.calmenex.powerlink.patrosoft.models.NewUpdate;
import com.calmenex.powerlink.patrosoft.models.QuestionAnswerDetails;
import com.calmenex.powerlink.patrosoft.models.QuestionDetails;
import com.calmenex.powerlink.patrosoft.models.TowerConfiguration;
import com.calmenex.powerlink.patrosoft.models.TowerDetails;
import com.calmenex.powerlink.patrosoft.models.TowerImage;
import com.calmenex.powerlink.patrosoft.models.TowerLocation;
import com.calmenex.powerlink.patrosoft.models.UserSchedule;
import com.calmenex.powerlink.patrosoft.models.UserScheduleCache;
import com.calmenex.powerlink.patrosoft.models.UserScheduleLogAudio;
import com.calmenex.powerlink.patrosoft.models.UserScheduleLogSelfie;

import java.io.File;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

public interface ITowerBusiness {

    void addListUserScheduleToDb(List<UserSchedule> schedules);

    /**
     * Returns a primitive long, so an empty table cannot be reported as null; the value that
     * stands for no rows is chosen by the implementation.
     */
    long getMaximumIdUserScheduleFromDb();

    void addListTowerAssignedToDb(List<TowerDetails> towerDetails);

    void getListTowerAssignedAPI(CallbackForAPI<List<TowerDetails>> callback);

    /**
     * Has the same signature as getListTowerAssignedAPI, as do getAllTowerDetailsAPI,
     * getAllLoadGroupTowerAPI and getAllLoadGroupAllTowerAPI, so swapping one for another still
     * compiles; only the implementation tells them apart.
     */
    void getAllListTowerAssignedAPI(CallbackForAPI<List<TowerDetails>> callback);

    void addListOfTowerConfigurationToDb(List<TowerConfiguration> towerConfiguration);

    void getAllTowerConfigurationAPI(CallbackForAPI<List<TowerConfiguration>> callback);

    void updateNewAppAvailableStatus(NewUpdate newUpdate);

    NewUpdate getVersionUpdateStatus();

    void deleteTowerAssignedToDb();

    void addQuestionDetailsToDb(List<QuestionDetails> questionDetails);

    void getAllQuestionsAPI(CallbackForAPI<List<QuestionDetails>> callback, long towerConfiguration_id);

    /**
     * Takes both a configuration id and a tower id, whereas getAllQuestionsAPI takes only the
     * configuration id.
     */
    List<QuestionDetails> getListQuestionDetailsByConfigurationFromDb(long towerConfiguration_id, long towerDetails_Id);

    List<QuestionDetails> getListQuestionDetailsNonShutdownFromDb();

    /**
     * The schedule id is passed beside the images rather than read from them, as with
     * addListQuestionAnswerToDb; getUserScheduleWiseTowerImageFromDb takes the same kind of id.
     */
    void addListTowerImageToDb(List<TowerImage> towerImages, long userScheduleId);

    long getMaximumIdTowerImageFromDb();

    long getMaximumIdQuestionilsFromDb();

    List<TowerDetails> getListTowerAssignedFromDb();

    /**
     * Returns a list of towers rather than a boolean, so a caller gets a list to inspect, not a
     * truth value.
     */
    List<TowerDetails> isTowerAvailable();

    List<TowerDetails> shortedTowerList(String query);

    List<UserSchedule> getListTowerAssignedDateFromDb();

    List<TowerDetails> getListTowerAssignedPendingFromDb();

    List<TowerDetails> getListTowerAssignedDoneFromDb();

    void saveScheduleForUserAPI(CallbackForAPI<String> callback, List<UserSchedule> userScheduleList);

    void addListQuestionAnswerToDb(List<QuestionAnswerDetails> questionAnswerDetails, long user_Schedule_Id);

    void updateTowerLocationForService();

    void updateTowerStatusOfUserSchedule();

    void updateTowerImagesStatus();

    void updateUserSelfieStatus();

    void addCurrentLocationTowerToDb(TowerLocation currentLocation);

    List<TowerLocation> getCurrentLocationTowerListFromDb();

    void clearCurrentLocationTowerListFromDb();

    void addUserScheduleReportToDb(UserScheduleCache scheduleCache);

    void saveTowerStatusReportAPI(CallBackForTokenExpiry<UserSchedule> callback, UserScheduleCache scheduleCache);

    boolean isAnyProgressSchedule();

    UserScheduleCache getUserScheduleReportOfCurrentUserFromDb();

    /**
     * Returns a boolean, like updateUserScheduleReportOfCurrentUserFromDb and the other
     * update...ToDb methods, whereas every add...ToDb method returns void.
     */
    boolean deleteCurrentUserScheduleReportOfCurrentUserFromDb(UserScheduleCache scheduleCache);

    /**
     * stage is an int here but a long in getQuestionAnswerDetailsForPreRender and
     * getAllQuestionWithAnswerLastSubmission, so an int passes to those implicitly, while a long
     * passed back here needs an explicit cast.
     */
    TowerDetails getUserScheduleListForTower(long towerDetailId, int stage);

    List<UserSchedule> getUserScheduleForTower(long towerId);

    List<TowerDetails> getDistinctTower();

    List<TowerDetails> getAPerticularTower(String towerName, String line_name);

    /**
     * Declares the checked ParseException, so each caller must catch or rethrow it for a string
     * that does not parse.
     */
    Date getDateFormat(String stringDate) throws ParseException;

    void getAllTowerDetailsAPI(CallbackForAPI<List<TowerDetails>> callbackForAPI);

    boolean updateUserSelfieToDb(UserScheduleLogSelfie userScheduleLogSelfie);

    UserScheduleLogSelfie getUserSelfieImage();

    void saveUserSelfieImagesReportAPI(CallBackForTokenExpiry<Boolean> retrofitCallback, UserScheduleLogSelfie selfie);

    boolean isAnyProgressUserSelfie();

    boolean updateTowerImagesToDb(TowerImage image);

    TowerImage getTowerImage();

    void saveTowerImagesReportAPI(CallBackForTokenExpiry<Boolean> retrofitCallback, TowerImage towerImage);

    boolean isAnyProgressTowerImage();

    List<TowerImage> getUserScheduleWiseTowerImageFromDb(long user_Schedule_Id);

    List<QuestionAnswerDetails> getQuestionAnswerDetailsForPreRender(long tower_Details_Id, long stage);

    long getMaximumIdQuestionAnswerFromDb();

    List<QuestionAnswerDetails> getUserScheduleWiseQuestionAnswerDetailFromDb(long user_Schedule_Id);

    boolean updateUserScheduleReportOfCurrentUserFromDb(UserScheduleCache userScheduleCache);

    List<TowerDetails> getAllTowerDetailsList();

    void getAllQuestionWithAnswerLastSubmission(CallbackForAPI<List<QuestionAnswerDetails>> callbackForAPI,
                                                long towerDetails_Id, long stage);

    boolean updateTowerDetailsToDb(TowerDetails towerDetails);

    TowerDetails getTowerDetailsOfCurrentFromDb();

    void updateTowerDetailsAPI(CallBackForTokenExpiry<Boolean> retrofitCallback, TowerDetails towerDetails);

    List<LineDetails> getLineDetailsFromDb();

    void addListOfLinesToDb(List<LineDetails> lines);

    void getListOfLinesAPI(CallbackForAPI<List<LineDetails>> callback);

    void addAllListTowerAssignedToDb(List<TowerDetails> towerDetails);

    void addAllListTowerAssignedToDbFromLoadAll(List<TowerDetails> towerDetails);

    void getAllLoadGroupTowerAPI(CallbackForAPI<List<TowerDetails>> callback);

    void getAllLoadGroupAllTowerAPI(CallbackForAPI<List<TowerDetails>> callback);

    List<TowerDetails> getListAcrossGroupTowerFromDb();

    List<TowerDetails> getListMyGroupTowerFromDb();

    List<LineTowerMapping> getLineTowerMappingForSelectedTower(TowerDetails towerDetails);

    UserScheduleLogAudio getUserRecrdingAudio();

    void saveUserRecordingAudioReportAPI(CallBackForTokenExpiry<Boolean> retrofitCallback, UserScheduleLogAudio savedAudio);

    void updateAudioReportStatus();

    boolean updateAudioDetailsToDb(UserScheduleLogAudio userScheduleLogAudio);

    boolean isAnyProgressAudioReport();

    /**
     * Sends a TowerDetails and receives a TowerDetails back through the callback, unlike
     * updateTowerDetailsAPI, whose callback carries only a Boolean.
     */
    void addNewTowerRecordAPI(CallbackForAPI<TowerDetails> callback, TowerDetails towerDetails);

    /**
     * The cache id is passed separately from userSchedule, so it does not have to be set on the
     * schedule beforehand.
     */
    void updateTowerDevStageLogIdToImageAndAudio(UserSchedule userSchedule, long userScheduleCacheId);

    List<TowerConfiguration> getTowerConfiguration();

    boolean isAnyTowerBeingUpdated();

    void getListOfAllLinesAPI(CallbackForAPI<List<LineDetails>> callback);

    long getMaximumIdTowerDetailsOfGroupFromDb();

    long getMaximumIdTowerDetailsOfOthersFromDb();

    void addAllQuestionDetailsToDb(List<QuestionDetails> questionDetails);

    long getMaximumIdLineDetailsFromDb();

    void addListOfAllLinesToDb(List<LineDetails> lines);
    /**
     * Has the same parameter list as getAllQuestionsAPI, and getAllTowerConfigurationSettingsAPI
     * likewise matches getAllTowerConfigurationAPI, so the compiler cannot catch a mix-up between
     * them.
     */
    void getAllQuestionsInSettingsAPI(CallbackForAPI<List<QuestionDetails>> callback, long towerConfiguration_id);

    void addListOfTowerConfigurationToDbSettings(List<TowerConfiguration> towerConfiguration);

    void getAllTowerConfigurationSettingsAPI(CallbackForAPI<List<TowerConfiguration>> callback);

    void addUserScheduleAfterSavedToDb(UserSchedule userSchedule);

    /**
     * Returns a Date, unlike the other getMaximum... methods here, which return long ids.
     */
    Date getMaximumUserScheduleUserScheduleFromDb();

    void getAllUserSchedulesOfMyGroupAPI(CallbackForAPI<List<UserSchedule>> callback);

    List<QuestionDetails> getQuestionDetailsByInspectionTypeFromDb(int inspection_Type);

    /**
     * Returns a File for the given mode (1 for images, any other value for audio); the parameter
     * is an int.
     */
    File CreateDirectoryForSendPictures(int mode);

    String checkDigit(int number);

}
