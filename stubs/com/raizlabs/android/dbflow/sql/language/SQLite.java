package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Stand-in for DBFlow's SQLite query builder, its count query in one class: selectCountOf, from,
 * where and hasData.
 */
public class SQLite {
    private Class<?> table;
    private OperatorGroup where = OperatorGroup.clause();

    public static SQLite selectCountOf() {
        return new SQLite();
    }

    public SQLite from(Class<?> table) {
        this.table = table;
        return this;
    }

    public SQLite where(OperatorGroup condition) {
        where.and(condition);
        return this;
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        // Values go to rawQuery as bind arguments here, whereas DBFlow writes them into the SQL
        // text.
        try (Cursor cursor = wrapper.database.rawQuery("SELECT COUNT(*) FROM " + FlowManager.getModelAdapter(table).getTableName()
                + (where.sql.isEmpty() ? "" : " WHERE " + where.sql), where.args.toArray(new String[0]))) {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        }
    }
}
