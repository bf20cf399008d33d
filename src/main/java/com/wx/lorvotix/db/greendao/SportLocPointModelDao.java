/*
 * Maps SportLocPointModel objects to rows of the SPORT_LOC_POINT_MODEL SQLite table for greenDAO's
 * AbstractDao, which calls back into these methods when it inserts, updates, loads or deletes.
 * createTable fixes the column order. The Properties ordinals, the 1-based bind positions in both
 * bindValues overloads and the 0-based cursor offsets in both readEntity overloads all follow that
 * same order, so a column change must be made in all of them together. The row key is the
 * auto-increment _id, which is written back into the entity after insert. queryBySportId adds a
 * cached, per-thread query that lists all points sharing one sportId.
 */
package com.wx.lorvotix.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wx.lorvotix.core.sports.sport.model.SportLocPointModel;

import app.database.dao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "SPORT_LOC_POINT_MODEL".
*/
public class SportLocPointModelDao extends AbstractDao<SportLocPointModel, Long> {

    public static final String TABLENAME = "SPORT_LOC_POINT_MODEL";

    /**
     * Properties of entity SportLocPointModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in the table, which is also its cursor
         * offset from where the entity's columns start; true marks the primary key, mapped to _id.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property sportId = new Property(1, Long.class, "sportId", false, "SPORT_ID");
        public final static Property lat = new Property(2, double.class, "lat", false, "LAT");
        public final static Property lng = new Property(3, double.class, "lng", false, "LNG");
        public final static Property isDot = new Property(4, int.class, "is_dot", false, "IS_DOT");
        public final static Property pointType = new Property(5, int.class, "point_type", false, "POINT_TYPE");
        public final static Property speed = new Property(6, String.class, "speed", false, "SPEED");
        public final static Property speedSecond = new Property(7, int.class, "speed_second", false, "SPEED_SECOND");
        public final static Property altitude = new Property(8, double.class, "altitude", false, "ALTITUDE");
        public final static Property passTime = new Property(9, long.class, "pass_time", false, "PASS_TIME");
        public final static Property pointDis = new Property(10, double.class, "point_dis", false, "POINT_DIS");
        public final static Property stepPace = new Property(11, int.class, "stepPace", false, "STEP_PACE");
        public final static Property speedAverage = new Property(12, double.class, "speed_average", false, "SPEED_AVERAGE");
        public final static Property curDistance = new Property(13, double.class, "curDistance", false, "CUR_DISTANCE");
    }

    /**
     * Built once, lazily, by queryBySportId under the DAO's lock; each call then works on a
     * per-thread copy rather than on this shared instance.
     */
    public Query<SportLocPointModel> sportIdQuery;

    public SportLocPointModelDao(DaoConfig config) {
        super(config);
    }
    
