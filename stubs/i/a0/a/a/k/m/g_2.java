package i.a0.a.a.k.m;

import android.database.sqlite.SQLiteStatement;

/**
 * Stand-in for DBFlow's DatabaseStatement (obfuscated g_2): j = bindStringOrNull, g = bindLong.
 */
public class g_2 {
    public final SQLiteStatement statement;

    public g_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void j(int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public void g(int index, long value) {
        statement.bindLong(index, value);
    }
}
