package i.a0.a.a.k.m;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for DBFlow's DatabaseWrapper (obfuscated i_2): the open SQLite database.
 */
public class i_2 {
    public final SQLiteDatabase database;

    public i_2(SQLiteDatabase database) {
        this.database = database;
    }
}
