package com.wx.lorvotix.core.home.model;

import androidx.annotation.Keep;

import com.wx.lorvotix.core.home.match.OfflineMatchModel;
import com.wx.lorvotix.core.home.match.OnlineMatchModel;
import com.wx.lorvotix.core.home.ydapp.model.YdAppModel;
import com.wx.lorvotix.db.greendao.HomeDataDao;

import app.database.dao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

@Keep
public class HomeData
{
    public Long id;

    public String userId;
    /**
     * The relation lists are public. Assigning one directly, even an empty list, makes the
     * matching getter return it without querying.
     */
    public List<FamousBean> famous;

    public List<AssociationBean> association;

    public List<AdvertBean> appupadvert;

    public List<YdAppModel> middlemenu;

    public List<YdSportPlatform> guizhou;

    public List<OnlineMatchModel> matchup;

    public List<OfflineMatchModel> matchdown;

    /**
     * Relation lists stay null until their getter first runs.
     */
    public HomeData(Long id, String userId) {
        this.id = id;
        this.userId = userId;
    }
    public HomeData() {
    }


    public Long getId() {
        return this.id;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public String getUserId() {
        return this.userId;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }


    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<FamousBean> getFamous() {
        // Only null triggers a query. An empty result is kept as loaded and is not queried again
        // until resetFamous runs. The same rule holds for every relation getter below.
        if (famous == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Throws whenever the list is still null and no session is attached, for example
                // on an instance made with new or after __setDaoSession(null).
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads on first access may both query. The
            // lock only ensures that the first result assigned is the one both threads get back.
            List<FamousBean> famousNew = daoSession.getFamousBeanDao()._queryHomeData_Famous(id);
            synchronized (this) {
                if (famous == null) {
                    famous = famousNew;
                }
            }
        }
        return famous;
    }


    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFamous() {
        famous = null;
    }


    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<AssociationBean> getAssociation() {
        if (association == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<AssociationBean> associationNew = daoSession.getAssociationBeanDao()._queryHomeData_Association(id);
            synchronized (this) {
                if (association == null) {
                    association = associationNew;
                }
            }
        }
        return association;
    }


    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAssociation() {
        association = null;
    }


    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<AdvertBean> getAppupadvert() {
        if (appupadvert == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<AdvertBean> appupadvertNew = daoSession.getAdvertBeanDao().queryByHomeDataId(id);
            synchronized (this) {
                if (appupadvert == null) {
                    appupadvert = appupadvertNew;
                }
            }
        }
        return appupadvert;
    }


    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAppupadvert() {
        appupadvert = null;
    }


    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<YdAppModel> getMiddlemenu() {
        if (middlemenu == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<YdAppModel> middlemenuNew = daoSession.getYdAppModelDao().queryByHomeDataId(id);
            synchronized (this) {
                if (middlemenu == null) {
                    middlemenu = middlemenuNew;
                }
            }
        }
        return middlemenu;
    }


    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMiddlemenu() {
        middlemenu = null;
    }


    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<YdSportPlatform> getGuizhou() {
        if (guizhou == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<YdSportPlatform> guizhouNew = daoSession.getYdSportPlatformDao().queryByHomeDataId(id);
            synchronized (this) {
                if (guizhou == null) {
                    guizhou = guizhouNew;
                }
            }
        }
        return guizhou;
    }


    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetGuizhou() {
        guizhou = null;
    }


    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<OnlineMatchModel> getMatchup() {
        if (matchup == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<OnlineMatchModel> matchupNew = daoSession.getOnlineMatchModelDao()._queryHomeData_Matchup(id);
            synchronized (this) {
                if (matchup == null) {
                    matchup = matchupNew;
                }
            }
        }
        return matchup;
    }


    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMatchup() {
        matchup = null;
    }


    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<OfflineMatchModel> getMatchdown() {
        if (matchdown == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<OfflineMatchModel> matchdownNew = daoSession.getOfflineMatchModelDao()._queryHomeData_Matchdown(id);
            synchronized (this) {
                if (matchdown == null) {
                    matchdown = matchdownNew;
                }
            }
        }
        return matchdown;
    }


    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMatchdown() {
        matchdown = null;
    }

    /** Used to resolve relations */
    public transient DaoSession daoSession;

    /** Used for active entity operations. */
    public transient HomeDataDao myDao;


    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getHomeDataDao() : null;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
    * Entity must attached to an entity context.
    */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
    * Entity must attached to an entity context.
    */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }


}
