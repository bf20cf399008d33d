/*
 * Maps SearchTeamHistoryModel objects, each an id and a keyword, to rows of a two-column SQLite
 * table whose id SQLite assigns. bindValues writes both fields into statement parameters by
 * position, and readEntity reads them back from a cursor in the same order. The key methods let
 * the greenDAO base class find, update and delete rows by id. After an insert,
 * updateKeyAfterInsert puts the new row id into the entity, so an entity saved without an id has
 * one afterwards.
 */
package com.wx.lorvotix.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wx.lorvotix.core.dynamic.team.model.SearchTeamHistoryModel;

import app.database.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_TEAM_HISTORY_MODEL".
*/
public class SearchTeamHistoryModelDao extends AbstractDao<SearchTeamHistoryModel, Long> {

    public static final String TABLENAME = "SEARCH_TEAM_HISTORY_MODEL";

    /**
     * Properties of entity SearchTeamHistoryModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property; its column is named _id.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
    }

    public SearchTeamHistoryModelDao(DaoConfig config) {
        super(config);
    }
    
    public SearchTeamHistoryModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // When the id is NULL, AUTOINCREMENT makes SQLite assign an id never used before in this
        // table. An id set on the entity is stored unchanged.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_TEAM_HISTORY_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEYWORD\" TEXT);"); // 1: keyword
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_TEAM_HISTORY_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SearchTeamHistoryModel entity) {
        // Leaving a null id unbound stores NULL, and that is what makes SQLite generate the id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SearchTeamHistoryModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull before reading, since getLong would turn a NULL key into 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SearchTeamHistoryModel readEntity(Cursor cursor, int offset) {
        // Builds the entity from columns offset and offset+1, mapping NULL to null.
        SearchTeamHistoryModel entity = new SearchTeamHistoryModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // keyword
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchTeamHistoryModel entity, int offset) {
        // Replaces both fields of the given entity, with null when the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    public final Long updateKeyAfterInsert(SearchTeamHistoryModel entity, long rowId) {
        // If the largest id ever used is 9, an insert with a null id stores row 10, and the
        // entity's id becomes 10.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SearchTeamHistoryModel entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchTeamHistoryModel entity) {
        // Needs a non-null entity. Having an id is taken to mean the entity is stored.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
