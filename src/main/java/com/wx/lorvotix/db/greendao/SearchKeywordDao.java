/*
 * Stores DatedText values, each a text and a date, in a table keyed by the text itself. Dates are
 * kept as INTEGER milliseconds: bindValues writes Date.getTime() and readEntity rebuilds a Date
 * from the stored number. Because the key is the text and not a row id, updateKeyAfterInsert and
 * getKey both just return the text. The greenDAO base class uses that text to find, update and
 * delete rows.
 */
package com.wx.lorvotix.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.model.timed.DatedText;

import app.database.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_KEYWORD".
*/
public class SearchKeywordDao extends AbstractDao<DatedText, String> {

    public static final String TABLENAME = "SEARCH_KEYWORD";

    /**
     * Properties of entity DatedText.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * true marks text as the primary key, stored in the column named TEXT.
         */
        public final static Property text = new Property(0, String.class, "text", true, "TEXT");
        /**
         * Held in an INTEGER column as milliseconds, not as a date string.
         */
        public final static Property date = new Property(1, java.util.Date.class, "date", false, "DATE");
    }

    public SearchKeywordDao(DaoConfig config) {
        super(config);
    }
    
    public SearchKeywordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The TEXT column is declared NOT NULL, so every stored row has a text, and two rows can
        // never share one.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The keyword text is the key, so saving a keyword again replaces its row with the new date.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_KEYWORD\" (" + //
                "\"TEXT\" TEXT PRIMARY KEY NOT NULL ," + // 0: text
                "\"DATE\" INTEGER);"); // 1: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_KEYWORD\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DatedText entity) {
        // A null text is left unbound, and the insert is then rejected by the NOT NULL key column.
        stmt.clearBindings();
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(1, text);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // Stored as milliseconds since the epoch, so a Date of 1.5 seconds past the epoch is
            // stored as 1500.
            stmt.bindLong(2, date.getTime());
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DatedText entity) {
        // Performs the same bindings as the DatabaseStatement version on the raw Android
        // statement, so the two must stay identical.
        stmt.clearBindings();
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(1, text);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text column at the entity's first offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DatedText readEntity(Cursor cursor, int offset) {
        // A NULL DATE becomes a null Date rather than the epoch, which is what getLong's 0 for
        // NULL would produce.
        DatedText entity = new DatedText( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // text
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DatedText entity, int offset) {
        entity.setText(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // Overwrites both fields of the given entity; a NULL column gives a null field.
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
     }
    
    @Override
    public final String updateKeyAfterInsert(DatedText entity, long rowId) {
        // The key is the entity's own value, not the row id.
        return entity.getText();
    }
    
    @Override
    public String getKey(DatedText entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getText();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DatedText entity) {
        // The entity must not be null here. An entity with a text counts as having a key.
        return entity.getText() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
