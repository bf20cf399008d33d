package app.lifecycle;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.wx.lorvotix.app.MyApplicationLike;

/**
 * A named key-value store kept in the application's SharedPreferences. The application's settings
 * store and each user's own store (named by the user id) are PrefStores.
 */
public class PrefStore {

    @NonNull
    public final String name;
    public SharedPreferences preferences;

    public PrefStore(@NonNull Context context, @NonNull String name) {
        this.name = name;
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Opens the store with the given name in the application's context.
     */
    @NonNull
    public static PrefStore open(@NonNull String name) {
        return new PrefStore(MyApplicationLike.getInstance(), name);
    }

    /**
     * Closes the store. Values already written stay saved; the store must not be used again.
     */
    public void release() {
        preferences = null;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
