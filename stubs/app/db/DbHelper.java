package app.db;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;

import i.a0.a.a.j.e.u;
import i.a0.a.a.k.g_2;
import i.a0.a.a.k.m.j_2;

/**
 * Stand-in for DBFlow's SQLite.select() query builder: select().from(model).where(condition)
 * .querySingle() gives the first matching row as a model, or null.
 */
public class DbHelper<T> {
    private g_2<T> adapter;
    private u where = u.j1();

    public static DbHelper<?> select() {
        return new DbHelper<>();
    }

    @SuppressWarnings("unchecked")
    public <M> DbHelper<M> from(Class<M> model) {
        DbHelper<M> query = (DbHelper<M>) this;
        query.adapter = FlowManager.k(model);
        return query;
    }

    public DbHelper<T> where(u condition) {
        where.g1(condition);
        return this;
    }

    public T querySingle() {
        try (Cursor cursor = adapter.database.wrapper.database.rawQuery("SELECT * FROM " + adapter.getTableName()
                + (where.sql.isEmpty() ? "" : " WHERE " + where.sql) + " LIMIT 1", where.args.toArray(new String[0]))) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = adapter.J();
            adapter.G(new j_2(cursor), model);
            return model;
        }
    }
}
