/*
 * Maps DeviceSensorStepsModel rows to an SQLite table through greenDAO, with an auto-incremented
 * "_id" primary key; each row holds a step count and three long time values. bindValues writes an
 * entity into an insert statement, readEntity builds or refills one from a cursor, and
 * updateKeyAfterInsert stores the new row id back on the entity. Property ordinals, DDL column
 * order, bind indices minus one and cursor offsets all follow the same order.
 */
package com.wx.lorvotix.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wx.lorvotix.core.sports.sport.model.DeviceSensorStepsModel;

import app.database.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_SENSOR_STEPS_MODEL".
*/
public class DeviceSensorStepsModelDao extends AbstractDao<DeviceSensorStepsModel, Long> {

    public static final String TABLENAME = "DEVICE_SENSOR_STEPS_MODEL";

    /**
     * Properties of entity DeviceSensorStepsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property carries the primary-key flag, and its column is "_id".
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property timestamp = new Property(1, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property elapsedRealtime = new Property(2, long.class, "elapsedRealtime", false, "ELAPSED_REALTIME");
        public final static Property recordTime = new Property(3, long.class, "recordTime", false, "RECORD_TIME");
        public final static Property steps = new Property(4, int.class, "steps", false, "STEPS");
    }

    public DeviceSensorStepsModelDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceSensorStepsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating over an existing table is not an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SportInfoModelDao's deep query joins this table on "_id" and reads all its columns.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_SENSOR_STEPS_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 1: timestamp
                "\"ELAPSED_REALTIME\" INTEGER NOT NULL ," + // 2: elapsedRealtime
                "\"RECORD_TIME\" INTEGER NOT NULL ," + // 3: recordTime
                "\"STEPS\" INTEGER NOT NULL );"); // 4: steps
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_SENSOR_STEPS_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Bind indices are one-based, so ordinal n binds at n+1. A null id stays unbound, so SQLite's
     * AUTOINCREMENT assigns the next row id.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, DeviceSensorStepsModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The remaining columns are NOT NULL primitives and are bound every time.
        stmt.bindLong(2, entity.getTimestamp());
        stmt.bindLong(3, entity.getElapsedRealtime());
        stmt.bindLong(4, entity.getRecordTime());
        stmt.bindLong(5, entity.getSteps());
    }

    /**
     * Same binding for Android's SQLiteStatement; keep both overloads in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DeviceSensorStepsModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTimestamp());
        stmt.bindLong(3, entity.getElapsedRealtime());
        stmt.bindLong(4, entity.getRecordTime());
        stmt.bindLong(5, entity.getSteps());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor, and a NULL there gives
        // a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is the first column of this entity's block; with offset 5, for example, steps are
     * read from column 9.
     */
    @Override
    public DeviceSensorStepsModel readEntity(Cursor cursor, int offset) {
        DeviceSensorStepsModel entity = new DeviceSensorStepsModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // timestamp
            cursor.getLong(offset + 2), // elapsedRealtime
            cursor.getLong(offset + 3), // recordTime
            cursor.getInt(offset + 4) // steps
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceSensorStepsModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTimestamp(cursor.getLong(offset + 1));
        entity.setElapsedRealtime(cursor.getLong(offset + 2));
        entity.setRecordTime(cursor.getLong(offset + 3));
        entity.setSteps(cursor.getInt(offset + 4));
     }
    
    /**
     * Writes the row id SQLite assigned back onto the entity, so that getKey and hasKey then see
     * it as stored.
     */
    @Override
    public final Long updateKeyAfterInsert(DeviceSensorStepsModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeviceSensorStepsModel entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceSensorStepsModel entity) {
        // A freshly built entity with no id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
