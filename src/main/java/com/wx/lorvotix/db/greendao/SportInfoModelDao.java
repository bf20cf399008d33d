/*
 * Stores SportInfoModel objects in the SPORT_INFO_MODEL SQLite table through greenDAO's
 * AbstractDao, and can also load each row together with two linked rows in a single query. Every
 * column has a fixed position given by its Properties ordinal. bindValues writes that position
 * plus one as a 1-based statement parameter, and readKey/readEntity read it as a cursor column
 * shifted by the caller's offset. The deep path builds and caches a SELECT with two LEFT JOINs.
 * loadCurrentDeep then reads the main entity and the two joined entities from consecutive column
 * ranges, in the same order the SELECT lists them. The DaoSession kept by the two-argument
 * constructor is shared by attachEntity and all deep-loading methods.
 */
package com.wx.lorvotix.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wx.lorvotix.core.sports.sport.model.SportInfoModel;

import app.database.dao.DaoSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * 运动数据
 * <p>
 * DAO for table "SPORT_INFO_MODEL".
 */
public class SportInfoModelDao extends AbstractDao<SportInfoModel, Long> {

    /**
     * The same table name is also written as literal text in createTable, dropTable and the FROM
     * clause of getSelectDeepSql, so renaming the table means changing every one of those strings
     * as well.
     */
    public static final String TABLENAME = "SPORT_INFO_MODEL";
    /**
     * Null until the first getSelectDeepSql call, which builds the joined SELECT once and stores
     * it here; later calls reuse the stored text without rebuilding.
     */
    public String selectDeepSql;


    /**
     * An entity counts as keyed only when its boxed id is non-null; a null id means SQLite picks
     * the row id on insert and updateKeyAfterInsert later writes it back.
     */
    @Override
    public boolean hasKey(SportInfoModel entity) {
        return entity.getId() != null;
    }

    /**
     * Properties of entity SportInfoModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property serverId = new Property(0, String.class, "serverId", false, "SERVER_ID");
        public final static Property resultUrl = new Property(1, String.class, "resultUrl", false, "RESULT_URL");
        /**
         * The only property flagged as primary key (fourth argument true), mapped to the "_id"
         * column; readKey and the deep WHERE clause both rely on it.
         */
        public final static Property id = new Property(2, Long.class, "id", true, "_id");
        public final static Property userMotionStatusId = new Property(3, String.class, "user_motion_status_id", false, "USER_MOTION_STATUS_ID");
        public final static Property leftSportItemType = new Property(4, int.class, "leftSportItemType", false, "LEFT_SPORT_ITEM_TYPE");
        public final static Property middleSportItemType = new Property(5, int.class, "middleSportItemType", false, "MIDDLE_SPORT_ITEM_TYPE");
        public final static Property rightSportItemType = new Property(6, int.class, "rightSportItemType", false, "RIGHT_SPORT_ITEM_TYPE");
        public final static Property primarySportItemType = new Property(7, int.class, "primarySportItemType", false, "PRIMARY_SPORT_ITEM_TYPE");
        public final static Property primarySportType = new Property(8, int.class, "primarySportType", false, "PRIMARY_SPORT_TYPE");
        public final static Property todayId = new Property(9, long.class, "todayId", false, "TODAY_ID");
        public final static Property userId = new Property(10, String.class, "userId", false, "USER_ID");
        public final static Property startTime = new Property(11, long.class, "startTime", false, "START_TIME");
        public final static Property updateTime = new Property(12, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property endTime = new Property(13, long.class, "endTime", false, "END_TIME");
        public final static Property status = new Property(14, int.class, "status", false, "STATUS");
        public final static Property type = new Property(15, int.class, "type", false, "TYPE");
        public final static Property sportsType = new Property(16, int.class, "sportsType", false, "SPORTS_TYPE");
        public final static Property sportData = new Property(17, int.class, "sportData", false, "SPORT_DATA");
        /**
         * Declared boolean but stored in an INTEGER column: bindValues writes 1 or 0 and
         * readEntity turns any nonzero value back into true.
         */
        public final static Property isAchieveGoal = new Property(18, boolean.class, "is_achieve_goal", false, "IS_ACHIEVE_GOAL");
        public final static Property kcal = new Property(19, double.class, "kcal", false, "KCAL");
        public final static Property speed = new Property(20, String.class, "speed", false, "SPEED");
        public final static Property dateTime = new Property(21, int.class, "dateTime", false, "DATE_TIME");
        public final static Property date = new Property(22, String.class, "date", false, "DATE");
        public final static Property distanceM = new Property(23, double.class, "distance_m", false, "DISTANCE_M");
        public final static Property distanceKm = new Property(24, double.class, "distance_km", false, "DISTANCE_KM");
        public final static Property highAltitude = new Property(25, double.class, "high_altitude", false, "HIGH_ALTITUDE");
        public final static Property lowAltitude = new Property(26, double.class, "low_altitude", false, "LOW_ALTITUDE");
        public final static Property altitudeDis = new Property(27, double.class, "altitude_dis", false, "ALTITUDE_DIS");
        public final static Property stepNumber = new Property(28, int.class, "stepNumber", false, "STEP_NUMBER");
        public final static Property step = new Property(29, int.class, "step", false, "STEP");
        public final static Property stepPace = new Property(30, int.class, "stepPace", false, "STEP_PACE");
        public final static Property heartRate = new Property(31, int.class, "heartRate", false, "HEART_RATE");
        public final static Property speedAverage = new Property(32, double.class, "speed_average", false, "SPEED_AVERAGE");
        public final static Property isLegal = new Property(33, int.class, "is_legal", false, "IS_LEGAL");
        public final static Property title = new Property(34, String.class, "title", false, "TITLE");
        public final static Property weight = new Property(35, int.class, "weight", false, "WEIGHT");
        public final static Property height = new Property(36, double.class, "height", false, "HEIGHT");
        /**
         * This and followSportInfoId are nullable Long columns and act as the join keys:
         * getSelectDeepSql matches them against the "_id" of the two related tables.
         */
        public final static Property deviceSensorStepsId = new Property(37, Long.class, "deviceSensorStepsId", false, "DEVICE_SENSOR_STEPS_ID");
        public final static Property followSportInfoId = new Property(38, Long.class, "followSportInfoId", false, "FOLLOW_SPORT_INFO_ID");
    }

