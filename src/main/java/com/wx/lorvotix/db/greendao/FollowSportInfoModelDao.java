/*
 * Maps FollowSportInfoModel objects to rows of an eighteen-column SQLite table through greenDAO's
 * AbstractDao. Writes go through bindValues, which copies entity getters onto statement parameters
 * 1 to 18. These follow the same order as the CREATE TABLE columns and the Properties ordinals.
 * Reads go through readEntity, which pulls columns offset+0 to offset+17 back through the
 * constructor or the setters. After an insert, updateKeyAfterInsert stores the SQLite row id in
 * the entity, and attachEntity hands the shared DaoSession to each entity. A column that is added
 * or moved must be changed in all these places at the same index.
 */
package com.wx.lorvotix.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wx.lorvotix.core.sports.sport.followsport.FollowSportInfoModel;

import app.database.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FOLLOW_SPORT_INFO_MODEL".
*/
public class FollowSportInfoModelDao extends AbstractDao<FollowSportInfoModel, Long> {

    /**
     * Same name that the SQL in createTable and dropTable spells out in double quotes; the two
     * must match.
     */
    public static final String TABLENAME = "FOLLOW_SPORT_INFO_MODEL";

    /**
     * Properties of entity FollowSportInfoModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name. The ordinal is the column's position in CREATE TABLE and its cursor offset,
         * and ordinal plus one is its bind index. For example, kcal has ordinal 16, so it is read
         * at offset+16 and bound at index 17. Only id is the key, and it maps to the _id column.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property distanceKm = new Property(1, double.class, "distance_km", false, "DISTANCE_KM");
        /**
         * serverId, date and user_motion_status_id are the only String properties and the only
         * nullable columns besides _id; every primitive column is NOT NULL.
         */
        public final static Property serverId = new Property(2, String.class, "serverId", false, "SERVER_ID");
        public final static Property dateTime = new Property(3, int.class, "dateTime", false, "DATE_TIME");
        public final static Property totalTime = new Property(4, int.class, "total_time", false, "TOTAL_TIME");
        public final static Property totalClimb = new Property(5, double.class, "total_climb", false, "TOTAL_CLIMB");
        public final static Property totalDistance = new Property(6, double.class, "total_distance", false, "TOTAL_DISTANCE");
        public final static Property date = new Property(7, String.class, "date", false, "DATE");
        public final static Property highAltitude = new Property(8, double.class, "high_altitude", false, "HIGH_ALTITUDE");
        public final static Property altitudeDis = new Property(9, double.class, "altitude_dis", false, "ALTITUDE_DIS");
        public final static Property weight = new Property(10, int.class, "weight", false, "WEIGHT");
        public final static Property userMotionStatusId = new Property(11, String.class, "user_motion_status_id", false, "USER_MOTION_STATUS_ID");
        public final static Property type = new Property(12, int.class, "type", false, "TYPE");
        public final static Property sportsType = new Property(13, int.class, "sportsType", false, "SPORTS_TYPE");
        public final static Property sportData = new Property(14, int.class, "sportData", false, "SPORT_DATA");
        public final static Property speedAverage = new Property(15, double.class, "speed_average", false, "SPEED_AVERAGE");
        public final static Property kcal = new Property(16, double.class, "kcal", false, "KCAL");
        public final static Property height = new Property(17, double.class, "height", false, "HEIGHT");
    }

    /**
     * Handed to every entity this DAO loads or inserts, so the entity can resolve its relations.
     */
    public DaoSession daoSession;

    /**
     * With this constructor the daoSession field stays null, so attachEntity hands entities a null
     * session.
     */
    public FollowSportInfoModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session for attachEntity as well as passing it to AbstractDao.
     */
    public FollowSportInfoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True yields CREATE TABLE IF NOT EXISTS, so setup can run on a database that already has
        // the table; false makes SQLite raise an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SportInfoModelDao's deep query joins this table on "_id" and reads all its columns.
        db.execSQL("CREATE TABLE " + constraint + "\"FOLLOW_SPORT_INFO_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DISTANCE_KM\" REAL NOT NULL ," + // 1: distance_km
                "\"SERVER_ID\" TEXT," + // 2: serverId
                "\"DATE_TIME\" INTEGER NOT NULL ," + // 3: dateTime
                "\"TOTAL_TIME\" INTEGER NOT NULL ," + // 4: total_time
                "\"TOTAL_CLIMB\" REAL NOT NULL ," + // 5: total_climb
                "\"TOTAL_DISTANCE\" REAL NOT NULL ," + // 6: total_distance
                "\"DATE\" TEXT," + // 7: date
                "\"HIGH_ALTITUDE\" REAL NOT NULL ," + // 8: high_altitude
                "\"ALTITUDE_DIS\" REAL NOT NULL ," + // 9: altitude_dis
                "\"WEIGHT\" INTEGER NOT NULL ," + // 10: weight
                "\"USER_MOTION_STATUS_ID\" TEXT," + // 11: user_motion_status_id
                "\"TYPE\" INTEGER NOT NULL ," + // 12: type
                "\"SPORTS_TYPE\" INTEGER NOT NULL ," + // 13: sportsType
                "\"SPORT_DATA\" INTEGER NOT NULL ," + // 14: sportData
                "\"SPEED_AVERAGE\" REAL NOT NULL ," + // 15: speed_average
                "\"KCAL\" REAL NOT NULL ," + // 16: kcal
                "\"HEIGHT\" REAL NOT NULL );"); // 17: height
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true
        // the statement does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOLLOW_SPORT_INFO_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FollowSportInfoModel entity) {
        // The prepared statement is reused across inserts, and SQLite keeps old bindings until
        // they are cleared. Clearing first makes every parameter skipped below (a null id or
        // string) bind as NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so the INTEGER PRIMARY KEY AUTOINCREMENT column
        // takes a new id from SQLite; a set id writes that exact row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive getters are bound without checks because their columns are NOT NULL; ints go
        // through bindLong and doubles through bindDouble.
        stmt.bindDouble(2, entity.getDistance_km());
 
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(3, serverId);
        }
        stmt.bindLong(4, entity.getDateTime());
        stmt.bindLong(5, entity.getTotal_time());
        stmt.bindDouble(6, entity.getTotal_climb());
        stmt.bindDouble(7, entity.getTotal_distance());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }
        stmt.bindDouble(9, entity.getHigh_altitude());
        stmt.bindDouble(10, entity.getAltitude_dis());
        stmt.bindLong(11, entity.getWeight());
 
        String user_motion_status_id = entity.getUser_motion_status_id();
        if (user_motion_status_id != null) {
            stmt.bindString(12, user_motion_status_id);
        }
        stmt.bindLong(13, entity.getType());
        stmt.bindLong(14, entity.getSportsType());
        stmt.bindLong(15, entity.getSportData());
        stmt.bindDouble(16, entity.getSpeed_average());
        stmt.bindDouble(17, entity.getKcal());
        stmt.bindDouble(18, entity.getHeight());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FollowSportInfoModel entity) {
        // Same bindings as the DatabaseStatement overload above, on Android's SQLiteStatement; the
        // two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindDouble(2, entity.getDistance_km());
 
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(3, serverId);
        }
        stmt.bindLong(4, entity.getDateTime());
        stmt.bindLong(5, entity.getTotal_time());
        stmt.bindDouble(6, entity.getTotal_climb());
        stmt.bindDouble(7, entity.getTotal_distance());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }
        stmt.bindDouble(9, entity.getHigh_altitude());
        stmt.bindDouble(10, entity.getAltitude_dis());
        stmt.bindLong(11, entity.getWeight());
 
        String user_motion_status_id = entity.getUser_motion_status_id();
        if (user_motion_status_id != null) {
            stmt.bindString(12, user_motion_status_id);
        }
        stmt.bindLong(13, entity.getType());
        stmt.bindLong(14, entity.getSportsType());
        stmt.bindLong(15, entity.getSportData());
        stmt.bindDouble(16, entity.getSpeed_average());
        stmt.bindDouble(17, entity.getKcal());
        stmt.bindDouble(18, entity.getHeight());
    }

    @Override
    public final void attachEntity(FollowSportInfoModel entity) {
        super.attachEntity(entity);
        // Runs after AbstractDao's own attach step. It gives the entity the DaoSession stored by
        // the two-argument constructor, which is null if the one-argument constructor built this
        // DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block at offset; isNull is checked first so
        // a NULL key comes back as null rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FollowSportInfoModel readEntity(Cursor cursor, int offset) {
        // offset is where this entity's 18 columns start in the row: 0 for a plain query on this
        // table, and further along when its columns follow another table's in a joined row. Only
        // the key and the nullable TEXT columns are checked with isNull; NOT NULL columns are read
        // directly.
        FollowSportInfoModel entity = new FollowSportInfoModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getDouble(offset + 1), // distance_km
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // serverId
            cursor.getInt(offset + 3), // dateTime
            cursor.getInt(offset + 4), // total_time
            cursor.getDouble(offset + 5), // total_climb
            cursor.getDouble(offset + 6), // total_distance
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // date
            cursor.getDouble(offset + 8), // high_altitude
            cursor.getDouble(offset + 9), // altitude_dis
            cursor.getInt(offset + 10), // weight
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // user_motion_status_id
            cursor.getInt(offset + 12), // type
            cursor.getInt(offset + 13), // sportsType
            cursor.getInt(offset + 14), // sportData
            cursor.getDouble(offset + 15), // speed_average
            cursor.getDouble(offset + 16), // kcal
            cursor.getDouble(offset + 17) // height
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FollowSportInfoModel entity, int offset) {
        // Refills an existing instance in place from the same column positions, for greenDAO's
        // refresh and reload paths. Each setter reads the same offset as the matching constructor
        // argument above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDistance_km(cursor.getDouble(offset + 1));
        entity.setServerId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDateTime(cursor.getInt(offset + 3));
        entity.setTotal_time(cursor.getInt(offset + 4));
        entity.setTotal_climb(cursor.getDouble(offset + 5));
        entity.setTotal_distance(cursor.getDouble(offset + 6));
        entity.setDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHigh_altitude(cursor.getDouble(offset + 8));
        entity.setAltitude_dis(cursor.getDouble(offset + 9));
        entity.setWeight(cursor.getInt(offset + 10));
        entity.setUser_motion_status_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setType(cursor.getInt(offset + 12));
        entity.setSportsType(cursor.getInt(offset + 13));
        entity.setSportData(cursor.getInt(offset + 14));
        entity.setSpeed_average(cursor.getDouble(offset + 15));
        entity.setKcal(cursor.getDouble(offset + 16));
        entity.setHeight(cursor.getDouble(offset + 17));
     }
    
    @Override
    public final Long updateKeyAfterInsert(FollowSportInfoModel entity, long rowId) {
        // rowId is the row SQLite just inserted; because _id is INTEGER PRIMARY KEY, it equals the
        // new _id. For example, the third row inserted into a fresh table gets 3 here. Storing it
        // makes hasKey true afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FollowSportInfoModel entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FollowSportInfoModel entity) {
        // A set id means a row already exists for this entity, so greenDAO's save path updates it
        // rather than inserting a new row.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // True lets greenDAO write loaded values back into existing instances, as the
        // three-argument readEntity does.
        return true;
    }
    
}
