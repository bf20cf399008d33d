/*
 * Maps AdvertBean objects to rows of the ADVERT_BEAN table and back for greenDAO. Four things
 * describe the same thirteen columns and must change together when a column is added or moved: the
 * Properties ordinals, the CREATE TABLE column order, the 1-based bind indices and the cursor
 * offsets. Null object fields are left unbound and come back as null. The three int fields map to
 * NOT NULL columns. queryByHomeDataId builds one compiled query on its first call and reuses it
 * after that.
 */
package com.wx.lorvotix.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wx.lorvotix.core.home.model.AdvertBean;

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
 * DAO for table "ADVERT_BEAN".
*/
public class AdvertBeanDao extends AbstractDao<AdvertBean, Long> {

    /**
     * Same name as the quoted literal in createTable and dropTable; changing one means changing
     * the others.
     */
    public static final String TABLENAME = "ADVERT_BEAN";

    /**
     * Properties of entity AdvertBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the 0-based column position that the cursor reads at offset plus
         * ordinal, true marks the primary key, and the last argument is the SQL column name.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property advertId = new Property(1, String.class, "advert_id", false, "ADVERT_ID");
        public final static Property appid = new Property(2, String.class, "appid", false, "APPID");
        public final static Property areaId = new Property(3, String.class, "area_id", false, "AREA_ID");
        public final static Property title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property productId = new Property(5, String.class, "product_id", false, "PRODUCT_ID");
        /**
         * A primitive int is always bound, matching the NOT NULL column; advertStatus and types
         * work the same way.
         */
        public final static Property type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property photoUrl = new Property(7, String.class, "photo_url", false, "PHOTO_URL");
        public final static Property url = new Property(8, String.class, "url", false, "URL");
        public final static Property advertStatus = new Property(9, int.class, "advert_status", false, "ADVERT_STATUS");
        public final static Property types = new Property(10, int.class, "types", false, "TYPES");
        public final static Property appletId = new Property(11, String.class, "AppletId", false, "APPLET_ID");
        /**
         * A plain Long column with no foreign-key constraint in the table; queryByHomeDataId
         * filters on it.
         */
        public final static Property homeDataId = new Property(12, Long.class, "home_data_id", false, "HOME_DATA_ID");
    }

    /**
     * Null until the first queryByHomeDataId call, which builds it once; later calls share it.
     */
    public Query<AdvertBean> homeDataQuery;

    public AdvertBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AdvertBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite assign _id when the entity's id is null, and stops ids of
        // deleted rows from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"ADVERT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ADVERT_ID\" TEXT," + // 1: advert_id
                "\"APPID\" TEXT," + // 2: appid
                "\"AREA_ID\" TEXT," + // 3: area_id
                "\"TITLE\" TEXT," + // 4: title
                "\"PRODUCT_ID\" TEXT," + // 5: product_id
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"PHOTO_URL\" TEXT," + // 7: photo_url
                "\"URL\" TEXT," + // 8: url
                "\"ADVERT_STATUS\" INTEGER NOT NULL ," + // 9: advert_status
                "\"TYPES\" INTEGER NOT NULL ," + // 10: types
                "\"APPLET_ID\" TEXT," + // 11: AppletId
                "\"HOME_DATA_ID\" INTEGER);"); // 12: home_data_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADVERT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AdvertBean entity) {
        // Clearing first matters because the statement may be reused: each null field below is
        // skipped, and without this the slot would keep the previous entity's value instead of
        // NULL.
        stmt.clearBindings();
 
        // The bind index is the column ordinal plus one, because SQLite parameters start at 1. For
        // example, id has ordinal 0 and binds at 1, and home_data_id has ordinal 12 and binds at
        // 13. A null id leaves _id unbound, so the insert gets a new row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String advert_id = entity.getAdvert_id();
        if (advert_id != null) {
            stmt.bindString(2, advert_id);
        }
 
        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(3, appid);
        }
 
        String area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindString(4, area_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindString(6, product_id);
        }
        // Primitive getters have no null case, so these values are bound without a check.
        stmt.bindLong(7, entity.getType());
 
        String photo_url = entity.getPhoto_url();
        if (photo_url != null) {
            stmt.bindString(8, photo_url);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(9, url);
        }
        stmt.bindLong(10, entity.getAdvert_status());
        stmt.bindLong(11, entity.getTypes());
 
        String AppletId = entity.getAppletId();
        if (AppletId != null) {
            stmt.bindString(12, AppletId);
        }
 
        Long home_data_id = entity.getHome_data_id();
        if (home_data_id != null) {
            stmt.bindLong(13, home_data_id);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AdvertBean entity) {
        // Same bindings as the DatabaseStatement overload, but for a raw Android SQLiteStatement;
        // the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String advert_id = entity.getAdvert_id();
        if (advert_id != null) {
            stmt.bindString(2, advert_id);
        }
 
        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(3, appid);
        }
 
        String area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindString(4, area_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindString(6, product_id);
        }
        stmt.bindLong(7, entity.getType());
 
        String photo_url = entity.getPhoto_url();
        if (photo_url != null) {
            stmt.bindString(8, photo_url);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(9, url);
        }
        stmt.bindLong(10, entity.getAdvert_status());
        stmt.bindLong(11, entity.getTypes());
 
        String AppletId = entity.getAppletId();
        if (AppletId != null) {
            stmt.bindString(12, AppletId);
        }
 
        Long home_data_id = entity.getHome_data_id();
        if (home_data_id != null) {
            stmt.bindLong(13, home_data_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row segment that starts at offset, read as null when
        // it is SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AdvertBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 through offset+12 in the constructor's argument order; offset
        // allows other columns to come before these in the row. Each nullable column is checked
        // with isNull, so it becomes null rather than whatever the getter returns for NULL.
        AdvertBean entity = new AdvertBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // advert_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // appid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // area_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // product_id
            cursor.getInt(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // photo_url
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // url
            cursor.getInt(offset + 9), // advert_status
            cursor.getInt(offset + 10), // types
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // AppletId
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // home_data_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AdvertBean entity, int offset) {
        // Refreshes an existing object in place, using the same column mapping as the constructor
        // path above; keep the two in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdvert_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArea_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProduct_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setPhoto_url(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAdvert_status(cursor.getInt(offset + 9));
        entity.setTypes(cursor.getInt(offset + 10));
        entity.setAppletId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHome_data_id(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(AdvertBean entity, long rowId) {
        // Stores SQLite's row id as the entity's id, so an entity inserted with a null id has it
        // filled in afterwards; for an INTEGER PRIMARY KEY column, the row id and _id are the same
        // value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AdvertBean entity) {
        // Returns null for a null entity instead of throwing, unlike hasKey, which calls getId
        // directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdvertBean entity) {
        // True once the entity has an id, whether the caller set it or updateKeyAfterInsert filled
        // it in.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the adverts belonging to a home data id. */
    public List<AdvertBean> queryByHomeDataId(Long home_data_id) {
        // The lock guards only the building of the shared query, so concurrent first calls build
        // it once; the query itself runs outside the lock.
        synchronized (this) {
            if (homeDataQuery == null) {
                QueryBuilder<AdvertBean> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; setParameter below replaces it on each
                // call.
                queryBuilder.where(Properties.homeDataId.eq(null));
                homeDataQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter here does not
        // change the value another thread is using.
        Query<AdvertBean> query = homeDataQuery.forCurrentThread();
        query.setParameter(0, home_data_id);
        // For example, queryByHomeDataId(5L) sets slot 0 to 5 and returns every advert row whose
        // HOME_DATA_ID is 5, or an empty list if none match.
        return query.list();
    }

}