    public SportLocPointModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id, SPORT_ID and SPEED may be NULL, matching the entity's Long and String fields;
        // every primitive field has a NOT NULL column.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_LOC_POINT_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SPORT_ID\" INTEGER," + // 1: sportId
                "\"LAT\" REAL NOT NULL ," + // 2: lat
                "\"LNG\" REAL NOT NULL ," + // 3: lng
                "\"IS_DOT\" INTEGER NOT NULL ," + // 4: is_dot
                "\"POINT_TYPE\" INTEGER NOT NULL ," + // 5: point_type
                "\"SPEED\" TEXT," + // 6: speed
                "\"SPEED_SECOND\" INTEGER NOT NULL ," + // 7: speed_second
                "\"ALTITUDE\" REAL NOT NULL ," + // 8: altitude
                "\"PASS_TIME\" INTEGER NOT NULL ," + // 9: pass_time
                "\"POINT_DIS\" REAL NOT NULL ," + // 10: point_dis
                "\"STEP_PACE\" INTEGER NOT NULL ," + // 11: stepPace
                "\"SPEED_AVERAGE\" REAL NOT NULL ," + // 12: speed_average
                "\"CUR_DISTANCE\" REAL NOT NULL );"); // 13: curDistance
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_LOC_POINT_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Bind positions are the column index plus one, e.g. lat at column 2 binds at position 3.
     * clearBindings must come first because a null id, sportId or speed is skipped rather than
     * bound, and a statement reused from an earlier row would otherwise keep that row's value in
     * the skipped slot. After clearing, a skipped slot stores NULL, so a null id lets SQLite
     * assign the next key.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, SportLocPointModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long sportId = entity.getSportId();
        if (sportId != null) {
            stmt.bindLong(2, sportId);
        }
        stmt.bindDouble(3, entity.getLat());
        stmt.bindDouble(4, entity.getLng());
        stmt.bindLong(5, entity.getIs_dot());
        stmt.bindLong(6, entity.getPoint_type());
 
        String speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindString(7, speed);
        }
        stmt.bindLong(8, entity.getSpeed_second());
        stmt.bindDouble(9, entity.getAltitude());
        stmt.bindLong(10, entity.getPass_time());
        stmt.bindDouble(11, entity.getPoint_dis());
        stmt.bindLong(12, entity.getStepPace());
        stmt.bindDouble(13, entity.getSpeed_average());
        stmt.bindDouble(14, entity.getCurDistance());
    }

    /**
     * Same bindings as the overload above but on Android's own SQLiteStatement; the two must stay
     * identical or rows written through each path would differ.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SportLocPointModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long sportId = entity.getSportId();
        if (sportId != null) {
            stmt.bindLong(2, sportId);
        }
        stmt.bindDouble(3, entity.getLat());
        stmt.bindDouble(4, entity.getLng());
        stmt.bindLong(5, entity.getIs_dot());
        stmt.bindLong(6, entity.getPoint_type());
 
        String speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindString(7, speed);
        }
        stmt.bindLong(8, entity.getSpeed_second());
        stmt.bindDouble(9, entity.getAltitude());
        stmt.bindLong(10, entity.getPass_time());
        stmt.bindDouble(11, entity.getPoint_dis());
        stmt.bindLong(12, entity.getStepPace());
        stmt.bindDouble(13, entity.getSpeed_average());
        stmt.bindDouble(14, entity.getCurDistance());
    }

    /**
     * offset is where this entity's columns begin in the cursor, so a joined query can place them
     * after other columns; the key is the first of them, and a NULL there yields a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public boolean hasKey(SportLocPointModel entity) {
        return entity.getId() != null;
    }

    /**
     * Reads the 14 columns in table order starting at offset; with offset 0, column 9 is
     * pass_time. The nullable columns go through isNull so they come back as null, while primitive
     * columns are read directly.
     */
    @Override
    public SportLocPointModel readEntity(Cursor cursor, int offset) {
        SportLocPointModel entity = new SportLocPointModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // sportId
            cursor.getDouble(offset + 2), // lat
            cursor.getDouble(offset + 3), // lng
            cursor.getInt(offset + 4), // is_dot
            cursor.getInt(offset + 5), // point_type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // speed
            cursor.getInt(offset + 7), // speed_second
            cursor.getDouble(offset + 8), // altitude
            cursor.getLong(offset + 9), // pass_time
            cursor.getDouble(offset + 10), // point_dis
            cursor.getInt(offset + 11), // stepPace
            cursor.getDouble(offset + 12), // speed_average
            cursor.getDouble(offset + 13) // curDistance
        );
        return entity;
    }
     
    /**
     * Fills an existing entity instead of building a new one, using the same offsets as the
     * constructor variant above, so the two must be kept in step.
     */
    @Override
    public void readEntity(Cursor cursor, SportLocPointModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSportId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLat(cursor.getDouble(offset + 2));
        entity.setLng(cursor.getDouble(offset + 3));
        entity.setIs_dot(cursor.getInt(offset + 4));
        entity.setPoint_type(cursor.getInt(offset + 5));
        entity.setSpeed(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSpeed_second(cursor.getInt(offset + 7));
        entity.setAltitude(cursor.getDouble(offset + 8));
        entity.setPass_time(cursor.getLong(offset + 9));
        entity.setPoint_dis(cursor.getDouble(offset + 10));
        entity.setStepPace(cursor.getInt(offset + 11));
        entity.setSpeed_average(cursor.getDouble(offset + 12));
        entity.setCurDistance(cursor.getDouble(offset + 13));
     }
    
    /**
     * Receives the row id SQLite assigned; because _id is an INTEGER PRIMARY KEY the row id is the
     * key itself, so a point inserted with a null id that lands in row 42 then returns 42 from
     * getId().
     */
    @Override
    public final Long updateKeyAfterInsert(SportLocPointModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity gives a null key.
     */
    @Override
    public Long getKey(SportLocPointModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returning true lets greenDAO write values back into existing instances, such as the key set
     * by updateKeyAfterInsert.
     */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Returns the points that belong to the given sport id. */
    public List<SportLocPointModel> queryBySportId(Long sportId) {
        // The lock guards only the one-time build, so two threads arriving together do not both
        // build and overwrite sportIdQuery.
        synchronized (this) {
            if (sportIdQuery == null) {
                QueryBuilder<SportLocPointModel> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real value is supplied on each call by
                // setParameter below.
                queryBuilder.where(Properties.sportId.eq(null));
                sportIdQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy tied to the calling thread, so setting its parameter
        // cannot disturb a query another thread is running. For example, queryBySportId(7L) binds
        // 7 and lists every row whose SPORT_ID is 7; with no ORDER BY, the row order is not fixed
        // by this query.
        Query<SportLocPointModel> query = sportIdQuery.forCurrentThread();
        query.setParameter(0, sportId);
        return query.list();
    }

}
