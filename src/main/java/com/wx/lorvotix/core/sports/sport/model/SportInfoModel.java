/*
 * Holds one sport session record, with its times, status code, distances, steps, heart rate,
 * calories and user, and moves it between a greenDAO database, fastjson and Android Parcels.
 * Database work needs __setDaoSession first: it stores the DaoSession and derives myDao for
 * delete, refresh and update. The lazy getters use that session to load the two to-one relations
 * by their id fields and the location point list by this record's id. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.wx.lorvotix.core.sports.sport.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.wx.lorvotix.core.sports.sport.followsport.FollowSportInfoModel;
import com.wx.lorvotix.db.greendao.SportInfoModelDao;

import app.sport.metric.SportMetric;
import app.database.dao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Keep tells the Android shrinker to leave this class and its members unrenamed, so the field
 * names fastjson reads by reflection stay intact.
 */
@Keep
public class SportInfoModel implements Parcelable {

    /**
     * Codes stored in status; isActive counts 1 and 2 as an ongoing session, and 3 and 4 as
     * finished.
     */
    public static final int STATUS_STARTED = 1;
    public static final int STATUS_PAUSED = 2;
    public static final int STATUS_ENDED = 3;
    public static final int STATUS_SUBMITTED = 4;

    /**
     * The session, DAO and both resolved keys are transient and are never written by
     * writeToParcel, so an entity rebuilt from a Parcel stays detached until __setDaoSession is
     * called again.
     */
    public transient DaoSession daoSession;
    /**
     * The key for which deviceSensorStepsModel was last loaded or set; any mismatch with
     * deviceSensorStepsId makes the getter reload.
     */
    public transient Long deviceSensorStepsModel__resolvedKey;
    /**
     * The key for which followSportInfoModel was last loaded or set; any mismatch with
     * followSportInfoId makes the getter reload.
     */
    public transient Long followSportInfoModel__resolvedKey;
    public transient SportInfoModelDao myDao;

    /**
     * The four SportMetric fields are kept out of JSON and start out non-null with these defaults,
     * though the Parcel constructor sets one to null when -1 was written for it. Nothing in this
     * class converts them to or from the int item type fields below.
     */
    @JSONField(deserialize = false, serialize = false)
    @NonNull
    public SportMetric primarySportItemTypeEnum = SportMetric.juli;

    @JSONField(deserialize = false, serialize = false)
    @NonNull
    public SportMetric leftSportItemTypeEnum = SportMetric.shichang;

    @JSONField(deserialize = false, serialize = false)
    @NonNull
    public SportMetric rightSportItemTypeEnum = SportMetric.bushu;

    @JSONField(deserialize = false, serialize = false)
    @NonNull
    public SportMetric middleSportItemTypeEnum = SportMetric.pinjunpeisu;

    /**
     * Kept out of JSON, but still set by the full constructor and carried through the Parcel.
     */
    @JSONField(deserialize = false, serialize = false)
    @Nullable
    public String resultUrl;

    public void setResultUrl(@Nullable String resultUrl) {
        this.resultUrl = resultUrl;
    }

    @Nullable
    public String getResultUrl() {
        return resultUrl;
    }

    /**
     * Local record id, kept out of JSON; getMPointList queries the point table with it.
     */
    @JSONField(deserialize = false, serialize = false)
    public Long id;
    //运动结束并上传到服务器后，返回的该运动的id
    public String serverId;

    public String user_motion_status_id;

    /**
     * These int counterparts of the SportMetric fields are set by the full constructor and
     * parceled, but are also kept out of JSON.
     */
    @JSONField(deserialize = false, serialize = false)
    public int primarySportItemType;//主运动项目
    @JSONField(deserialize = false, serialize = false)
    public int leftSportItemType;//左运动项目
    @JSONField(deserialize = false, serialize = false)
    public int rightSportItemType;//右运动项目
    @JSONField(deserialize = false, serialize = false)
    public int middleSportItemType;//中间运动项目

    /**
     * 主要运动类型
     */
    public int primarySportType;
    /**
     * 本条记录属于当天的id
     */
    public long todayId;
    public String userId;
    /**
     * 开始时间
     */
    public long startTime;
    /**
     * 更新时间
     */
    public long updateTime;
    /**
     * 结束时间
     */
    public long endTime;

