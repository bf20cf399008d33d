/*
 * Stores FollowSportLocPointModel rows, each holding a latitude, a longitude and an int flag,
 * linked to a parent through the nullable FOLLOW_SPORT_ID column. bindValues and readEntity map
 * the five columns in Properties order, and updateKeyAfterInsert writes the new row id back into
 * the entity. _queryFollowSportInfoModel_Point_list loads the points whose FOLLOW_SPORT_ID equals
 * a given value. It builds one shared query on its first call and then reuses it through a
 * per-thread copy. This DAO keeps no DaoSession and does not override attachEntity.
 */
package com.wx.lorvotix.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wx.lorvotix.core.sports.sport.followsport.FollowSportLocPointModel;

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
 * DAO for table "FOLLOW_SPORT_LOC_POINT_MODEL".
*/
public class FollowSportLocPointModelDao extends AbstractDao<FollowSportLocPointModel, Long> {

    public static final String TABLENAME = "FOLLOW_SPORT_LOC_POINT_MODEL";

    /**
     * Properties of entity FollowSportLocPointModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Long rather than long, so a point can have no parent; bindValues then leaves parameter 2
         * as NULL, and readEntity reads it back as null.
         */
        public final static Property followSportId = new Property(1, Long.class, "followSportId", false, "FOLLOW_SPORT_ID");
        public final static Property lat = new Property(2, double.class, "lat", false, "LAT");
        public final static Property lng = new Property(3, double.class, "lng", false, "LNG");
        public final static Property isDot = new Property(4, int.class, "is_dot", false, "IS_DOT");
    }

    /**
     * Built once on first use by _queryFollowSportInfoModel_Point_list and reused after that.
     */
    public Query<FollowSportLocPointModel> followSportQuery;

    public FollowSportLocPointModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session reaches only AbstractDao; no field here keeps it.
     */
    public FollowSportLocPointModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FOLLOW_SPORT_LOC_POINT_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FOLLOW_SPORT_ID\" INTEGER," + // 1: followSportId
                "\"LAT\" REAL NOT NULL ," + // 2: lat
                "\"LNG\" REAL NOT NULL ," + // 3: lng
                "\"IS_DOT\" INTEGER NOT NULL );"); // 4: is_dot
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOLLOW_SPORT_LOC_POINT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FollowSportLocPointModel entity) {
        // Cleared first so that a null id or parent id binds as NULL rather than as the value left
        // from the previous insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long followSportId = entity.getFollowSportId();
        if (followSportId != null) {
            stmt.bindLong(2, followSportId);
        }
        stmt.bindDouble(3, entity.getLat());
        stmt.bindDouble(4, entity.getLng());
        stmt.bindLong(5, entity.getIs_dot());
    }

    /**
     * Mirror of the DatabaseStatement overload, on Android's SQLiteStatement; keep both identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, FollowSportLocPointModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long followSportId = entity.getFollowSportId();
        if (followSportId != null) {
            stmt.bindLong(2, followSportId);
        }
        stmt.bindDouble(3, entity.getLat());
        stmt.bindDouble(4, entity.getLng());
        stmt.bindLong(5, entity.getIs_dot());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FollowSportLocPointModel readEntity(Cursor cursor, int offset) {
        // Reads offset to offset+4 in column order, with isNull checks only on the two nullable
        // Long columns.
        FollowSportLocPointModel entity = new FollowSportLocPointModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // followSportId
            cursor.getDouble(offset + 2), // lat
            cursor.getDouble(offset + 3), // lng
            cursor.getInt(offset + 4) // is_dot
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FollowSportLocPointModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFollowSportId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLat(cursor.getDouble(offset + 2));
        entity.setLng(cursor.getDouble(offset + 3));
        entity.setIs_dot(cursor.getInt(offset + 4));
     }
    
    @Override
    public final Long updateKeyAfterInsert(FollowSportLocPointModel entity, long rowId) {
        // Stores the _id that SQLite assigned, so a point inserted with a null id can afterwards
        // be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FollowSportLocPointModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FollowSportLocPointModel entity) {
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "point_list" to-many relationship of FollowSportInfoModel. */
    public List<FollowSportLocPointModel> _queryFollowSportInfoModel_Point_list(Long followSportId) {
        // The lock guards only the one-time build, so two threads cannot both create
        // followSportQuery; running the query happens outside the lock.
        synchronized (this) {
            if (followSportQuery == null) {
                QueryBuilder<FollowSportLocPointModel> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0 as a placeholder; each call fills it in below.
                queryBuilder.where(Properties.followSportId.eq(null));
                followSportQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy of the query, so setParameter here does
        // not change a parameter that another thread is using.
        Query<FollowSportLocPointModel> query = followSportQuery.forCurrentThread();
        query.setParameter(0, followSportId);
        // Returns every point linked to followSportId, with no ordering set by the query; an id
        // that has no points yields an empty list.
        return query.list();
    }

}
