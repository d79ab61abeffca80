package i.a0.a.a.k;

import android.content.ContentValues;

import java.util.Collection;

import i.a0.a.a.e.c;
import i.a0.a.a.j.e.u;
import i.a0.a.a.k.m.i_2;
import i.a0.a.a.k.m.j_2;

/**
 * Stand-in for DBFlow's ModelAdapter (obfuscated g_2): a table's generated mapping, whose
 * statements run here on the database with the model's values bound as parameters. insert,
 * m = saveAll (insert, or update when the row exists) and k = deleteAll.
 */
public abstract class g_2<T> {
    public final c database;

    public g_2(c database) {
        this.database = database;
        database.wrapper.database.execSQL(i0());
    }

    public void insert(T model) {
        i.a0.a.a.k.m.g_2 statement = statement(h0());
        r(statement, model, 0);
        statement.statement.executeInsert();
    }

    public void m(Collection<T> models) {
        for (T model : models) {
            if (w(model, database.wrapper)) {
                i.a0.a.a.k.m.g_2 statement = statement(x0());
                p(statement, model);
                statement.statement.executeUpdateDelete();
            } else {
                insert(model);
            }
        }
    }

    public void k(Collection<T> models) {
        for (T model : models) {
            i.a0.a.a.k.m.g_2 statement = statement(l0());
            b(statement, model);
            statement.statement.executeUpdateDelete();
        }
    }

    private i.a0.a.a.k.m.g_2 statement(String sql) {
        return new i.a0.a.a.k.m.g_2(database.wrapper.database.compileStatement(sql));
    }

    public abstract void b(i.a0.a.a.k.m.g_2 statement, T model);

    public abstract void r(i.a0.a.a.k.m.g_2 statement, T model, int start);

    public abstract void e(ContentValues values, T model);

    public abstract void p(i.a0.a.a.k.m.g_2 statement, T model);

    public abstract boolean w(T model, i_2 wrapper);

    public abstract u B(T model);

    public abstract void G(j_2 cursor, T model);

    public abstract T J();

    public abstract i.a0.a.a.j.e.h0.a[] U();

    public abstract i.a0.a.a.j.e.h0.c t0(String name);

    public abstract Class<T> y();

    public abstract String getTableName();

    public abstract String h0();

    public abstract String i0();

    public abstract String l0();

    public abstract String x0();
}