    //当前运动信息的状态，是 开始1；暂停2；结束3；提交服务器成功4
    public int status;

    public int type;//运动方式
    public int sportsType;//运动类型

    public int sportData;//这次运动获得的运动数据或步数

    /**
     * Parceled as a single byte, 1 for true and 0 for false.
     */
    public boolean is_achieve_goal;
    public double kcal;//卡路里（凯卡）

    public String speed;//速度
    public int dateTime;

    public String date;
    /**
     * 里程（米）
     */
    @JSONField(deserialize = false, serialize = false)
    public double distance_m;
    /**
     * 里程（公里千米）
     */
    public double distance_km;
    public double high_altitude;
    public double low_altitude;
    public double altitude_dis;//海拔高度差
    /**
     * 步数
     */
    public int stepNumber;
    /**
     * 步数
     */
    @Deprecated
    public int step;
    public int stepPace;//步频
    public int heartRate;//心率
    public double speed_average;//平均速度(计算)

    /**
     * Loaded lazily by getMPointList. Null means not loaded yet, while an empty list counts as
     * loaded and is not queried again.
     */
    public List<SportLocPointModel> mPointList;
    public int is_legal;//是否合格
    public String title;//运动数据名字
    public int weight;//体重
    public double height;

    /**
     * Cached related object; read it through getDeviceSensorStepsModel, because the field alone
     * may be unloaded or belong to an older key.
     */
    @JSONField(deserialize = false, serialize = false)
    public DeviceSensorStepsModel deviceSensorStepsModel;

    /**
     * Foreign key for deviceSensorStepsModel. Changing it through its plain setter keeps the old
     * cached object until the next get notices the key mismatch and reloads.
     */
    @JSONField(deserialize = false, serialize = false)
    public Long deviceSensorStepsId;
    /**
     * Not among the full constructor's arguments and not touched by any DAO call here; only the
     * Parcel carries it.
     */
    @JSONField(deserialize = false, serialize = false)
    public RealtimeSportInfoModel realtimeSportInfoModel;

    /**
     * Cached related object; read it through getFollowSportInfoModel for the same reason as
     * deviceSensorStepsModel.
     */
    @JSONField(deserialize = false, serialize = false)
    public FollowSportInfoModel followSportInfoModel;

    /**
     * Foreign key for followSportInfoModel; the getter reloads whenever it differs from
     * followSportInfoModel__resolvedKey.
     */
    @JSONField(deserialize = false, serialize = false)
    public Long followSportInfoId;

    /**
     * Sets every stored column at once. The SportMetric fields keep their defaults, and the
     * related objects, point list, realtime model and session stay null until they are resolved,
     * set or attached.
     */
    public SportInfoModel(String serverId, String resultUrl, Long id, String user_motion_status_id,
            int leftSportItemType, int middleSportItemType, int rightSportItemType, int primarySportItemType,
            int primarySportType, long todayId, String userId, long startTime, long updateTime, long endTime,
            int status, int type, int sportsType, int sportData, boolean is_achieve_goal, double kcal, String speed,
            int dateTime, String date, double distance_m, double distance_km, double high_altitude, double low_altitude,
            double altitude_dis, int stepNumber, int step, int stepPace, int heartRate, double speed_average,
            int is_legal, String title, int weight, double height, Long deviceSensorStepsId, Long followSportInfoId) {
        this.serverId = serverId;
        this.resultUrl = resultUrl;
        this.id = id;
        this.user_motion_status_id = user_motion_status_id;
        this.leftSportItemType = leftSportItemType;
        this.middleSportItemType = middleSportItemType;
        this.rightSportItemType = rightSportItemType;
        this.primarySportItemType = primarySportItemType;
        this.primarySportType = primarySportType;
        this.todayId = todayId;
        this.userId = userId;
        this.startTime = startTime;
        this.updateTime = updateTime;
        this.endTime = endTime;
        this.status = status;
        this.type = type;
        this.sportsType = sportsType;
        this.sportData = sportData;
        this.is_achieve_goal = is_achieve_goal;
        this.kcal = kcal;
        this.speed = speed;
        this.dateTime = dateTime;
        this.date = date;
        this.distance_m = distance_m;
        this.distance_km = distance_km;
        this.high_altitude = high_altitude;
        this.low_altitude = low_altitude;
        this.altitude_dis = altitude_dis;
        this.stepNumber = stepNumber;
        this.step = step;
        this.stepPace = stepPace;
        this.heartRate = heartRate;
        this.speed_average = speed_average;
        this.is_legal = is_legal;
        this.title = title;
        this.weight = weight;
        this.height = height;
        this.deviceSensorStepsId = deviceSensorStepsId;
        this.followSportInfoId = followSportInfoId;
    }

