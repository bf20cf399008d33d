/*
 * Maps AssociationBean objects to rows of an SQLite table through greenDAO. createTable and
 * dropTable manage the schema, the two bindValues overloads write an entity's eleven fields into
 * an insert statement, and the readEntity overloads build or refill an entity from a cursor. All
 * of them share one column order: the Property ordinals, the CREATE TABLE columns, the bind
 * indices minus one and the cursor offsets must stay in step. The table has no key, so the key
 * methods return null or false. Rows belong to a HomeData through HOME_DATA_ID, which
 * _queryHomeData_Association filters on.
 */
package com.wx.lorvotix.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wx.lorvotix.core.home.model.AssociationBean;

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
 * DAO for table "ASSOCIATION_BEAN". The entity has no primary key, so rows are only
 * inserted, queried and deleted by query.
*/
public class AssociationBeanDao extends AbstractDao<AssociationBean, Void> {

    /**
     * The DDL strings below spell out this same table name.
     */
    public static final String TABLENAME = "ASSOCIATION_BEAN";

    /**
     * Properties of entity AssociationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. The
         * ordinal is the column's position in every statement and cursor read below, and no
         * property here is a primary key.
         */
        public final static Property id = new Property(0, int.class, "id", false, "ID");
        public final static Property title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property cover = new Property(2, String.class, "cover", false, "COVER");
        public final static Property color = new Property(3, String.class, "color", false, "COLOR");
        public final static Property textColor = new Property(4, String.class, "text_color", false, "TEXT_COLOR");
        public final static Property backColor = new Property(5, String.class, "back_color", false, "BACK_COLOR");
        public final static Property number = new Property(6, int.class, "number", false, "NUMBER");
        public final static Property jumpType = new Property(7, int.class, "jump_type", false, "JUMP_TYPE");
        public final static Property url = new Property(8, String.class, "url", false, "URL");
        public final static Property args = new Property(9, String.class, "args", false, "ARGS");
        /**
         * Long rather than long, so a row can be stored with no owning HomeData; the column is
         * nullable.
         */
        public final static Property homeDataId = new Property(10, Long.class, "home_data_id", false, "HOME_DATA_ID");
    }

    /**
     * Built once on first use by _queryHomeData_Association and reused after that.
     */
    public Query<AssociationBean> homeDataQuery;

    public AssociationBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AssociationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating over an existing table is not an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL columns match the primitive int fields (id, number, jump type), which
        // bindValues writes unconditionally; the other columns are nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"ASSOCIATION_BEAN\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"COVER\" TEXT," + // 2: cover
                "\"COLOR\" TEXT," + // 3: color
                "\"TEXT_COLOR\" TEXT," + // 4: text_color
                "\"BACK_COLOR\" TEXT," + // 5: back_color
                "\"NUMBER\" INTEGER NOT NULL ," + // 6: number
                "\"JUMP_TYPE\" INTEGER NOT NULL ," + // 7: jump_type
                "\"URL\" TEXT," + // 8: url
                "\"ARGS\" TEXT," + // 9: args
                "\"HOME_DATA_ID\" INTEGER);"); // 10: home_data_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ASSOCIATION_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * SQLite bind indices are one-based, so column ordinal n binds at n+1. clearBindings drops the
     * previous entity's values, and a null field is simply left unbound, which SQLite stores as
     * NULL.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, AssociationBean entity) {
        stmt.clearBindings();
        // id is a plain int column here, not a key, and is written for every entity.
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(4, color);
        }
 
        String text_color = entity.getTextColor();
        if (text_color != null) {
            stmt.bindString(5, text_color);
        }
 
        String back_color = entity.getBackColor();
        if (back_color != null) {
            stmt.bindString(6, back_color);
        }
        // Primitive ints are bound unconditionally, which satisfies their NOT NULL columns.
        stmt.bindLong(7, entity.getNumber());
        stmt.bindLong(8, entity.getJumpType());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(9, url);
        }
 
        String args = entity.getArgs();
        if (args != null) {
            stmt.bindString(10, args);
        }
 
        // Left unbound when null, giving a row with no owner.
        Long home_data_id = entity.getHomeDataId();
        if (home_data_id != null) {
            stmt.bindLong(11, home_data_id);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; the two must
     * be kept identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AssociationBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(4, color);
        }
 
        String text_color = entity.getTextColor();
        if (text_color != null) {
            stmt.bindString(5, text_color);
        }
 
        String back_color = entity.getBackColor();
        if (back_color != null) {
            stmt.bindString(6, back_color);
        }
        stmt.bindLong(7, entity.getNumber());
        stmt.bindLong(8, entity.getJumpType());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(9, url);
        }
 
        String args = entity.getArgs();
        if (args != null) {
            stmt.bindString(10, args);
        }
 
        Long home_data_id = entity.getHomeDataId();
        if (home_data_id != null) {
            stmt.bindLong(11, home_data_id);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no primary key.
        return null;
    }    

    /**
     * offset is where this entity's columns start in the cursor row, so it can read from a cursor
     * that also holds other tables' columns; with offset 11, for example, title is read from
     * column 12.
     */
    @Override
    public AssociationBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, so a NULL column becomes null rather
        // than whatever the getter returns for it.
        AssociationBean entity = new AssociationBean( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cover
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // color
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // text_color
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // back_color
            cursor.getInt(offset + 6), // number
            cursor.getInt(offset + 7), // jump_type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // url
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // args
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // home_data_id
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in the same column order as the constructor call above.
     */
    @Override
    public void readEntity(Cursor cursor, AssociationBean entity, int offset) {
        entity.setId(cursor.getInt(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCover(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setColor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTextColor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBackColor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNumber(cursor.getInt(offset + 6));
        entity.setJumpType(cursor.getInt(offset + 7));
        entity.setUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setArgs(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHomeDataId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    @Override
    public final Void updateKeyAfterInsert(AssociationBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(AssociationBean entity) {
        // There is no key column to return.
        return null;
    }

    @Override
    public boolean hasKey(AssociationBean entity) {
        // Without a primary key no entity counts as stored.
        return false;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "association" to-many relationship of HomeData. */
    public List<AssociationBean> _queryHomeData_Association(Long homeDataId) {
        // Synchronized so that concurrent callers build the shared query only once.
        synchronized (this) {
            if (homeDataQuery == null) {
                QueryBuilder<AssociationBean> queryBuilder = queryBuilder();
                // eq(null) only reserves the placeholder; the real owner id is set on each call as
                // parameter 0.
                queryBuilder.where(Properties.homeDataId.eq(null));
                homeDataQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own instance, so setting the parameter
        // does not disturb a query that another thread is running.
        Query<AssociationBean> query = homeDataQuery.forCurrentThread();
        query.setParameter(0, homeDataId);
        // Returns the rows whose HOME_DATA_ID equals the given id.
        return query.list();
    }

}
