/*
 * Caches tower-patrol data in a local greenDAO database and exchanges it with a REST service
 * through Retrofit. The …API methods enqueue a request and route each HTTP status code to a
 * separate callback method, and many of them write a successful response into local tables, either
 * merging rows by key or replacing the whole table. Offline reports are stored as a
 * UserScheduleCache row plus answer, tower-image, selfie and audio rows numbered from the highest
 * stored Id. Media rows keep User_Schedule_Id -1 until updateTowerDevStageLogIdToImageAndAudio
 * copies the server id in. Uploads hand rows out by moving them from SUBMITTEDBUTNOTSAVED to
 * INPROGRESSSAVEFROMSERVICE, the update…Status methods move them back, and many methods swallow
 * exceptions.
 */
package com.calmenex.powerlink.patrosoft.business;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;
import com.calmenex.powerlink.patrosoft.models.APIError;
import com.calmenex.powerlink.patrosoft.models.AnswerDetails;
import com.calmenex.powerlink.patrosoft.models.AnswerDetailsDao;
import com.calmenex.powerlink.patrosoft.models.LineDetails;
import com.calmenex.powerlink.patrosoft.models.LineDetailsDao;
import com.calmenex.powerlink.patrosoft.models.LineTowerMapping;
import com.calmenex.powerlink.patrosoft.models.LineTowerMappingDao;
import com.calmenex.powerlink.patrosoft.models.LoggedInUserList;
import com.calmenex.powerlink.patrosoft.models.LoggedInUserListDao;
import com.calmenex.powerlink.patrosoft.models.NewUpdate;
import com.calmenex.powerlink.patrosoft.models.QuestionAnswerDetails;
import com.calmenex.powerlink.patrosoft.models.QuestionAnswerDetailsDao;
import com.calmenex.powerlink.patrosoft.models.QuestionDetails;
import com.calmenex.powerlink.patrosoft.models.QuestionDetailsDao;
import com.calmenex.powerlink.patrosoft.models.TowerConfiguration;
import com.calmenex.powerlink.patrosoft.models.TowerConfigurationDao;
import com.calmenex.powerlink.patrosoft.models.TowerDetails;
import com.calmenex.powerlink.patrosoft.models.TowerDetailsDao;
import com.calmenex.powerlink.patrosoft.models.TowerImage;
import com.calmenex.powerlink.patrosoft.models.TowerImageDao;
import com.calmenex.powerlink.patrosoft.models.TowerLocation;
import com.calmenex.powerlink.patrosoft.models.User;
import com.calmenex.powerlink.patrosoft.models.UserSchedule;
import com.calmenex.powerlink.patrosoft.models.UserScheduleCache;
import com.calmenex.powerlink.patrosoft.models.UserScheduleCacheDao;
import com.calmenex.powerlink.patrosoft.models.UserScheduleDao;
import com.calmenex.powerlink.patrosoft.models.UserScheduleLogAudio;
import com.calmenex.powerlink.patrosoft.models.UserScheduleLogAudioDao;
import com.calmenex.powerlink.patrosoft.models.UserScheduleLogSelfie;
import com.calmenex.powerlink.patrosoft.models.UserScheduleLogSelfieDao;
import com.calmenex.powerlink.patrosoft.models.User_Rgn_Grp_Ofc_Mapping;
import com.calmenex.powerlink.patrosoft.models.User_Rgn_Grp_Ofc_MappingDao;
import com.calmenex.powerlink.patrosoft.utils.constants_manager.ConstantManager;
import com.calmenex.powerlink.patrosoft.utils.mapping.Coollection;
import com.calmenex.powerlink.patrosoft.utils.mapping.query.order.Order;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;

/**
 * Used as a singleton obtained through getInstance. The DAO fields, mRestService,
 * mHeadInterceptor, mErrorUtils and mDaoSession come from BaseBusiness. Many methods reassign a
 * DAO field from App.getsDaoSession() before using it, so a method that uses a field without
 * reassigning it sees whatever DAO the last caller stored there.
 */
public class TowerBusiness extends BaseBusiness implements ITowerBusiness {

    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static TowerBusiness INSTANCE;
    /**
     * Holds the last directory resolved by CreateDirectoryForSendPictures. It is shared by every
     * caller of the singleton, so a call that cannot create the folders returns whichever path an
     * earlier call left here.
     */
    public File finalImagePath = null;

