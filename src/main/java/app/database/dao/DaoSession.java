/*
 * Holds, for one database connection, one DAO per entity table, each with its own copy of that
 * table's configuration and identity scope. The constructor runs in four steps: it clones each
 * DaoConfig from the master's map, sets the scope type the caller chose, builds the DAO over that
 * clone, and maps each entity class to its DAO. That mapping lets the generic session calls
 * (insert, load or delete given an entity) find the right DAO. clearIdentityScopes empties those
 * per-config caches, and the getters return the DAOs made in the constructor. Because the configs
 * are clones, two sessions opened from one DaoMaster never share cached entities.
 */
package app.database.dao;

import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.core.dynamic.frend.model.MyFriendModel;
import com.wx.lorvotix.core.dynamic.frend.model.SearchFriendHistoryMode;
import com.wx.lorvotix.core.dynamic.team.model.SearchTeamHistoryModel;
import com.wx.lorvotix.core.home.match.OfflineMatchModel;
import com.wx.lorvotix.core.home.match.OnlineMatchModel;
import com.wx.lorvotix.core.home.model.AdvertBean;
import com.wx.lorvotix.core.home.model.AssociationBean;
import com.wx.lorvotix.core.home.model.FamousBean;
import com.wx.lorvotix.core.home.model.HomeData;
import com.wx.lorvotix.core.home.model.YdSportPlatform;
import com.wx.lorvotix.core.home.ydapp.model.YdAppModel;
import com.wx.lorvotix.core.sports.sport.followsport.FollowSportInfoModel;
import com.wx.lorvotix.core.sports.sport.followsport.FollowSportLocPointModel;
import com.wx.lorvotix.core.sports.sport.model.DeviceSensorStepsModel;
import com.wx.lorvotix.core.sports.sport.model.SportInfoModel;
import com.wx.lorvotix.core.sports.sport.model.SportLocPointModel;
import com.wx.lorvotix.db.greendao.AdvertBeanDao;
import com.wx.lorvotix.db.greendao.AreaModelDao;
import com.wx.lorvotix.db.greendao.AssociationBeanDao;
import com.wx.lorvotix.db.greendao.DeviceSensorStepsModelDao;
import com.wx.lorvotix.db.greendao.FamousBeanDao;
import com.wx.lorvotix.db.greendao.FollowSportInfoModelDao;
import com.wx.lorvotix.db.greendao.FollowSportLocPointModelDao;
import com.wx.lorvotix.db.greendao.HomeDataDao;
import com.wx.lorvotix.db.greendao.MyFriendModelDao;
import com.wx.lorvotix.db.greendao.OfflineMatchModelDao;
import com.wx.lorvotix.db.greendao.OnlineMatchModelDao;
import com.wx.lorvotix.db.greendao.SearchFriendHistoryModeDao;
import com.wx.lorvotix.db.greendao.SearchKeywordDao;
import com.wx.lorvotix.db.greendao.SearchTeamHistoryModelDao;
import com.wx.lorvotix.db.greendao.SportInfoModelDao;
import com.wx.lorvotix.db.greendao.SportLocPointModelDao;
import com.wx.lorvotix.db.greendao.YdAppModelDao;
import com.wx.lorvotix.db.greendao.YdSportPlatformDao;

