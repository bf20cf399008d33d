/*
 * A node in the area hierarchy, read from JSON by fastjson and stored as a greenDAO entity. Its
 * children are loaded lazily from the DAO by this area's id and cached. isOpen and parentAreaModel
 * are in-memory list state that is never read from or written to JSON. Two models are equal when
 * their area ids are equal, and the option id and name come from the area id and the area name.
 */
package com.wx.lorvotix.core.common.city.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.wx.lorvotix.db.greendao.AreaModelDao;

import app.dynamic.company.option.OptionComparisons;
import app.dynamic.company.option.SelectableOption;
import app.database.dao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

@Keep
public class AreaModel implements SelectableOption {

    /**
     * Levels at or above LEVEL_CITY are treated as selectable cities by the picker.
     */
    @JSONField(deserialize = false, serialize = false)
    public static final int LEVEL_CITY = 2;
    @JSONField(deserialize = false, serialize = false)
    public static final int LEVEL_AREA = 3;

    /**
     * The JSON key "id" maps to areaId.
     */
    @JSONField(name = "id")
    public Long areaId;      //地区Id
    public Long top_id;      //顶级id
    public Long parent_id;   //父级id
    public int level;       //层级
    public String areaname;  //地区名称
    public String shortname; //简短名称

    public Double lng,lat;
    public int sort;
    
    public int status;       //状态

    /**
     * Set by the picker's expand and collapse to track whether the child rows are shown.
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean isOpen;

    /**
     * A null value means not loaded yet; getChildren then queries the DAO.
     */
    public List<AreaModel> children;

    /**
     * Back-link set when the parent is expanded.
     */
    @JSONField(deserialize = false, serialize = false)
    public AreaModel parentAreaModel;

    public AreaModel(Long areaId, Long top_id, Long parent_id, int level, String areaname, String shortname, Double lng, Double lat, int sort, int status) {
        this.areaId = areaId;
        this.top_id = top_id;
        this.parent_id = parent_id;
        this.level = level;
        this.areaname = areaname;
        this.shortname = shortname;
        this.lng = lng;
        this.lat = lat;
        this.sort = sort;
        this.status = status;
    }

    public AreaModel() {
    }

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public Long getTop_id() {
        return top_id;
    }

    public void setTop_id(Long top_id) {
        this.top_id = top_id;
    }

    public Long getParent_id() {
        return parent_id;
    }

    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<AreaModel> getChildren() {
        // The query runs outside the lock and only the first result is stored, so concurrent
        // callers may both query but all of them return the same cached list.
        if (children == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Thrown when no session was ever attached, as with an instance built through a
                // constructor.
                throw new DaoException("Entity is detached from DAO context");
            }
            AreaModelDao targetDao = daoSession.getAreaModelDao();
            // Loads the rows whose parent id is this area's id.
            List<AreaModel> childrenNew = targetDao.queryByParentId(areaId);
            synchronized (this) {
                if (children == null) {
                    children = childrenNew;
                }
            }
        }
        return children;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetChildren() {
        // The next getChildren call queries again.
        children = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // myDao follows the session and is null when the entity is detached.
        myDao = daoSession != null ? daoSession.getAreaModelDao() : null;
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

    @Override
    public boolean isSameOption(SelectableOption other) {
        return OptionComparisons.isSameOption(this, other);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AreaModel)) return false;
        final AreaModel otherModel = (AreaModel) obj;

        // Only the id is compared, so a copy from JSON equals the stored row with the same id even
        // if other fields differ.
        return this.getAreaId().equals(otherModel.getAreaId());
    }

    /**
     * Set through __setDaoSession; getChildren needs it to query.
     */
    public transient DaoSession daoSession;

    /** Used for active entity operations. */
    public transient AreaModelDao myDao;

    @NonNull
    @Override
    public String getOptionId() {
        // A null areaId gives the string "null".
        return String.valueOf(areaId);
    }

    @NonNull
    @Override
    public String getOptionName() {
        return areaname;
    }
}