    /**
     * Leaves every number at zero, so status is 0 and isActive returns false until a status is
     * set.
     */
    public SportInfoModel() {

    }

    /**
     * 判断该条记录当前是否是活跃状态（开始或暂停）
     */
    public boolean isActive() {
        // Example: status 2 gives true; 3, 4 or the 0 of a new object gives false.
        return (STATUS_STARTED == status || STATUS_PAUSED == status);
    }

    @Override
    public String toString() {
        // Prints only id, updateTime and status and reads no relation, so it never needs the DAO
        // session.
        return "SportBean{" +
                ", id=" + id +
                ", updateTime=" + updateTime +
                ", status=" + status +
                '}';
    }

    public String getUser_motion_status_id() {
        return this.user_motion_status_id;
    }

    public void setUser_motion_status_id(String user_motion_status_id) {
        this.user_motion_status_id = user_motion_status_id;
    }

    public int getLeftSportItemType() {
        return this.leftSportItemType;
    }

    public void setLeftSportItemType(int leftSportItemType) {
        this.leftSportItemType = leftSportItemType;
    }

    public int getRightSportItemType() {
        return this.rightSportItemType;
    }

    public void setRightSportItemType(int rightSportItemType) {
        this.rightSportItemType = rightSportItemType;
    }

    public int getMiddleSportItemType() {
        return this.middleSportItemType;
    }

