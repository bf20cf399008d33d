/*
 * Maps FamousBean objects to an SQLite table with no key through greenDAO; each row holds four
 * nullable text columns plus an owning HomeData id. createTable and dropTable manage the schema,
 * bindValues fills an insert statement, readEntity builds or refills an entity from a cursor, and
 * _queryHomeData_Famous lists the rows of one HomeData. All of these keep the Property ordinal
 * order.
 */
package com.wx.lorvotix.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wx.lorvotix.core.home.model.FamousBean;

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
 * DAO for table "FAMOUS_BEAN". The entity has no primary key, so rows are only
 * inserted, queried and deleted by query.
*/
public class FamousBeanDao extends AbstractDao<FamousBean, Void> {

    public static final String TABLENAME = "FAMOUS_BEAN";

    /**
     * Properties of entity FamousBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, key flag and column name; no property
         * here is a key.
         */
        public final static Property name = new Property(0, String.class, "name", false, "NAME");
        public final static Property avatar = new Property(1, String.class, "avatar", false, "AVATAR");
        public final static Property introduce = new Property(2, String.class, "introduce", false, "INTRODUCE");
        public final static Property url = new Property(3, String.class, "url", false, "URL");
        /**
         * The only non-text column; it links a row to its HomeData.
         */
        public final static Property homeDataId = new Property(4, Long.class, "home_data_id", false, "HOME_DATA_ID");
    }

    /**
     * Built once on first use by _queryHomeData_Famous and reused after that.
     */
    public Query<FamousBean> homeDataQuery;

    public FamousBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FamousBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is nullable, so a row may hold nothing but nulls.
        db.execSQL("CREATE TABLE " + constraint + "\"FAMOUS_BEAN\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"AVATAR\" TEXT," + // 1: avatar
                "\"INTRODUCE\" TEXT," + // 2: introduce
                "\"URL\" TEXT," + // 3: url
                "\"HOME_DATA_ID\" INTEGER);"); // 4: home_data_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAMOUS_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Bind indices are one-based, so ordinal n binds at n+1. clearBindings runs first so that no
     * value from the previous entity lingers, and each null field is left unbound and stored as
     * NULL.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, FamousBean entity) {
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(2, avatar);
        }
 
        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(3, introduce);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        Long home_data_id = entity.getHomeDataId();
        if (home_data_id != null) {
            stmt.bindLong(5, home_data_id);
        }
    }

    /**
     * Same as the DatabaseStatement overload; both must bind in the same order.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, FamousBean entity) {
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(2, avatar);
        }
 
        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(3, introduce);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        Long home_data_id = entity.getHomeDataId();
        if (home_data_id != null) {
            stmt.bindLong(5, home_data_id);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no primary key.
        return null;
    }    

    /**
     * offset is where this entity's columns begin in the row; with offset 3, for example, name is
     * read from column 3 and the home data id from column 7.
     */
    @Override
    public FamousBean readEntity(Cursor cursor, int offset) {
        FamousBean entity = new FamousBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // avatar
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // introduce
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // home_data_id
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in the same column order as the constructor call above.
     */
    @Override
    public void readEntity(Cursor cursor, FamousBean entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAvatar(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIntroduce(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHomeDataId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    @Override
    public final Void updateKeyAfterInsert(FamousBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(FamousBean entity) {
        // There is no key column to return.
        return null;
    }

    @Override
    public boolean hasKey(FamousBean entity) {
        // Without a primary key no entity counts as stored.
        return false;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "famous" to-many relationship of HomeData. */
    public List<FamousBean> _queryHomeData_Famous(Long homeDataId) {
        // Builds the shared query only once, even when called from several threads.
        synchronized (this) {
            if (homeDataQuery == null) {
                QueryBuilder<FamousBean> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0; the owner id is filled in on each call.
                queryBuilder.where(Properties.homeDataId.eq(null));
                homeDataQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own instance, so setting the parameter does not race with another
        // thread's call.
        Query<FamousBean> query = homeDataQuery.forCurrentThread();
        query.setParameter(0, homeDataId);
        // Returns the rows whose HOME_DATA_ID equals the given id.
        return query.list();
    }

}
