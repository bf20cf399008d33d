/*
 * Defines schema version 22: it registers one DAO class per entity table, creates or drops all
 * those tables, and builds DaoSession objects bound to the open database. The nested helpers pass
 * SCHEMA_VERSION to the Android open helper. That helper calls onCreate for a new database and
 * onUpgrade when the stored version differs. The development helper upgrades by dropping and
 * recreating everything. Sessions copy their per-DAO settings from the configuration map filled by
 * the constructor, so a DAO must be registered here before DaoSession can look it up.
 */
package app.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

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

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 22): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes an existing database go through onUpgrade the next time one of the
     * helpers opens it.
     */
    public static final int SCHEMA_VERSION = 22;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A table added to the schema needs a line here, in dropAllTables and in the constructor.
        // Otherwise it is not created on first open, is left behind on upgrade, or has no config
        // for sessions. The ifNotExists flag is passed to every DAO unchanged.
        AreaModelDao.createTable(db, ifNotExists);
        SearchKeywordDao.createTable(db, ifNotExists);
        MyFriendModelDao.createTable(db, ifNotExists);
        SearchFriendHistoryModeDao.createTable(db, ifNotExists);
        SearchTeamHistoryModelDao.createTable(db, ifNotExists);
        OfflineMatchModelDao.createTable(db, ifNotExists);
        OnlineMatchModelDao.createTable(db, ifNotExists);
        AdvertBeanDao.createTable(db, ifNotExists);
        AssociationBeanDao.createTable(db, ifNotExists);
        FamousBeanDao.createTable(db, ifNotExists);
        HomeDataDao.createTable(db, ifNotExists);
        YdSportPlatformDao.createTable(db, ifNotExists);
        YdAppModelDao.createTable(db, ifNotExists);
        FollowSportInfoModelDao.createTable(db, ifNotExists);
        FollowSportLocPointModelDao.createTable(db, ifNotExists);
        DeviceSensorStepsModelDao.createTable(db, ifNotExists);
        SportInfoModelDao.createTable(db, ifNotExists);
        SportLocPointModelDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // The ifExists flag is passed to every DAO unchanged; DevOpenHelper passes true so a table
        // absent from the old schema does not stop the drop.
        AreaModelDao.dropTable(db, ifExists);
        SearchKeywordDao.dropTable(db, ifExists);
        MyFriendModelDao.dropTable(db, ifExists);
        SearchFriendHistoryModeDao.dropTable(db, ifExists);
        SearchTeamHistoryModelDao.dropTable(db, ifExists);
        OfflineMatchModelDao.dropTable(db, ifExists);
        OnlineMatchModelDao.dropTable(db, ifExists);
        AdvertBeanDao.dropTable(db, ifExists);
        AssociationBeanDao.dropTable(db, ifExists);
        FamousBeanDao.dropTable(db, ifExists);
        HomeDataDao.dropTable(db, ifExists);
        YdSportPlatformDao.dropTable(db, ifExists);
        YdAppModelDao.dropTable(db, ifExists);
        FollowSportInfoModelDao.dropTable(db, ifExists);
        FollowSportLocPointModelDao.dropTable(db, ifExists);
        DeviceSensorStepsModelDao.dropTable(db, ifExists);
        SportInfoModelDao.dropTable(db, ifExists);
        SportLocPointModelDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade!
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens through DevOpenHelper, so a version change on this path wipes all tables. The
        // returned session uses the default Session identity scope.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps a raw Android SQLiteDatabase in greenDAO's StandardDatabase. DatabaseManager's
     * unencrypted fallback goes through this constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The superclass keeps the database and the version. Each registerDaoClass call adds that
        // DAO's DaoConfig to daoConfigMap, keyed by DAO class, and DaoSession later looks up and
        // clones these entries.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AreaModelDao.class);
        registerDaoClass(SearchKeywordDao.class);
        registerDaoClass(MyFriendModelDao.class);
        registerDaoClass(SearchFriendHistoryModeDao.class);
        registerDaoClass(SearchTeamHistoryModelDao.class);
        registerDaoClass(OfflineMatchModelDao.class);
        registerDaoClass(OnlineMatchModelDao.class);
        registerDaoClass(AdvertBeanDao.class);
        registerDaoClass(AssociationBeanDao.class);
        registerDaoClass(FamousBeanDao.class);
        registerDaoClass(HomeDataDao.class);
        registerDaoClass(YdSportPlatformDao.class);
        registerDaoClass(YdAppModelDao.class);
        registerDaoClass(FollowSportInfoModelDao.class);
        registerDaoClass(FollowSportLocPointModelDao.class);
        registerDaoClass(DeviceSensorStepsModelDao.class);
        registerDaoClass(SportInfoModelDao.class);
        registerDaoClass(SportLocPointModelDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities by key inside the session, so loading the same row
        // twice returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope; DatabaseManager passes None, which turns
        // caching off.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class DaoOpenHelper extends DatabaseOpenHelper {
        public DaoOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public DaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Called by the open helper only when the database is first created, which is why
            // existing tables are not expected and false is passed.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends DaoOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // After dropping, onCreate rebuilds the version 22 tables empty, so every stored row
            // is lost whatever the old and new versions are.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