    /**
     * Parses a day-month-year string, so "05-03-2021" becomes 5 March 2021 at local midnight. The
     * formatter is lenient by default, so "32-01-2021" rolls over to 1 February 2021. An
     * unparseable string is caught here and yields null, so the declared ParseException never
     * actually leaves this method.
     */
    @Override
    public Date getDateFormat(String stringDate) throws ParseException {
        // A new formatter is built on each call because SimpleDateFormat keeps mutable parsing
        // state and is not thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

        Date dateVal=null;
        try {
            dateVal = formatter.parse(stringDate);

            return dateVal;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateVal;
    }


    /**
     * Pads numbers to two characters for date and time parts: 7 becomes "07" and 12 stays "12".
     * Every value up to 9 is padded, so -3 becomes "0-3", while 100 stays "100".
     */
    @Override
    public String checkDigit(int number)
    {
        return (number <= 9) ? ("0" + number) : String.valueOf(number);
    }

    /**
     * Resolves a folder under external storage, creating it if needed. Mode 1 selects SentImage
     * and any other mode selects SentAudio, both inside PowergridApp, and the result is also
     * stored in finalImagePath. When the parent folder is missing and its mkdirs fails,
     * finalImagePath is left untouched, so the method returns null on a first call or the path
     * from an earlier call.
     */
    @Override
    public File CreateDirectoryForSendPictures(int mode)
    {
        String StorageDir = "";
        if (mode == 1)
        {
            StorageDir = "SentImage";
        }
        else
        {
            StorageDir = "SentAudio";
        }

        File parentfolder = new File(Environment.getExternalStorageDirectory(), "PowergridApp");
        File folder = new File(Environment.getExternalStorageDirectory(), "PowergridApp" + File.separator + StorageDir);

        // On first use both levels are created, and the subfolder is attempted only after the
        // parent was created successfully.
        if (!parentfolder.exists())
        {
            boolean isSuccess = parentfolder.mkdirs();

            if (isSuccess && !folder.exists())
            {
                folder.mkdirs();

                if (isSuccess)
                {
                    finalImagePath = new File(Environment.getExternalStorageDirectory(), "PowergridApp" + File.separator + StorageDir);
                }
            }
        }
        else
        {
            if (!folder.exists())
            {
                folder.mkdirs();
            }
            finalImagePath = new File(Environment.getExternalStorageDirectory(), "PowergridApp" + File.separator + StorageDir);
        }
        return finalImagePath;
    }

    /**
     * Uploads one cached report. The access token from the stored login of the report's
     * Inspection_By user is set on mHeadInterceptor first, so the request carries that user's
     * token; when no stored login matches, setInterceptor is not called. A 200 passes the saved
     * UserSchedule to callOnSuccess, 401 goes to callOnFailureTokenExpiry and 406 to
     * callOnFailureTowerNotExist. A 404, any other code or a transport failure goes to
     * callOnFailure.
     */
    @Override
    public void saveTowerStatusReportAPI(final CallBackForTokenExpiry<UserSchedule> callbackForAPI, UserScheduleCache currentUserSchedule) {


        LoggedInUserList userData = getLoggedInUserByIdFromDb(currentUserSchedule.Inspection_By);
        if (userData != null) {
            mHeadInterceptor.setInterceptor(userData.access_token);
        }

        Gson gson = new Gson();
        gson.toJson(currentUserSchedule);

        // enqueue returns at once. The outcome arrives later in one of the two methods below, so
        // the caller learns the result only through the callback.
        mRestService.saveTowerStatusReport(currentUserSchedule).enqueue(new Callback<UserSchedule>() {
            @Override
            public void onResponse(Call<UserSchedule> call, Response<UserSchedule> response) {
                if (response.code() == 200) {
                    callbackForAPI.callOnSuccess(response.body());
                }
                else if (response.code() == 404) {
                    callbackForAPI.callOnFailure();
                }
                else if (response.code() == 401) {
                    callbackForAPI.callOnFailureTokenExpiry();
                }
                else if (response.code() == 406) {
                    callbackForAPI.callOnFailureTowerNotExist();
                }
                else {
                    callbackForAPI.callOnFailure();
                    APIError error = mErrorUtils.parseError(response);
                    Log.d("Powerfrid", error.message());
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callbackForAPI.callOnFailure();
            }
        });
    }

    /**
     * Fetches the assigned towers, passing 0 as the Long argument. On 200 the towers are merged
     * into the local tables through addListTowerAssignedToDb before callOnSuccess runs, so the
     * callback can read the stored rows, and towers missing from the response stay stored. A 404
     * or a transport failure calls the no-argument callOnFailure; other codes pass the code and
     * the parsed error message.
     */
    @Override
    public void getListTowerAssignedAPI(final CallbackForAPI<List<TowerDetails>> callbackForAPI) {
        mRestService.getListTowerAssigned(Long.valueOf(0)).enqueue(new Callback<List<TowerDetails>>() {
            @Override
            public void onResponse(Call<List<TowerDetails>> call, Response<List<TowerDetails>> response) {
                if (response.code() == 200) {
                    addListTowerAssignedToDb(response.body());
                    callbackForAPI.callOnSuccess(response.body());
                } else if (response.code() == 404) {
                    callbackForAPI.callOnFailure();
                } else {
                    APIError error = mErrorUtils.parseError(response);
                    callbackForAPI.callOnFailure(response.code(),error.message());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callbackForAPI.callOnFailure();
            }
        });
    }

    /**
     * Sends the same request as getListTowerAssignedAPI, but the response replaces the local tower
     * and line-mapping tables through addAllListTowerAssignedToDbFromLoadAll. Towers absent from
     * the response are therefore removed, and an empty 200 response leaves both tables empty.
     */
    @Override
    public void getAllListTowerAssignedAPI(final CallbackForAPI<List<TowerDetails>> callbackForAPI) {
        mRestService.getListTowerAssigned(Long.valueOf(0)).enqueue(new Callback<List<TowerDetails>>() {
            @Override
            public void onResponse(Call<List<TowerDetails>> call, Response<List<TowerDetails>> response) {
                if (response.code() == 200) {
                    addAllListTowerAssignedToDbFromLoadAll(response.body());
                    callbackForAPI.callOnSuccess(response.body());
                } else if (response.code() == 404) {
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

    /**
     * Requests the group's schedules, sending a UserSchedule whose Updated_Date is the newest one
     * stored locally, or null when no schedule is stored. On 200 the returned rows are inserted or
     * replaced by key, so stored rows missing from the response are kept.
     */
    @Override
    public void getAllUserSchedulesOfMyGroupAPI(final CallbackForAPI<List<UserSchedule>> callbackForAPI) {
        Date newestUpdatedDate=getMaximumUserScheduleUserScheduleFromDb();

        UserSchedule userSchedule = new UserSchedule();
        userSchedule.setUpdated_Date(newestUpdatedDate);

        mRestService.getAllUserSchedulesOfMyGroup(userSchedule).enqueue(new Callback<List<UserSchedule>>() {
            @Override
            public void onResponse(Call<List<UserSchedule>> call, Response<List<UserSchedule>> response) {
                if (response.code() == 200) {
                    addListUserScheduleToDb(response.body());
                    callbackForAPI.callOnSuccess(response.body());
                } else if (response.code() == 404) {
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

    /**
     * Fetches all lines and, on 200, inserts or replaces them by key before the callback runs.
     * Lines already stored but absent from the response remain in the table.
     */
    @Override
    public void getListOfLinesAPI(final CallbackForAPI<List<LineDetails>> callbackForAPI) {
        mRestService.getAllLineDetailsList().enqueue(new Callback<List<LineDetails>>() {
            @Override
            public void onResponse(Call<List<LineDetails>> call, Response<List<LineDetails>> response) {
                if (response.code() == 200) {
                    addListOfLinesToDb(response.body());
                    callbackForAPI.callOnSuccess(response.body());
                } else if (response.code() == 404) {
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

    /**
     * Sends the same request as getListOfLinesAPI, but addListOfAllLinesToDb empties the line
     * table first, so the table ends up holding exactly the response. Exceptions from these writes
     * are not caught there and propagate out of onResponse.
     */
    @Override
    public void getListOfAllLinesAPI(final CallbackForAPI<List<LineDetails>> callbackForAPI) {
        mRestService.getAllLineDetailsList().enqueue(new Callback<List<LineDetails>>() {
            @Override
            public void onResponse(Call<List<LineDetails>> call, Response<List<LineDetails>> response) {
                if (response.code() == 200) {
                    addListOfAllLinesToDb(response.body());
                    callbackForAPI.callOnSuccess(response.body());
                } else if (response.code() == 404) {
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

    /**
     * Only relays the towers to the callback; nothing is written to the local database.
     */
    @Override
    public void getAllTowerDetailsAPI(final CallbackForAPI<List<TowerDetails>> callbackForAPI) {
        mRestService.getAllTowerDetails().enqueue(new Callback<List<TowerDetails>>() {
            @Override
            public void onResponse(Call<List<TowerDetails>> call, Response<List<TowerDetails>> response) {
                if (response.code() == 200) {
                    callbackForAPI.callOnSuccess(response.body());
                } else if (response.code() == 404) {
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



    /**
     * Loads the group's towers and merges them through addListTowerAssignedToDb, the same storage
     * path that getListTowerAssignedAPI uses.
     */
    @Override
    public void getAllLoadGroupTowerAPI(final CallbackForAPI<List<TowerDetails>> callbackForAPI) {

        mRestService.getAllTowerDetailsOfGroup().enqueue(new Callback<List<TowerDetails>>() {
            @Override
            public void onResponse(Call<List<TowerDetails>> call, Response<List<TowerDetails>> response) {
                if (response.code() == 200) {
                    addListTowerAssignedToDb(response.body());
                    callbackForAPI.callOnSuccess(response.body());
                } else if (response.code() == 404) {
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

    /**
     * Loads the group's towers and stores them through addAllListTowerAssignedToDb, which deletes
     * every stored tower and line mapping before inserting the response. Stored UserSchedule rows
     * are not deleted; they are only replaced by key.
     */
    @Override
    public void getAllLoadGroupAllTowerAPI(final CallbackForAPI<List<TowerDetails>> callbackForAPI) {

        mRestService.getAllTowerDetailsOfGroup().enqueue(new Callback<List<TowerDetails>>() {
            @Override
            public void onResponse(Call<List<TowerDetails>> call, Response<List<TowerDetails>> response) {
                if (response.code() == 200) {
                    addAllListTowerAssignedToDb(response.body());
                    callbackForAPI.callOnSuccess(response.body());
                } else if (response.code() == 404) {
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

    /**
     * Questions for configId are inserted before the callback. Rows whose keys already exist are
     * replaced.
     */
    @Override
    public void getAllQuestionsAPI(final CallbackForAPI<List<QuestionDetails>> callbackForAPI,long configId) {
        mRestService.getAllQuestions(configId).enqueue(new Callback<List<QuestionDetails>>() {
            @Override
            public void onResponse(Call<List<QuestionDetails>> call, Response<List<QuestionDetails>> response) {
                if (response.code() == 200) {
                    addQuestionDetailsToDb(response.body());
                    callbackForAPI.callOnSuccess(response.body());
                } else if (response.code() == 404) {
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

    /**
     * Sends the same request as getAllQuestionsAPI, but addAllQuestionDetailsToDb clears the
     * question and answer tables first. Questions of every other configuration are therefore
     * dropped, and only those of configId remain.
     */
    @Override
    public void getAllQuestionsInSettingsAPI(final CallbackForAPI<List<QuestionDetails>> callbackForAPI,long configId) {
        mRestService.getAllQuestions(configId).enqueue(new Callback<List<QuestionDetails>>() {
            @Override
            public void onResponse(Call<List<QuestionDetails>> call, Response<List<QuestionDetails>> response) {
                if (response.code() == 200) {
                    addAllQuestionDetailsToDb(response.body());
                    callbackForAPI.callOnSuccess(response.body());
                } else if (response.code() == 404) {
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

    /**
     * Sends the schedules as a single batch and hands the returned string to callOnSuccess;
     * nothing is stored locally.
     */
    @Override
    public void saveScheduleForUserAPI(final CallbackForAPI<String> callbackForAPI, List<UserSchedule> userSchedules) {
        mRestService.saveScheduleForUser(userSchedules).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    callbackForAPI.callOnSuccess(response.body());
                } else if (response.code() == 404) {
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

    /**
     * Creates a tower on the server and passes the returned record to the callback; the local
     * tables are not updated here.
     */
    @Override
    public void addNewTowerRecordAPI(final CallbackForAPI<TowerDetails> callbackForAPI, TowerDetails towerDetails) {
        mRestService.addNewTowerRecord(towerDetails).enqueue(new Callback<TowerDetails>() {
            @Override
            public void onResponse(Call<TowerDetails> call, Response<TowerDetails> response) {
                if (response.code() == 200) {
                    callbackForAPI.callOnSuccess(response.body());
                } else if (response.code() == 404) {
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

    /**
     * Pushes tower edits to the server. Besides 200 and 404, a 401 goes to
     * callOnFailureTokenExpiry. Other codes call callOnFailure before the error is parsed and
     * logged.
     */
    @Override
    public void updateTowerDetailsAPI(final CallBackForTokenExpiry<Boolean> callbackForAPI, TowerDetails towerDetails) {
        mRestService.updateTowerDetails(towerDetails).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (response.code() == 200) {
                    callbackForAPI.callOnSuccess(response.body());
                } else if (response.code() == 404) {
                    callbackForAPI.callOnFailure();
                }
                else if (response.code() == 401) {
                    callbackForAPI.callOnFailureTokenExpiry();
                }
                else {
                    APIError error = mErrorUtils.parseError(response);
                    callbackForAPI.callOnFailure();
                    Log.d("PowerGrid", error.message());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callbackForAPI.callOnFailure();
            }
        });
    }

    /**
     * Fetches the answers of the last submission for a tower and inspection type. Unlike the other
     * calls, codes other than 200 and 404 are reported through callOnFailure(code) with no
     * message, and nothing is stored.
     */
    @Override
    public void getAllQuestionWithAnswerLastSubmission(final CallbackForAPI<List<QuestionAnswerDetails>> callbackForAPI, long towerId, long inspectionTypeId) {
        mRestService.getAllQuestionWithAnswerLastSubmission(towerId,inspectionTypeId).enqueue(new Callback<List<QuestionAnswerDetails>>() {
            @Override
            public void onResponse(Call<List<QuestionAnswerDetails>> call, Response<List<QuestionAnswerDetails>> response) {
                if (response.code() == 200) {
                    callbackForAPI.callOnSuccess(response.body());
                } else if (response.code() == 404) {
                    callbackForAPI.callOnFailure();
                } else {
                    callbackForAPI.callOnFailure(response.code());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callbackForAPI.callOnFailure();
            }
        });
    }

    /**
     * Sends one audio row to the server. The result is routed as in updateTowerDetailsAPI: 200
     * means success, 401 means token expiry, and everything else is a plain failure.
     */
    @Override
    public void saveUserRecordingAudioReportAPI(final CallBackForTokenExpiry<Boolean> callbackForAPI, UserScheduleLogAudio userAudioDetails) {
        mRestService.saveAudioOfAScheduleMobile(userAudioDetails).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (response.code() == 200) {
                    callbackForAPI.callOnSuccess(response.body());
                } else if (response.code() == 404) {
                    callbackForAPI.callOnFailure();
                }
                else if (response.code() == 401) {
                    callbackForAPI.callOnFailureTokenExpiry();
                }
                else {
                    APIError error = mErrorUtils.parseError(response);
                    callbackForAPI.callOnFailure();
                    Log.d("PowerGrid", error.message());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callbackForAPI.callOnFailure();
            }
        });
    }

    /**
     * Sends one selfie row. Codes 200 and 401 are routed as in saveUserRecordingAudioReportAPI;
     * any other code reports failure and logs the error body object without parsing it.
     */
    @Override
    public void saveUserSelfieImagesReportAPI(final CallBackForTokenExpiry<Boolean> callbackForAPI, UserScheduleLogSelfie selfie) {
        mRestService.saveSelfieOfAScheduleMobile(selfie).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (response.code() == 200) {
                    callbackForAPI.callOnSuccess(response.body());
                } else if (response.code() == 404) {
                    callbackForAPI.callOnFailure();
                }
                else if (response.code() == 401) {
                    callbackForAPI.callOnFailureTokenExpiry();
                }
                else {
                    callbackForAPI.callOnFailure();
                    Log.d("Powergrid", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callbackForAPI.callOnFailure();
            }
        });
    }

    /**
     * Sends one tower image row with the same routing. On other codes the failure callback runs
     * first, and then the error is parsed and the error body logged.
     */
    @Override
    public void saveTowerImagesReportAPI(final CallBackForTokenExpiry<Boolean> callbackForAPI, TowerImage towerImage) {
        mRestService.saveTowerImageOfAScheduleMobile(towerImage).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (response.code() == 200) {
                    callbackForAPI.callOnSuccess(response.body());
                } else if (response.code() == 404) {
                    callbackForAPI.callOnFailure();
                }
                else if (response.code() == 401) {
                    callbackForAPI.callOnFailureTokenExpiry();
                }
                else {
                    callbackForAPI.callOnFailure();
                    APIError error = mErrorUtils.parseError(response);
                    Log.d("Powergrid", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callbackForAPI.callOnFailure();
            }
        });
    }

    /**
     * Fetches tower configurations. Here the callback runs before addListOfTowerConfigurationToDb,
     * so code in callOnSuccess that reads the configuration table still sees the previous rows,
     * and an exception from the write happens after the caller was already told of success.
     */
    @Override
    public void getAllTowerConfigurationAPI(final CallbackForAPI<List<TowerConfiguration>> callbackForAPI) {
        mRestService.getAllTowerConfiguationList().enqueue(new Callback<List<TowerConfiguration>>() {
            @Override
            public void onResponse(Call<List<TowerConfiguration>> call, Response<List<TowerConfiguration>> response) {
                if (response.code() == 200) {
                    callbackForAPI.callOnSuccess(response.body());
                    addListOfTowerConfigurationToDb(response.body());
                } else if (response.code() == 404) {
                    callbackForAPI.callOnFailure();
                } else {
                    APIError error = mErrorUtils.parseError(response);
                    callbackForAPI.callOnFailure(response.code(),error.message());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callbackForAPI.callOnFailure();
            }
        });
    }

    /**
     * Works like getAllTowerConfigurationAPI, but the table is emptied and refilled, again only
     * after the callback has run.
     */
    @Override
    public void getAllTowerConfigurationSettingsAPI(final CallbackForAPI<List<TowerConfiguration>> callbackForAPI) {
        mRestService.getAllTowerConfiguationList().enqueue(new Callback<List<TowerConfiguration>>() {
            @Override
            public void onResponse(Call<List<TowerConfiguration>> call, Response<List<TowerConfiguration>> response) {
                if (response.code() == 200) {
                    callbackForAPI.callOnSuccess(response.body());
                    addListOfTowerConfigurationToDbSettings(response.body());
                } else if (response.code() == 404) {
                    callbackForAPI.callOnFailure();
                } else {
                    APIError error = mErrorUtils.parseError(response);
                    callbackForAPI.callOnFailure(response.code(),error.message());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callbackForAPI.callOnFailure();
            }
        });
    }

    /**
     * Creates the single instance on the first call; later calls return the same object, so
     * finalImagePath is shared by every caller.
     */
    public static TowerBusiness getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TowerBusiness();
        }
        return INSTANCE;
    }

    /**
     * Inserts one location row. Any failure, such as a key that already exists, is swallowed
     * without a trace.
     */
    @Override
    public void addCurrentLocationTowerToDb(TowerLocation towerLocation) {

        try{
            towerLocationDao = App.getsDaoSession().getTowerLocationDao();
            towerLocationDao.insertInTx(towerLocation);
        }
        catch (Exception ex){

        }
    }

    /**
     * Merges towers from a response: each tower, its nested UserSchedule rows and its
     * LineTowerMapping rows are inserted or replaced by key, and nothing is deleted. Across-group
     * towers lose their nested schedules before collection, so schedules are stored only for the
     * group's own towers. Example: an across-group tower with 3 schedules plus a tower with 2
     * schedules and 4 mappings stores 2 towers, 2 schedules and 4 mappings. Any exception ends the
     * method silently.
     */
    @Override
    public void addListTowerAssignedToDb(List<TowerDetails> towerDetails) {
        try{
            List<UserSchedule> userSchedule = new ArrayList<>();
            List<LineTowerMapping> lineTowerMapping = new ArrayList<>();
            if (towerDetails != null) {
                for (int i = 0; i < towerDetails.size(); i++) {
                    if(towerDetails.get(i).IsAcrossGroup){
                        towerDetails.get(i).UserSchedule=null;
                    }
                    if (towerDetails.get(i).UserSchedule != null && towerDetails.get(i).UserSchedule.size() > 0) {
                        userSchedule.addAll(towerDetails.get(i).UserSchedule);
                    }
                    if (towerDetails.get(i).LineTowerMapping != null) {
                        lineTowerMapping.addAll(towerDetails.get(i).LineTowerMapping);
                    }
                }
            }

            towerDetailsDao = App.getsDaoSession().getTowerDetailsDao();
            lineTowerMappingDao = App.getsDaoSession().getLineTowerMappingDao();

            // Towers, schedules and mappings are written in that order, each in its own
            // transaction, so a failure in a later step does not undo an earlier one.
            if (towerDetails != null && towerDetails.size() > 0) {
                towerDetailsDao.insertOrReplaceInTx(towerDetails);
            }
            if (userSchedule != null && userSchedule.size() > 0) {
                addListUserScheduleToDb(userSchedule);
            }
            if (lineTowerMapping != null && lineTowerMapping.size() > 0) {
                lineTowerMappingDao.insertOrReplaceInTx(lineTowerMapping);
            }
            // Clears the identity scope, so later queries build new entities instead of returning
            // these in-memory objects with the fields changed above.
            towerDetailsDao.detachAll();
            lineTowerMappingDao.detachAll();
        }catch (Exception e){

        }
    }

    /**
     * Replaces the stored towers with the response. For each group tower (IsAcrossGroup false) the
     * stored row is first deleted by key, and then deleteAll empties the tower and line-mapping
     * tables anyway before the response is inserted. Stored UserSchedule rows are never deleted,
     * only replaced by key. A null or empty list still empties both tables.
     */
    @Override
    public void addAllListTowerAssignedToDb(List<TowerDetails> towerDetails) {
        try
        {
            List<UserSchedule> userSchedule = new ArrayList<>();
            List<LineTowerMapping> lineTowerMapping = new ArrayList<>();
            if (towerDetails != null)
            {
                for (int i = 0; i < towerDetails.size(); i++)
                {
                    if(towerDetails.get(i).IsAcrossGroup)
                    {
                        towerDetails.get(i).UserSchedule = null;
                    }
                    else
                    {
                       App.getsDaoSession().getTowerDetailsDao().delete(towerDetails.get(i));
                    }
                    if (towerDetails.get(i).UserSchedule != null && towerDetails.get(i).UserSchedule.size() > 0)
                    {
                        userSchedule.addAll(towerDetails.get(i).UserSchedule);
                    }
                    if (towerDetails.get(i).LineTowerMapping != null)
                    {
                        lineTowerMapping.addAll(towerDetails.get(i).LineTowerMapping);
                    }
                }
            }

            towerDetailsDao = App.getsDaoSession().getTowerDetailsDao();
            lineTowerMappingDao = App.getsDaoSession().getLineTowerMappingDao();

            {

                // The tables are emptied after the per-tower deletes and before the inserts, so
                // they end up holding only the response; the UserSchedule table is not emptied.
                towerDetailsDao.deleteAll();
                lineTowerMappingDao.deleteAll();
            }

            if (towerDetails != null && towerDetails.size() > 0)
            {
                towerDetailsDao.insertOrReplaceInTx(towerDetails);
            }
            if (userSchedule != null && userSchedule.size() > 0)
            {
                addListUserScheduleToDb(userSchedule);
            }
            if (lineTowerMapping != null && lineTowerMapping.size() > 0)
            {
                lineTowerMappingDao.insertOrReplaceInTx(lineTowerMapping);
            }
            towerDetailsDao.detachAll();
            lineTowerMappingDao.detachAll();
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Performs the same replacement as addAllListTowerAssignedToDb without the per-tower delete.
     * The tower and mapping tables are emptied, then the response's towers, their schedules (none
     * for across-group towers) and their mappings are written in that order.
     */
    @Override
    public void addAllListTowerAssignedToDbFromLoadAll(List<TowerDetails> towerDetails) {
        try{
            List<UserSchedule> userSchedule = new ArrayList<>();
            List<LineTowerMapping> lineTowerMapping = new ArrayList<>();

            if (towerDetails != null) {
                for (int i = 0; i < towerDetails.size(); i++) {
                    if(towerDetails.get(i).IsAcrossGroup){
                        towerDetails.get(i).UserSchedule=null;
                    }

                    if (towerDetails.get(i).UserSchedule != null && towerDetails.get(i).UserSchedule.size() > 0) {
                        userSchedule.addAll(towerDetails.get(i).UserSchedule);
                    }
                    if (towerDetails.get(i).LineTowerMapping != null) {
                        lineTowerMapping.addAll(towerDetails.get(i).LineTowerMapping);
                    }
                }
            }

            towerDetailsDao = App.getsDaoSession().getTowerDetailsDao();
            lineTowerMappingDao = App.getsDaoSession().getLineTowerMappingDao();

            {
                towerDetailsDao.deleteAll();
                lineTowerMappingDao.deleteAll();
            }

            if (towerDetails != null && towerDetails.size() > 0) {
                towerDetailsDao.insertOrReplaceInTx(towerDetails);
            }
            if (userSchedule != null && userSchedule.size() > 0) {
                addListUserScheduleToDb(userSchedule);
            }
            if (lineTowerMapping != null && lineTowerMapping.size() > 0) {
                lineTowerMappingDao.insertOrReplaceInTx(lineTowerMapping);
            }
            towerDetailsDao.detachAll();
            lineTowerMappingDao.detachAll();
        }
        catch (Exception e){

        }
    }


    /**
     * Inserts or replaces schedules by key in one transaction. Null or empty input does nothing,
     * and exceptions are swallowed.
     */
    @Override
    public void addListUserScheduleToDb(List<UserSchedule> userSchedule) {
        try {
            if (userSchedule != null && userSchedule.size() > 0) {
                userScheduleDao = App.getsDaoSession().getUserScheduleDao();
                userScheduleDao.insertOrReplaceInTx(userSchedule);
                userScheduleDao.detachAll();
            }
        }catch (Exception e){

        }
    }

    /**
     * Merges lines by key. There is no try block, so a database error propagates to the caller,
     * which for the API methods is the Retrofit onResponse.
     */
    @Override
    public void addListOfLinesToDb(List<LineDetails> lineDetailsList) {
        lineDetailsDao = App.getsDaoSession().getLineDetailsDao();
        if(lineDetailsList != null && lineDetailsList.size() > 0) {
            lineDetailsDao.insertOrReplaceInTx(lineDetailsList);
        }
    }

    /**
     * Empties the line table before inserting, even for a null or empty list, which then leaves
     * the table empty.
     */
    @Override
    public void addListOfAllLinesToDb(List<LineDetails> lineDetailsList) {
        lineDetailsDao = App.getsDaoSession().getLineDetailsDao();

        lineDetailsDao.deleteAll();

        if(lineDetailsList != null && lineDetailsList.size() > 0) {
            lineDetailsDao.insertOrReplaceInTx(lineDetailsList);
        }
    }

    /**
     * Merges configurations by key; stored configurations missing from the list remain.
     */
    @Override
    public void addListOfTowerConfigurationToDb(List<TowerConfiguration> towerConfigurationList) {
        towerConfigurationDao = App.getsDaoSession().getTowerConfigurationDao();
        if(towerConfigurationList != null && towerConfigurationList.size() > 0) {
            towerConfigurationDao.insertOrReplaceInTx(towerConfigurationList);
        }
    }

    /**
     * Empties the configuration table first, so a null or empty list clears it.
     */
    @Override
    public void addListOfTowerConfigurationToDbSettings(List<TowerConfiguration> towerConfigurationList) {
        towerConfigurationDao = App.getsDaoSession().getTowerConfigurationDao();
        towerConfigurationDao.deleteAll();
        if(towerConfigurationList != null && towerConfigurationList.size() > 0) {
            towerConfigurationDao.insertOrReplaceInTx(towerConfigurationList);
        }
    }

    /**
     * Stores a schedule the server has saved, replacing any row with the same key; failures are
     * swallowed.
     */
    @Override
    public void addUserScheduleAfterSavedToDb(UserSchedule userSchedule) {
        try {
            userScheduleDao = App.getsDaoSession().getUserScheduleDao();
            userScheduleDao.insertOrReplace(userSchedule);
            userScheduleDao.detachAll();
        }catch (Exception e){
            e.getMessage();
        }
    }

    /**
     * Stores a report captured on the device together with its answers, tower images, selfie and
     * audio. The cache row gets the next local Id, one above the highest stored (1 for an empty
     * table). For an out-of-schedule report that Id also becomes User_Schedule_Id. Example:
     * highest cache Id 41 with IsOutOfSchedule true gives Id 42, User_Schedule_Id 42, and children
     * linked to 42. For a scheduled report, the matching UserSchedule row is deleted at the end.
     */
    @Override
    public void addUserScheduleReportToDb(UserScheduleCache currentUserScheduleDetails) {
        try {
            userScheduleCacheDao = App.getsDaoSession().getUserScheduleCacheDao();
            currentUserScheduleDetails.Id = getMaximumIdUserScheduleFromDb();

            if (currentUserScheduleDetails.IsOutOfSchedule) {
                currentUserScheduleDetails.User_Schedule_Id = currentUserScheduleDetails.Id;
            }

            // The cache row is inserted before its children, each in its own transaction, so a
            // failure in a later step leaves the rows already written.
            userScheduleCacheDao.insertInTx(currentUserScheduleDetails);
            userScheduleCacheDao.detachAll();

            // User_Schedule_Id is passed as the link. Answers store it as User_Schedule_Id, while
            // images, selfie and audio store it as User_Schedule_Cache_Id and start with
            // User_Schedule_Id -1.
            addListQuestionAnswerToDb(currentUserScheduleDetails.QuestionAnswerDetail, currentUserScheduleDetails.User_Schedule_Id);
            addListTowerImageToDb(currentUserScheduleDetails.TowerImageDetail, currentUserScheduleDetails.User_Schedule_Id);
            addUserImageToDb(currentUserScheduleDetails.User_Image_Url, currentUserScheduleDetails.User_Schedule_Id);
            addAudioToDb(currentUserScheduleDetails.Audio_Url, currentUserScheduleDetails.User_Schedule_Id);

            // For a scheduled report the pending row is removed, so later UserSchedule queries no
            // longer return it. If no row has that User_Schedule_Id, get(0) throws and the catch
            // ends the method with the report already stored.
            if (!currentUserScheduleDetails.IsOutOfSchedule) {
                userScheduleDao = App.getsDaoSession().getUserScheduleDao();
                UserSchedule schedule = userScheduleDao.queryBuilder()
                        .where(UserScheduleDao.Properties.User_Schedule_Id.eq(currentUserScheduleDetails.User_Schedule_Id))
                        .build().list().get(0);

                userScheduleDao.delete(schedule);
                userScheduleDao.detachAll();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Adds one audio row for a report when audioUrl is non-empty; null or an empty string adds
     * nothing. The row gets the next audio Id, the report link in User_Schedule_Cache_Id, status
     * SUBMITTEDBUTNOTSAVED and User_Schedule_Id -1. The upload queries skip rows whose
     * User_Schedule_Id is -1, so this row waits until updateTowerDevStageLogIdToImageAndAudio
     * writes the server id into it.
     */
    public void addAudioToDb(String audioUrl, long ScheduleId) {
        try {
            UserScheduleLogAudio selectedAudio = null;
            long maximumId = getMaximumIdAudioFromDb();

            if (audioUrl != null && !audioUrl.equals("")) {
                selectedAudio = new UserScheduleLogAudio();
                {
                    selectedAudio.setId(maximumId);
                    selectedAudio.setUser_Schedule_Cache_Id(ScheduleId);
                    selectedAudio.setAudio_Url(audioUrl);
                    selectedAudio.progressStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;
                    selectedAudio.setUser_Schedule_Id(-1L);
                }
            }

            if (selectedAudio != null) {
                userScheduleLogAudioDao = App.getsDaoSession().getUserScheduleLogAudioDao();
                userScheduleLogAudioDao.insertInTx(selectedAudio);
                userScheduleLogAudioDao.detachAll();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Selfie counterpart of addAudioToDb: it adds one row only for a non-empty URL, using the next
     * selfie Id, status SUBMITTEDBUTNOTSAVED and User_Schedule_Id -1 until the server id is copied
     * in.
     */
    public void addUserImageToDb(String userImageUrl, long ScheduleId) {
        try {
            UserScheduleLogSelfie userSelfie = null;
            long maximumId = getMaximumIdUserSelfieImageFromDb();

            if (userImageUrl != null && !userImageUrl.equals("")) {
                userSelfie = new UserScheduleLogSelfie();
                {
                    userSelfie.setId(maximumId);
                    userSelfie.setUser_Schedule_Cache_Id(ScheduleId);
                    userSelfie.setUser_Image_Url(userImageUrl);
                    userSelfie.progressStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;
                    userSelfie.setUser_Schedule_Id(-1L);
                }
            }

            if (userSelfie != null) {
                userScheduleLogSelfieDao = App.getsDaoSession().getUserScheduleLogSelfieDao();
                userScheduleLogSelfieDao.insertInTx(userSelfie);
                userScheduleLogSelfieDao.detachAll();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the next selfie Id, the highest stored Id plus 1; stored Ids 3 and 7 give 8. On an
     * empty table get(0) throws, the stack trace is printed and the result is 1.
     */
    public long getMaximumIdUserSelfieImageFromDb() {

        UserScheduleLogSelfie userSelfie = null;
        try {
            userSelfie = App.getsDaoSession().queryBuilder(UserScheduleLogSelfie.class)
                    .orderDesc(UserScheduleLogSelfieDao.Properties.Id)
                    .limit(1)
                    .build().list().get(0);
        }catch (Exception e){
            e.printStackTrace();
        }



        return (userSelfie != null ? userSelfie.Id : 0) + 1;
    }

    /**
     * Returns the next audio Id by the same rule: an empty table gives 1, and a highest Id of 12
     * gives 13.
     */
    public long getMaximumIdAudioFromDb() {

        UserScheduleLogAudio userAudio = null;
        try {
            userAudio = App.getsDaoSession().queryBuilder(UserScheduleLogAudio.class)
                    .orderDesc(UserScheduleLogAudioDao.Properties.Id)
                    .limit(1)
                    .build().list().get(0);
        }catch (Exception e){
            e.printStackTrace();
        }

        return (userAudio != null ? userAudio.Id : 0) + 1;
    }

    /**
     * Numbers the images consecutively from the next free Id and links each to the report through
     * User_Schedule_Cache_Id. Each is marked SUBMITTEDBUTNOTSAVED with User_Schedule_Id -1, and
     * all are inserted in one transaction. Example: highest stored Id 10 and three images give Ids
     * 11, 12 and 13. The caller's list objects are modified in place.
     */
    @Override
    public void addListTowerImageToDb(List<TowerImage> TowerImageDetail, long userScheduleId) {
        try {
            long maximumId = getMaximumIdTowerImageFromDb();
            if (TowerImageDetail != null) {
                for (int i = 0; i < TowerImageDetail.size(); i++) {
                    TowerImageDetail.get(i).setId(maximumId + i);
                    TowerImageDetail.get(i).setUser_Schedule_Cache_Id(userScheduleId);
                    TowerImageDetail.get(i).progressStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;
                    TowerImageDetail.get(i).setUser_Schedule_Id(-1L);
                }
            }
            towerImageDao = App.getsDaoSession().getTowerImageDao();
            towerImageDao.insertInTx(TowerImageDetail);
            towerImageDao.detachAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Numbers answers from the next free Id in the same way and sets User_Schedule_Id directly to
     * the given link. These are plain inserts, so an Id already present makes the transaction
     * fail, and all exceptions are swallowed without a trace.
     */
    @Override
    public void addListQuestionAnswerToDb(List<QuestionAnswerDetails> questionAnswerDetails, long userScheduleId) {
        try {
            long maximumId = getMaximumIdQuestionAnswerFromDb();

            if (questionAnswerDetails != null) {
                for (int i = 0; i < questionAnswerDetails.size(); i++) {
                    questionAnswerDetails.get(i).Id = maximumId + i;
                    questionAnswerDetails.get(i).User_Schedule_Id = userScheduleId;
                }
            }
            questionAnswerDetailsDao = App.getsDaoSession().getQuestionAnswerDetailsDao();
            questionAnswerDetailsDao.insertInTx(questionAnswerDetails);
            questionAnswerDetailsDao.detachAll();
        } catch (Exception e) {

        }
    }

    /**
     * Writes every column of the given cache row back by its key; null is ignored. The method
     * returns true whenever it returns at all, and exceptions are not caught.
     */
    @Override
    public boolean updateUserScheduleReportOfCurrentUserFromDb(UserScheduleCache userScheduleReport) {
        if (userScheduleReport != null) {
            userScheduleCacheDao = App.getsDaoSession().getUserScheduleCacheDao();
            userScheduleCacheDao.update(userScheduleReport);
            userScheduleCacheDao.detachAll();
        }
        return true;
    }

    /**
     * Deletes the given cache row by key; its answer, image, selfie and audio rows are left
     * untouched. Returns true whether or not anything was deleted.
     */
    @Override
    public boolean deleteCurrentUserScheduleReportOfCurrentUserFromDb(UserScheduleCache userScheduleReport) {
        if (userScheduleReport != null) {
            userScheduleCacheDao = App.getsDaoSession().getUserScheduleCacheDao();
            userScheduleCacheDao.delete(userScheduleReport);
            userScheduleCacheDao.detachAll();
        }
        return true;
    }

    /**
     * Writes the tower row back by key. It returns true even for null input, and a database error
     * propagates to the caller.
     */
    @Override
    public boolean updateTowerDetailsToDb(TowerDetails towerDetails) {
        if (towerDetails != null) {
            towerDetailsDao = App.getsDaoSession().getTowerDetailsDao();
            towerDetailsDao.update(towerDetails);
            towerDetailsDao.detachAll();
        }
        return true;
    }

    /**
     * Uses the same update-then-detach pattern for an audio row; it returns true even for null
     * input.
     */
    @Override
    public boolean updateAudioDetailsToDb(UserScheduleLogAudio userNewAudio) {
        if (userNewAudio != null) {
            userScheduleLogAudioDao = App.getsDaoSession().getUserScheduleLogAudioDao();
            userScheduleLogAudioDao.update(userNewAudio);
            userScheduleLogAudioDao.detachAll();
        }
        return true;
    }

    /**
     * Uses the same update-then-detach pattern for a selfie row.
     */
    @Override
    public boolean updateUserSelfieToDb(UserScheduleLogSelfie userSelfie) {
        if (userSelfie != null) {
            userScheduleLogSelfieDao = App.getsDaoSession().getUserScheduleLogSelfieDao();
            userScheduleLogSelfieDao.update(userSelfie);
            userScheduleLogSelfieDao.detachAll();
        }
        return true;
    }

    /**
     * Uses the same update-then-detach pattern for a tower image row.
     */
    @Override
    public boolean updateTowerImagesToDb(TowerImage towerImage) {
        if (towerImage != null) {
            towerImageDao = App.getsDaoSession().getTowerImageDao();
            towerImageDao.update(towerImage);
            towerImageDao.detachAll();
        }
        return true;
    }

    /**
     * After the server has accepted a report, copies its User_Schedule_Id into every tower image,
     * the first selfie and the first audio row whose User_Schedule_Cache_Id equals
     * userScheduleCacheId. That makes them visible to the upload getters, which skip -1. Example:
     * a report cached under link 42 and saved as schedule 900 turns its images' User_Schedule_Id
     * from -1 to 900.
     */
    @Override
    public void updateTowerDevStageLogIdToImageAndAudio(UserSchedule userSchedule, long userScheduleCacheId) {
        try {
            towerImageDao = App.getsDaoSession().getTowerImageDao();
            userScheduleLogSelfieDao = App.getsDaoSession().getUserScheduleLogSelfieDao();
            userScheduleLogAudioDao = App.getsDaoSession().getUserScheduleLogAudioDao();

            List<TowerImage> towerImages = mDaoSession.queryBuilder(TowerImage.class)
                    .where(TowerImageDao.Properties.User_Schedule_Cache_Id.eq(userScheduleCacheId))
                    .build().list();

            if (towerImages !=null && !towerImages.isEmpty() && towerImages.size() > 0){
                for ( int i=0; i<towerImages.size(); i++){
                    try {
                        // A failure on one image is logged, and the loop continues with the next
                        // image.
                        towerImages.get(i).setUser_Schedule_Id(userSchedule.User_Schedule_Id);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

                towerImageDao.insertOrReplaceInTx(towerImages);
            }

            // Images are linked first, then the selfie, then the audio. A report without a selfie
            // skips that step, and its audio is still linked.
            List<UserScheduleLogSelfie> userScheduleLogSelfies = mDaoSession.queryBuilder(UserScheduleLogSelfie.class)
                    .where(UserScheduleLogSelfieDao.Properties.User_Schedule_Cache_Id.eq(userScheduleCacheId))
                    .build().list();

            // Only the first selfie row found is linked; any further rows keep -1.
            if (!userScheduleLogSelfies.isEmpty()) {
                UserScheduleLogSelfie userScheduleLogSelfie = userScheduleLogSelfies.get(0);
                userScheduleLogSelfie.User_Schedule_Id =  userSchedule.User_Schedule_Id;
                userScheduleLogSelfieDao.insertOrReplaceInTx(userScheduleLogSelfie);
            }

            // With no audio row for the link, get(0) throws. The images and the selfie are already
            // written by then, and the detach calls below are skipped.
            UserScheduleLogAudio userScheduleLogAudio = mDaoSession.queryBuilder(UserScheduleLogAudio.class)
                    .where(UserScheduleLogAudioDao.Properties.User_Schedule_Cache_Id.eq(userScheduleCacheId))
                    .build().list().get(0);

            userScheduleLogAudio.setUser_Schedule_Id(userSchedule.User_Schedule_Id);
            userScheduleLogAudioDao.insertOrReplaceInTx(userScheduleLogAudio);

            towerDetailsDao.detachAll();
            userScheduleDao.detachAll();
            userScheduleCacheDao.detachAll();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the line mappings stored for the tower's Tower_Id, or null when the lookup throws,
     * for example when currentTower is null.
     */
    @Override
    public List<LineTowerMapping> getLineTowerMappingForSelectedTower(TowerDetails currentTower) {
        try {
            List<LineTowerMapping> lineTowerMappingList = null;
            lineTowerMappingDao = App.getsDaoSession().getLineTowerMappingDao();
            lineTowerMappingList = lineTowerMappingDao.queryBuilder()
                    .where(LineTowerMappingDao.Properties.Tower_Id.eq(currentTower.Tower_Id))
                    .build().list();

            return lineTowerMappingList;
        }
        catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the PENDING schedules of one tower from any user: null on failure and an empty list
     * when none match.
     */
    @Override
    public List<UserSchedule> getUserScheduleForTower(long towerDetailsId) {
        try {
            List<UserSchedule> userScheduleList = null;
            userScheduleDao = App.getsDaoSession().getUserScheduleDao();
            userScheduleList = mDaoSession.queryBuilder(UserSchedule.class)
                    .where(UserScheduleDao.Properties.Tower_Id.eq(towerDetailsId)
                    , UserScheduleDao.Properties.ReportStatus.eq(ConstantManager.PENDING))
                    .build().list();
            return userScheduleList;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Returns towers that have at least one PENDING schedule assigned to the current user. When no
     * User is stored, the lookup throws and an empty list is returned.
     */
    @Override
    public List<TowerDetails> getListTowerAssignedPendingFromDb() {
        List<TowerDetails> towerDetailsList = new ArrayList<>();
        try {
            towerDetailsDao = App.getsDaoSession().getTowerDetailsDao();
            userScheduleDao = App.getsDaoSession().getUserScheduleDao();
            User currentUser = getUserDetailsFromDb();

            QueryBuilder<TowerDetails> qb =towerDetailsDao.queryBuilder();
            // The join condition is that the tower's primary key equals UserSchedule.Tower_Id,
            // filtered on the schedule's status and assignee.
            qb.join(towerDetailsDao.getPkProperty(), UserSchedule.class,UserScheduleDao.Properties.Tower_Id)
                    .where(UserScheduleDao.Properties.ReportStatus.eq(ConstantManager.PENDING)
                            ,UserScheduleDao.Properties.Assigned_To.eq(currentUser.User_Id));

            // distinct keeps a tower once even when several of its schedules match.
            towerDetailsList = qb.distinct().list();

        } catch (Exception e){
            e.printStackTrace();
        }
        return towerDetailsList == null ? new ArrayList() : towerDetailsList;
    }

    /**
     * Returns towers with a cached report by the current user whose TowerStatusSubmitStatus is
     * anything other than PENDING. Errors are swallowed and give an empty list.
     */
    @Override
    public List<TowerDetails> getListTowerAssignedDoneFromDb() {
        List<TowerDetails> towerDetailsList = new ArrayList<>();
        try {
            towerDetailsDao = App.getsDaoSession().getTowerDetailsDao();
            userScheduleCacheDao = App.getsDaoSession().getUserScheduleCacheDao();
            User currentUser = getUserDetailsFromDb();

            QueryBuilder<TowerDetails> qb =towerDetailsDao.queryBuilder();
            qb.join(towerDetailsDao.getPkProperty(), UserScheduleCache.class,UserScheduleDao.Properties.Tower_Id)
                    .where(UserScheduleCacheDao.Properties.TowerStatusSubmitStatus.notEq(ConstantManager.PENDING)
                            ,UserScheduleCacheDao.Properties.Inspection_By.eq(currentUser.User_Id));

            towerDetailsList = qb.distinct().list();

        } catch (Exception e){
        }
        return towerDetailsList == null ? new ArrayList() : towerDetailsList;
    }

    /**
     * Returns group towers (IsAcrossGroup false), highest Tower_Id first; failures give an empty
     * list.
     */
    @Override
    public List<TowerDetails> getListMyGroupTowerFromDb() {
        List<TowerDetails> towerDetailsList = null;
        try {
            towerDetailsDao = App.getsDaoSession().getTowerDetailsDao();

            towerDetailsList = App.getsDaoSession().queryBuilder(TowerDetails.class)
                    .where(TowerDetailsDao.Properties.IsAcrossGroup.eq(false))
                    .orderDesc(TowerDetailsDao.Properties.Tower_Id)
                    .build().list();
        } catch (Exception e){
            e.printStackTrace();
        }
        return towerDetailsList == null ? new ArrayList() : towerDetailsList;
    }

    /**
     * Returns across-group towers, highest Tower_Id first; errors are swallowed and give an empty
     * list.
     */
    @Override
    public List<TowerDetails> getListAcrossGroupTowerFromDb() {
        List<TowerDetails> towerDetailsList = null;
        try {
            towerDetailsDao = App.getsDaoSession().getTowerDetailsDao();
            towerDetailsList = App.getsDaoSession().queryBuilder(TowerDetails.class)
                    .where(TowerDetailsDao.Properties.IsAcrossGroup.eq(true))
                    .orderDesc(TowerDetailsDao.Properties.Tower_Id)
                    .build().list();
        } catch (Exception e){
        }
        return towerDetailsList == null ? new ArrayList() : towerDetailsList;
    }

    /**
     * Finds the most recent cached report for the tower and inspection type and returns the
     * answers linked by that report's User_Schedule_Id. With no cached report, get(0) throws and
     * the empty list is returned.
     */
    @Override
    public List<QuestionAnswerDetails> getQuestionAnswerDetailsForPreRender(long Tower_Id, long inspectionType) {
        List<QuestionAnswerDetails> questionAnswerDetails = new ArrayList<>();
        try {
            questionAnswerDetailsDao = App.getsDaoSession().getQuestionAnswerDetailsDao();
            userScheduleDao = App.getsDaoSession().getUserScheduleDao();

            List<UserScheduleCache> listUserCache = App.getsDaoSession().queryBuilder(UserScheduleCache.class)
                .where(UserScheduleCacheDao.Properties.Tower_Id.eq(Tower_Id)
                        ,UserScheduleCacheDao.Properties.Tower_Inspection_Type.eq(inspectionType))
                .orderDesc(UserScheduleCacheDao.Properties.Inspection_Date)
                .build().list();

            // This is the newest report by Inspection_Date because the query sorts in descending
            // order.
            UserScheduleCache newestReport = listUserCache.get(0);

            if (newestReport != null) {
                questionAnswerDetails =
                        App.getsDaoSession().queryBuilder(QuestionAnswerDetails.class)
                                .where(QuestionAnswerDetailsDao.Properties.User_Schedule_Id.eq(newestReport.User_Schedule_Id))
                                .build().list();
            }

        } catch (Exception e){
        }
        return questionAnswerDetails;
    }

    /**
     * Returns true when a linked audio row (User_Schedule_Id not -1) is in
     * INPROGRESSSAVEFROMSERVICE, meaning getUserRecrdingAudio handed it out and it has not been
     * reset. With none, get(0) throws, a stack trace is printed and the result is false.
     */
    @Override
    public boolean isAnyProgressAudioReport() {
        boolean isAvailable = false;
        try {
            UserScheduleLogAudio audio = App.getsDaoSession().queryBuilder(UserScheduleLogAudio.class)
                    .where(UserScheduleLogAudioDao.Properties.User_Schedule_Id.notEq(-1),
                            UserScheduleLogAudioDao.Properties.ProgressStatus.eq(ConstantManager.INPROGRESSSAVEFROMSERVICE))
                    .build().list().get(0);

            if (audio != null){
               isAvailable = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return isAvailable;
    }

    /**
     * Returns the first in-progress linked audio row to SUBMITTEDBUTNOTSAVED so that
     * getUserRecrdingAudio can hand it out again. Only one row changes per call, and nothing
     * happens when there is none.
     */
    @Override
    public void updateAudioReportStatus() {
        try {
            UserScheduleLogAudio audio = App.getsDaoSession().queryBuilder(UserScheduleLogAudio.class)
                    .where(UserScheduleLogAudioDao.Properties.User_Schedule_Id.notEq(-1),
                            UserScheduleLogAudioDao.Properties.ProgressStatus.eq(ConstantManager.INPROGRESSSAVEFROMSERVICE))
                    .build().list().get(0);

            if(audio != null) {
                audio.progressStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;

                userScheduleLogAudioDao = App.getsDaoSession().getUserScheduleLogAudioDao();
                userScheduleLogAudioDao.update(audio);
                userScheduleLogAudioDao.detachAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the first linked audio row still in SUBMITTEDBUTNOTSAVED, reads its file into
     * AudioContent and marks it INPROGRESSSAVEFROMSERVICE in the database, so later calls skip it
     * until updateAudioReportStatus resets it. Returns null when no row qualifies. If the file
     * cannot be opened or read, the row is returned without the status change.
     */
    @Override
    public UserScheduleLogAudio getUserRecrdingAudio() {
        UserScheduleLogAudio audio = null;

        try {
            userScheduleLogAudioDao = App.getsDaoSession().getUserScheduleLogAudioDao();
            audio = userScheduleLogAudioDao.queryBuilder()
                    .where(UserScheduleLogAudioDao.Properties.User_Schedule_Id.notEq(-1),
                            UserScheduleLogAudioDao.Properties.ProgressStatus.eq(ConstantManager.SUBMITTEDBUTNOTSAVED))
                    .build().list().get(0);

            if (audio != null && audio.Audio_Url != null && !audio.Audio_Url.equals("")) {
                File audioFile = new File(audio.Audio_Url);
                BufferedInputStream inputStream = null;

                // The buffer is sized from File.length(), which is 0 for a missing file, giving an
                // empty array.
                audio.AudioContent = new byte[(int) audioFile.length()];
                {
                    try {
                        inputStream = new BufferedInputStream(new FileInputStream(audioFile));
                        // The status is updated only after the read returns, so an open or read
                        // failure leaves the row in SUBMITTEDBUTNOTSAVED.
                        inputStream.read(audio.AudioContent, 0, audio.AudioContent.length);
                        audio.progressStatus = ConstantManager.INPROGRESSSAVEFROMSERVICE;

                        userScheduleLogAudioDao.update(audio);
                        inputStream.close();
                    } catch (FileNotFoundException e) {

                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }  finally {

            // Runs even when no row was found; the DAO field was set before the query, so it is
            // not null here.
            userScheduleLogAudioDao.detachAll();
        }

        return audio;
    }

    /**
     * Selfie counterpart of isAnyProgressAudioReport: it returns true only when a linked selfie
     * row is INPROGRESSSAVEFROMSERVICE.
     */
    @Override
    public boolean isAnyProgressUserSelfie() {
        boolean isAvailable = false;
        try {
            UserScheduleLogSelfie selfie = App.getsDaoSession().queryBuilder(UserScheduleLogSelfie.class)
                    .where(UserScheduleLogSelfieDao.Properties.User_Schedule_Id.notEq(-1),
                            UserScheduleLogSelfieDao.Properties.ProgressStatus.eq(ConstantManager.INPROGRESSSAVEFROMSERVICE))
                    .build().list().get(0);

            if (selfie != null){
                isAvailable = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return isAvailable;
    }

    /**
     * Resets the first in-progress linked selfie to SUBMITTEDBUTNOTSAVED, one row per call.
     */
    @Override
    public void updateUserSelfieStatus() {
        try {
            UserScheduleLogSelfie selfie = App.getsDaoSession().queryBuilder(UserScheduleLogSelfie.class)
                    .where(UserScheduleLogSelfieDao.Properties.User_Schedule_Id.notEq(-1),
                            UserScheduleLogSelfieDao.Properties.ProgressStatus.eq(ConstantManager.INPROGRESSSAVEFROMSERVICE))
                    .build().list().get(0);

            if(selfie != null) {
                selfie.progressStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;

                userScheduleLogSelfieDao = App.getsDaoSession().getUserScheduleLogSelfieDao();
                userScheduleLogSelfieDao.update(selfie);
                userScheduleLogSelfieDao.detachAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the first linked selfie in SUBMITTEDBUTNOTSAVED, decodes its file, scales it to 300 by
     * 300 pixels, compresses it to JPEG into UserImageContent and marks the row
     * INPROGRESSSAVEFROMSERVICE. If decoding or compression throws, the inner catch leaves the
     * status unchanged and the row is returned without content. With no qualifying row the result
     * is null.
     */
    @Override
    public UserScheduleLogSelfie getUserSelfieImage() {
        UserScheduleLogSelfie userSelfie = null;

        try {
            userScheduleLogSelfieDao = App.getsDaoSession().getUserScheduleLogSelfieDao();
            userSelfie = userScheduleLogSelfieDao.queryBuilder()
                    .where(UserScheduleLogSelfieDao.Properties.User_Schedule_Id.notEq(-1),
                            UserScheduleLogSelfieDao.Properties.ProgressStatus.eq(ConstantManager.SUBMITTEDBUTNOTSAVED))
                    .build().list().get(0);

            if (userSelfie != null && userSelfie.getUser_Image_Url() != null && !userSelfie.getUser_Image_Url().equals("")) {
                ByteArrayOutputStream stream = null;

                try {
                    try {
                        BitmapFactory.Options bounds = new BitmapFactory.Options();
                        // Scales to a fixed 300 by 300 regardless of the original shape, without
                        // filtering, so a 4000 by 3000 photo is squeezed more horizontally than
                        // vertically.
                        Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(userSelfie.getUser_Image_Url(), bounds), 300, 300, false);

                        stream = new ByteArrayOutputStream();
                        // Uses JPEG quality 80 out of 100; the bytes are set on the entity in
                        // memory.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                        userSelfie.setUserImageContent(stream.toByteArray());
                        userSelfie.progressStatus = ConstantManager.INPROGRESSSAVEFROMSERVICE;

                        userScheduleLogSelfieDao.update(userSelfie);
                        stream.flush();
                        bitmap.recycle();
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                } finally {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }  finally {

            userScheduleLogSelfieDao.detachAll();
        }

        return userSelfie;
    }

    /**
     * Returns true only when a linked tower image is INPROGRESSSAVEFROMSERVICE; otherwise it
     * returns false after printing a stack trace.
     */
    @Override
    public boolean isAnyProgressTowerImage() {
        boolean isAvailable = false;
        try {
            TowerImage image = App.getsDaoSession().queryBuilder(TowerImage.class)
                    .where(TowerImageDao.Properties.User_Schedule_Id.notEq(-1),
                            TowerImageDao.Properties.ProgressStatus.eq(ConstantManager.INPROGRESSSAVEFROMSERVICE))
                    .build().list().get(0);

            if (image != null){
                isAvailable = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return isAvailable;
    }

    /**
     * Resets the first in-progress linked tower image to SUBMITTEDBUTNOTSAVED, one row per call.
     */
    @Override
    public void updateTowerImagesStatus() {
        try {
            TowerImage image = App.getsDaoSession().queryBuilder(TowerImage.class)
                    .where(TowerImageDao.Properties.User_Schedule_Id.notEq(-1),
                            TowerImageDao.Properties.ProgressStatus.eq(ConstantManager.INPROGRESSSAVEFROMSERVICE))
                    .build().list().get(0);

            if(image != null) {
                image.progressStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;

                towerImageDao = App.getsDaoSession().getTowerImageDao();
                towerImageDao.update(image);
                towerImageDao.detachAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the update record, replacing any row with the same key.
     */
    @Override
    public void updateNewAppAvailableStatus(NewUpdate newUpdate) {

       try{

           newUpdateDao = App.getsDaoSession().getNewUpdateDao();
           newUpdateDao.insertOrReplace(newUpdate);
           newUpdateDao.detachAll();

       }catch (Exception e){
           e.printStackTrace();
       }
    }

    /**
     * Returns the first stored update record in query order, or null when the table is empty or
     * the query throws.
     */
    @Override
    public NewUpdate getVersionUpdateStatus() {
        NewUpdate newUpdate=null;
        try {
             newUpdateDao = App.getsDaoSession().getNewUpdateDao();
             newUpdate= App.getsDaoSession().queryBuilder(NewUpdate.class)
                    .build().list().get(0);
        } catch (Exception e) {
        }

        return newUpdate;
    }

    /**
     * Tower-image counterpart of getUserSelfieImage: it takes the first linked image in
     * SUBMITTEDBUTNOTSAVED, scales it to 300 by 300, writes a JPEG at quality 80 into FileContent
     * and then marks it INPROGRESSSAVEFROMSERVICE. A decode failure leaves the image's status
     * unchanged.
     */
    @Override
    public TowerImage getTowerImage() {
        TowerImage image = null;

        try {
            towerImageDao = App.getsDaoSession().getTowerImageDao();

            image = towerImageDao.queryBuilder()
                    .where(TowerImageDao.Properties.User_Schedule_Id.notEq(-1),
                            TowerImageDao.Properties.ProgressStatus.eq(ConstantManager.SUBMITTEDBUTNOTSAVED))
                    .build().list().get(0);

            if (image != null && image.getImage_Url() != null && !image.getImage_Url().equals("")) {
                ByteArrayOutputStream stream = null;

                try {
                    try {
                        BitmapFactory.Options bounds = new BitmapFactory.Options();
                        Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(image.getImage_Url(), bounds), 300, 300, false);

                        stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                        image.FileContent = stream.toByteArray();
                        image.progressStatus = ConstantManager.INPROGRESSSAVEFROMSERVICE;

                        towerImageDao.update(image);
                        stream.flush();
                        bitmap.recycle();
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                } finally {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }  finally {

            towerImageDao.detachAll();
        }

        return image;
    }


    /**
     * Returns every stored tower: an empty list when there are none, and null when the query
     * throws.
     */
    @Override
    public List<TowerDetails> isTowerAvailable() {

        List<TowerDetails> towerDetailsList = null;

        try {
            towerDetailsDao = App.getsDaoSession().getTowerDetailsDao();
            towerDetailsList = towerDetailsDao.queryBuilder().list();
            towerDetailsDao.detachAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return towerDetailsList ;
    }

    /**
     * Returns the towers on one line, one row per Tower_No. Rows are read in Tower_No order,
     * reordered by Tower_Id with Coollection's Order.ASC, and distinct keeps the first row seen
     * for each Tower_No. Example: (No 5, Id 20), (No 5, Id 12) and (No 3, Id 15) give Id 12 for No
     * 5 and Id 15 for No 3. Returns an empty list on failure.
     */
    @Override
    public List<TowerDetails> shortedTowerList(String line_name)
    {
        List<TowerDetails> list = new ArrayList<>();
        List<TowerDetails> towerList = new ArrayList<>();

        try {
            towerDetailsDao = App.getsDaoSession().getTowerDetailsDao();
            towerList = towerDetailsDao.queryBuilder()
                    .where(TowerDetailsDao.Properties.Name_Of_Line.eq(line_name))
                    .orderAsc(TowerDetailsDao.Properties.Tower_No)
                    .list();
            towerDetailsDao.detachAll();

            // Observable.from without a scheduler emits synchronously, so the list is complete
            // when the method returns.
            Observable.from(Coollection.from(towerList).orderBy("Tower_Id", Order.ASC).all())
                    .distinct(row -> row.Tower_No)
                    .subscribe(row -> {
                        list.add(row);
                    });

        } catch (Exception e){
            e.printStackTrace();
        }


        return list;
    }

    /**
     * Returns one tower per line. Rows are sorted by Name_Of_Line ascending, and distinct keeps
     * the first row for each name, so lines "A", "A" and "B" give two towers. Which of several
     * rows with the same name survives depends on the order SQLite returns them in.
     */
    @Override
    public List<TowerDetails> getDistinctTower() {
        List<TowerDetails> list = new ArrayList<>();
        List<TowerDetails> towerList = new ArrayList<>();

        try {
            towerDetailsDao = App.getsDaoSession().getTowerDetailsDao();
            towerList = towerDetailsDao.queryBuilder()
                    .orderAsc(TowerDetailsDao.Properties.Name_Of_Line)
                    .list();
            towerDetailsDao.detachAll();

            Observable.from(towerList)
                    .distinct(row -> row.Name_Of_Line)
                    .subscribe(row -> {
                        list.add(row);
                    });

        } catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns towers that match both the tower number and the line name, since the two where calls
     * are combined with AND. Returns null when the query throws.
     */
    @Override
    public List<TowerDetails> getAPerticularTower(String tower_No,String line_name) {

        List<TowerDetails> towerList = null;

        try {
            towerDetailsDao = App.getsDaoSession().getTowerDetailsDao();
            towerList = App.getsDaoSession().queryBuilder(TowerDetails.class)
                    .where(TowerDetailsDao.Properties.Tower_No.eq(tower_No))
                    .where(TowerDetailsDao.Properties.Name_Of_Line.eq(line_name))
                    .orderDesc(TowerDetailsDao.Properties.Tower_No)
                    .build().list();

        } catch (Exception e) {
            e.printStackTrace();
        }


        return towerList;
    }


    /**
     * Builds the current user's tower list: every stored tower, highest Tower_Serial_No first,
     * with ReportStatus, UserScheduleForLoggedInUser, UserSchedule and Last_Patrolling_Date filled
     * in. Cached reports are applied first; for group towers, a schedule from the UserSchedule
     * table then replaces that choice when one is found. Returns null if the first query fails, or
     * the partly processed list if a later step throws.
     */
    @Override
    public List<TowerDetails> getListTowerAssignedFromDb() {
        List<TowerDetails> towerDetailsList = null;
        try {
            towerDetailsDao = App.getsDaoSession().getTowerDetailsDao();
            userScheduleDao = App.getsDaoSession().getUserScheduleDao();

            QueryBuilder<TowerDetails> qb =towerDetailsDao.queryBuilder();

            User currentUser = getUserDetailsFromDb();
            towerDetailsList = qb.orderDesc(TowerDetailsDao.Properties.Tower_Serial_No).list();

            // Loads schedules where the user is either assignee or inspector once, then filters
            // them per tower in memory.
            List<UserSchedule> userScheduleListAssigned = mDaoSession.queryBuilder(UserSchedule.class)
                    .whereOr(UserScheduleDao.Properties.Assigned_To.eq(currentUser.User_Id)
                            , UserScheduleDao.Properties.Inspection_By.eq(currentUser.User_Id))
                    .build().list();

            List<UserScheduleCache> userScheduleCacheList = mDaoSession.queryBuilder(UserScheduleCache.class)
                    .whereOr(UserScheduleCacheDao.Properties.Assigned_To.eq(currentUser.User_Id)
                            , UserScheduleCacheDao.Properties.Inspection_By.eq(currentUser.User_Id))
                    .build().list();

            for (int i=0;i<towerDetailsList.size();i++)
            {
                if(userScheduleCacheList!=null){
                    for (int j=0;j<userScheduleCacheList.size();j++)
                    {
                        // Only cache rows assigned to the user count. Each match builds a new
                        // UserSchedule holding the cached status and either Schedule_Date (when
                        // TimeDimensionSelected is 0) or Scheduled_Month, and a later matching row
                        // overwrites an earlier one.
                        if(userScheduleCacheList.get(j).Tower_Id==towerDetailsList.get(i).Tower_Id&&userScheduleCacheList.get(j).Assigned_To==currentUser.User_Id){
                                towerDetailsList.get(i).ReportStatus = userScheduleCacheList.get(j).TowerStatusSubmitStatus;

                                towerDetailsList.get(i).UserScheduleForLoggedInUser = new UserSchedule();
                                towerDetailsList.get(i).UserScheduleForLoggedInUser.TimeDimensionSelected = userScheduleCacheList.get(j).TimeDimensionSelected;
                                if(userScheduleCacheList.get(j).TimeDimensionSelected==0){
                                    towerDetailsList.get(i).UserScheduleForLoggedInUser.Schedule_Date =userScheduleCacheList.get(j).Schedule_Date;
                                }
                                else
                                {
                                    towerDetailsList.get(i).UserScheduleForLoggedInUser.Scheduled_Month =userScheduleCacheList.get(j).Scheduled_Month;
                                }
                                towerDetailsList.get(i).UserScheduleForLoggedInUser.ReportStatus = userScheduleCacheList.get(j).TowerStatusSubmitStatus;
                        }
                    }
                }

                // Across-group towers keep their stored UserSchedule and Last_Patrolling_Date and
                // are not matched against schedules.
                if(!towerDetailsList.get(i).IsAcrossGroup){
                    towerDetailsList.get(i).Last_Patrolling_Date = null;
                    towerDetailsList.get(i).UserSchedule = new ArrayList<>();
                    if(userScheduleListAssigned != null && userScheduleListAssigned.size() > 0) {
                        List<UserSchedule> towerSchedules = Coollection.from(userScheduleListAssigned)
                                .where("Tower_Id", Coollection.eq(new Long(towerDetailsList.get(i).Tower_Id)))
                                .all();
                        if (towerSchedules != null && towerSchedules.size() > 0) {
                            towerDetailsList.get(i).UserSchedule.addAll(towerSchedules);
                            // The choice order is the PENDING schedule with the highest
                            // User_Schedule_Id, otherwise the COMPLETED one with the latest
                            // Inspection_Date. Example: pending Ids 25 and 30 pick 30, replacing
                            // any cache-built schedule. With no pending or completed schedule, the
                            // cache-built value stays.
                            List<UserSchedule> pendingSchedules = Coollection.from(towerSchedules)
                                    .where("ReportStatus", Coollection.eq(new Long(ConstantManager.PENDING))).all();
                            if (pendingSchedules != null && pendingSchedules.size() > 0) {
                                towerDetailsList.get(i).UserScheduleForLoggedInUser = Coollection.from(pendingSchedules)
                                        .orderBy("User_Schedule_Id", Order.DESC).first();
                            } else {
                                List<UserSchedule> completedSchedules = Coollection.from(towerSchedules)
                                        .where("ReportStatus", Coollection.eq(new Long(ConstantManager.COMPLETED))).all();
                                if (completedSchedules != null && completedSchedules.size() > 0) {
                                    towerDetailsList.get(i).UserScheduleForLoggedInUser = Coollection.from(completedSchedules)
                                            .orderBy("Inspection_Date", Order.DESC).first();

                                }


                            }

                            // Computed separately from the choice above, so Last_Patrolling_Date
                            // holds the latest completed inspection even when a pending schedule
                            // was chosen.
                            List<UserSchedule> completedSchedules = Coollection.from(towerSchedules)
                                    .where("ReportStatus", Coollection.eq(new Long(ConstantManager.COMPLETED))).all();
                            if (completedSchedules != null && completedSchedules.size() > 0) {
                                towerDetailsList.get(i).Last_Patrolling_Date = Coollection.from(completedSchedules)
                                        .orderBy("Inspection_Date", Order.DESC).first().Inspection_Date;
                            }
                        }
                    }
                }

                // The tower's status follows the chosen schedule, overriding the value the cache
                // loop set; 6 is used when no schedule was chosen.
                if(towerDetailsList.get(i).UserScheduleForLoggedInUser!=null)
                {
                    towerDetailsList.get(i).ReportStatus = towerDetailsList.get(i).UserScheduleForLoggedInUser.ReportStatus;
                }
                else{
                    towerDetailsList.get(i).ReportStatus=6L;
                }
            }

            towerDetailsDao.detachAll();
            userScheduleDao.detachAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return towerDetailsList;
    }

    /**
     * Returns all lines, highest Line_Details_Id first; errors give an empty list.
     */
    @Override
    public List<LineDetails> getLineDetailsFromDb() {
        List<LineDetails> lineDetailsList = null;
        try {
            lineDetailsDao = App.getsDaoSession().getLineDetailsDao();
            lineDetailsList = App.getsDaoSession().queryBuilder(LineDetails.class)
                    .orderDesc(LineDetailsDao.Properties.Line_Details_Id)
                    .build().list();
        } catch (Exception e) {

        }
        return lineDetailsList == null ? new ArrayList<LineDetails>() : lineDetailsList;
    }

    /**
     * Returns all configurations, highest Tower_Configuration_Id first; errors give an empty list.
     */
    @Override
    public List<TowerConfiguration> getTowerConfiguration() {
        List<TowerConfiguration> towerConfigurationList = null;
        try {
            towerConfigurationDao = App.getsDaoSession().getTowerConfigurationDao();
            towerConfigurationList = App.getsDaoSession().queryBuilder(TowerConfiguration.class)
                    .orderDesc(TowerConfigurationDao.Properties.Tower_Configuration_Id)
                    .build().list();
        } catch (Exception e) {

        }
        return towerConfigurationList == null ? new ArrayList<TowerConfiguration>() : towerConfigurationList;
    }

    /**
     * Returns all towers, highest Tower_Id first; errors give an empty list.
     */
    @Override
    public List<TowerDetails> getAllTowerDetailsList() {
        List<TowerDetails> towerDetailsList = null;
        try {
            towerDetailsDao = App.getsDaoSession().getTowerDetailsDao();
            towerDetailsList = App.getsDaoSession().queryBuilder(TowerDetails.class)
                    .orderDesc(TowerDetailsDao.Properties.Tower_Id)
                    .build().list();
        } catch (Exception e) {

        }
        return towerDetailsList == null ? new ArrayList<TowerDetails>() : towerDetailsList;
    }

    /**
     * Builds a new TowerDetails, not read from the tower table, carrying the current user's
     * schedules for one tower. The schedule and status are chosen as in
     * getListTowerAssignedFromDb. Then, unless inspectionType is 3, every cached report inspected
     * by the user for this tower replaces ReportStatus and the chosen schedule, with the last one
     * winning. On failure the partly filled object is returned.
     */
    @Override
    public TowerDetails getUserScheduleListForTower(long Tower_Id,int inspectionType) {

        TowerDetails towerDetails=new TowerDetails();

        try {
            userScheduleDao = App.getsDaoSession().getUserScheduleDao();
            User currentUser = getUserDetailsFromDb();

            // whereOr and the where added next are combined with AND: (Assigned_To = user OR
            // Inspection_By = user) AND Tower_Id = tower.
            QueryBuilder<UserSchedule> qb =mDaoSession.queryBuilder(UserSchedule.class)
                    .whereOr(UserScheduleDao.Properties.Assigned_To.eq(currentUser.User_Id)
                            , UserScheduleDao.Properties.Inspection_By.eq(currentUser.User_Id));

            List<UserSchedule> userScheduleListOne = qb.where(UserScheduleDao.Properties.Tower_Id.eq(Tower_Id)).build().list();

            List<UserScheduleCache> userScheduleCacheList = mDaoSession.queryBuilder(UserScheduleCache.class)
                    .whereOr(UserScheduleCacheDao.Properties.Assigned_To.eq(currentUser.User_Id)
                            , UserScheduleCacheDao.Properties.Inspection_By.eq(currentUser.User_Id))
                    .where(UserScheduleCacheDao.Properties.Tower_Id.eq(Tower_Id))
                    .build().list();

            towerDetails.Last_Patrolling_Date = null;
            towerDetails.UserSchedule = new ArrayList<>();

            if(userScheduleListOne != null && userScheduleListOne.size() > 0)
            {
                towerDetails.UserSchedule.addAll(userScheduleListOne);

                List<UserSchedule> pendingSchedules = Coollection.from(userScheduleListOne)
                        .where("ReportStatus", Coollection.eq(new Long(ConstantManager.PENDING))).all();
                if (pendingSchedules != null && pendingSchedules.size() > 0)
                {
                    towerDetails.UserScheduleForLoggedInUser = Coollection.from(pendingSchedules)
                            .orderBy("User_Schedule_Id", Order.DESC).first();
                }
                else
                {
                    List<UserSchedule> completedSchedules = Coollection.from(userScheduleListOne)
                            .where("ReportStatus", Coollection.eq(new Long(ConstantManager.COMPLETED))).all();
                    if (completedSchedules != null && completedSchedules.size() > 0)
                    {
                        towerDetails.UserScheduleForLoggedInUser = Coollection.from(completedSchedules)
                                .orderBy("Inspection_Date", Order.DESC).first();
                    }


                }

                List<UserSchedule> completedSchedules = Coollection.from(userScheduleListOne)
                        .where("ReportStatus", Coollection.eq(new Long(ConstantManager.COMPLETED))).all();
                if (completedSchedules != null && completedSchedules.size() > 0)
                {
                    towerDetails.Last_Patrolling_Date = Coollection.from(completedSchedules)
                            .orderBy("Inspection_Date", Order.DESC).first().Inspection_Date;
                }
            }

            if(towerDetails.UserScheduleForLoggedInUser!=null)
            {
                towerDetails.ReportStatus = towerDetails.UserScheduleForLoggedInUser.ReportStatus;
            }
            else{
                // ReportStatus is 6 when no schedule was chosen; the cache loop below may still
                // replace it.
                towerDetails.ReportStatus=6L;
            }

            if (userScheduleCacheList!=null&&inspectionType!=3){

                for (int i = 0; i<userScheduleCacheList.size(); i++){

                    if(userScheduleCacheList.get(i).Inspection_By==currentUser.User_Id){
                        towerDetails.ReportStatus = userScheduleCacheList.get(i).TowerStatusSubmitStatus;

                        towerDetails.UserScheduleForLoggedInUser = new UserSchedule();
                        towerDetails.UserScheduleForLoggedInUser.TimeDimensionSelected = userScheduleCacheList.get(i).TimeDimensionSelected;
                        // A cache row with TimeDimensionSelected 0 supplies a date; any other
                        // value supplies the month and year.
                        if(userScheduleCacheList.get(i).TimeDimensionSelected==0){
                            towerDetails.UserScheduleForLoggedInUser.Schedule_Date =userScheduleCacheList.get(i).Schedule_Date;
                        }
                        else
                        {
                            towerDetails.UserScheduleForLoggedInUser.Scheduled_Month =userScheduleCacheList.get(i).Scheduled_Month;
                            towerDetails.UserScheduleForLoggedInUser.Year =userScheduleCacheList.get(i).Year;
                        }
                        towerDetails.UserScheduleForLoggedInUser.ReportStatus = userScheduleCacheList.get(i).TowerStatusSubmitStatus;
                    }
                }
            }
            userScheduleDao.detachAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return towerDetails;
    }

    /**
     * Reads the first stored User and attaches its User_Rgn_Grp_Ofc_Mapping rows. Returns null
     * when no user is stored. Callers in this class use the result inside their own try, which
     * turns that case into their empty or null result.
     */
    public User getUserDetailsFromDb() {
        User loggedInUser = null;
        try {
             loggedInUser = mDaoSession.queryBuilder(User.class)
                    .build().list().get(0);
            loggedInUser.User_Rgn_Grp_Ofc_Mapping = mDaoSession.queryBuilder(User_Rgn_Grp_Ofc_Mapping.class)
                    .where(User_Rgn_Grp_Ofc_MappingDao.Properties.User_Id.eq(loggedInUser.User_Id))
                    .build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loggedInUser;
    }

    /**
     * Returns pending schedules assigned to the current user whose Schedule_Date falls strictly
     * inside the 24 hours ending now. Example: called at 10:00, it matches dates after 10:00 the
     * previous day and before 10:00 today, so a schedule at midnight today matches but one at
     * exactly 10:00 does not. Returns null on failure.
     */
    @Override
    public List<UserSchedule> getListTowerAssignedDateFromDb() {
        List<UserSchedule> userScheduleList = null;
        Calendar calToday = Calendar.getInstance();   // this takes current date
        // Moving back one day and then forward one day makes dateTo the current instant, not the
        // end of today.
        calToday.add(Calendar.DAY_OF_YEAR, -1);
        Date dateFrom = calToday.getTime();
        calToday.add(Calendar.DAY_OF_YEAR, 1);
        Date dateTo = calToday.getTime();
        try {
            User currentUser = getUserDetailsFromDb();
            userScheduleList = mDaoSession.queryBuilder(UserSchedule.class)
                    .where(UserScheduleDao.Properties.Assigned_To.eq(currentUser.User_Id)
                            , UserScheduleDao.Properties.Schedule_Date.gt(dateFrom)
                            , UserScheduleDao.Properties.Schedule_Date.lt(dateTo)
                            , UserScheduleDao.Properties.ReportStatus.eq(ConstantManager.PENDING))
                    .build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userScheduleList;
    }

    @Override
    public void deleteTowerAssignedToDb() {

    }

    /**
     * Stores questions and their answers with IsVisible and IsCopied reset to false. Questions and
     * answers go in separate transactions; rows already stored are replaced.
     */
    @Override
    public void addQuestionDetailsToDb(List<QuestionDetails> questionDetailsList) {
        if (questionDetailsList != null) {
            try {
                List<AnswerDetails> answerDetailsList = new ArrayList<>();
                questionDetailsDao = App.getsDaoSession().getQuestionDetailsDao();
                answerDetailsDao = App.getsDaoSession().getAnswerDetailsDao();

                for (int i = 0; i < questionDetailsList.size(); i++) {
                    questionDetailsList.get(i).IsVisible = false;
                    questionDetailsList.get(i).IsCopied = false;
                    // Answers from every question are collected into one list so they are written
                    // in a single transaction after the questions.
                    if (questionDetailsList.get(i).AnswerDetails != null) {
                        answerDetailsList.addAll(questionDetailsList.get(i).AnswerDetails);
                    }
                }

                questionDetailsDao.insertOrReplaceInTx(questionDetailsList);
                answerDetailsDao.insertOrReplaceInTx(answerDetailsList);
                questionDetailsDao.detachAll();
                answerDetailsDao.detachAll();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Replaces the question and answer tables with the response. Both tables are emptied,
     * IsVisible and IsCopied are reset to false, and questions then answers are written with plain
     * inserts. A key repeated in the response makes its insert fail after the tables were already
     * emptied, and the exception is swallowed. Null input changes nothing.
     */
    @Override
    public void addAllQuestionDetailsToDb(List<QuestionDetails> questionDetailsList) {
        if (questionDetailsList != null) {
            try {
                List<AnswerDetails> answerDetailsList = new ArrayList<>();
                questionDetailsDao = App.getsDaoSession().getQuestionDetailsDao();
                answerDetailsDao = App.getsDaoSession().getAnswerDetailsDao();

                questionDetailsDao.deleteAll();
                answerDetailsDao.deleteAll();

                for (int i = 0; i < questionDetailsList.size(); i++) {
                    questionDetailsList.get(i).IsVisible = false;
                    questionDetailsList.get(i).IsCopied = false;
                    if (questionDetailsList.get(i).AnswerDetails != null) {
                        answerDetailsList.addAll(questionDetailsList.get(i).AnswerDetails);
                    }
                }

                questionDetailsDao.insertInTx(questionDetailsList);
                answerDetailsDao.insertInTx(answerDetailsList);
                questionDetailsDao.detachAll();
                answerDetailsDao.detachAll();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Builds the question list for a tower. It resolves the configuration alias, loads that
     * configuration's questions for inspection type 1 in Ques_SeqNo order, and names line-numbered
     * questions after the tower's lines. It then parses the preselected answer Ids and attaches
     * each question's answers. Returns null if an early query fails, or the list as processed so
     * far if a later step throws.
     */
    @Override
    public List<QuestionDetails> getListQuestionDetailsByConfigurationFromDb(long Tower_Configuration_Id, long Tower_Id) {
        List<QuestionDetails> questionDetailsList = null;
        try {
            List<LineDetails> listLineDetails = mDaoSession.queryBuilder(LineDetails.class)
                    .build().list();

            List<LineTowerMapping> towerLineMappingList = mDaoSession.queryBuilder(LineTowerMapping.class)
                    .where(LineTowerMappingDao.Properties.Tower_Id.eq(Tower_Id))
                    .orderAsc(LineTowerMappingDao.Properties.Line_Tower_Mapping_Id)
                    .build().list();

            List<TowerConfiguration> listTowerConfiguration = mDaoSession.queryBuilder(TowerConfiguration.class).build().list();

            // A configuration with a non-zero Question_Same_As_Id reuses another configuration's
            // questions, so configuration 5 pointing to 3 loads the questions of 3. The loop
            // compares against the id as updated so far, so a further hop is followed only when
            // its configuration comes later in the list.
            for (int j = 0; j<listTowerConfiguration.size(); j++){
                if (Tower_Configuration_Id==listTowerConfiguration.get(j).Tower_Configuration_Id
                        &&listTowerConfiguration.get(j).Question_Same_As_Id!=0){
                    Tower_Configuration_Id = listTowerConfiguration.get(j).Question_Same_As_Id;
                }
            }

            // Gives each mapping the Line_Name of its line; a mapping whose line is not stored
            // keeps its current Line_Name.
            for (int i = 0; i< towerLineMappingList.size(); i++){
                for (int j = 0; j<listLineDetails.size(); j++){
                    if (listLineDetails.get(j).Line_Details_Id==towerLineMappingList.get(i).Line_Details_Id){
                        towerLineMappingList.get(i).Line_Name = listLineDetails.get(j).Line_Name;
                        break;
                    }
                }
            }

            questionDetailsDao = App.getsDaoSession().getQuestionDetailsDao();
            answerDetailsDao = App.getsDaoSession().getAnswerDetailsDao();

            questionDetailsList = questionDetailsDao.queryBuilder()
                    .where(QuestionDetailsDao.Properties.Tower_Configuration_Id.eq(Tower_Configuration_Id)
                            , QuestionDetailsDao.Properties.Tower_Inspection_Type.eq(1))
                    .orderAsc(QuestionDetailsDao.Properties.Ques_SeqNo)
                    .build().list();
            // If no shutdown questions are defined for this tower configuration,
            // fall back to the shutdown questions of the default configuration
            if(questionDetailsList != null && questionDetailsList.size() ==0){
                int defaultConfigId = 2;
                questionDetailsList = questionDetailsDao.queryBuilder()
                        .where(QuestionDetailsDao.Properties.Tower_Configuration_Id.eq(defaultConfigId)
                                , QuestionDetailsDao.Properties.Tower_Inspection_Type.eq(1))
                        .orderAsc(QuestionDetailsDao.Properties.Ques_SeqNo)
                        .build().list();
            }

            List<Long> questionList = new ArrayList<>();
            for (int i = 0; i < questionDetailsList.size(); i++) {

                // Line_Details_No is a 1-based position among the tower's mappings ordered by
                // Line_Tower_Mapping_Id, and the question text becomes that line's name. Example:
                // number 2 with mappings to lines A and B gives B; with only one mapping the text
                // is kept.
                if (questionDetailsList.get(i).Line_Details_No > 0){
                    if (towerLineMappingList != null && towerLineMappingList.size() >= questionDetailsList.get(i).Line_Details_No){
                        questionDetailsList.get(i).Question = towerLineMappingList.get(questionDetailsList.get(i).Line_Details_No - 1).Line_Name;
                    }
                }
                if (questionDetailsList.get(i).Header_Level == 7l && questionDetailsList.get(i).Answer_Type == 11l) {
                    questionList.add(questionDetailsList.get(i).Question_Id);
                }
            }

            // Every stored answer is loaded and matched to questions by Question_Id, so each
            // question gets all of its answers regardless of Header_Level or Answer_Type.
            List<AnswerDetails> answerDetailsList = answerDetailsDao.queryBuilder()
                    .orderAsc(AnswerDetailsDao.Properties.Question_Id)
                    .build().list();

            for (int i = 0; i < questionDetailsList.size(); i++) {
                questionDetailsList.get(i).AnswerDetails = new ArrayList<AnswerDetails>();

                // AnswerId_To_Be_Selected is a comma-separated list of Ids, so " 12, 15" becomes
                // [12, 15]. An empty piece, as in "12,,15", or a non-numeric one makes parseLong
                // throw, which ends the processing of the remaining questions.
                if (questionDetailsList.get(i).AnswerId_To_Be_Selected != null) {
                    questionDetailsList.get(i).AnswerId_To_Be_Selected = questionDetailsList.get(i).AnswerId_To_Be_Selected.trim();
                    if (!questionDetailsList.get(i).AnswerId_To_Be_Selected.equals("")) {

                        String[] allIds = questionDetailsList.get(i).AnswerId_To_Be_Selected.split(",");
                        questionDetailsList.get(i).AnswerId_To_Be_SelectedList = new ArrayList<Long>();

                        for (int k = 0; k < allIds.length; k++) {
                            questionDetailsList.get(i).AnswerId_To_Be_SelectedList.add(Long.parseLong(allIds[k].trim()));
                        }
                    }
                }

                for (int j = 0; j < answerDetailsList.size(); j++) {
                    if (answerDetailsList.get(j).Question_Id == questionDetailsList.get(i).Question_Id) {
                        questionDetailsList.get(i).AnswerDetails.add(answerDetailsList.get(j));
                    }
                }
            }

            questionDetailsDao.detachAll();
            answerDetailsDao.detachAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return questionDetailsList;
    }

    /**
     * Returns questions of configuration 0 for inspection type 1, in Ques_SeqNo order. Only
     * questions with Header_Level 7 and Answer_Type 11 get their answers attached; every other
     * question gets an empty AnswerDetails list. Returns null when the query fails.
     */
    @Override
    public List<QuestionDetails> getListQuestionDetailsNonShutdownFromDb() {
        List<QuestionDetails> questionDetailsList = null;
        try {
            questionDetailsDao = App.getsDaoSession().getQuestionDetailsDao();
            answerDetailsDao = App.getsDaoSession().getAnswerDetailsDao();

            questionDetailsList = questionDetailsDao.queryBuilder()
                    .where(QuestionDetailsDao.Properties.Tower_Configuration_Id.eq(0)
                            , QuestionDetailsDao.Properties.Tower_Inspection_Type.eq(1))
                    .orderAsc(QuestionDetailsDao.Properties.Ques_SeqNo)
                    .build().list();

            List<Long> questionList = new ArrayList<>();
            for (int i = 0; i < questionDetailsList.size(); i++) {
                if (questionDetailsList.get(i).Header_Level == 7l && questionDetailsList.get(i).Answer_Type == 11l) {
                    questionList.add(questionDetailsList.get(i).Question_Id);
                }
            }

            List<AnswerDetails> answerDetailsList = answerDetailsDao.queryBuilder()
                    .where(AnswerDetailsDao.Properties.Question_Id.in(questionList))
                    .build().list();
            for (int i = 0; i < questionDetailsList.size(); i++) {
                questionDetailsList.get(i).AnswerDetails = new ArrayList<AnswerDetails>();

                // Parses the preselected Ids the same way as
                // getListQuestionDetailsByConfigurationFromDb, with the same failure on an empty
                // or non-numeric piece.
                if (questionDetailsList.get(i).AnswerId_To_Be_Selected != null) {
                    questionDetailsList.get(i).AnswerId_To_Be_Selected = questionDetailsList.get(i).AnswerId_To_Be_Selected.trim();

                    if (!questionDetailsList.get(i).AnswerId_To_Be_Selected.equals("")) {
                        String[] allIds = questionDetailsList.get(i).AnswerId_To_Be_Selected.split(",");
                        questionDetailsList.get(i).AnswerId_To_Be_SelectedList = new ArrayList<Long>();

                        for (int k = 0; k < allIds.length; k++) {
                            questionDetailsList.get(i).AnswerId_To_Be_SelectedList.add(Long.parseLong(allIds[k].trim()));
                        }
                    }
                }

                for (int j = 0; j < answerDetailsList.size(); j++) {
                    if (answerDetailsList.get(j).Question_Id == questionDetailsList.get(i).Question_Id) {
                        {
                            questionDetailsList.get(i).AnswerDetails.add(answerDetailsList.get(j));
                        }
                    }
                }
            }

            questionDetailsDao.detachAll();
            answerDetailsDao.detachAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return questionDetailsList;
    }

    /**
     * Returns questions of every configuration for the given inspection type, in Ques_SeqNo order.
     * Answers are attached only to questions with Header_Level 7 and Answer_Type 11, and
     * preselected Ids are parsed as in the other question loaders.
     */
    @Override
    public List<QuestionDetails> getQuestionDetailsByInspectionTypeFromDb(int inspectionType) {
        List<QuestionDetails> questionDetailsList = null;
        List<AnswerDetails> answerDetailsList = null;
        try {
            questionDetailsDao = App.getsDaoSession().getQuestionDetailsDao();
            questionDetailsList = questionDetailsDao.queryBuilder()
                    .where(QuestionDetailsDao.Properties.Tower_Inspection_Type.eq(inspectionType))
                    .orderAsc(QuestionDetailsDao.Properties.Ques_SeqNo)
                    .build().list();

            List<Long> questionIdList = new ArrayList<>();

            for (int j = 0; j < questionDetailsList.size(); j++) {
                if ((questionDetailsList.get(j).Header_Level == 7l) && questionDetailsList.get(j).Answer_Type == 11l) {
                    questionIdList.add(questionDetailsList.get(j).Question_Id);
                }
            }

            answerDetailsDao = App.getsDaoSession().getAnswerDetailsDao();
            answerDetailsList = answerDetailsDao.queryBuilder()
                    .where(AnswerDetailsDao.Properties.Question_Id.in(questionIdList))
                    .build().list();

            for (int j = 0; j < questionDetailsList.size(); j++) {
                questionDetailsList.get(j).AnswerDetails = new ArrayList<>();

                if (questionDetailsList.get(j).AnswerId_To_Be_Selected != null) {
                    questionDetailsList.get(j).AnswerId_To_Be_Selected = questionDetailsList.get(j).AnswerId_To_Be_Selected.trim();

                    if (!questionDetailsList.get(j).AnswerId_To_Be_Selected.equals("")) {
                        String[] allIds = questionDetailsList.get(j).AnswerId_To_Be_Selected.split(",");
                        questionDetailsList.get(j).AnswerId_To_Be_SelectedList = new ArrayList<Long>();

                        for (int k = 0; k < allIds.length; k++) {
                            questionDetailsList.get(j).AnswerId_To_Be_SelectedList.add(Long.parseLong(allIds[k].trim()));
                        }
                    }
                }

                for (int k = 0; k < answerDetailsList.size(); k++) {
                    if (answerDetailsList.get(k).Question_Id == questionDetailsList.get(j).Question_Id) {
                        {
                            questionDetailsList.get(j).AnswerDetails.add(answerDetailsList.get(k));
                        }
                    }
                }
            }

            questionDetailsDao.detachAll();
            answerDetailsDao.detachAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return questionDetailsList;
    }

    /**
     * Returns all stored locations: an empty list when there are none, and null only when the
     * query throws.
     */
    @Override
    public List<TowerLocation> getCurrentLocationTowerListFromDb() {

        List<TowerLocation> towerLocationList = null;

        try {
            towerLocationList = App.getsDaoSession().queryBuilder(TowerLocation.class)
                    .build().list();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return towerLocationList;
    }

    /**
     * Returns true when some tower has UpdateStatusOfTower 1. Towers move from 2 to 1 in
     * getTowerDetailsOfCurrentFromDb and back to 2 in updateTowerLocationForService, the same
     * hand-off the media rows use with their status constants.
     */
    @Override
    public boolean isAnyTowerBeingUpdated() {
        boolean isAvailable = false;
        try {
            TowerDetails towerDetails = App.getsDaoSession().queryBuilder(TowerDetails.class)
                    .where(TowerDetailsDao.Properties.UpdateStatusOfTower.eq(1))
                    .build().list().get(0);

            if (towerDetails != null){
                isAvailable = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return isAvailable;
    }

    /**
     * Returns true when a cached report is INPROGRESSSAVEFROMSERVICE, meaning
     * getUserScheduleReportOfCurrentUserFromDb handed it out and it has not been reset.
     */
    @Override
    public boolean isAnyProgressSchedule() {
        boolean isAvailable = false;
        try {
            UserScheduleCache userScheduleCache = App.getsDaoSession().queryBuilder(UserScheduleCache.class)
                    .where(UserScheduleCacheDao.Properties.TowerStatusSubmitStatus.eq(ConstantManager.INPROGRESSSAVEFROMSERVICE))
                    .build().list().get(0);

            if (userScheduleCache != null){
                isAvailable = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return isAvailable;
    }

    /**
     * Returns the first in-progress cached report to SUBMITTEDBUTNOTSAVED so it is handed out
     * again, one row per call.
     */
    @Override
    public void updateTowerStatusOfUserSchedule() {
        try {
            UserScheduleCache userScheduleCache = App.getsDaoSession().queryBuilder(UserScheduleCache.class)
                    .where(UserScheduleCacheDao.Properties.TowerStatusSubmitStatus.eq(ConstantManager.INPROGRESSSAVEFROMSERVICE))
                    .build().list().get(0);

            if(userScheduleCache != null) {
                userScheduleCache.TowerStatusSubmitStatus = ConstantManager.SUBMITTEDBUTNOTSAVED;

                userScheduleCacheDao = App.getsDaoSession().getUserScheduleCacheDao();
                userScheduleCacheDao.update(userScheduleCache);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the first tower with UpdateStatusOfTower 1 back to 2, where
     * getTowerDetailsOfCurrentFromDb will pick it up again.
     */
    @Override
    public void updateTowerLocationForService() {
        try {
            TowerDetails towerDetails = App.getsDaoSession().queryBuilder(TowerDetails.class)
                    .where(TowerDetailsDao.Properties.UpdateStatusOfTower.eq(1))
                    .build().list().get(0);

            if(towerDetails != null) {
                towerDetails.UpdateStatusOfTower = 2L;

                towerDetailsDao = App.getsDaoSession().getTowerDetailsDao();
                towerDetailsDao.update(towerDetails);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands out the first cached report in SUBMITTEDBUTNOTSAVED. It is marked
     * INPROGRESSSAVEFROMSERVICE in the database and the identity scope is cleared, so repeated
     * calls hand out each report once until updateTowerStatusOfUserSchedule resets it. Returns
     * null when no report is waiting.
     */
    @Override
    public UserScheduleCache getUserScheduleReportOfCurrentUserFromDb() {
        UserScheduleCache userScheduleReport = null;
        try {
            userScheduleCacheDao = App.getsDaoSession().getUserScheduleCacheDao();

             // Takes the first waiting report in query order. With none, get(0) throws, the catch
             // prints the trace and userScheduleReport stays null.
             userScheduleReport = userScheduleCacheDao.queryBuilder()
                    .where(UserScheduleCacheDao.Properties.TowerStatusSubmitStatus.eq(ConstantManager.SUBMITTEDBUTNOTSAVED))
                    .build().list().get(0);
            userScheduleReport.TowerStatusSubmitStatus = ConstantManager.INPROGRESSSAVEFROMSERVICE;

            userScheduleCacheDao.update(userScheduleReport);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            userScheduleCacheDao.detachAll();
        }

        if (userScheduleReport != null) {
            // The answers are attached after the update, so they exist only on the returned object
            // and are not part of the cache row write.
            userScheduleReport.QuestionAnswerDetail = getUserScheduleWiseQuestionAnswerDetailFromDb(userScheduleReport.User_Schedule_Id);
        }

        return userScheduleReport;
    }

    /**
     * Hands out the first tower with UpdateStatusOfTower 2, switching it to 1 before returning it;
     * returns null when there is none.
     */
    @Override
    public TowerDetails getTowerDetailsOfCurrentFromDb() {
        TowerDetails towerDetails = null;

        try {
            towerDetailsDao = App.getsDaoSession().getTowerDetailsDao();
            towerDetails = App.getsDaoSession().queryBuilder(TowerDetails.class)
                    .where(TowerDetailsDao.Properties.UpdateStatusOfTower.eq(2))
                    .build().list().get(0);

            if(towerDetails != null){
                towerDetails.UpdateStatusOfTower = 1L;

                towerDetailsDao.update(towerDetails);
            }

            towerDetailsDao.detachAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return towerDetails;
    }

    /**
     * Returns tower images linked to a server schedule Id, each with FileContent set to a 300 by
     * 300 JPEG at quality 80. Nothing is written back and no status changes. An image whose file
     * fails to decode keeps its FileContent, and the loop moves on.
     */
    @Override
    public List<TowerImage> getUserScheduleWiseTowerImageFromDb(long userScheduleId) {
        List<TowerImage> towerImageList = null;

        try {
            towerImageList = mDaoSession.queryBuilder(TowerImage.class)
                    .where(TowerImageDao.Properties.User_Schedule_Id.eq(userScheduleId))
                    .build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (towerImageList != null){
            for (int i=0; i<towerImageList.size(); i++){
                ByteArrayOutputStream stream = null;

                try {
                    try {
                        BitmapFactory.Options bounds = new BitmapFactory.Options();
                        Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(towerImageList.get(i).Image_Url, bounds), 300, 300, false);

                        stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                        towerImageList.get(i).FileContent = stream.toByteArray();
                        stream.flush();
                        bitmap.recycle();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                } finally {

                }
            }
        }

        return towerImageList;
    }

    /**
     * Returns answers linked by User_Schedule_Id, or null only when the query throws.
     */
    @Override
    public List<QuestionAnswerDetails> getUserScheduleWiseQuestionAnswerDetailFromDb(long userScheduleId) {
        List<QuestionAnswerDetails> questionAnswerDetailList = null;

        try {
            questionAnswerDetailList = mDaoSession.queryBuilder(QuestionAnswerDetails.class)
                    .where(QuestionAnswerDetailsDao.Properties.User_Schedule_Id.eq(userScheduleId))
                    .build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return questionAnswerDetailList;
    }

    /**
     * Empties the location table; errors propagate to the caller.
     */
    @Override
    public void clearCurrentLocationTowerListFromDb() {

        towerLocationDao = App.getsDaoSession().getTowerLocationDao();
        towerLocationDao.deleteAll();
    }

    /**
     * Returns the next local cache Id, the highest Id plus 1, or 1 for an empty table;
     * addUserScheduleReportToDb assigns it to new reports.
     */
    @Override
    public long getMaximumIdUserScheduleFromDb() {

        UserScheduleCache userSchedule = null;
        try {
            userSchedule = App.getsDaoSession().queryBuilder(UserScheduleCache.class)
                    .orderDesc(UserScheduleCacheDao.Properties.Id)
                    .limit(1)
                    .build().list().get(0);
        }catch (Exception e){
            e.printStackTrace();
        }

        return (userSchedule != null ? userSchedule.Id : 0L) + 1;
    }

    /**
     * Returns the newest Updated_Date among stored schedules, or null when none are stored;
     * getAllUserSchedulesOfMyGroupAPI sends it. SQLite sorts NULL below every value, so rows
     * without a date come last in this descending order.
     */
    @Override
    public Date getMaximumUserScheduleUserScheduleFromDb() {

        UserSchedule userSchedule = null;
        try {
            userSchedule = App.getsDaoSession().queryBuilder(UserSchedule.class)
                    .orderDesc(UserScheduleDao.Properties.Updated_Date)
                    .limit(1)
                    .build().list().get(0);
        }catch (Exception e){
            e.printStackTrace();
        }

        return userSchedule != null ? userSchedule.getUpdated_Date() : null;
    }

    /**
     * Returns the next tower image Id, the highest plus 1, or 1 when the table is empty;
     * addListTowerImageToDb numbers a batch upward from it.
     */
    @Override
    public long getMaximumIdTowerImageFromDb() {

        TowerImage towerImage = null;
        try {
            towerImage = App.getsDaoSession().queryBuilder(TowerImage.class)
                    .orderDesc(TowerImageDao.Properties.Id)
                    .limit(1)
                    .build().list().get(0);
        }catch (Exception e){
            e.printStackTrace();
        }

        return (towerImage != null ? towerImage.Id : 0) + 1;
    }

    /**
     * Returns the next answer Id, the highest plus 1, or 1 when the table is empty.
     */
    @Override
    public long getMaximumIdQuestionAnswerFromDb() {
        QuestionAnswerDetails questionAnswerDetail = null;
        try {
            questionAnswerDetail = App.getsDaoSession().queryBuilder(QuestionAnswerDetails.class)
                    .orderDesc(QuestionAnswerDetailsDao.Properties.Id)
                    .limit(1)
                    .build().list().get(0);
        }catch (Exception e){
            e.printStackTrace();
        }

        return (questionAnswerDetail != null ? questionAnswerDetail.Id : 0) + 1;
    }

    /**
     * Returns the highest Tower_Id among across-group towers without adding 1, unlike the next-Id
     * helpers; returns 0 when there are none.
     */
    @Override
    public long getMaximumIdTowerDetailsOfOthersFromDb() {
        TowerDetails towerDetails = null;
        try {
            towerDetails = App.getsDaoSession().queryBuilder(TowerDetails.class)
                    .where(TowerDetailsDao.Properties.IsAcrossGroup.eq(true))
                    .orderDesc(TowerDetailsDao.Properties.Tower_Id)
                    .limit(1)
                    .build().list().get(0);
        }catch (Exception e){
            e.printStackTrace();
        }

        return towerDetails != null ? towerDetails.Tower_Id : 0;
    }

    /**
     * Returns the highest Tower_Id among group towers, or 0 when there are none.
     */
    @Override
    public long getMaximumIdTowerDetailsOfGroupFromDb() {
        TowerDetails towerDetails = null;
        try {
            towerDetails = App.getsDaoSession().queryBuilder(TowerDetails.class)
                    .where(TowerDetailsDao.Properties.IsAcrossGroup.eq(false))
                    .orderDesc(TowerDetailsDao.Properties.Tower_Id)
                    .limit(1)
                    .build().list().get(0);
        }catch (Exception e){
            e.printStackTrace();
        }

        return towerDetails != null ? towerDetails.Tower_Id : 0;
    }

    /**
     * Returns the highest Line_Details_Id, or 0 for an empty table.
     */
    @Override
    public long getMaximumIdLineDetailsFromDb() {
        LineDetails lineDetails = null;
        try {
            lineDetails = App.getsDaoSession().queryBuilder(LineDetails.class)
                    .orderDesc(LineDetailsDao.Properties.Line_Details_Id)
                    .limit(1)
                    .build().list().get(0);
        }catch (Exception e){
            e.printStackTrace();
        }

        return lineDetails != null ? lineDetails.Line_Details_Id : 0;
    }

    /**
     * Returns the highest Question_Id, or 0 for an empty table.
     */
    @Override
    public long getMaximumIdQuestionilsFromDb() {
        QuestionDetails questionDetails = null;
        try {
            questionDetails = App.getsDaoSession().queryBuilder(QuestionDetails.class)
                    .orderDesc(QuestionDetailsDao.Properties.Question_Id)
                    .limit(1)
                    .build().list().get(0);
        }catch (Exception e){
            e.printStackTrace();
        }

        return questionDetails != null ? questionDetails.Question_Id : 0;
    }

    /**
     * Returns the stored login record for the user Id, or null when there is none;
     * saveTowerStatusReportAPI takes the access token from it.
     */
    public  LoggedInUserList getLoggedInUserByIdFromDb(Long userId) {
        LoggedInUserList userDetails=null;
        try {
            loggedInUserListDao = App.getsDaoSession().getLoggedInUserListDao();

            userDetails = loggedInUserListDao.queryBuilder()
                    .where(LoggedInUserListDao.Properties.User_Id.eq(userId))
                    .build().list().get(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return userDetails;
    }
}
