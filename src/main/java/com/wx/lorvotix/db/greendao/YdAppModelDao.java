/*
 * Maps YdAppModel objects to rows of the YD_APP_MODEL table for greenDAO's AbstractDao, which
 * calls these methods when it inserts, updates, loads or deletes. The key is not the first column:
 * HOME_DATA_ID comes first and the auto-increment _id, held in localId, is second. Key reads
 * therefore use cursor offset + 1 and key binds use position 2. The column order set by
 * createTable is repeated in the Properties ordinals, the bind positions of both bindValues
 * overloads and the cursor offsets of both readEntity overloads, and must change in all of them
 * together. queryByHomeDataId lists the rows sharing one home_data_id through a cached query.
 */
package com.wx.lorvotix.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wx.lorvotix.core.home.ydapp.model.YdAppModel;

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
 * DAO for table "YD_APP_MODEL".
*/
public class YdAppModelDao extends AbstractDao<YdAppModel, Long> {

    public static final String TABLENAME = "YD_APP_MODEL";

    /**
     * Properties of entity YdAppModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the table's first column; it is a plain nullable Long, not the key, and it
         * is the value queryByHomeDataId filters on.
         */
        public final static Property homeDataId = new Property(0, Long.class, "home_data_id", false, "HOME_DATA_ID");
        /**
         * The key property: ordinal 1, with true in the fourth argument, mapped to the _id column.
         */
        public final static Property localId = new Property(1, Long.class, "localId", true, "_id");
        public final static Property categoriesId = new Property(2, Long.class, "categories_id", false, "CATEGORIES_ID");
        public final static Property categoriesName = new Property(3, String.class, "categories_name", false, "CATEGORIES_NAME");
        public final static Property name = new Property(4, String.class, "name", false, "NAME");
        public final static Property img = new Property(5, String.class, "img", false, "IMG");
        public final static Property jump = new Property(6, int.class, "jump", false, "JUMP");
        public final static Property msg = new Property(7, String.class, "msg", false, "MSG");
        public final static Property sort = new Property(8, int.class, "sort", false, "SORT");
        public final static Property status = new Property(9, int.class, "status", false, "STATUS");
        public final static Property url = new Property(10, String.class, "url", false, "URL");
        public final static Property appid = new Property(11, String.class, "appid", false, "APPID");
        public final static Property appletId = new Property(12, String.class, "AppletId", false, "APPLET_ID");
        public final static Property categoriesSort = new Property(13, int.class, "categories_sort", false, "CATEGORIES_SORT");
        public final static Property userSort = new Property(14, int.class, "user_sort", false, "USER_SORT");
        public final static Property statusTemp = new Property(15, int.class, "statusTemp", false, "STATUS_TEMP");
    }

    /**
     * Created on first use by queryByHomeDataId while holding the DAO's lock and reused
     * afterwards; callers work on per-thread copies of it.
     */
    public Query<YdAppModel> homeDataIdQuery;

    public YdAppModelDao(DaoConfig config) {
        super(config);
    }
    
    public YdAppModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so the call can run against a database that already has
        // the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every String and Long column may hold NULL, while the int fields (jump, sort, status,
        // the two sort columns and STATUS_TEMP) have NOT NULL columns. _id is an INTEGER PRIMARY
        // KEY AUTOINCREMENT, so SQLite fills it when no value is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"YD_APP_MODEL\" (" +
                "\"HOME_DATA_ID\" INTEGER," + // 0: home_data_id
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 1: localId
                "\"CATEGORIES_ID\" INTEGER," + // 2: categories_id
                "\"CATEGORIES_NAME\" TEXT," + // 3: categories_name
                "\"NAME\" TEXT," + // 4: name
                "\"IMG\" TEXT," + // 5: img
                "\"JUMP\" INTEGER NOT NULL ," + // 6: jump
                "\"MSG\" TEXT," + // 7: msg
                "\"SORT\" INTEGER NOT NULL ," + // 8: sort
                "\"STATUS\" INTEGER NOT NULL ," + // 9: status
                "\"URL\" TEXT," + // 10: url
                "\"APPID\" TEXT," + // 11: appid
                "\"APPLET_ID\" TEXT," + // 12: AppletId
                "\"CATEGORIES_SORT\" INTEGER NOT NULL ," + // 13: categories_sort
                "\"USER_SORT\" INTEGER NOT NULL ," + // 14: user_sort
                "\"STATUS_TEMP\" INTEGER NOT NULL );"); // 15: statusTemp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YD_APP_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Positions are 1-based column indices: home_data_id binds at 1, the key localId at 2,
     * APPLET_ID at 13 and STATUS_TEMP at 16. clearBindings comes first because each null field is
     * skipped rather than bound, and a statement reused from an earlier row would otherwise keep
     * that row's value in the skipped slot. After clearing, a skipped slot stores NULL, so a null
     * localId lets SQLite choose the key.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, YdAppModel entity) {
        stmt.clearBindings();
 
        Long home_data_id = entity.getHome_data_id();
        if (home_data_id != null) {
            stmt.bindLong(1, home_data_id);
        }
 
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(2, localId);
        }
 
        Long categories_id = entity.getCategories_id();
        if (categories_id != null) {
            stmt.bindLong(3, categories_id);
        }
 
        String categories_name = entity.getCategories_name();
        if (categories_name != null) {
            stmt.bindString(4, categories_name);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(6, img);
        }
        // The int fields are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(7, entity.getJump());
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(8, msg);
        }
        stmt.bindLong(9, entity.getSort());
        stmt.bindLong(10, entity.getStatus());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(11, url);
        }
 
        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(12, appid);
        }
 
        String AppletId = entity.getAppletId();
        if (AppletId != null) {
            stmt.bindString(13, AppletId);
        }
        stmt.bindLong(14, entity.getCategories_sort());
        stmt.bindLong(15, entity.getUser_sort());
        stmt.bindLong(16, entity.getStatusTemp());
    }

    /**
     * Same bindings as the overload above but against Android's SQLiteStatement; keep the two in
     * step so both write paths store identical rows.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, YdAppModel entity) {
        stmt.clearBindings();
 
        Long home_data_id = entity.getHome_data_id();
        if (home_data_id != null) {
            stmt.bindLong(1, home_data_id);
        }
 
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(2, localId);
        }
 
        Long categories_id = entity.getCategories_id();
        if (categories_id != null) {
            stmt.bindLong(3, categories_id);
        }
 
        String categories_name = entity.getCategories_name();
        if (categories_name != null) {
            stmt.bindString(4, categories_name);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(6, img);
        }
        stmt.bindLong(7, entity.getJump());
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(8, msg);
        }
        stmt.bindLong(9, entity.getSort());
        stmt.bindLong(10, entity.getStatus());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(11, url);
        }
 
        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(12, appid);
        }
 
        String AppletId = entity.getAppletId();
        if (AppletId != null) {
            stmt.bindString(13, AppletId);
        }
        stmt.bindLong(14, entity.getCategories_sort());
        stmt.bindLong(15, entity.getUser_sort());
        stmt.bindLong(16, entity.getStatusTemp());
    }

    /**
     * The key sits in the second column of this entity's block, so it is read at offset + 1. With
     * offset 0 that is cursor column 1; with offset 16, as when this entity follows another
     * 16-column entity in a join, it is column 17. A NULL there gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    /**
     * Checks localId, the _id column, not home_data_id, even though home_data_id is also a Long
     * and comes first.
     */
    @Override
    public boolean hasKey(YdAppModel entity) {
        return entity.getLocalId() != null;
    }

    /**
     * Builds the entity from the 16 columns starting at offset, passed to the constructor in table
     * order. Each String and Long column goes through isNull so a NULL stays null, while the int
     * columns are read directly.
     */
    @Override
    public YdAppModel readEntity(Cursor cursor, int offset) {
        YdAppModel entity = new YdAppModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // home_data_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // localId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // categories_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // categories_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // img
            cursor.getInt(offset + 6), // jump
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // msg
            cursor.getInt(offset + 8), // sort
            cursor.getInt(offset + 9), // status
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // url
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // appid
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // AppletId
            cursor.getInt(offset + 13), // categories_sort
            cursor.getInt(offset + 14), // user_sort
            cursor.getInt(offset + 15) // statusTemp
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the same offsets as the constructor
     * variant above; the two must agree or a refreshed entity would differ from a newly loaded
     * one.
     */
    @Override
    public void readEntity(Cursor cursor, YdAppModel entity, int offset) {
        entity.setHome_data_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLocalId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCategories_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCategories_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setJump(cursor.getInt(offset + 6));
        entity.setMsg(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSort(cursor.getInt(offset + 8));
        entity.setStatus(cursor.getInt(offset + 9));
        entity.setUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAppid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAppletId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCategories_sort(cursor.getInt(offset + 13));
        entity.setUser_sort(cursor.getInt(offset + 14));
        entity.setStatusTemp(cursor.getInt(offset + 15));
     }
    
    /**
     * Stores the insert's row id in localId, since _id is an INTEGER PRIMARY KEY and so equals the
     * row id; a row inserted as 5 leaves getLocalId() returning 5.
     */
    @Override
    public final Long updateKeyAfterInsert(YdAppModel entity, long rowId) {
        entity.setLocalId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(YdAppModel entity) {
        // A null entity is accepted and gives a null key.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    /**
     * True lets greenDAO write back into existing instances, such as the key set by
     * updateKeyAfterInsert.
     */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Returns the apps that belong to the given home data id. */
    public List<YdAppModel> queryByHomeDataId(Long home_data_id) {
        // Only the one-time build is synchronized; it keeps two threads from both creating
        // homeDataIdQuery.
        synchronized (this) {
            if (homeDataIdQuery == null) {
                QueryBuilder<YdAppModel> queryBuilder = queryBuilder();
                // The null passed to eq is a placeholder for parameter 0, which setParameter
                // replaces on each call.
                queryBuilder.where(Properties.homeDataId.eq(null));
                homeDataIdQuery = queryBuilder.build();
            }
        }
        // The per-thread copy keeps the parameter set next private to this thread. For example,
        // queryByHomeDataId(3L) binds 3 and returns every row whose HOME_DATA_ID is 3; with no
        // ORDER BY, the row order is whatever SQLite returns.
        Query<YdAppModel> query = homeDataIdQuery.forCurrentThread();
        query.setParameter(0, home_data_id);
        return query.list();
    }

}
