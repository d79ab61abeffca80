package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

/**
 * Stand-in for DBFlow's Property: a column; eq, the condition column = value.
 */
public class Property<T> implements IProperty {
    private final String name;

    public Property(Class<?> table, String name) {
        this.name = name;
    }

    public OperatorGroup eq(T value) {
        return new OperatorGroup(QueryBuilder.quoteIfNeeded(name) + "=?", String.valueOf(value));
    }
}
