/*
 * Opens the app's greenDAO database once per process and keeps one DaoSession for it. The first
 * getInstance call builds the manager. It tries an encrypted database first and opens a plain one
 * if that fails, reporting each failure to the crash reporter. The nested helper keeps the
 * inherited upgrade behaviour but reports a failed upgrade and runs it once more.
 */
package app.database;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;
import com.wx.lorvotix.app.MyApplicationLike;

import app.database.dao.DaoMaster;
import app.database.dao.DaoSession;
import speech.log.Logger;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 数据库管理
 */
public class DatabaseManager {

    public static final String TAG = "GreenDaoManager";
    public static final String DATABASE_NAME = "yd_sports";
    public static final String ENCRYPTION_KEY = "YOUR_DATABASE_ENCRYPTION_KEY";
    /**
     * Stays null when both the encrypted and the plain open fail, so callers of getDaoSession must
     * handle null.
     */
    public DaoSession daoSession;
    /**
     * Declared volatile so a thread that passes getInstance's unlocked check also sees a fully
     * built manager.
     */
    public static volatile DatabaseManager instance = null;

    public DatabaseManager() {
        initDatabase(MyApplicationLike.getInstance());
    }

    private void initDatabase(Context context) {
        EncryptedOpenHelper helper = new EncryptedOpenHelper(context.getApplicationContext(), DATABASE_NAME);
        Database db = null;
        DaoMaster daoMaster = null;
        try {
            db = helper.getEncryptedWritableDb(ENCRYPTION_KEY);
            daoMaster = new DaoMaster(db);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        } finally {
            if (daoMaster == null) {
                //使用加密框架可能意外的无法创建数据库，可以不使用加密框架创建数据库作为补救
                try {
                    daoMaster = new DaoMaster(helper.getWritableDatabase());
                } catch (Exception e) {
                    CrashReport.postCatchedException(new Throwable("不使用加密框架创建数据库也失败"));
                }
            }
            if (daoMaster != null) {
                // IdentityScopeType.None attaches no entity cache, so each load builds new objects
                // instead of reusing earlier ones.
                daoSession = daoMaster.newSession(IdentityScopeType.None);
            }
        }
    }

    public static DatabaseManager getInstance() {
        // This is the unlocked fast path; init() repeats the null check under the class lock, so
        // racing threads build only one manager.
        if (null == instance) {
            init();
        }
        return instance;
    }

    public static synchronized void init() {
        if (null == instance) {
            instance = new DatabaseManager();
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * The singleton stays after this, with a null session. getInstance does not rebuild it, so
     * later getDaoSession calls return null.
     */
    public void close() {
        try {
            if (null != daoSession) {
                daoSession.clearIdentityScopes();
                daoSession = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据库升级
     */
    public static class EncryptedOpenHelper extends DaoMaster.DevOpenHelper {

        public EncryptedOpenHelper(Context context, String name) {
            super(context, name);
        }

        /**
         * The parent DevOpenHelper upgrade drops every table and recreates it, so a schema version
         * change discards stored rows. If the second attempt also throws, the exception leaves
         * this method.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Logger.log(TAG, "数据库升级oldVersion=" + oldVersion + "newVersion=" + newVersion);
            boolean caught = false;
            try {
                super.onUpgrade(db, oldVersion, newVersion);
            } catch (Exception e) {
                caught = true;
                e.printStackTrace();
                CrashReport.postCatchedException(e);
            } finally {
                // a failed upgrade is retried once
                if (caught)
                    super.onUpgrade(db, oldVersion, newVersion);
            }
        }
    }
}
