/*
 * Gives business classes their network and storage access. The constructor has the app's
 * dependency component inject Retrofit, ErrorUtils and HeadInterceptor, creates a RestService
 * proxy from that Retrofit, and takes the app's DaoSession. Subclasses such as GenericRepo run
 * this constructor through their own. Each instance therefore gets its own RestService proxy, and
 * it shares the injected objects only as far as their providers share them.
 */
package com.calmenex.powerlink.patrosoft.business;

import android.content.Context;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.api_manager.RestService;
import com.calmenex.powerlink.patrosoft.api_manager.interceptors.HeadInterceptor;
import com.calmenex.powerlink.patrosoft.models.AnswerDetailsDao;
import com.calmenex.powerlink.patrosoft.models.BroadcastMessagesDao;
import com.calmenex.powerlink.patrosoft.models.CurrentLocationDao;
import com.calmenex.powerlink.patrosoft.models.DaoSession;
import com.calmenex.powerlink.patrosoft.models.LineDetailsDao;
import com.calmenex.powerlink.patrosoft.models.LineTowerMappingDao;
import com.calmenex.powerlink.patrosoft.models.LoggedInUserListDao;
import com.calmenex.powerlink.patrosoft.models.NewUpdateDao;
import com.calmenex.powerlink.patrosoft.models.QuestionAnswerDetailsDao;
import com.calmenex.powerlink.patrosoft.models.QuestionDetailsDao;
import com.calmenex.powerlink.patrosoft.models.TokenDao;
import com.calmenex.powerlink.patrosoft.models.TowerConfigurationDao;
import com.calmenex.powerlink.patrosoft.models.TowerDetailsDao;
import com.calmenex.powerlink.patrosoft.models.TowerImageDao;
import com.calmenex.powerlink.patrosoft.models.TowerLocationDao;
import com.calmenex.powerlink.patrosoft.models.TowerStatusDao;
import com.calmenex.powerlink.patrosoft.models.UserDao;
import com.calmenex.powerlink.patrosoft.models.UserDetailsListDao;
import com.calmenex.powerlink.patrosoft.models.UserScheduleCacheDao;
import com.calmenex.powerlink.patrosoft.models.UserScheduleDao;
import com.calmenex.powerlink.patrosoft.models.UserScheduleLogAudioDao;
import com.calmenex.powerlink.patrosoft.models.UserScheduleLogSelfieDao;
import com.calmenex.powerlink.patrosoft.models.User_Rgn_Grp_Ofc_MappingDao;
import com.calmenex.powerlink.patrosoft.utils.ErrorUtils;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class BaseBusiness {

    /**
     * These three fields are filled by BaseBusiness_MembersInjector during the inject call in the
     * constructor, so they are null before that call runs.
     */
    @Inject
    protected Retrofit mRetrofit;
    @Inject
    protected ErrorUtils mErrorUtils;
    @Inject
    protected HeadInterceptor mHeadInterceptor;

    /**
     * Taken from App at construction and returned by getContext.
     */
    private Context mContext;
    public RestService mRestService;
    protected DaoSession mDaoSession;
    private static BaseBusiness INSTANCE;
    protected AnswerDetailsDao answerDetailsDao;
    protected BroadcastMessagesDao broadcastMessagesDao;
    protected CurrentLocationDao currentLocationDao;
    protected LineDetailsDao lineDetailsDao;
    protected LineTowerMappingDao lineTowerMappingDao;
    protected LoggedInUserListDao loggedInUserListDao;
    protected NewUpdateDao newUpdateDao;
    protected QuestionAnswerDetailsDao questionAnswerDetailsDao;
    protected QuestionDetailsDao questionDetailsDao;
    protected TokenDao tokenDao;
    protected TowerConfigurationDao towerConfigurationDao;
    protected TowerDetailsDao towerDetailsDao;
    protected TowerLocationDao towerLocationDao;
    protected TowerStatusDao towerStatusDao;
    protected UserDao userDao;
    protected UserDetailsListDao userDetailsListDao;
    protected UserScheduleCacheDao userScheduleCacheDao;
    protected UserScheduleDao userScheduleDao;
    protected UserScheduleLogAudioDao userScheduleLogAudioDao;
    protected UserScheduleLogSelfieDao userScheduleLogSelfieDao;
    protected User_Rgn_Grp_Ofc_MappingDao user_Rgn_Grp_Ofc_MappingDao;
    protected TowerImageDao towerImageDao;




    public BaseBusiness() {
        // Must run before mRetrofit is used on the next line; without injection mRetrofit is null
        // and create would throw a NullPointerException.
        App.getDependencyComponent().inject(this);
        mContext = App.getContext();
        // The proxy uses the injected Retrofit's client and converter, not the ones
        // ServiceGenerator builds.
        mRestService = mRetrofit.create(RestService.class);
        // The session comes from App rather than from injection, and it backs the queries in
        // subclasses such as GenericRepo.
        mDaoSession = App.getsDaoSession();
    }

    public Context getContext() {
        return mContext;
    }

}
