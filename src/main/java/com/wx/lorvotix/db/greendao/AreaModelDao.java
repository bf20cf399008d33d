/*
 * Maps AreaModel objects to rows of the AREA_MODEL table and back for greenDAO, and finds the
 * areas under a given parent. The Properties ordinals, the CREATE TABLE column order, the 1-based
 * bind indices and the cursor offsets all describe the same ten columns and must change together.
 * The primary key comes from the entity's areaId, with no AUTOINCREMENT. Each attached entity
 * receives the DaoSession this DAO was built with.
 */
package com.wx.lorvotix.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wx.lorvotix.core.common.city.model.AreaModel;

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
 * DAO for table "AREA_MODEL".
*/
public class AreaModelDao extends AbstractDao<AreaModel, Long> {

    public static final String TABLENAME = "AREA_MODEL";

    /**
     * Properties of entity AreaModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key field areaId is stored in the column named _id, so SQL written by hand must use
         * _id.
         */
        public final static Property areaId = new Property(0, Long.class, "areaId", true, "_id");
        public final static Property topId = new Property(1, Long.class, "top_id", false, "TOP_ID");
        /**
         * Points at another area's areaId by value only, with no foreign-key constraint in the
         * table; queryByParentId filters on this column.
         */
        public final static Property parentId = new Property(2, Long.class, "parent_id", false, "PARENT_ID");
        public final static Property level = new Property(3, int.class, "level", false, "LEVEL");
        public final static Property areaname = new Property(4, String.class, "areaname", false, "AREANAME");
        public final static Property shortname = new Property(5, String.class, "shortname", false, "SHORTNAME");
        /**
         * Double wrappers allow a missing coordinate, which is stored as NULL in a REAL column.
         */
        public final static Property lng = new Property(6, Double.class, "lng", false, "LNG");
        public final static Property lat = new Property(7, Double.class, "lat", false, "LAT");
        public final static Property sort = new Property(8, int.class, "sort", false, "SORT");
        public final static Property status = new Property(9, int.class, "status", false, "STATUS");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity passes null to each entity.
     */
    public DaoSession daoSession;

    /**
     * Built on the first queryByParentId call and reused after that.
     */
    public Query<AreaModel> areaQuery;

    public AreaModelDao(DaoConfig config) {
        super(config);
    }
    
    public AreaModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY without AUTOINCREMENT. A null areaId lets SQLite pick a
        // row id, and a given areaId is stored as it is. A plain insert of an areaId that already
        // exists fails on the key constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"AREA_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY UNIQUE ," + // 0: areaId
                "\"TOP_ID\" INTEGER," + // 1: top_id
                "\"PARENT_ID\" INTEGER," + // 2: parent_id
                "\"LEVEL\" INTEGER NOT NULL ," + // 3: level
                "\"AREANAME\" TEXT," + // 4: areaname
                "\"SHORTNAME\" TEXT," + // 5: shortname
                "\"LNG\" REAL," + // 6: lng
                "\"LAT\" REAL," + // 7: lat
                "\"SORT\" INTEGER NOT NULL ," + // 8: sort
                "\"STATUS\" INTEGER NOT NULL );"); // 9: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREA_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AreaModel entity) {
        // Clearing first stops a reused statement from keeping the previous entity's value where a
        // field below is null and skipped.
        stmt.clearBindings();
 
        // Indices are the ordinal plus one: areaId binds at 1 and status binds at 10.
        Long areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindLong(1, areaId);
        }
 
        Long top_id = entity.getTop_id();
        if (top_id != null) {
            stmt.bindLong(2, top_id);
        }
 
        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(3, parent_id);
        }
        // level, sort and status are primitives and are always bound, matching their NOT NULL
        // columns.
        stmt.bindLong(4, entity.getLevel());
 
        String areaname = entity.getAreaname();
        if (areaname != null) {
            stmt.bindString(5, areaname);
        }
 
        String shortname = entity.getShortname();
        if (shortname != null) {
            stmt.bindString(6, shortname);
        }
 
        // Coordinates are bound only when present, so a null lng or lat is stored as NULL.
        Double lng = entity.getLng();
        if (lng != null) {
            stmt.bindDouble(7, lng);
        }
 
        Double lat = entity.getLat();
        if (lat != null) {
            stmt.bindDouble(8, lat);
        }
        stmt.bindLong(9, entity.getSort());
        stmt.bindLong(10, entity.getStatus());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AreaModel entity) {
        // Same mapping as the DatabaseStatement overload, but for a raw SQLiteStatement; the two
        // must stay identical.
        stmt.clearBindings();
 
        Long areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindLong(1, areaId);
        }
 
        Long top_id = entity.getTop_id();
        if (top_id != null) {
            stmt.bindLong(2, top_id);
        }
 
        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(3, parent_id);
        }
        stmt.bindLong(4, entity.getLevel());
 
        String areaname = entity.getAreaname();
        if (areaname != null) {
            stmt.bindString(5, areaname);
        }
 
        String shortname = entity.getShortname();
        if (shortname != null) {
            stmt.bindString(6, shortname);
        }
 
        Double lng = entity.getLng();
        if (lng != null) {
            stmt.bindDouble(7, lng);
        }
 
        Double lat = entity.getLat();
        if (lat != null) {
            stmt.bindDouble(8, lat);
        }
        stmt.bindLong(9, entity.getSort());
        stmt.bindLong(10, entity.getStatus());
    }

    @Override
    public final void attachEntity(AreaModel entity) {
        // The base class registers the entity first, and then the entity is handed this DAO's
        // session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AreaModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the columns from offset+0 to offset+9; each nullable column
        // goes through isNull, so it comes back as null.
        AreaModel entity = new AreaModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // areaId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // top_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // parent_id
            cursor.getInt(offset + 3), // level
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // areaname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // shortname
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // lng
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // lat
            cursor.getInt(offset + 8), // sort
            cursor.getInt(offset + 9) // status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AreaModel entity, int offset) {
        // Refreshes an existing entity in place, using the same mapping as the constructor path;
        // keep both in step.
        entity.setAreaId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTop_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setParent_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setLevel(cursor.getInt(offset + 3));
        entity.setAreaname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShortname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLng(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setLat(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setSort(cursor.getInt(offset + 8));
        entity.setStatus(cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(AreaModel entity, long rowId) {
        // Writes SQLite's row id back into areaId; for an INTEGER PRIMARY KEY column that is the
        // _id value, so a key chosen by SQLite becomes visible on the entity.
        entity.setAreaId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AreaModel entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getAreaId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AreaModel entity) {
        return entity.getAreaId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the child areas of a parent id. */
    public List<AreaModel> queryByParentId(Long parent_id) {
        // The lock covers only the lazy build, so concurrent first calls create a single shared
        // query.
        synchronized (this) {
            if (areaQuery == null) {
                QueryBuilder<AreaModel> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0, which setParameter fills on every call.
                queryBuilder.where(Properties.parentId.eq(null));
                areaQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy of the query, so the parameter set here is not seen by
        // other threads.
        Query<AreaModel> query = areaQuery.forCurrentThread();
        query.setParameter(0, parent_id);
        // For example, queryByParentId(7L) returns every area whose PARENT_ID is 7, or an empty
        // list when there are none.
        return query.list();
    }
}
