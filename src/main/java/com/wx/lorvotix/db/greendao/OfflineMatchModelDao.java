/*
 * Maps OfflineMatchModel objects to rows of a six-column SQLite table and back, and the greenDAO
 * base class runs the actual inserts and queries through these hooks. Writing goes through
 * bindValues, which puts each non-null field into a statement parameter by position. Reading goes
 * through readEntity, which takes the same columns in the same order from a cursor. The table has
 * no key column, so the key methods return null or false and no row can be found, updated or
 * deleted by key. _queryHomeData_Matchdown returns the rows whose HOME_DATA_ID equals a given
 * value, using one query that is built once and then shared.
 */
package com.wx.lorvotix.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wx.lorvotix.core.home.match.OfflineMatchModel;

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
 * DAO for table "OFFLINE_MATCH_MODEL". The entity has no primary key, so rows are only
 * inserted, queried and deleted by query.
*/
public class OfflineMatchModelDao extends AbstractDao<OfflineMatchModel, Void> {

    public static final String TABLENAME = "OFFLINE_MATCH_MODEL";

    /**
     * Properties of entity OfflineMatchModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position. It is the cursor offset used in
         * readEntity and one less than the parameter index used in bindValues, so all three must
         * change together.
         */
        public final static Property name = new Property(0, String.class, "name", false, "NAME");
        public final static Property coverUrl = new Property(1, String.class, "cover_url", false, "COVER_URL");
        public final static Property url = new Property(2, String.class, "url", false, "URL");
        public final static Property count = new Property(3, String.class, "count", false, "COUNT");
        public final static Property productId = new Property(4, String.class, "product_id", false, "PRODUCT_ID");
        /**
         * A Long rather than a long, so a row can hold no parent id. _queryHomeData_Matchdown
         * filters on this column.
         */
        public final static Property homeDataId = new Property(5, Long.class, "home_data_id", false, "HOME_DATA_ID");
    }

    /**
     * Built once on first use by _queryHomeData_Matchdown and reused after that.
     */
    public Query<OfflineMatchModel> homeDataQuery;

    public OfflineMatchModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a session; the one-argument constructor builds it without one.
     */
    public OfflineMatchModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it when
        // the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column has NOT NULL, UNIQUE or a key, so duplicate rows and rows that are entirely
        // NULL are both accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"OFFLINE_MATCH_MODEL\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"COVER_URL\" TEXT," + // 1: cover_url
                "\"URL\" TEXT," + // 2: url
                "\"COUNT\" TEXT," + // 3: count
                "\"PRODUCT_ID\" TEXT," + // 4: product_id
                "\"HOME_DATA_ID\" INTEGER);"); // 5: home_data_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error,
        // which execSQL throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFLINE_MATCH_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OfflineMatchModel entity) {
        // Statements are reused between inserts, so the old values are cleared first. Any field
        // that is null below is then left unbound, and unbound parameters are stored as NULL.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            // Parameter indexes are 1-based while Property ordinals are 0-based, so name, ordinal
            // 0, goes to parameter 1.
            stmt.bindString(1, name);
        }
 
        String cover_url = entity.getCover_url();
        if (cover_url != null) {
            stmt.bindString(2, cover_url);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(4, count);
        }
 
        String product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindString(5, product_id);
        }
 
        Long home_data_id = entity.getHome_data_id();
        if (home_data_id != null) {
            // The null check above keeps the unboxing of the Long from throwing when there is no
            // parent id.
            stmt.bindLong(6, home_data_id);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement version, but on the raw Android statement,
     * so a column change must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OfflineMatchModel entity) {
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String cover_url = entity.getCover_url();
        if (cover_url != null) {
            stmt.bindString(2, cover_url);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(4, count);
        }
 
        String product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindString(5, product_id);
        }
 
        Long home_data_id = entity.getHome_data_id();
        if (home_data_id != null) {
            stmt.bindLong(6, home_data_id);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no primary key.
        return null;
    }    

    @Override
    public OfflineMatchModel readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset to offset+5, so the same code works when these
        // columns follow others in a joined row. With offset 3, name comes from column 3 and
        // home_data_id from column 8.
        OfflineMatchModel entity = new OfflineMatchModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cover_url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // count
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // product_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // home_data_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OfflineMatchModel entity, int offset) {
        // Fills an existing entity instead of creating one. Every field is overwritten, so a NULL
        // column resets that field to null.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCover_url(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProduct_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHome_data_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /**
     * The insert's rowId is discarded and the entity is left unchanged, since there is no key
     * field to receive it.
     */
    @Override
    public final Void updateKeyAfterInsert(OfflineMatchModel entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Always returns null, so no entity can be looked up by key.
     */
    @Override
    public Void getKey(OfflineMatchModel entity) {
        return null;
    }

    @Override
    public boolean hasKey(OfflineMatchModel entity) {
        // Without a primary key no entity counts as stored.
        return false;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "matchdown" to-many relationship of HomeData. */
    public List<OfflineMatchModel> _queryHomeData_Matchdown(Long homeDataId) {
        // Locks the DAO only while the shared query is first built, so two threads cannot both
        // build it. Later calls just read the field.
        synchronized (this) {
            if (homeDataQuery == null) {
                QueryBuilder<OfflineMatchModel> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter 0, which is filled in on every call
                // below.
                queryBuilder.where(Properties.homeDataId.eq(null));
                homeDataQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query, so setting the parameter
        // does not disturb callers on other threads.
        Query<OfflineMatchModel> query = homeDataQuery.forCurrentThread();
        // Index 0 is the only parameter, the placeholder from the eq condition.
        query.setParameter(0, homeDataId);
        // Runs the query and loads all matching rows into a list; when no row matches, the list is
        // empty.
        return query.list();
    }

}
