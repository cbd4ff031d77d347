/*
 * Builds one database session holding 22 greenDAO DAOs and exposes them through getters. Each DAO
 * sits over its own copy of a shared configuration. The constructor runs in three fixed phases.
 * First it clones each config from the map and gives it an identity scope. Then it builds each DAO
 * from its config and this session. Last it registers each DAO under its entity class, so the
 * generic AbstractDaoSession methods can route an entity to its DAO. All fields are final and set
 * once, so every getter returns the same DAO for the life of the session. clear empties the
 * identity caches of all 22 configs and leaves the database rows untouched.
 */
package com.calmenex.powerlink.patrosoft.models;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config for each DAO, kept so clear can reach its identity scope; each one is the
     * clone made in the constructor, not the instance held in the map passed in.
     */
    private final DaoConfig lineDetailsDaoConfig;
    private final DaoConfig userDetailsListDaoConfig;
    private final DaoConfig towerLocationDaoConfig;
    private final DaoConfig userScheduleCacheDaoConfig;
    private final DaoConfig userScheduleLogSelfieDaoConfig;
    private final DaoConfig towerDetailsDaoConfig;
    private final DaoConfig currentLocationDaoConfig;
    private final DaoConfig towerStatusDaoConfig;
    private final DaoConfig userScheduleDaoConfig;
    private final DaoConfig questionAnswerDetailsDaoConfig;
    private final DaoConfig towerImageDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig questionDetailsDaoConfig;
    private final DaoConfig lineTowerMappingDaoConfig;
    private final DaoConfig answerDetailsDaoConfig;
    private final DaoConfig towerConfigurationDaoConfig;
    private final DaoConfig broadcastMessagesDaoConfig;
    private final DaoConfig user_Rgn_Grp_Ofc_MappingDaoConfig;
    private final DaoConfig newUpdateDaoConfig;
    private final DaoConfig tokenDaoConfig;
    private final DaoConfig loggedInUserListDaoConfig;
    private final DaoConfig userScheduleLogAudioDaoConfig;

    /**
     * One DAO per entity type, each built over the matching config above and tied to this session
     * so the entities it attaches can be linked back to it.
     */
    private final LineDetailsDao lineDetailsDao;
    private final UserDetailsListDao userDetailsListDao;
    private final TowerLocationDao towerLocationDao;
    private final UserScheduleCacheDao userScheduleCacheDao;
    private final UserScheduleLogSelfieDao userScheduleLogSelfieDao;
    private final TowerDetailsDao towerDetailsDao;
    private final CurrentLocationDao currentLocationDao;
    private final TowerStatusDao towerStatusDao;
    private final UserScheduleDao userScheduleDao;
    private final QuestionAnswerDetailsDao questionAnswerDetailsDao;
    private final TowerImageDao towerImageDao;
    private final UserDao userDao;
    private final QuestionDetailsDao questionDetailsDao;
    private final LineTowerMappingDao lineTowerMappingDao;
    private final AnswerDetailsDao answerDetailsDao;
    private final TowerConfigurationDao towerConfigurationDao;
    private final BroadcastMessagesDao broadcastMessagesDao;
    private final User_Rgn_Grp_Ofc_MappingDao user_Rgn_Grp_Ofc_MappingDao;
    private final NewUpdateDao newUpdateDao;
    private final TokenDao tokenDao;
    private final LoggedInUserListDao loggedInUserListDao;
    private final UserScheduleLogAudioDao userScheduleLogAudioDao;

    /**
     * The map must hold an entry for each of the 22 DAO classes used below; a missing key makes
     * get return null and the clone call throw NullPointerException, so construction stops there.
     * The one type argument is applied to every config alike, so all DAOs in a session share one
     * identity-scope policy.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps the database and the entity-to-DAO registry that the registerDao
        // calls below fill in.
        super(db);

        // Cloning gives this session its own config, so the identity scope set up on the next line
        // belongs to this session alone and two sessions built from the same map do not share
        // cached entities; the same clone-then-init pair repeats for every entity below.
        lineDetailsDaoConfig = daoConfigMap.get(LineDetailsDao.class).clone();
        // initIdentityScope turns the type into a cache on the config: with
        // IdentityScopeType.Session, repeated loads of the same key return the same object, while
        // with IdentityScopeType.None no scope is created.
        lineDetailsDaoConfig.initIdentityScope(type);

        userDetailsListDaoConfig = daoConfigMap.get(UserDetailsListDao.class).clone();
        userDetailsListDaoConfig.initIdentityScope(type);

        towerLocationDaoConfig = daoConfigMap.get(TowerLocationDao.class).clone();
        towerLocationDaoConfig.initIdentityScope(type);

        userScheduleCacheDaoConfig = daoConfigMap.get(UserScheduleCacheDao.class).clone();
        userScheduleCacheDaoConfig.initIdentityScope(type);

        userScheduleLogSelfieDaoConfig = daoConfigMap.get(UserScheduleLogSelfieDao.class).clone();
        userScheduleLogSelfieDaoConfig.initIdentityScope(type);

        towerDetailsDaoConfig = daoConfigMap.get(TowerDetailsDao.class).clone();
        towerDetailsDaoConfig.initIdentityScope(type);

        currentLocationDaoConfig = daoConfigMap.get(CurrentLocationDao.class).clone();
        currentLocationDaoConfig.initIdentityScope(type);

        towerStatusDaoConfig = daoConfigMap.get(TowerStatusDao.class).clone();
        towerStatusDaoConfig.initIdentityScope(type);

        userScheduleDaoConfig = daoConfigMap.get(UserScheduleDao.class).clone();
        userScheduleDaoConfig.initIdentityScope(type);

        questionAnswerDetailsDaoConfig = daoConfigMap.get(QuestionAnswerDetailsDao.class).clone();
        questionAnswerDetailsDaoConfig.initIdentityScope(type);

        towerImageDaoConfig = daoConfigMap.get(TowerImageDao.class).clone();
        towerImageDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        questionDetailsDaoConfig = daoConfigMap.get(QuestionDetailsDao.class).clone();
        questionDetailsDaoConfig.initIdentityScope(type);

        lineTowerMappingDaoConfig = daoConfigMap.get(LineTowerMappingDao.class).clone();
        lineTowerMappingDaoConfig.initIdentityScope(type);

        answerDetailsDaoConfig = daoConfigMap.get(AnswerDetailsDao.class).clone();
        answerDetailsDaoConfig.initIdentityScope(type);

        towerConfigurationDaoConfig = daoConfigMap.get(TowerConfigurationDao.class).clone();
        towerConfigurationDaoConfig.initIdentityScope(type);

        broadcastMessagesDaoConfig = daoConfigMap.get(BroadcastMessagesDao.class).clone();
        broadcastMessagesDaoConfig.initIdentityScope(type);

        user_Rgn_Grp_Ofc_MappingDaoConfig = daoConfigMap.get(User_Rgn_Grp_Ofc_MappingDao.class).clone();
        user_Rgn_Grp_Ofc_MappingDaoConfig.initIdentityScope(type);

        newUpdateDaoConfig = daoConfigMap.get(NewUpdateDao.class).clone();
        newUpdateDaoConfig.initIdentityScope(type);

        tokenDaoConfig = daoConfigMap.get(TokenDao.class).clone();
        tokenDaoConfig.initIdentityScope(type);

        loggedInUserListDaoConfig = daoConfigMap.get(LoggedInUserListDao.class).clone();
        loggedInUserListDaoConfig.initIdentityScope(type);

        userScheduleLogAudioDaoConfig = daoConfigMap.get(UserScheduleLogAudioDao.class).clone();
        userScheduleLogAudioDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, because the base DAO
        // takes its scope from the config when constructed; passing this lets each DAO hand the
        // session to the entities it attaches.
        lineDetailsDao = new LineDetailsDao(lineDetailsDaoConfig, this);
        userDetailsListDao = new UserDetailsListDao(userDetailsListDaoConfig, this);
        towerLocationDao = new TowerLocationDao(towerLocationDaoConfig, this);
        userScheduleCacheDao = new UserScheduleCacheDao(userScheduleCacheDaoConfig, this);
        userScheduleLogSelfieDao = new UserScheduleLogSelfieDao(userScheduleLogSelfieDaoConfig, this);
        towerDetailsDao = new TowerDetailsDao(towerDetailsDaoConfig, this);
        currentLocationDao = new CurrentLocationDao(currentLocationDaoConfig, this);
        towerStatusDao = new TowerStatusDao(towerStatusDaoConfig, this);
        userScheduleDao = new UserScheduleDao(userScheduleDaoConfig, this);
        questionAnswerDetailsDao = new QuestionAnswerDetailsDao(questionAnswerDetailsDaoConfig, this);
        towerImageDao = new TowerImageDao(towerImageDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        questionDetailsDao = new QuestionDetailsDao(questionDetailsDaoConfig, this);
        lineTowerMappingDao = new LineTowerMappingDao(lineTowerMappingDaoConfig, this);
        answerDetailsDao = new AnswerDetailsDao(answerDetailsDaoConfig, this);
        towerConfigurationDao = new TowerConfigurationDao(towerConfigurationDaoConfig, this);
        broadcastMessagesDao = new BroadcastMessagesDao(broadcastMessagesDaoConfig, this);
        user_Rgn_Grp_Ofc_MappingDao = new User_Rgn_Grp_Ofc_MappingDao(user_Rgn_Grp_Ofc_MappingDaoConfig, this);
        newUpdateDao = new NewUpdateDao(newUpdateDaoConfig, this);
        tokenDao = new TokenDao(tokenDaoConfig, this);
        loggedInUserListDao = new LoggedInUserListDao(loggedInUserListDaoConfig, this);
        // The last DAO exists before the first registerDao call, so registration never sees an
        // unset DAO field.
        userScheduleLogAudioDao = new UserScheduleLogAudioDao(userScheduleLogAudioDaoConfig, this);

        // Registration maps each entity class to its DAO; generic session calls such as
        // insert(entity) or load(Class, key) look the DAO up by class, so an entity class left out
        // here would fail there and could only be handled through its own getter.
        registerDao(LineDetails.class, lineDetailsDao);
        registerDao(UserDetailsList.class, userDetailsListDao);
        registerDao(TowerLocation.class, towerLocationDao);
        registerDao(UserScheduleCache.class, userScheduleCacheDao);
        registerDao(UserScheduleLogSelfie.class, userScheduleLogSelfieDao);
        registerDao(TowerDetails.class, towerDetailsDao);
        registerDao(CurrentLocation.class, currentLocationDao);
        registerDao(TowerStatus.class, towerStatusDao);
        registerDao(UserSchedule.class, userScheduleDao);
        registerDao(QuestionAnswerDetails.class, questionAnswerDetailsDao);
        registerDao(TowerImage.class, towerImageDao);
        registerDao(User.class, userDao);
        registerDao(QuestionDetails.class, questionDetailsDao);
        registerDao(LineTowerMapping.class, lineTowerMappingDao);
        registerDao(AnswerDetails.class, answerDetailsDao);
        registerDao(TowerConfiguration.class, towerConfigurationDao);
        registerDao(BroadcastMessages.class, broadcastMessagesDao);
        registerDao(User_Rgn_Grp_Ofc_Mapping.class, user_Rgn_Grp_Ofc_MappingDao);
        registerDao(NewUpdate.class, newUpdateDao);
        registerDao(Token.class, tokenDao);
        registerDao(LoggedInUserList.class, loggedInUserListDao);
        registerDao(UserScheduleLogAudio.class, userScheduleLogAudioDao);
    }
    
    /**
     * Empties the in-memory identity cache of each of the 22 configs, so later loads read fresh
     * rows instead of returning objects cached earlier; rows on disk are not changed. Each
     * getIdentityScope() result is dereferenced, so this needs a session built with a type that
     * creates a scope, such as IdentityScopeType.Session.
     */
    public void clear() {
        lineDetailsDaoConfig.getIdentityScope().clear();
        userDetailsListDaoConfig.getIdentityScope().clear();
        towerLocationDaoConfig.getIdentityScope().clear();
        userScheduleCacheDaoConfig.getIdentityScope().clear();
        userScheduleLogSelfieDaoConfig.getIdentityScope().clear();
        towerDetailsDaoConfig.getIdentityScope().clear();
        currentLocationDaoConfig.getIdentityScope().clear();
        towerStatusDaoConfig.getIdentityScope().clear();
        userScheduleDaoConfig.getIdentityScope().clear();
        questionAnswerDetailsDaoConfig.getIdentityScope().clear();
        towerImageDaoConfig.getIdentityScope().clear();
        userDaoConfig.getIdentityScope().clear();
        questionDetailsDaoConfig.getIdentityScope().clear();
        lineTowerMappingDaoConfig.getIdentityScope().clear();
        answerDetailsDaoConfig.getIdentityScope().clear();
        towerConfigurationDaoConfig.getIdentityScope().clear();
        broadcastMessagesDaoConfig.getIdentityScope().clear();
        user_Rgn_Grp_Ofc_MappingDaoConfig.getIdentityScope().clear();
        newUpdateDaoConfig.getIdentityScope().clear();
        tokenDaoConfig.getIdentityScope().clear();
        loggedInUserListDaoConfig.getIdentityScope().clear();
        userScheduleLogAudioDaoConfig.getIdentityScope().clear();
    }

    /**
     * The getters return the final fields set in the constructor, so a caller always gets the same
     * DAO instance for this session and needs no null check.
     */
    public LineDetailsDao getLineDetailsDao() {
        return lineDetailsDao;
    }

    public UserDetailsListDao getUserDetailsListDao() {
        return userDetailsListDao;
    }

    public TowerLocationDao getTowerLocationDao() {
        return towerLocationDao;
    }

    public UserScheduleCacheDao getUserScheduleCacheDao() {
        return userScheduleCacheDao;
    }

    public UserScheduleLogSelfieDao getUserScheduleLogSelfieDao() {
        return userScheduleLogSelfieDao;
    }

    public TowerDetailsDao getTowerDetailsDao() {
        return towerDetailsDao;
    }

    public CurrentLocationDao getCurrentLocationDao() {
        return currentLocationDao;
    }

    public TowerStatusDao getTowerStatusDao() {
        return towerStatusDao;
    }

    public UserScheduleDao getUserScheduleDao() {
        return userScheduleDao;
    }

    public QuestionAnswerDetailsDao getQuestionAnswerDetailsDao() {
        return questionAnswerDetailsDao;
    }

    public TowerImageDao getTowerImageDao() {
        return towerImageDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public QuestionDetailsDao getQuestionDetailsDao() {
        return questionDetailsDao;
    }

    public LineTowerMappingDao getLineTowerMappingDao() {
        return lineTowerMappingDao;
    }

    public AnswerDetailsDao getAnswerDetailsDao() {
        return answerDetailsDao;
    }

    public TowerConfigurationDao getTowerConfigurationDao() {
        return towerConfigurationDao;
    }

    public BroadcastMessagesDao getBroadcastMessagesDao() {
        return broadcastMessagesDao;
    }

    public User_Rgn_Grp_Ofc_MappingDao getUser_Rgn_Grp_Ofc_MappingDao() {
        return user_Rgn_Grp_Ofc_MappingDao;
    }

    public NewUpdateDao getNewUpdateDao() {
        return newUpdateDao;
    }

    public TokenDao getTokenDao() {
        return tokenDao;
    }

    public LoggedInUserListDao getLoggedInUserListDao() {
        return loggedInUserListDao;
    }

    /**
     * Like every getter here, this returns the DAO already registered for its entity class, the
     * same object the generic session methods use.
     */
    public UserScheduleLogAudioDao getUserScheduleLogAudioDao() {
        return userScheduleLogAudioDao;
    }

}
