package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Collection;

/**
 * Stand-in for DBFlow's ModelAdapter: a table's generated mapping, whose statements run here on
 * the database with the model's values bound as parameters. insert, saveAll (insert, or update
 * when the row exists) and deleteAll.
 */
public abstract class ModelAdapter<T> {
    public final DatabaseDefinition database;

    /**
     * Runs the table's creation query on construction, unlike the library, where the database
     * helper creates the tables when the database opens.
     */
    public ModelAdapter(DatabaseDefinition database) {
        this.database = database;
        database.wrapper.database.execSQL(getCreationQuery());
    }

    /**
     * Returns nothing in this stub, unlike the library, whose insert returns the new row id.
     */
    public void insert(T model) {
        DatabaseStatement statement = statement(getCompiledStatementQuery());
        bindToInsertStatement(statement, model, 0);
        statement.statement.executeInsert();
    }

    public void saveAll(Collection<T> models) {
        for (T model : models) {
            if (exists(model, database.wrapper)) {
                DatabaseStatement statement = statement(getUpdateStatementQuery());
                bindToUpdateStatement(statement, model);
                statement.statement.executeUpdateDelete();
            } else {
                insert(model);
            }
        }
    }

    public void deleteAll(Collection<T> models) {
        for (T model : models) {
            DatabaseStatement statement = statement(getDeleteStatementQuery());
            bindToDeleteStatement(statement, model);
            statement.statement.executeUpdateDelete();
        }
    }

    private DatabaseStatement statement(String sql) {
        return new DatabaseStatement(database.wrapper.database.compileStatement(sql));
    }

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    public abstract T newInstance();

    public abstract IProperty[] getAllColumnProperties();

    public abstract Property getProperty(String name);

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract String getDeleteStatementQuery();

    public abstract String getUpdateStatementQuery();
}