import app.model.timed.DatedText;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Each config is this session's own clone of the master's entry for that table, handed to the
     * DAO of the same name below. Each scope's settings and cached entities stay separate from
     * other sessions.
     */
    public final DaoConfig areaModelConfig;
    public final DaoConfig searchKeywordConfig;
    public final DaoConfig myFriendModelConfig;
    public final DaoConfig searchFriendHistoryModeConfig;
    public final DaoConfig searchTeamHistoryModelConfig;
    public final DaoConfig offlineMatchModelConfig;
    public final DaoConfig onlineMatchModelConfig;
    public final DaoConfig advertBeanConfig;
    public final DaoConfig associationBeanConfig;
    public final DaoConfig famousBeanConfig;
    public final DaoConfig homeDataConfig;
    public final DaoConfig ydSportPlatformConfig;
    public final DaoConfig ydAppModelConfig;
    public final DaoConfig followSportInfoModelConfig;
    public final DaoConfig followSportLocPointModelConfig;
    public final DaoConfig deviceSensorStepsModelConfig;
    public final DaoConfig sportInfoModelConfig;
    public final DaoConfig sportLocPointModelConfig;

    /**
     * Built once in the constructor and final, so the public fields and the getters return the
     * same instance for the whole life of the session.
     */
    public final AreaModelDao areaModelDao;
    public final SearchKeywordDao searchKeywordDao;
    public final MyFriendModelDao myFriendModelDao;
    public final SearchFriendHistoryModeDao searchFriendHistoryModeDao;
    public final SearchTeamHistoryModelDao searchTeamHistoryModelDao;
    public final OfflineMatchModelDao offlineMatchModelDao;
    public final OnlineMatchModelDao onlineMatchModelDao;
    public final AdvertBeanDao advertBeanDao;
    public final AssociationBeanDao associationBeanDao;
    public final FamousBeanDao famousBeanDao;
    public final HomeDataDao homeDataDao;
    public final YdSportPlatformDao ydSportPlatformDao;
    public final YdAppModelDao ydAppModelDao;
    public final FollowSportInfoModelDao followSportInfoModelDao;
    public final FollowSportLocPointModelDao followSportLocPointModelDao;
    public final DeviceSensorStepsModelDao deviceSensorStepsModelDao;
    public final SportInfoModelDao sportInfoModelDao;
    public final SportLocPointModelDao sportLocPointModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps the database and the entity-class-to-DAO map that the registerDao
        // calls below fill.
        super(db);

        // The lookup is keyed by DAO class, so a DAO left out of DaoMaster's registerDaoClass list
        // gives null here and the clone call throws NullPointerException. Cloning before
        // initIdentityScope leaves the master's template config untouched.
        areaModelConfig = daoConfigMap.get(AreaModelDao.class).clone();
        // With None, as DatabaseManager passes, no cache is attached. With Session, loading the
        // row with key 5 twice returns one shared object held in this config's scope.
        areaModelConfig.initIdentityScope(type);

        searchKeywordConfig = daoConfigMap.get(SearchKeywordDao.class).clone();
        searchKeywordConfig.initIdentityScope(type);

        myFriendModelConfig = daoConfigMap.get(MyFriendModelDao.class).clone();
        myFriendModelConfig.initIdentityScope(type);

        searchFriendHistoryModeConfig = daoConfigMap.get(SearchFriendHistoryModeDao.class).clone();
        searchFriendHistoryModeConfig.initIdentityScope(type);

        searchTeamHistoryModelConfig = daoConfigMap.get(SearchTeamHistoryModelDao.class).clone();
        searchTeamHistoryModelConfig.initIdentityScope(type);

        offlineMatchModelConfig = daoConfigMap.get(OfflineMatchModelDao.class).clone();
        offlineMatchModelConfig.initIdentityScope(type);

        onlineMatchModelConfig = daoConfigMap.get(OnlineMatchModelDao.class).clone();
        onlineMatchModelConfig.initIdentityScope(type);

        advertBeanConfig = daoConfigMap.get(AdvertBeanDao.class).clone();
        advertBeanConfig.initIdentityScope(type);

        associationBeanConfig = daoConfigMap.get(AssociationBeanDao.class).clone();
        associationBeanConfig.initIdentityScope(type);

        famousBeanConfig = daoConfigMap.get(FamousBeanDao.class).clone();
        famousBeanConfig.initIdentityScope(type);

        homeDataConfig = daoConfigMap.get(HomeDataDao.class).clone();
        homeDataConfig.initIdentityScope(type);

        ydSportPlatformConfig = daoConfigMap.get(YdSportPlatformDao.class).clone();
        ydSportPlatformConfig.initIdentityScope(type);

        ydAppModelConfig = daoConfigMap.get(YdAppModelDao.class).clone();
        ydAppModelConfig.initIdentityScope(type);

        followSportInfoModelConfig = daoConfigMap.get(FollowSportInfoModelDao.class).clone();
        followSportInfoModelConfig.initIdentityScope(type);

        followSportLocPointModelConfig = daoConfigMap.get(FollowSportLocPointModelDao.class).clone();
        followSportLocPointModelConfig.initIdentityScope(type);

        deviceSensorStepsModelConfig = daoConfigMap.get(DeviceSensorStepsModelDao.class).clone();
        deviceSensorStepsModelConfig.initIdentityScope(type);

        sportInfoModelConfig = daoConfigMap.get(SportInfoModelDao.class).clone();
        sportInfoModelConfig.initIdentityScope(type);

        // The sport tables get their own configs, separate from the follow-sport ones above, so
        // clearing or caching in one never touches the other.
        sportLocPointModelConfig = daoConfigMap.get(SportLocPointModelDao.class).clone();
        sportLocPointModelConfig.initIdentityScope(type);

        // DAOs are created only after every config is ready. Each takes its own config plus this
        // session as its owner.
        areaModelDao = new AreaModelDao(areaModelConfig, this);
        searchKeywordDao = new SearchKeywordDao(searchKeywordConfig, this);
        myFriendModelDao = new MyFriendModelDao(myFriendModelConfig, this);
        searchFriendHistoryModeDao = new SearchFriendHistoryModeDao(searchFriendHistoryModeConfig, this);
        searchTeamHistoryModelDao = new SearchTeamHistoryModelDao(searchTeamHistoryModelConfig, this);
        offlineMatchModelDao = new OfflineMatchModelDao(offlineMatchModelConfig, this);
        onlineMatchModelDao = new OnlineMatchModelDao(onlineMatchModelConfig, this);
        advertBeanDao = new AdvertBeanDao(advertBeanConfig, this);
        associationBeanDao = new AssociationBeanDao(associationBeanConfig, this);
        famousBeanDao = new FamousBeanDao(famousBeanConfig, this);
        homeDataDao = new HomeDataDao(homeDataConfig, this);
        ydSportPlatformDao = new YdSportPlatformDao(ydSportPlatformConfig, this);
        ydAppModelDao = new YdAppModelDao(ydAppModelConfig, this);
        followSportInfoModelDao = new FollowSportInfoModelDao(followSportInfoModelConfig, this);
        followSportLocPointModelDao = new FollowSportLocPointModelDao(followSportLocPointModelConfig, this);
        deviceSensorStepsModelDao = new DeviceSensorStepsModelDao(deviceSensorStepsModelConfig, this);
        sportInfoModelDao = new SportInfoModelDao(sportInfoModelConfig, this);
        sportLocPointModelDao = new SportLocPointModelDao(sportLocPointModelConfig, this);

        // Maps entity classes to DAOs for the generic session methods. The search-keyword DAO is
        // registered under DatedText, so a session call given a DatedText object is routed to
        // searchKeywordDao.
        registerDao(AreaModel.class, areaModelDao);
        registerDao(DatedText.class, searchKeywordDao);
        registerDao(MyFriendModel.class, myFriendModelDao);
        registerDao(SearchFriendHistoryMode.class, searchFriendHistoryModeDao);
        registerDao(SearchTeamHistoryModel.class, searchTeamHistoryModelDao);
        registerDao(OfflineMatchModel.class, offlineMatchModelDao);
        registerDao(OnlineMatchModel.class, onlineMatchModelDao);
        registerDao(AdvertBean.class, advertBeanDao);
        registerDao(AssociationBean.class, associationBeanDao);
        registerDao(FamousBean.class, famousBeanDao);
        registerDao(HomeData.class, homeDataDao);
        registerDao(YdSportPlatform.class, ydSportPlatformDao);
        registerDao(YdAppModel.class, ydAppModelDao);
        registerDao(FollowSportInfoModel.class, followSportInfoModelDao);
        registerDao(FollowSportLocPointModel.class, followSportLocPointModelDao);
        registerDao(DeviceSensorStepsModel.class, deviceSensorStepsModelDao);
        registerDao(SportInfoModel.class, sportInfoModelDao);
        // An entity class with no registerDao line here can only be used through its DAO directly,
        // not through the session's generic methods.
        registerDao(SportLocPointModel.class, sportLocPointModelDao);
    }
    
    /**
     * Empties the entity cache of every table's config, so entities loaded afterwards are read
     * again from the database. Objects already held by callers are not changed. DatabaseManager
     * calls this just before dropping its reference to the session.
     */
    public void clearIdentityScopes() {
        areaModelConfig.clearIdentityScope();
        searchKeywordConfig.clearIdentityScope();
        myFriendModelConfig.clearIdentityScope();
        searchFriendHistoryModeConfig.clearIdentityScope();
        searchTeamHistoryModelConfig.clearIdentityScope();
        offlineMatchModelConfig.clearIdentityScope();
        onlineMatchModelConfig.clearIdentityScope();
        advertBeanConfig.clearIdentityScope();
        associationBeanConfig.clearIdentityScope();
        famousBeanConfig.clearIdentityScope();
        homeDataConfig.clearIdentityScope();
        ydSportPlatformConfig.clearIdentityScope();
        ydAppModelConfig.clearIdentityScope();
        followSportInfoModelConfig.clearIdentityScope();
        followSportLocPointModelConfig.clearIdentityScope();
        deviceSensorStepsModelConfig.clearIdentityScope();
        sportInfoModelConfig.clearIdentityScope();
        sportLocPointModelConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO as the public final field of that name. Their alphabetical
     * order differs from the table order in the constructor, which changes nothing.
     */
    public AdvertBeanDao getAdvertBeanDao() {
        return advertBeanDao;
    }

    public AreaModelDao getAreaModelDao() {
        return areaModelDao;
    }

    public AssociationBeanDao getAssociationBeanDao() {
        return associationBeanDao;
    }

    public DeviceSensorStepsModelDao getDeviceSensorStepsModelDao() {
        return deviceSensorStepsModelDao;
    }

    public FamousBeanDao getFamousBeanDao() {
        return famousBeanDao;
    }

    public FollowSportInfoModelDao getFollowSportInfoModelDao() {
        return followSportInfoModelDao;
    }

    public FollowSportLocPointModelDao getFollowSportLocPointModelDao() {
        return followSportLocPointModelDao;
    }

    public HomeDataDao getHomeDataDao() {
        return homeDataDao;
    }

    public MyFriendModelDao getMyFriendModelDao() {
        return myFriendModelDao;
    }

    public OfflineMatchModelDao getOfflineMatchModelDao() {
        return offlineMatchModelDao;
    }

    public OnlineMatchModelDao getOnlineMatchModelDao() {
        return onlineMatchModelDao;
    }

    public SearchFriendHistoryModeDao getSearchFriendHistoryModeDao() {
        return searchFriendHistoryModeDao;
    }

    /**
     * Returns the DAO that the constructor registered for DatedText entities.
     */
    public SearchKeywordDao getSearchKeywordDao() {
        return searchKeywordDao;
    }

    public SearchTeamHistoryModelDao getSearchTeamHistoryModelDao() {
        return searchTeamHistoryModelDao;
    }

    /**
     * Returns the DAO for SportInfoModel rows; its follow-sport counterpart is a separate table
     * with its own cache.
     */
    public SportInfoModelDao getSportInfoModelDao() {
        return sportInfoModelDao;
    }

    public SportLocPointModelDao getSportLocPointModelDao() {
        return sportLocPointModelDao;
    }

    public YdAppModelDao getYdAppModelDao() {
        return ydAppModelDao;
    }

    /**
     * Returns the platform DAO built over ydSportPlatformConfig, so clearing that config's scope
     * affects what this DAO loads next.
     */
    public YdSportPlatformDao getYdSportPlatformDao() {
        return ydSportPlatformDao;
    }

}
