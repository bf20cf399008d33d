/*
 * A sports record stored through greenDAO that can also be passed between Android components as a
 * Parcelable. Its point list is a to-many relation: the full constructor leaves it null, and
 * getPoint_list fills it on demand by querying points keyed by id through the DaoSession that
 * __setDaoSession attaches. That same call supplies myDao, which delete, refresh and update need;
 * a detached entity makes them throw DaoException. Parcelling copies the scalar fields and the
 * point list but not the session fields, so an unparcelled object starts detached.
 */
package com.wx.lorvotix.core.sports.sport.followsport;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.wx.lorvotix.db.greendao.FollowSportInfoModelDao;

import app.database.dao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

@Keep
public class FollowSportInfoModel implements Parcelable {
   /**
    * Nullable key; writeValue and readValue carry a null id through a parcel, and getPoint_list
    * uses this value to find the record's points.
    */
   public Long id;
   //运动距离，单位千米
   public double distance_km;
   public String serverId;
   public int dateTime;
   public int total_time;
   //累计爬升
   public double total_climb;
   //总距离
   public double total_distance;
   public String date;
   //最高海拔
   public double high_altitude;
   //海拔变化
   public double altitude_dis;
   public int weight;
   public String user_motion_status_id;
   public int type;
   public int sportsType;
   public int sportData;
   //平均速度
   public double speed_average;
   //消耗卡路里 kcal
   public double kcal;
   public double height;
    /**
     * Null until getPoint_list loads it, a caller assigns it, or a parcel supplies it;
     * resetPoint_list sets it back to null to force a fresh query.
     */
    public List<FollowSportLocPointModel> point_list;

    /**
     * Used to resolve relations
     */
    public transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    public transient FollowSportInfoModelDao myDao;

    /**
     * Sets every column except the point list, which stays null until getPoint_list loads it; no
     * session is attached here either.
     */
    public FollowSportInfoModel(Long id, double distance_km, String serverId, int dateTime, int total_time,
            double total_climb, double total_distance, String date, double high_altitude, double altitude_dis,
            int weight, String user_motion_status_id, int type, int sportsType, int sportData,
            double speed_average, double kcal, double height) {
        this.id = id;
        this.distance_km = distance_km;
        this.serverId = serverId;
        this.dateTime = dateTime;
        this.total_time = total_time;
        this.total_climb = total_climb;
        this.total_distance = total_distance;
        this.date = date;
        this.high_altitude = high_altitude;
        this.altitude_dis = altitude_dis;
        this.weight = weight;
        this.user_motion_status_id = user_motion_status_id;
        this.type = type;
        this.sportsType = sportsType;
        this.sportData = sportData;
        this.speed_average = speed_average;
        this.kcal = kcal;
        this.height = height;
    }

    /**
     * Leaves every field at its default: null id, date strings and list, and zero for the numbers.
     */
    public FollowSportInfoModel() {
    }

   /**
    * Lets Android rebuild single instances and arrays from a Parcel; createFromParcel delegates to
    * the Parcel constructor.
    */
   public static final Parcelable.Creator<FollowSportInfoModel> CREATOR = new Parcelable.Creator<FollowSportInfoModel>() {
      @Override
      public FollowSportInfoModel createFromParcel(Parcel source) {
         return new FollowSportInfoModel(source);
      }

      @Override
      public FollowSportInfoModel[] newArray(int size) {
         return new FollowSportInfoModel[size];
      }
   };

   /**
    * Reads fields in exactly the order writeToParcel writes them, including point_list before
    * height; changing one side without the other shifts every later value.
    */
   public FollowSportInfoModel(Parcel in) {
      // readValue pairs with writeValue, so a null id comes back as null instead of failing.
      this.id = (Long) in.readValue(Long.class.getClassLoader());
      this.distance_km = in.readDouble();
      this.serverId = in.readString();
      this.dateTime = in.readInt();
      this.total_time = in.readInt();
      this.total_climb = in.readDouble();
      this.total_distance = in.readDouble();
      this.date = in.readString();
      this.high_altitude = in.readDouble();
      this.altitude_dis = in.readDouble();
      this.weight = in.readInt();
      this.user_motion_status_id = in.readString();
      this.type = in.readInt();
      this.sportsType = in.readInt();
      this.sportData = in.readInt();
      this.speed_average = in.readDouble();
      this.kcal = in.readDouble();
      // Rebuilds each point through its own CREATOR; a list written as null comes back as null,
      // which leaves getPoint_list to query on first access.
      this.point_list = in.createTypedArrayList(FollowSportLocPointModel.CREATOR);
      this.height = in.readDouble();
   }

