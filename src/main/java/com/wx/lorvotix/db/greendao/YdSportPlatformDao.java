/*
 * Maps YdSportPlatform objects to rows of the YD_SPORT_PLATFORM SQLite table through greenDAO's
 * AbstractDao, keyed by the Long stored in _id. createTable and dropTable manage the schema. The
 * bindValues pair writes an entity into an insert or update statement, and readKey and the
 * readEntity pair turn a cursor row back into a key or an entity. Column positions must agree
 * everywhere: the Properties ordinals, the CREATE TABLE order, the bind indices (ordinal plus one)
 * and the cursor offsets.
 */
package com.wx.lorvotix.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wx.lorvotix.core.home.model.YdSportPlatform;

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
 * DAO for table "YD_SPORT_PLATFORM".
*/
public class YdSportPlatformDao extends AbstractDao<YdSportPlatform, Long> {

    public static final String TABLENAME = "YD_SPORT_PLATFORM";

    /**
     * Properties of entity YdSportPlatform.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property carries its ordinal, Java type, property name, primary-key flag and column
         * name, and the ordinal is the cursor offset that readEntity reads.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        public final static Property img = new Property(2, String.class, "img", false, "IMG");
        public final static Property url = new Property(3, String.class, "url", false, "URL");
        public final static Property homeDataId = new Property(4, Long.class, "home_data_id", false, "HOME_DATA_ID");
    }

    /**
     * Template query for queryByHomeDataId, null until the first call builds it, then shared by
     * all later calls.
     */
    public Query<YdSportPlatform> homeDataIdQuery;

    public YdSportPlatformDao(DaoConfig config) {
        super(config);
    }
    
    public YdSportPlatformDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"YD_SPORT_PLATFORM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"IMG\" TEXT," + // 2: img
                "\"URL\" TEXT," + // 3: url
                "\"HOME_DATA_ID\" INTEGER);"); // 4: home_data_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YD_SPORT_PLATFORM\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, YdSportPlatform entity) {
        // The statement is reused, so it is cleared first. A null field is simply left unbound,
        // and without the clear it would keep the previous entity's value instead of being NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indices are one-based, so index 1 is ordinal 0 (_id). A null id stays
            // unbound, which lets the AUTOINCREMENT column assign the key on insert.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(3, img);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        Long home_data_id = entity.getHome_data_id();
        if (home_data_id != null) {
            stmt.bindLong(5, home_data_id);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement, so
     * both must change together when columns change.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, YdSportPlatform entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(3, img);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        Long home_data_id = entity.getHome_data_id();
        if (home_data_id != null) {
            stmt.bindLong(5, home_data_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is the cursor column where this entity's columns begin, so the same code works
        // when they do not start at column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public YdSportPlatform readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, so a NULL column becomes a Java null rather
        // than whatever getLong or getString would return for it.
        YdSportPlatform entity = new YdSportPlatform(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // img
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // home_data_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, YdSportPlatform entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHome_data_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    @Override
    public final Long updateKeyAfterInsert(YdSportPlatform entity, long rowId) {
        // _id is the INTEGER PRIMARY KEY, so the rowId from the insert is the row's key. Writing
        // it back lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(YdSportPlatform entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(YdSportPlatform entity) {
        // A null id means the entity has no row yet; unlike getKey, this method expects a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Queries the platforms that belong to the given home data id. */
    public List<YdSportPlatform> queryByHomeDataId(Long homeDataId) {
        synchronized (this) {
            if (homeDataIdQuery == null) {
                QueryBuilder<YdSportPlatform> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0 for HOME_DATA_ID; the real value is set
                // on each call below.
                queryBuilder.where(Properties.homeDataId.eq(null));
                homeDataIdQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query, so setting the parameter
        // does not disturb callers on other threads.
        Query<YdSportPlatform> query = homeDataIdQuery.forCurrentThread();
        query.setParameter(0, homeDataId);
        return query.list();
    }

}
