/*
 * Writes one HomeData snapshot and its seven child lists to the greenDAO database on a background
 * thread. The parent row is inserted or replaced first, and its row id becomes the link key. Every
 * child table then has all rows with that key deleted, and each non-empty list is stamped with the
 * key and bulk-inserted. A null or empty list therefore leaves no rows of that kind for the
 * parent. Errors are printed and swallowed, and the task returns null in every case.
 */
package app.home.data;

import android.os.AsyncTask;

import com.wx.lorvotix.core.home.match.OfflineMatchModel;
import com.wx.lorvotix.core.home.match.OnlineMatchModel;
import com.wx.lorvotix.core.home.model.AdvertBean;
import com.wx.lorvotix.core.home.model.AssociationBean;
import com.wx.lorvotix.core.home.model.FamousBean;
import com.wx.lorvotix.core.home.model.HomeData;
import com.wx.lorvotix.core.home.model.YdSportPlatform;
import com.wx.lorvotix.core.home.ydapp.model.YdAppModel;
import com.wx.lorvotix.db.greendao.AdvertBeanDao;
import com.wx.lorvotix.db.greendao.AssociationBeanDao;
import com.wx.lorvotix.db.greendao.FamousBeanDao;
import com.wx.lorvotix.db.greendao.OfflineMatchModelDao;
import com.wx.lorvotix.db.greendao.OnlineMatchModelDao;
import com.wx.lorvotix.db.greendao.YdAppModelDao;
import com.wx.lorvotix.db.greendao.YdSportPlatformDao;

import app.database.DatabaseManager;
import app.database.dao.DaoSession;
import app.home.ydapp.apps.YdAppJumpType;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 保存首页数据
 */

public class HomeDataSaveTask extends AsyncTask<HomeData, Void, Void> {
    @Override
    public Void doInBackground(HomeData... params) {
        try {
            DatabaseManager databaseManager = DatabaseManager.getInstance();
            // params[0] is the snapshot; with no argument the access throws, is caught, and
            // nothing is written.
            HomeData homeData = params[0];
            DaoSession daoSession = databaseManager.getDaoSession();
            AbstractDao homeDataDao = daoSession.getHomeDataDao();
            AbstractDao advertBeanDao = daoSession.getAdvertBeanDao();
            AbstractDao ydSportPlatformDao = daoSession.getYdSportPlatformDao();
            AbstractDao ydAppModelDao = daoSession.getYdAppModelDao();

            AbstractDao associationBeanDao = daoSession.getAssociationBeanDao();
            AbstractDao famousBeanDao = daoSession.getFamousBeanDao();
            AbstractDao onlineMatchModelDao = daoSession.getOnlineMatchModelDao();
            AbstractDao offlineMatchModelDao = daoSession.getOfflineMatchModelDao();

            // The returned row id is reused below as homeDataId in every child table; a snapshot
            // whose key matches a stored row replaces that row.
            long homeDataId = homeDataDao.insertOrReplace(homeData);

            // Old children are deleted before the new ones go in, so rows missing from the new
            // snapshot do not linger. forCurrentThread gives a query instance usable on this
            // worker thread, and the delete leaves cached entities attached to the session.
            advertBeanDao.queryBuilder().where(AdvertBeanDao.Properties.homeDataId.eq(homeDataId))
                    .buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();

            ydSportPlatformDao.queryBuilder().where(YdSportPlatformDao.Properties.homeDataId.eq(homeDataId))
                    .buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();

            ydAppModelDao.queryBuilder().where(YdAppModelDao.Properties.homeDataId.eq(homeDataId))
                    .buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();

            associationBeanDao.queryBuilder().where(AssociationBeanDao.Properties.homeDataId.eq(homeDataId))
                    .buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();

            famousBeanDao.queryBuilder().where(FamousBeanDao.Properties.homeDataId.eq(homeDataId))
                    .buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();

            onlineMatchModelDao.queryBuilder().where(OnlineMatchModelDao.Properties.homeDataId.eq(homeDataId))
                    .buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();

            offlineMatchModelDao.queryBuilder().where(OfflineMatchModelDao.Properties.homeDataId.eq(homeDataId))
                    .buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();


            // Each list is stamped with the parent id before insertion so it can be found again by
            // homeDataId. Each InTx call runs its own transaction covering only that list.
            List<AdvertBean> adverts = homeData.getAppupadvert();
            if (adverts != null && !adverts.isEmpty()) {
                for(AdvertBean advertBean : adverts) {
                    advertBean.setHome_data_id(homeDataId);
                }
                advertBeanDao.insertOrReplaceInTx(adverts);
            }

            List<YdSportPlatform> ydSportPlatforms = homeData.getGuizhou();
            if (ydSportPlatforms != null && !ydSportPlatforms.isEmpty()) {
                for (YdSportPlatform ydSportPlatform : ydSportPlatforms) {
                    ydSportPlatform.setHome_data_id(homeDataId);
                }
                ydSportPlatformDao.insertOrReplaceInTx(ydSportPlatforms);
            }

            List<YdAppModel> ydapps = homeData.getMiddlemenu();
            if (ydapps != null && !ydapps.isEmpty()) {
                for (YdAppModel ydAppModel : ydapps) {
                    // The MoreApps entry gets user_sort Integer.MAX_VALUE, so the ascending sort
                    // in HomeDataLoadTask puts it after the others, whatever sort value it arrived
                    // with.
                    if (ydAppModel.getJump() == YdAppJumpType.MoreApps.getType()) {
                        ydAppModel.setUser_sort(Integer.MAX_VALUE);
                    }
                    ydAppModel.setHome_data_id(homeDataId);
                }
                ydAppModelDao.insertOrReplaceInTx(ydapps);
            }

            List<AssociationBean> associations = homeData.getAssociation();
            if (associations != null && !associations.isEmpty()) {
                for (AssociationBean association : associations) {
                    association.setHomeDataId(homeDataId);
                }
                associationBeanDao.insertOrReplaceInTx(associations);
            }

            List<FamousBean> famouses = homeData.getFamous();
            if (famouses != null && !famouses.isEmpty()) {
                for (FamousBean famousBean : famouses) {
                    famousBean.setHomeDataId(homeDataId);
                }
                famousBeanDao.insertOrReplaceInTx(famouses);
            }

            List<OnlineMatchModel> onlineMatches = homeData.getMatchup();
            if (onlineMatches != null && !onlineMatches.isEmpty()) {
                for (OnlineMatchModel onlineMatch : onlineMatches) {
                    onlineMatch.setHome_data_id(homeDataId);
                }
                onlineMatchModelDao.insertOrReplaceInTx(onlineMatches);
            }

            List<OfflineMatchModel> offlineMatches = homeData.getMatchdown();
            if (offlineMatches != null && !offlineMatches.isEmpty()) {
                for (OfflineMatchModel offlineMatch : offlineMatches) {
                    offlineMatch.setHome_data_id(homeDataId);
                }
                offlineMatchModelDao.insertOrReplaceInTx(offlineMatches);
            }
        } catch (Exception e) {
            // Rows written before the exception stay in the database, and the caller receives no
            // sign of the failure.
            e.printStackTrace();
        }
        return null;
    }
}