   @Override
   public int describeContents() {
      // No file descriptors are written, so the flag mask is zero.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeValue(this.id);
      dest.writeDouble(this.distance_km);
      dest.writeString(this.serverId);
      dest.writeInt(this.dateTime);
      dest.writeInt(this.total_time);
      dest.writeDouble(this.total_climb);
      dest.writeDouble(this.total_distance);
      dest.writeString(this.date);
      dest.writeDouble(this.high_altitude);
      dest.writeDouble(this.altitude_dis);
      dest.writeInt(this.weight);
      dest.writeString(this.user_motion_status_id);
      dest.writeInt(this.type);
      dest.writeInt(this.sportsType);
      dest.writeInt(this.sportData);
      dest.writeDouble(this.speed_average);
      dest.writeDouble(this.kcal);
      // Reads the field directly rather than calling getPoint_list, so an unloaded relation is
      // sent as a null marker instead of being queried.
      dest.writeTypedList(this.point_list);
      dest.writeDouble(this.height);
   }

   public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public double getDistance_km() {
        return this.distance_km;
    }

    public void setDistance_km(double distance_km) {
        this.distance_km = distance_km;
    }

    public String getServerId() {
        return this.serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public int getDateTime() {
        return this.dateTime;
    }

    public void setDateTime(int dateTime) {
        this.dateTime = dateTime;
    }

    public int getTotal_time() {
        return this.total_time;
    }

    public void setTotal_time(int total_time) {
        this.total_time = total_time;
    }

    public double getTotal_climb() {
        return this.total_climb;
    }

    public void setTotal_climb(double total_climb) {
        this.total_climb = total_climb;
    }

    public double getTotal_distance() {
        return this.total_distance;
    }

    public void setTotal_distance(double total_distance) {
        this.total_distance = total_distance;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getHigh_altitude() {
        return this.high_altitude;
    }

    public void setHigh_altitude(double high_altitude) {
        this.high_altitude = high_altitude;
    }

    public double getAltitude_dis() {
        return this.altitude_dis;
    }

    public void setAltitude_dis(double altitude_dis) {
        this.altitude_dis = altitude_dis;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getUser_motion_status_id() {
        return this.user_motion_status_id;
    }

    public void setUser_motion_status_id(String user_motion_status_id) {
        this.user_motion_status_id = user_motion_status_id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSportsType() {
        return this.sportsType;
    }

    public void setSportsType(int sportsType) {
        this.sportsType = sportsType;
    }

    public int getSportData() {
        return this.sportData;
    }

    public void setSportData(int sportData) {
        this.sportData = sportData;
    }

    public double getSpeed_average() {
        return this.speed_average;
    }

    public void setSpeed_average(double speed_average) {
        this.speed_average = speed_average;
    }

    public double getKcal() {
        return this.kcal;
    }

    public void setKcal(double kcal) {
        this.kcal = kcal;
    }

    public double getHeight() {
        return this.height;
    }

    public void setHeight(double height) {
        this.height = height;
    }
    /** To-many relationship, resolved on first access (and after reset).
      */
    public List<FollowSportLocPointModel> getPoint_list() {
        // Only a null list triggers a query, so a loaded list, even an empty one, is reused until
        // resetPoint_list clears it.
        if (point_list == null) {
            final DaoSession daoSession = this.daoSession;
            // Without a session the relation cannot be loaded, so a detached entity whose list is
            // still null throws here.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock; two threads may both query, but the recheck below
            // keeps whichever result is stored first.
            List<FollowSportLocPointModel> pointListNew = daoSession.getFollowSportLocPointModelDao()
                    ._queryFollowSportInfoModel_Point_list(id);
            synchronized (this) {
                // Rechecked under the lock so that a list stored by another thread in the meantime
                // is not overwritten.
                if (point_list == null) {
                    point_list = pointListNew;
                }
            }
        }
        return point_list;
    }
    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetPoint_list() {
        // Shares this object's lock with the store in getPoint_list, so a reset cannot interleave
        // with that assignment.
        point_list = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is non-null only after __setDaoSession has been called with a non-null session.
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
        // Reloads the column values from the database into this object, replacing any unsaved
        // changes to its fields.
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

    /**
     * A non-null session attaches the entity and null detaches it; the relation session and myDao
     * both follow the argument.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // The DAO is taken from the same session, so the relation loader and the entity operations
        // act on one context.
        myDao = daoSession != null ? daoSession.getFollowSportInfoModelDao() : null;
    }
}