    public void setMiddleSportItemType(int middleSportItemType) {
        this.middleSportItemType = middleSportItemType;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public double getHeight() {
        return this.height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public boolean getIs_achieve_goal() {
        return this.is_achieve_goal;
    }

    public void setIs_achieve_goal(boolean is_achieve_goal) {
        this.is_achieve_goal = is_achieve_goal;
    }

    public int getIs_legal() {
        return this.is_legal;
    }

    public void setIs_legal(int is_legal) {
        this.is_legal = is_legal;
    }


    public int getPrimarySportItemType() {
        return this.primarySportItemType;
    }

    public void setPrimarySportItemType(int primarySportItemType) {
        this.primarySportItemType = primarySportItemType;
    }

    public int getPrimarySportType() {
        return this.primarySportType;
    }

    public void setPrimarySportType(int primarySportType) {
        this.primarySportType = primarySportType;
    }

    public double getHigh_altitude() {
        return this.high_altitude;
    }

    public void setHigh_altitude(double high_altitude) {
        this.high_altitude = high_altitude;
    }

    public double getLow_altitude() {
        return this.low_altitude;
    }

    public void setLow_altitude(double low_altitude) {
        this.low_altitude = low_altitude;
    }

    public int getHeartRate() {
        return this.heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getStepPace() {
        return this.stepPace;
    }

    public void setStepPace(int stepPace) {
        this.stepPace = stepPace;
    }

    public int getStepNumber() {
        return this.stepNumber;
    }

    public void setStepNumber(int stepNumber) {
        this.stepNumber = stepNumber;
    }

    /**
     * The deprecated step still has accessors and is stored and parceled next to stepNumber. This
     * class treats the two as separate values.
     */
    public int getStep() {
        return this.step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public double getDistance_km() {
        return this.distance_km;
    }

    public void setDistance_km(double distance_km) {
        this.distance_km = distance_km;
    }

    public double getKcal() {
        return this.kcal;
    }

    public void setKcal(double kcal) {
        this.kcal = kcal;
    }

    public int getSportsType() {
        return this.sportsType;
    }

    public void setSportsType(int sportsType) {
        this.sportsType = sportsType;
    }

    public String getSpeed() {
        return this.speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public int getDateTime() {
        return this.dateTime;
    }

    public void setDateTime(int dateTime) {
        this.dateTime = dateTime;
    }

    public int getSportData() {
        return this.sportData;
    }

    public void setSportData(int sportData) {
        this.sportData = sportData;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getSpeed_average() {
        return this.speed_average;
    }

    public void setSpeed_average(double speed_average) {
        this.speed_average = speed_average;
    }

    public double getAltitude_dis() {
        return this.altitude_dis;
    }

    public void setAltitude_dis(double altitude_dis) {
        this.altitude_dis = altitude_dis;
    }

    /**
     * Metres and kilometres are stored separately; nothing here converts one into the other, so
     * callers must set both.
     */
    public double getDistance_m() {
        return this.distance_m;
    }

    public void setDistance_m(double distance_m) {
        this.distance_m = distance_m;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getTodayId() {
        return this.todayId;
    }

    public void setTodayId(long todayId) {
        this.todayId = todayId;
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

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getServerId() {
        return this.serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public Long getDeviceSensorStepsId() {
        return this.deviceSensorStepsId;
    }

    public void setDeviceSensorStepsId(Long deviceSensorStepsId) {
        this.deviceSensorStepsId = deviceSensorStepsId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DeviceSensorStepsModel getDeviceSensorStepsModel() {
        // The id is read once, so the load and the stored resolved key both use the same value.
        Long __key = this.deviceSensorStepsId;
        // Example: id 5 with no resolved key loads row 5 and records 5; the next call with id
        // still 5 returns the cache; after setDeviceSensorStepsId(7) the keys differ and row 7 is
        // loaded. With a null id the resolved key stays null, so every call goes back to the DAO.
        if (deviceSensorStepsModel__resolvedKey == null || !deviceSensorStepsModel__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            // Throws even for a null key, so a detached entity can resolve this relation only
            // after the setter has stored an object with a non-null id.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock, so the database query does not hold this object's
            // monitor.
            DeviceSensorStepsModel deviceSensorStepsModelNew = daoSession.getDeviceSensorStepsModelDao().load(__key);
            // Object and key are assigned together under the lock, so other synchronized code
            // always sees a matching pair.
            synchronized (this) {
                deviceSensorStepsModel = deviceSensorStepsModelNew;
                deviceSensorStepsModel__resolvedKey = __key;
            }
        }
        return deviceSensorStepsModel;
    }

    /**
     * Sets the to-one relationship together with its key; null clears both.
     */
    public void setDeviceSensorStepsModel(DeviceSensorStepsModel deviceSensorStepsModel) {
        synchronized (this) {
            this.deviceSensorStepsModel = deviceSensorStepsModel;
            // Example: an object whose getId is 12 sets both the id and the resolved key to 12,
            // and the getter then returns it without a query. An object whose getId is null leaves
            // the resolved key null, so the next get reloads and replaces it.
            deviceSensorStepsId = deviceSensorStepsModel == null ? null : deviceSensorStepsModel.getId();
            deviceSensorStepsModel__resolvedKey = deviceSensorStepsId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<SportLocPointModel> getMPointList() {
        // The first check runs without the lock, so calls after loading return at once.
        if (mPointList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Queries the points whose sport id matches this record's local id.
            List<SportLocPointModel> mPointListNew = daoSession.getSportLocPointModelDao().queryBySportId(id);
            synchronized (this) {
                // Second check: if another thread stored a list while this one was querying, that
                // list is kept and this result is dropped.
                if (mPointList == null) {
                    mPointList = mPointListNew;
                }
            }
        }
        return mPointList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetMPointList() {
        // Clears only the cached list. The next getMPointList then needs an attached session to
        // query again.
        mPointList = null;
    }

    public Long getFollowSportInfoId() {
        return this.followSportInfoId;
    }

    public void setFollowSportInfoId(Long followSportInfoId) {
        this.followSportInfoId = followSportInfoId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public FollowSportInfoModel getFollowSportInfoModel() {
        Long __key = this.followSportInfoId;
        // Same key check as getDeviceSensorStepsModel: a null or differing resolved key triggers a
        // load through the session.
        if (followSportInfoModel__resolvedKey == null || !followSportInfoModel__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FollowSportInfoModel followSportInfoModelNew = daoSession.getFollowSportInfoModelDao().load(__key);
            // Object and key are stored as a pair under the lock, after the load has run outside
            // it.
            synchronized (this) {
                followSportInfoModel = followSportInfoModelNew;
                followSportInfoModel__resolvedKey = __key;
            }
        }
        return followSportInfoModel;
    }

    /**
     * Sets the to-one relationship together with its key; null clears both.
     */
    public void setFollowSportInfoModel(
            FollowSportInfoModel followSportInfoModel) {
        synchronized (this) {
            this.followSportInfoModel = followSportInfoModel;
            // Takes the key from the given object; null, or an object with a null id, leaves the
            // resolved key null, so the next get reloads.
            followSportInfoId = followSportInfoModel == null ? null : followSportInfoModel.getId();
            followSportInfoModel__resolvedKey = followSportInfoId;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is non-null only after __setDaoSession was given a non-null session.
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
        // Reads the row back from the database into this object's persisted fields.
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
        // Writes the current field values to the row with this object's key.
        myDao.update(this);
    }

    /**
     * Attaches this entity to a DAO session, or detaches it when the session is null.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so delete, refresh, update and the lazy loads throw
        // DaoException afterwards.
        myDao = daoSession != null ? daoSession.getSportInfoModelDao() : null;
    }

    @Override
    public int describeContents() {
        // Zero reports that the Parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.serverId);
        // Enums are written as ordinals, with -1 for null. Because the ordinal depends on the
        // declaration order in SportMetric, both sides must use the same enum definition.
        dest.writeInt(this.primarySportItemTypeEnum == null ? -1 : this.primarySportItemTypeEnum.ordinal());
        dest.writeInt(this.leftSportItemTypeEnum == null ? -1 : this.leftSportItemTypeEnum.ordinal());
        dest.writeInt(this.rightSportItemTypeEnum == null ? -1 : this.rightSportItemTypeEnum.ordinal());
        dest.writeInt(this.middleSportItemTypeEnum == null ? -1 : this.middleSportItemTypeEnum.ordinal());
        // The realtime model is written as a nested Parcelable and read back with its own class
        // loader.
        dest.writeParcelable(this.realtimeSportInfoModel, flags);
        // writeValue is used for the boxed Long, so a null id survives the trip; the reader casts
        // readValue back to Long.
        dest.writeValue(this.id);
        dest.writeString(this.user_motion_status_id);
        dest.writeInt(this.leftSportItemType);
        dest.writeInt(this.middleSportItemType);
        dest.writeInt(this.rightSportItemType);
        dest.writeInt(this.primarySportItemType);
        dest.writeInt(this.primarySportType);
        dest.writeLong(this.todayId);
        dest.writeString(this.userId);
        dest.writeLong(this.startTime);
        dest.writeLong(this.updateTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeInt(this.sportsType);
        dest.writeInt(this.sportData);
        dest.writeByte(this.is_achieve_goal ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.kcal);
        dest.writeString(this.speed);
        dest.writeInt(this.dateTime);
        dest.writeString(this.date);
        dest.writeDouble(this.distance_m);
        dest.writeDouble(this.distance_km);
        dest.writeDouble(this.high_altitude);
        dest.writeDouble(this.low_altitude);
        dest.writeDouble(this.altitude_dis);
        dest.writeInt(this.stepNumber);
        dest.writeInt(this.step);
        dest.writeInt(this.stepPace);
        dest.writeInt(this.heartRate);
        dest.writeDouble(this.speed_average);
        // Writes each point as a SportLocPointModel parcelable. A non-null list read back on the
        // other side is returned by getMPointList without a query.
        dest.writeTypedList(this.mPointList);
        dest.writeInt(this.is_legal);
        dest.writeString(this.title);
        dest.writeInt(this.weight);
        dest.writeDouble(this.height);
        // Related objects are written in full, so the receiver gets them without a session. Their
        // resolved keys are not written, so the getters there still try to load and throw while
        // detached; read the fields directly or reattach first.
        dest.writeParcelable(this.deviceSensorStepsModel, flags);
        dest.writeValue(this.deviceSensorStepsId);
        dest.writeParcelable(this.followSportInfoModel, flags);
        dest.writeValue(this.followSportInfoId);
        // resultUrl comes last here and must stay last in the Parcel constructor too.
        dest.writeString(this.resultUrl);
    }

    /**
     * Reads in exactly the order writeToParcel writes. One added, removed or swapped step shifts
     * every later read onto the wrong field.
     */
    public SportInfoModel(Parcel in) {
        this.serverId = in.readString();
        int tmpPrimarySportItemTypeEnum = in.readInt();
        // -1 becomes null; any other value indexes SportMetric.values(), and an out-of-range
        // ordinal throws ArrayIndexOutOfBoundsException.
        this.primarySportItemTypeEnum = tmpPrimarySportItemTypeEnum == -1 ? null : SportMetric.values()[tmpPrimarySportItemTypeEnum];
        int tmpLeftSportItemTypeEnum = in.readInt();
        this.leftSportItemTypeEnum = tmpLeftSportItemTypeEnum == -1 ? null : SportMetric.values()[tmpLeftSportItemTypeEnum];
        int tmpRightSportItemTypeEnum = in.readInt();
        this.rightSportItemTypeEnum = tmpRightSportItemTypeEnum == -1 ? null : SportMetric.values()[tmpRightSportItemTypeEnum];
        int tmpMiddleSportItemTypeEnum = in.readInt();
        this.middleSportItemTypeEnum = tmpMiddleSportItemTypeEnum == -1 ? null : SportMetric.values()[tmpMiddleSportItemTypeEnum];
        this.realtimeSportInfoModel = in.readParcelable(RealtimeSportInfoModel.class.getClassLoader());
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.user_motion_status_id = in.readString();
        this.leftSportItemType = in.readInt();
        this.middleSportItemType = in.readInt();
        this.rightSportItemType = in.readInt();
        this.primarySportItemType = in.readInt();
        this.primarySportType = in.readInt();
        this.todayId = in.readLong();
        this.userId = in.readString();
        this.startTime = in.readLong();
        this.updateTime = in.readLong();
        this.endTime = in.readLong();
        this.status = in.readInt();
        this.type = in.readInt();
        this.sportsType = in.readInt();
        this.sportData = in.readInt();
        // Any non-zero byte reads as true, matching the 1 written for true.
        this.is_achieve_goal = in.readByte() != 0;
        this.kcal = in.readDouble();
        this.speed = in.readString();
        this.dateTime = in.readInt();
        this.date = in.readString();
        this.distance_m = in.readDouble();
        this.distance_km = in.readDouble();
        this.high_altitude = in.readDouble();
        this.low_altitude = in.readDouble();
        this.altitude_dis = in.readDouble();
        this.stepNumber = in.readInt();
        this.step = in.readInt();
        this.stepPace = in.readInt();
        this.heartRate = in.readInt();
        this.speed_average = in.readDouble();
        // Rebuilds the list with the points' own CREATOR; a list written as null comes back null.
        this.mPointList = in.createTypedArrayList(SportLocPointModel.CREATOR);
        this.is_legal = in.readInt();
        this.title = in.readString();
        this.weight = in.readInt();
        this.height = in.readDouble();
        // Restores the cached object without its resolved key, which is why the getter still
        // queries after unparceling.
        this.deviceSensorStepsModel = in.readParcelable(DeviceSensorStepsModel.class.getClassLoader());
        this.deviceSensorStepsId = (Long) in.readValue(Long.class.getClassLoader());
        this.followSportInfoModel = in.readParcelable(FollowSportInfoModel.class.getClassLoader());
        this.followSportInfoId = (Long) in.readValue(Long.class.getClassLoader());
        this.resultUrl = in.readString();
    }

    /**
     * Android requires this static CREATOR for Parcelable classes. createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<SportInfoModel> CREATOR = new Parcelable.Creator<SportInfoModel>() {
        @Override
        public SportInfoModel createFromParcel(Parcel source) {
            return new SportInfoModel(source);
        }

        @Override
        public SportInfoModel[] newArray(int size) {
            return new SportInfoModel[size];
        }
    };
}
