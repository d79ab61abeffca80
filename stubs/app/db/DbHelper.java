package app.db;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Stand-in for DBFlow's SQLite.select() query builder: select().from(model).where(condition)
 * .querySingle() gives the first matching row as a model, or null.
 */
public class DbHelper<T> {
    private ModelAdapter<T> adapter;
    private OperatorGroup where = OperatorGroup.clause();

    public static DbHelper<?> select() {
        return new DbHelper<>();
    }

    @SuppressWarnings("unchecked")
    public <M> DbHelper<M> from(Class<M> model) {
        DbHelper<M> query = (DbHelper<M>) this;
        query.adapter = FlowManager.getModelAdapter(model);
        return query;
    }

    public DbHelper<T> where(OperatorGroup condition) {
        where.and(condition);
        return this;
    }

    public T querySingle() {
        try (Cursor cursor = adapter.database.wrapper.database.rawQuery("SELECT * FROM " + adapter.getTableName()
                + (where.sql.isEmpty() ? "" : " WHERE " + where.sql) + " LIMIT 1", where.args.toArray(new String[0]))) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = adapter.newInstance();
            adapter.loadFromCursor(new FlowCursor(cursor), model);
            return model;
        }
    }
}