    /**
     * Only the two-argument constructor assigns this; attachEntity, getSelectDeepSql and
     * loadCurrentDeep all call through it, so those paths need a DAO created with a session.
     */
    public DaoSession daoSession;


    /**
     * Leaves daoSession null, so a DAO built this way suits plain reads and writes but not
     * attachEntity or the deep-loading methods.
     */
    public SportInfoModelDao(DaoConfig config) {
        super(config);
    }

    public SportInfoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, running this on an existing database leaves the table
        // untouched instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are listed in Properties ordinal order. Boxed and String fields get nullable
        // columns; primitive fields get NOT NULL. "_id" uses INTEGER PRIMARY KEY AUTOINCREMENT, so
        // SQLite assigns it when the bound value is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_INFO_MODEL\" (" +
                "\"SERVER_ID\" TEXT," + // 0: serverId
                "\"RESULT_URL\" TEXT," + // 1: resultUrl
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 2: id
                "\"USER_MOTION_STATUS_ID\" TEXT," + // 3: user_motion_status_id
                "\"LEFT_SPORT_ITEM_TYPE\" INTEGER NOT NULL ," + // 4: leftSportItemType
                "\"MIDDLE_SPORT_ITEM_TYPE\" INTEGER NOT NULL ," + // 5: middleSportItemType
                "\"RIGHT_SPORT_ITEM_TYPE\" INTEGER NOT NULL ," + // 6: rightSportItemType
                "\"PRIMARY_SPORT_ITEM_TYPE\" INTEGER NOT NULL ," + // 7: primarySportItemType
                "\"PRIMARY_SPORT_TYPE\" INTEGER NOT NULL ," + // 8: primarySportType
                "\"TODAY_ID\" INTEGER NOT NULL ," + // 9: todayId
                "\"USER_ID\" TEXT," + // 10: userId
                "\"START_TIME\" INTEGER NOT NULL ," + // 11: startTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 12: updateTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 13: endTime
                "\"STATUS\" INTEGER NOT NULL ," + // 14: status
                "\"TYPE\" INTEGER NOT NULL ," + // 15: type
                "\"SPORTS_TYPE\" INTEGER NOT NULL ," + // 16: sportsType
                "\"SPORT_DATA\" INTEGER NOT NULL ," + // 17: sportData
                "\"IS_ACHIEVE_GOAL\" INTEGER NOT NULL ," + // 18: is_achieve_goal
                "\"KCAL\" REAL NOT NULL ," + // 19: kcal
                "\"SPEED\" TEXT," + // 20: speed
                "\"DATE_TIME\" INTEGER NOT NULL ," + // 21: dateTime
                "\"DATE\" TEXT," + // 22: date
                "\"DISTANCE_M\" REAL NOT NULL ," + // 23: distance_m
                "\"DISTANCE_KM\" REAL NOT NULL ," + // 24: distance_km
                "\"HIGH_ALTITUDE\" REAL NOT NULL ," + // 25: high_altitude
                "\"LOW_ALTITUDE\" REAL NOT NULL ," + // 26: low_altitude
                "\"ALTITUDE_DIS\" REAL NOT NULL ," + // 27: altitude_dis
                "\"STEP_NUMBER\" INTEGER NOT NULL ," + // 28: stepNumber
                "\"STEP\" INTEGER NOT NULL ," + // 29: step
                "\"STEP_PACE\" INTEGER NOT NULL ," + // 30: stepPace
                "\"HEART_RATE\" INTEGER NOT NULL ," + // 31: heartRate
                "\"SPEED_AVERAGE\" REAL NOT NULL ," + // 32: speed_average
                "\"IS_LEGAL\" INTEGER NOT NULL ," + // 33: is_legal
                "\"TITLE\" TEXT," + // 34: title
                "\"WEIGHT\" INTEGER NOT NULL ," + // 35: weight
                "\"HEIGHT\" REAL NOT NULL ," + // 36: height
                "\"DEVICE_SENSOR_STEPS_ID\" INTEGER," + // 37: deviceSensorStepsId
                "\"FOLLOW_SPORT_INFO_ID\" INTEGER);"); // 38: followSportInfoId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_INFO_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement for insert or update. Parameter n receives the property
     * with ordinal n-1; for example, kcal (ordinal 19) goes to parameter 20.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, SportInfoModel entity) {
        // Clearing first matters because nullable fields are skipped when null: without it, a
        // reused statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();

        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(1, serverId);
        }

        String resultUrl = entity.getResultUrl();
        if (resultUrl != null) {
            stmt.bindString(2, resultUrl);
        }

        // A null id leaves parameter 3 as NULL, which for the INTEGER PRIMARY KEY column lets
        // SQLite generate a new row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(3, id);
        }

        String user_motion_status_id = entity.getUser_motion_status_id();
        if (user_motion_status_id != null) {
            stmt.bindString(4, user_motion_status_id);
        }
        // Primitive int and long fields are bound directly with no null check, matching their NOT
        // NULL columns.
        stmt.bindLong(5, entity.getLeftSportItemType());
        stmt.bindLong(6, entity.getMiddleSportItemType());
        stmt.bindLong(7, entity.getRightSportItemType());
        stmt.bindLong(8, entity.getPrimarySportItemType());
        stmt.bindLong(9, entity.getPrimarySportType());
        stmt.bindLong(10, entity.getTodayId());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(11, userId);
        }
        stmt.bindLong(12, entity.getStartTime());
        stmt.bindLong(13, entity.getUpdateTime());
        stmt.bindLong(14, entity.getEndTime());
        stmt.bindLong(15, entity.getStatus());
        stmt.bindLong(16, entity.getType());
        stmt.bindLong(17, entity.getSportsType());
        stmt.bindLong(18, entity.getSportData());
        // The boolean is stored as an integer, for example true becomes 1L and false becomes 0L;
        // readEntity reverses this with a nonzero test.
        stmt.bindLong(19, entity.getIs_achieve_goal() ? 1L : 0L);
        stmt.bindDouble(20, entity.getKcal());

        String speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindString(21, speed);
        }
        stmt.bindLong(22, entity.getDateTime());

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(23, date);
        }
        // The distance and altitude doubles go to REAL columns in ordinal order 23 to 27, which
        // means parameters 24 to 28.
        stmt.bindDouble(24, entity.getDistance_m());
        stmt.bindDouble(25, entity.getDistance_km());
        stmt.bindDouble(26, entity.getHigh_altitude());
        stmt.bindDouble(27, entity.getLow_altitude());
        stmt.bindDouble(28, entity.getAltitude_dis());
        stmt.bindLong(29, entity.getStepNumber());
        stmt.bindLong(30, entity.getStep());
        stmt.bindLong(31, entity.getStepPace());
        stmt.bindLong(32, entity.getHeartRate());
        stmt.bindDouble(33, entity.getSpeed_average());
        stmt.bindLong(34, entity.getIs_legal());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(35, title);
        }
        stmt.bindLong(36, entity.getWeight());
        stmt.bindDouble(37, entity.getHeight());

        // The two trailing link ids are optional; leaving them unbound stores NULL, and the deep
        // query's LEFT JOIN then finds no related row for them.
        Long deviceSensorStepsId = entity.getDeviceSensorStepsId();
        if (deviceSensorStepsId != null) {
            stmt.bindLong(38, deviceSensorStepsId);
        }

        Long followSportInfoId = entity.getFollowSportInfoId();
        if (followSportInfoId != null) {
            stmt.bindLong(39, followSportInfoId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's native SQLiteStatement;
     * any column change must be made in both overloads identically, or the two write paths will
     * store different data.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SportInfoModel entity) {
        stmt.clearBindings();

        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(1, serverId);
        }

        String resultUrl = entity.getResultUrl();
        if (resultUrl != null) {
            stmt.bindString(2, resultUrl);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(3, id);
        }

        String user_motion_status_id = entity.getUser_motion_status_id();
        if (user_motion_status_id != null) {
            stmt.bindString(4, user_motion_status_id);
        }
        stmt.bindLong(5, entity.getLeftSportItemType());
        stmt.bindLong(6, entity.getMiddleSportItemType());
        stmt.bindLong(7, entity.getRightSportItemType());
        stmt.bindLong(8, entity.getPrimarySportItemType());
        stmt.bindLong(9, entity.getPrimarySportType());
        stmt.bindLong(10, entity.getTodayId());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(11, userId);
        }
        stmt.bindLong(12, entity.getStartTime());
        stmt.bindLong(13, entity.getUpdateTime());
        stmt.bindLong(14, entity.getEndTime());
        stmt.bindLong(15, entity.getStatus());
        stmt.bindLong(16, entity.getType());
        stmt.bindLong(17, entity.getSportsType());
        stmt.bindLong(18, entity.getSportData());
        stmt.bindLong(19, entity.getIs_achieve_goal() ? 1L : 0L);
        stmt.bindDouble(20, entity.getKcal());

        String speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindString(21, speed);
        }
        stmt.bindLong(22, entity.getDateTime());

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(23, date);
        }
        stmt.bindDouble(24, entity.getDistance_m());
        stmt.bindDouble(25, entity.getDistance_km());
        stmt.bindDouble(26, entity.getHigh_altitude());
        stmt.bindDouble(27, entity.getLow_altitude());
        stmt.bindDouble(28, entity.getAltitude_dis());
        stmt.bindLong(29, entity.getStepNumber());
        stmt.bindLong(30, entity.getStep());
        stmt.bindLong(31, entity.getStepPace());
        stmt.bindLong(32, entity.getHeartRate());
        stmt.bindDouble(33, entity.getSpeed_average());
        stmt.bindLong(34, entity.getIs_legal());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(35, title);
        }
        stmt.bindLong(36, entity.getWeight());
        stmt.bindDouble(37, entity.getHeight());

        Long deviceSensorStepsId = entity.getDeviceSensorStepsId();
        if (deviceSensorStepsId != null) {
            stmt.bindLong(38, deviceSensorStepsId);
        }

        Long followSportInfoId = entity.getFollowSportInfoId();
        if (followSportInfoId != null) {
            stmt.bindLong(39, followSportInfoId);
        }
    }

    /**
     * The key sits at ordinal 2, so with offset 0 it comes from cursor column 2, and with offset
     * 10 from column 12; a NULL there yields a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
    }

    @Override
    public SportInfoModel readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing every column to the constructor in Properties order. Only
        // nullable columns are guarded with isNull, so nullable columns come back as Java null and
        // primitive columns are read directly.
        SportInfoModel entity = new SportInfoModel( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // serverId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // resultUrl
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // user_motion_status_id
                cursor.getInt(offset + 4), // leftSportItemType
                cursor.getInt(offset + 5), // middleSportItemType
                cursor.getInt(offset + 6), // rightSportItemType
                cursor.getInt(offset + 7), // primarySportItemType
                cursor.getInt(offset + 8), // primarySportType
                cursor.getLong(offset + 9), // todayId
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // userId
                cursor.getLong(offset + 11), // startTime
                cursor.getLong(offset + 12), // updateTime
                cursor.getLong(offset + 13), // endTime
                cursor.getInt(offset + 14), // status
                cursor.getInt(offset + 15), // type
                cursor.getInt(offset + 16), // sportsType
                cursor.getInt(offset + 17), // sportData
                cursor.getShort(offset + 18) != 0, // is_achieve_goal
                cursor.getDouble(offset + 19), // kcal
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // speed
                cursor.getInt(offset + 21), // dateTime
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // date
                cursor.getDouble(offset + 23), // distance_m
                cursor.getDouble(offset + 24), // distance_km
                cursor.getDouble(offset + 25), // high_altitude
                cursor.getDouble(offset + 26), // low_altitude
                cursor.getDouble(offset + 27), // altitude_dis
                cursor.getInt(offset + 28), // stepNumber
                cursor.getInt(offset + 29), // step
                cursor.getInt(offset + 30), // stepPace
                cursor.getInt(offset + 31), // heartRate
                cursor.getDouble(offset + 32), // speed_average
                cursor.getInt(offset + 33), // is_legal
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // title
                cursor.getInt(offset + 35), // weight
                cursor.getDouble(offset + 36), // height
                cursor.isNull(offset + 37) ? null : cursor.getLong(offset + 37), // deviceSensorStepsId
                cursor.isNull(offset + 38) ? null : cursor.getLong(offset + 38) // followSportInfoId
        );
        return entity;
    }

    /**
     * Refills an existing entity from the current cursor row, overwriting all 39 fields with the
     * same column positions and null rules as the constructor-based readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, SportInfoModel entity, int offset) {
        entity.setServerId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setResultUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUser_motion_status_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLeftSportItemType(cursor.getInt(offset + 4));
        entity.setMiddleSportItemType(cursor.getInt(offset + 5));
        entity.setRightSportItemType(cursor.getInt(offset + 6));
        entity.setPrimarySportItemType(cursor.getInt(offset + 7));
        entity.setPrimarySportType(cursor.getInt(offset + 8));
        entity.setTodayId(cursor.getLong(offset + 9));
        entity.setUserId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStartTime(cursor.getLong(offset + 11));
        entity.setUpdateTime(cursor.getLong(offset + 12));
        entity.setEndTime(cursor.getLong(offset + 13));
        entity.setStatus(cursor.getInt(offset + 14));
        entity.setType(cursor.getInt(offset + 15));
        entity.setSportsType(cursor.getInt(offset + 16));
        entity.setSportData(cursor.getInt(offset + 17));
        entity.setIs_achieve_goal(cursor.getShort(offset + 18) != 0);
        entity.setKcal(cursor.getDouble(offset + 19));
        entity.setSpeed(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDateTime(cursor.getInt(offset + 21));
        entity.setDate(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDistance_m(cursor.getDouble(offset + 23));
        entity.setDistance_km(cursor.getDouble(offset + 24));
        entity.setHigh_altitude(cursor.getDouble(offset + 25));
        entity.setLow_altitude(cursor.getDouble(offset + 26));
        entity.setAltitude_dis(cursor.getDouble(offset + 27));
        entity.setStepNumber(cursor.getInt(offset + 28));
        entity.setStep(cursor.getInt(offset + 29));
        entity.setStepPace(cursor.getInt(offset + 30));
        entity.setHeartRate(cursor.getInt(offset + 31));
        entity.setSpeed_average(cursor.getDouble(offset + 32));
        entity.setIs_legal(cursor.getInt(offset + 33));
        entity.setTitle(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setWeight(cursor.getInt(offset + 35));
        entity.setHeight(cursor.getDouble(offset + 36));
        entity.setDeviceSensorStepsId(cursor.isNull(offset + 37) ? null : cursor.getLong(offset + 37));
        entity.setFollowSportInfoId(cursor.isNull(offset + 38) ? null : cursor.getLong(offset + 38));
    }

    /**
     * Copies the row id returned by the insert into the entity; because "_id" is an INTEGER
     * PRIMARY KEY, the row id is the key, so an insert returning 42 leaves getId() equal to 42.
     */
    @Override
    public final Long updateKeyAfterInsert(SportInfoModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key rather than throwing.
     */
    @Override
    public Long getKey(SportInfoModel entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returning true tells greenDAO that rows of this table may be updated, not only inserted and
     * deleted.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Runs the base attach first, then hands the entity the DAO's shared session so it can reach
     * related DAOs; with a session-less DAO the entity receives null.
     */
    @Override
    public final void attachEntity(SportInfoModel entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Lists this table's columns under alias T, then DeviceSensorStepsModel's under T0, then
     * FollowSportInfoModel's under T1. loadCurrentDeep depends on exactly this column order. LEFT
     * JOIN keeps rows whose link id is NULL or matches nothing, and the joined columns are then
     * NULL.
     */
    public String getSelectDeepSql() {
        if (selectDeepSql == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getDeviceSensorStepsModelDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getFollowSportInfoModelDao().getAllColumns());
            builder.append(" FROM SPORT_INFO_MODEL T");
            builder.append(" LEFT JOIN DEVICE_SENSOR_STEPS_MODEL T0 ON T.\"DEVICE_SENSOR_STEPS_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN FOLLOW_SPORT_INFO_MODEL T1 ON T.\"FOLLOW_SPORT_INFO_ID\"=T1.\"_id\"");
            // The trailing space lets callers append "WHERE ..." or any other clause directly, as
            // loadDeep and queryDeep do.
            builder.append(' ');
            selectDeepSql = builder.toString();
        }
        return selectDeepSql;
    }

    /**
     * Reads one joined row whose column layout comes from getSelectDeepSql. The main entity starts
     * at column 0 and the related entities follow: this table has 39 columns, so T0 starts at 39,
     * and if DeviceSensorStepsModel had k columns, T1 would start at 39 + k.
     */
    public SportInfoModel loadCurrentDeep(Cursor cursor, boolean lock) {
        SportInfoModel entity = loadCurrent(cursor, 0, lock);
        // The offset must advance by each DAO's full column count in the same sequence as the
        // SELECT; reordering these steps would read another table's columns into the wrong entity.
        int offset = getAllColumns().length;

        entity.setDeviceSensorStepsModel(loadCurrentOther(daoSession.getDeviceSensorStepsModelDao(), cursor, offset));
        offset += daoSession.getDeviceSensorStepsModelDao().getAllColumns().length;

        entity.setFollowSportInfoModel(loadCurrentOther(daoSession.getFollowSportInfoModelDao(), cursor, offset));

        return entity;
    }

    /**
     * Loads one entity plus its two linked entities by primary key. A null key returns null
     * without touching the database.
     */
    public SportInfoModel loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeepSql());
        builder.append("WHERE ");
        // Appends a parameter test on the key column under alias T, so the generated condition has
        // the form T."_id"=? and is unambiguous among the three joined tables.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();

        // The key is passed as a string selection argument, for example key 7 becomes "7", rather
        // than being concatenated into the SQL.
        String[] keyArray = new String[]{key.toString()};
        Cursor cursor = db.rawQuery(sql, keyArray);

        try {
            // No row yields null, and more than one row raises IllegalStateException with the
            // count. The finally block closes the cursor in all three outcomes, including the
            // exception.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock true because this single-row path does not already hold the identity
            // scope, unlike the list loader.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads all available rows from the given cursor and returns a list of new SportInfoModel objects.
     */
    public List<SportInfoModel> loadAllDeepFromCursor(Cursor cursor) {
        // Sizes the list to the row count up front; an empty cursor fails moveToFirst and returns
        // an empty list without taking the identity-scope lock.
        int count = cursor.getCount();
        List<SportInfoModel> list = new ArrayList<SportInfoModel>(count);

        if (cursor.moveToFirst()) {
            // Locks the identity scope once for the whole loop and reserves room for count
            // entries. Each row is then loaded with lock false, and the finally block releases the
            // lock even if reading a row throws.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }

    /**
     * Closes the cursor whether loading succeeds or throws, so the caller must not use it
     * afterwards; use loadAllDeepFromCursor to keep the cursor open.
     */
    public List<SportInfoModel> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }


    /**
     * A raw-style query where you can pass any WHERE clause and arguments.
     */
    public List<SportInfoModel> queryDeep(String where, String... selectionArg) {
        // The where text is appended right after the cached SELECT's trailing space. It should
        // start with a keyword and qualify columns with the aliases, for example "WHERE
        // T.\"USER_ID\"=?" with one selection argument, because "_id" exists in all three joined
        // tables.
        Cursor cursor = db.rawQuery(getSelectDeepSql() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
