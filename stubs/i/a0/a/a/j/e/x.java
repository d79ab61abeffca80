package i.a0.a.a.j.e;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;

import i.a0.a.a.k.m.i_2;

/**
 * Stand-in for DBFlow's SQLite query builder (obfuscated x): g = selectCountOf, G = from,
 * g1 = where, R = hasData.
 */
public class x {
    private Class<?> table;
    private u where = u.j1();

    public static x g() {
        return new x();
    }

    public x G(Class<?> table) {
        this.table = table;
        return this;
    }

    public x g1(u condition) {
        where.g1(condition);
        return this;
    }

    public boolean R(i_2 wrapper) {
        try (Cursor cursor = wrapper.database.rawQuery("SELECT COUNT(*) FROM " + FlowManager.k(table).getTableName()
                + (where.sql.isEmpty() ? "" : " WHERE " + where.sql), where.args.toArray(new String[0]))) {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        }
    }
}
