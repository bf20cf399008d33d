/*
 * Maps MyFriendModel objects to a five-column table whose columns are all nullable TEXT.
 * bindValues copies each non-null string into parameters 1 to 5 in column order. The two
 * readEntity methods read the values back, one through the constructor and one through setters.
 * Every key hook returns null or false, so greenDAO never holds a key for a friend row, and
 * updateKeyAfterInsert discards the inserted row id.
 */
package com.wx.lorvotix.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wx.lorvotix.core.dynamic.frend.model.MyFriendModel;

import app.database.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MY_FRIEND_MODEL". The entity has no primary key, so rows are only
 * inserted, queried and deleted by query.
*/
public class MyFriendModelDao extends AbstractDao<MyFriendModel, Void> {

    public static final String TABLENAME = "MY_FRIEND_MODEL";

    /**
     * Properties of entity MyFriendModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 are the cursor offsets, and each ordinal plus one is the bind index; all
         * five properties are Strings and any of them may be null.
         */
        public final static Property userYid = new Property(0, String.class, "user_yid", false, "USER_YID");
        public final static Property nickname = new Property(1, String.class, "nickname", false, "NICKNAME");
        public final static Property headPhotoUrl = new Property(2, String.class, "head_photo_url", false, "HEAD_PHOTO_URL");
        public final static Property phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property mLetter = new Property(4, String.class, "mLetter", false, "M_LETTER");
    }

    /**
     * Neither constructor stores the DaoSession, and attachEntity is not overridden, so entities
     * get no session from this DAO.
     */
    public MyFriendModelDao(DaoConfig config) {
        super(config);
    }
    
    public MyFriendModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MY_FRIEND_MODEL\" (" + //
                "\"USER_YID\" TEXT," + // 0: user_yid
                "\"NICKNAME\" TEXT," + // 1: nickname
                "\"HEAD_PHOTO_URL\" TEXT," + // 2: head_photo_url
                "\"PHONE\" TEXT," + // 3: phone
                "\"M_LETTER\" TEXT);"); // 4: mLetter
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_FRIEND_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MyFriendModel entity) {
        // Clearing first matters here because every column is optional: any null field must bind
        // as NULL, not as the previous friend's string.
        stmt.clearBindings();
 
        // Each field is bound only when it is non-null, at the index of its column; for example,
        // phone is bound at 4 and mLetter at 5.
        String user_yid = entity.getUser_yid();
        if (user_yid != null) {
            stmt.bindString(1, user_yid);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
 
        String head_photo_url = entity.getHead_photo_url();
        if (head_photo_url != null) {
            stmt.bindString(3, head_photo_url);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String mLetter = entity.getMLetter();
        if (mLetter != null) {
            stmt.bindString(5, mLetter);
        }
    }

    /**
     * Same as the DatabaseStatement overload, on Android's SQLiteStatement; keep both identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MyFriendModel entity) {
        stmt.clearBindings();
 
        String user_yid = entity.getUser_yid();
        if (user_yid != null) {
            stmt.bindString(1, user_yid);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
 
        String head_photo_url = entity.getHead_photo_url();
        if (head_photo_url != null) {
            stmt.bindString(3, head_photo_url);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String mLetter = entity.getMLetter();
        if (mLetter != null) {
            stmt.bindString(5, mLetter);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no primary key.
        return null;
    }    

    @Override
    public MyFriendModel readEntity(Cursor cursor, int offset) {
        // The constructor takes phone before head_photo_url, unlike the column order.
        MyFriendModel entity = new MyFriendModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // user_yid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nickname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // head_photo_url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // mLetter
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MyFriendModel entity, int offset) {
        // Unlike the constructor path, these setters take the columns strictly in order, so
        // head_photo_url comes from offset+2 and phone from offset+3.
        entity.setUser_yid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNickname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHead_photo_url(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMLetter(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * Returns null, so the rowId of the inserted row is not kept on the entity.
     */
    @Override
    public final Void updateKeyAfterInsert(MyFriendModel entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(MyFriendModel entity) {
        // Returns null for any entity, including a null one.
        return null;
    }

    @Override
    public boolean hasKey(MyFriendModel entity) {
        // Without a primary key no entity counts as stored.
        return false;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Allows the three-argument readEntity to refill an existing instance.
        return true;
    }
    
}
