// Stand-in for the game framework's Preferences (short name c.b.a.o): a view of the Android SharedPreferences of the same name.
package c.b.a;

import android.content.SharedPreferences;

/**
 * Reads go straight to the SharedPreferences, while writes gather in one editor made on the first
 * write; flush commits them and drops the editor, so unflushed writes are not read back.
 */
public class o {
    protected final SharedPreferences sharedPrefs;
    protected SharedPreferences.Editor editor;

    public o(SharedPreferences preferences) {
        this.sharedPrefs = preferences;
    }

    protected SharedPreferences.Editor edit() {
        if (editor == null) editor = sharedPrefs.edit();
        return editor;
    }

    public o putBoolean(String key, boolean val) {
        edit().putBoolean(key, val);
        return this;
    }

    /** putInteger */
    public o b(String key, int val) {
        edit().putInt(key, val);
        return this;
    }

    public o putString(String key, String val) {
        edit().putString(key, val);
        return this;
    }

    public boolean getBoolean(String key) {
        return sharedPrefs.getBoolean(key, false);
    }

    /** getInteger */
    public int a(String key) {
        return sharedPrefs.getInt(key, 0);
    }

    public String getString(String key) {
        return sharedPrefs.getString(key, "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedPrefs.getBoolean(key, defValue);
    }

    /** getInteger(key, default) */
    public int a(String key, int defValue) {
        return sharedPrefs.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return sharedPrefs.getString(key, defValue);
    }

    public boolean contains(String key) {
        return sharedPrefs.contains(key);
    }

    public void remove(String key) {
        edit().remove(key);
    }

    /** Writes the pending changes: commit() on the editor. */
    public void flush() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }
}
